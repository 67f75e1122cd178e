/*
 * Context extensions that walk the wrapper chain to find an Activity, and that open a URL in a
 * Custom Tab or through a VIEW intent. Both URL helpers call the optional success callback only
 * after the launch returns without error. Any failure goes to errorCallback as a UrlError instead
 * of being thrown.
 */
@file:JvmName("ExtensionsKt")

package com.raltetia.core.utilities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.raltetia.core.ui.BaseContract

fun Context.findActivity(): Activity {
    var context: Context = this
    // Each pass unwraps one ContextWrapper layer. Reaching a plain Context, or a chain with no
    // Activity, ends the loop and throws.
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }

    throw IllegalStateException("Permissions should be called in the context of an Activity")
}

fun Context.openCustomTab(
    url: String,
    function: (() -> Unit)? = null,
    errorCallback: (BaseContract.Event.UrlError) -> Unit,
) {
    val customTabsIntent = CustomTabsIntent.Builder().build()
    try {
        // Uri.parse does not validate the string, so a malformed URL only fails here, at launch,
        // and is caught below.
        customTabsIntent.launchUrl(this, Uri.parse(url))
        function?.invoke()
    } catch (e: Exception) {
        errorCallback(BaseContract.Event.UrlError(e))
    }
}

@SuppressLint("QueryPermissionsNeeded")
fun Context.openUrl(
    url: String,
    function: (() -> Unit)? = null,
    errorCallback: (BaseContract.Event.UrlError) -> Unit,
) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    try {
        // A missing handler is checked first, so it becomes a UrlError with the URL in its message
        // rather than a caught launch exception.
        if (intent.resolveActivity(packageManager) != null) {
            ContextCompat.startActivity(this, intent, null)
            function?.invoke()
        } else {
            errorCallback(BaseContract.Event.UrlError(Exception("Unable to open URL in browser: $url")))
        }
    } catch (e: Exception) {
        errorCallback(BaseContract.Event.UrlError(e))
    }
}
