/*
 * Adds container styling and nested children to the layout hierarchy, and leaves every value for
 * subclasses to supply.
 */
package com.raltetia.core.model.layout

/**
 * Because it is sealed, subclasses must be in the same package and module, so a when over it can
 * be exhaustive.
 */
sealed class LayoutVariantContainerModel : LayoutModel() {
    abstract override val properties: List<BasicStateBlockModel<GeneralPropertiesModel>>?
    abstract override val breakpoints: Map<BreakPointModel, Int>?
    abstract val alignments: List<BasicStateBlockModel<FlexPositionModel>>
    /**
     * Alignments and arrangements are non-null while the other style lists may be null, so every
     * subclass must provide both.
     */
    abstract val arrangements: List<BasicStateBlockModel<FlexPositionModel>>
    abstract val borderPropertiesModels: List<BasicStateBlockModel<BorderPropertiesModel>>?
    abstract val shadows: List<BasicStateBlockModel<ContainerShadowModel>>?
    abstract val overflow: List<BasicStateBlockModel<ContainerOverflowModel>>?
    abstract val gaps: List<BasicStateBlockModel<Float>>?
    abstract val children: List<LayoutModel>
}
