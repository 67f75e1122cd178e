package com.raltetia.core.model.layout

/**
 * Each value equals its constant's name, so from() accepts those names in any letter case.
 */
enum class BreakPointModel(val value: String) {
    Landscape("Landscape"),

    Portrait("Portrait"),

    Mobile("Mobile"),

    Desktop("Desktop");

    companion object {
        // Case-insensitive lookup by value; null when nothing matches
        fun from(value: String): BreakPointModel? = values().find { it.value.equals(value, true) }
    }
}
