/*
 * Serializable holder pairing optional close-button styles with generic children.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * Children has no default, so input must include it; styles may be omitted.
 */
@Serializable
data class CloseButtonModel<T>(
    val styles: LayoutStyle<CloseButtonElements>? = null,
    val children: List<T>
)
