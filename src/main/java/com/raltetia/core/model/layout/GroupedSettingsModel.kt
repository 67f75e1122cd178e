/*
 * Holds a grouped layout's viewable item list and its transition.
 */
package com.raltetia.core.model.layout

data class GroupedSettingsModel(
    val viewableItems: List<Int>,
    val transition: TransitionModel
)
