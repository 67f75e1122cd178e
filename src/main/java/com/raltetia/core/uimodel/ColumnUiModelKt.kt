/*
 * Converts a layout ColumnModel into a ColumnUiModel for Compose by resolving its property,
 * arrangement, alignment and overflow lists and converting each child with the same dark-mode
 * flag. Flex positions become Compose alignments through getHorizontalAlignment and
 * getVerticalArrangement, which the two transformBlockState helpers apply state by state. When the
 * first properties entry's default background carries an image, the column's backgrounds are
 * cleared and toBoxUiModel wraps the result with that background. Otherwise the ColumnUiModel is
 * returned directly.
 */
@file:JvmName("ColumnUiModelKt")

package com.raltetia.core.uimodel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

import com.raltetia.core.model.layout.BackgroundPropertiesModel
import com.raltetia.core.model.layout.BasicStateBlockModel
import com.raltetia.core.model.layout.ColumnModel
import com.raltetia.core.model.layout.FlexPositionModel

/**
 * Maps a flex position onto the cross axis of a column, so FlexStart becomes Start and FlexEnd
 * becomes End.
 */
fun getHorizontalAlignment(flexPositionModel: FlexPositionModel): Alignment.Horizontal =
    when (flexPositionModel) {
        FlexPositionModel.Center -> Alignment.CenterHorizontally
        FlexPositionModel.FlexEnd -> Alignment.End
        FlexPositionModel.FlexStart -> Alignment.Start
    }

/**
 * With a gap, items are spaced by that many dp, truncated to an integer, and grouped at the
 * matching vertical alignment; for example Center with gap 8.7 gives spacedBy(8.dp,
 * CenterVertically). Without a gap the plain arrangement is used, so Center with a null gap gives
 * Arrangement.Center.
 */
fun getVerticalArrangement(flexPositionModel: FlexPositionModel, gap: Float?): Arrangement.Vertical =
    gap?.let {
        Arrangement.spacedBy(
            it.toInt().dp,
            when (flexPositionModel) {
                FlexPositionModel.Center -> Alignment.CenterVertically
                FlexPositionModel.FlexEnd -> Alignment.Bottom
                FlexPositionModel.FlexStart -> Alignment.Top
            }
        )
    } ?: when (flexPositionModel) {
        FlexPositionModel.FlexEnd -> Arrangement.Bottom
        FlexPositionModel.Center -> Arrangement.Center
        FlexPositionModel.FlexStart -> Arrangement.Top
    }

fun ColumnModel.toColumnUiModel(
    isDarkModeEnabled: Boolean
): UiModel {
    // Only the first properties entry's default-state background decides whether an image is
    // present, so images in later entries or in other states do not trigger the box wrapping.
    val backgroundImage: BackgroundPropertiesModel?
    val hasBackgroundImage: Boolean
    val firstBackground = properties?.firstOrNull()?.default?.background
    if (properties != null && firstBackground != null && firstBackground.backgroundImage != null) {
        backgroundImage = firstBackground
        hasBackgroundImage = true
    } else {
        backgroundImage = null
        hasBackgroundImage = false
    }

    // Both branches build the column from the same lists. The image branch differs only in
    // clearing the background of every state of every properties entry before transformation.
    return if (hasBackgroundImage) {
        // The column itself drops its background; a surrounding box draws it instead
        val bgImageProperties = properties?.mapIndexed { index, general ->
            general.copy(
                default = general.default.copy(background = null),
                pressed = general.pressed?.copy(background = null),
                hovered = general.hovered?.copy(background = null),
                focussed = general.focussed?.copy(background = null),
                disabled = general.disabled?.copy(background = null)
            )
                .transformBlockStateContainerProperties(
                    shadowModel = shadows?.getOrNull(index),
                    borderPropertiesModel = borderPropertiesModels?.getOrNull(index),
                    isDarkModeEnabled = isDarkModeEnabled
                )
        }

        // Arrangements and gaps pair by index; when gaps is null or shorter, getOrNull yields null
        // and that entry gets an arrangement without spacing.
        val bgImageArrangement = arrangements.mapIndexed { index, vertical ->
            transformBlockStateVerticalArrangements(vertical, gaps?.getOrNull(index))
        }
        val bgImageHorizontalAlignment =
            alignments.map { transformBlockStateHorizontalAlignments(it) }
        // A null or empty overflow list becomes a single Visible entry, and only the default state
        // of each entry is used.
        val bgImageOverflow = overflow?.map { it?.default.transformOverflow() }
            ?.takeIf { it.isNotEmpty() } ?: listOf(OverflowUiModel.Visible)
        val bgImageContainerChildren = children.map {
            it.toUiModel(isDarkModeEnabled)
        }

        val bgImageUiModel = ColumnUiModel(
            properties = bgImageProperties,
            verticalArrangements = bgImageArrangement,
            horizontalAlignments = bgImageHorizontalAlignment,
            overflow = bgImageOverflow,
            groupDescendants = groupDescendants,
            children = bgImageContainerChildren
        )

        // The cast cannot fail here, since hasBackgroundImage is true only when backgroundImage
        // was assigned a non-null value.
        bgImageUiModel.toBoxUiModel(
            backgroundImage as BackgroundPropertiesModel,
            isDarkModeEnabled
        )
    } else {
        // Shadows and borders are matched to properties entries by index, and missing entries pass
        // null to transformBlockStateContainerProperties.
        val bgInColumnProperties =
            properties?.mapIndexed { index, general ->
                general.transformBlockStateContainerProperties(
                    shadowModel = shadows?.getOrNull(index),
                    borderPropertiesModel = borderPropertiesModels?.getOrNull(index),
                    isDarkModeEnabled = isDarkModeEnabled
                )
            }
        val bgInColumnArrangement = arrangements.mapIndexed { index, vertical ->
            transformBlockStateVerticalArrangements(vertical, gaps?.getOrNull(index))
        }
        val bgInColumnHorizontalAlignment =
            alignments.map { transformBlockStateHorizontalAlignments(it) }
        val bgInColumnOverflow = overflow?.map { it?.default.transformOverflow() }
            ?.takeIf { it.isNotEmpty() } ?: listOf(OverflowUiModel.Visible)
        val bgInColumnChildren = children.map {
            it.toUiModel(isDarkModeEnabled)
        }
        ColumnUiModel(
            properties = bgInColumnProperties,
            verticalArrangements = bgInColumnArrangement,
            horizontalAlignments = bgInColumnHorizontalAlignment,
            overflow = bgInColumnOverflow,
            groupDescendants = groupDescendants,
            children = bgInColumnChildren
        )
    }
}

/**
 * Each state present in the arrangements is converted with the gap for the same state, and the
 * default state is always converted. An absent arrangement state stays null even when a gap exists
 * for it.
 */
fun transformBlockStateVerticalArrangements(
    arrangements: BasicStateBlockModel<FlexPositionModel>,
    gapsStateBlockModel: BasicStateBlockModel<Float>?
): BasicStateBlockUiModel<Arrangement.Vertical> {
    val defaultState = getVerticalArrangement(arrangements.default, gapsStateBlockModel?.default)
    val pressedState = arrangements.pressed?.let { getVerticalArrangement(it, gapsStateBlockModel?.pressed) }
    val hoverState = arrangements.hovered?.let { getVerticalArrangement(it, gapsStateBlockModel?.hovered) }
    val focussedState = arrangements.focussed?.let { getVerticalArrangement(it, gapsStateBlockModel?.focussed) }
    val disabledState = arrangements.disabled?.let { getVerticalArrangement(it, gapsStateBlockModel?.disabled) }

    return BasicStateBlockUiModel(defaultState, pressedState, hoverState, focussedState, disabledState)
}

/**
 * Converts every present state with getHorizontalAlignment and leaves absent optional states null.
 */
fun transformBlockStateHorizontalAlignments(
    alignments: BasicStateBlockModel<FlexPositionModel>
): BasicStateBlockUiModel<Alignment.Horizontal> {
    val defaultState = getHorizontalAlignment(alignments.default)
    val pressedState = alignments.pressed?.let { getHorizontalAlignment(it) }
    val hoverState = alignments.hovered?.let { getHorizontalAlignment(it) }
    val focussedState = alignments.focussed?.let { getHorizontalAlignment(it) }
    val disabledState = alignments.disabled?.let { getHorizontalAlignment(it) }

    return BasicStateBlockUiModel(defaultState, pressedState, hoverState, focussedState, disabledState)
}
