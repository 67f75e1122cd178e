/*
 * Requires all four border settings with no defaults; radius and width are Float values.
 */
package com.raltetia.core.model.layout

data class BorderPropertiesModel(val borderRadius: Float, val borderColor: ThemeColorModel, val borderWidth: Float, val borderStyle: BorderStyleModel)
