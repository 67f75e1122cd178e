/*
 * Defines a serializable sealed transition type; its single variant serializes under the name
 * "FadeInOut" and carries fade settings.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class Transition {
    @Serializable
    @SerialName("FadeInOut")
    data class FadeInOut(val settings: FadeInOutTransitionSettings) : Transition()
}
