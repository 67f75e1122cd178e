/*
 * Pairs an EqualityWhenCondition with a Boolean; neither has a default, so decoding requires both.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class DarkModePredicate(
    val condition: EqualityWhenCondition,
    val value: Boolean
)
