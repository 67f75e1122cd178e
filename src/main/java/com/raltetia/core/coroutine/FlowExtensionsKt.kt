/*
 * Groups items from the source flow into lists, emitted at each timeout and once more when the
 * source ends. A producer collects the source into a channel buffering chunkSize items, then
 * completes a job; the loop selects on that job or a timeout, draining at most chunkSize items per
 * wake and emitting only non-empty lists.
 */
package com.raltetia.core.coroutine

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.select

@FlowPreview
internal fun <T : Any> Flow<T>.chunk(timeoutMillis: Long, chunkSize: Int): Flow<List<T>> =
    flow {
        coroutineScope {
            // Completed by the producer, letting the select tell the end of input apart from an
            // idle interval.
            val job = Job()

            val channel = produce(
                capacity = chunkSize
            ) {
                collect {
                    send(it)
                }

                job.complete()
            }

            var keepGoing = true

            while (keepGoing) {
                select {
                    job.onJoin {
                        channel
                            .drainChannel(size = chunkSize)
                            .let { if (it.isNotEmpty()) emit(it) }

                        keepGoing = false
                    }

                    onTimeout(timeoutMillis) {
                        // The channel won't block
                        channel
                            .drainChannel(size = chunkSize)
                            .let { if (it.isNotEmpty()) emit(it) }
                    }
                }
            }
        }
    }

/**
 * Polls with tryReceive until size items are taken or none is ready; with size 3 and five items
 * buffered, it returns three and leaves two.
 */
private tailrec fun <T> ReceiveChannel<T>.drainChannel(
    list: MutableList<T> = mutableListOf(),
    size: Int
): List<T> =
    if (list.size == size) {
        list
    } else {
        val result = tryReceive()
        if (result.isFailure) {
            // A closed channel's cause is rethrown; an empty channel ends the chunk
            result.exceptionOrNull()?.let { throw it }
            list
        } else {
            list += result.getOrThrow()

            drainChannel(list = list, size = size)
        }
    }
