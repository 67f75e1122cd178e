package com.solraren.android.sdk

/**
 * Buffers events until they are drained.
 */
internal class ViewEventBuffer : EventProvider {

    @JvmField
    val events = ArrayList<BufferedEvent>()

    /**
     * Returns the buffered events and clears the buffer, so each event is handed out once.
     */
    @Synchronized
    override fun drainEvents(viewLight: ViewLight, timestamp: Long): List<ProtoEvent> {
        // Returns a copy of the list
        val events = events.toList()
        // Clearing after the copy leaves the returned snapshot intact. The viewLight and timestamp
        // arguments are not used.
        this.events.clear()
        return events
    }

    override fun stop() {
        // no-op
    }

    override fun flush() {
        // no-op
    }
}
