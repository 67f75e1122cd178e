/*
 * Renders a full-screen overlay: a coloured backdrop, an optional backdrop image, and a focusable
 * popup that lays out the overlay's children in a vertical column. The caller's variant id is
 * clamped once against the overlay's properties and again against each child's, so that
 * per-variant lookups pick an existing state. Dismissal by back press, or by an outside tap when
 * allowBackdropToClose is set, calls onClosedByBackdrop and then sends DismissSelection. Children
 * of type OneByOneUiModel go to the caller's content lambda, and all other children go through
 * Component, which also receives that lambda.
 */
package com.raltetia.core.uicomponent

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.raltetia.core.ui.BaseContract
import com.raltetia.core.uicomponent.image.LocalRoktImageLoader
import com.raltetia.core.uimodel.ComponentState
import com.raltetia.core.uimodel.DistributionUiModel
import com.raltetia.core.uimodel.OneByOneUiModel
import com.raltetia.core.uimodel.OverlayUiModel
import com.raltetia.core.uimodel.overflow

@Composable
fun OverlayComponent(
    uiModel: OverlayUiModel,
    parentTextAlign: Long,
    componentState: ComponentState,
    onEventSent: (BaseContract.Event) -> Unit,
    variantId: Int,
    onClosedByBackdrop: () -> Unit,
    content: @Composable (DistributionUiModel, Modifier) -> Unit,
    modifier: Modifier = Modifier
) {
    // Clamp the variant index to the property states that exist
    val updatedPropertyIndex = if (variantId <= ((uiModel.properties?.size ?: 0) - 1)) {
        // For example, with three properties a variantId of 1 is kept, while a variantId of 5
        // falls through to the last index, 2.
        variantId
    } else {
        if (uiModel.properties.isNullOrEmpty()) {
            // When properties is null or empty, the first test compares against -1, so every
            // non-negative id ends up here as 0.
            0
        } else {
            (uiModel.properties?.size ?: 0) - 1
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(uiModel.backDropBackgroundColor)
    ) {
        // Only the light URL is requested, and the image is drawn over the backdrop colour and
        // under the popup.
        if (uiModel.backdropImageUrl != null) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(uiModel.backdropImageUrl?.urlLight)
                    .crossfade(true)
                    .build(),
                contentDescription = "",
                imageLoader = LocalRoktImageLoader.current,
                modifier = Modifier.fillMaxSize(),
                alignment = uiModel.backdropImagePosition,
                contentScale = uiModel.backdropImageScale
            )
        }

        // Because the popup is focusable it receives back presses, and both dismissal paths run
        // the same callback pair in this order.
        Popup(
            alignment = uiModel.overlayAlignment,
            onDismissRequest = {
                onClosedByBackdrop()
                onEventSent(BaseContract.Event.DismissSelection)
            },
            properties = PopupProperties(
                focusable = true,
                dismissOnBackPress = true,
                dismissOnClickOutside = uiModel.allowBackdropToClose
            )
        ) {
            val backgroundImageUiModel = uiModel.backgroundImageUiModel
            if (backgroundImageUiModel == null) {
                OverlayContent(
                    modifier = modifier,
                    uiModel = uiModel,
                    updatedPropertyIndex = updatedPropertyIndex,
                    variantId = variantId,
                    content = content,
                    parentTextAlign = parentTextAlign,
                    componentState = componentState,
                    onEventSent = onEventSent
                )
            } else {
                // With a background image, the variant's modifier sizes this wrapping Box so that
                // the image can fill it with matchParentSize; OverlayContent then applies the same
                // modifier again to its Column.
                val currentModifier = uiModel.properties?.getOrNull(updatedPropertyIndex)
                    ?.default?.modifier ?: Modifier
                Box(
                    modifier = currentModifier.background(
                        uiModel.backgroundColor
                            ?: Color.Transparent
                    )
                ) {
                    // The image is emitted before the content, so it paints underneath it; it is
                    // given the raw variantId, not the clamped index.
                    Component(
                        uiModel = backgroundImageUiModel,
                        index = variantId,
                        onEventSent = onEventSent,
                        modifier = modifier.matchParentSize(),
                        componentState = componentState
                    )

                    OverlayContent(
                        modifier = modifier,
                        uiModel = uiModel,
                        updatedPropertyIndex = updatedPropertyIndex,
                        variantId = variantId,
                        content = content,
                        parentTextAlign = parentTextAlign,
                        componentState = componentState,
                        onEventSent = onEventSent
                    )
                }
            }
        }
    }
}

/**
 * Stacks the overlay's children from the top and start edge, using the clamped index both for the
 * variant modifier and for the entry in uiModel.overflow, so that list needs an entry at that
 * index.
 */
@Composable
private fun OverlayContent(
    modifier: Modifier,
    uiModel: OverlayUiModel,
    updatedPropertyIndex: Int,
    variantId: Int,
    content: @Composable (DistributionUiModel, Modifier) -> Unit,
    parentTextAlign: Long,
    componentState: ComponentState,
    onEventSent: (BaseContract.Event) -> Unit
) {
    val currentModifier = uiModel.properties?.getOrNull(updatedPropertyIndex)
        ?.default?.modifier ?: Modifier
    Column(
        modifier = modifier.then(currentModifier)
            .overflow(uiModel.overflow[updatedPropertyIndex], Orientation.Vertical),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        uiModel.children.forEach { childUiModel ->
            val childVariantId =
                if (variantId <= ((childUiModel.properties?.size ?: 0) - 1)) {
                    variantId
                } else if (childUiModel.properties.isNullOrEmpty()) {
                    0
                } else {
                    (childUiModel.properties?.size ?: 0) - 1
                }
            // Alignment and weight come from the child's default state and are added only when
            // set; both are ColumnScope modifiers, so they take effect only inside this Column.
            var childModifier: Modifier = Modifier

            childUiModel.properties?.getOrNull(childVariantId)?.default?.alignSelfHorizontal?.let {
                childModifier = childModifier.then(Modifier.align(it))
            }
            childUiModel.properties?.getOrNull(childVariantId)?.default?.weight?.let {
                childModifier = childModifier.then(Modifier.weight(it))
            }

            if (childUiModel is OneByOneUiModel) {
                // This path passes only the model and modifier, without componentState or
                // onEventSent.
                content(childUiModel, childModifier)
            } else {
                // Receives the unclamped variantId rather than childVariantId.
                Component(
                    uiModel = childUiModel,
                    index = variantId,
                    onEventSent = onEventSent,
                    distributionContent = content,
                    modifier = childModifier,
                    componentState = componentState
                )
            }
        }
    }
}
