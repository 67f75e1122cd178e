/*
 * Wraps the system wall clock in an injectable singleton, so time reads go through one object.
 */
package com.raltetia.core.utilities;

import androidx.compose.runtime.internal.StabilityInferred;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
@StabilityInferred(parameters = 0)
public final class TimeProvider {
    public static final int $stable = 0;

    @Inject
    public TimeProvider() {
    }

    /**
     * Returns milliseconds since the Unix epoch.
     */
    public final long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }
}
