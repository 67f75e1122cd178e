/*
 * Serializable setting with one flag; allowBackdropToClose has no default, so input missing it
 * fails to decode.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class BottomSheetSettings(
    val allowBackdropToClose: Boolean
)
