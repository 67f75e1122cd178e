/*
 * Holds the UI state of a close button: per-state properties, horizontal arrangements, vertical
 * alignments and child models.
 */
package com.raltetia.core.uimodel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment

/**
 * Only properties is nullable; the other lists are required.
 */
internal data class CloseButtonUiModel(
    override val properties: List<BasicStateBlockUiModel<GeneralPropertiesUiModel>>?,
    override val horizontalArrangements: List<BasicStateBlockUiModel<Arrangement.Horizontal>>,
    override val verticalAlignments: List<BasicStateBlockUiModel<Alignment.Vertical>>,
    override val children: List<UiModel>
) : UiModel(), ButtonUiModelContract
