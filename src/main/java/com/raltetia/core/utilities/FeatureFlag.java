/*
 * Holds feature switches on a single instance. TIME_ON_SITE is a compile-time constant false, so
 * code that branches on it always takes the off path.
 */
package com.raltetia.core.utilities;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class FeatureFlag {
    public static final int $stable = 0;

    public static final boolean TIME_ON_SITE = false;

    @NotNull public static final FeatureFlag INSTANCE = new FeatureFlag();

    private FeatureFlag() {

    }
}
