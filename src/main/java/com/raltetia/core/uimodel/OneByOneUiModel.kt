/*
 * Immutable UI state for a distribution layout: per-state properties and content alignments listed
 * by index, plus the transition used between children.
 */
package com.raltetia.core.uimodel

import androidx.compose.ui.Alignment

data class OneByOneUiModel(
    override val properties: List<BasicStateBlockUiModel<GeneralPropertiesUiModel>>?,
    override val children: List<UiModel>,
    override val viewableItems: List<Int>,
    val contentAlignments: List<BasicStateBlockUiModel<Alignment>>,
    val transitionUiModel: TransitionUiModel,
) : DistributionUiModel()
