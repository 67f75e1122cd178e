/*
 * Carries a diagnostic's code, stack trace and severity, plus optional string details.
 */
package com.raltetia.core.model.diagnostic

data class DiagnosticRequestModel(
    val code: String,
    val stackTrace: String,
    val severity: SeverityModel,
    val additionalInformation: Map<String, String> = mapOf()
)
