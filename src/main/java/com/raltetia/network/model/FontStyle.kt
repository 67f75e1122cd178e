/*
 * Two font styles, normal and italic, serialized under lowercase names equal to each constant's
 * string value.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class FontStyle(public val `string`: String) {
    @SerialName(value = "normal")
    Normal("normal"),
    @SerialName(value = "italic")
    Italic("italic");
}
