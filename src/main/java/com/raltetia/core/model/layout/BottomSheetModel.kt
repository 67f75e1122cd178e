/*
 * Describes a bottom sheet layout node. Its styling is held in lists of BasicStateBlockModel,
 * breakpoints map each BreakPointModel to an Int, and children nest further LayoutModel nodes
 * inside it.
 */
package com.raltetia.core.model.layout

/**
 * Only alignments, arrangements and children must be non-null. Shadows and overflow default to
 * null, while the other nullable fields still need an explicit argument.
 */
data class BottomSheetModel(
    override val properties: List<BasicStateBlockModel<GeneralPropertiesModel>>?,
    override val breakpoints: Map<BreakPointModel, Int>?,
    val alignments: List<BasicStateBlockModel<FlexPositionModel>>,
    val arrangements: List<BasicStateBlockModel<FlexPositionModel>>,
    val shadows: List<BasicStateBlockModel<ContainerShadowModel>>? = null,
    val overflow: List<BasicStateBlockModel<ContainerOverflowModel>>? = null,
    val gaps: List<BasicStateBlockModel<Float>>?,
    val settings: BottomSheetSettings?,
    val borderPropertiesModels: List<BasicStateBlockModel<BorderPropertiesModel>>?,
    val bottomSheetWrapper: BottomSheetWrapper?,
    val children: List<LayoutModel>
) : LayoutModel()
