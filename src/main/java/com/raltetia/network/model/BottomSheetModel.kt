/*
 * Serializable generic sheet: settings, children of any type T, and styles that default to null
 * when absent.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class BottomSheetModel<T>(
    val settings: BottomSheetSettings,
    val styles: LayoutStyle<BottomSheetElements>? = null,
    val children: List<T>,
)
