/*
 * Holds one behaviour flag for an overlay, read through OverlayModel.settings.
 */
package com.raltetia.core.model.layout

data class OverlaySettings(
    val allowBackdropToClose: Boolean
)
