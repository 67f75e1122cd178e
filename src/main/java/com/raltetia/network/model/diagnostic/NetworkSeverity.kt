/*
 * Diagnostic severity levels, declared from INFO to ERROR and serialized by constant name.
 */
package com.raltetia.network.model.diagnostic

import kotlinx.serialization.Serializable

@Serializable
enum class NetworkSeverity {
    INFO,
    WARNING,
    ERROR,
}
