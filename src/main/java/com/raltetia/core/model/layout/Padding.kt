/*
 * Per-edge insets named start and end rather than left and right; any edge left out is zero.
 */
package com.raltetia.core.model.layout

data class Padding(
    val top: Int = 0,
    val end: Int = 0,
    val bottom: Int = 0,
    val start: Int = 0
)
