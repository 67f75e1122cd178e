/*
 * Saves, deletes and checks files in the private widget folder. Every method resolves names
 * through getFilePrivate, so all three act on the same directory.
 */
package com.raltetia.core.utilities

import android.content.Context
import java.io.FileOutputStream
import java.io.InputStream
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AssetUtil @Inject constructor(private val context: Context) {

    /**
     * Any failure returns false instead of throwing. use closes both streams, including the input
     * the caller passed in.
     */
    fun saveFilePrivate(name: String, input: InputStream): Boolean = try {
        FileOutputStream(context.getFilePrivate(name)).use {
            input.use { ipt -> ipt.copyTo(it, 1024) }
        }
        true
    } catch (e: Exception) {
        false
    }

    fun deletePrivateFile(name: String) {
        context.getFilePrivate(name).delete()
    }

    fun isFileExists(name: String): Boolean = context.getFilePrivate(name).exists()
}
