/*
 * Carries four string-valued fields as one kotlinx-serializable event payload.
 */
package com.raltetia.network.model.event

import kotlinx.serialization.Serializable

@Serializable
internal data class NetworkObjectData(
    val durationMs: String,
    val isSupported: String,
    val trigger: String,
    val browserType: String
)
