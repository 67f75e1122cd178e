/*
 * Converts a captured network event into an EventMessage carrying a NetworkEventProto. Required
 * fields are copied directly, while each optional header, body, key and parameter field is copied
 * only when the event has it.
 */
package com.solraren.android.sdk

import com.solraren.android.error.analysis.internal.network.NetworkEvent

internal data class NetworkSrEvent(private val event: NetworkEvent) : ProtoEvent() {

    init {
        // Sets the inherited timestamp from the network event when the object is built, so it
        // equals the proto's timestampMs.
        timestamp = event.timestampMs
    }

    override fun toProto(): EventMessage {
        val eventMessage = EventMessage.newBuilder()

        val networkEventProto = NetworkEventProto.newBuilder().apply {
            setTimestampMs(event.timestampMs)
            setHttpMethod(event.httpMethod)
            setUrl(event.url)
            setStatusCode(event.statusCode)
            setResponseTime(event.responseTime)
            setRequestTime(event.requestTime)

            // Each optional field is set only when non-null, because protobuf builder setters
            // throw on null values.
            event.standardRequestHeaders?.let {
                setRequestHeaders(it)
            }
            event.standardResponseHeaders?.let {
                setResponseHeaders(it)
            }
            event.customRequestHeaders?.let {
                // Byte arrays are wrapped over their whole length (offset 0, size).
                // ByteString.copyFrom copies the bytes, so later changes to the array do not alter
                // the proto.
                setEncryptedRequestHeaders(ByteString.copyFrom(it, 0, it.size))
            }
            event.customResponseHeaders?.let {
                setEncryptedResponseHeaders(ByteString.copyFrom(it, 0, it.size))
            }
            event.queryParameters?.let {
                setEncryptedQueryParams(ByteString.copyFrom(it, 0, it.size))
            }
            event.initializationVector?.let {
                setIv(ByteString.copyFrom(it, 0, it.size))
            }
            event.requestBody?.let {
                setEncryptedRequestBody(ByteString.copyFrom(it, 0, it.size))
            }
            event.responseBody?.let {
                setEncryptedResponseBody(ByteString.copyFrom(it, 0, it.size))
            }
            event.encryptedSymmetricKey?.let {
                setEncryptedSymmetricKey(ByteString.copyFrom(it, 0, it.size))
            }
            event.encryptionPublicKeyId?.let {
                setEncryptionPublicKeyId(it.toLong())
            }
        }

        // The built network proto becomes the message's payload.
        eventMessage.setNetworkEvent(networkEventProto.build())

        return eventMessage.build()
    }

}
