/*
 * Optional container layout and appearance settings, decoded with kotlinx.serialization; any
 * property missing from the input stays null.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ContainerStylingProperties(
    val justifyContent: FlexPosition? = null,
    val alignItems: FlexPosition? = null,
    val shadow: Shadow? = null,
    val overflow: Overflow? = null,
    val gap: Float? = null
)
