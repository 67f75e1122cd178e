/*
 * Holds a column ready for rendering: per-state property, arrangement and alignment lists,
 * overflow modes, a descendant-grouping flag, and children already converted to UiModel.
 */
package com.raltetia.core.uimodel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment

data class ColumnUiModel(
    override val properties: List<BasicStateBlockUiModel<GeneralPropertiesUiModel>>?,
    val verticalArrangements: List<BasicStateBlockUiModel<Arrangement.Vertical>>,
    val horizontalAlignments: List<BasicStateBlockUiModel<Alignment.Horizontal>>,
    val overflow: List<OverflowUiModel>,
    val groupDescendants: Boolean,
    val children: List<UiModel>
) : UiModel()
