/*
 * Two font styles, Normal and Italic, as singletons; unrelated to FontItemStyleModel's same-named
 * variants, which are separate types.
 */
package com.raltetia.core.model.layout;

import org.jetbrains.annotations.NotNull;

public sealed interface FontStyleModel {

    final class Normal implements FontStyleModel {
        @NotNull
        public static final Normal INSTANCE = new Normal();

        private Normal() {
        }
    }

    final class Italic implements FontStyleModel {
        @NotNull
        public static final Italic INSTANCE = new Italic();

        private Italic() {
        }
    }
}
