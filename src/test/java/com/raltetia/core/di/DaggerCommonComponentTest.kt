/*
 * Builds DaggerCommonComponent through its factory with the application context and a font map. It
 * then checks that reading each exposed binding twice gives the same object, and that the font map
 * comes back as the very map passed in.
 */
package com.raltetia.core.di

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DaggerCommonComponentTest {
    @Test
    fun commonComponentHandsOutOneInstanceOfEach() {
        val fonts = mapOf("Brand" to "fonts/brand.ttf")
        // The factory takes the context and the font map as creation-time inputs.
        val component = DaggerCommonComponent.factory().create(ApplicationProvider.getApplicationContext(), fonts)
        assertSame(component.roktLifeCycleObserver, component.roktLifeCycleObserver)
        assertSame(component.applicationScope, component.applicationScope)
        assertSame(component.coroutineIODispatcher, component.coroutineIODispatcher)
        assertSame(fonts, component.fontMap)
    }
}
