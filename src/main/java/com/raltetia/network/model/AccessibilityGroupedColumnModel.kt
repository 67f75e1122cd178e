/*
 * Serializable generic model whose children of type T are required, while styles defaults to null
 * when absent.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class AccessibilityGroupedColumnModel<T>(
    val styles: LayoutStyle<AccessibilityGroupedColumnElements>? = null,
    val children: List<T>
)
