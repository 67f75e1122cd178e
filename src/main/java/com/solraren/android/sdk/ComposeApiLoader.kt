package com.solraren.android.sdk

/**
 * Loads the Compose public API class by name.
 */
internal object ComposeApiLoader {
    fun loadComposeApiClass(): Class<*> {
        // Throws ClassNotFoundException when the Compose API class is not on the classpath.
        return Class.forName("com.solraren.android.ComposePublicApi")
    }
}
