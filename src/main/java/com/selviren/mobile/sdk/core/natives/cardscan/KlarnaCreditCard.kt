package com.selviren.mobile.sdk.core.natives.cardscan

/**
 * Data class designed to be used between the SDK and the card scan activity.
 * When [cardNumber] is non-null and non-blank, then it is assumed the information set in the object is usable.
 */
internal data class KlarnaCreditCard(

    /**
     * The long number (pan) for the card
     */
    val cardNumber: String?,

    /**
     * The month for when the credit card expires.
     */
    val expiryMonth: String?,

    /**
     * The year for when the credit card expires.
     */
    val expiryYear: String?,

    /**
     * The card verification code.
     */
    val cvv: String?,
)
