/*
 * Checks DataUriFetcher.Factory. For a base64 data URI with an image MIME type, it returns a
 * fetcher whose result carries that MIME type and the decoded bytes. For an https URI or a
 * non-image data URI, it returns null, leaving the URI to other fetchers.
 */
package com.raltetia.core.uicomponent.image

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import coil.ImageLoader
import coil.fetch.SourceResult
import coil.request.Options
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class DataUriFetcherTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val loader = ImageLoader(context)

    @Test
    fun aDataImageUriIsDecodedWithItsMimeType() = runBlocking {
        val bytes = byteArrayOf(1, 2, 3, 4)
        val uri = Uri.parse("data:image/png;base64," + Base64.getEncoder().encodeToString(bytes))
        // The result is a SourceResult, whose source streams the decoded bytes.
        val result = DataUriFetcher.Factory().create(uri, Options(context), loader)!!.fetch() as SourceResult
        assertEquals("image/png", result.mimeType)
        // Lists compare by content, while arrays would compare by identity.
        assertEquals(bytes.toList(), result.source.source().readByteArray().toList())
    }

    @Test
    fun otherSchemesAndTypesAreLeftToOtherFetchers() {
        assertNull(DataUriFetcher.Factory().create(Uri.parse("https://127.0.0.1/a.png"), Options(context), loader))
        // Base64 encoding alone is not enough; the MIME type must be an image.
        assertNull(DataUriFetcher.Factory().create(Uri.parse("data:text/plain;base64,AAAA"), Options(context), loader))
    }
}
