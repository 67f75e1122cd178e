/*
 * Serializable description of a progress indicator; only indicator has no default, so decoding
 * fails when it is absent, while the other fields become null.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ProgressIndicatorModel(
    val styles: LayoutStyle<ProgressIndicatorElements>? = null,
    val indicator: String,
    val settings: ProgressIndicatorSettings? = null,
    val isImportantForAccessibility: Boolean? = null,
)
