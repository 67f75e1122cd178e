/*
 * Checks getViewableItems. Position 5 with [2, 3] is clamped to the last entry, giving 3, and
 * position 0 gives 2. An empty list or a zero entry still yields 1.
 */
package com.raltetia.core.uimodel

import org.junit.Assert.assertEquals
import org.junit.Test

class DistributionUiModelTest {
    @Test
    fun viewableItemsClampThePositionAndShowAtLeastOne() {
        assertEquals(3, getViewableItems(5, listOf(2, 3)))
        assertEquals(2, getViewableItems(0, listOf(2, 3)))
        assertEquals(1, getViewableItems(0, emptyList()))
        assertEquals(1, getViewableItems(0, listOf(0)))
    }
}
