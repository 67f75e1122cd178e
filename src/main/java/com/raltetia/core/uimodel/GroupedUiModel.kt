package com.raltetia.core.uimodel

import androidx.compose.ui.Alignment

/**
 * UI version of GroupedModel
 */
data class GroupedUiModel(
    override val properties: List<BasicStateBlockUiModel<GeneralPropertiesUiModel>>?,
    override val children: List<UiModel>,
    val contentAlignments: List<BasicStateBlockUiModel<Alignment>>,
    override val viewableItems: List<Int>,
    val transitionUiModel: TransitionUiModel
) : DistributionUiModel()
