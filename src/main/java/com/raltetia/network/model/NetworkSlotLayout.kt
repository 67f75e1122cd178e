/*
 * Same shape as NetworkSlot, but its offer is a NetworkOfferLayout; the null defaults let input
 * without those fields still decode.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkSlotLayout(
    val instanceGuid: String,
    val token: String,
    val offer: NetworkOfferLayout? = null,
    val layoutVariant: NetworkLayoutVariant? = null
)
