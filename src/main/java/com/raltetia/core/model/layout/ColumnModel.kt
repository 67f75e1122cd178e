/*
 * Holds a column layout node as immutable data; its children are further LayoutModel values, so
 * columns can nest other layouts into a tree.
 */
package com.raltetia.core.model.layout

/**
 * Alignments, arrangements, groupDescendants and children must be given; the border, shadow,
 * overflow and gap lists default to null.
 */
data class ColumnModel(
    override val properties: List<BasicStateBlockModel<GeneralPropertiesModel>>?,
    override val breakpoints: Map<BreakPointModel, Int>?,
    val alignments: List<BasicStateBlockModel<FlexPositionModel>>,
    val arrangements: List<BasicStateBlockModel<FlexPositionModel>>,
    val borderPropertiesModels: List<BasicStateBlockModel<BorderPropertiesModel>>? = null,
    val groupDescendants: Boolean,
    val shadows: List<BasicStateBlockModel<ContainerShadowModel>>? = null,
    val overflow: List<BasicStateBlockModel<ContainerOverflowModel>>? = null,
    val gaps: List<BasicStateBlockModel<Float>>? = null,
    val children: List<LayoutModel>
) : LayoutModel()
