package com.raltetia.data.impl.repository.mapper

import com.raltetia.core.model.layout.BasicStateBlockModel
import com.raltetia.core.model.layout.BreakPointModel
import com.raltetia.core.model.layout.LayoutContainerModel
import com.raltetia.core.model.layout.LayoutModel
import com.raltetia.network.model.BackgroundStylingProperties
import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.BorderStylingProperties
import com.raltetia.network.model.ContainerStylingProperties
import com.raltetia.network.model.DimensionStylingProperties
import com.raltetia.network.model.FlexChildStylingProperties
import com.raltetia.network.model.FlexPosition
import com.raltetia.network.model.NetworkGeneralProperties
import com.raltetia.network.model.Overflow
import com.raltetia.network.model.Shadow
import com.raltetia.network.model.SpacingStylingProperties

/**
 * Builds a LayoutContainerModel from per-index styling lists, splitting container properties into
 * separate justify, align, overflow, shadow and gap state lists. Dimension, spacing, flex-child
 * and background properties are merged per state into one NetworkGeneralProperties.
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

    // All lists below are filled in the same loop, so they stay the same length and index i in
    // each refers to the same entry.
    val containerJustifyContentState = mutableListOf<BasicStateStylingBlock<FlexPosition?>>()
    val containerAlignItemsState = mutableListOf<BasicStateStylingBlock<FlexPosition?>>()

    val borderPropertiesState = mutableListOf<BasicStateStylingBlock<BorderStylingProperties?>>()
    val containerOverFlowState = mutableListOf<BasicStateStylingBlock<Overflow?>>()
    val containerShadowState = mutableListOf<BasicStateStylingBlock<Shadow?>>()
    val containerShadowGapState = mutableListOf<BasicStateStylingBlock<Float?>>()

    val generalPropertiesModels = mutableListOf<BasicStateStylingBlock<NetworkGeneralProperties?>>()

    // Every output list gets exactly childrenProperties entries, one per index. Input lists that
    // are null or shorter are read through getOrNull, so missing indexes become null states
    // instead of throwing. A count of zero or less yields empty lists.
    repeat(childrenProperties) { it ->
        containerJustifyContentState.add(
            BasicStateStylingBlock(
                containerPropertiesStates?.getOrNull(it)?.default?.justifyContent,
                containerPropertiesStates?.getOrNull(it)?.pressed?.justifyContent,
                containerPropertiesStates?.getOrNull(it)?.hovered?.justifyContent,
                containerPropertiesStates?.getOrNull(it)?.focussed?.justifyContent,
                containerPropertiesStates?.getOrNull(it)?.disabled?.justifyContent,
            ),
        )

        containerAlignItemsState.add(
            BasicStateStylingBlock(
                containerPropertiesStates?.getOrNull(it)?.default?.alignItems,
                containerPropertiesStates?.getOrNull(it)?.pressed?.alignItems,
                containerPropertiesStates?.getOrNull(it)?.hovered?.alignItems,
                containerPropertiesStates?.getOrNull(it)?.focussed?.alignItems,
                containerPropertiesStates?.getOrNull(it)?.disabled?.alignItems,
            ),
        )

        borderPropertiesState.add(
            BasicStateStylingBlock(
                borderPropertiesStates?.getOrNull(it)?.default,
                borderPropertiesStates?.getOrNull(it)?.pressed,
                borderPropertiesStates?.getOrNull(it)?.hovered,
                borderPropertiesStates?.getOrNull(it)?.focussed,
                borderPropertiesStates?.getOrNull(it)?.disabled,
            ),
        )

        containerOverFlowState.add(
            BasicStateStylingBlock(
                containerPropertiesStates?.getOrNull(it)?.default?.overflow,
                containerPropertiesStates?.getOrNull(it)?.pressed?.overflow,
                containerPropertiesStates?.getOrNull(it)?.hovered?.overflow,
                containerPropertiesStates?.getOrNull(it)?.focussed?.overflow,
                containerPropertiesStates?.getOrNull(it)?.disabled?.overflow,
            ),
        )

        containerShadowState.add(
            BasicStateStylingBlock(
                containerPropertiesStates?.getOrNull(it)?.default?.shadow,
                containerPropertiesStates?.getOrNull(it)?.pressed?.shadow,
                containerPropertiesStates?.getOrNull(it)?.hovered?.shadow,
                containerPropertiesStates?.getOrNull(it)?.focussed?.shadow,
                containerPropertiesStates?.getOrNull(it)?.disabled?.shadow,
            ),
        )

        containerShadowGapState.add(
            BasicStateStylingBlock(
                containerPropertiesStates?.getOrNull(it)?.default?.gap,
                containerPropertiesStates?.getOrNull(it)?.pressed?.gap,
                containerPropertiesStates?.getOrNull(it)?.hovered?.gap,
                containerPropertiesStates?.getOrNull(it)?.focussed?.gap,
                containerPropertiesStates?.getOrNull(it)?.disabled?.gap,
            ),
        )

        // Only the first entry's default dimensions can be replaced by the theme override.
        // Pressed, hovered, focussed and disabled dimensions and all later entries still come from
        // dimensionPropertiesStates.
        val responsiveDefaultDimensionProperty = if (it == 0 && themeOverrideProperties != null) {
            themeOverrideProperties
        } else {
            dimensionPropertiesStates?.getOrNull(it)?.default
        }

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

    val transformedGeneralPropertiesModel = generalPropertiesModels.toGeneralPropertiesBlockStateModel()

    val transformedBreakpoint = getBreakpoint(breakpoints)
    val transformedContainerJustifyContentState =
        containerJustifyContentState.toFlexPositionStateBlock()
    val transformedContainerAlignItems = containerAlignItemsState.toFlexPositionStateBlock()
    val transformedBorderProperties = borderPropertiesState.toBorderPropertiesStateModel()
    val transformedContainerShadow = containerShadowState.toContainerShadowStateModel()
    val transformedContainerOverFlow = containerOverFlowState.toContainerOverflowStateModel()
    // The gap list goes through the carry-forward mapping, so a gap set on an earlier entry also
    // applies to later entries that leave it unset.
    val transformedShadowGapState = toContainerGapStateModel(containerShadowGapState)

    // Children without an order on their first entry's default sort as 0. sortedBy is stable, so
    // children with equal order keep their incoming relative order.
    val sortedChildren = children.sortedBy { model ->
        model.properties?.firstOrNull()?.default?.childPropertiesModel?.order ?: 0
    }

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

fun getBreakpoint(breakpoints: Map<String, Int>?): Map<BreakPointModel, Int> {
    // Keys that BreakPointModel.from cannot map are dropped, and a null map gives an empty one.
    // The filter runs first so the !! below can never throw.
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
    var defaultValue: Float? = null
    var pressedValue: Float? = null
    var hoveredValue: Float? = null
    var focussedValue: Float? = null
    var disabledValue: Float? = null

    // Each state keeps the last non-null value seen at or before the current index, so a state set
    // once applies to every later entry until overridden. For example, blocks [default 8],
    // [pressed 4], [default 12] give (8,8,8,8,8), (8,4,8,8,8), (12,4,12,12,12).
    return properties.map { block ->
        block.default?.let { defaultValue = it }
        block.pressed?.let { pressedValue = it }
        block.hovered?.let { hoveredValue = it }
        block.focussed?.let { focussedValue = it }
        block.disabled?.let { disabledValue = it }

        // An entry stays null until some block has supplied a default, even if other states were
        // set earlier. A state never seen falls back to the current default, not to an earlier
        // one.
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
