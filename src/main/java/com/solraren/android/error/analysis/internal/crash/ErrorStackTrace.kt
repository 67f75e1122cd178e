/*
 * Converts a captured error stack trace into its ThreadReportProto form, turning each Frame into a
 * proto stack frame and nesting the cause chain through recursion.
 */
package com.solraren.android.error.analysis.internal.crash

import com.solraren.android.sdk.ThreadReportProto

data class ErrorStackTrace(
    val threadId: Long,
    val overflowCount: Int,
    val exception: ExceptionData?,
    val cause: ErrorStackTrace?,
    val frames: List<Frame>
) {

    internal fun toAnalyticsProto(): ThreadReportProto.ErrorStackTrace {
        val errorStackTraceBuilder =
            ThreadReportProto.ErrorStackTrace.newBuilder()
                .setThreadId(threadId.toInt())
                .setOverflowCount(overflowCount)
                .addAllFrames(frames.map(Frame::toAnalyticsProto))
        // Exception and cause are set only when non-null, so a missing one leaves that proto field
        // unset.
        exception?.let { errorStackTraceBuilder.setException(it.toAnalyticsProto()) }
        // Recurses until a cause is null.
        cause?.let { errorStackTraceBuilder.setCause(it.toAnalyticsProto()) }
        return errorStackTraceBuilder.build()
    }
}
