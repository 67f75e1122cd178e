/*
 * Two border styles, Solid and Dashed, each a singleton behind INSTANCE; the sealed interface
 * admits only these two.
 */
package com.raltetia.core.model.layout;

import org.jetbrains.annotations.NotNull;

public sealed interface BorderStyleModel {

    final class Solid implements BorderStyleModel {
        @NotNull
        public static final Solid INSTANCE = new Solid();

        private Solid() {
        }
    }

    final class Dashed implements BorderStyleModel {
        @NotNull
        public static final Dashed INSTANCE = new Dashed();

        private Dashed() {
        }
    }
}
