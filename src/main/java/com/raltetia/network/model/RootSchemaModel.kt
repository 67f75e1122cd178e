/*
 * Serializable root model that pairs a map of named Float breakpoints with a layout whose type the
 * caller chooses.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class RootSchemaModel<Layout>(
    val breakpoints: HashMap<String, Float>,
    val layout: Layout,
)
