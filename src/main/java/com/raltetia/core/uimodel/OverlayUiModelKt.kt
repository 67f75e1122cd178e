/*
 * Converts an OverlayModel into an OverlayUiModel for Compose, resolving theme colours and image
 * URLs for the given dark-mode flag. The public extension toOverlayUiModel does the work: it maps
 * each properties entry with the border model at the same index and maps children the same way. It
 * then picks the overlay's alignment and reads the backdrop's image, scale, position and colour
 * from the wrapper's first background entry. Most optional inputs fall back to a fixed default, so
 * the renderer rarely meets nulls.
 */
package com.raltetia.core.uimodel

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale

import com.raltetia.core.model.layout.BasicStateBlockModel
import com.raltetia.core.model.layout.FlexPositionModel
import com.raltetia.core.model.layout.HorizontalAlignSelf
import com.raltetia.core.model.layout.GeneralPropertiesModel
import com.raltetia.core.model.layout.OverlayModel
import com.raltetia.core.model.layout.getUiThemeColor
import com.raltetia.core.model.layout.getUiThemeUrl

        /**
         * Uses the horizontal self-alignment to set the vertical position, always centred
         * horizontally: Start puts the overlay at the top and End at the bottom. It returns null
         * when any link in the chain is missing or the value is some other case, and the caller
         * then falls back to flex positions.
         */
        private fun alignmentFromHorizontalAlignSelf(
            model: BasicStateBlockModel<GeneralPropertiesModel>?
        ): Alignment? = when (model?.default?.childPropertiesModel?.horizontalAlignSelf) {
            HorizontalAlignSelf.Start -> Alignment.TopCenter
            HorizontalAlignSelf.Center -> Alignment.Center
            HorizontalAlignSelf.End -> Alignment.BottomCenter
            else -> null
        }

        /**
         * The alignment picks the row (top, centre or bottom) and the arrangement picks the column
         * (start, centre or end). A missing arrangement counts as Center when an alignment is set,
         * so FlexEnd with no arrangement gives BottomCenter, and FlexEnd with FlexStart gives
         * BottomStart.
         */
        private fun alignmentFromFlexPositions(
            alignment: BasicStateBlockModel<FlexPositionModel>?,
            arrangement: BasicStateBlockModel<FlexPositionModel>?
        ): Alignment = when (alignment?.default) {
            FlexPositionModel.FlexStart -> when (arrangement?.default ?: FlexPositionModel.Center) {
                FlexPositionModel.FlexStart -> Alignment.TopStart
                FlexPositionModel.Center -> Alignment.TopCenter
                FlexPositionModel.FlexEnd -> Alignment.TopEnd
                else -> Alignment.TopCenter
            }

            FlexPositionModel.Center -> when (arrangement?.default ?: FlexPositionModel.Center) {
                FlexPositionModel.FlexStart -> Alignment.CenterStart
                FlexPositionModel.Center -> Alignment.Center
                FlexPositionModel.FlexEnd -> Alignment.CenterEnd
                else -> Alignment.Center
            }

            FlexPositionModel.FlexEnd -> when (arrangement?.default ?: FlexPositionModel.Center) {
                FlexPositionModel.FlexStart -> Alignment.BottomStart
                FlexPositionModel.Center -> Alignment.BottomCenter
                FlexPositionModel.FlexEnd -> Alignment.BottomEnd
                else -> Alignment.BottomCenter
            }

            // No alignment given: position only by the arrangement, vertically centred
            null -> when (arrangement?.default) {
                FlexPositionModel.FlexStart -> Alignment.CenterStart
                FlexPositionModel.Center -> Alignment.Center
                FlexPositionModel.FlexEnd -> Alignment.CenterEnd
                // With both alignment and arrangement missing the result is TopCenter, not Center.
                null -> Alignment.TopCenter
                else -> Alignment.Center
            }

            else -> {
                // Any other alignment value centres the overlay.
                Alignment.Center
            }
        }

        fun OverlayModel.toOverlayUiModel(isDarkModeEnabled: Boolean): OverlayUiModel {
            // Border models are matched by index, so properties entries beyond the end of the
            // border list get null borders.
            val propertiesModels = this.properties?.mapIndexed { index, it ->
                it.transformBlockStateContainerProperties(null, this.borderPropertiesModels?.getOrNull(index),isDarkModeEnabled)
            }
            // Self-alignment takes priority. The wrapper's first alignment and arrangement are
            // only consulted when it resolves to null.
            val alignment = alignmentFromHorizontalAlignSelf(this.properties?.firstOrNull())
                ?: run {
                    alignmentFromFlexPositions(
                        this.overlayWrapper?.alignments?.firstOrNull(),
                        this.overlayWrapper?.arrangements?.firstOrNull()
                    )
                }

            val allowBackdropToClose = this.settings?.allowBackdropToClose ?: false
            // A backdrop image is built only when a light URL exists. The dark URL may be null and
            // is kept alongside it rather than resolved for the current mode.
            val backgroundImage = this.overlayWrapper
                ?.background?.getOrNull(0)?.default
                ?.backgroundImage
                ?.url
                ?.light?.let { lightUrl ->
                    val darkUrl = this.overlayWrapper
                        ?.background?.getOrNull(0)?.default
                        ?.backgroundImage?.url?.dark
                    ThemeUrlUiModel(lightUrl, darkUrl)
                }

            // Falls back to Fit when the first background has no image or scale type.
            val backgroundImageContentScale = this.overlayWrapper
                ?.background?.getOrNull(0)?.default
                ?.backgroundImage
                ?.scaleType?.toContentScale() ?: ContentScale.Fit

            // Falls back to Center when no image position is given.
            val backgroundImagePosition = this.overlayWrapper
                ?.background?.getOrNull(0)?.default
                ?.backgroundImage
                ?.position?.toAlignment() ?: Alignment.Center

            // Unspecified marks a backdrop with no colour, while the element background below
            // defaults to Transparent.
            val backgroundColor = this.overlayWrapper
                ?.background?.getOrNull(0)?.default
                ?.backgroundColor?.getUiThemeColor(isDarkModeEnabled)?.getColor() ?: Color.Unspecified

            val children = this.children.map { it.toUiModel(isDarkModeEnabled) }
            // Unlike the backdrop, this image URL is resolved now for the current mode. Its
            // alignment defaults to TopStart rather than Center.
            val stackElementBackgroundImageModel = this.properties?.firstOrNull()?.default?.background?.backgroundImage?.let {
                ImageUiModel(
                    properties = null,
                    url = it.url.getUiThemeUrl(isDarkModeEnabled),
                    scale = it.scaleType?.toContentScale() ?: ContentScale.Fit,
                    alignment = it.position?.toAlignment() ?: Alignment.TopStart
                )
            }
            val stackElementBackgroundColor = this.properties?.firstOrNull()?.default?.background?.backgroundColor
                ?.getUiThemeColor(isDarkModeEnabled)?.getColor() ?: Color.Transparent

            // A null overflow list and an empty one both become a single Auto entry. A null
            // element is passed on as a null default to transformOverflow.
            val containerOverflowUiModels = (this.overflow?.map {
                it?.default.transformOverflow()
            } ?: emptyList()).takeIf { it.isNotEmpty() } ?: listOf(OverflowUiModel.Auto)

            return OverlayUiModel(
                properties = propertiesModels,
                overlayAlignment = alignment,
                backdropImageUrl = backgroundImage,
                backdropImagePosition = backgroundImagePosition,
                backdropImageScale = backgroundImageContentScale,
                allowBackdropToClose = allowBackdropToClose,
                backDropBackgroundColor = backgroundColor,
                children = children,
                backgroundImageUiModel = stackElementBackgroundImageModel,
                backgroundColor = stackElementBackgroundColor,
                overflow = containerOverflowUiModels
            )
        }
