/*
 * Names the four overflow modes, and each constant's string equals its serial name.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class Overflow(val string: String) {
    @SerialName(value = "auto")
    Auto(string = "auto"),
    @SerialName(value = "hidden")
    Hidden("hidden"),
    @SerialName(value = "visible")
    Visible("visible"),
    @SerialName(value = "scroll")
    Scroll("scroll");
}
