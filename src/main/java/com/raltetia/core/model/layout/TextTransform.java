/*
 * Four text transforms, each a stateless singleton reached through INSTANCE; the sealed interface
 * admits only these nested classes.
 */
package com.raltetia.core.model.layout;

import org.jetbrains.annotations.NotNull;

public sealed interface TextTransform {

    /**
     * None is an explicit variant, so holders of this type can express no transform without using
     * null.
     */
    final class None implements TextTransform {
        @NotNull
        public static final None INSTANCE = new None();

        private None() {
        }
    }

    final class UpperCase implements TextTransform {
        @NotNull
        public static final UpperCase INSTANCE = new UpperCase();

        private UpperCase() {
        }
    }

    final class Lowercase implements TextTransform {
        @NotNull
        public static final Lowercase INSTANCE = new Lowercase();

        private Lowercase() {
        }
    }

    final class Capitalize implements TextTransform {
        @NotNull
        public static final Capitalize INSTANCE = new Capitalize();

        private Capitalize() {
        }
    }
}
