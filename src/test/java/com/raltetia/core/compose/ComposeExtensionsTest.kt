/*
 * Checks calculateCurrentBreakpoint on a screen 700dp wide and 900dp high.
 */
package com.raltetia.core.compose

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ComposeExtensionsTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * At 700dp, 600 fits and 840 does not, so the last fitting index is 0 and the result is 1;
     * with only 800, nothing fits and the result is 0.
     */
    @Test
    @Config(qualifiers = "w700dp-h900dp")
    fun currentBreakpointIsOneMoreThanTheLastThatFits() {
        var breakpoints = listOf<Int>()
        compose.setContent {
            breakpoints = listOf(
                compose.activity.calculateCurrentBreakpoint(listOf(600, 840)),
                compose.activity.calculateCurrentBreakpoint(listOf(800)),
            )
        }
        // waitForIdle makes sure composition has run before breakpoints are read.
        compose.waitForIdle()
        assertEquals(listOf(1, 0), breakpoints)
    }
}
