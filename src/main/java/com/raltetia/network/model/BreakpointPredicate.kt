/*
 * Serializable predicate pairing an OrderableWhenCondition with a required string value.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class BreakpointPredicate(
    val condition: OrderableWhenCondition,
    val value: String
)
