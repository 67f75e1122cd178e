/*
 * Names bind states by their string; from() falls back to OFFER_POSITION for unknown strings.
 */
package com.raltetia.core.uimodel

internal enum class BindStateUiModel(val value: String) {
    OFFER_POSITION("OFFER_POSITION");

    companion object {
        fun from(value: String) = values().firstOrNull { it.value == value } ?: OFFER_POSITION
    }
}
