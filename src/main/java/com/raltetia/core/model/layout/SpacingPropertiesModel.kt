/*
 * Groups optional padding, margin and offset; any of them may be null.
 */
package com.raltetia.core.model.layout

data class SpacingPropertiesModel(
    val padding: Padding? = null,
    val margin: Padding? = null,
    val offset: Offset? = null
)
