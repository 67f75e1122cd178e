/*
 * Serializable list of styling blocks for a static link's own element.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class StaticLinkElements(
    val own: List<BasicStateStylingBlock<StaticLinkStyles>>,
)
