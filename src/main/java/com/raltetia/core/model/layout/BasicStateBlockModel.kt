/*
 * Holds one value per interaction state; only the default is required, and the other states are
 * null unless given.
 */
package com.raltetia.core.model.layout

data class BasicStateBlockModel<T>(
    val default: T,
    val pressed: T? = null,
    val hovered: T? = null,
    val focussed: T? = null,
    val disabled: T? = null,
)
