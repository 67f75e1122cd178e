/*
 * Two progression directions, Forward and Backward, each a stateless singleton reached through
 * INSTANCE.
 */
package com.raltetia.core.model.layout;

import org.jetbrains.annotations.NotNull;

/**
 * Sealed, so a switch handling both variants needs no default.
 */
public sealed interface ProgressionDirectionModel {
    final class Forward implements ProgressionDirectionModel {
        @NotNull
        public static final Forward INSTANCE = new Forward();

        private Forward() {
        }
    }

    final class Backward implements ProgressionDirectionModel {
        @NotNull
        public static final Backward INSTANCE = new Backward();

        private Backward() {
        }
    }
}
