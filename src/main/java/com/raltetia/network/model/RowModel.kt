package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * Generic row model where `T` is the child element type.
 */
@Serializable
data class RowModel<T>(
    val styles: LayoutStyle<RowElements>? = null,
    val children: List<T>
)
