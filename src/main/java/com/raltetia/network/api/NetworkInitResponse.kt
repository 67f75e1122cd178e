/*
 * Init payload with launch delay and client timeout in milliseconds; fonts are null when absent.
 */
package com.raltetia.network.api

import kotlinx.serialization.Serializable

@Serializable
class NetworkInitResponse(
    val defaultLaunchDelayMilliseconds: Int,
    val clientTimeoutMilliseconds: Int,
    val fonts: List<NetworkFontItem>? = null,
)
