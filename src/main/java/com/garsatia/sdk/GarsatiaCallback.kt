package com.garsatia.sdk

/**
 * The answer of an SDK call: success with its result, or failure with the error.
 */
interface GarsatiaCallback<T> {
    fun success(result: T)

    fun failure(garsatiaError: GarsatiaError)
}
