/*
 * Converts a parsed bottom sheet model into the UI model that Compose draws, resolving every
 * themed color and image URL for light or dark mode from the single isDarkModeEnabled flag. Each
 * properties entry becomes a default-state block whose modifier is the general-properties chain
 * followed by a background color. Sheet-wide values such as the background image, background
 * color, border radius and backdrop color come from the first entry of their own lists. Children
 * are converted through toUiModel with the same flag.
 */
package com.raltetia.core.uimodel

import androidx.compose.foundation.background
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import com.raltetia.core.model.layout.BottomSheetModel
import com.raltetia.core.model.layout.getUiThemeColor
import com.raltetia.core.model.layout.getUiThemeUrl

@Suppress("ComplexMethod")
internal fun BottomSheetModel.toBottomSheetUiModel(isDarkModeEnabled: Boolean) =
    BottomSheetUiModel(
        properties = properties?.map { basicState ->
            val childModel = basicState.default.childPropertiesModel
            // Null when the state has no child properties model; the weight is then left unset
            // rather than given a default.
            val layoutWeight = childModel?.weight
            val transformGeneralProperties = basicState.default.transformGeneralProperties(isDarkModeEnabled)
            // An image suppresses the color only on this modifier. The image itself is built
            // separately into backgroundImageUiModel from the first properties entry, and the
            // sheet-level backgroundColor is still resolved.
            val bottomSheetBackgroundColor = if (basicState.default.background?.backgroundImage != null) {
                // We don't set background color if there's background image.
                Color.Unspecified
            } else {
                basicState.default.background?.backgroundColor?.getUiThemeColor(isDarkModeEnabled)?.getColor()
                    ?: Color.Unspecified
            }
            val bottomSheetModifier = transformGeneralProperties.then(
                Modifier.background(
                    bottomSheetBackgroundColor,
                ),
            )
            // These extensions take a nullable receiver, so they are still called, with null, when
            // there is no child model.
            val verticalSelfAlignment = childModel?.verticalAlignSelf.getVerticalSelfAlignment()
            val horizontalSelfAlignment = childModel?.horizontalAlignSelf.getHorizontalSelfAlignment()
            // Only the default state is filled in, so any non-default states of basicState are not
            // read here.
            BasicStateBlockUiModel(
                default = GeneralPropertiesUiModel(
                    weight = layoutWeight,
                    modifier = bottomSheetModifier,
                    alignSelfVertical = verticalSelfAlignment,
                    alignSelfHorizontal = horizontalSelfAlignment,
                ),
            )
        },
        backDropBackgroundColor = bottomSheetWrapper?.background?.getOrNull(0)?.default?.backgroundColor
            ?.getUiThemeColor(isDarkModeEnabled)?.getColor() ?: Color.Unspecified,
        borderRadius = borderPropertiesModels?.getOrNull(0)?.default?.borderRadius?.toInt(),
        allowBackdropToClose = (settings?.allowBackdropToClose ?: false),
        children = children.map { it.toUiModel(isDarkModeEnabled) },
        backgroundImageUiModel = properties?.firstOrNull()
            ?.default?.background?.backgroundImage
            ?.let { backgroundImageModel ->
                val url = backgroundImageModel.url.getUiThemeUrl(isDarkModeEnabled)
                // A missing scale type falls back to Fit and a missing position to TopStart, the
                // same defaults the box background image uses.
                val scaleType = backgroundImageModel.scaleType?.toContentScale() ?: ContentScale.Fit
                val position = backgroundImageModel.position?.toAlignment() ?: Alignment.TopStart
                ImageUiModel(
                    properties = null,
                    url = url,
                    scale = scaleType,
                    alignment = position,
                )
            },
        backgroundColor = properties?.firstOrNull()
            ?.default?.background?.backgroundColor
            ?.getUiThemeColor(isDarkModeEnabled)
            ?.getColor() ?: Color.Transparent,
        overflow = overflow
            ?.map { basicState -> basicState?.default.transformOverflow() }
            ?.ifEmpty { null }
            ?: listOf(OverflowUiModel.Auto),
    )
