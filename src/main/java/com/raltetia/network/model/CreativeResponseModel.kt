package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * Holds the response key, styles, link target and children of a creative response.
 */
@Serializable
data class CreativeResponseModel<out T>(
    val responseKey: String,
    val styles: LayoutStyle<CreativeResponseElements>? = null,
    val openLinks: LinkOpenTarget? = null,
    val children: List<T>
)
