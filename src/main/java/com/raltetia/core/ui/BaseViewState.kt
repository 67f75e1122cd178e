package com.raltetia.core.ui

/**
 * Tells the user which state the data is in,
 * eg: [Error], [BaseViewState.Success].
 */
sealed interface BaseViewState<out T> {
    /**
     * Only Success carries a model; Nothing lets other states fit any T.
     */
    object Empty : BaseViewState<Nothing>

    object Loading : BaseViewState<Nothing>

    data class Error(
        val throwable: Throwable
    ) : BaseViewState<Nothing>

    data class Success<T>(
        val model: T
    ) : BaseViewState<T>
}
