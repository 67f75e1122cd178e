/*
 * Six horizontal text alignments as stateless singletons in a sealed type, so switches over them
 * can be exhaustive.
 */
package com.raltetia.core.model.layout;

import org.jetbrains.annotations.NotNull;

public sealed interface HorizontalTextAlign {
    /**
     * Left and Start, like Right and End, are separate singletons rather than aliases, so code
     * treating them alike must match both.
     */
    final class Left implements HorizontalTextAlign {
        @NotNull
        public static final Left INSTANCE = new Left();

        private Left() {
        }
    }

    final class Center implements HorizontalTextAlign {
        @NotNull
        public static final Center INSTANCE = new Center();

        private Center() {
        }
    }

    final class Right implements HorizontalTextAlign {
        @NotNull
        public static final Right INSTANCE = new Right();

        private Right() {
        }
    }

    final class Start implements HorizontalTextAlign {
        @NotNull
        public static final Start INSTANCE = new Start();

        private Start() {
        }
    }

    final class End implements HorizontalTextAlign {
        @NotNull
        public static final End INSTANCE = new End();

        private End() {
        }
    }

    /**
     * Private constructors throughout keep each INSTANCE unique, so == between two references of
     * this type tests the variant.
     */
    final class Justify implements HorizontalTextAlign {
        @NotNull
        public static final Justify INSTANCE = new Justify();

        private Justify() {
        }
    }
}
