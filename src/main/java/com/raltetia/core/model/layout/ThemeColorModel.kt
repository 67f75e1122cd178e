/*
 * Holds one colour string per theme and picks one by mode.
 */
package com.raltetia.core.model.layout

data class ThemeColorModel(
    val light: String? = null,
    val dark: String? = null,
)

/**
 * Falls back to light when dark is null, so the result is null if light is too.
 */
fun ThemeColorModel.getUiThemeColor(dackMode: Boolean): String? {
    return if (dackMode && dark != null) dark else light
}
