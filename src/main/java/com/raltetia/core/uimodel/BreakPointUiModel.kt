/*
 * Lists four layout breakpoints with display strings and maps a string to one case-insensitively,
 * or null.
 */
package com.raltetia.core.uimodel

enum class BreakPointUiModel(val value: String) {
    Landscape("Landscape"),
    Portrait("Portrait"),
    Mobile("Mobile"),
    Desktop("Desktop");

    companion object {
        fun from(value: String): BreakPointUiModel? {
            return entries.find { it.value.equals(value, ignoreCase = true) }
        }
    }
}
