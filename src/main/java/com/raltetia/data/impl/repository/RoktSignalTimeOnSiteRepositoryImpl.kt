/*
 * Tracks how long the user stays away per parentGuid. A start call stores the event request and
 * the start time in maps keyed by that guid, and it schedules a four-minute timeout. An end call
 * comes either directly or from the lifecycle handler's resume. It cancels the pending timeout,
 * measures the elapsed time and drops every entry for the key. The timeout path clears the same
 * entries with the stage "timeout". Clearing removes the start time, so whichever of end or
 * timeout runs second finds no elapsed time and does nothing.
 */
package com.raltetia.data.impl.repository

import com.raltetia.core.di.RoktDispatcher
import com.raltetia.core.di.RoktDispatchers
import com.raltetia.core.model.event.EventNameValueModel
import com.raltetia.core.model.event.EventRequestModel
import com.raltetia.core.model.event.EventTypeModel
import com.raltetia.core.utilities.LifecycleHandler
import com.raltetia.core.utilities.RoktLifeCycleObserver
import com.raltetia.data.api.RoktEventRepository
import com.raltetia.data.api.RoktSignalTimeOnSiteRepository
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A thread-safe repository implementation that manages time spent on site signals.
 * This implementation handles timing, lifecycle events, and timeout scenarios in a coroutine-safe manner.
 */
internal class RoktSignalTimeOnSiteRepositoryImpl @Inject constructor(
    private val scope: CoroutineScope,
    @param:RoktDispatcher(niaDispatcher = RoktDispatchers.IO) private val ioDispatcher: CoroutineDispatcher,
    private val eventRepository: RoktEventRepository,
    private val lifeCycleObserver: RoktLifeCycleObserver,
) : RoktSignalTimeOnSiteRepository {

    // Thread-safe collections for storing job references and request data
    private val timeoutJobs = ConcurrentHashMap<String, Job>()
    private val startTimes = ConcurrentHashMap<String, Long>()
    private val eventRequests = ConcurrentHashMap<String, EventRequestModel>()
    private val lifecycleHandlers = ConcurrentHashMap<String, LifecycleHandler>()

    // Mutex for thread-safe access to shared collections
    private val mutex = Mutex()

    /**
     * Gives milliseconds since the start as a string, or null when the key was never started or
     * was already cleared; for example, a start at 1000 read at 4500 gives "3500".
     */
    private fun elapsedTime(key: String): String? = startTimes[key]?.let {
        (System.currentTimeMillis() - it).toString()
    }

    /**
     * Resuming ends timing for this guid as a lifecycle-driven end.
     */
    private fun createLifecycleHandler(parentGuid: String) =
        object : LifecycleHandler {
            override fun resume() {
                recordTimeOnSiteEndTime(parentGuid, true)
            }
        }

    private suspend fun clearTimeOnSite(
        key: String,
        elapsedTime: String?,
        stage: String,
        fromLifecycle: Boolean,
    ) {
        val originalRequest = eventRequests[key]
        // All the key's entries are dropped together, so later elapsedTime calls for this key
        // return null.
        mutex.withLock {
            timeoutJobs.remove(key)
            eventRequests.remove(key)
            startTimes.remove(key)
            lifecycleHandlers.remove(key)
        }
    }

    /**
     * The new job replaces any job stored for the key. After the delay it clears the key only if
     * its start time is still present.
     */
    private fun scheduleTimeout(key: String, fromLifecycle: Boolean) {
        timeoutJobs[key] = scope.launch(ioDispatcher) {
            // Time on site times out after four minutes
            delay(240000L)
            val elapsed = elapsedTime(key)
            if (elapsed != null) {
                clearTimeOnSite(key, elapsed, "timeout", fromLifecycle)
            }
        }
    }

    /**
     * Returns at once; the work runs in a launched coroutine. The timeout is cancelled before
     * measuring, so it cannot also clear the key after this end.
     */
    override fun recordTimeOnSiteEndTime(parentGuid: String, fromLifecycle: Boolean) {
        scope.launch {
            mutex.withLock {
                timeoutJobs[parentGuid]?.cancel()
            }
            val elapsed = elapsedTime(parentGuid)
            if (elapsed != null) {
                clearTimeOnSite(parentGuid, elapsed, "advertiserPageClosed", fromLifecycle)
            }
        }
    }

    override suspend fun recordTimeOnSiteStartTime(
        sessionId: String,
        parentGuid: String,
        token: String,
        pageInstanceGuid: String,
        metadata: List<EventNameValueModel>,
        attributes: List<EventNameValueModel>,
        fromLifecycle: Boolean,
    ) {
        // The handler is registered and stored only for lifecycle-driven starts.
        if (fromLifecycle) {
            val handler = createLifecycleHandler(parentGuid)
            lifeCycleObserver.observe(handler)
            synchronized(this) {
                lifecycleHandlers[parentGuid] = handler
            }
        }

        val request = EventRequestModel(
            sessionId = sessionId,
            eventType = EventTypeModel.SignalTimeOnSite,
            token = token,
            parentGuid = parentGuid,
            pageInstanceGuid = pageInstanceGuid,
            instanceGuid = "",
            attributes = attributes,
            metadata = metadata,
        )
        // Starting again for the same guid cancels the old timeout and overwrites the request and
        // start time. A restart 60 seconds in therefore begins a fresh four-minute window and a
        // fresh elapsed count.
        mutex.withLock {
            timeoutJobs[parentGuid]?.cancel()
            eventRequests[parentGuid] = request
            startTimes[parentGuid] = System.currentTimeMillis()
        }
        // Scheduled after the lock is released; the new job replaces the cancelled one in
        // timeoutJobs.
        scheduleTimeout(parentGuid, fromLifecycle)
    }
}
