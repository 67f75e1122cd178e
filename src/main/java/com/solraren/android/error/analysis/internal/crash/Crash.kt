/*
 * Pairs a crash's ids and timing with its context and thread report, and turns them into either a
 * crash protobuf or a smaller CrashSrEvent.
 */
package com.solraren.android.error.analysis.internal.crash

import com.solraren.android.sdk.CrashProto
import com.solraren.android.sdk.CrashSrEvent

data class Crash(
    val timestamp: Long,
    val context: CrashContext,
    val crashId: Long,
    val relativeTime: Long,
    val threadReport: AndroidThreadReport
) {

    // The OS field is always set to OS_ANDROID.
    internal fun toAnalyticsProto(): CrashProto = CrashProto.newBuilder()
        .setCrashContext(context.toAnalyticsProto())
        .setOsAndroid()
        .setCrashId(crashId)
        .setRelativeTime(relativeTime)
        .setThreadReport(threadReport.toAnalyticsProto())
        .build()

    /**
     * The event carries only the timestamp, crash id and relative time. The timestamp appears only
     * here; the protobuf above never sets it.
     */
    internal fun toSrEvent(): CrashSrEvent =
        CrashSrEvent(
            timestamp,
            crashId,
            relativeTime
        )
}
