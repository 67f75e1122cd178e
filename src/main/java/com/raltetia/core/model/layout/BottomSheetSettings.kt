/*
 * Holds the bottom sheet settings, which consist only of the allowBackdropToClose flag.
 */
package com.raltetia.core.model.layout

data class BottomSheetSettings(
    val allowBackdropToClose: Boolean
)
