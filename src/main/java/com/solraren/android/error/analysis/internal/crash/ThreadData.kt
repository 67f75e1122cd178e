/*
 * Holds one thread's id, name and frames and builds a ThreadData proto, converting every frame
 * with the same Frame conversion used for error traces.
 */
package com.solraren.android.error.analysis.internal.crash

import com.solraren.android.sdk.ThreadReportProto

data class ThreadData(
    val threadId: Long,
    val threadName: String,
    val frames: List<Frame>
) {

    internal fun toAnalyticsProto(): ThreadReportProto.ThreadData {
        return ThreadReportProto.ThreadData
            .newBuilder()
            .setThreadId(threadId.toInt())
            .setThreadName(threadName)
            .addAllFrames(frames.map(Frame::toAnalyticsProto))
            .build()
    }
}
