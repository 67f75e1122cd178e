/*
 * Three stateless font item styles, Normal, Bold and Italic, each a singleton exposed through
 * INSTANCE and compared by identity or type.
 */
package com.raltetia.core.model.init;

import org.jetbrains.annotations.NotNull;

/**
 * No permits clause, so only these nested classes may implement it.
 */
public sealed interface FontItemStyleModel {

    final class Normal implements FontItemStyleModel {
        @NotNull
        public static final Normal INSTANCE = new Normal();

        private Normal() {
        }
    }

    final class Bold implements FontItemStyleModel {
        @NotNull
        public static final Bold INSTANCE = new Bold();

        private Bold() {
        }
    }

    final class Italic implements FontItemStyleModel {
        @NotNull
        public static final Italic INSTANCE = new Italic();

        private Italic() {
        }
    }
}
