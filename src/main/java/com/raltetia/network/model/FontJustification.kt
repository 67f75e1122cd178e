/*
 * Enumerates six text justification values, each serialized under a lowercase name that matches
 * its string property.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class FontJustification(public val `string`: String) {
    @SerialName(value = "left")
    Left("left"),
    @SerialName(value = "right")
    Right("right"),
    @SerialName(value = "center")
    Center("center"),
    @SerialName(value = "start")
    Start("start"),
    @SerialName(value = "end")
    End("end"),
    @SerialName(value = "justify")
    Justify("justify");
}
