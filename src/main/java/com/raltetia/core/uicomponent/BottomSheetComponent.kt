/*
 * Renders a bottom sheet by choosing a state index into the model's properties, optionally
 * layering a background component behind the content, and stacking the children in a vertical
 * column. BottomSheetComponent clamps the index and chooses between a background Box and plain
 * content. BottomSheetContent applies the chosen state's modifier and overflow, then clamps the
 * index again for each child to build its alignment and weight modifier. OneByOneUiModel children
 * go to the caller's content lambda; other children go to Component, which also receives that
 * lambda.
 */
package com.raltetia.core.uicomponent

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.raltetia.core.ui.BaseContract
import com.raltetia.core.uimodel.BottomSheetUiModel
import com.raltetia.core.uimodel.ComponentState
import com.raltetia.core.uimodel.DistributionUiModel
import com.raltetia.core.uimodel.OneByOneUiModel
import com.raltetia.core.uimodel.overflow

@Composable
fun BottomSheetComponent(
    uiModel: BottomSheetUiModel,
    index: Int,
    componentState: ComponentState,
    onEventSent: (BaseContract.Event) -> Unit,
    content: @Composable ((DistributionUiModel, Modifier) -> Unit),
    modifier: Modifier = Modifier
) {
    // clamp the index to the last available properties state
    val propertiesIndex = if (index > (uiModel.properties?.size ?: 0) - 1) {
        // An index past the end falls back to the last state, e.g. index 5 with 3 properties gives
        // 2; with null or empty properties, any index of 0 or more gives 0.
        if (uiModel.properties.isNullOrEmpty().not()) {
            uiModel.properties?.size?.minus(1) ?: 0
        } else {
            0
        }
    } else {
        index
    }

    // properties = array of response properties, properties[index] -> the index state of properties
    uiModel.backgroundImageUiModel?.let {
        // The caller's modifier and background colour go on this Box, so the background component
        // can fill it with matchParentSize while the content is drawn on top with a plain
        // Modifier.
        Box(
            modifier = modifier.background(uiModel.backgroundColor ?: Color.Transparent),
            contentAlignment = Alignment.TopStart
        ) {
            // Receives the unclamped index, not propertiesIndex.
            com.raltetia.core.uicomponent.Component(
                uiModel = it,
                modifier = Modifier.matchParentSize(),
                index = index,
                componentState = componentState,
                onEventSent = onEventSent
            )
            BottomSheetContent(
                modifier = Modifier,
                uiModel = uiModel,
                propertiesIndex = propertiesIndex,
                index = index,
                content = content,
                componentState = componentState,
                onEventSent = onEventSent
            )
        }
    } ?: BottomSheetContent(
        modifier = modifier,
        uiModel = uiModel,
        propertiesIndex = propertiesIndex,
        index = index,
        content = content,
        componentState = componentState,
        onEventSent = onEventSent
    )
}

@Composable
private fun BottomSheetContent(
    modifier: Modifier,
    uiModel: BottomSheetUiModel,
    propertiesIndex: Int,
    index: Int,
    content: @Composable ((DistributionUiModel, Modifier) -> Unit),
    componentState: ComponentState,
    onEventSent: (BaseContract.Event) -> Unit
) {
    val properties = uiModel.properties?.getOrNull(propertiesIndex)?.default?.modifier ?: Modifier
    // The overflow entry is read with the clamped propertiesIndex, the same index used for the
    // properties modifier above.
    val mod = modifier.then(properties).overflow(uiModel.overflow[propertiesIndex], orientation = Orientation.Vertical)
    Column(modifier = mod, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Each child clamps the index against its own properties list, since a child may have
        // fewer states than the sheet.
        uiModel.children.forEach { uiModelChild ->
            val childIndex = if (index > (uiModelChild.properties?.size ?: 0) - 1) {
                if (uiModelChild.properties.isNullOrEmpty().not()) {
                    uiModelChild.properties?.size?.minus(1) ?: 0
                } else {
                    0
                }
            } else {
                index
            }
            // Alignment and weight come from the child's chosen state; a missing value adds a
            // plain Modifier.
            var modifierToApply = Modifier.then(
                uiModelChild.properties?.getOrNull(childIndex)?.default?.alignSelfHorizontal?.let {
                    Modifier.align(it)
                } ?: Modifier
            )
            modifierToApply = modifierToApply.then(
                uiModelChild.properties?.getOrNull(childIndex)?.default?.weight?.let {
                    Modifier.weight(it.toFloat())
                } ?: Modifier
            )
            if (uiModelChild is OneByOneUiModel) {
                content(uiModelChild, modifierToApply)
            } else {
                // Non-OneByOne children receive the original index rather than childIndex, plus
                // the content lambda as distributionContent.
                com.raltetia.core.uicomponent.Component(
                    uiModel = uiModelChild,
                    modifier = modifierToApply,
                    index = index,
                    distributionContent = content,
                    componentState = componentState,
                    onEventSent = onEventSent
                )
            }
        }
    }
}
