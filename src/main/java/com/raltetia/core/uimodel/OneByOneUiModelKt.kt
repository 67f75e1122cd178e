/*
 * Maps a OneByOneModel into UI state by converting each indexed property block with its matching
 * shadow and border, each arrangement-alignment pair, the transition and every child. When the
 * first block's default state has a background image, the backgrounds are cleared from all states
 * of every block. That result is then passed to toBoxUiModel along with the background, and a
 * non-null box result is returned instead. If there is no such image, or if that call yields null,
 * the same mapping runs again on the blocks with their backgrounds left in place.
 */
package com.raltetia.core.uimodel

import com.raltetia.core.model.layout.BackgroundPropertiesModel
import com.raltetia.core.model.layout.OneByOneModel

fun OneByOneModel.toOneByOneUiModel(isDarkModeEnabled: Boolean): UiModel {

    // Used as the sole entry of viewableItems in both branches.
    val viewableItemCount: Int = 1

    if (properties?.firstOrNull()?.default?.background?.backgroundImage != null) {
        // The background image is rendered by the wrapping box, so it is stripped from every state here
        val mappedOneByOneUiModel = OneByOneUiModel(
            properties = properties?.mapIndexed { index, block ->
                val copy = block.copy(
                    default = block.default.copy(background = null),
                    pressed = block.pressed?.copy(background = null),
                    hovered = block.hovered?.copy(background = null),
                    focussed = block.focussed?.copy(background = null),
                    disabled = block.disabled?.copy(background = null),
                )
                // Shadows and borders are matched to blocks by position, and a missing entry
                // becomes null, so three blocks with two shadows leave the third block with no
                // shadow.
                transformBlockStateContainerProperties(
                    copy,
                    shadows?.getOrNull(index),
                    borderPropertiesModels?.getOrNull(index),
                    isDarkModeEnabled,
                )
            },
            contentAlignments = arrangements.mapIndexed { index, arrangement ->
                transformBlockStateBoxContentAlignment(
                    arrangement,
                    alignments[index],
                )
            },
            transitionUiModel = transition.toTransitionUiModel(),
            children = children.map {
                it.toUiModel(isDarkModeEnabled)
            },
            viewableItems = listOf(viewableItemCount),
        )

        // Falls through to the plain model when no box model could be built
        mappedOneByOneUiModel
            .toBoxUiModel(
                properties?.firstOrNull()?.default?.background as BackgroundPropertiesModel,
                isDarkModeEnabled,
            )?.let { return it }
    }

    // This is the same mapping as above but keeps every background; as above, alignments[index]
    // throws if alignments is shorter than arrangements.
    return OneByOneUiModel(
        properties = properties?.mapIndexed { index, block ->
            transformBlockStateContainerProperties(
                block,
                shadows?.getOrNull(index),
                borderPropertiesModels?.getOrNull(index),
                isDarkModeEnabled,
            )
        },
        contentAlignments = arrangements.mapIndexed { index, arrangement ->
            transformBlockStateBoxContentAlignment(
                arrangement,
                alignments[index],
            )
        },
        transitionUiModel = transition.toTransitionUiModel(),
        children = children.map {
            it.toUiModel(isDarkModeEnabled)
        },
        viewableItems = listOf(viewableItemCount),
    )
}
