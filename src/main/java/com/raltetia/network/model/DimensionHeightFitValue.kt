/*
 * Lists the two height-fit options as enum constants, each tied to its serialized text.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class DimensionHeightFitValue(public val string: String) {
    /**
     * SerialName fixes the serialized text, and the string property holds the same text for use in
     * code.
     */
    @SerialName("wrap-content")
    WrapContent("wrap-content"),

    @SerialName("fit-height")
    FitHeight("fit-height"),
}
