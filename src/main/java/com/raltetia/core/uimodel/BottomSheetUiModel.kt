/*
 * Describes a bottom sheet's children, backdrop, background and overflow settings. By default the
 * backdrop is transparent and tapping it does not close the sheet.
 */
package com.raltetia.core.uimodel

import androidx.compose.ui.graphics.Color

internal data class BottomSheetUiModel(
    override val properties: List<BasicStateBlockUiModel<GeneralPropertiesUiModel>>?,
    val backDropBackgroundColor: Color = Color.Transparent,
    val borderRadius: Int? = null,
    val allowBackdropToClose: Boolean = false,
    val children: List<UiModel>,
    val backgroundImageUiModel: ImageUiModel? = null,
    val backgroundColor: Color? = null,
    val overflow: List<OverflowUiModel>
) : UiModel()
