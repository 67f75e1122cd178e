/*
 * Checks two Context extensions. findActivity walks through nested ContextWrappers to the Activity
 * and throws IllegalStateException for the application. When no activity can open the URL, openUrl
 * must skip its success callback and report a UrlError whose message names the URL.
 */
package com.raltetia.core.utilities

import android.app.Activity
import android.content.ContextWrapper
import androidx.test.core.app.ApplicationProvider
import com.raltetia.core.ui.BaseContract
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExtensionsKtTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun findActivityUnwrapsWrappersAndRefusesTheApplication() {
        // get() without setup is enough, since only the object's identity is compared.
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        assertSame(activity, ContextWrapper(ContextWrapper(activity)).findActivity())
        assertThrows(IllegalStateException::class.java) { context.findActivity() }
    }

    @Test
    fun openUrlWithNothingToOpenItReportsAnError() {
        val errors = mutableListOf<BaseContract.Event.UrlError>()
        var opened = false
        // The first lambda is the success callback; the trailing one receives the error.
        context.openUrl("https://127.0.0.1/offer", { opened = true }) { errors += it }
        assertFalse(opened)
        assertEquals("Unable to open URL in browser: https://127.0.0.1/offer", errors.single().throwable.message)
    }
}
