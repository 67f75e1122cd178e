/*
 * Converts a CarouselModel into a UI model by mapping its per-state properties, alignments,
 * peek-through sizes, gaps and children. If the first properties entry has a background image in
 * its default state, the carousel is built with its backgrounds removed. toBoxUiModel then wraps
 * it and receives that background. If there is no such image, or the wrapping yields null, a plain
 * CarouselUiModel is returned with its backgrounds kept.
 */
package com.raltetia.core.uimodel

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.raltetia.core.model.layout.CarouselModel
import com.raltetia.core.model.layout.PeekThroughSizeModel

/**
 * As an expression, this when must be exhaustive, so each subtype maps to its UI counterpart
 * carrying the same value.
 */
private fun PeekThroughSizeModel.toPeekThroughSizeUiModel() = when (this) {
    is PeekThroughSizeModel.Fixed -> PeekThroughSizeUiModel.Fixed(value)
    is PeekThroughSizeModel.Percentage -> PeekThroughSizeUiModel.Percentage(value)
}

internal fun CarouselModel.toCarouselUiModel(
    isDarkModeEnabled: Boolean,
): UiModel {
    // Only the first properties entry's default state decides the wrapping, yet backgrounds in
    // every entry and state are stripped below.
    properties?.firstOrNull()?.default?.background?.let { background ->
        if (background.backgroundImage != null) {
            // The background is drawn by a wrapping box, so every state of the carousel's own properties drops it
            val carouselUiModel = CarouselUiModel(
                properties = properties?.mapIndexed { index, properties ->
                    properties.copy(
                        properties.default.copy(background = null),
                        properties.pressed?.copy(background = null),
                        properties.hovered?.copy(background = null),
                        properties.focussed?.copy(background = null),
                        properties.disabled?.copy(background = null),
                    ).transformBlockStateContainerProperties(
                        shadowBlockStateContainer = shadows?.getOrNull(index),
                        borderBlockState = borderPropertiesModels?.getOrNull(index),
                        isDarkModeEnabled = isDarkModeEnabled,
                    )
                },
                contentAlignments = alignments.map { model ->
                    model.transformBlockStateVerticalAlignments()
                },
                viewableItems = settings.viewableItems,
                peekThroughSize = settings.peekThroughSize.map { model -> model.toPeekThroughSizeUiModel() },
                gaps = gaps?.filterNotNull()?.map {
                    // Null gap entries were dropped by filterNotNull, so this list can be shorter
                    // than gaps; each value passes through toInt() before becoming Dp.
                    BasicStateBlockUiModel<Dp>(
                        it.default.toInt().dp,
                        it.pressed?.toInt()?.dp,
                        it.hovered?.toInt()?.dp,
                        it.focussed?.toInt()?.dp,
                        it.disabled?.toInt()?.dp,
                    )
                },
                children = children.map { it.toUiModel(isDarkModeEnabled) }
            )
            // A non-null box exits the whole function; null falls through, discarding the stripped
            // carousel for the one rebuilt below.
            carouselUiModel.toBoxUiModel(background, isDarkModeEnabled)?.let { return@toCarouselUiModel it }
        }
    }
    // Shadows and borders pair with properties by index, and getOrNull gives null when those lists
    // are shorter: two properties with one shadow leave the second without one.
    return CarouselUiModel(
        properties = properties?.mapIndexed { index, properties ->
            properties.transformBlockStateContainerProperties(
                shadowBlockStateContainer = shadows?.getOrNull(index),
                borderBlockState = borderPropertiesModels?.getOrNull(index),
                isDarkModeEnabled = isDarkModeEnabled,
            )
        },
        contentAlignments = alignments.map { model ->
            model.transformBlockStateVerticalAlignments()
        },
        viewableItems = settings.viewableItems,
        peekThroughSize = settings.peekThroughSize.map { model -> model.toPeekThroughSizeUiModel() },
        gaps = gaps?.filterNotNull()?.map {
            BasicStateBlockUiModel<Dp>(
                it.default.toInt().dp,
                it.pressed?.toInt()?.dp,
                it.hovered?.toInt()?.dp,
                it.focussed?.toInt()?.dp,
                it.disabled?.toInt()?.dp,
            )
        },
        children = children.map { it.toUiModel(isDarkModeEnabled) }
    )
}
