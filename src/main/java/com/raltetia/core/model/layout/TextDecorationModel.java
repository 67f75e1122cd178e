/*
 * Three text decorations as singletons in a sealed type; None is a real variant, not an absent
 * value.
 */
package com.raltetia.core.model.layout;

import org.jetbrains.annotations.NotNull;

public sealed interface TextDecorationModel {

    /**
     * Distinct from TextTransform.None, a separate class with its own instance.
     */
    final class None implements TextDecorationModel {
        @NotNull
        public static final None INSTANCE = new None();

        private None() {
        }
    }

    final class StrikeThrough implements TextDecorationModel {
        @NotNull
        public static final StrikeThrough INSTANCE = new StrikeThrough();

        private StrikeThrough() {
        }
    }

    final class Underline implements TextDecorationModel {
        @NotNull
        public static final Underline INSTANCE = new Underline();

        private Underline() {
        }
    }
}
