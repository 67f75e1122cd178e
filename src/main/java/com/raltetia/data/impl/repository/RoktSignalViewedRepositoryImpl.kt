/*
 * Turns repeated visible and invisible reports for a component into signal-viewed event posts,
 * each sent only after a wait that no matching hide report interrupted. Each call builds an event
 * model and uses it as the key into a shared set of pending events. A visible report adds the key,
 * waits, and then posts and removes it if it is still there. An invisible report just removes it.
 * One mutex guards every read and write of the set.
 */
package com.raltetia.data.impl.repository

import com.raltetia.core.di.RoktDispatcher
import com.raltetia.core.di.RoktDispatchers
import com.raltetia.core.model.event.EventNameValueModel
import com.raltetia.core.model.event.EventRequestModel
import com.raltetia.core.model.event.EventTypeModel
import com.raltetia.data.api.RoktEventRepository
import com.raltetia.data.api.RoktSignalViewedRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Implementation of [RoktSignalViewedRepository] that debounces the posting of an event
 * until the event has been on the screen consistently for at least 1 second. After which it will
 * be posted.
 */
internal class RoktSignalViewedRepositoryImpl @Inject constructor(
    @RoktDispatcher(RoktDispatchers.IO) private val ioDispatcher: CoroutineDispatcher,
    private val eventRepository: RoktEventRepository
) : RoktSignalViewedRepository {
    /**
     * Concurrent reports may resume on different IO threads. The lock is also held while postEvent
     * runs, so other reports wait until the post returns.
     */
    private val mutex = Mutex()
    /**
     * Lookups use equality, so two visible reports with equal models share one entry. The first
     * delayed check posts it, and the second finds nothing.
     */
    private val viewedEvents = mutableSetOf<EventRequestModel>()

    override suspend fun reportComponentVisibility(
        isVisible: Boolean,
        sessionId: String,
        parentGuid: String,
        token: String,
        pageInstanceGuid: String,
        attributes: List<EventNameValueModel>,
        metadata: List<EventNameValueModel>,
    ) {
        withContext(ioDispatcher) {
            // A hide report cancels a pending post only if its model is equal to the one that was
            // added.
            val toggleEvent =
                EventRequestModel(
                    sessionId = sessionId,
                    eventType = EventTypeModel.SignalViewed,
                    token = token,
                    parentGuid = parentGuid,
                    pageInstanceGuid = pageInstanceGuid,
                    "",
                    metadata = metadata,
                    attributes = attributes
                )

            if (!isVisible) {
                mutex.withLock {
                    viewedEvents.remove(toggleEvent)
                }
            } else {
                // The lock is released before the delay so that an invisible report arriving
                // within that second can remove the entry.
                mutex.withLock {
                    viewedEvents.add(toggleEvent)
                }
                // Delay for 1 second to check if the event is still in the set.
                delay(1000)
                mutex.withLock {
                    if (viewedEvents.contains(toggleEvent)) {
                        eventRepository.postEvent(
                            eventType = toggleEvent.eventType,
                            sessionId = toggleEvent.sessionId,
                            parentGuid = toggleEvent.parentGuid,
                            token = toggleEvent.token,
                            pageInstanceGuid = toggleEvent.pageInstanceGuid,
                            metadata = toggleEvent.metadata,
                            attributes = toggleEvent.attributes
                        )
                        // Removing the entry stops any other waiting call with an equal model from
                        // posting it again.
                        viewedEvents.remove(toggleEvent)
                    }
                }
            }
        }
    }
}
