/*
 * Holds a row's display data: per-state property, arrangement and alignment lists, overflow
 * settings, a descendant-grouping flag and child models, as a UiModel subtype.
 */
package com.raltetia.core.uimodel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment

internal data class RowUiModel(
    override val properties: List<BasicStateBlockUiModel<GeneralPropertiesUiModel>>?,
    val horizontalArrangements: List<BasicStateBlockUiModel<Arrangement.Horizontal>>,
    val verticalAlignments: List<BasicStateBlockUiModel<Alignment.Vertical>>,
    val overflow: List<OverflowUiModel>,
    val groupDescendants: Boolean,
    val children: List<UiModel>
) : UiModel()
