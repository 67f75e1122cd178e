/*
 * Wraps an array of URLs as a buffered event. Its proto lists the URLs in array order, and
 * equality depends on the array contents.
 */
package com.solraren.android.sdk

internal class UrlListEvent(urls: Array<String>) : BufferedEvent(0) {
    private val urls = urls

    public override fun toProto(): EventMessage {
        val eventMessage = EventMessage.newBuilder()

        val urlListProto = UrlListProto.newBuilder().apply {
            for (url in urls) {
                addUrls(url)
            }
        }.build()

        val eventType = eventMessage.setUrls(urlListProto).build()

        return eventType
    }

    override fun equals(obj: Any?): Boolean {
        if (obj !is UrlListEvent) {
            return false
        }
        // The arrays are compared element by element, so two events holding the same URLs in the
        // same order are equal even when the arrays are distinct objects.
        return urls.contentEquals(obj.urls)
    }

    override fun hashCode(): Int {
        // The content-based hash keeps hashing consistent with equals.
        return 31 + urls.contentHashCode()
    }

}
