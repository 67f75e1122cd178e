/*
 * Two height modes as singletons; Height.FillContent and Width.FillContent are distinct types,
 * never interchangeable.
 */
package com.raltetia.core.model.layout;

import org.jetbrains.annotations.NotNull;

/**
 * Sealed, so only FillContent and WrapContent implement it.
 */
public sealed interface Height {

    final class FillContent implements Height {
        @NotNull
        public static final FillContent INSTANCE = new FillContent();

        private FillContent() {
        }
    }

    final class WrapContent implements Height {
        @NotNull
        public static final WrapContent INSTANCE = new WrapContent();

        private WrapContent() {
        }
    }
}
