/*
 * Builds a remembered launcher that opens a URL in a Custom Tab. When the tab closes, it passes
 * the moveToNextOffer flag of the last launched input to onClosed. The contract stores that flag
 * in its own field while building the intent, and parseResult returns it whatever the result code.
 */
package com.raltetia.core.compose

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.runtime.Composable

import com.raltetia.core.ui.BaseContract

@Composable
fun launcherForCustomTabActivityResult(
    onClosed: (Boolean) -> Unit,
    onError: (BaseContract.Event.UrlError) -> Unit
): ManagedActivityResultLauncher<InternalUrl, Boolean> {
    val contract = object : ActivityResultContract<InternalUrl, Boolean>() {
        var result: Boolean = false

        override fun createIntent(
            context: Context,
            input: InternalUrl
        ): Intent {
            return CustomTabsIntent.Builder().build().intent.also {
                // If setting the data or reading the flag throws, onError is called and the intent
                // is still returned without data. In that case, result keeps its previous value.
                try {
                    it.data = Uri.parse(input.url)
                    result = input.moveToNextOffer
                } catch (e: Exception) {
                    onError.invoke(BaseContract.Event.UrlError(e))
                }
            }
        }

        override fun parseResult(
            resultCode: Int,
            intent: Intent?
        ) = result
    }
    return rememberLauncherForActivityResult(contract) { result -> onClosed.invoke(result) }
}
