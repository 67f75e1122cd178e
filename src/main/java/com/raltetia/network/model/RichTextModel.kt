/*
 * Rich text payload: a string value plus optional styles and link-open target.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * Decoding fails without value; omitted styles or openLinks become null.
 */
@Serializable
data class RichTextModel(
    val styles: LayoutStyle<RichTextElements>? = null,
    val openLinks: LinkOpenTarget? = null,
    val value: String
)
