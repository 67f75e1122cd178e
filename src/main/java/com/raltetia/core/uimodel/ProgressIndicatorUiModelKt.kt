package com.raltetia.core.uimodel

import com.raltetia.core.model.layout.ProgressIndicatorItemStyleModel
import com.raltetia.core.model.layout.ProgressIndicatorModel

/**
 * alignments must have at least as many entries as arrangements, or indexing throws; missing
 * shadows or borders become null. The text must map to BasicTextUiModel or the cast throws.
 */
fun ProgressIndicatorItemStyleModel.toIndicatorItemUiModel(isEnabled: Boolean) = IndicatorItemUiModel(
    properties = properties?.mapIndexed { index, it ->
        it.transformBlockStateContainerProperties(
            shadows?.getOrNull(index),
            borderPropertiesModels?.getOrNull(index),
            isEnabled
        )
    },
    arrangements = arrangements.mapIndexed { index, it ->
        it.transformBlockStateBoxContentAlignment(alignments[index])
    },
    text = text.toTextUiModel(isEnabled) as BasicTextUiModel
)

/**
 * A missing gap at an index becomes null, and null active or seen styles stay null; isEnabled
 * reaches every item style.
 */
fun ProgressIndicatorModel.toProgressIndicatorUiModel(isEnabled: Boolean) = ProgressIndicatorUiModel(
    properties = properties?.mapIndexed { index, it ->
        it.transformBlockStateContainerProperties(
            shadows?.getOrNull(index),
            borderPropertiesModels?.getOrNull(index),
            isEnabled
        )
    },
    horizontalArrangements = arrangements.mapIndexed { index, it ->
        it.transformBlockStateHorizontalArrangements(gaps?.getOrNull(index))
    },
    verticalAlignments = alignments.map { it.transformBlockStateVerticalAlignments() },
    indicator = indicator.transformBindingData(),
    indicatorItem = indicatorItem.toIndicatorItemUiModel(isEnabled),
    activeIndicatorItem = activeIndicatorItem?.toIndicatorItemUiModel(isEnabled),
    seenIndicatorItem = seenIndicatorItem?.toIndicatorItemUiModel(isEnabled),
    startPosition = startPosition,
    accessibilityHidden = accessibilityHidden
)
