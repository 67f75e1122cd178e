/*
 * Moves Robolectric's clock against a SessionStore whose timeout is 60 seconds. It checks that
 * each valid read pushes the expiry forward, and that after expiry getValidSession gives null
 * while getSavedSession still returns the session.
 */
package com.raltetia.data.impl.repository

import androidx.test.core.app.ApplicationProvider
import com.raltetia.core.utilities.PreferenceUtil
import com.raltetia.core.utilities.TimeProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** TimeProvider's package is instrumented, so that its System.currentTimeMillis reads Robolectric's clock. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.raltetia.core.utilities"])
class SessionStoreTest {
    @Test
    fun eachValidReadSlidesTheExpiryAndAnExpiredSessionIsOnlySaved() {
        val preferences = PreferenceUtil(ApplicationProvider.getApplicationContext())
        preferences.saveLong("defaultSessionTimeoutMilliseconds", 60_000)
        val store = SessionStore(preferences, TimeProvider())
        store.updateSession("s")
        ShadowSystemClock.advanceBy(Duration.ofSeconds(40))
        assertEquals("s", store.getValidSession())
        // 80 seconds after updateSession is past a fixed 60-second expiry, so this read still
        // passes only because the read at 40 seconds moved the expiry to 100 seconds.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(40))
        assertEquals("s", store.getValidSession())
        // 61 seconds after the last read is one second past the timeout, so the session is no
        // longer valid.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(61))
        assertNull(store.getValidSession())
        assertEquals("s", store.getSavedSession())
    }
}
