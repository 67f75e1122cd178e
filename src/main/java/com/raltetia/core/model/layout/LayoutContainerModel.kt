/*
 * Holds one container's styling, as per-state block lists plus breakpoint values, together with
 * its child layouts; it does not extend LayoutModel.
 */
package com.raltetia.core.model.layout

/**
 * Only alignments and arrangements must be passed; other style lists default to null and children
 * to an empty list.
 */
class LayoutContainerModel(
    val properties: List<BasicStateBlockModel<GeneralPropertiesModel>>? = null,
    val breakpoints: Map<BreakPointModel, Int>? = null,
    val alignments: List<BasicStateBlockModel<FlexPositionModel>>,
    val arrangements: List<BasicStateBlockModel<FlexPositionModel>>,
    val borderPropertiesModels: List<BasicStateBlockModel<BorderPropertiesModel>>? = null,
    val shadows: List<BasicStateBlockModel<ContainerShadowModel>>? = null,
    val overflow: List<BasicStateBlockModel<ContainerOverflowModel>>? = null,
    val gaps: List<BasicStateBlockModel<Float>>? = null,
    val children: List<LayoutModel> = emptyList()
)
