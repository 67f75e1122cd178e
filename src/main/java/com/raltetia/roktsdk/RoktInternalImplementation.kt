/*
 * Bridges a public SDK facade to two rendering paths: a natively rendered layout path and a
 * RoktLegacy path. init builds the Dagger object graph, which fills every @Inject field, and
 * starts lifecycle observation. It then loads fonts and initialises RoktLegacy for each font
 * result it collects. execute fetches an experience from the layout repository on
 * applicationScope. A placement experience is wrapped with timestamps and handed to RoktLegacy,
 * one-step or two-step. A layout experience posts signal events and then launches overlay or
 * bottom-sheet activities or fills embedded widgets. setFrameworkType and setEnvironment must run
 * before init, because init reads both when it builds its configuration.
 */
package com.raltetia.roktsdk

import android.app.Activity
import android.app.Application
import android.graphics.Typeface
import android.net.Uri
import coil.ComponentRegistry
import coil.ImageLoader
import coil.ImageLoaders
import coil.decode.SvgDecoder
import com.raltetia.core.Result
import com.raltetia.core.di.DaggerCommonComponent
import com.raltetia.core.di.RoktDispatcher
import com.raltetia.core.di.RoktDispatchers
import com.raltetia.core.model.diagnostic.DiagnosticErrorTypeModel
import com.raltetia.core.model.event.EventTypeModel
import com.raltetia.core.model.layout.ExperienceModel
import com.raltetia.core.model.layout.WrappedPlacementExperienceModel
import com.raltetia.core.model.plugin.PluginModel
import com.raltetia.core.models.PartnerAppConfig
import com.raltetia.core.models.RoktSdkConfig
import com.raltetia.core.uicomponent.image.DataUriFetcher
import com.raltetia.core.uimodel.BottomSheetUiModel
import com.raltetia.core.uimodel.OverlayUiModel
import com.raltetia.core.uimodel.toUiModel
import com.raltetia.data.api.RoktDiagnosticRepository
import com.raltetia.data.api.RoktEventRepository
import com.raltetia.data.api.RoktLayoutRepository
import com.raltetia.data.impl.repository.di.DaggerDataComponent
import com.raltetia.roktsdk.di.application.AppProvider
import com.raltetia.roktsdk.di.application.DaggerApplicationComponent
import com.raltetia.roktsdk.ui.bottomsheet.BottomSheetActivity
import com.raltetia.roktsdk.ui.overlay.OverlayActivity
import java.lang.ref.WeakReference
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

internal class RoktInternalImplementation {

    /**
     * Replaced with a freshly built component on every init call, so code holding an older
     * provider keeps the older graph.
     */
    lateinit var appProvider: AppProvider
        private set

    @Inject
    internal lateinit var applicationStateRepository: ApplicationStateRepository

    @Inject
    internal lateinit var activityLifeCycleObserver: ActivityLifeCycleObserver

    @Inject
    internal lateinit var applicationScope: CoroutineScope

    @Inject
    internal lateinit var roktLayoutRepository: RoktLayoutRepository

    @Inject
    internal lateinit var roktEventRepository: RoktEventRepository

    @Inject
    internal lateinit var roktDiagnosticRepository: RoktDiagnosticRepository

    @Inject
    internal lateinit var initRequestHandler: InitRequestHandler

    @Inject
    lateinit var deviceConfigurationProvider: DeviceConfigurationProvider

    @Inject
    lateinit var roktSdkConfig: RoktSdkConfig

    @Inject
    @RoktDispatcher(niaDispatcher = RoktDispatchers.IO)
    internal lateinit var ioDispatcher: CoroutineDispatcher

    @Inject
    @RoktDispatcher(niaDispatcher = RoktDispatchers.MAIN)
    internal lateinit var mainDispatcher: CoroutineDispatcher

    /**
     * Stays null until setEnvironment is called. apiBaseUrl treats null exactly like Prod.
     */
    internal var environment: Rokt.Environment? = null
        private set

    /**
     * Every adapter handed to RoktLegacy through either execute path is appended here, so this
     * object keeps a reference to each one. In this class nothing removes entries.
     */
    private val legacyCallbacks = mutableListOf<RoktLegacy.RoktLegacyCallback>()

    /**
     * Read only inside init, through getFrameworkTypeString, so a change after init does not reach
     * the PartnerAppConfig already built.
     */
    private var frameworkType: Rokt.SdkFrameworkType = Rokt.SdkFrameworkType.Android

    /**
     * Keeps RoktLegacy reporting the same framework as the native path. Both when blocks are
     * exhaustive over the enum, so adding a framework type forces an update here and in
     * getFrameworkTypeString.
     */
    fun setFrameworkType(frameworkType: Rokt.SdkFrameworkType) {
        this.frameworkType = frameworkType
        val legacyType = when (frameworkType) {
            Rokt.SdkFrameworkType.Android -> RoktLegacy.SdkFrameworkType.Android
            Rokt.SdkFrameworkType.Flutter -> RoktLegacy.SdkFrameworkType.Flutter
            Rokt.SdkFrameworkType.ReactNative -> RoktLegacy.SdkFrameworkType.ReactNative
            Rokt.SdkFrameworkType.Cordova -> RoktLegacy.SdkFrameworkType.Cordova
        }
        RoktLegacy.setFrameworkType(legacyType)
    }

    /**
     * Produces the frameworkType string stored in PartnerAppConfig, for example
     * Rokt.SdkFrameworkType.ReactNative gives "reactNative".
     */
    private fun getFrameworkTypeString(frameworkType: Rokt.SdkFrameworkType): String {
        return when (frameworkType) {
            Rokt.SdkFrameworkType.Android -> "android"
            Rokt.SdkFrameworkType.Flutter -> "flutter"
            Rokt.SdkFrameworkType.ReactNative -> "reactNative"
            Rokt.SdkFrameworkType.Cordova -> "cordova"
        }
    }

    /**
     * Evaluated only while initializeAppProvider creates the data component. Changing the
     * environment afterwards has no effect on the built graph until init runs again. Custom passes
     * its own url through unchanged, and an unset environment resolves to the same value as Prod.
     */
    private val apiBaseUrl: String
        get() {
            val env = environment
            return when (env) {
                is Rokt.Environment.Custom -> env.url
                Rokt.Environment.ProdDemo -> "https://mobile-api-demo.example"
                Rokt.Environment.Stage -> "https://mobile-api.stage.example"
                Rokt.Environment.Test -> ""
                Rokt.Environment.TestDcui -> ""
                Rokt.Environment.Prod -> "https://mobile-api.example"
                null -> "https://mobile-api.example"
            }
        }

    // Any set environment other than TestDcui uses the placements header
    private val testEnvironmentHeader: String
        get() {
            val env = environment
            // A null environment also falls to the else branch, so before setEnvironment the
            // header is "layouts", the same as for TestDcui.
            return if (env != null && env != Rokt.Environment.TestDcui) {
                "placements"
            } else {
                "layouts"
            }
        }

    /**
     * The common component is built first because both the data component and the application
     * component take it as a dependency. The data component receives apiBaseUrl and
     * testEnvironmentHeader as they stand at this moment.
     */
    private fun initializeAppProvider(application: Application, partnerAppConfig: PartnerAppConfig, fontFilePathMap: Map<String, String>) {
        val commonProvider = DaggerCommonComponent
            .factory()
            .create(application, fontFilePathMap)

        val applicationProvider = DaggerApplicationComponent
            .builder()
            .commonProvider(commonProvider)
            .dataProvider(
                DaggerDataComponent
                    .factory()
                    .create(
                        commonProvider = commonProvider,
                        roktSdkConfig = partnerAppConfig,
                        apiBaseUrl = apiBaseUrl,
                        testEnvironmentHeader = testEnvironmentHeader
                    )
            )
            .build()

        // Must come before the observer calls below, since activityLifeCycleObserver is one of the
        // fields this injection fills.
        applicationProvider.inject(this)
        appProvider = applicationProvider

        // Observation is stopped before it is started because init can be called repeatedly with
        // the same Application.
        activityLifeCycleObserver.stopObserving(application)
        activityLifeCycleObserver.startObserving(application)
    }

    /**
     * The isInitialized check on the property reference prevents an exception when execute runs
     * before init. After that, the config's own flag must also report initialised.
     */
    private fun isSdkInitialised() =
        ::roktSdkConfig.isInitialized && roktSdkConfig.isInitalised()

    /**
     * Adapts the public callback to the legacy interface. onUnload converts by enum constant name,
     * so the legacy and public UnloadReasons must share constant names for Rokt.UnloadReasons.from
     * to resolve them.
     */
    private fun convertToLegacyCallback(callback: Rokt.RoktCallback) =
        object : RoktLegacy.RoktLegacyCallback {
            override fun onLoad() {
                callback.onLoad()
            }

            override fun onUnload(reason: RoktLegacy.UnloadReasons) {
                callback.onUnload(Rokt.UnloadReasons.from(reason.name))
            }

            override fun onShouldShowLoadingIndicator() {
                callback.onShouldShowLoadingIndicator()
            }

            override fun onShouldHideLoadingIndicator() {
                callback.onShouldHideLoadingIndicator()
            }
        }

    /**
     * Runs on whichever thread calls it. Within execute that is the coroutine on mainDispatcher,
     * both for the success branch and inside the flow's catch operator.
     */
    private fun legacyExecute(
        viewName: String,
        attributes: Map<String, String>?,
        callback: Rokt.RoktCallback,
        placeholders: Map<String, WeakReference<WidgetLegacy>>?,
        experienceResult: Result<WrappedPlacementExperienceModel>
    ) {
        val compatCallBack = convertToLegacyCallback(callback)

        legacyCallbacks.add(compatCallBack)
        RoktLegacy.execute(
            viewName = viewName,
            attributes = attributes,
            callback = compatCallBack,
            placeholders = placeholders,
            experienceResult = experienceResult
        )
    }

    /**
     * Unlike legacyExecute, this switches explicitly to mainDispatcher before registering the
     * adapter and calling RoktLegacy.execute2Step.
     */
    private suspend fun legacyExecute2Step(
        viewName: String,
        attributes: Map<String, String>?,
        callback: Rokt.RoktCallback,
        placeholders: Map<String, WeakReference<WidgetLegacy>>?,
        roktEventCallback: Rokt.RoktEventCallback,
        experienceResult: Result<WrappedPlacementExperienceModel>
    ) {
        withContext(mainDispatcher) {
            val compatCallBack = convertToLegacyCallback(callback)

            legacyCallbacks.add(compatCallBack)
            RoktLegacy.execute2Step(
                viewName = viewName,
                attributes = attributes,
                callback = compatCallBack,
                placeholders = placeholders,
                eventCallback = object : RoktLegacy.RoktLegacyEventCallback {
                    override fun onEvent(
                        eventType: RoktLegacy.RoktLegacyEventType,
                        roktEventHandler: RoktLegacy.RoktLegacyEventHandler
                    ) {
                        // Passed as a function reference into Rokt.RoktEventHandler. Fulfillment
                        // attributes the partner supplies through the public handler therefore
                        // reach the legacy roktEventHandler captured for this one event.
                        fun sendAttributes(attributes: Map<String, String>) {
                            roktEventHandler.setFulfillmentAttributes(attributes)
                        }

                        // Only FirstPositiveEngagement is forwarded to the 2-step event callback
                        if (eventType == RoktLegacy.RoktLegacyEventType.FirstPositiveEngagement) {
                            roktEventCallback.onEvent(
                                Rokt.RoktEventType.FirstPositiveEngagement,
                                Rokt.RoktEventHandler(::sendAttributes)
                            )
                        }
                    }
                },
                experienceResult = experienceResult
            )
        }
    }

    /**
     * Keeps only placeholders whose weak reference is still alive. Each one is switched to legacy
     * mode with addView(useRokt = true) and its inner widget is exposed. Example: {"a": live, "b":
     * cleared} yields {"a": weak ref to a's widget}. If every reference is cleared, or the input
     * is null, the result is null rather than an empty map.
     */
    private fun transformWidgets(
        placeholders: Map<String, WeakReference<Widget>>?,
    ): Map<String, WeakReference<WidgetLegacy>>? {
        placeholders?.let { widgetsMap ->
            val placeholdersList = mutableMapOf<String, WeakReference<WidgetLegacy>>()
            widgetsMap.forEach { (tag, widgetWeakReference) ->
                widgetWeakReference.get()?.let { widget ->
                    widget.addView(useRokt = true)
                    placeholdersList[tag] = WeakReference(widget.widget)
                }
            }
            return placeholdersList.ifEmpty { null }
        }
        return null
    }

    /**
     * Called only for layout experiences. An empty plugin list reports NO_WIDGET once and the loop
     * then does nothing.
     */
    private suspend fun handlePlugins(
        plugins: List<PluginModel>,
        sessionId: String,
        executeId: String,
        partnerData: PartnerDataInfo,
        placeholders: Map<String, WeakReference<Widget>>?,
        callback: Rokt.RoktCallback
    ) {
        if (plugins.isEmpty()) {
            callback.onUnload(Rokt.UnloadReasons.NO_WIDGET)
        }
        for (plugin in plugins) {
            // Each plugin gets its own SignalLoadStart with its own instanceGuid and token, posted
            // before it is routed. The event is therefore sent even if the plugin is then skipped
            // or unmatched.
            roktEventRepository.postEvent(
                eventType = EventTypeModel.SignalLoadStart,
                sessionId = sessionId,
                pageInstanceGuid = plugin.instanceGuid,
                token = plugin.token
            )
            // Routing is decided by the UI model of the plugin's outer layout. Overlay and
            // bottom-sheet layouts need a live current activity and are skipped without any
            // callback when the weak reference is empty.
            when (plugin.outerLayoutSchema.layout.toUiModel()) {
                is OverlayUiModel ->
                    applicationStateRepository.currentActivity.get()?.let { activity ->
                        OverlayActivity.startActivity(
                            activity = activity,
                            partnerData = partnerData,
                            pluginId = plugin.id,
                            executeId = executeId
                        )
                    }

                is BottomSheetUiModel ->
                    applicationStateRepository.currentActivity.get()?.let { activity ->
                        BottomSheetActivity.startActivity(
                            activity = activity,
                            partnerData = partnerData,
                            pluginId = plugin.id,
                            executeId = executeId
                        )
                    }

                else -> {
                    // An embedded plugin is matched by using its targetElementSelector as the
                    // placeholder key. A missing key, a cleared reference and a null placeholders
                    // map all lead to the run block.
                    placeholders?.get(plugin.targetElementSelector)?.get()?.let { widget ->
                        widget.addView(
                            useRokt = false,
                            viewName = partnerData.viewName,
                            pluginId = plugin.id,
                            executeId = executeId
                        )
                    } ?: run {
                        // Reported per unmatched plugin, so two plugins with unknown selectors
                        // produce two unloads and two diagnostics.
                        callback.onUnload(Rokt.UnloadReasons.UNKNOWN_PLACEHOLDER)
                        roktDiagnosticRepository.postDiagnostics(
                            errorType = DiagnosticErrorTypeModel.EXECUTE,
                            errorMessage = "No matching embedded placeholder",
                            sessionId = sessionId
                        )
                    }
                }
            }
        }
    }

    private fun updateEventStartTimestamp(executeId: String, startTimeStamp: Long) {
        applicationStateRepository.getExecuteStateBag(executeId)?.eventEndTimeStamp = System.currentTimeMillis()
    }

    /**
     * Silently does nothing when no state bag exists for executeId.
     */
    private fun updateEventEndTimestamp(executeId: String) {
        applicationStateRepository.getExecuteStateBag(executeId)?.eventEndTimeStamp = System.currentTimeMillis()
    }

    /**
     * Delegates entirely to the state repository. It does not touch RoktLegacy.
     */
    internal fun close() {
        applicationStateRepository.closeOverlays()
    }

    /**
     * Activity variant of init. The RoktLegacy.init call runs once for every fontsData value the
     * handler's flow emits, and the flow is collected on mainDispatcher. The activity is stored
     * only as a WeakReference, and execute refuses to run while that reference is empty.
     */
    internal fun init(
        roktTagId: String,
        appVersion: String,
        activity: Activity,
        fontPostScriptNames: Set<String> = setOf(),
        fontFilePathMap: Map<String, String> = mapOf()
    ) {
        initializeAppProvider(
            application = activity.application,
            partnerAppConfig = PartnerAppConfig(
                packageName = activity.application.packageName,
                appVersion = appVersion,
                roktTagId = roktTagId,
                frameworkType = getFrameworkTypeString(frameworkType)
            ),
            fontFilePathMap = fontFilePathMap
        )

        applicationScope.launch(mainDispatcher) {
            initRequestHandler.init(fontPostScriptNames, fontFilePathMap).collect { fontsData ->
                RoktLegacy.init(roktTagId, appVersion, activity, fontsData)
            }
        }

        applicationStateRepository.setCurrentActivity(WeakReference(activity))
    }

    /**
     * Application variant of init. It does not record a current activity, so execute unloads with
     * INIT_FAILED until applicationStateRepository holds one.
     */
    internal fun init(
        roktTagId: String,
        appVersion: String,
        application: Application,
        fontPostScriptNames: Set<String> = setOf(),
        fontFilePathMap: Map<String, String> = mapOf()
    ) {
        initializeAppProvider(
            application = application,
            partnerAppConfig = PartnerAppConfig(
                packageName = application.packageName,
                appVersion = appVersion,
                roktTagId = roktTagId,
                frameworkType = getFrameworkTypeString(frameworkType)
            ),
            fontFilePathMap = fontFilePathMap
        )

        applicationScope.launch(mainDispatcher) {
            initRequestHandler.init(fontPostScriptNames, fontFilePathMap).collect { fontsData ->
                RoktLegacy.init(roktTagId, appVersion, application, fontsData)
            }
        }
    }

    /**
     * The stored value feeds apiBaseUrl and testEnvironmentHeader, which are read only during
     * init, so call this first. RoktLegacy receives Test for both Test and TestDcui because the
     * legacy enum has no separate TestDcui.
     */
    internal fun setEnvironment(environment: Rokt.Environment) {
        this@RoktInternalImplementation.environment = environment

        val legacyEnvironment = when (environment) {
            Rokt.Environment.ProdDemo -> RoktLegacy.Environment.ProdDemo
            Rokt.Environment.Stage -> RoktLegacy.Environment.Stage
            Rokt.Environment.Test -> RoktLegacy.Environment.Test
            Rokt.Environment.TestDcui -> RoktLegacy.Environment.Test
            Rokt.Environment.Prod -> RoktLegacy.Environment.Prod
            is Rokt.Environment.Custom -> RoktLegacy.Environment.Custom(environment.url)
        }

        RoktLegacy.setEnvironment(legacyEnvironment)
    }

    /**
     * Main entry point for showing content. It first checks preconditions. It then creates a fresh
     * UUID executeId that keys a state bag holding the request's view name, attributes, callback,
     * placeholders and event callback. Null attributes are stored as an empty map. The work then
     * runs asynchronously on applicationScope with mainDispatcher.
     */
    internal fun execute(
        viewName: String,
        attributes: Map<String, String>?,
        callback: Rokt.RoktCallback,
        placeholders: Map<String, WeakReference<Widget>>? = null,
        eventCallback: Rokt.RoktEventCallback? = null,
        fontTypefaces: Map<String, WeakReference<Typeface>>? = null
    ) {
        // Both an uninitialised SDK and a missing current activity end here with a single
        // INIT_FAILED unload and no network request.
        if (!isSdkInitialised() || applicationStateRepository.currentActivity.get() == null) {
            callback.onUnload(Rokt.UnloadReasons.INIT_FAILED)
        } else {
            val executeId = UUID.randomUUID().toString()

            applicationStateRepository.addExecuteStateBag(executeId, viewName, attributes ?: mapOf(), callback, placeholders, eventCallback)

            // The upstream flow can fail. catch converts any upstream failure into a legacy
            // Result.Error call with no placeholders, so the failure reaches the partner callback
            // through the legacy adapter.
            applicationScope.launch(mainDispatcher) {
                roktLayoutRepository.getExperience(
                    jointPoint = viewName,
                    attributes = attributes,
                    colorMode = deviceConfigurationProvider.getColorMode()
                )
                    .catch { exception ->
                        legacyExecute(
                            viewName = viewName,
                            attributes = attributes,
                            callback = callback,
                            placeholders = null,
                            experienceResult = Result.Error(exception)
                        )
                    }
                    .onStart {
                        // Fires before the first request is made. Which path hides the indicator
                        // depends on the experience type returned.
                        callback.onShouldShowLoadingIndicator()
                    }.collect { experienceModel ->
                        updateEventEndTimestamp(executeId)
                        // Both timestamps come from the state bag after the end time has just been
                        // stamped. If the bag is gone, both are null and are passed on as null.
                        val eventStartTimestamp = applicationStateRepository.getExecuteStateBag(executeId)?.eventStartTimestamp
                        val eventEndTimeStamp = applicationStateRepository.getExecuteStateBag(executeId)?.eventEndTimeStamp
                        when (experienceModel) {
                            is ExperienceModel.PlacementExperienceModel ->
                                experienceModel.apply {
                                    val wrappedPlacementExperienceModel = WrappedPlacementExperienceModel(
                                        placementExperienceModel = experienceModel,
                                        eventStartTimestamp = eventStartTimestamp,
                                        eventEndTimestamp = eventEndTimeStamp,
                                        fontTypefaces = fontTypefaces
                                    )
                                    val widgets = transformWidgets(placeholders)
                                    // With no event callback the one-step legacy path is used.
                                    // Otherwise, for example when called through execute2Step, the
                                    // two-step path forwards FirstPositiveEngagement.
                                    if (eventCallback == null) {
                                        legacyExecute(
                                            viewName = viewName,
                                            attributes = attributes,
                                            callback = callback,
                                            placeholders = widgets,
                                            experienceResult = Result.Success(wrappedPlacementExperienceModel)
                                        )
                                    } else {
                                        legacyExecute2Step(
                                            viewName = viewName,
                                            attributes = attributes,
                                            callback = callback,
                                            placeholders = widgets,
                                            roktEventCallback = eventCallback,
                                            experienceResult = Result.Success(wrappedPlacementExperienceModel)
                                        )
                                    }
                                }

                            is ExperienceModel.LayoutExperienceModel ->
                                experienceModel.apply {
                                    // Only the layout branch hides the indicator here. In the
                                    // placement branch it is left to the legacy adapter's
                                    // onShouldHideLoadingIndicator.
                                    callback.onShouldHideLoadingIndicator()
                                    val sessionId = experienceModel.sessionId
                                    val pageInstanceGuid = experienceModel.placementContext.pageInstanceGuid
                                    val token = experienceModel.placementContext.token
                                    // Three signals are posted in order. Initialize and LoadStart
                                    // carry the start timestamp, and LoadComplete carries the end
                                    // timestamp stamped at collection.
                                    roktEventRepository.postEvent(
                                        eventType = EventTypeModel.SignalInitialize,
                                        sessionId = sessionId,
                                        pageInstanceGuid = pageInstanceGuid,
                                        eventTimestamp = eventStartTimestamp,
                                        token = token
                                    )
                                    roktEventRepository.postEvent(
                                        eventType = EventTypeModel.SignalLoadStart,
                                        sessionId = sessionId,
                                        pageInstanceGuid = pageInstanceGuid,
                                        eventTimestamp = eventStartTimestamp,
                                        token = token
                                    )
                                    roktEventRepository.postEvent(
                                        eventType = EventTypeModel.SignalLoadComplete,
                                        sessionId = sessionId,
                                        pageInstanceGuid = pageInstanceGuid,
                                        eventTimestamp = eventEndTimeStamp,
                                        token = token
                                    )

                                    val partnerData = PartnerDataInfo(
                                        partnerExecuteId = executeId,
                                        viewName = viewName,
                                        attributes = attributes
                                    )
                                    // Partner typefaces are stored before plugins render so the
                                    // activities and widgets they start can resolve partner fonts.
                                    fontTypefaces?.let {
                                        appProvider.fontFamilyStore.setPartnerTypefaceMap(it)
                                    }
                                    // Any exception thrown while routing plugins falls back to the
                                    // legacy path with Result.Error, the same handling the flow's
                                    // catch gives to fetch failures.
                                    try {
                                        handlePlugins(
                                            plugins = experienceModel.plugins,
                                            sessionId = sessionId,
                                            partnerData = partnerData,
                                            executeId = executeId,
                                            placeholders = placeholders,
                                            callback = callback
                                        )
                                    } catch (exception: Exception) {
                                        legacyExecute(
                                            viewName = viewName,
                                            attributes = attributes,
                                            callback = callback,
                                            placeholders = null,
                                            experienceResult = Result.Error(exception)
                                        )
                                    }
                                }
                        }
                    }
            }
        }
    }

    @JvmOverloads
    fun execute2Step(viewName: String, attributes: Map<String, String>? = null, callback: Rokt.RoktCallback, placeholders: Map<String, WeakReference<Widget>>? = null, roktEventCallback: Rokt.RoktEventCallback, fontTypefaces: Map<String, WeakReference<Typeface>>? = null) =
        execute(viewName, attributes, callback, placeholders, roktEventCallback, fontTypefaces)

    /**
     * Built lazily on first access from appProvider.context, so touching it before init throws.
     * Once created it is kept even if init later replaces appProvider. The registry adds SVG
     * decoding and a fetcher for Uri data, alongside the loader's existing components.
     */
    internal val imageLoader: ImageLoader by lazy {
        ImageLoaders
            .create(context = appProvider.context)
            .newBuilder()
            .components(
                ComponentRegistry.Builder().apply {
                    add(factory = SvgDecoder.Factory())
                    add(factory = DataUriFetcher.Factory(), type = Uri::class.java)
                }.build(),
            )
            .build()
    }
}
