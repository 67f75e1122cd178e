/*
 * Serializable holder for a list of one-by-one distribution styling blocks.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * The own field has no default, so decoded input must supply it.
 */
@Serializable
public data class OneByOneDistributionElements(
    val own: List<StatelessStylingBlock<OneByOneDistributionStyles>>,
)
