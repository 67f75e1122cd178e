package com.raltetia.core.model.layout;

import org.jetbrains.annotations.NotNull;

/**
 * Same cases as Height but a separate type, so a Width value is never a Height.
 */
public sealed interface Width {

    final class FillContent implements Width {
        @NotNull
        public static final FillContent INSTANCE = new FillContent();

        private FillContent() {
        }
    }

    final class WrapContent implements Width {
        @NotNull
        public static final WrapContent INSTANCE = new WrapContent();

        private WrapContent() {
        }
    }
}
