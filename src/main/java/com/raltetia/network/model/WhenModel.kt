/*
 * Pairs a list of predicates with a list of children of any type T.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class WhenModel<T>(
    val predicates: List<WhenPredicate>,
    val children: List<T>,
)
