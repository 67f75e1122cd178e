/*
 * Holds three integer screen measurements: density, height and width.
 */
package com.garsatia.sdk.models

data class ScreenInfo(
        val screenDpi: Int,
        val screenHeight: Int,
        val screenWidth: Int
)
