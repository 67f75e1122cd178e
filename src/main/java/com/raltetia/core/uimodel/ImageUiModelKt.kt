/*
 * Converts an image layout model into a UI model, picking the URL through getUiThemeUrl with the
 * dark-mode flag and mapping scale types and background positions to Compose values. When the
 * first block's default state has a background with an image, the background is stripped from
 * every state of every block and the image is passed to toBoxUiModel for wrapping. If that returns
 * null, a plain image keeping its original properties is returned instead.
 */
package com.raltetia.core.uimodel

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import com.raltetia.core.model.layout.BackgroundImagePositionModel
import com.raltetia.core.model.layout.BackgroundPropertiesModel
import com.raltetia.core.model.layout.ImageModel
import com.raltetia.core.model.layout.ImageScaleTypeModel
import com.raltetia.core.model.layout.getUiThemeUrl

public fun ImageModel.toImageUiModel(isDarkModeEnabled: Boolean): UiModel {
    val boxProps = properties?.firstOrNull()?.default
    // Only the first block's default state decides; a background without an image, or null
    // properties, skips the wrapping branch.
    if (boxProps?.background != null && boxProps.background?.backgroundImage != null) {
        // The background moves to the wrapping box, so the image itself drops it
        val imageProperties = properties?.map { bloc ->
            bloc.copy(
                default = bloc.default.copy(background = null),
                pressed = bloc.pressed?.copy(background = null),
                hovered = bloc.hovered?.copy(background = null),
                focussed = bloc.focussed?.copy(background = null),
                disabled = bloc.disabled?.copy(background = null),
            ).transformBlockStateGeneralProperties(isDarkModeEnabled)
        }

        val imageUi = ImageUiModel(
            properties = imageProperties,
            url = url.getUiThemeUrl(isDarkModeEnabled),
            alt = alt.takeIf { !it.isNullOrBlank() },
            scale = getContentScale(scaleType),
        )
        val boxProperties = properties?.firstOrNull()?.default?.background

        val boxUiModel = imageUi.toBoxUiModel(boxProperties as BackgroundPropertiesModel, isDarkModeEnabled)
        // A null result falls through to the plain image below, whose properties still carry the
        // background.
        if (boxUiModel != null) return boxUiModel
    }
    // Blank or null alt text becomes null, so "  " is dropped; alignment is left at the default
    // TopStart in both branches.
    return ImageUiModel(
        properties = properties?.map {
            it.transformBlockStateGeneralProperties(isDarkModeEnabled)
        },
        url = url.getUiThemeUrl(isDarkModeEnabled),
        alt = alt.takeIf { !it.isNullOrBlank() },
        scale = getContentScale(scaleType),
    )
}

/**
 * Covers all three scale types; Fill maps to FillBounds, which stretches to the bounds without
 * keeping aspect ratio.
 */
public fun getContentScale(scaleType: ImageScaleTypeModel): ContentScale =
    when (scaleType) {
        ImageScaleTypeModel.Crop -> ContentScale.Crop
        ImageScaleTypeModel.Fill -> ContentScale.FillBounds
        ImageScaleTypeModel.Fit -> ContentScale.Fit
    }

/**
 * Nine positions map to Compose alignments; a single side centres along the other axis, so Left
 * gives CenterStart.
 */
internal fun BackgroundImagePositionModel.toAlignment() = when (this) {
    BackgroundImagePositionModel.Top -> Alignment.TopCenter
    BackgroundImagePositionModel.Center -> Alignment.Center
    BackgroundImagePositionModel.Bottom -> Alignment.BottomCenter
    BackgroundImagePositionModel.Left -> Alignment.CenterStart
    BackgroundImagePositionModel.Right -> Alignment.CenterEnd
    BackgroundImagePositionModel.BottomLeft -> Alignment.BottomStart
    BackgroundImagePositionModel.BottomRight -> Alignment.BottomEnd
    BackgroundImagePositionModel.TopLeft -> Alignment.TopStart
    BackgroundImagePositionModel.TopRight -> Alignment.TopEnd
}
