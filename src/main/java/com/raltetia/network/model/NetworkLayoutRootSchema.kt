/*
 * Same fields as NetworkLayoutRoot; NetworkLayoutRootSchemaSerializer copies between the two.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkLayoutRootSchema(
    val breakpoints: Map<String, Int>? = null,
    val layout: OuterLayoutSchemaModel,
)
