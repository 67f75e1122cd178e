/*
 * Stores a LayoutVariantSchemaModel as one string that holds JSON text. The model's own generated
 * serializer handles that text directly, with no intermediate type.
 */
package com.raltetia.network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json

object NetworkLayoutSchemaSerializer : KSerializer<LayoutVariantSchemaModel> {
    /**
     * Because the kind is a string, the enclosing format carries the whole model as a single
     * string value.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor(
            "NetworkLayoutRootSchema",
            PrimitiveKind.STRING
        )

    override fun deserialize(decoder: Decoder): LayoutVariantSchemaModel {
        val jsonString = decoder.decodeString()
        // Decoding ignores unknown keys in the embedded text, while serialize writes with the
        // default Json.
        val json = Json { ignoreUnknownKeys = true }
        return json.decodeFromString(LayoutVariantSchemaModel.serializer(), jsonString)
    }

    override fun serialize(encoder: Encoder, value: LayoutVariantSchemaModel) {
        encoder.encodeString(Json.encodeToString(LayoutVariantSchemaModel.serializer(), value))
    }
}
