/*
 * Round-trips a private file through AssetUtil. saveFilePrivate writes "font.ttf" from a stream
 * and reports success, and isFileExists finds it. context.getFilePrivate reads back the same text,
 * and deletePrivateFile removes the file.
 */
package com.raltetia.core.utilities

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AssetUtilTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun assetUtilSavesFindsAndDeletesAPrivateFile() {
        val assets = AssetUtil(context)
        assertTrue(assets.saveFilePrivate("font.ttf", "bytes".byteInputStream()))
        assertTrue(assets.isFileExists("font.ttf"))
        assertEquals("bytes", context.getFilePrivate("font.ttf").readText())
        assets.deletePrivateFile("font.ttf")
        assertFalse(assets.isFileExists("font.ttf"))
    }
}
