/*
 * Serializable slot holding an instance GUID and token, plus an optional offer and layout variant
 * that default to null.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkSlot(
    val instanceGuid: String,
    val token: String,
    val offer: NetworkOffer? = null,
    val layoutVariant: NetworkLayoutVariant? = null
)
