/*
 * Event that carries a crash id and a relative time and is converted into an EventMessage holding
 * a crash message.
 */
package com.solraren.android.sdk

internal data class CrashSrEvent(
    private val currentTimestamp: Long,
    private val crashId: Long,
    private val relativeTime: Long
) : ProtoEvent() {

    init {
        // The constructor timestamp is recorded here; toProto then reads it back through the
        // inherited timestamp, not through currentTimestamp.
        recordTimestamp(currentTimestamp)
    }

    override fun toProto(): EventMessage {
        val eventMessageBuilder = EventMessage.newBuilder()
        val crashSrEventMessage = CrashSrEventMessage.newBuilder()

        crashSrEventMessage.currentTimestamp = timestamp
        crashSrEventMessage.crashId = crashId
        crashSrEventMessage.relativeTime = relativeTime

        eventMessageBuilder.crashSrEvent = crashSrEventMessage.build()
        return eventMessageBuilder.build()
    }
}
