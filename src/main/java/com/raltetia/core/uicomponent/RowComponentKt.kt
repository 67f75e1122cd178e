/*
 * Lays out a RowUiModel's children horizontally. The row's modifier, arrangement, alignment and
 * overflow come from per-index lists, chosen by the pseudo-state and a clamped index. Each child
 * is rendered through Component with the same id, state, event callback and distribution content,
 * after its default properties add RowScope alignment and weight. The row index and each child
 * index are clamped separately, each against its own properties list.
 */
package com.raltetia.core.uicomponent

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import com.raltetia.core.ui.BaseContract
import com.raltetia.core.uimodel.ComponentState
import com.raltetia.core.uimodel.DistributionUiModel
import com.raltetia.core.uimodel.PseudoState
import com.raltetia.core.uimodel.RowUiModel
import com.raltetia.core.uimodel.getStateBlockElement
import com.raltetia.core.uimodel.overflow

@Composable
fun RowComponent(
    uiModel: RowUiModel,
    id: Long,
    index: Int,
    componentState: ComponentState,
    pseudoState: PseudoState,
    onEventSent: (BaseContract.Event) -> Unit,
    distributionContent: @Composable ((DistributionUiModel, Modifier) -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // Clamp the index to the last available properties entry
    val updatedIndex = if (index <= (uiModel.properties?.size ?: 0) - 1) {
        index
    } else if (!uiModel.properties.isNullOrEmpty()) {
        (uiModel.properties?.size ?: 0) - 1
    } else {
        // Null or empty properties clamp to 0; for example, two entries and index 4 give 1, while
        // index 1 stays 1.
        0
    }
    val stateBlockElement = getStateBlockElement(pseudoState, updatedIndex, uiModel.properties)
    // When getStateBlockElement returns null, the default of the entry at the clamped index is
    // used; vertical alignment below follows the same rule.
    val horizontalArrangement = getStateBlockElement(
        pseudoState = pseudoState,
        index = updatedIndex,
        properties = uiModel.horizontalArrangements,
    ) ?: uiModel.horizontalArrangements[updatedIndex].default
    val verticalAlignment = getStateBlockElement(
        pseudoState = pseudoState,
        index = updatedIndex,
        properties = uiModel.verticalAlignments,
    ) ?: uiModel.verticalAlignments[updatedIndex].default

    // Semantics merging is applied first, then the state block modifier, then horizontal overflow
    // handling for this index.
    Row(
        modifier = modifier
            .then(
                if (uiModel.groupDescendants) {
                    // Merging descendants lets accessibility services treat the row and its
                    // children as one node.
                    Modifier.semantics(mergeDescendants = true) {}
                } else {
                    Modifier
                },
            )
            .then(stateBlockElement?.modifier ?: Modifier)
            .overflow(uiModel.overflow[updatedIndex], Orientation.Horizontal)
        ,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = verticalAlignment,
    ) {
        uiModel.children.forEach { model ->
            val updatedIndex = if (index <= (model.properties?.size ?: 0) - 1) {
                index
            } else if (!model.properties.isNullOrEmpty()) {
                (model.properties?.size ?: 0) - 1
            } else {
                0
            }

            // Only the child's default properties are read here, not its pseudo-state variants; a
            // missing entry gives a plain Modifier.
            val modifier = model.properties
                ?.getOrNull(updatedIndex)
                ?.default?.let { properties ->
                    Modifier
                        .run {
                            // align and weight come from RowScope, so this modifier only works
                            // inside this Row's content.
                            properties.alignSelfVertical
                                ?.let { verticalAlignment ->
                                    this.then(align(verticalAlignment))
                                } ?: this
                        }
                        .run {
                            properties.weight?.let { weight ->
                                this.then(Modifier.weight(weight.toFloat()))
                            } ?: this
                        }
                } ?: Modifier

            // The original index is passed on, not the clamped one computed for this child.
            Component(
                uiModel = model,
                index = index,
                id = id,
                pseudoState = pseudoState,
                modifier = modifier,
                componentState = componentState,
                distributionContent = distributionContent,
                onEventSent = onEventSent,
            )
        }
    }
}
