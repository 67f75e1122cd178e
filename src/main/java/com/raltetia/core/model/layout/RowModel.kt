/*
 * Holds the data for a row layout node: its styling block lists, gap values and its ordered child
 * layout nodes. As a LayoutModel itself, a row can nest inside other layouts.
 */
package com.raltetia.core.model.layout

/**
 * Only alignments, arrangements and groupDescendants have no default and must always be given;
 * data-class equality also compares children.
 */
internal data class RowModel(
    override val properties: List<BasicStateBlockModel<GeneralPropertiesModel>>?,
    override val breakpoints: Map<BreakPointModel, Int>?,
    val alignments: List<BasicStateBlockModel<FlexPositionModel>>,
    val arrangements: List<BasicStateBlockModel<FlexPositionModel>>,
    val borderPropertiesModels: List<BasicStateBlockModel<BorderPropertiesModel>>? = null,
    val groupDescendants: Boolean,
    val shadows: List<BasicStateBlockModel<ContainerShadowModel>>? = null,
    val overflow: List<BasicStateBlockModel<ContainerOverflowModel>>? = null,
    val gaps: List<BasicStateBlockModel<Float>>? = null,
    val children: List<LayoutModel> = emptyList()
) : LayoutModel()
