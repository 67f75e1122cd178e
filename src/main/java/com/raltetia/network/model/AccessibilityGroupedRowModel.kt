/*
 * Serializable holder pairing optional grouped-row styles, absent by default, with required
 * generic children.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class AccessibilityGroupedRowModel<T>(
    val styles: LayoutStyle<AccessibilityGroupedRowElements>? = null,
    val children: List<T>,
)
