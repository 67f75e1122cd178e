/*
 * Describes a grouped container of child layouts. Each styling aspect is a list of state blocks.
 * Alignments, arrangements and children are required, while shadows and overflow default to null.
 */
package com.raltetia.core.model.layout

/**
 * Settings is the only field here that is not an override of the container base.
 */
data class GroupedModel(
    override val properties: List<BasicStateBlockModel<GeneralPropertiesModel>>?,
    override val breakpoints: Map<BreakPointModel, Int>?,
    override val alignments: List<BasicStateBlockModel<FlexPositionModel>>,
    override val arrangements: List<BasicStateBlockModel<FlexPositionModel>>,
    override val shadows: List<BasicStateBlockModel<ContainerShadowModel>>? = null,
    override val overflow: List<BasicStateBlockModel<ContainerOverflowModel>>? = null,
    override val gaps: List<BasicStateBlockModel<Float>>?,
    override val borderPropertiesModels: List<BasicStateBlockModel<BorderPropertiesModel>>?,
    val settings: GroupedSettingsModel,
    override val children: List<LayoutModel>
) : LayoutVariantContainerModel()
