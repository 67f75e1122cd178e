/*
 * Posted events are built into request models and pushed into a shared flow, which a collector
 * started at construction groups into batches with chunk. Each batch has its duplicates removed,
 * drops any request already sent, and the rest is posted together on the IO dispatcher with the
 * saved session. A batch is recorded as sent only when the post returns normally. A failed batch
 * is reported as an EVENT diagnostic and is not recorded.
 */
package com.raltetia.data.impl.repository

import com.raltetia.core.coroutine.chunk
import com.raltetia.core.di.RoktDispatcher
import com.raltetia.core.di.RoktDispatchers
import com.raltetia.core.model.diagnostic.DiagnosticErrorTypeModel
import com.raltetia.core.model.event.EventNameValueModel
import com.raltetia.core.model.event.EventRequestModel
import com.raltetia.core.model.event.EventTypeModel
import com.raltetia.core.model.event.ObjectDataModel
import com.raltetia.core.utilities.Utils
import com.raltetia.data.api.RoktDiagnosticRepository
import com.raltetia.data.api.RoktEventRepository
import com.raltetia.data.impl.repository.mapper.DomainMapper
import com.raltetia.network.RoktNetworkDataSource
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RoktEventRepositoryImpl @Inject constructor(
    coroutineScope: CoroutineScope,
    @RoktDispatcher(RoktDispatchers.IO)
    private val ioDispatcher: CoroutineDispatcher,
    private val dataSource: RoktNetworkDataSource,
    private val diagnosticRepository: RoktDiagnosticRepository,
    private val domainMapper: DomainMapper,
    private val sessionStore: SessionStore,
) : RoktEventRepository {
    /**
     * It has no replay or extra buffer, so emit in postEvent waits for the batching collector
     * started in init rather than queueing values.
     */
    private val eventFlow = MutableSharedFlow<EventRequestModel>()
    /**
     * Holds every request from a batch that posted without throwing. Equality of EventRequestModel
     * decides what filterNewEvents treats as already sent. Entries are never removed.
     */
    private val sentEvents = mutableSetOf<EventRequestModel>()

    init {
        val debounceTimeout: Long = 25
        val maxBufferSize: Int = 20
        // The collector lives as long as the injected scope. Because sendEvents suspends inside
        // collect, each batch finishes sending before the next batch is handled.
        coroutineScope.launch {
            eventFlow.chunk(debounceTimeout, maxBufferSize).collect { batch ->
                val uniqueBatch = batch.distinct()
                val newEvents = filterNewEvents(uniqueBatch)
                if (newEvents.isNotEmpty()) {
                    sendEvents(newEvents)
                }
            }
        }
    }

    private fun filterNewEvents(events: List<EventRequestModel>): List<EventRequestModel> = events.filterNot { it in sentEvents }

    private suspend fun sendEvents(events: List<EventRequestModel>) {
        withContext(ioDispatcher) {
            try {
                dataSource
                    .postEvents(
                        data = events.map { domainMapper.getNetworkEventRequest(it) },
                        session = sessionStore.getSavedSession(),
                    )
                // Reached only when postEvents returns normally, so a failed batch stays out of
                // sentEvents and an equal request emitted later is not filtered.
                sentEvents.addAll(events)
            } catch (e: Throwable) {
                diagnosticRepository.postDiagnostics(
                    errorType = DiagnosticErrorTypeModel.EVENT,
                    stackTrace = Utils.toDiagnosticsString(e),
                    sessionId = events.firstOrNull()?.sessionId,
                )
            }
        }
    }

    override suspend fun postEvent(
        type: EventTypeModel,
        sessionId: String,
        parentGuid: String,
        accountId: String,
        timestamp: Long?,
        pageInstanceGuid: String,
        targetData: ObjectDataModel?,
        attributes: List<EventNameValueModel>,
        targetElementGuids: List<EventNameValueModel>,
    ) {
        // Each call gets a new instance GUID, even when all other arguments repeat.
        val instanceGuid = UUID.randomUUID().toString()
        val eventNameValueModels = listOf(
            EventNameValueModel(
                name = IDENTITY_CAPTURE_METHOD,
                value = IDENTITY_CLIENT_PROVIDED,
            ),
            EventNameValueModel(
                name = IDENTITY_CLIENT_TIME_STAMP,
                value = Utils.roktDateFormat.format(if (timestamp == null) Date() else Date(timestamp)),
            ),
        )

        // The two identity pairs always come first, followed by the caller's attributes in their
        // given order.
        val audienceList: List<EventNameValueModel> = eventNameValueModels + attributes
        val eventRequest = EventRequestModel(
            sessionId = sessionId,
            type = type,
            accountId = accountId,
            parent = parentGuid,
            page = pageInstanceGuid,
            instance = instanceGuid,
            target = targetData,
            targetElementGuid = targetElementGuids,
            audience = audienceList,
        )

        eventFlow.emit(eventRequest)
    }

    companion object {
        private const val IDENTITY_CAPTURE_METHOD = "captureMethod"
        private const val IDENTITY_CLIENT_PROVIDED = "ClientProvided"
        private const val IDENTITY_CLIENT_TIME_STAMP = "clientTimeStamp"
    }
}
