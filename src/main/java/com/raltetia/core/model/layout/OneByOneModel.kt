/*
 * A concrete container variant that adds a required transition to the shared container fields,
 * with value equality over all of them.
 */
package com.raltetia.core.model.layout

/**
 * Defaulted parameters come before required ones, so leaving out shadows, overflow or gaps means
 * passing borderPropertiesModels, transition and children by name.
 */
data class OneByOneModel(
    override val properties: List<BasicStateBlockModel<GeneralPropertiesModel>>?,
    override val breakpoints: Map<BreakPointModel, Int>?,
    override val alignments: List<BasicStateBlockModel<FlexPositionModel>>,
    override val arrangements: List<BasicStateBlockModel<FlexPositionModel>>,
    override val shadows: List<BasicStateBlockModel<ContainerShadowModel>>? = null,
    override val overflow: List<BasicStateBlockModel<ContainerOverflowModel>>? = null,
    override val gaps: List<BasicStateBlockModel<Float>>? = null,
    override val borderPropertiesModels: List<BasicStateBlockModel<BorderPropertiesModel>>?,
    val transition: TransitionModel,
    override val children: List<LayoutModel>
) : LayoutVariantContainerModel()
