/*
 * Sends diagnostic reports to the network on the IO dispatcher. postDiagnostics builds a
 * DiagnosticRequestModel from the error type name and the optional ids, converts it with
 * DomainMapper and posts it along with the saved session from SessionStore. Any exception thrown
 * while building, mapping, reading the session or sending is caught, so a failed report does not
 * reach the caller.
 */
package com.raltetia.data.impl.repository

import com.raltetia.core.di.RoktDispatcher
import com.raltetia.core.di.RoktDispatchers
import com.raltetia.core.model.diagnostic.DiagnosticErrorTypeModel
import com.raltetia.core.model.diagnostic.DiagnosticRequestModel
import com.raltetia.core.model.diagnostic.SeverityModel
import com.raltetia.data.api.RoktDiagnosticRepository
import com.raltetia.data.impl.repository.mapper.DomainMapper
import com.raltetia.network.RoktNetworkDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject

class RoktDiagnosticRepositoryImpl @Inject constructor(
    @RoktDispatcher(RoktDispatchers.IO) private val ioDispatcher: CoroutineDispatcher,
    private val datasource: RoktNetworkDataSource,
    private val domainMapper: DomainMapper,
    private val sessionStore: SessionStore,
) : RoktDiagnosticRepository {

    private fun createDiagnosticRequest(
        errorTypeName: String,
        stackTrace: String,
        severity: SeverityModel,
        sessionId: String?,
        campaignId: String?,
    ): DiagnosticRequestModel {
        // Only non-null ids are added, so with both null the map is empty; for example, sessionId
        // "s1" with a null campaignId gives {sessionId=s1}.
        val additionalInfo = mutableMapOf<String, String>().apply {
            sessionId?.let { put("sessionId", it) }
            campaignId?.let { put("campaignId", it) }
        }
        // The level wraps the error type's name in square brackets, so a name X becomes "[X]".
        return DiagnosticRequestModel(
            level = "[$errorTypeName]",
            stackTrace = stackTrace,
            severityLevel = severity,
            additionalInfo = additionalInfo,
        )
    }

    override suspend fun postDiagnostics(
        errorType: DiagnosticErrorTypeModel,
        stackTrace: String,
        severity: SeverityModel,
        sessionId: String?,
        campaignId: String?,
    ) {
        // All work, including the network call, runs on the injected IO dispatcher while the
        // caller suspends.
        withContext(ioDispatcher) {
            try {
                val diagnosticRequest = createDiagnosticRequest(
                    errorTypeName = errorType.name,
                    stackTrace = stackTrace,
                    severity = severity,
                    sessionId = sessionId,
                    campaignId = campaignId,
                )

                // The session is read at send time inside the try, so a failure while reading it
                // is swallowed as well.
                datasource.postDiagnostics(
                    domainMapper.getNetworkDiagnosticRequest(diagnosticRequest),
                    sessionStore.getSavedSession(),
                )
            } catch (e: Exception) {
                // Failures while reporting diagnostics are ignored
            }
        }
    }

    companion object {
    }
}
