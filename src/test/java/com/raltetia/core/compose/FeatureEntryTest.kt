/*
 * Checks the NavGraphBuilder.composable extensions for a FeatureEntry. Feature records the index
 * each call of its navigation overload receives. renders builds a NavHost starting at "feature",
 * lets the test register the feature on the graph, waits for composition and returns the distinct
 * indices in first-seen order. Registering without an index renders index 0 only; with a count of
 * 3, it renders indices 0, 1 and 2.
 */
package com.raltetia.core.compose

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.raltetia.core.ui.BaseContract
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeatureEntryTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    /** Records the index of each render. */
    private class Feature : FeatureEntry {
        val rendered = mutableListOf<Int>()
        // Matches the startDestination used in renders.
        override val featureRoute = "feature"

        // This overload records nothing, so only renders through the navigation overload are
        // counted.
        @Composable
        override fun Composable(index: Int, onFeatureDone: (Boolean) -> Unit, onEvent: (BaseContract.Event) -> Unit) = Unit

        @Composable
        override fun Composable(
            navController: NavHostController,
            features: Map<Class<out FeatureEntry>, FeatureEntry>,
            backStackEntry: NavBackStackEntry,
            index: Int,
            onFeatureDone: (Boolean) -> Unit,
            onEvent: (BaseContract.Event) -> Unit,
        ) {
            rendered += index
        }
    }

    private fun renders(register: FeatureEntry.(NavGraphBuilder, NavHostController) -> Unit): List<Int> {
        val feature = Feature()
        compose.setContent {
            val navController = rememberNavController()
            // The registration runs inside the NavHost builder, with the builder and controller
            // passed as arguments.
            NavHost(navController, startDestination = "feature") { feature.register(this, navController) }
        }
        compose.waitForIdle()
        // distinct drops indices repeated by recomposition while keeping their order.
        return feature.rendered.distinct()
    }

    @Test
    fun composableRendersTheFeatureOnceAtIndexZero() {
        assertEquals(listOf(0), renders { graph, nav -> graph.composable(nav, emptyMap(), {}, {}) })
    }

    @Test
    fun composableWithAnIndexRendersThatManyCopies() {
        // The count 3 yields one render for each index from 0 to 2.
        assertEquals(listOf(0, 1, 2), renders { graph, nav -> graph.composable(nav, emptyMap(), 3, {}, {}) })
    }
}
