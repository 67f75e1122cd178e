/*
 * Serializable wrapper holding only the own list of BasicStateStylingBlock entries parameterized
 * by RowStyle.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class RowElements(
    val own: List<BasicStateStylingBlock<RowStyle>>,
)
