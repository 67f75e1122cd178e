/*
 * Pairs a light-theme URL with an optional dark-theme one.
 */
package com.raltetia.core.uimodel

data class ThemeUrlUiModel(
    val urlLight: String,
    val urlDark: String?
)
