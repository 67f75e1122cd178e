/*
 * Serializable generic wrapper holding one elements value of caller-chosen type T.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class LayoutStyle<T>(
    val elements: T
)
