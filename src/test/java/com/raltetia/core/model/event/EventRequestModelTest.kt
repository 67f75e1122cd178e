/*
 * Checks EventRequestModel equality. The instance guid and metadata are ignored, and attributes
 * match when every attribute of the left model appears in the right model's, in any order. The
 * relation is one-sided: a model with [a] equals one with [b, a], but not the reverse. hashCode
 * agrees for that pair, so it cannot depend on the extra attribute.
 */
package com.raltetia.core.model.event

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class EventRequestModelTest {
    /**
     * Every other field is fixed, so only these three arguments vary; the first EventTypeModel
     * constant is used.
     */
    private fun event(instanceGuid: String, attributes: List<EventNameValueModel>, metadata: List<EventNameValueModel> = listOf()) =
        EventRequestModel("s", EventTypeModel.values()[0], "t", "p", "page", instanceGuid, null, attributes, metadata)

    @Test
    fun equalityIgnoresInstanceAndMetadataAndNeedsOnlyTheReceiversAttributes() {
        val a = EventNameValueModel("a", "1")
        val b = EventNameValueModel("b", "2")
        assertEquals(event("i-1", listOf(a)), event("i-2", listOf(a), listOf(b)))
        assertEquals(event("i-1", listOf(a)), event("i-1", listOf(b, a)))
        assertEquals(event("i-1", listOf(a)).hashCode(), event("i-1", listOf(b, a)).hashCode())
        // The receiver's b is missing from the other model's attributes, so equality fails this
        // way round.
        assertNotEquals(event("i-1", listOf(b, a)), event("i-1", listOf(a)))
    }
}
