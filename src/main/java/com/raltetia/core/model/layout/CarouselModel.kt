/*
 * Describes a carousel container whose layout and style fields override
 * LayoutVariantContainerModel members, adding one CarouselSettingsModel.
 */
package com.raltetia.core.model.layout

/**
 * Equality and copy cover all ten fields; only shadows and overflow have defaults, both null.
 */
data class CarouselModel(
    override val properties: List<BasicStateBlockModel<GeneralPropertiesModel>>?,
    override val breakpoints: Map<BreakPointModel, Int>?,
    override val alignments: List<BasicStateBlockModel<FlexPositionModel>>,
    override val arrangements: List<BasicStateBlockModel<FlexPositionModel>>,
    override val shadows: List<BasicStateBlockModel<ContainerShadowModel>>? = null,
    override val overflow: List<BasicStateBlockModel<ContainerOverflowModel>>? = null,
    override val gaps: List<BasicStateBlockModel<Float>>?,
    override val borderPropertiesModels: List<BasicStateBlockModel<BorderPropertiesModel>>?,
    val settings: CarouselSettingsModel,
    override val children: List<LayoutModel>
) : LayoutVariantContainerModel()
