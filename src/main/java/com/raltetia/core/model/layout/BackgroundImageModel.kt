/*
 * Describes a background image with a required URL; position and scale type default to null.
 */
package com.raltetia.core.model.layout

data class BackgroundImageModel(
    val url: ThemeUrlModel,
    val position: BackgroundImagePositionModel? = null,
    val scaleType: BackgroundImageScaleTypeModel? = null,
)
