/*
 * Converts progress indicator layout models and their item styles into UI models, with
 * isDarkModeEnabled passed down to every style. Both mappers pair each properties entry with the
 * shadow and border at the same index, using getOrNull so that shorter or absent lists give null.
 * toProgressIndicatorUiModel delegates each item style to toIndicatorItemUiModel.
 */
package com.raltetia.core.uimodel

import com.raltetia.core.model.layout.ProgressIndicatorItemStyleModel
import com.raltetia.core.model.layout.ProgressIndicatorModel

/**
 * Arrangements are paired with alignments by direct indexing, so alignments needs at least as many
 * entries as arrangements or the lookup throws; the text must map to a BasicTextUiModel or the
 * cast throws. Example: three properties and one shadow give null shadows to entries 1 and 2.
 */
fun ProgressIndicatorItemStyleModel.toIndicatorItemUiModel(isDarkModeEnabled: Boolean) = IndicatorItemUiModel(
    properties = properties?.mapIndexed { index, it ->
        it.transformBlockStateContainerProperties(
            shadows?.getOrNull(index),
            borderPropertiesModels?.getOrNull(index),
            isDarkModeEnabled
        )
    },
    arrangements = arrangements.mapIndexed { index, it ->
        it.transformBlockStateBoxContentAlignment(alignments[index])
    },
    text = text.toTextUiModel(isDarkModeEnabled) as BasicTextUiModel
)

/**
 * A missing gap at an index becomes null, and null active or seen styles stay null; isDarkModeEnabled
 * reaches every item style.
 */
fun ProgressIndicatorModel.toProgressIndicatorUiModel(isDarkModeEnabled: Boolean) = ProgressIndicatorUiModel(
    properties = properties?.mapIndexed { index, it ->
        it.transformBlockStateContainerProperties(
            shadows?.getOrNull(index),
            borderPropertiesModels?.getOrNull(index),
            isDarkModeEnabled
        )
    },
    horizontalArrangements = arrangements.mapIndexed { index, it ->
        it.transformBlockStateHorizontalArrangements(gaps?.getOrNull(index))
    },
    verticalAlignments = alignments.map { it.transformBlockStateVerticalAlignments() },
    indicator = indicator.transformBindingData(),
    indicatorItem = indicatorItem.toIndicatorItemUiModel(isDarkModeEnabled),
    activeIndicatorItem = activeIndicatorItem?.toIndicatorItemUiModel(isDarkModeEnabled),
    seenIndicatorItem = seenIndicatorItem?.toIndicatorItemUiModel(isDarkModeEnabled),
    startPosition = startPosition,
    accessibilityHidden = accessibilityHidden
)
