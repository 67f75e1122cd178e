package com.solraren.android.sdk

import com.solraren.android.internal.features.logging.Logger

class StartStopEventProvider(private val preferencesStore: PreferencesStore) : EventProvider {

    override fun start() {
        // no-op
    }

    override fun stop() {
        // no-op
    }

    private val logger = Logger("StartStopEventProvider")

    private val pendingEvents = mutableListOf<ProtoEvent>()

    /**
     * Hands back a copy of the pending events and empties the list, so each event is returned only
     * once. Both arguments are ignored.
     */
    @Synchronized
    override fun drainEvents(
        viewLight: ViewLight,
        applicationVisibilityTimestamp: Long
    ): MutableList<ProtoEvent> {
        val newList = pendingEvents.toMutableList()
        pendingEvents.clear()
        return newList
    }

    /**
     * Add a start event of the session
     *
     * @param isDeviceFirstSessionEver is it the first start of the session on the device
     */
    @Synchronized
    fun addStartEvent(isDeviceFirstSessionEver: Boolean) {

        // FORCED start type whenever the cache was cleared or there was a forced restart
        val cacheWasCleared = preferencesStore.getFlag(3, false)
        val mustRestartSessionReplay =
            preferencesStore.getFlag(13, false)

        // Either flag 3 or flag 13 set makes the start FORCED. Missing flags read as false, which
        // gives REGULAR.
        val startType =
            if (cacheWasCleared || mustRestartSessionReplay)
                SessionStartType.FORCED
            else SessionStartType.REGULAR

        pendingEvents.add(
            SessionStartEvent(
                System.currentTimeMillis(),
                startType,
                isDeviceFirstSessionEver
            )
        )

        logger.d("Session Replay start event added: $startType")
    }
}
