/*
 * Both variants carry one Float; only the subclass says whether it is a fixed size or a
 * percentage.
 */
package com.raltetia.core.model.layout

sealed class PeekThroughSizeModel(val value: Float) {
    class Fixed(value: Float) : PeekThroughSizeModel(value)
    class Percentage(value: Float) : PeekThroughSizeModel(value)
}
