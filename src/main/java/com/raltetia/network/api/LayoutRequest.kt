/*
 * Serializable request body naming a page, its string attributes and optional privacy settings.
 */
package com.raltetia.network.api

import kotlinx.serialization.Serializable

@Serializable
public data class LayoutRequest(
    val pageIdentifier: String,
    val attributes: Map<String, String>,
    val privacyControl: PrivacyControl? = null,
)
