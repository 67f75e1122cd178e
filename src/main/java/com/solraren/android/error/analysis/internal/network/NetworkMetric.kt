/*
 * Runs a block on a NetworkMetric between start and stop, and calls stop even when the block
 * throws.
 */
package com.solraren.android.error.analysis.internal.network

@Deprecated("Use com.solraren.android.error.analysis.trace instead")
inline fun NetworkMetric.trace(block: NetworkMetric.() -> Unit) {
    start()
    try {
        block()
    } finally {
        stop()
    }
}
