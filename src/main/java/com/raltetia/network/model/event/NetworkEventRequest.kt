/*
 * Serializable payload for one network event, tied to a session and token, with optional object
 * data and name-value attribute and metadata lists.
 */
package com.raltetia.network.model.event

import kotlinx.serialization.Serializable

/**
 * Defaults let objectData, attributes and metadata be left out when constructing the request and
 * when decoding input that lacks them.
 */
@Serializable
internal data class NetworkEventRequest(
    val sessionId: String,
    val eventType: NetworkEventType,
    val parentGuid: String,
    val token: String,
    val pageInstanceGuid: String,
    val instanceGuid: String,
    val objectData: NetworkObjectData? = null,
    val attributes: List<NetworkEventNameValue> = emptyList(),
    val metadata: List<NetworkEventNameValue> = emptyList()
)
