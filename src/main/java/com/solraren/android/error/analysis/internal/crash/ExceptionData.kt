/*
 * Holds an exception's message and class name and copies both unchanged into the nested proto that
 * ErrorStackTrace attaches.
 */
package com.solraren.android.error.analysis.internal.crash

import com.solraren.android.sdk.ThreadReportProto

data class ExceptionData(
    val message: String,
    val clazz: String
) {

    internal fun toAnalyticsProto(): ThreadReportProto.ErrorStackTrace.ExceptionData {
        return ThreadReportProto.ErrorStackTrace.ExceptionData
            .newBuilder()
            .setMessage(message)
            .setClazz(clazz)
            .build()
    }
}
