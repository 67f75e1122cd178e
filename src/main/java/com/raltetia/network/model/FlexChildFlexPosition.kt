/*
 * Serializable alignment choices for a flex child; each constant reads and writes JSON as the same
 * text its string property holds.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class FlexChildFlexPosition(val string: String) {
    @SerialName("center") Center("center"),
    @SerialName("flex-start") FlexStart("flex-start"),
    @SerialName("flex-end") FlexEnd("flex-end"),
    @SerialName("stretch") Stretch("stretch"),
}
