package com.raltetia.core.model.layout

/**
 * @property offset horizontal and vertical offset of the shadow.
 * @property color color of the shadow.
 * @property blurRadius blur radius of the shadow, if set.
 * @property spreadRadius spread radius of the shadow, if set.
 */
data class ContainerShadowModel(
    val offset: Offset,
    val color: ThemeColorModel,
    val blurRadius: Float?,
    val spreadRadius: Float?
)
