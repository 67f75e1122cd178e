/*
 * Serializable shape pairing optional named integer breakpoints with a required layout.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkLayoutRoot(
    val breakpoints: Map<String, Int>? = null,
    val layout: OuterLayoutSchemaModel,
)
