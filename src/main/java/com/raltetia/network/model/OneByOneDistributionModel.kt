package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * Model of a one-by-one distribution, made of optional styles and a transition.
 */
@Serializable
public data class OneByOneDistributionModel(
    val styles: LayoutStyle<OneByOneDistributionElements>? = null,
    val transition: Transition,
)
