/*
 * Holds current and total offer counts, breakpoints and a reassignable viewable-items list.
 */
package com.raltetia.core.uimodel

class ComponentState(
    val currentOffer: Int,
    val totalOffer: Int,
    val breakpoints: List<Int> = arrayListOf(),
    var viewableItems: List<Int>
)
