/*
 * Turns a GroupedModel into a UI model for the given dark-mode setting. When the default state of
 * the first properties block has a background image, it builds a GroupedUiModel with backgrounds
 * removed from every state and wraps it with toBoxUiModel, passing that background. In every other
 * case the elvis fallback builds a plain GroupedUiModel whose state blocks keep their backgrounds.
 * Both paths pair each state block with the shadow and border at the same index, convert children
 * recursively and pair arrangements with alignments by index.
 */
@file:JvmName("GroupedUiModelKt")

package com.raltetia.core.uimodel

import com.raltetia.core.model.layout.BackgroundPropertiesModel
import com.raltetia.core.model.layout.GroupedModel

/**
 * The return type is UiModel because the image path returns the result of toBoxUiModel instead of
 * a GroupedUiModel.
 */
fun GroupedModel.toGroupedUiModel(isDarkModeEnabled: Boolean): UiModel =
    properties?.firstOrNull()?.default?.background?.let {
        // Only the first block's default state is checked. A background without an image gives
        // null, which sends control to the plain GroupedUiModel below.
        if (it.backgroundImage != null) {
            // Shadows and borders are read with getOrNull, so shorter lists just give null; for 3
            // blocks and 1 shadow, blocks 1 and 2 get no shadow. Alignments are indexed directly,
            // so alignments must be at least as long as arrangements.
            val groupedUiModel = GroupedUiModel(
                // The background is drawn by the box, so it is removed from every state
                properties = properties?.mapIndexed { index, blockStateModel ->
                    blockStateModel
                        .copy(
                            blockStateModel.default.copy(background = null),
                            blockStateModel.pressed?.copy(background = null),
                            blockStateModel.hovered?.copy(background = null),
                            blockStateModel.focussed?.copy(background = null),
                            blockStateModel.disabled?.copy(background = null),
                        )
                        .transformBlockStateContainerProperties(
                            shadowModel = shadows?.getOrNull(index),
                            borderPropertiesModel = borderPropertiesModels?.getOrNull(index),
                            isDarkModeEnabled = isDarkModeEnabled,
                        )
                },
                children = children.map { it.toUiModel(isDarkModeEnabled = isDarkModeEnabled) },
                contentAlignments = arrangements.mapIndexed { index, value ->
                    transformBlockStateBoxContentAlignment(
                        value,
                        alignments[index]
                    )
                },
                viewableItems = this.settings.viewableItems,
                transitionUiModel = this.settings.transition.toTransitionUiModel()
            )

            // The background is read again from the source properties, not from groupedUiModel, so
            // it still holds the image removed above.
            groupedUiModel.toBoxUiModel(
                background = properties?.firstOrNull()?.default?.background as BackgroundPropertiesModel,
                isDarkModeEnabled = isDarkModeEnabled,
            )
        } else {
            // Null lets the elvis build the plain model, which keeps each state's background.
            null
        }
    } ?: GroupedUiModel(
        properties = properties?.mapIndexed { index, blockStateModel ->
            blockStateModel.transformBlockStateContainerProperties(
                shadowModel = shadows?.getOrNull(index),
                borderPropertiesModel = borderPropertiesModels?.getOrNull(index),
                isDarkModeEnabled = isDarkModeEnabled,
            )
        },
        contentAlignments = arrangements.mapIndexed { index, value ->
            transformBlockStateBoxContentAlignment(
                value,
                alignments[index]
            )
        },
        children = children.map { it.toUiModel(isDarkModeEnabled = isDarkModeEnabled) },
        viewableItems = settings.viewableItems,
        transitionUiModel = this.settings.transition.toTransitionUiModel()
    )
