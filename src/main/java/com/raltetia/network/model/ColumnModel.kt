/*
 * Generic serializable column that pairs a list of children with optional styling.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * Styles may be absent when decoding and defaults to null, but children must be present.
 */
@Serializable
public data class ColumnModel<T>(
    val styles: LayoutStyle<ColumnElements>? = null,
    val children: List<T>,
)
