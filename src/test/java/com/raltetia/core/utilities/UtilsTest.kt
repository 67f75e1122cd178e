/*
 * Checks that roktDateFormat writes an instant in UTC with milliseconds, and that
 * toDiagnosticsString gives an HttpException's code, message and body but another exception's text
 * followed by its stack trace.
 */
package com.raltetia.core.utilities

import com.raltetia.core.utilities.Utils.toDiagnosticsString
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import java.util.Date

class UtilsTest {
    @Test
    fun utilsFormatsDatesInUtcAndDescribesHttpErrors() {
        assertEquals("1970-01-01T00:00:00.000Z", Utils.roktDateFormat.format(Date(0)))
        val error = HttpException(Response.error<String>(404, "gone".toResponseBody()))
        // Response.error() is the message Retrofit gives a response built by Response.error, so it
        // shows up in the expected text.
        assertEquals("ErrorCode: 404, Message: Response.error(), Body: gone", error.toDiagnosticsString())
        assertTrue(IllegalStateException("x").toDiagnosticsString().startsWith("java.lang.IllegalStateException: x, Stacktrace: ["))
    }
}
