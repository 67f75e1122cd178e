/*
 * Serializable carousel payload: settings are required, while styles may be omitted and default to
 * null.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class CarouselDistributionModel (
    val settings: CarouselSettings,
    val styles: LayoutStyle<CarouselDistributionElements>? = null
)
