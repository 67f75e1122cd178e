/*
 * Stores a NetworkLayoutRootSchema as one string that holds JSON text. Encoding and decoding go
 * through NetworkLayoutRoot's generated serializer, and both fields are copied across in each
 * direction.
 */
package com.raltetia.network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json

object NetworkLayoutRootSchemaSerializer : KSerializer<NetworkLayoutRootSchema> {
    private val rootSerializer: KSerializer<NetworkLayoutRoot> = NetworkLayoutRoot.serializer()
    /**
     * The string kind makes the outer format see one string value rather than a structure. A new
     * descriptor is built on each access.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor(
            "NetworkLayoutRootSchema",
            PrimitiveKind.STRING
        )

    override fun deserialize(decoder: Decoder): NetworkLayoutRootSchema {
        val jsonString = decoder.decodeString()
        // Unknown keys in the embedded text are skipped. Malformed text makes decodeFromString
        // throw.
        val json = Json { ignoreUnknownKeys = true }
        val networkLayoutRoot = json.decodeFromString(rootSerializer, jsonString)
        return NetworkLayoutRootSchema(networkLayoutRoot.breakpoints, networkLayoutRoot.layout)
    }

    override fun serialize(encoder: Encoder, value: NetworkLayoutRootSchema) {
        val networkLayoutRoot = NetworkLayoutRoot(value.breakpoints, value.layout)
        // The default Json omits breakpoints while they are null, and decoding restores them as
        // null.
        encoder.encodeString(Json.encodeToString(rootSerializer, networkLayoutRoot))
    }
}
