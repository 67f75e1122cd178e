/*
 * Serializable image model: imageKey is required when decoding, while styles and the accessibility
 * flag default to null.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class DataImageModel(
    val styles: LayoutStyle<DataImageElements>? = null,
    val imageKey: String,
    val isImportantForAccessibility: Boolean? = null
)
