/*
 * Serializable wrapper holding one list, own, of BasicStateStylingBlock entries typed to
 * AccessibilityGroupedColumnStyle.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class AccessibilityGroupedColumnElements(
    val own: List<BasicStateStylingBlock<AccessibilityGroupedColumnStyle>>
)
