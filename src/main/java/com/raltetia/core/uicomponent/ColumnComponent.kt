/*
 * Renders a column described by a ColumnUiModel. It first clamps the requested index into the
 * range of the model's properties list. With that index it resolves the general properties,
 * horizontal alignment and vertical arrangement for the current pseudo state, then lays out each
 * child through Component. Every child clamps the same raw index against its own properties and
 * gets an alignment or weight modifier from its default entry.
 */
package com.raltetia.core.uicomponent

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import com.raltetia.core.ui.BaseContract
import com.raltetia.core.uimodel.ColumnUiModel
import com.raltetia.core.uimodel.ComponentState
import com.raltetia.core.uimodel.DistributionUiModel
import com.raltetia.core.uimodel.GeneralPropertiesUiModel
import com.raltetia.core.uimodel.PseudoState
import com.raltetia.core.uimodel.getStateBlockElement
import com.raltetia.core.uimodel.overflow

@Suppress("LongMethod")
@Composable
public fun ColumnComponent(
    uiModel: ColumnUiModel,
    offerId: Long,
    index: Int,
    componentState: ComponentState,
    pseudoState: PseudoState,
    onEventSent: (contract: BaseContract.Event) -> Unit,
    content: (@Composable (uiModel: DistributionUiModel, modifier: Modifier) -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // An index within range is kept, a larger one falls to the last valid position, and null or
    // empty properties give 0; for example, index 5 with three entries yields 2.
    val currentIndex = if (index <= (uiModel.properties?.size ?: 0) - 1) {
        index
    } else {
        if (!uiModel.properties.isNullOrEmpty()) {
            (uiModel.properties?.size ?: 0) - 1
        } else {
            0
        }
    }
    val generalProperties = getStateBlockElement(pseudoState, currentIndex, uiModel.properties)
    // When no state-specific alignment is found, the default entry at currentIndex is used, so
    // horizontalAlignments must hold at least currentIndex + 1 entries.
    val horizontalAlignment =
        getStateBlockElement(pseudoState, currentIndex, uiModel.horizontalAlignments)
            ?: uiModel.horizontalAlignments[currentIndex].default
    val verticalArrangement =
        getStateBlockElement(pseudoState, currentIndex, uiModel.verticalArrangements)
            ?: uiModel.verticalArrangements[currentIndex].default

    // Merging descendants makes accessibility services treat the column and its children as a
    // single node.
    val semanticsModifier = if (uiModel.groupDescendants) {
        Modifier.semantics(mergeDescendants = true, properties = {})
    } else {
        Modifier
    }
    // Modifiers apply in order: the caller's modifier, then semantics, then the resolved general
    // properties, then vertical overflow handling for the clamped index.
    Column(
        modifier = modifier.then(semanticsModifier).then(generalProperties?.modifier ?: Modifier)
            .overflow(
                uiModel.overflow[currentIndex],
                Orientation.Vertical,
            ),
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment,
    ) {
        uiModel.children.forEach { distribution ->
            val linearChildCurrentIndex =
                if (index <= (distribution.properties?.size ?: 0) - 1) {
                    index
                } else {
                    if (!distribution.properties.isNullOrEmpty()) {
                        (distribution.properties?.size ?: 0) - 1
                    } else {
                        0
                    }
                }
            // Only a default entry that is a GeneralPropertiesUiModel contributes
            // alignSelfHorizontal and weight; otherwise an empty Modifier is used. Both calls are
            // ColumnScope extensions, so this must stay inside the Column lambda.
            val linearChildModifier =
                Modifier
                    .then(
                        distribution.properties
                            ?.getOrNull(linearChildCurrentIndex)
                            ?.default
                            ?.run { this as? GeneralPropertiesUiModel }
                            ?.run { alignSelfHorizontal }
                            ?.let {
                                Modifier.align(it)
                            } ?: Modifier,
                    )
                    .then(
                        distribution.properties
                            ?.getOrNull(linearChildCurrentIndex)
                            ?.default
                            ?.run { this as? GeneralPropertiesUiModel }
                            ?.run { weight }
                            ?.let {
                                Modifier.weight(it)
                            } ?: Modifier,
                    )
            // The child gets the original index, not the clamped one, so nested components clamp
            // it against their own lists.
            Component(
                uiModel = distribution,
                onEventSent = onEventSent,
                index = index,
                componentState = componentState,
                modifier = linearChildModifier,
                offerId = offerId,
                pseudoState = pseudoState,
                content = content,
            )
        }
    }
}
