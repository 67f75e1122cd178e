/*
 * Checks that a handler given to RoktLifeCycleObserver.observe runs on the first move to RESUMED
 * and not again after the lifecycle drops to STARTED and resumes.
 */
package com.raltetia.core.utilities

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test

class RoktLifeCycleObserverTest {
    @Test
    fun lifecycleHandlersRunOnceOnTheNextResume() {
        val owner = object : LifecycleOwner {
            // createUnsafe skips the main-thread check, so the plain JUnit thread can set the
            // states.
            override val lifecycle = LifecycleRegistry.createUnsafe(this)
        }
        var runs = 0
        RoktLifeCycleObserver(owner.lifecycle).observe { runs++ }
        owner.lifecycle.currentState = Lifecycle.State.RESUMED
        owner.lifecycle.currentState = Lifecycle.State.STARTED
        owner.lifecycle.currentState = Lifecycle.State.RESUMED
        assertEquals(1, runs)
    }
}
