/*
 * UI state for an overlay whose children are placed by overlayAlignment over an optional backdrop
 * image and backdrop color, along with background, overflow settings and a flag that lets the
 * backdrop close the overlay.
 */
package com.raltetia.core.uimodel

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale

data class OverlayUiModel(
    override val properties: List<BasicStateBlockUiModel<GeneralPropertiesUiModel>>?,
    val overlayAlignment: Alignment = Alignment.TopCenter,
    val backdropImageUrl: ThemeUrlUiModel? = null,
    val backdropImagePosition: Alignment = Alignment.Center,
    val backdropImageScale: ContentScale = ContentScale.Fit,
    val allowBackdropToClose: Boolean = false,
    val backDropBackgroundColor: Color = Color.Unspecified,
    val children: List<UiModel>,
    val backgroundImageUiModel: ImageUiModel? = null,
    val backgroundColor: Color? = null,
    val overflow: List<OverflowUiModel>,
) : UiModel()
