/*
 * Supplies an Overflow serializer that matches constants to serial names by position, so the name
 * array must follow the declaration order of values(): Auto gets "auto" and Scroll gets "scroll".
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package com.raltetia.network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createMarkedEnumSerializer

/**
 * Each invoke builds a new serializer, and the null entries add no annotations to any constant.
 */
internal object EnumSerializerProvider : () -> KSerializer<Overflow> {
    // createMarkedEnumSerializer is published for generated code only
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    override fun invoke(): KSerializer<Overflow> = createMarkedEnumSerializer(
        "com.raltetia.network.model.Overflow",
        Overflow.values(),
        arrayOf(
            "auto",
            "hidden",
            "visible",
            "scroll"
        ),
        arrayOf(null, null, null, null)
    )
}
