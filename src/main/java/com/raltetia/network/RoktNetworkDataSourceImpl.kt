/*
 * Adapts the injected api to the RoktNetworkDataSource interface as one shared injected instance.
 * Diagnostics, events, init and font calls pass straight through, with the optional URL moved to
 * the first argument. Only the experience call inspects the HTTP response: it returns the body
 * tagged with a header value, or throws.
 */
package com.raltetia.network

import com.raltetia.network.api.LayoutRequest
import com.raltetia.network.api.NetworkInitResponse
import com.raltetia.network.api.RoktApi
import com.raltetia.network.model.NetworkExperienceResponse
import com.raltetia.network.model.diagnostic.NetworkDiagnosticRequest
import com.raltetia.network.model.event.NetworkEventRequest
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.ResponseBody

@Singleton
internal class RoktNetworkDataSourceImpl @Inject constructor(
    private val api: RoktApi,
) : RoktNetworkDataSource {
    override suspend fun postDiagnostics(
        networkDiagnosticRequest: NetworkDiagnosticRequest,
        diagnosticsUrl: String?
    ) = api.postDiagnostics(diagnosticsUrl, networkDiagnosticRequest)

    override suspend fun postEvents(
        eventRequest: List<NetworkEventRequest>,
        eventUrl: String?
    ) = api.postEvents(eventUrl, eventRequest)

    override suspend fun init() = api.init()

    override suspend fun getExperience(
        request: LayoutRequest,
        layoutUrl: String?
    ) = api.experience(layoutUrl, request)
        .let { response ->
            val responses = response.body()
            // A successful status with no body still throws, so callers get either a usable body
            // or an exception.
            if (response.isSuccessful && responses != null) {
                // The lookup yields null when the header is absent, and the body is still
                // returned.
                responses.experienceTypeHeader = response.headers()[EXPERIENCE_TYPE_HEADER]
                responses
            } else {
                throw IllegalStateException(response.message())
            }
        }

    override suspend fun getCustomFont(
        fontUrl: String
    ) = api.getCustomFont(fontUrl)

    companion object {
        private const val EXPERIENCE_TYPE_HEADER = "rokt-experience-type"
    }
}
