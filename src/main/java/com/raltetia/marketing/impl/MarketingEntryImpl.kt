/*
 * Shows the marketing offer screen for one offer, through two entry variants: one reads the offer
 * id from a navigation back stack entry and adds an offset, the other takes the id directly. Both
 * read the data, common and plugin id providers from composition locals, build a Dagger component
 * from them plus the offer id, and pass the component's view model to MarketingOfferScreen through
 * a view model factory. The view model key joins the plugin id and offer id, so repeated
 * compositions of the same offer reuse the stored instance.
 */
package com.raltetia.marketing.impl

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.raltetia.api.MarketingEntry
import com.raltetia.core.compose.FeatureEntry
import com.raltetia.core.di.SdkScoped
import com.raltetia.core.di.LocalCommonProvider
import com.raltetia.core.di.LocalPluginIdProvider
import com.raltetia.core.ui.BaseContract
import com.raltetia.data.api.localDataProvider
import com.raltetia.marketing.impl.di.DaggerMarketingOfferComponent
import com.raltetia.marketing.impl.ui.MarketingOfferScreen
import com.raltetia.marketing.impl.ui.MarketingOfferViewModel
import javax.inject.Inject

/**
 * The suppressed unchecked cast is the factory's cast of the built view model to whatever type the
 * caller requested.
 */
@Suppress("UNCHECKED_CAST")
@SdkScoped
class MarketingEntryImpl @Inject constructor() : MarketingEntry() {

    @Composable
    override fun Composable(
        navController: NavHostController,
        features: Map<Class<out FeatureEntry>, FeatureEntry>,
        backStackEntry: NavBackStackEntry,
        offset: Int,
        onFeatureDone: (Boolean) -> Unit,
        onEvent: (BaseContract.Event) -> Unit
    ) {
        val dataProvider = localDataProvider.current
        val commonProvider = LocalCommonProvider.current
        val pluginId = LocalPluginIdProvider.current

        // The view model is keyed by plugin id and offer id, so each offer gets its own instance.
        val offerId = backStackEntry.arguments?.getInt("offerId")!! + offset
        // The offer id is the integer argument plus offset, so argument 3 with offset 10 gives 13.
        // A null arguments bundle throws at the double bang, and a missing key reads as 0. The
        // factory is rebuilt only when the joined key string changes.
        val factory = remember(pluginId + offerId) {
            object : ViewModelProvider.Factory {
                /**
                 * modelClass is not checked, and a new component and view model are built only
                 * when the store holds nothing under the key.
                 */
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                    val viewModel = DaggerMarketingOfferComponent.factory().create(
                        dataProvider = dataProvider,
                        commonProvider = commonProvider,
                        offerId = offerId,
                        pluginId = pluginId
                    ).getViewModel()
                    return viewModel as VM
                }
            }
        }

        // Both callbacks are forwarded unchanged, so the screen reports completion and events
        // straight to the caller.
        MarketingOfferScreen(
            viewModel<MarketingOfferViewModel>(
                factory = factory,
                key = pluginId + offerId
            ),
            { onFeatureDone(it) },
            { event -> onEvent(event) }
        )
    }

    /**
     * Uses the same flow as the overload above, but the caller passes the offer id directly, with
     * no back stack argument or offset.
     */
    @Composable
    override fun Composable(
        offerId: Int,
        onFeatureDone: (Boolean) -> Unit,
        onEventSent: (BaseContract.Event) -> Unit
    ) {

        val dataProvider = localDataProvider.current
        val commonProvider = LocalCommonProvider.current
        val pluginId = LocalPluginIdProvider.current

        // The view model is keyed by plugin id and offer id, so each offer gets its own instance.
        val factory = remember(pluginId + offerId) {
            object : ViewModelProvider.Factory {
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                    val viewModel = DaggerMarketingOfferComponent.factory().create(
                        dataProvider = dataProvider,
                        commonProvider = commonProvider,
                        offerId = offerId,
                        pluginId = pluginId
                    ).getViewModel()
                    return viewModel as VM
                }
            }
        }

        // Passing the same key string as remember keeps the factory and the stored view model tied
        // to one plugin and offer pair.
        MarketingOfferScreen(
            viewModel<MarketingOfferViewModel>(
                factory = factory,
                key = pluginId + offerId
            ),
            { onFeatureDone(it) },
            { onEventSent(it) }
        )
    }
}
