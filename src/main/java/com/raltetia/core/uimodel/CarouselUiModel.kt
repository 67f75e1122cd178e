/*
 * Immutable UI model for a carousel layout, carrying per-state properties, content alignments,
 * peek-through sizes, gaps and children.
 */
package com.raltetia.core.uimodel

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp

/**
 * Gaps may be null, unlike alignments and peek-through sizes.
 */
internal data class CarouselUiModel(
    override val properties: List<BasicStateBlockUiModel<GeneralPropertiesUiModel>>?,
    override val children: List<UiModel>,
    override val viewableItems: List<Int>,
    val contentAlignments: List<BasicStateBlockUiModel<Alignment.Vertical>>,
    val peekThroughSize: List<PeekThroughSizeUiModel>,
    val gaps: List<BasicStateBlockUiModel<Dp>>?
) : DistributionUiModel()
