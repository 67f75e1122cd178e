/*
 * Checks that ReadOnlyIterator yields the wrapped elements in order and is not a MutableIterator,
 * so callers get no remove.
 */
package com.solraren.android.sdk

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class ReadOnlyIteratorTest {
    @Test
    fun readOnlyIteratorGivesTheElementsAndCannotRemove() {
        val iterator: Iterator<Int> = ReadOnlyIterator(mutableListOf(1, 2, 3).iterator())
        assertFalse(iterator is MutableIterator<*>)
        assertEquals(listOf(1, 2, 3), iterator.asSequence().toList())
    }
}
