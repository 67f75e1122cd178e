/*
 * Holds width and height sizing as two parallel groups: a Width or Height value, fixed and
 * percentage sizes, and min/max bounds, all defaulting to null.
 */
package com.raltetia.core.model.layout

data class DimensionPropertiesModel(
    val width: Width? = null,
    val fixWidth: Int? = null,
    val percentageWidth: Float? = null,
    val minWidth: Int? = null,
    val maxWidth: Int? = null,

    val height: Height? = null,
    val fixHeight: Int? = null,
    val percentageHeight: Float? = null,
    val minHeight: Int? = null,
    val maxHeight: Int? = null
)
