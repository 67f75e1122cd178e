/*
 * Converts a network progress-indicator description into the layout model the renderer draws,
 * resolving the indicator value through data binding. The container's own styles are split into
 * per-property state blocks and passed to transformContainerModel. Indicator styles are folded
 * cumulatively, so each item carries the styles of every earlier item. The active and seen lists
 * are folded the same way, laid over the indicator list index by index, and in some cases padded
 * with the remaining indicator entries. Each resulting list becomes a
 * ProgressIndicatorItemStyleModel through transformItemStyle, and mergeIndicatorStyles is the
 * single merge step, always taking the overriding style as receiver and the underlying one as
 * base.
 */
package com.raltetia.data.impl.repository.mapper

import com.raltetia.core.model.databinding.BindData
import com.raltetia.core.model.layout.BasicStateBlockModel
import com.raltetia.core.model.layout.GeneralPropertiesModel
import com.raltetia.core.model.layout.ProgressIndicatorItemStyleModel
import com.raltetia.core.model.layout.ProgressIndicatorModel
import com.raltetia.core.model.layout.TextModel
import com.raltetia.core.model.placement.OfferLayout
import com.raltetia.data.api.RoktDataBinding
import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.IndicatorStyles
import com.raltetia.network.model.additiveDeepCopy
import com.raltetia.network.model.ProgressIndicatorModel as NetworkProgressIndicatorModel

/**
 * The breakpoints only feed the container transformation. The per-item style models built below
 * never receive them.
 */
fun NetworkProgressIndicatorModel.toProgressIndicatorModel(
    breakpoints: Map<String, Int>?,
    offerLayout: OfferLayout?,
    dataBinding: RoktDataBinding,
): ProgressIndicatorModel {
    // The container gets no separate property list, so all of its styling comes from the per-state
    // style lists passed below.
    val emptyList = emptyList<BasicStateBlockModel<GeneralPropertiesModel>>()
    // Falls back to 0 when styles, elements or own is absent, and every style list passed below is
    // then null as well.
    val size = styles?.elements?.own?.size ?: 0
    // The six lists are mapped from the same own blocks in the same order, so index i in every
    // list describes the same block. Any new list must keep that alignment with
    // containerStyleSize.
    val transformedContainerStyles = transformContainerModel(
        breakpoints = breakpoints,
        containerProperties = emptyList,
        containerStyleSize = size,
        containerStyles = styles?.elements?.own?.map { block ->
            BasicStateStylingBlock(
                default = block.default.container,
                pressed = block.pressed?.container,
                hovered = block.hovered?.container,
                focussed = block.focussed?.container,
                disabled = block.disabled?.container,
            )
        },
        backgroundStyles = styles?.elements?.own?.map { block ->
            BasicStateStylingBlock(
                default = block.default.background,
                pressed = block.pressed?.background,
                hovered = block.hovered?.background,
                focussed = block.focussed?.background,
                disabled = block.disabled?.background,
            )
        },
        borderStyles = styles?.elements?.own?.map { block ->
            BasicStateStylingBlock(
                default = block.default.border,
                pressed = block.pressed?.border,
                hovered = block.hovered?.border,
                focussed = block.focussed?.border,
                disabled = block.disabled?.border,
            )
        },
        dimensionStyles = styles?.elements?.own?.map { block ->
            BasicStateStylingBlock(
                default = block.default.dimension,
                pressed = block.pressed?.dimension,
                hovered = block.hovered?.dimension,
                focussed = block.focussed?.dimension,
                disabled = block.disabled?.dimension,
            )
        },
        flexChildStyles = styles?.elements?.own?.map { block ->
            BasicStateStylingBlock(
                default = block.default.flexChild,
                pressed = block.pressed?.flexChild,
                hovered = block.hovered?.flexChild,
                focussed = block.focussed?.flexChild,
                disabled = block.disabled?.flexChild,
            )
        },
        spacingStyles = styles?.elements?.own?.map { block ->
            BasicStateStylingBlock(
                default = block.default.spacing,
                pressed = block.pressed?.spacing,
                hovered = block.hovered?.spacing,
                focussed = block.focussed?.spacing,
                disabled = block.disabled?.spacing,
            )
        },
    )

    // Every indicator inherits the accumulated styles of the indicators before it
    val indicatorStyles = styles?.elements?.indicator?.let { indicatorBlocks ->
        var defaultStyle: IndicatorStyles? = null
        var pressedStyle: IndicatorStyles? = null
        var hoveredStyle: IndicatorStyles? = null
        var focussedStyle: IndicatorStyles? = null
        var disabledStyle: IndicatorStyles? = null
        // For indicator blocks A, B and C, the default entries become A, then B over A, then C
        // over B over A. A block whose pressed state is null keeps the pressed style accumulated
        // so far, because mergeIndicatorStyles returns the base unchanged. The result always has
        // one entry per indicator block.
        indicatorBlocks.map { stylingBlock ->
            defaultStyle = stylingBlock.default.mergeIndicatorStyles(base = defaultStyle)
            pressedStyle = stylingBlock.pressed.mergeIndicatorStyles(base = pressedStyle)
            hoveredStyle = stylingBlock.hovered.mergeIndicatorStyles(base = hoveredStyle)
            focussedStyle = stylingBlock.focussed.mergeIndicatorStyles(base = focussedStyle)
            disabledStyle = stylingBlock.disabled.mergeIndicatorStyles(base = disabledStyle)
            // The cast relies on the accumulated default being non-null. Merging yields null only
            // when both sides are null, so any non-null default in a block, including the first,
            // keeps it set.
            BasicStateStylingBlock(
                default = defaultStyle as IndicatorStyles,
                pressed = pressedStyle,
                hovered = hoveredStyle,
                focussed = focussedStyle,
                disabled = disabledStyle,
            )
        }
    } ?: emptyList()

    // Filled from the activeIndicator blocks. It stays empty when none of the branches below add
    // to it, and an empty list becomes a null seenIndicatorStyle in the result.
    val seenStyles = mutableListOf<BasicStateStylingBlock<IndicatorStyles>>()
    styles?.elements?.activeIndicator?.let { activeIndicatorStyles ->
        var defaultStyle: IndicatorStyles? = null
        var pressedStyle: IndicatorStyles? = null
        var hoveredStyle: IndicatorStyles? = null
        var focussedStyle: IndicatorStyles? = null
        var disabledStyle: IndicatorStyles? = null
        // Ends as the last index of activeIndicator, or stays -1 when that list is empty. The
        // padding below uses it to skip indicator entries already covered.
        var seenIndex = -1
        seenStyles.addAll(
            elements = activeIndicatorStyles.mapIndexed { index, basicStateStylingBlock ->
                defaultStyle = basicStateStylingBlock.default.mergeIndicatorStyles(base = defaultStyle)
                pressedStyle = basicStateStylingBlock.pressed.mergeIndicatorStyles(base = pressedStyle)
                hoveredStyle = basicStateStylingBlock.hovered.mergeIndicatorStyles(base = hoveredStyle)
                focussedStyle = basicStateStylingBlock.focussed.mergeIndicatorStyles(base = focussedStyle)
                disabledStyle = basicStateStylingBlock.disabled.mergeIndicatorStyles(base = disabledStyle)
                // The accumulated active style at position i is laid over the indicator style at
                // the same position. If activeIndicator is longer than the indicator list,
                // getOrNull gives a null base and the active style stands alone.
                val mergedBlock = BasicStateStylingBlock(
                    default = defaultStyle.mergeIndicatorStyles(
                        base = indicatorStyles.getOrNull(index)?.default,
                    ) as IndicatorStyles,
                    pressed = pressedStyle.mergeIndicatorStyles(
                        base = indicatorStyles.getOrNull(index)?.pressed,
                    ),
                    hovered = hoveredStyle.mergeIndicatorStyles(
                        base = indicatorStyles.getOrNull(index)?.hovered,
                    ),
                    focussed = focussedStyle.mergeIndicatorStyles(
                        base = indicatorStyles.getOrNull(index)?.focussed,
                    ),
                    disabled = disabledStyle.mergeIndicatorStyles(
                        base = indicatorStyles.getOrNull(index)?.disabled,
                    ),
                )
                seenIndex = index
                mergedBlock
            },
        )

        // Padding happens only when seenIndicator is null or empty. Otherwise seenStyles holds
        // just the active entries. Example: 2 active blocks and 4 indicator entries give [a0 over
        // i0, a1 over i1, i2, i3].
        when {
            styles?.elements?.seenIndicator.isNullOrEmpty() && seenIndex != -1 ->
                seenStyles.addAll(
                    elements = indicatorStyles.drop(seenIndex + 1),
                )

            // Reached only when seenIndex is -1, meaning activeIndicator was empty, so the drop
            // count is 0 and every indicator style is copied.
            styles?.elements?.seenIndicator.isNullOrEmpty() ->
                seenStyles.addAll(
                    elements = indicatorStyles.drop(
                        if (seenIndex == -1) 0 else seenIndex + 1,
                    ),
                )
        }
    } ?: run {
        // When activeIndicator is absent, indicator styles are copied only if seenIndicator is
        // present but empty. A null seenIndicator makes the size comparison false, so seenStyles
        // stays empty.
        if (styles?.elements?.seenIndicator?.size == 0) {
            seenStyles.addAll(
                indicatorStyles,
            )
        }
    }

    // Built the same way as seenStyles, but from seenIndicator and with padding in every case.
    val selectedStyles = mutableListOf<BasicStateStylingBlock<IndicatorStyles>>()
    styles?.elements?.seenIndicator?.let {
        var defaultStyle: IndicatorStyles? = null
        var pressedStyle: IndicatorStyles? = null
        var hoveredStyle: IndicatorStyles? = null
        var focussedStyle: IndicatorStyles? = null
        var disabledStyle: IndicatorStyles? = null
        // Ends as the last index of seenIndicator, or -1 when it is empty. It decides how many
        // indicator entries the padding skips.
        var selectedIndex = -1
        selectedStyles.addAll(
            elements = it.mapIndexed { index, basicStateStylingBlock ->
                defaultStyle = basicStateStylingBlock.default.mergeIndicatorStyles(base = defaultStyle)
                pressedStyle = basicStateStylingBlock.pressed.mergeIndicatorStyles(base = pressedStyle)
                hoveredStyle = basicStateStylingBlock.hovered.mergeIndicatorStyles(base = hoveredStyle)
                focussedStyle = basicStateStylingBlock.focussed.mergeIndicatorStyles(base = focussedStyle)
                disabledStyle = basicStateStylingBlock.disabled.mergeIndicatorStyles(base = disabledStyle)
                val mergedBlock = BasicStateStylingBlock(
                    default = defaultStyle.mergeIndicatorStyles(
                        base = indicatorStyles.getOrNull(index)?.default,
                    ) as IndicatorStyles,
                    pressed = pressedStyle.mergeIndicatorStyles(
                        base = indicatorStyles.getOrNull(index)?.pressed,
                    ),
                    hovered = hoveredStyle.mergeIndicatorStyles(
                        base = indicatorStyles.getOrNull(index)?.hovered,
                    ),
                    focussed = focussedStyle.mergeIndicatorStyles(
                        base = indicatorStyles.getOrNull(index)?.focussed,
                    ),
                    disabled = disabledStyle.mergeIndicatorStyles(
                        base = indicatorStyles.getOrNull(index)?.disabled,
                    ),
                )
                selectedIndex = index
                mergedBlock
            },
        )
        // Example: 1 seenIndicator block and 3 indicator entries give [s0 over i0, i1, i2]. An
        // empty seenIndicator copies every indicator entry, and a null one does the same through
        // the elvis branch.
        selectedStyles.addAll(
            elements = indicatorStyles.drop(
                if (selectedIndex == -1) 0 else selectedIndex + 1,
            ),
        )
    } ?: selectedStyles.addAll(
        elements = indicatorStyles,
    )

    // Empty seen or selected lists become null rather than an empty style, while indicatorStyle is
    // always built, even from an empty list. initialSliderPosition defaults to 1.
    // hideAccessibility is true only when the flag is explicitly false, so a null flag leaves
    // accessibility on.
    return ProgressIndicatorModel(
        properties = transformedContainerStyles.properties,
        breakpoints = transformedContainerStyles.breakpoints,
        alignments = transformedContainerStyles.alignments,
        arrangements = transformedContainerStyles.arrangements,
        borderPropertiesModels = transformedContainerStyles.borderPropertiesModels,
        shadows = transformedContainerStyles.shadows,
        gaps = transformedContainerStyles.gaps,
        indicator = dataBinding.bindValue(
            value = indicator,
            offerLayout = offerLayout
        ),
        indicatorStyle = indicatorStyles.transformItemStyle(),
        seenIndicatorStyle = seenStyles.takeIf { it.isNotEmpty() }?.transformItemStyle(),
        selectedIndicatorStyle = selectedStyles.takeIf { it.isNotEmpty() }?.transformItemStyle(),
        initialSliderPosition = settings?.startPosition ?: 1,
        hideAccessibility = isImportantForAccessibility == false,
    )
}

// Merges these styles with [base]; falls back to [base] when there are none.
private fun IndicatorStyles?.mergeIndicatorStyles(
    base: IndicatorStyles?,
): IndicatorStyles? {
    // A null receiver means this block or state adds nothing. The base passes through unchanged,
    // which is how an unset state keeps the accumulated style.
    if (this == null) {
        return base
    }
    // copy keeps any other fields of the receiver. Each of the seven property groups is combined
    // with the base's matching group through additiveDeepCopy, and that base group may be null.
    return this.copy(
        container = container.additiveDeepCopy(
            base?.container,
        ),
        background = background.additiveDeepCopy(
            base?.background,
        ),
        border = border.additiveDeepCopy(
            base?.border,
        ),
        dimension = dimension.additiveDeepCopy(
            base?.dimension,
        ),
        flexChild = flexChild.additiveDeepCopy(
            base?.flexChild,
        ),
        spacing = spacing.additiveDeepCopy(
            base?.spacing,
        ),
        text = text.additiveDeepCopy(
            base?.text,
        ),
    )
}

/**
 * Entry i of the list is the fully merged style for indicator item i. The list is split per
 * property the same way as the container styles so that transformContainerModel can consume it.
 */
private fun List<BasicStateStylingBlock<IndicatorStyles>>.transformItemStyle():
    ProgressIndicatorItemStyleModel {
    val containerProperties = map { itemStylingBlock ->
        BasicStateStylingBlock(
            default = itemStylingBlock.default.container,
            pressed = itemStylingBlock.pressed?.container,
            hovered = itemStylingBlock.hovered?.container,
            focussed = itemStylingBlock.focussed?.container,
            disabled = itemStylingBlock.disabled?.container,
        )
    }
    val backgroundStyles = map { itemStylingBlock ->
        BasicStateStylingBlock(
            default = itemStylingBlock.default.background,
            pressed = itemStylingBlock.pressed?.background,
            hovered = itemStylingBlock.hovered?.background,
            focussed = itemStylingBlock.focussed?.background,
            disabled = itemStylingBlock.disabled?.background,
        )
    }

    val borderStyles = map { itemStylingBlock ->
        BasicStateStylingBlock(
            default = itemStylingBlock.default.border,
            pressed = itemStylingBlock.pressed?.border,
            hovered = itemStylingBlock.hovered?.border,
            focussed = itemStylingBlock.focussed?.border,
            disabled = itemStylingBlock.disabled?.border,
        )
    }

    val dimensionStyles = map { itemStylingBlock ->
        BasicStateStylingBlock(
            default = itemStylingBlock.default.dimension,
            pressed = itemStylingBlock.pressed?.dimension,
            hovered = itemStylingBlock.hovered?.dimension,
            focussed = itemStylingBlock.focussed?.dimension,
            disabled = itemStylingBlock.disabled?.dimension,
        )
    }

    val flexChildStyles = map { itemStylingBlock ->
        BasicStateStylingBlock(
            default = itemStylingBlock.default.flexChild,
            pressed = itemStylingBlock.pressed?.flexChild,
            hovered = itemStylingBlock.hovered?.flexChild,
            focussed = itemStylingBlock.focussed?.flexChild,
            disabled = itemStylingBlock.disabled?.flexChild,
        )
    }

    val spacingStyles = map { itemStylingBlock ->
        BasicStateStylingBlock(
            default = itemStylingBlock.default.spacing,
            pressed = itemStylingBlock.pressed?.spacing,
            hovered = itemStylingBlock.hovered?.spacing,
            focussed = itemStylingBlock.focussed?.spacing,
            disabled = itemStylingBlock.disabled?.spacing,
        )
    }

    // containerStyleSize is the list size, giving one style slot per indicator item. No
    // breakpoints are passed here, unlike the container call above.
    val transformedItemContainerStyles = transformContainerModel(
        containerStyleSize = size,
        containerStyles = containerProperties,
        backgroundStyles = backgroundStyles,
        borderStyles = borderStyles,
        dimensionStyles = dimensionStyles,
        flexChildStyles = flexChildStyles,
        spacingStyles = spacingStyles,
    )

    // Text styles are split out separately because they feed the TextModel rather than the
    // container transformation.
    val textStyles = map { itemStylingBlock ->
        BasicStateStylingBlock(
            default = itemStylingBlock.default.text,
            pressed = itemStylingBlock.pressed?.text,
            hovered = itemStylingBlock.hovered?.text,
            focussed = itemStylingBlock.focussed?.text,
            disabled = itemStylingBlock.disabled?.text,
        )
    }

    // The text model reuses the item's container properties and carries no breakpoints. Its
    // binding key is fixed here rather than taken from the indicator value.
    val itemTextModel = TextModel.Basic(
        properties = transformedItemContainerStyles.properties,
        breakpoints = null,
        text = textStyles.toTextStylingPropertiesStateBlock(),
        bindingKey = BindData.Value(""),
    )

    // The returned item style has no breakpoints, and its text model shares the same properties
    // object as the item itself.
    return ProgressIndicatorItemStyleModel(
        properties = transformedItemContainerStyles.properties,
        alignments = transformedItemContainerStyles.alignments,
        arrangements = transformedItemContainerStyles.arrangements,
        borderPropertiesModels = transformedItemContainerStyles.borderPropertiesModels,
        shadows = transformedItemContainerStyles.shadows,
        gaps = transformedItemContainerStyles.gaps,
        text = itemTextModel,
    )
}
