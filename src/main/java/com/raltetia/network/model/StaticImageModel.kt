/*
 * Describes a serializable static image with a required URL and optional styling and accessibility
 * details.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * Only url lacks a default, so decoding fails if it is missing; other fields fall back to null.
 */
@Serializable
data class StaticImageModel(
    val styles: LayoutStyle<StaticImageElements>? = null,
    val alt: String? = null,
    val title: String? = null,
    val url: StaticImageUrl,
    val isImportantForAccessibility: Boolean? = null
)
