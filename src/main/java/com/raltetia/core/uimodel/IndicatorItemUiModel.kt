/*
 * Holds an indicator item's per-state properties, a content alignment per state block, and its
 * text model.
 */
package com.raltetia.core.uimodel

import androidx.compose.ui.Alignment

public data class IndicatorItemUiModel(
    override val properties: List<BasicStateBlockUiModel<GeneralPropertiesUiModel>>?,
    val contentAlignments: List<BasicStateBlockUiModel<Alignment>>,
    val basicTextUiModel: BasicTextUiModel,
) : UiModel()
