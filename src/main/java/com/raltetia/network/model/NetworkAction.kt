/*
 * Module-internal enum of two network actions, serialized under names that match the constants
 * exactly.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class NetworkAction {
    @SerialName("Url")
    Url,

    @SerialName("CaptureOnly")
    CaptureOnly
}
