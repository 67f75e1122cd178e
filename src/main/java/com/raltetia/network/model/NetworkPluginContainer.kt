/*
 * Wraps one NetworkPlugin in an object kotlinx.serialization can encode and decode.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * Compiles only if NetworkPlugin is serializable too.
 */
@Serializable
data class NetworkPluginContainer(
    val plugin: NetworkPlugin
)
