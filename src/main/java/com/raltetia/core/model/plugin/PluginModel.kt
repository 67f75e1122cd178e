package com.raltetia.core.model.plugin

import com.raltetia.core.model.layout.RootModel
import com.raltetia.core.model.placement.SlotLayout

/**
 * Individual Plugin Details Model
 */
data class PluginModel(
    val id: String,
    val targetElementSelector: String,
    val instanceGuid: String,
    val token: String,
    val outerLayoutSchema: RootModel,
    val slots: List<SlotLayout> // The nested slot model content
)
