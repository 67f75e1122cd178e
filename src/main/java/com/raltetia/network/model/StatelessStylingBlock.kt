/*
 * Holds a single value of generic type T in its only serializable property, default.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
public data class StatelessStylingBlock<T>(public val default: T)
