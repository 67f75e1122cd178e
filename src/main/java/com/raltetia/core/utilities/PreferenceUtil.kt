/*
 * Wraps a single private SharedPreferences file named com.raltetia.roktsdk with typed read, write
 * and remove calls. Every call fetches the preferences again by that name. Every write uses apply,
 * which updates memory at once and writes to disk in the background without returning success or
 * failure, so a read straight after a save sees the new value.
 */
package com.raltetia.core.utilities

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PreferenceUtil @Inject constructor(private val context: Context) {
    fun saveString(key: String, value: String) {
        context.getSharedPreferences("com.raltetia.roktsdk", Context.MODE_PRIVATE).edit().putString(
            key,
            value,
        ).apply()
    }

    /**
     * Returns null for a missing key when no default is passed.
     */
    fun getString(key: String, defaultValue: String? = null): String? =
        context.getSharedPreferences(
            "com.raltetia.roktsdk",
            Context.MODE_PRIVATE,
        ).getString(key, defaultValue)

    fun saveLong(key: String, value: Long) {
        context.getSharedPreferences("com.raltetia.roktsdk", Context.MODE_PRIVATE).edit()
            .putLong(key, value).apply()
    }

    /**
     * A missing key gives 0 unless another default is supplied.
     */
    fun getLong(key: String, defaultValue: Long = 0): Long {
        return context.getSharedPreferences(
            "com.raltetia.roktsdk",
            Context.MODE_PRIVATE,
        ).getLong(key, defaultValue)
    }

    fun saveStringSet(key: String, value: Set<String>) {
        context.getSharedPreferences("com.raltetia.roktsdk", Context.MODE_PRIVATE).edit().putStringSet(
            key,
            value,
        ).apply()
    }

    /**
     * orEmpty turns a null result into an empty set, so callers never get null. SharedPreferences
     * documents that the set it returns must not be modified.
     */
    fun getStringSet(key: String, defaultValue: Set<String> = emptySet()): Set<String> {
        return context.getSharedPreferences("com.raltetia.roktsdk", Context.MODE_PRIVATE)
            .getStringSet(key, defaultValue).orEmpty()
    }

    fun removeKey(key: String) {
        context.getSharedPreferences("com.raltetia.roktsdk", Context.MODE_PRIVATE).edit()
            .remove(key).apply()
    }
}
