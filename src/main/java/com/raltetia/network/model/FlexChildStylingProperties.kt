/*
 * Optional flex settings for one child; every field defaults to null, so each may be left out of
 * the JSON.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class FlexChildStylingProperties(
    val weight: Float? = null,
    val order: Int? = null,
    val alignSelf: FlexChildFlexPosition? = null
)
