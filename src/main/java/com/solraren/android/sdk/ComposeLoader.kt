/*
 * Creates the Compose handler by loading a class through ComposeApiLoader, instantiating it
 * reflectively and casting it to ComposeInterface. When loading or instantiation fails with one of
 * the three caught reflection exceptions, it logs at debug level and falls back to a handler that
 * ignores every view.
 */
package com.solraren.android.sdk

import android.view.View
import com.solraren.android.internal.features.logging.Logger

/**
 * Class that is catching the exception in case that the Compose Module is not present
 */
internal class ComposeLoader(
    private val classLoaderUtil: ComposeApiLoader,
) {
    private val logger: Logger = Logger("ComposeModule")

    fun createComposeInterface(): ComposeInterface {
        // Only these three exceptions lead to the fallback; a failed cast or any other throwable
        // propagates to the caller.
        return try {
            classLoaderUtil
                .loadComposeApiClass()
                .newInstance() as ComposeInterface
        } catch (rootException: ClassNotFoundException) {
            logger.d("Compose module is not available: ${rootException.cause}")
            NoOpComposeInterface()
        } catch (rootException: IllegalAccessException) {
            logger.d("Compose module is not available: ${rootException.cause}")
            NoOpComposeInterface()
        } catch (rootException: InstantiationException) {
            logger.d("Compose module is not available: ${rootException.cause}")
            NoOpComposeInterface()
        }
    }

    private class NoOpComposeInterface : ComposeInterface {
        override fun onView(view: View) {}
    }

    private companion object {
        var instance: ComposeLoader? = null
    }
}
