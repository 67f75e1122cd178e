/*
 * Maps a layout transition model to enter and exit timings; the when handles the FadeInOut case.
 */
@file:JvmName("TransitionUiModelKt")

package com.raltetia.core.uimodel

import com.raltetia.core.model.layout.TransitionModel

internal fun TransitionModel.toTransitionUiModel(): TransitionUiModel = when(this) {
    is TransitionModel.FadeInOut -> {
        // Exit runs first with no delay and enter waits for it, so 600 gives 300 out then 300 in;
        // odd totals lose one, 601 giving 300 each.
        val enterDuration = duration / 2
        val exitDuration = duration / 2
        val enterDelay = duration / 2
        val animationType = AnimationType.FadeInOutWithTween
        TransitionUiModel(
            enterDuration = enterDuration,
            exitDuration = exitDuration,
            enterDelay = enterDelay,
            exitDelay = 0,
            enterAnimationType = animationType,
            exitAnimationType = animationType
        )
    }
}
