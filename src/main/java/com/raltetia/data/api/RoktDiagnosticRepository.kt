/*
 * Declares a suspending report of an error type and stack trace, defaulting to ERROR severity with
 * no session or campaign id.
 */
package com.raltetia.data.api

import com.raltetia.core.model.diagnostic.DiagnosticErrorTypeModel
import com.raltetia.core.model.diagnostic.SeverityModel

interface RoktDiagnosticRepository {

    suspend fun postDiagnostics(
        errorType: DiagnosticErrorTypeModel,
        stackTrace: String,
        severity: SeverityModel = SeverityModel.ERROR,
        sessionId: String? = null,
        campaignId: String? = null,
    )
}
