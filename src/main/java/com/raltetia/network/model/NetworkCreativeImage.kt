/*
 * Serializable image record with light and dark variants plus alt and title text, all required
 * when decoding.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkCreativeImage(
    val light: String,
    val dark: String,
    val alt: String,
    val title: String
)
