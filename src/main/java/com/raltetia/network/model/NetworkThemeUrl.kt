package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Theme-dependent URL with a light variant and an optional dark variant.
 */
@Serializable
public data class NetworkThemeUrl(
    @SerialName("light")
    val light: String,
    @SerialName("dark")
    val dark: String? = null,
)
