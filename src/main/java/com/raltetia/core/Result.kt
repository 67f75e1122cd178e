/*
 * Wraps an outcome as either a success value or a Throwable. Error is typed Nothing, so it fits
 * any Result<T>.
 */
package com.raltetia.core

sealed interface Result<out T> {
    data class Success<out T>(
        val data: T
    ) : Result<T>

    data class Error(
        val exception: Throwable
    ) : Result<Nothing>
}
