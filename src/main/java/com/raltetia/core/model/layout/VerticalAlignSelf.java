/*
 * Three vertical self-alignments, Top, Center and Bottom, each a singleton behind INSTANCE in this
 * sealed type.
 */
package com.raltetia.core.model.layout;

import org.jetbrains.annotations.NotNull;

public sealed interface VerticalAlignSelf {

    final class Top implements VerticalAlignSelf {
        @NotNull
        public static final Top INSTANCE = new Top();

        private Top() {
        }
    }

    /**
     * Separate from the Center variants of other layout types; each has its own class and
     * instance.
     */
    final class Center implements VerticalAlignSelf {
        @NotNull
        public static final Center INSTANCE = new Center();

        private Center() {
        }
    }

    final class Bottom implements VerticalAlignSelf {
        @NotNull
        public static final Bottom INSTANCE = new Bottom();

        private Bottom() {
        }
    }
}
