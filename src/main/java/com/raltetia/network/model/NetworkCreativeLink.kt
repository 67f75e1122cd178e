/*
 * Carries a link's URL and title as a kotlinx-serializable value; decoding requires both fields.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
public data class NetworkCreativeLink(
    val url: String,
    val title: String
)
