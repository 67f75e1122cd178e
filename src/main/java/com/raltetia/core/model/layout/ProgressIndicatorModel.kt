package com.raltetia.core.model.layout

import com.raltetia.core.model.databinding.BindData

/**
 * Layout model for a progress indicator, with separate styles for the
 * base, active and seen indicator items.
 */
public data class ProgressIndicatorModel(
    override val properties: List<BasicStateBlockModel<GeneralPropertiesModel>>?,
    override val breakpoints: Map<BreakPointModel, Int>?,
    public val alignments: List<BasicStateBlockModel<FlexPositionModel>>,
    public val arrangements: List<BasicStateBlockModel<FlexPositionModel>>,
    public val borderPropertiesModels: List<BasicStateBlockModel<BorderPropertiesModel>>? = null,
    public val shadows: List<BasicStateBlockModel<ContainerShadowModel>>? = null,
    public val gaps: List<BasicStateBlockModel<Float>>?,
    public val indicator: BindData,
    public val indicatorItem: ProgressIndicatorItemStyleModel,
    public val activeIndicatorItem: ProgressIndicatorItemStyleModel?,
    public val seenIndicatorItem: ProgressIndicatorItemStyleModel?,
    public val startPosition: Int,
    public val accessibilityHidden: Boolean,
) : LayoutModel()
