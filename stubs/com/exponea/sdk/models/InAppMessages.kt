// Stand-in for the Exponea SDK (not served): an in-app message, its button and the app's callback for
// the actions on it.
package com.exponea.sdk.models

import android.content.Context

data class InAppMessage(val id: String, val name: String)

data class InAppMessageButton(val text: String?, val url: String?)

interface InAppMessageCallback {
    val overrideDefaultBehavior: Boolean
    var trackActions: Boolean

    fun inAppMessageAction(message: InAppMessage, button: InAppMessageButton?, interaction: Boolean, context: Context)
}
