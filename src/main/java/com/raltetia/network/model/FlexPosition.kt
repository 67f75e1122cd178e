/*
 * Serializable flex alignment choices, like the child variant but without stretch; each serial
 * name equals its string property.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class FlexPosition(val string: String) {
    @SerialName("center") Center("center"),
    @SerialName("flex-start") FlexStart("flex-start"),
    @SerialName("flex-end") FlexEnd("flex-end"),
}
