/*
 * Three flex positions as stateless singletons, each reached through its non-null INSTANCE field.
 */
package com.raltetia.core.model.layout;

import org.jetbrains.annotations.NotNull;

/**
 * Sealed with no permits clause, so switches covering FlexStart, Center and FlexEnd are
 * exhaustive.
 */
public sealed interface FlexPositionModel {

    final class FlexStart implements FlexPositionModel {
        @NotNull
        public static final FlexStart INSTANCE = new FlexStart();

        private FlexStart() {
        }
    }

    final class Center implements FlexPositionModel {
        @NotNull
        public static final Center INSTANCE = new Center();

        private Center() {
        }
    }

    final class FlexEnd implements FlexPositionModel {
        @NotNull
        public static final FlexEnd INSTANCE = new FlexEnd();

        private FlexEnd() {
        }
    }
}
