// Stand-in for the Exponea SDK (not served; a marketing service is not rebuilt): it keeps the push
// token, the in-app message action callback, and the in-app message clicks and closes tracked.
package com.exponea.sdk

import com.exponea.sdk.models.InAppMessage
import com.exponea.sdk.models.InAppMessageCallback

object Exponea {
    var pushToken: String? = null
    var inAppMessageActionCallback: InAppMessageCallback? = null
    val trackedClicks = mutableListOf<Triple<InAppMessage, String?, String?>>()
    val trackedCloses = mutableListOf<InAppMessage>()

    fun trackInAppMessageClick(message: InAppMessage, buttonText: String?, buttonLink: String?) {
        trackedClicks.add(Triple(message, buttonText, buttonLink))
    }

    fun trackInAppMessageClose(message: InAppMessage) {
        trackedCloses.add(message)
    }
}
