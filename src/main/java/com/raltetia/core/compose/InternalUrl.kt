/*
 * Holds a URL string together with a moveToNextOffer flag, compared by value.
 */
package com.raltetia.core.compose

public data class InternalUrl(
    val url: String,
    val moveToNextOffer: Boolean
)
