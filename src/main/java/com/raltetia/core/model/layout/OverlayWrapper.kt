/*
 * Styles the wrapper separately from OverlayModel's own lists; it adds background but has no gaps,
 * borders or properties, and only shadows and overflow may be omitted.
 */
package com.raltetia.core.model.layout

data class OverlayWrapper(
    val background: List<BasicStateBlockModel<BackgroundPropertiesModel>>?,
    val alignments: List<BasicStateBlockModel<FlexPositionModel>>,
    val arrangements: List<BasicStateBlockModel<FlexPositionModel>>,
    val shadows: List<BasicStateBlockModel<ContainerShadowModel>>? = null,
    val overflow: List<BasicStateBlockModel<ContainerOverflowModel>>? = null
)
