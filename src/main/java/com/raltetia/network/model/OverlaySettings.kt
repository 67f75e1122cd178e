/*
 * Serializable overlay settings; allowBackdropToClose has no default, so decoded input must
 * include it.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class OverlaySettings(
    val allowBackdropToClose: Boolean
)
