/*
 * Checks chunk on a flow of five items with chunkSize 2 and a 25 ms timeout. Flattening the chunks
 * must give back all items in order, and every chunk must hold one or two items; where the splits
 * fall is not fixed.
 */
package com.raltetia.core.coroutine

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

@OptIn(FlowPreview::class)
class FlowExtensionsTest {
    @Test
    fun chunkBatchesEveryItemInOrderAtMostChunkSizeAtATime() = runBlocking {
        val chunks = flowOf(1, 2, 3, 4, 5).chunk(timeoutMillis = 25, chunkSize = 2).toList()
        assertEquals(listOf(1, 2, 3, 4, 5), chunks.flatten())
        // Sizes 1 to 2 allow a short last chunk such as [5], or a chunk cut short by the timeout.
        assertTrue(chunks.all { it.size in 1..2 })
    }
}
