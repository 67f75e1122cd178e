/*
 * Turns one offer from the saved layout into screen state and turns user events into one-shot
 * effects. A LoadSavedLayout event starts the load: the saved placement is fetched and kept in
 * layoutModel, the plugin matching pluginId is found, and its outer layout is reduced to a
 * distribution model whose child at offerId becomes the success state. URL, response-button and
 * close events become effects directly. Visibility reports and the session id attached to error
 * diagnostics both depend on layoutModel, so they only include layout data after a load has
 * succeeded.
 */
package com.raltetia.marketing.impl.ui

import com.raltetia.core.di.OfferId
import com.raltetia.core.di.PluginId
import com.raltetia.core.model.diagnostic.DiagnosticErrorTypeModel
import com.raltetia.core.model.diagnostic.SeverityModel
import com.raltetia.core.model.layout.ExperienceModel
import com.raltetia.core.model.placement.SlotLayout
import com.raltetia.core.ui.BaseContract
import com.raltetia.core.ui.BaseViewModel
import com.raltetia.core.uimodel.ComponentState
import com.raltetia.core.uimodel.getDistributionUiModel
import com.raltetia.core.uimodel.toUiModel
import com.raltetia.core.uimodel.transformBreakpoints
import com.raltetia.core.utilities.Utils
import com.raltetia.data.api.RoktDiagnosticRepository
import com.raltetia.data.api.RoktEventRepository
import com.raltetia.data.api.RoktLayoutRepository
import com.raltetia.data.api.RoktSignalViewedRepository
import javax.inject.Inject

internal class MarketingOfferViewModel @Inject constructor(
    private val roktLayoutRepository: RoktLayoutRepository,
    private val roktEventRepository: RoktEventRepository,
    private val roktDiagnosticRepository: RoktDiagnosticRepository,
    private val roktSignalViewedRepository: RoktSignalViewedRepository,
    @OfferId val offerId: Int,
    @PluginId val pluginId: String
) : BaseViewModel<BaseContract.Event, MarketingContract.State, MarketingContract.Effect>() {

    /**
     * Assigned only in getSavedPlacement, so every other reader checks isInitialized first.
     */
    lateinit var layoutModel: ExperienceModel.LayoutExperienceModel
    /**
     * Holds its default of a single entry until a distribution model replaces it.
     */
    private var viewableItems: List<Int> = listOf(1)

    private fun getSavedPlacement(isDarkModeEnabled: Boolean) {
        safeLaunch {
            call(roktLayoutRepository.getSavedPlacement()) {
                // A null result or any other experience type leaves the state unchanged.
                if (it != null && it is ExperienceModel.LayoutExperienceModel) {
                    layoutModel = it // Save for later
                    // Throws NoSuchElementException if no plugin has the injected pluginId.
                    val plugin = layoutModel.plugins.first { it.id == pluginId }
                    // If the layout has no distribution model, no state is set. children is
                    // indexed by offerId, so an offerId of 3 needs at least four children.
                    plugin.outerLayoutSchema.layout.toUiModel(isDarkModeEnabled).getDistributionUiModel()?.let { model ->
                        viewableItems = model.viewableItems
                        // The item count comes from the plugin's slots, not from the distribution
                        // model's children.
                        setSuccessState(
                            MarketingContract.State(
                                model.children[offerId],
                                ComponentState(
                                    offerId = offerId,
                                    items = plugin.slots.size,
                                    breakpoints = plugin.outerLayoutSchema.layout.breakpoints.transformBreakpoints()
                                        .values.toList(),
                                    viewableItems = viewableItems
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Runs the base error handling first, then posts a diagnostic with the exception's text.
     */
    override fun handleError(exception: Throwable) {
        super.handleError(exception)
        safeLaunchWithCatch {
            // The session id is null when the error happens before any layout has been saved.
            roktDiagnosticRepository.postDiagnostics(
                errorType = DiagnosticErrorTypeModel.ERROR,
                message = Utils.toDiagnosticsString(exception),
                severityLevel = SeverityModel.ERROR,
                sessionId = if (::layoutModel.isInitialized) layoutModel.sessionId else null
            )
        }
    }

    /**
     * Any event type not listed here is ignored.
     */
    override suspend fun handleEvents(event: BaseContract.Event) {
        when (event) {
            is BaseContract.Event.UrlSelection -> {
                setEffect { MarketingContract.Effect.UrlSelected(event.url, event.linkTarget) }
            }

            is BaseContract.Event.ResponseButtonSelected -> {
                setEffect {
                    MarketingContract.Effect.ResponseSelected(
                        event.response,
                        event.linkTarget
                    )
                }
            }

            is BaseContract.Event.LoadSavedLayout -> {
                getSavedPlacement(event.isDarkModeEnabled)
            }

            is BaseContract.Event.CloseSelection -> {
                setEffect { MarketingContract.Effect.ClosePlacement }
            }

            is BaseContract.Event.OfferVisibilityChanged -> {
                handleOfferVisibilityChanged(event)
            }

            else -> {
            }
        }
    }

    private suspend fun handleOfferVisibilityChanged(event: BaseContract.Event.OfferVisibilityChanged) {
        // Visibility changes that arrive before the layout loads are dropped without a report.
        if (::layoutModel.isInitialized) {
            layoutModel.plugins.first { it.id == pluginId }.let { plugin ->
                val slot: SlotLayout = plugin.slots[event.offerId]
                val component = slot.offer?.creative
                // If the slot has no offer or creative, the guid and token are sent as empty
                // strings.
                roktSignalViewedRepository.reportComponentVisibility(
                    event.visible,
                    sessionId = layoutModel.sessionId,
                    instanceGuid = component?.instanceGuid ?: "",
                    token = component?.token ?: "",
                    pagingSessionId = layoutModel.placementContext.pageInstanceGuid
                )
            }
        }
    }
}
