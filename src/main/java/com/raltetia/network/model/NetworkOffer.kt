/*
 * Serializable model pairing a campaign ID with its network creative.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * The compiler plugin generates the serializer; NetworkCreative must be serializable too.
 */
@Serializable
data class NetworkOffer(
    val campaignId: String,
    val creative: NetworkCreative,
)
