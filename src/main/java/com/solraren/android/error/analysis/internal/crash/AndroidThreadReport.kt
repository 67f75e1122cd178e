/*
 * Holds one crash's package name, app version, error stack trace, thread list and mapping version,
 * and wraps them in an error report protobuf.
 */
package com.solraren.android.error.analysis.internal.crash

import com.solraren.android.sdk.ErrorReportProto
import com.solraren.android.sdk.ThreadReportProto

data class AndroidThreadReport(
    val packageName: String,
    val applicationVersion: String,
    val errorStackTrace: ErrorStackTrace,
    val threads: List<ThreadData>,
    val mappingVersion: String,
) {
    /**
     * The thread report is built first and then set as the error report's only field here. Each
     * ThreadData is converted by its own toAnalyticsProto, and map keeps the threads in list
     * order.
     */
    internal fun toAnalyticsProto(): ErrorReportProto =
        ErrorReportProto.newBuilder()
            .setThreadReport(
                ThreadReportProto.newBuilder()
                    .setPackageName(packageName)
                    .setAppVersion(applicationVersion)
                    .setErrorStackTrace(errorStackTrace.toAnalyticsProto())
                    .setMappingVersion(mappingVersion)
                    .addAllThreads(threads.map(ThreadData::toAnalyticsProto))
                    .build(),
            )
            .build()
}
