/*
 * Holds mutable SDK-wide timing settings and an initialised flag in one shared object. Each getter
 * returns the current field. Each setter overwrites it without range checks or synchronisation, so
 * zero or negative values are stored as given.
 */
package com.raltetia.core.models;

import androidx.compose.runtime.internal.StabilityInferred;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
@StabilityInferred(parameters = 0)
public final class RoktSdkConfig {
    public static final int $stable = 8;
    /**
     * Defaults are in milliseconds, so 5000 is 5 seconds.
     */
    private int defaultLaunchDelayMilliseconds = 5000;
    private int clientTimeoutMilliseconds = 5000;
    /**
     * 1800000 ms is 30 minutes, since 1800000 / 60000 = 30.
     */
    private int clientSessionTimeoutMilliseconds = 1800000;

    /**
     * Starts false, and only setInitalised changes it.
     */
    private boolean initialised;

    @Inject
    public RoktSdkConfig() {}

    public final int getDefaultLaunchDelayMilliseconds() {
        return defaultLaunchDelayMilliseconds;
    }

    public final void setDefaultLaunchDelayMilliseconds(int milliseconds) {
        defaultLaunchDelayMilliseconds = milliseconds;
    }

    public final int getClientTimeoutMilliseconds() {
        return clientTimeoutMilliseconds;
    }

    public final void setClientTimeoutMilliseconds(int milliseconds) {
        clientTimeoutMilliseconds = milliseconds;
    }

    public final int getClientSessionTimeoutMilliseconds() {
        return clientSessionTimeoutMilliseconds;
    }

    public final void setClientSessionTimeoutMilliseconds(int milliseconds) {
        clientSessionTimeoutMilliseconds = milliseconds;
    }

    public final boolean isInitalised() {
        return initialised;
    }

    public final void setInitalised(boolean value) {
        initialised = value;
    }
}
