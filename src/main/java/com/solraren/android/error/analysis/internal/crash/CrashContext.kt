/*
 * Records which project, session, view and user a crash belongs to, and copies these values into a
 * CrashContextProto.
 */
package com.solraren.android.error.analysis.internal.crash

import com.solraren.android.sdk.CrashContextProto

data class CrashContext(
    val projectId: Int,
    val sessionNumber: Int,
    val viewNumber: Int,
    val userId: String
) {
    /**
     * viewNumber is written to the proto's view index field.
     */
    fun toAnalyticsProto(): CrashContextProto =
        CrashContextProto.newBuilder()
            .setProjectId(projectId)
            .setSessionNumber(sessionNumber)
            .setViewIndex(viewNumber)
            .setUserId(userId)
            .build()
}
