/*
 * Describes an overlay node in the layout tree: lists of state blocks style the overlay itself, an
 * optional wrapper is styled separately, and children may be any LayoutModel, so overlays can
 * nest.
 */
package com.raltetia.core.model.layout

/**
 * Only shadows and overflow default to null; the other nullable fields must still be passed, while
 * alignments, arrangements and children can never be null.
 */
data class OverlayModel(
    override val properties: List<BasicStateBlockModel<GeneralPropertiesModel>>?,
    override val breakpoints: Map<BreakPointModel, Int>?,
    val alignments: List<BasicStateBlockModel<FlexPositionModel>>,
    val arrangements: List<BasicStateBlockModel<FlexPositionModel>>,
    val shadows: List<BasicStateBlockModel<ContainerShadowModel>>? = null,
    val overflow: List<BasicStateBlockModel<ContainerOverflowModel>>? = null,
    val gaps: List<BasicStateBlockModel<Float>>?,
    val settings: OverlaySettings?,
    val borderPropertiesModels: List<BasicStateBlockModel<BorderPropertiesModel>>?,
    val overlayWrapper: OverlayWrapper?,
    val children: List<LayoutModel>
) : LayoutModel()
