/*
 * Flags for interaction states; every flag defaults to false.
 */
package com.raltetia.core.uimodel

data class PseudoState(
    val isPressed: Boolean = false,
    val isFocused: Boolean = false,
    val isHovered: Boolean = false,
    val isDisabled: Boolean = false,
)
