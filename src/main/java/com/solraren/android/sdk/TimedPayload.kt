/*
 * Holds a protobuf PayloadMessage builder, which is cleared on construction, together with a retry
 * counter. The builder's current content is serialized to bytes.
 */
package com.solraren.android.sdk

internal class TimedPayload
internal constructor(
    private val payloadBuilder: PayloadMessage.Builder,
    timestamp: Long
) :
    ProtoEventBase() {

    var retryCount = 0

    internal constructor() : this(PayloadMessage.newBuilder(), System.currentTimeMillis())

    init {
        // Clearing here throws away any fields already set on a builder passed to the primary
        // constructor.
        this.payloadBuilder.clear()
    }

    fun serialize(): ByteArray {
        return payloadBuilder.build().toByteArray()
    }
}
