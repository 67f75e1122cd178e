/*
 * Holds a carousel's viewable item counts and peek-through sizes as lists.
 */
package com.raltetia.core.model.layout

data class CarouselSettingsModel(
    val viewableItems: List<Int>,
    val peekThroughSize: List<PeekThroughSizeModel>
)
