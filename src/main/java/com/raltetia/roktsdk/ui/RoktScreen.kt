/*
 * Hosts a placement screen in Compose. RoktScreen registers callbacks with the shared application
 * state repository, then builds a dependency component and view model for each executeId plus
 * pluginId key, sends load events and reacts to the view model's state and one-shot effects. A
 * Success state renders RoktPlacement inside composition locals that expose app, SDK, font and
 * image services. RoktPlacement hands distribution parts of the tree back to DistributionComponent
 * with the same sdk state. Effects drive bottom sheet or overlay activities, URL opening and
 * closing the placement, while interceptTap watches touches so the first user interaction can be
 * reported.
 */
package com.raltetia.roktsdk.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.raltetia.core.compose.InternalUrl
import com.raltetia.core.compose.calculateCurrentBreakpoint
import com.raltetia.core.compose.calculateWindowSize
import com.raltetia.core.compose.launcherForCustomTabActivityResult
import com.raltetia.core.di.LocalCommonProvider
import com.raltetia.core.di.LocalFontFamilyStoreProvider
import com.raltetia.core.di.LocalPluginIdProvider
import com.raltetia.core.ui.BaseContract
import com.raltetia.core.ui.BaseViewState
import com.raltetia.core.uicomponent.Component
import com.raltetia.core.uicomponent.image.LocalRoktImageLoader
import com.raltetia.core.uimodel.ComponentState
import com.raltetia.core.uimodel.UiModel
import com.raltetia.core.utilities.findActivity
import com.raltetia.core.utilities.openUrl
import com.raltetia.data.api.LocalDataProvider
import com.raltetia.roktsdk.PartnerDataInfo
import com.raltetia.roktsdk.Rokt
import com.raltetia.roktsdk.RoktSdkContract
import com.raltetia.roktsdk.di.DaggerRoktSdkComponent
import com.raltetia.roktsdk.di.LocalSdkProvider
import com.raltetia.roktsdk.di.application.LocalAppProvider
import com.raltetia.roktsdk.ui.bottomsheet.BottomSheetActivity
import com.raltetia.roktsdk.ui.overlay.OverlayActivity
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Draws the placement's component tree unless it is closed. The default sdkState reads the window
 * size and picks a breakpoint from componentState.breakpoints using the activity found through
 * LocalContext, so the default needs an activity-backed context.
 */
@Composable
public fun RoktPlacement(
    uiModel: UiModel,
    componentState: ComponentState,
    closePlacement: Boolean,
    modifier: Modifier = Modifier,
    sdkState: RoktSdkState =
        rememberRoktSdkState(
            windowSize = LocalContext.current.findActivity().calculateWindowSize(),
            breakpoint =
                LocalContext.current.findActivity().calculateCurrentBreakpoint(
                    componentState.breakpoints,
                ),
        ),
    onEventSent: (BaseContract.Event) -> Unit,
) {
    // Returning early emits nothing, so once closePlacement is true the whole placement leaves
    // composition while the caller keeps its view model and state.
    if (closePlacement) return
    // The distributionComponent lambda's parameters shadow the outer uiModel and modifier. Nested
    // distribution layouts get the same sdkState and breakpoint as the top-level tree.
    Component(
        uiModel = uiModel,
        currentBreakpoint = sdkState.breakpoint,
        componentState = componentState,
        modifier = modifier,
        onEventSent = onEventSent,
        distributionComponent = { uiModel, modifier ->
            DistributionComponent(
                uiModel = uiModel,
                currentBreakpoint = sdkState.breakpoint,
                sdkState = sdkState,
                componentState = componentState,
                onEventSent = onEventSent,
                modifier = modifier,
            )
        },
    )
}

/**
 * Wires one placement execution end to end. With sdkTriggered false it creates the component and
 * view model but sends no events and renders nothing.
 */
@SuppressLint("ComposeViewModelInjection")
@Composable
fun RoktScreen(
    sdkTriggered: Boolean = true,
    viewName: String? = "defaultView",
    executeId: String? = "",
    pluginId: String? = null,
    attributes: Map<String, String>? = null,
    location: String? = null,
    is2Step: Boolean = false,
    fulfillmentAttributes: Map<String, String>? = null,
    onLoad: () -> Unit = {},
    onShouldShowLoadingIndicator: () -> Unit = {},
    onShouldHideLoadingIndicator: () -> Unit = {},
    onUnload: (Rokt.UnloadReasons) -> Unit = {},
    onEventHandler: (Rokt.RoktEventType) -> Unit = {},
) {
    val appProvider = Rokt.roktImplementation.appProvider
    // remember has no keys, so these callback objects keep the lambdas from the first composition;
    // lambdas passed on later recompositions are not seen through them.
    val roktCallback =
        remember {
            object : Rokt.RoktCallback {
                override fun onLoad() {
                    onLoad.invoke()
                }

                override fun onUnload(reason: Rokt.UnloadReasons) {
                    onUnload.invoke(reason)
                }

                override fun onShouldShowLoadingIndicator() {
                    onShouldShowLoadingIndicator.invoke()
                }

                override fun onShouldHideLoadingIndicator() {
                    onShouldHideLoadingIndicator.invoke()
                }
            }
        }
    val roktEventCallback =
        remember {
            object : Rokt.RoktEventCallback {
                override fun onEvent(
                    eventType: Rokt.RoktEventType,
                    roktEventHandler: Rokt.RoktEventHandler,
                ) {
                    // Only the event type is forwarded; the roktEventHandler argument is dropped.
                    onEventHandler.invoke(eventType)
                }
            }
        }
    // The key is plain string concatenation, so a null pluginId becomes the text "null"; for
    // example, executeId "" with pluginId null gives the key "null".
    val sdkComponent =
        remember(executeId + pluginId) {
            // Only an execution without a pluginId registers an execute state bag with the
            // callbacks; a screen given a pluginId skips this and later asks for a saved layout
            // instead.
            if (pluginId == null) {
                appProvider.applicationStateRepository.addExecuteStateBag(
                    executeId,
                    viewName,
                    attributes,
                    roktCallback,
                    roktEventCallback = roktEventCallback,
                )
            }
            DaggerRoktSdkComponent
                .factory()
                .create(appProvider, PartnerDataInfo(executeId, viewName, attributes), pluginId ?: "", executeId)
        }
    // The factory ignores modelClass and always returns the component's roktViewModel cast to the
    // requested type.
    val roktViewModelFactory =
        remember(executeId + pluginId) {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = sdkComponent.roktViewModel as VM
            }
        }
    // Using the same key as the component means the owner's ViewModelStore keeps one view model
    // per key across recompositions; a new key gets a new instance from the new component.
    val roktViewModel: RoktViewModel =
        viewModel(
            key = executeId + pluginId,
            factory = roktViewModelFactory,
        )
    // Custom tab results come back as events: a closed tab becomes CustomTabClosed, and a failed
    // page open is sent as the launcher's own event.
    val customTabsLauncher =
        launcherForCustomTabActivityResult(
            onCloseCustomTab = { roktViewModel.setEvent(BaseContract.Event.CustomTabClosed(it)) },
            onOpenPageFailed = { roktViewModel.setEvent(it) },
        )
    val isDarkMode = isSystemInDarkTheme()
    // This flag is held only in composition memory and is set solely by the ClosePlacement effect.
    var closePlacement by remember { mutableStateOf(false) }
    val context = LocalContext.current
    if (sdkTriggered) {
        // Keyed on isDarkMode, so a theme switch restarts this effect and requests the layout
        // again in the new mode.
        LaunchedEffect(isDarkMode) {
            if (pluginId == null) {
                roktViewModel.setEvent(
                    BaseContract.Event.LoadLayoutExperience(
                        location = location ?: "",
                        isDarkMode = isDarkMode,
                    ),
                )
            } else {
                roktViewModel.setEvent(
                    BaseContract.Event.LoadSavedLayout(isDarkMode = isDarkMode),
                )
            }
        }
        // A null or empty map sends nothing. Keying on the map re-sends only when a map that is
        // not equal to the last one arrives.
        if (fulfillmentAttributes?.isNotEmpty() == true) {
            LaunchedEffect(fulfillmentAttributes) {
                roktViewModel.setEvent(
                    BaseContract.Event.CaptureAttributes(attributes = fulfillmentAttributes),
                )
            }
        }
        // Collects effects for as long as this block stays in composition. The lambdas used inside
        // are the ones captured when collection started.
        LaunchedEffect(roktViewModel.effect) {
            roktViewModel.effect
                .onEach { effect ->
                    when (effect) {
                        RoktSdkContract.Effect.ClosePlacement -> {
                            // The view model is told about the unload before the flag flips, and
                            // the next composition then removes the placement.
                            roktViewModel.setEvent(BaseContract.Event.LayoutUnLoaded)
                            closePlacement = true
                        }
                        is RoktSdkContract.Effect.OpenBottomSheetLayout -> {
                            // When get() returns null, no activity is started. The screen's own
                            // executeId is passed along with the effect's pluginId.
                            effect.activity.get()?.let {
                                BottomSheetActivity.startActivity(it, effect.partnerDataInfo, effect.pluginId, executeId)
                            }
                        }
                        is RoktSdkContract.Effect.OpenOverlayLayout -> {
                            effect.activity.get()?.let {
                                OverlayActivity.startActivity(it, effect.partnerDataInfo, effect.pluginId, executeId)
                            }
                        }

                        RoktSdkContract.Effect.HideProgressIndicator -> {
                            onShouldHideLoadingIndicator.invoke()
                        }

                        is RoktSdkContract.Effect.Unload -> {
                            onUnload.invoke(effect.reason)
                        }

                        is RoktSdkContract.Effect.OpenUrlExternal -> {
                            // The result of opening the URL is reported back; on success,
                            // moveToNextOffer travels with the event.
                            context.openUrl(
                                effect.url,
                                onSuccess = {
                                    roktViewModel.setEvent(BaseContract.Event.UrlOpenedSuccessfully(effect.moveToNextOffer))
                                },
                                onFailure = { roktViewModel.setEvent(it) },
                            )
                        }
                        is RoktSdkContract.Effect.OpenUrlInternal -> {
                            // Internal URLs open through the custom tab launcher, and the close
                            // result returns through the callback at the launcher's creation.
                            customTabsLauncher.launch(
                                InternalUrl(
                                    url = effect.url,
                                    moveToNextOffer = effect.moveToNextOffer,
                                ),
                            )
                        }
                        else -> Unit
                    }
                }.collect()
        }

        val uiState by roktViewModel.viewState.collectAsStateWithLifecycle()
        // These callbacks run in the composition body, so they fire again on every recomposition
        // while the state is unchanged, not just once per state change.
        when (uiState) {
            is BaseViewState.Error -> {
                onShouldHideLoadingIndicator.invoke()
                onUnload.invoke(Rokt.UnloadReasons.NETWORK_ERROR)
            }
            BaseViewState.Empty -> {
                onUnload.invoke(Rokt.UnloadReasons.NO_OFFERS)
            }
            BaseViewState.Loading -> {
                onShouldShowLoadingIndicator.invoke()
            }
            is BaseViewState.Success -> {
                // An explicit pluginId wins; otherwise the one from the success model is used, or
                // "" when that is null.
                val selectedPluginId =
                    if (pluginId != null) {
                        pluginId
                    } else {
                        (uiState as? BaseViewState.Success<RoktSdkContract.SdkViewState>)
                            ?.model
                            ?.pluginId ?: ""
                    }

                // Components below read the app, data, common and SDK providers plus the font
                // store and image loader from these locals instead of taking them as parameters.
                CompositionLocalProvider(
                    LocalAppProvider provides appProvider,
                    LocalDataProvider provides appProvider,
                    LocalCommonProvider provides appProvider,
                    LocalSdkProvider provides sdkComponent,
                    LocalPluginIdProvider provides selectedPluginId,
                    LocalFontFamilyStoreProvider provides roktViewModel.fontFamilyStore,
                    LocalRoktImageLoader provides Rokt.roktImplementation.imageLoader,
                ) {
                    val sdkViewState =
                        (uiState as BaseViewState.Success<RoktSdkContract.SdkViewState>).model
                    val uiModel =
                        remember(sdkViewState.uiModel.hashCode()) {
                            sdkViewState.uiModel
                        }
                    // Once set to true this never goes back to false, so the effect below sends
                    // FirstUserInteraction at most once while this block stays composed.
                    var isInteracted by remember { mutableStateOf(false) }
                    RoktPlacement(
                        uiModel = uiModel,
                        componentState = sdkViewState.componentState,
                        closePlacement = closePlacement,
                        modifier =
                            Modifier
                                .pointerInput(Unit) {
                                    // pointerInput(Unit) installs the tap watcher once; the setter
                                    // it captures writes the same remembered state.
                                    interceptTap(onTap = { isInteracted = true })
                                }.semantics {
                                    testTagsAsResourceId = false
                                },
                        onEventSent = {
                            roktViewModel.setEvent(it)
                        },
                    )
                    LaunchedEffect(isInteracted) {
                        if (isInteracted) {
                            roktViewModel.setEvent(BaseContract.Event.FirstUserInteraction)
                        }
                    }
                }
                // Keyed on Unit, this runs each time the Success branch enters composition, so
                // moving to Loading and back sends LayoutLoaded again.
                LaunchedEffect(Unit) {
                    roktViewModel.setEvent(BaseContract.Event.LayoutLoaded)
                }
            }
        }
    }
}

/**
 * Watches touches in the Initial pass by default, so this modifier sees events before its
 * children, and it never consumes them. It returns at once when onTap is null.
 */
suspend fun PointerInputScope.interceptTap(
    pass: PointerEventPass = PointerEventPass.Initial,
    onTap: (() -> Unit)? = null,
) = coroutineScope {
    val tap = onTap ?: return@coroutineScope
    awaitEachGesture {
        val down = awaitFirstDown(pass = pass)
        do {
            val event = awaitPointerEvent(pass = pass)
            // Only the first change is checked for release, and it counts as a tap however far it
            // moved. The loop keeps running while the first-down pointer is still pressed anywhere
            // in the event.
            if (event.changes[0].id == down.id && event.changes[0].pressed.not()) {
                tap.invoke()
            }
        } while (event.changes.any { it.id == down.id && it.pressed })
    }
}
