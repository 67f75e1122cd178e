/*
 * Lets the Coil image loader read images embedded in data URIs. The Factory accepts a Uri only for
 * the data scheme and a listed media type, and otherwise returns null. The fetcher it builds
 * decodes the Base64 payload in memory and hands Coil a buffered source tagged with that media
 * type.
 */
package com.raltetia.core.uicomponent.image

import android.net.Uri
import coil.ImageLoader
import coil.decode.DataSource
import coil.decode.ImageSource
import coil.fetch.FetchResult
import coil.fetch.Fetcher
import coil.fetch.SourceResult
import coil.request.Options
import java.io.ByteArrayInputStream
import okio.ByteString.Companion.decodeBase64
import okio.buffer
import okio.source

internal class DataUriFetcher(
    private val data: Uri,
    private val options: Options
) : Fetcher {

    override suspend fun fetch(): FetchResult {
        // The payload is everything after the first comma.
        val base64Data = data.toString().substringAfter(',').decodeBase64()
        return SourceResult(
            source = ImageSource(
                source = ByteArrayInputStream(base64Data?.toByteArray()).source().buffer(),
                context = options.context
            ),
            mimeType = extractMimeType(data),
            dataSource = DataSource.MEMORY
        )
    }

    class Factory : Fetcher.Factory<Uri> {

        private fun isSupportedMimeType(mimeType: String) = mimeTypes.contains(mimeType)

        private fun isSupportedDataUri(uri: Uri) =
            uri.scheme == "data" && isSupportedMimeType(mimeType = extractMimeType(uri))

        override fun create(data: Uri, options: Options, imageLoader: ImageLoader): Fetcher? {
            // Only handle data uris
            return if (isSupportedDataUri(data)) {
                DataUriFetcher(data = data, options = options)
            } else {
                null
            }
        }
    }

    companion object {
        private val mimeTypes = arrayOf(
            "image/png", "image/jpg", "image/jpeg", "image/svg+xml"
        )

        /**
         * For data:image/png;base64,AAAA this yields image/png. With no semicolon, the whole
         * remainder comes back and fails the list check.
         */
        private fun extractMimeType(uri: Uri) = uri.toString().substringAfter(':').substringBefore(';')
    }
}
