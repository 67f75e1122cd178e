/*
 * Groups four optional child placement values, each defaulting to null.
 */
package com.raltetia.core.model.layout

data class ContainerChildPropertiesModel(
    val weight: Float? = null,
    val order: Int? = null,
    val horizontalAlignSelf: HorizontalAlignSelf? = null,
    val verticalAlignSelf: VerticalAlignSelf? = null
)
