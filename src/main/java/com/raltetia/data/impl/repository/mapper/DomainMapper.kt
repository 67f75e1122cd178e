package com.raltetia.data.impl.repository.mapper

import com.raltetia.core.model.diagnostic.DiagnosticRequestModel
import com.raltetia.core.model.diagnostic.SeverityModel
import com.raltetia.core.model.event.EventRequestModel
import com.raltetia.core.model.event.EventTypeModel
import com.raltetia.core.model.init.FontItemModel
import com.raltetia.core.model.init.FontItemStyleModel
import com.raltetia.core.model.init.InitResponseModel
import com.raltetia.core.model.layout.BottomSheetModel
import com.raltetia.core.model.layout.CarouselModel
import com.raltetia.core.model.layout.ColumnModel
import com.raltetia.core.model.layout.ExperienceModel
import com.raltetia.core.model.layout.GroupedModel
import com.raltetia.core.model.layout.LayoutModel
import com.raltetia.core.model.layout.LayoutVariantContainerModel
import com.raltetia.core.model.layout.OneByOneModel
import com.raltetia.core.model.layout.OverlayModel
import com.raltetia.core.model.layout.RootModel
import com.raltetia.core.model.layout.RowModel
import com.raltetia.core.model.layout.WhenModel
import com.raltetia.core.model.placement.Action
import com.raltetia.core.model.placement.Creative
import com.raltetia.core.model.placement.CreativeImage
import com.raltetia.core.model.placement.CreativeLayout
import com.raltetia.core.model.placement.CreativeLink
import com.raltetia.core.model.placement.LayoutVariantModel
import com.raltetia.core.model.placement.Offer
import com.raltetia.core.model.placement.OfferLayout
import com.raltetia.core.model.placement.Placement
import com.raltetia.core.model.placement.PlacementContext
import com.raltetia.core.model.placement.PlacementLayoutCode
import com.raltetia.core.model.placement.ResponseOption
import com.raltetia.core.model.placement.SignalType
import com.raltetia.core.model.placement.Slot
import com.raltetia.core.model.placement.SlotLayout
import com.raltetia.core.model.plugin.PluginModel
import com.raltetia.data.api.RoktDataBinding
import com.raltetia.network.api.NetworkFontItem
import com.raltetia.network.api.NetworkFontItemStyle
import com.raltetia.network.api.NetworkInitResponse
import com.raltetia.network.model.NetworkAction
import com.raltetia.network.model.NetworkCreative
import com.raltetia.network.model.NetworkCreativeImage
import com.raltetia.network.model.NetworkCreativeLayout
import com.raltetia.network.model.NetworkCreativeLink
import com.raltetia.network.model.NetworkExperienceResponse
import com.raltetia.network.model.NetworkLayoutRootSchema
import com.raltetia.network.model.NetworkLayoutVariant
import com.raltetia.network.model.NetworkOffer
import com.raltetia.network.model.NetworkOfferLayout
import com.raltetia.network.model.NetworkPlacement
import com.raltetia.network.model.NetworkPlacementContext
import com.raltetia.network.model.NetworkPlacementLayoutCode
import com.raltetia.network.model.NetworkPlugin
import com.raltetia.network.model.NetworkResponseOption
import com.raltetia.network.model.NetworkSignalType
import com.raltetia.network.model.NetworkSlot
import com.raltetia.network.model.NetworkSlotLayout
import com.raltetia.network.model.diagnostic.NetworkDiagnosticRequest
import com.raltetia.network.model.diagnostic.NetworkSeverity
import com.raltetia.network.model.event.NetworkEventNameValue
import com.raltetia.network.model.event.NetworkEventRequest
import com.raltetia.network.model.event.NetworkEventType
import com.raltetia.network.model.event.NetworkObjectData

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The only state is the injected data binding, so one instance can be shared. Mapping mutates the
 * produced models, never the mapper itself.
 */
@Singleton
internal class DomainMapper @Inject constructor(
    private val dataBinding: RoktDataBinding
) {

    fun getInitModel(initResponse: NetworkInitResponse): InitResponseModel = InitResponseModel(
        defaultLaunchDelayMilliseconds = initResponse.defaultLaunchDelayMilliseconds,
        clientTimeoutMilliseconds = initResponse.clientTimeoutMilliseconds,
        showActivityIndicatorAfterThreshold = initResponse.clientTimeoutMilliseconds,
        fonts = initResponse.fonts?.map { it.mapFontItem() }
    )

    /**
     * Yields null when the response has no plugins, so a response with only placements maps to
     * null here.
     */
    fun getLayoutModel(experienceResponse: NetworkExperienceResponse): ExperienceModel? = mapLayoutExperience(experienceResponse)

    /**
     * Yields null when the response has no placements, so a response with only plugins maps to
     * null here.
     */
    fun getPlacementsModel(experienceResponse: NetworkExperienceResponse): ExperienceModel? = mapPlacementsExperience(experienceResponse)

    fun getNetworkEventRequest(eventRequestModel: EventRequestModel): NetworkEventRequest =
        eventRequestModel.toNetworkEventRequest()

    fun getNetworkDiagnosticRequest(diagnosticRequestModel: DiagnosticRequestModel): NetworkDiagnosticRequest =
        diagnosticRequestModel.toNetworkDiagnosticRequest()

    private fun mapPlacementsExperience(
        response: NetworkExperienceResponse
    ): ExperienceModel? {
        // Returns null only when the placements list is absent. An empty list still produces a
        // model with no placements.
        val placementList = response.placements ?: return null
        return ExperienceModel.PlacementExperienceModel(
            sessionId = response.sessionId,
            token = response.token,
            placementContext = response.placementContext.mapPlacementContext(),
            placements = placementList.map { it.mapPlacement() }
        )
    }

    private fun mapLayoutExperience(
        response: NetworkExperienceResponse
    ): ExperienceModel? {
        // Returns null only when the plugins list is absent. An empty list still produces a layout
        // experience with no plugins.
        val pluginList = response.plugins ?: return null
        return ExperienceModel.LayoutExperienceModel(
            sessionId = response.sessionId,
            token = response.token,
            placementContext = response.placementContext.mapPlacementContext(),
            plugins = pluginList
                .map { pluginWrapper -> pluginWrapper.plugin.mapPlugin().attachSlotLayouts() }
        )
    }

    /**
     * Mutates the container's children in place and returns the same plugin. Run it once per
     * freshly mapped plugin, because a second call would append every slot's variant again. When
     * the outer layout has no container, the plugin is returned unchanged and no variant is
     * attached anywhere.
     */
    private fun PluginModel.attachSlotLayouts(): PluginModel {
        val container = outerLayoutSchema.layout.findLayoutVariantContainer() ?: return this
        // Slots without a layout variant are skipped, and the rest are appended in slot order. For
        // example, with three slots where the middle one has no variant, the container gains two
        // children: the first slot's and the third slot's.
        container.children.addAll(slots.mapNotNull { it.layoutVariant?.layoutVariantSchema })
        return this
    }

    // Finds the first container in the outer layout that receives the slots' layout variants.
    private fun LayoutModel.findLayoutVariantContainer(): LayoutVariantContainerModel? = when (this) {
        is BottomSheetModel -> children.findFirstVariantContainer()
        is ColumnModel -> children.findFirstVariantContainer()
        is RowModel -> children.findFirstVariantContainer()
        is OverlayModel -> children.findFirstVariantContainer()
        is OneByOneModel -> this
        is CarouselModel -> this
        is GroupedModel -> this
        is WhenModel -> children.findFirstVariantContainer()
        else -> null
    } as? LayoutVariantContainerModel

    /**
     * The search is depth-first in child order and stops at the first subtree that yields a
     * container. An empty child list gives null. Only the first container receives variants, so
     * any later ones in the tree stay untouched.
     */
    private fun List<LayoutModel>.findFirstVariantContainer(): LayoutVariantContainerModel? = firstNotNullOfOrNull { it.findLayoutVariantContainer() }

    private fun NetworkPlacement.mapPlacement(): Placement = Placement(
        id = id,
        instanceGuid = instanceGuid,
        token = token,
        placementLayoutCode = placementLayoutCode?.mapPlacementLayoutCode(),
        offerLayoutCode = offerLayoutCode,
        targetElementSelector = targetElementSelector,
        placementConfigurables = placementConfigurables,
        slots = slots.map { it.mapSlot() }
    )

    private fun NetworkSlot.mapSlot(): Slot = Slot(
        instanceGuid = instanceGuid,
        token = token,
        offer = offer?.mapOffer()
    )

    private fun NetworkOffer.mapOffer(): Offer = Offer(
        campaignId = campaignId,
        creative = creative.mapCreative()
    )

    private fun NetworkCreative.mapCreative(): Creative = Creative(
        referralCreativeId = referralCreativeId,
        instanceGuid = instanceGuid,
        token = token,
        responseOptions = responseOptions.map { it.mapResponseOption() },
        copy = copy
    )

    private fun NetworkResponseOption.mapResponseOption(): ResponseOption = ResponseOption(
        id = id,
        action = action?.mapAction(),
        instanceGuid = instanceGuid,
        token = token,
        signalType = signalType.mapSignalType(),
        shortLabel = shortLabel,
        longLabel = longLabel,
        shortSuccessLabel = shortSuccessLabel ?: "",
        isPositive = isPositive,
        url = url,
        ignoreBranch = ignoreBranch,
    )

    /**
     * Each enum mapping below is an exhaustive when with no else branch. Adding a constant on
     * either side fails compilation until the mapping is extended.
     */
    private fun NetworkAction.mapAction(): Action = when (this) {
        NetworkAction.Url -> Action.Url
        NetworkAction.CaptureOnly -> Action.CaptureOnly
    }

    private fun NetworkPlacementLayoutCode.mapPlacementLayoutCode(): PlacementLayoutCode = when (this) {
        NetworkPlacementLayoutCode.LightBoxLayout -> PlacementLayoutCode.LightBoxLayout
        NetworkPlacementLayoutCode.EmbeddedLayout -> PlacementLayoutCode.EmbeddedLayout
        NetworkPlacementLayoutCode.OverlayLayout -> PlacementLayoutCode.OverlayLayout
        NetworkPlacementLayoutCode.BottomSheetLayout -> PlacementLayoutCode.BottomSheetLayout
    }

    private fun NetworkSignalType.mapSignalType(): SignalType = when (this) {
        NetworkSignalType.SignalResponse -> SignalType.SignalResponse
        NetworkSignalType.SignalGatedResponse -> SignalType.SignalGatedResponse
    }

    private fun NetworkPlacementContext.mapPlacementContext(): PlacementContext = PlacementContext(
        roktTagId = roktTagId,
        pageInstanceGuid = pageInstanceGuid,
        token = token
    )

    private fun NetworkFontItem.mapFontItem(): FontItemModel = FontItemModel(
        fontName = fontName,
        fontUrl = fontUrl,
        fontStyle = fontStyle?.mapFontItemStyle() ?: FontItemStyleModel.Normal,
        fontWeight = fontWeight,
        fontPostScriptName = fontPostScriptName
    )

    private fun NetworkFontItemStyle.mapFontItemStyle(): FontItemStyleModel = when (this) {
        NetworkFontItemStyle.Normal -> FontItemStyleModel.Normal
        NetworkFontItemStyle.Italic -> FontItemStyleModel.Italic
        NetworkFontItemStyle.Bold -> FontItemStyleModel.Bold
    }

    private fun NetworkPlugin.mapPlugin(): PluginModel = PluginModel(
        id = id,
        targetElementSelector = targetElementSelector,
        instanceGuid = config.instanceGuid,
        token = config.token,
        outerLayoutSchema = config.outerLayoutSchema.mapRootModel(),
        slots = config.slots.map { slot -> slot.mapSlotLayout(config.outerLayoutSchema.breakpoints) }
    )

    private fun NetworkLayoutRootSchema.mapRootModel(): RootModel {
        // The outer layout is mapped with no offer, so it cannot bind offer data. Offer-bound
        // content comes only from the slot variants.
        val layout = layout.toModel(
            responsiveBreakpoints = breakpoints,
            offer = null,
            dataBinding = dataBinding
        )
        return RootModel(layout = layout)
    }

    private fun NetworkSlotLayout.mapSlotLayout(breakpoints: Map<String, Int>): SlotLayout {
        // The offer is mapped first so that the same OfferLayout instance is stored on the slot
        // and used to bind its layout variant.
        val offerModel = offer?.mapOfferLayout()
        return SlotLayout(
            instanceGuid = instanceGuid,
            token = token,
            offer = offerModel,
            layoutVariant = layoutVariant?.mapLayoutVariant(breakpoints, offerModel)
        )
    }

    private fun NetworkOfferLayout.mapOfferLayout(): OfferLayout = OfferLayout(
        campaignId = campaignId,
        creative = creative.mapCreativeLayout()
    )

    private fun NetworkCreativeLayout.mapCreativeLayout(): CreativeLayout = CreativeLayout(
        referralCreativeId = referralCreativeId,
        instanceGuid = instanceGuid,
        token = token,
        responseOptions = responseOptions.mapValues { it.value.mapResponseOption() },
        copy = copy,
        images = images.mapValues { it.value.mapCreativeImage() },
        links = links.mapValues { it.value.mapCreativeLink() },
    )

    private fun NetworkCreativeImage.mapCreativeImage(): CreativeImage = CreativeImage(
        light = light,
        dark = dark,
        alt = alt,
        title = title,
    )

    private fun NetworkCreativeLink.mapCreativeLink(): CreativeLink = CreativeLink(
        url = url,
        title = title,
    )

    private fun NetworkLayoutVariant.mapLayoutVariant(breakpoints: Map<String, Int>, offerModel: OfferLayout?): LayoutVariantModel = LayoutVariantModel(
        layoutVariantId = layoutVariantId,
        moduleName = moduleName,
        layoutVariantSchema = layoutVariantSchema.toModel(
            responsiveBreakpoints = breakpoints,
            offer = offerModel,
            dataBinding = dataBinding
        )
    )

    private fun EventRequestModel.toNetworkEventRequest(): NetworkEventRequest = NetworkEventRequest(
        sessionId = sessionId,
        eventType = eventType.mapNetworkEventType(),
        token = token,
        parentGuid = parentGuid,
        pageInstanceGuid = pageInstanceGuid,
        instanceGuid = instanceGuid,
        data = objectDataModel?.let {
            NetworkObjectData(
                durationMs = it.durationMs,
                isSupported = it.isSupported,
                trigger = it.trigger,
                browserType = it.browserType
            )
        },
        attributes = attributes.map { NetworkEventNameValue(name = it.name, value = it.value) },
        metadata = metadata.map { NetworkEventNameValue(name = it.name, value = it.value) }
    )

    /**
     * The mapping is one-to-one by name. A new EventTypeModel constant needs a matching
     * NetworkEventType before this compiles.
     */
    private fun EventTypeModel.mapNetworkEventType(): NetworkEventType = when (this) {
        EventTypeModel.SignalImpression -> NetworkEventType.SignalImpression
        EventTypeModel.SignalViewed -> NetworkEventType.SignalViewed
        EventTypeModel.SignalInitialize -> NetworkEventType.SignalInitialize
        EventTypeModel.SignalLoadStart -> NetworkEventType.SignalLoadStart
        EventTypeModel.SignalLoadComplete -> NetworkEventType.SignalLoadComplete
        EventTypeModel.SignalGatedResponse -> NetworkEventType.SignalGatedResponse
        EventTypeModel.SignalResponse -> NetworkEventType.SignalResponse
        EventTypeModel.SignalDismissal -> NetworkEventType.SignalDismissal
        EventTypeModel.SignalActivation -> NetworkEventType.SignalActivation
        EventTypeModel.CaptureAttributes -> NetworkEventType.CaptureAttributes
        EventTypeModel.SignalTimeOnSite -> NetworkEventType.SignalTimeOnSite
    }

    private fun DiagnosticRequestModel.toNetworkDiagnosticRequest(): NetworkDiagnosticRequest = NetworkDiagnosticRequest(
        code = code,
        stackTrace = stackTrace,
        severity = severity.mapNetworkSeverity(),
        additionalInformation = additionalInformation
    )

    private fun SeverityModel.mapNetworkSeverity(): NetworkSeverity = when (this) {
        SeverityModel.INFO -> NetworkSeverity.INFO
        SeverityModel.WARNING -> NetworkSeverity.WARNING
        SeverityModel.ERROR -> NetworkSeverity.ERROR
    }
}
