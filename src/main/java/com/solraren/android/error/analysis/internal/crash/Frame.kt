/*
 * Describes one stack frame and builds the StackFrame proto that ErrorStackTrace and ThreadData
 * both embed, wrapping its fields in a FrameDetails message.
 */
package com.solraren.android.error.analysis.internal.crash

import com.solraren.android.sdk.ThreadReportProto

data class Frame(
    val file: String,
    val clazz: String,
    val method: String,
    val line: Int
) {
    // Declared outside the constructor so they take no part in equals/hashCode/toString.
    var repeatedCount: Int = 0
    /**
     * Stays 0 unless a caller assigns it.
     */
    var frameId: Int = 0

    /**
     * Reads the mutable repeatedCount and frameId at call time, so assign them before converting
     * or the proto carries 0.
     */
    internal fun toAnalyticsProto(): ThreadReportProto.StackFrame {
        return ThreadReportProto.StackFrame
            .newBuilder()
            .setFrameDetails(
                ThreadReportProto.FrameDetails
                    .newBuilder()
                    .setFrameId(frameId)
                    .setFile(file)
                    .setClazz(clazz)
                    .setMethod(method)
                    .setLine(line)
                    .setRepeatedCount(repeatedCount)
                    .build()
            )
            .build()
    }
}
