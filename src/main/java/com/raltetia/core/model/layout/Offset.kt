/*
 * Integer x/y pair: y must be given, and x defaults to zero.
 */
package com.raltetia.core.model.layout

data class Offset(val x: Int = 0, val y: Int)
