/*
 * Closed set of layout transitions; only a fade in/out with an integer duration exists.
 */
package com.raltetia.core.model.layout

sealed class TransitionModel {
    class FadeInOut(val duration: Int) : TransitionModel()
}
