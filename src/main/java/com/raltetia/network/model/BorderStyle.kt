/*
 * Border line styles, serialized by kotlinx.serialization as lowercase names that match each
 * constant's string value.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class BorderStyle(val string: String) {
    @SerialName("solid")
    Solid("solid"),
    @SerialName("dashed")
    Dashed("dashed");

    companion object
}
