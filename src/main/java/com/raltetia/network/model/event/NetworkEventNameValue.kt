/*
 * Holds one name and value string pair, serializable with kotlinx.serialization.
 */
package com.raltetia.network.model.event

import kotlinx.serialization.Serializable

@Serializable
data class NetworkEventNameValue(
    val name: String,
    val value: String
)
