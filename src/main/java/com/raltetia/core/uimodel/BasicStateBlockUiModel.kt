/*
 * Holds one value per interaction state, with only default required.
 */
package com.raltetia.core.uimodel

data class BasicStateBlockUiModel<out T>(
    val default: T,
    val pressed: T? = null,
    val hovered: T? = null,
    val focussed: T? = null,
    val disabled: T? = null
)
