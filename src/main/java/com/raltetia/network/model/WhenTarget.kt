/*
 * Enumerates serializable target kinds, where each entry's SerialName and its string property hold
 * the same text, so JSON and string forms match.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class WhenTarget(val string: String) {
    @SerialName("breakpoint")
    Breakpoint("breakpoint"),

    @SerialName("progression")
    Progression("progression"),

    @SerialName("position")
    Position("position"),

    @SerialName("dark-mode")
    DarkMode("dark-mode"),
}
