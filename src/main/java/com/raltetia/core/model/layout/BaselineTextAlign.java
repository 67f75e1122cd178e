/*
 * Three baseline text alignments as stateless singletons; the sealed interface limits implementers
 * to the nested classes here.
 */
package com.raltetia.core.model.layout;

import org.jetbrains.annotations.NotNull;

public sealed interface BaselineTextAlign {
    final class Baseline implements BaselineTextAlign {
        @NotNull
        public static final Baseline INSTANCE = new Baseline();

        /**
         * Private constructor leaves INSTANCE as the only Baseline, so == comparison is reliable.
         */
        private Baseline() {
        }
    }

    final class Sub implements BaselineTextAlign {
        @NotNull
        public static final Sub INSTANCE = new Sub();

        private Sub() {
        }
    }

    final class Super implements BaselineTextAlign {
        @NotNull
        public static final Super INSTANCE = new Super();

        private Super() {
        }
    }
}
