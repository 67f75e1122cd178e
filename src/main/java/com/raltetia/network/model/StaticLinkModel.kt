/*
 * Serializable link node whose child element type is chosen by the caller.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class StaticLinkModel<T>(
    val src: String,
    val open: LinkOpenTarget,
    val styles: LayoutStyle<StaticLinkElements>? = null,
    val children: List<T>,
)
