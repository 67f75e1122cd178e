/*
 * Describes an image layout with a scale type, a theme URL and nullable alt text.
 */
package com.raltetia.core.model.layout

data class ImageModel(
    override val properties: List<BasicStateBlockModel<GeneralPropertiesModel>>?,
    override val breakpoints: Map<BreakPointModel, Int>?,
    val scaleType: ImageScaleTypeModel,
    val url: ThemeUrlModel,
    val alt: String?
) : LayoutModel()
