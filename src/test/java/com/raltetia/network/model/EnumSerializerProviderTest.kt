/*
 * Checks that EnumSerializerProvider writes Overflow values as their lower-case JSON strings and
 * reads them back.
 */
package com.raltetia.network.model

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class EnumSerializerProviderTest {
    @Test
    fun overflowSerializerUsesTheWireNames() {
        assertEquals("\"hidden\"", Json.encodeToString(EnumSerializerProvider(), Overflow.Hidden))
        assertEquals(Overflow.Scroll, Json.decodeFromString(EnumSerializerProvider(), "\"scroll\""))
    }
}
