/*
 * Serializable text payload; value must be present when decoding, while styles may be omitted.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class BasicTextModel(
    val styles: LayoutStyle<BasicTextElements>? = null,

    val value: String
)
