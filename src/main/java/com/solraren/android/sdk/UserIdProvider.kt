package com.solraren.android.sdk

import com.solraren.android.internal.features.logging.Logger
import org.json.JSONException
import org.json.JSONObject

/**
 * Reads the user id stored in the preferences store.
 * [preferences] is the preferences store the user id is read from.
 */
internal class UserIdProvider(private val preferences: PreferencesStore) {
    private val logger = Logger("UserId")

    fun getUserId(): String {
        // Malformed JSON is logged and treated like a missing value.
        val json = try {
            // Key 7 holds the JSON with the user id
            val rawJson: String? = preferences.getString(7, DEFAULT_USERID)
            // A null stored value skips parsing.
            rawJson?.let { JSONObject(it) }
        } catch (e: JSONException) {
            logger.e(e, "Cannot parse the user id.")
            null
        }

        // Falls back to DEFAULT_USERID when the key is absent, so this always returns a non-null
        // string.
        return json?.optString(
            /*name=*/"uid",
            /*fallback=*/DEFAULT_USERID
        ) ?: DEFAULT_USERID
    }

    private companion object {
        private const val DEFAULT_USERID = ""
    }
}
