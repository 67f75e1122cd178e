/*
 * Nine font weights, W100 to W900, each a stateless singleton reached through INSTANCE within this
 * sealed type.
 */
package com.raltetia.core.model.layout;

import org.jetbrains.annotations.NotNull;

/**
 * No variant holds a number and sealed variants have no ordinal, so the digits live only in the
 * class names; any numeric value or ordering needs an explicit per-variant mapping.
 */
public sealed interface FontWeightModel {

    /**
     * Every variant uses a private constructor, so INSTANCE is its sole instance and identity
     * comparison is enough.
     */
    final class W100 implements FontWeightModel {
        @NotNull
        public static final W100 INSTANCE = new W100();

        private W100() {
        }
    }

    final class W200 implements FontWeightModel {
        @NotNull
        public static final W200 INSTANCE = new W200();

        private W200() {
        }
    }

    final class W300 implements FontWeightModel {
        @NotNull
        public static final W300 INSTANCE = new W300();

        private W300() {
        }
    }

    final class W400 implements FontWeightModel {
        @NotNull
        public static final W400 INSTANCE = new W400();

        private W400() {
        }
    }

    final class W500 implements FontWeightModel {
        @NotNull
        public static final W500 INSTANCE = new W500();

        private W500() {
        }
    }

    final class W600 implements FontWeightModel {
        @NotNull
        public static final W600 INSTANCE = new W600();

        private W600() {
        }
    }

    final class W700 implements FontWeightModel {
        @NotNull
        public static final W700 INSTANCE = new W700();

        private W700() {
        }
    }

    final class W800 implements FontWeightModel {
        @NotNull
        public static final W800 INSTANCE = new W800();

        private W800() {
        }
    }

    /**
     * A new weight needs another nested final class here; pattern switches without a default then
     * stop compiling until they handle it.
     */
    final class W900 implements FontWeightModel {
        @NotNull
        public static final W900 INSTANCE = new W900();

        private W900() {
        }
    }
}
