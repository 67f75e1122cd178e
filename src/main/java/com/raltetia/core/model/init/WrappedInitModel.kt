/*
 * Pairs two string-keyed maps; the nullable second map has no default, so callers must pass it.
 */
package com.raltetia.core.model.init

data class WrappedInitModel(
    val fontFilePathMap: Map<String, String>,
    val fontNameToFontPostScriptNameMap: Map<String, String>?,
)
