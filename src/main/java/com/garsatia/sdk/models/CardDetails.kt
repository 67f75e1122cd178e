package com.garsatia.sdk.models

/**
 * The card as the app hands it over, before encryption.
 */
data class CardDetails(
        val cardNumber: String?,
        val expiryMonth: String?,
        val expiryYear: String?,
        val cardHolderName: String?
)
