/*
 * A closed set of two direction values, each a single shared instance, so callers can compare by
 * identity or test the type with instanceof.
 */
package com.raltetia.core.uimodel;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

public interface ProgressionDirectionUiModel {
    @StabilityInferred(parameters = 0)
    final class Forward implements ProgressionDirectionUiModel {
        public static final int $stable = 0;

        @NotNull public static final ProgressionDirectionUiModel.Forward INSTANCE = new ProgressionDirectionUiModel.Forward();

        /**
         * The private constructor keeps INSTANCE as the only Forward object, which makes reference
         * equality valid.
         */
        private Forward() {

        }
    }

    @StabilityInferred(parameters = 0)
    final class Backward implements ProgressionDirectionUiModel {
        public static final int $stable = 0;

        @NotNull public static final ProgressionDirectionUiModel.Backward INSTANCE = new ProgressionDirectionUiModel.Backward();

        private Backward() {

        }
    }
}
