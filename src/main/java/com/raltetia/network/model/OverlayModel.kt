/*
 * Serializable overlay payload; omitted styles decode as null, but settings and children are
 * required.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class OverlayModel<T>(
    val settings: OverlaySettings,
    val styles: LayoutStyle<OverlayElements>? = null,
    val children: List<T>
)
