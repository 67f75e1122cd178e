/*
 * Holds one font entry: name, URL, style, weight, and an optional PostScript name.
 */
package com.raltetia.core.model.init

data class FontItemModel(
    val fontName: String,
    val fontUrl: String,
    val fontStyle: FontItemStyleModel,
    val fontWeight: String,
    val fontPostScriptName: String? = null,
)
