package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Height value.
 * This is a sealed class that can represent different types of height values.
 * For example, it could be a fit value, a fixed value, or a percentage value.
 */
@Serializable
sealed class DimensionHeightValue {
    /**
     * Represents a fit height value.
     *
     * @property value The fit value of the height.
     */
    @Serializable
    @SerialName("fit")
    data class Fit(val value: DimensionHeightFitValue) : DimensionHeightValue()

    /**
     * Represents a fixed height value.
     *
     * @property value The fixed height value.
     */
    @Serializable
    @SerialName("fixed")
    data class Fixed(val value: Float) : DimensionHeightValue()

    /**
     * Represents a percentage height value.
     *
     * @property value The percentage height value.
     */
    @Serializable
    @SerialName("percentage")
    data class Percentage(val value: Float) : DimensionHeightValue()
}
