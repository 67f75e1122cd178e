/*
 * Serializable sealed size with two variants, fixed or percentage, each carrying one float value.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public sealed class PeekThroughSize {
    @Serializable
    @SerialName("Fixed")
    public data class Fixed(
        public val value: Float
    ) : PeekThroughSize()

    @Serializable
    @SerialName("Percentage")
    public data class Percentage(
        public val value: Float
    ) : PeekThroughSize()
}
