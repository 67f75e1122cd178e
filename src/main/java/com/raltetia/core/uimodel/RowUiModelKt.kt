/*
 * Converts a RowModel into row display data, mapping flex positions to Compose horizontal
 * arrangements and vertical alignments for each interaction state. toRowUiModel builds the lists
 * by index, pairing the i-th arrangement with the i-th gap and the i-th property block with the
 * i-th shadow and border. Each child is converted with toUiModel.
 */
package com.raltetia.core.uimodel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import com.raltetia.core.model.layout.BackgroundPropertiesModel
import com.raltetia.core.model.layout.BasicStateBlockModel
import com.raltetia.core.model.layout.FlexPositionModel
import com.raltetia.core.model.layout.RowModel

/**
 * Any non-null gap, zero included, gives a spaced arrangement; only a null gap gives a plain
 * positional one.
 */
fun getHorizontalArrangement(
    flexPositionModel: FlexPositionModel,
    gap: Float?
): Arrangement.Horizontal = gap?.let {
    val horizontalAlignment = when (flexPositionModel) {
        FlexPositionModel.FlexStart -> Alignment.Start
        FlexPositionModel.FlexEnd -> Alignment.End
        FlexPositionModel.Center -> Alignment.CenterHorizontally
    }
    // The gap is truncated, not rounded: with FlexEnd, a gap of 8.7 gives spacedBy(8.dp,
    // Alignment.End).
    Arrangement.spacedBy(it.toInt().dp, horizontalAlignment)
} ?: when (flexPositionModel) {
    FlexPositionModel.FlexStart -> Arrangement.Start
    FlexPositionModel.FlexEnd -> Arrangement.End
    FlexPositionModel.Center -> Arrangement.Center
}

/**
 * Maps flex positions onto the cross axis: start becomes top and end becomes bottom.
 */
fun getVerticalAlignment(
    flexPositionModel: FlexPositionModel
): Alignment.Vertical = when (flexPositionModel) {
    FlexPositionModel.FlexStart -> Alignment.Top
    FlexPositionModel.FlexEnd -> Alignment.Bottom
    FlexPositionModel.Center -> Alignment.CenterVertically
}

/**
 * Only the first property block's default background decides the branch; an image in any other
 * block or state does not cause box wrapping.
 */
internal fun RowModel.toRowUiModel(isDarkModeEnabled: Boolean): UiModel {
    // A background image wraps the row in a box that draws the background; the row itself drops it
    return this.properties?.firstOrNull()?.default?.background?.backgroundImage?.let {
        // Backgrounds are cleared from every block and every state, so the row paints none and
        // only the box's background shows.
        toBoxUiModel(
            content = RowUiModel(
                properties = this.properties?.mapIndexed { i, model ->
                    model.copy(
                        default = model.default.copy(background = null),
                        pressed = model.pressed?.copy(background = null),
                        hovered = model.hovered?.copy(background = null),
                        focussed = model.focussed?.copy(background = null),
                        disabled = model.disabled?.copy(background = null)
                    ).transformBlockStateContainerProperties(
                        containerShadows = shadows?.getOrNull(i),
                        containerBorders = borderPropertiesModels?.getOrNull(i),
                        isDarkModeEnabled = isDarkModeEnabled
                    )
                },
                horizontalArrangements = this.arrangements.mapIndexed { i, model ->
                    transformBlockStateHorizontalArrangements(model, gaps?.getOrNull(i))
                },
                verticalAlignments = this.alignments.map { model ->
                    transformBlockStateVerticalAlignments(model)
                },
                overflow = this.overflow?.map {
                    // Only each overflow entry's default state is read; a null or empty overflow
                    // list falls back to a single Auto entry.
                    it?.default.transformOverflow()
                }?.ifEmpty { null } ?: listOf(OverflowUiModel.Auto),
                groupDescendants = this.groupDescendants,
                children = children.map { it.toUiModel(isDarkModeEnabled) }
            ),
            backgroundModel = this.properties?.firstOrNull()?.default?.background as BackgroundPropertiesModel,
            isDarkModeEnabled = isDarkModeEnabled
        )
    } ?: RowUiModel(
        properties = this.properties?.mapIndexed { i, model ->
            model.transformBlockStateContainerProperties(
                containerShadows = shadows?.getOrNull(i),
                containerBorders = borderPropertiesModels?.getOrNull(i),
                isDarkModeEnabled = isDarkModeEnabled
            )
        },
        horizontalArrangements = this.arrangements.mapIndexed { i, model ->
            transformBlockStateHorizontalArrangements(model, gaps?.getOrNull(i))
        },
        verticalAlignments = this.alignments.map { model ->
            transformBlockStateVerticalAlignments(model)
        },
        overflow = this.overflow?.map {
            // As in the boxed branch, no overflow entries means one Auto entry.
            it?.default.transformOverflow()
        }?.ifEmpty { null } ?: listOf(OverflowUiModel.Auto),
        groupDescendants = this.groupDescendants,
        children = children.map { it.toUiModel(isDarkModeEnabled) }
    )
}

/**
 * Each state pairs its arrangement with the same state's gap. A state missing from arrangements
 * stays null even when it has a gap, and a state with no matching gap gets no spacing.
 */
fun transformBlockStateHorizontalArrangements(
    arrangements: BasicStateBlockModel<FlexPositionModel>,
    gaps: BasicStateBlockModel<Float>?
) = BasicStateBlockUiModel<Arrangement.Horizontal>(
    default = getHorizontalArrangement(arrangements.default, gaps?.default),
    pressed = arrangements.pressed?.let {
        // Example: pressed FlexStart with no pressed gap gives Arrangement.Start, even when the
        // default gap is 8.
        getHorizontalArrangement(it, gaps?.pressed)
    },
    hovered = arrangements.hovered?.let {
        getHorizontalArrangement(it, gaps?.hovered)
    },
    focussed = arrangements.focussed?.let {
        getHorizontalArrangement(it, gaps?.focussed)
    },
    disabled = arrangements.disabled?.let {
        getHorizontalArrangement(it, gaps?.disabled)
    }
)

/**
 * States absent from the input stay null, and the default state is always converted.
 */
fun transformBlockStateVerticalAlignments(alignments: BasicStateBlockModel<FlexPositionModel>) =
    BasicStateBlockUiModel<Alignment.Vertical>(
        default = getVerticalAlignment(alignments.default),
        pressed = alignments.pressed?.let {
            getVerticalAlignment(it)
        },
        hovered = alignments.hovered?.let {
            getVerticalAlignment(it)
        },
        focussed = alignments.focussed?.let {
            getVerticalAlignment(it)
        },
        disabled = alignments.disabled?.let {
            getVerticalAlignment(it)
        }
    )
