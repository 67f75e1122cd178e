/*
 * Holds one URL per theme and picks one by mode.
 */
package com.raltetia.core.model.layout

data class ThemeUrlModel(
    val light: String,
    val dark: String?,
)

/**
 * Dark mode without a dark URL returns light, so the result is never null.
 */
fun ThemeUrlModel.getUiThemeUrl(dackMode: Boolean): String {
    return if (dackMode && dark != null) dark else light
}
