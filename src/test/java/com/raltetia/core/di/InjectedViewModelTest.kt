/*
 * Checks that injectedViewModel with key "offer" builds its model once and returns the same one
 * when the composable runs again. Changing tick forces a second composition. Each composition
 * appends the model it received, and the factory counts its calls.
 */
package com.raltetia.core.di

import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.ViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InjectedViewModelTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    class CountingViewModel : ViewModel()

    @Test
    fun injectedViewModelIsCreatedOnceAndKeptAcrossRecomposition() {
        var created = 0
        var tick by mutableIntStateOf(0)
        val seen = mutableListOf<CountingViewModel>()
        compose.setContent {
            // Reading tick subscribes this content to it, so setting tick recomposes it.
            tick.let { seen += injectedViewModel(key = "offer") { created++; CountingViewModel() } }
        }
        compose.waitForIdle()
        tick = 1
        compose.waitForIdle()
        assertEquals(2, seen.size)
        assertSame(seen[0], seen[1])
        // The factory ran once although the content composed twice.
        assertEquals(1, created)
    }
}
