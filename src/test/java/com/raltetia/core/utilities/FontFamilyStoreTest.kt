/*
 * Checks FontFamilyStore.getFontFamilyOrTriggerEvent. A live typeface in partnerTypefaceMap is
 * returned with no event, even though its asset path points at a missing file. A cleared
 * WeakReference gives null and one UiException event. Without partner typefaces, a missing asset
 * gives null and an event on each call, so the failure is not cached.
 */
package com.raltetia.core.utilities

import android.graphics.Typeface
import androidx.test.core.app.ApplicationProvider
import com.raltetia.core.ui.BaseContract
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class FontFamilyStoreTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun fontFamilyStoreAsksPartnerTypefacesFirstAndReportsAGoneOne() {
        val store = FontFamilyStore(mapOf("Brand" to "fonts/missing.ttf"))
        val events = mutableListOf<BaseContract.Event>()
        // "Gone" holds a WeakReference that is already empty, as if its typeface had been
        // collected.
        store.partnerTypefaceMap = mapOf("Brand" to WeakReference(Typeface.DEFAULT), "Gone" to WeakReference<Typeface>(null))
        assertNotNull(store.getFontFamilyOrTriggerEvent("Brand", context) { events += it })
        assertTrue(events.isEmpty())
        assertNull(store.getFontFamilyOrTriggerEvent("Gone", context) { events += it })
        assertTrue(events.single() is BaseContract.Event.UiException)
    }

    @Test
    fun fontFamilyStoreReportsAMissingAssetOnEveryTry() {
        val store = FontFamilyStore(mapOf("Brand" to "fonts/missing.ttf"))
        val events = mutableListOf<BaseContract.Event>()
        assertNull(store.getFontFamilyOrTriggerEvent("Brand", context) { events += it })
        assertNull(store.getFontFamilyOrTriggerEvent("Brand", context) { events += it })
        // Two calls produce two events, one per failed load.
        assertEquals(2, events.size)
    }
}
