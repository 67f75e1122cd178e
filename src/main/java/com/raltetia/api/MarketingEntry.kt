package com.raltetia.api

import androidx.navigation.NavType
import androidx.navigation.navArgument

import com.raltetia.core.compose.FeatureEntry

/**
 * Navigation entry for the marketing screen, routed by offer id.
 */
abstract class MarketingEntry : FeatureEntry {
    private val route = "marketing/{offerId}"

    final override val arguments = listOf(
        navArgument("offerId") { type = NavType.IntType }
    )

    final override val featureRoute
        get() = route

    /**
     * Must mirror the route pattern; the id is an Int to match the IntType argument.
     */
    fun destination(offerId: Int) = "marketing/$offerId"
}
