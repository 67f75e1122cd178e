/*
 * Checks launcherForCustomTabActivityResult. The launcher is captured from composition and
 * launched on the UI thread with an InternalUrl, and it must start a VIEW intent for that URL,
 * expecting a result. Robolectric then returns RESULT_CANCELED, as when the tab is closed, and the
 * first callback must receive true exactly once.
 */
package com.raltetia.core.compose

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ComposeCommonTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun customTabLauncherOpensTheUrlAndReportsMoveToNextOfferWhenClosed() {
        var launcher: ActivityResultLauncher<InternalUrl>? = null
        val closed = mutableListOf<Boolean>()
        // The launcher can only be created inside composition, so it is copied out to a local.
        compose.setContent { launcher = launcherForCustomTabActivityResult({ closed += it }, {}) }
        compose.waitForIdle()
        compose.runOnUiThread { launcher!!.launch(InternalUrl("https://127.0.0.1/offer", true)) }
        val started = shadowOf(compose.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_VIEW, started.intent.action)
        assertEquals(Uri.parse("https://127.0.0.1/offer"), started.intent.data)
        // receiveResult routes the result to the launcher that started the intent.
        compose.runOnUiThread { shadowOf(compose.activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null) }
        assertEquals(listOf(true), closed)
    }
}
