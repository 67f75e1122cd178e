/*
 * Optional border settings for serialization; every field defaults to null, so absent keys decode
 * as null.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class BorderStylingProperties(
    val borderRadius: Float? = null,
    val borderColor: ThemeColor? = null,
    val borderWidth: Float? = null,
    val borderStyle: BorderStyle? = null,
)
