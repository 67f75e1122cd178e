/*
 * Groups the styling that BottomSheetModel references through bottomSheetWrapper. Alignments and
 * arrangements are required, and shadows and overflow default to null.
 */
package com.raltetia.core.model.layout

data class BottomSheetWrapper(
    val background: List<BasicStateBlockModel<BackgroundPropertiesModel>>?,
    val alignments: List<BasicStateBlockModel<FlexPositionModel>>,
    val arrangements: List<BasicStateBlockModel<FlexPositionModel>>,
    val shadows: List<BasicStateBlockModel<ContainerShadowModel>>? = null,
    val overflow: List<BasicStateBlockModel<ContainerOverflowModel>>? = null
)
