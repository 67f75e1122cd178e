/*
 * Runs registered handlers on the next resume of the injected lifecycle and then drops them.
 * observe attaches this observer before storing the handler. Both adding and running handlers lock
 * on this instance.
 */
package com.raltetia.core.utilities

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RoktLifeCycleObserver @Inject constructor(
    private val lifecycle: Lifecycle,
) : DefaultLifecycleObserver {
    private val handlers: MutableSet<LifecycleHandler> = mutableSetOf()

    fun observe(handler: LifecycleHandler) {
        lifecycle.addObserver(this)
        synchronized(this) {
            handlers += handler
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        synchronized(this) {
            handlers.forEach { h -> h.resume() }
            // Clearing makes each handler one-shot. A handler must be observed again to run on a
            // later resume.
            handlers.clear()
        }
    }
}
