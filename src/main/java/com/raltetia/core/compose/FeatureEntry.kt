/*
 * Describes a navigable feature: an implementation supplies a route, optional arguments and deep
 * links, and its Compose content. The default NavGraphBuilder extensions register that content as
 * a destination. They pass the shared navController, the class-keyed feature map and the callbacks
 * straight through to the implementation's Composable, so one feature can reach others through the
 * map.
 */
package com.raltetia.core.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.raltetia.core.ui.BaseContract

public interface FeatureEntry {
    public val featureRoute: String
    /**
     * Both default to empty, so a feature only overrides them when its route takes arguments or
     * deep links.
     */
    public val arguments: List<NamedNavArgument> get() = emptyList()
    public val deepLinks: List<NavDeepLink> get() = emptyList()

    /**
     * The default graph extensions never call this overload; they always use the one that takes
     * the back stack entry.
     */
    @Composable
    public fun Composable(
        index: Int,
        onFeatureDone: (Boolean) -> Unit,
        onEvent: (BaseContract.Event) -> Unit,
    )

    @Composable
    public fun Composable(
        navController: NavHostController,
        features: Map<Class<out FeatureEntry>, FeatureEntry>,
        backStackEntry: NavBackStackEntry,
        index: Int,
        onFeatureDone: (Boolean) -> Unit,
        onEvent: (BaseContract.Event) -> Unit,
    )

    /**
     * Registers one destination at featureRoute whose content renders the feature exactly once,
     * with index 0.
     */
    public fun NavGraphBuilder.composable(
        navController: NavHostController,
        features: Map<Class<out FeatureEntry>, FeatureEntry>,
        onFeatureDone: (Boolean) -> Unit,
        onEvent: (BaseContract.Event) -> Unit,
    ) {
        composable(
            route = featureRoute,
            arguments = arguments,
            deepLinks = deepLinks,
        ) { backStackEntry ->
            Composable(
                navController = navController,
                features = features,
                backStackEntry = backStackEntry,
                index = 0,
                onFeatureDone = onFeatureDone,
                onEvent = onEvent
            )
        }
    }

    public fun NavGraphBuilder.composable(
        navController: NavHostController,
        features: Map<Class<out FeatureEntry>, FeatureEntry>,
        index: Int,
        onFeatureDone: (Boolean) -> Unit,
        onEvent: (BaseContract.Event) -> Unit,
    ) {
        composable(
            route = featureRoute,
            arguments = arguments,
            deepLinks = deepLinks,
        ) { backStackEntry ->
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Renders the feature once for each i in 0 until index, stacked top to bottom. For
                // example, index 3 gives three copies with i = 0, 1 and 2, while an index of 0 or
                // less leaves the Column empty.
                for (i in 0 until index) {
                    Composable(
                        navController = navController,
                        features = features,
                        backStackEntry = backStackEntry,
                        index = i,
                        onFeatureDone = onFeatureDone,
                        onEvent = onEvent
                    )
                }
            }
        }
    }

    public companion object {
        public const val ARG_OFFER_ID: String = "offerId"
    }
}
