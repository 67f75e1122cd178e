/*
 * Serializable model pairing a direction with generically typed children; styles default to null,
 * so input may omit them.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ProgressControlModel<Children>(
    val styles: LayoutStyle<ProgressControlElements>? = null,
    val direction: ProgressionDirection,
    val children: List<Children>,
)
