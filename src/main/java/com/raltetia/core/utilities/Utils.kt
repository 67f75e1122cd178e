/*
 * Shared helpers: key constants, a readable device name, a UTC timestamp formatter, a check for
 * installed font families, and a one-line text form of errors for diagnostics.
 */
package com.raltetia.core.utilities

import android.graphics.Typeface
import android.os.Build
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Locale
import java.util.TimeZone
import retrofit2.HttpException

object Utils {
    const val PLUGIN_ID_KEY = "PLUGIN_ID"
    const val PARTNER_ID_KEY = "PARTNER_ID"
    const val EXECUTE_ID_KEY = "EXECUTE_ID"

    val deviceName: String
        get() {
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            // If the model already begins with the manufacturer, only the model is used. For
            // example, manufacturer acme with model "acme X1" gives "Acme X1", and with model "X1"
            // it gives "Acme X1" too. The check is case-sensitive.
            return if (model.startsWith(manufacturer)) {
                capitalizeFirstLetter(model)
            } else {
                "${capitalizeFirstLetter(manufacturer)} $model"
            }
        }

    /**
     * A new formatter is built on every read, so callers never share an instance; SimpleDateFormat
     * is not thread-safe. The pattern puts a literal Z after the milliseconds, and the UTC time
     * zone makes that suffix true.
     */
    val roktDateFormat: SimpleDateFormat
        get() = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            Locale.ENGLISH,
        ).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

    private fun capitalizeFirstLetter(s: String): String {
        return if (s.isNotEmpty()) {
            // Only the first character changes. Non-letters and strings that are already
            // capitalised come back as they were.
            if (s[0].isLowerCase()) {
                "${s[0].titlecase(Locale.ENGLISH)}${s.substring(1)}"
            } else {
                "${s[0]}${s.substring(1)}"
            }
        } else {
            s
        }
    }

    fun isFontFamilyAvailableInSystem(familyName: String): Boolean {
        // The name is lowercased before lookup. Any result other than Typeface.DEFAULT counts as
        // an available family.
        val typeface = Typeface.create(familyName.lowercase(Locale.ENGLISH), Typeface.NORMAL)
        return typeface != Typeface.DEFAULT
    }

    fun Throwable.toDiagnosticsString(): String {
        // HTTP errors give status code, message and error body text. Any other throwable gives its
        // toString followed by its whole stack trace on one line.
        return if (this is HttpException) {
            val code = this.code()
            val message = this.message()
            val errorBody = this.response()?.errorBody()?.string()
            "ErrorCode: $code, Message: $message, Body: $errorBody"
        } else {
            val stack = Arrays.toString(this.stackTrace)
            "$this, Stacktrace: $stack"
        }
    }
}
