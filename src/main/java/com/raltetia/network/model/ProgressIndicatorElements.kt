/*
 * Holds per-state styling lists for a progress indicator and its indicator parts.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * Active and seen lists may be absent when decoding, and then stay null.
 */
@Serializable
data class ProgressIndicatorElements(
    val own: List<BasicStateStylingBlock<ProgressIndicatorStyles>>,
    val indicator: List<BasicStateStylingBlock<IndicatorStyles>>,
    val activeIndicator: List<BasicStateStylingBlock<IndicatorStyles>>? = null,
    val seenIndicator: List<BasicStateStylingBlock<IndicatorStyles>>? = null
)
