/*
 * Serializable configuration holding a plugin instance's identifiers, outer layout schema and slot
 * layouts.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * The outer layout schema is encoded by the named serializer class, not a generated one.
 */
@Serializable
data class NetworkPluginConfig(
    val instanceGuid: String,
    val token: String,
    @Serializable(NetworkLayoutRootSchemaSerializer::class)
    val outerLayoutSchema: NetworkLayoutRootSchema,
    val slots: List<NetworkSlotLayout>
)
