/*
 * Enter and exit timing for a transition: separate durations, delays and animation types.
 */
package com.raltetia.core.uimodel

internal data class TransitionUiModel(
    val enterDuration: Int,
    val exitDuration: Int,
    val enterDelay: Int,
    val exitDelay: Int,
    val enterAnimationType: AnimationType,
    val exitAnimationType: AnimationType
)
