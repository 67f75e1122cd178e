/*
 * Holds the window size and breakpoint index as one @Stable value for Compose.
 */
package com.raltetia.marketing.impl.ui

import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.DpSize

@Stable
internal data class MarketingOfferState(
    val windowSize: DpSize,
    val breakpointIndex: Int
)
