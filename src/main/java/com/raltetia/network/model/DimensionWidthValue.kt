/*
 * Models a width as one of three variants (fixed value, fit mode or percentage), which
 * kotlinx.serialization tells apart in encoded data by the serial name on each subclass.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class DimensionWidthValue {
    @Serializable
    @SerialName("fixed")
    data class Fixed(
        val value: Float,
    ) : DimensionWidthValue()

    @Serializable
    @SerialName("fit")
    data class Fit(
        val value: DimensionWidthFitValue,
    ) : DimensionWidthValue()

    @Serializable
    @SerialName("percentage")
    data class Percentage(
        val value: Float,
    ) : DimensionWidthValue()
}
