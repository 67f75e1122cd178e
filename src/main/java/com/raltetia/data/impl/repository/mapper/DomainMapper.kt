/*
 * Converts network responses into core domain models, and outgoing event and diagnostic models
 * into network requests. The public getters of DomainMapper hand off to private extension mappers,
 * which build the result bottom-up from leaf objects such as enums, options and images. For layout
 * experiences, each plugin's outer layout is mapped first. Each slot's layout variant is then
 * appended into the first variant container found in that mapped tree. Layout schemas go through
 * toModel with the injected data binding, the outer schema's breakpoints and, for slot variants,
 * the slot's mapped offer. transformContainerModel, with getBreakpoint and
 * toContainerGapStateModel, regroups per-index styling state lists into one container model.
 */
package com.raltetia.data.impl.repository.mapper

import com.raltetia.core.model.diagnostic.DiagnosticRequestModel
import com.raltetia.core.model.diagnostic.SeverityModel
import com.raltetia.core.model.event.EventRequestModel
import com.raltetia.core.model.event.EventTypeModel
import com.raltetia.core.model.init.FontItemModel
import com.raltetia.core.model.init.FontItemStyleModel
import com.raltetia.core.model.init.InitResponseModel
import com.raltetia.core.model.layout.BasicStateBlockModel
import com.raltetia.core.model.layout.BottomSheetModel
import com.raltetia.core.model.layout.BreakPointModel
import com.raltetia.core.model.layout.CarouselModel
import com.raltetia.core.model.layout.ColumnModel
import com.raltetia.core.model.layout.ExperienceModel
import com.raltetia.core.model.layout.GroupedModel
import com.raltetia.core.model.layout.LayoutContainerModel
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
import com.raltetia.network.model.BackgroundStylingProperties
import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.BorderStylingProperties
import com.raltetia.network.model.ContainerStylingProperties
import com.raltetia.network.model.DimensionStylingProperties
import com.raltetia.network.model.FlexChildStylingProperties
import com.raltetia.network.model.FlexPosition
import com.raltetia.network.model.NetworkAction
import com.raltetia.network.model.NetworkCreative
import com.raltetia.network.model.NetworkCreativeImage
import com.raltetia.network.model.NetworkCreativeLayout
import com.raltetia.network.model.NetworkCreativeLink
import com.raltetia.network.model.NetworkExperienceResponse
import com.raltetia.network.model.NetworkGeneralProperties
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
import com.raltetia.network.model.Overflow
import com.raltetia.network.model.Shadow
import com.raltetia.network.model.SpacingStylingProperties
import com.raltetia.network.model.diagnostic.NetworkDiagnosticRequest
import com.raltetia.network.model.diagnostic.NetworkSeverity
import com.raltetia.network.model.event.NetworkEventNameValue
import com.raltetia.network.model.event.NetworkEventRequest
import com.raltetia.network.model.event.NetworkEventType
import com.raltetia.network.model.event.NetworkObjectData

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton holding only the injected data binding, which every layout schema conversion receives.
 * The mapper keeps no other state, so calls do not depend on each other.
 */
@Singleton
internal class DomainMapper @Inject constructor(
    private val dataBinding: RoktDataBinding
) {

    /**
     * Copies the timing and font settings as they are. A missing font list stays null rather than
     * becoming an empty list.
     */
    fun getInitModel(initResponse: NetworkInitResponse): InitResponseModel = InitResponseModel(
        defaultLaunchDelayMilliseconds = initResponse.defaultLaunchDelayMilliseconds,
        clientTimeoutMilliseconds = initResponse.clientTimeoutMilliseconds,
        showActivityIndicatorAfterThreshold = initResponse.clientTimeoutMilliseconds,
        fonts = initResponse.fonts?.map { it.mapFontItem() }
    )

    /**
     * Returns null when the response has no plugins, so a placements-only response yields no
     * layout model.
     */
    fun getLayoutModel(experienceResponse: NetworkExperienceResponse): ExperienceModel? = mapLayoutExperience(experienceResponse)

    /**
     * Returns null when the response has no placements. The same response can be passed to both
     * getters; which one returns a model depends only on which list is present.
     */
    fun getPlacementsModel(experienceResponse: NetworkExperienceResponse): ExperienceModel? = mapPlacementsExperience(experienceResponse)

    /**
     * Direction is domain to network, the reverse of the getters above.
     */
    fun getNetworkEventRequest(eventRequestModel: EventRequestModel): NetworkEventRequest =
        eventRequestModel.toNetworkEventRequest()

    fun getNetworkDiagnosticRequest(diagnosticRequestModel: DiagnosticRequestModel): NetworkDiagnosticRequest =
        diagnosticRequestModel.toNetworkDiagnosticRequest()

    /**
     * Builds the placement flavour of ExperienceModel. Session id, token and placement context are
     * shared with the layout flavour.
     */
    private fun mapPlacementsExperience(
        response: NetworkExperienceResponse
    ): ExperienceModel? {
        // Only a null list stops the mapping. An empty list still produces a model with no
        // placements.
        val placementList = response.placements ?: return null
        return ExperienceModel.PlacementExperienceModel(
            sessionId = response.sessionId,
            token = response.token,
            placementContext = response.placementContext.mapPlacementContext(),
            placements = placementList.map { it.mapPlacement() }
        )
    }

    /**
     * Builds the layout flavour of ExperienceModel from the plugins list.
     */
    private fun mapLayoutExperience(
        response: NetworkExperienceResponse
    ): ExperienceModel? {
        // A null plugins list means this response is not a layout experience. An empty list yields
        // a model with no plugins.
        val pluginList = response.plugins ?: return null
        // Each plugin is mapped and then given its slot layouts. This order is required because
        // the target container exists only in the already mapped outer layout.
        return ExperienceModel.LayoutExperienceModel(
            sessionId = response.sessionId,
            token = response.token,
            placementContext = response.placementContext.mapPlacementContext(),
            plugins = pluginList
                .map { pluginWrapper -> pluginWrapper.plugin.mapPlugin().attachSlotLayouts() }
        )
    }

    /**
     * Mutates the mapped outer layout in place and returns the same PluginModel. Variants are
     * appended after any children the container already holds, in slot order. Slots without a
     * variant are skipped, so three slots with the middle one lacking a variant add two children.
     * When no container is found, the plugin is returned untouched and its slot variants are not
     * placed anywhere.
     */
    private fun PluginModel.attachSlotLayouts(): PluginModel {
        val container = outerLayoutSchema.layout.findLayoutVariantContainer() ?: return this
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
     * Searches depth-first in list order and stops at the first hit. For Column[Row[Text],
     * Carousel], Row is searched first; Text falls to the else branch and gives null, so the
     * Carousel is returned.
     */
    private fun List<LayoutModel>.findFirstVariantContainer(): LayoutVariantContainerModel? = firstNotNullOfOrNull { it.findLayoutVariantContainer() }

    /**
     * A missing placement layout code stays null, while every slot is mapped.
     */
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

    /**
     * A slot without an offer keeps a null offer.
     */
    private fun NetworkSlot.mapSlot(): Slot = Slot(
        instanceGuid = instanceGuid,
        token = token,
        offer = offer?.mapOffer()
    )

    /**
     * The creative is required here and is always mapped.
     */
    private fun NetworkOffer.mapOffer(): Offer = Offer(
        campaignId = campaignId,
        creative = creative.mapCreative()
    )

    /**
     * Response options keep their list order.
     */
    private fun NetworkCreative.mapCreative(): Creative = Creative(
        referralCreativeId = referralCreativeId,
        instanceGuid = instanceGuid,
        token = token,
        responseOptions = responseOptions.map { it.mapResponseOption() },
        copy = copy
    )

    /**
     * A missing short success label becomes an empty string. Every other field keeps its
     * nullability, and the action is mapped only when present.
     */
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
     * The when has no else branch, so a new NetworkAction value must be mapped here before the
     * code compiles. The same holds for the enum mappers below.
     */
    private fun NetworkAction.mapAction(): Action = when (this) {
        NetworkAction.Url -> Action.Url
        NetworkAction.CaptureOnly -> Action.CaptureOnly
    }

    /**
     * Maps each layout code one to one by name.
     */
    private fun NetworkPlacementLayoutCode.mapPlacementLayoutCode(): PlacementLayoutCode = when (this) {
        NetworkPlacementLayoutCode.LightBoxLayout -> PlacementLayoutCode.LightBoxLayout
        NetworkPlacementLayoutCode.EmbeddedLayout -> PlacementLayoutCode.EmbeddedLayout
        NetworkPlacementLayoutCode.OverlayLayout -> PlacementLayoutCode.OverlayLayout
        NetworkPlacementLayoutCode.BottomSheetLayout -> PlacementLayoutCode.BottomSheetLayout
    }

    /**
     * Maps each signal type one to one by name.
     */
    private fun NetworkSignalType.mapSignalType(): SignalType = when (this) {
        NetworkSignalType.SignalResponse -> SignalType.SignalResponse
        NetworkSignalType.SignalGatedResponse -> SignalType.SignalGatedResponse
    }

    /**
     * Used by both experience flavours, so the two share one context shape.
     */
    private fun NetworkPlacementContext.mapPlacementContext(): PlacementContext = PlacementContext(
        roktTagId = roktTagId,
        pageInstanceGuid = pageInstanceGuid,
        token = token
    )

    /**
     * A missing font style defaults to Normal instead of staying null.
     */
    private fun NetworkFontItem.mapFontItem(): FontItemModel = FontItemModel(
        fontName = fontName,
        fontUrl = fontUrl,
        fontStyle = fontStyle?.mapFontItemStyle() ?: FontItemStyleModel.Normal,
        fontWeight = fontWeight,
        fontPostScriptName = fontPostScriptName
    )

    /**
     * Maps each font style one to one by name.
     */
    private fun NetworkFontItemStyle.mapFontItemStyle(): FontItemStyleModel = when (this) {
        NetworkFontItemStyle.Normal -> FontItemStyleModel.Normal
        NetworkFontItemStyle.Italic -> FontItemStyleModel.Italic
        NetworkFontItemStyle.Bold -> FontItemStyleModel.Bold
    }

    /**
     * The guid and token come from the plugin's config, not from the plugin itself. Every slot is
     * mapped with the outer schema's breakpoints, so slot variants use the same breakpoint table
     * as the outer layout.
     */
    private fun NetworkPlugin.mapPlugin(): PluginModel = PluginModel(
        id = id,
        targetElementSelector = targetElementSelector,
        instanceGuid = config.instanceGuid,
        token = config.token,
        outerLayoutSchema = config.outerLayoutSchema.mapRootModel(),
        slots = config.slots.map { slot -> slot.mapSlotLayout(config.outerLayoutSchema.breakpoints) }
    )

    /**
     * The outer layout is converted with no offer, since it belongs to the plugin rather than to a
     * single slot.
     */
    private fun NetworkLayoutRootSchema.mapRootModel(): RootModel {
        // This local shadows the receiver's layout property. The right-hand side still reads the
        // receiver's schema.
        val layout = layout.toModel(
            responsiveBreakpoints = breakpoints,
            offer = null,
            dataBinding = dataBinding
        )
        // Wraps the converted tree, which attachSlotLayouts later searches and extends.
        return RootModel(layout = layout)
    }

    /**
     * The offer is mapped once, first, so the same OfferLayout instance is stored on the slot and
     * passed into its variant conversion.
     */
    private fun NetworkSlotLayout.mapSlotLayout(breakpoints: Map<String, Int>): SlotLayout {
        val offerModel = offer?.mapOfferLayout()
        // A slot without a layout variant keeps a null variant, which attachSlotLayouts skips.
        return SlotLayout(
            instanceGuid = instanceGuid,
            token = token,
            offer = offerModel,
            layoutVariant = layoutVariant?.mapLayoutVariant(breakpoints, offerModel)
        )
    }

    /**
     * The creative is required and always mapped.
     */
    private fun NetworkOfferLayout.mapOfferLayout(): OfferLayout = OfferLayout(
        campaignId = campaignId,
        creative = creative.mapCreativeLayout()
    )

    /**
     * Response options, images and links are maps. mapValues keeps their keys and converts only
     * the values.
     */
    private fun NetworkCreativeLayout.mapCreativeLayout(): CreativeLayout = CreativeLayout(
        referralCreativeId = referralCreativeId,
        instanceGuid = instanceGuid,
        token = token,
        responseOptions = responseOptions.mapValues { it.value.mapResponseOption() },
        copy = copy,
        images = images.mapValues { it.value.mapCreativeImage() },
        links = links.mapValues { it.value.mapCreativeLink() },
    )

    /**
     * Copies the light and dark sources and the text fields unchanged.
     */
    private fun NetworkCreativeImage.mapCreativeImage(): CreativeImage = CreativeImage(
        light = light,
        dark = dark,
        alt = alt,
        title = title,
    )

    /**
     * Copies url and title unchanged.
     */
    private fun NetworkCreativeLink.mapCreativeLink(): CreativeLink = CreativeLink(
        url = url,
        title = title,
    )

    /**
     * The variant schema receives the slot's offer, unlike the outer layout, which receives null.
     */
    private fun NetworkLayoutVariant.mapLayoutVariant(breakpoints: Map<String, Int>, offerModel: OfferLayout?): LayoutVariantModel = LayoutVariantModel(
        layoutVariantId = layoutVariantId,
        moduleName = moduleName,
        layoutVariantSchema = layoutVariantSchema.toModel(
            responsiveBreakpoints = breakpoints,
            offer = offerModel,
            dataBinding = dataBinding
        )
    )

    /**
     * Object data is sent only when the model has one; otherwise data is null. Attributes and
     * metadata both become name/value pairs in their original order.
     */
    private fun EventRequestModel.toNetworkEventRequest(): NetworkEventRequest = NetworkEventRequest(
        sessionId = sessionId,
        eventType = eventType.mapNetworkEventType(),
        token = token,
        parentGuid = parentGuid,
        pageInstanceGuid = pageInstanceGuid,
        instanceGuid = instanceGuid,
        data = objectDataModel?.let {
            // Copies duration, support flag, trigger and browser type field by field.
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
     * Maps each event type one to one by name. The when has no else branch, so a new event type
     * must be added here.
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

    /**
     * Copies code, stack trace and extra information as they are; only severity is converted.
     */
    private fun DiagnosticRequestModel.toNetworkDiagnosticRequest(): NetworkDiagnosticRequest = NetworkDiagnosticRequest(
        code = code,
        stackTrace = stackTrace,
        severity = severity.mapNetworkSeverity(),
        additionalInformation = additionalInformation
    )

    /**
     * Maps each severity one to one by name.
     */
    private fun SeverityModel.mapNetworkSeverity(): NetworkSeverity = when (this) {
        SeverityModel.INFO -> NetworkSeverity.INFO
        SeverityModel.WARNING -> NetworkSeverity.WARNING
        SeverityModel.ERROR -> NetworkSeverity.ERROR
    }
}

/**
 * Regroups per-index lists of per-property state blocks into per-property lists of per-index state
 * blocks. Exactly childrenProperties entries are built: entry i reads element i of each input
 * list. getOrNull turns a missing list or a short list into nulls. For example, with
 * childrenProperties 2 and one container block, index 1 gets all-null justify, align, overflow,
 * shadow and gap values. A count of 0 yields empty state lists, but the children are still sorted.
 */
@Suppress("LongMethod")
internal fun transformContainerModel(
    breakpoints: Map<String, Int>? = null,
    children: List<LayoutModel> = emptyList(),
    childrenProperties: Int,
    containerPropertiesStates: List<BasicStateStylingBlock<ContainerStylingProperties>>?,
    backgroundPropertiesStates: List<BasicStateStylingBlock<BackgroundStylingProperties?>>?,
    borderPropertiesStates: List<BasicStateStylingBlock<BorderStylingProperties>>? = null,
    dimensionPropertiesStates: List<BasicStateStylingBlock<DimensionStylingProperties?>>? = null,
    flexChildPropertiesStates: List<BasicStateStylingBlock<FlexChildStylingProperties>>? = null,
    spacingPropertiesStates: List<BasicStateStylingBlock<SpacingStylingProperties?>>? = null,
    themeOverrideProperties: DimensionStylingProperties? = null,

    ): LayoutContainerModel {

    // Accumulators filled in lockstep, one entry per index, so equal positions across lists
    // describe the same index.
    val containerJustifyContentState = mutableListOf<BasicStateStylingBlock<FlexPosition?>>()
    val containerAlignItemsState = mutableListOf<BasicStateStylingBlock<FlexPosition?>>()

    // Unlike the container fields, the border block is taken whole for each state rather than
    // field by field.
    val borderPropertiesState = mutableListOf<BasicStateStylingBlock<BorderStylingProperties?>>()
    val containerOverFlowState = mutableListOf<BasicStateStylingBlock<Overflow?>>()
    val containerShadowState = mutableListOf<BasicStateStylingBlock<Shadow?>>()
    val containerShadowGapState = mutableListOf<BasicStateStylingBlock<Float?>>()

    // Bundles dimension, spacing, flex-child and background values per state for each index.
    val generalPropertiesModels = mutableListOf<BasicStateStylingBlock<NetworkGeneralProperties?>>()

    // The index it drives every getOrNull below. The index ranges from 0 to childrenProperties
    // minus one, regardless of the input lists' sizes.
    repeat(childrenProperties) {
        // Takes justifyContent from each of the five states of the container block at this index.
        containerJustifyContentState.add(
            BasicStateStylingBlock(
                containerPropertiesStates?.getOrNull(it)?.default?.justifyContent,
                containerPropertiesStates?.getOrNull(it)?.pressed?.justifyContent,
                containerPropertiesStates?.getOrNull(it)?.hovered?.justifyContent,
                containerPropertiesStates?.getOrNull(it)?.focussed?.justifyContent,
                containerPropertiesStates?.getOrNull(it)?.disabled?.justifyContent,
            ),
        )

        // Takes alignItems from each of the five states of the container block at this index.
        containerAlignItemsState.add(
            BasicStateStylingBlock(
                containerPropertiesStates?.getOrNull(it)?.default?.alignItems,
                containerPropertiesStates?.getOrNull(it)?.pressed?.alignItems,
                containerPropertiesStates?.getOrNull(it)?.hovered?.alignItems,
                containerPropertiesStates?.getOrNull(it)?.focussed?.alignItems,
                containerPropertiesStates?.getOrNull(it)?.disabled?.alignItems,
            ),
        )

        // Copies the five border states of this index, or nulls when there is no border block.
        borderPropertiesState.add(
            BasicStateStylingBlock(
                borderPropertiesStates?.getOrNull(it)?.default,
                borderPropertiesStates?.getOrNull(it)?.pressed,
                borderPropertiesStates?.getOrNull(it)?.hovered,
                borderPropertiesStates?.getOrNull(it)?.focussed,
                borderPropertiesStates?.getOrNull(it)?.disabled,
            ),
        )

        // Takes overflow from each of the five states.
        containerOverFlowState.add(
            BasicStateStylingBlock(
                containerPropertiesStates?.getOrNull(it)?.default?.overflow,
                containerPropertiesStates?.getOrNull(it)?.pressed?.overflow,
                containerPropertiesStates?.getOrNull(it)?.hovered?.overflow,
                containerPropertiesStates?.getOrNull(it)?.focussed?.overflow,
                containerPropertiesStates?.getOrNull(it)?.disabled?.overflow,
            ),
        )

        // Takes shadow from each of the five states.
        containerShadowState.add(
            BasicStateStylingBlock(
                containerPropertiesStates?.getOrNull(it)?.default?.shadow,
                containerPropertiesStates?.getOrNull(it)?.pressed?.shadow,
                containerPropertiesStates?.getOrNull(it)?.hovered?.shadow,
                containerPropertiesStates?.getOrNull(it)?.focussed?.shadow,
                containerPropertiesStates?.getOrNull(it)?.disabled?.shadow,
            ),
        )

        // Takes the gap value from each of the five states. This list is later converted by
        // toContainerGapStateModel.
        containerShadowGapState.add(
            BasicStateStylingBlock(
                containerPropertiesStates?.getOrNull(it)?.default?.gap,
                containerPropertiesStates?.getOrNull(it)?.pressed?.gap,
                containerPropertiesStates?.getOrNull(it)?.hovered?.gap,
                containerPropertiesStates?.getOrNull(it)?.focussed?.gap,
                containerPropertiesStates?.getOrNull(it)?.disabled?.gap,
            ),
        )

        // A theme override replaces only the default-state dimension at index 0. Later indices and
        // the pressed, hovered, focussed and disabled dimensions still come from
        // dimensionPropertiesStates.
        val responsiveDefaultDimensionProperty = if (it == 0 && themeOverrideProperties != null) {
            themeOverrideProperties
        } else {
            dimensionPropertiesStates?.getOrNull(it)?.default
        }

        // Builds one NetworkGeneralProperties per state from the four property families at this
        // index.
        generalPropertiesModels.add(
            BasicStateStylingBlock(
                NetworkGeneralProperties(

                    dimensionProperties = responsiveDefaultDimensionProperty,
                    spacingProperties = spacingPropertiesStates?.getOrNull(it)?.default,
                    flexChildProperties = flexChildPropertiesStates?.getOrNull(it)?.default,
                    backgroundProperties = backgroundPropertiesStates?.getOrNull(it)?.default,
                ),
                NetworkGeneralProperties(

                    dimensionProperties = dimensionPropertiesStates?.getOrNull(it)?.pressed,
                    spacingProperties = spacingPropertiesStates?.getOrNull(it)?.pressed,
                    flexChildProperties = flexChildPropertiesStates?.getOrNull(it)?.pressed,
                    backgroundProperties = backgroundPropertiesStates?.getOrNull(it)?.pressed,
                ),
                NetworkGeneralProperties(
                    dimensionProperties = dimensionPropertiesStates?.getOrNull(it)?.hovered,
                    spacingProperties = spacingPropertiesStates?.getOrNull(it)?.hovered,
                    flexChildProperties = flexChildPropertiesStates?.getOrNull(it)?.hovered,
                    backgroundProperties = backgroundPropertiesStates?.getOrNull(it)?.hovered,
                ),
                NetworkGeneralProperties(
                    dimensionProperties = dimensionPropertiesStates?.getOrNull(it)?.focussed,
                    spacingProperties = spacingPropertiesStates?.getOrNull(it)?.focussed,
                    flexChildProperties = flexChildPropertiesStates?.getOrNull(it)?.focussed,
                    backgroundProperties = backgroundPropertiesStates?.getOrNull(it)?.focussed,
                ),
                NetworkGeneralProperties(
                    dimensionProperties = dimensionPropertiesStates?.getOrNull(it)?.disabled,
                    spacingProperties = spacingPropertiesStates?.getOrNull(it)?.disabled,
                    flexChildProperties = flexChildPropertiesStates?.getOrNull(it)?.disabled,
                    backgroundProperties = backgroundPropertiesStates?.getOrNull(it)?.disabled,
                ),
            ),
        )
    }

    // Each collected list is handed to its own converter, and each result goes into a separate
    // field of the container.
    val transformedGeneralPropertiesModel = generalPropertiesModels.toGeneralPropertiesBlockStateModel()

    // Breakpoints are converted independently of childrenProperties.
    val transformedBreakpoint = getBreakpoint(breakpoints)
    val transformedContainerJustifyContentState =
        containerJustifyContentState.toFlexPositionStateBlock()
    val transformedContainerAlignItems = containerAlignItemsState.toFlexPositionStateBlock()
    val transformedBorderProperties = borderPropertiesState.toBorderPropertiesStateModel()
    val transformedContainerShadow = containerShadowState.toContainerShadowStateModel()
    val transformedContainerOverFlow = containerOverFlowState.toContainerOverflowStateModel()
    // The gap list is the one converted with the carry-forward rule of toContainerGapStateModel.
    val transformedShadowGapState = toContainerGapStateModel(containerShadowGapState)

    // Children are ordered by the order value of their first properties entry's default state,
    // with a missing value counting as 0. sortedBy is stable, so ties keep input order. For orders
    // [2, none, 1] the result is none, 1, 2.
    val sortedChildren = children.sortedBy { model ->
        model.properties?.firstOrNull()?.default?.childPropertiesModel?.order ?: 0
    }

    // The container receives the sorted children. The list passed in is not reordered.
    return LayoutContainerModel(
        properties = transformedGeneralPropertiesModel,
        breakPointModel = transformedBreakpoint,
        alignItems = transformedContainerAlignItems,
        justifyContent = transformedContainerJustifyContentState,
        containerBorderState = transformedBorderProperties,
        containerShadowState = transformedContainerShadow,
        overflow = transformedContainerOverFlow,
        gapState = transformedShadowGapState,
        children = sortedChildren,
    )
}

/**
 * Keeps only keys that BreakPointModel.from recognises and re-keys them by the parsed value. A
 * null map, or one with no recognised keys, gives an empty map.
 */
fun getBreakpoint(breakpoints: Map<String, Int>?): Map<BreakPointModel, Int> {
    // The non-null assertion in mapKeys relies on from returning the same result on its second
    // call as in the filter. If two keys parse to the same BreakPointModel, mapKeys keeps the
    // later entry's value.
    return breakpoints
        ?.filter { (key) ->
            BreakPointModel.from(key) != null
        }
        ?.mapKeys { (key) ->
            BreakPointModel.from(key)!!
        }
        ?.toMap()
        ?: emptyMap()
}

/**
 * Transforms a list of BasicStateStylingBlock with Float values into a list of BasicStateBlockModel.
 * Values missing in a block are carried over from the earlier blocks of the list.
 *
 * @param properties List of BasicStateStylingBlock containing Float values.
 * @return List of BasicStateBlockModel containing Float values.
 */
fun toContainerGapStateModel(properties: List<BasicStateStylingBlock<Float?>>): List<BasicStateBlockModel<Float>?> {
    // These values outlive each block because the map lambda captures and reassigns them. A state
    // set at one index therefore persists into later indices until another block sets it again.
    var defaultValue: Float? = null
    var pressedValue: Float? = null
    var hoveredValue: Float? = null
    var focussedValue: Float? = null
    var disabledValue: Float? = null

    // For blocks [(default 4), (pressed 8)] the result is [all states 4, then default 4 with
    // pressed 8 and the rest 4].
    return properties.map { block ->
        block.default?.let { defaultValue = it }
        block.pressed?.let { pressedValue = it }
        block.hovered?.let { hoveredValue = it }
        block.focussed?.let { focussedValue = it }
        block.disabled?.let { disabledValue = it }

        // The entry is null until some block has supplied a default, even if other states were
        // set. For [(pressed 2), (default 6)], the result is [null, default 6 with pressed 2 and
        // the others 6]. Unset states fall back to the current default.
        defaultValue?.let {
            BasicStateBlockModel(
                default = it,
                pressed = pressedValue ?: it,
                hovered = hoveredValue ?: it,
                focussed = focussedValue ?: it,
                disabled = disabledValue ?: it,
            )
        }
    }
}
