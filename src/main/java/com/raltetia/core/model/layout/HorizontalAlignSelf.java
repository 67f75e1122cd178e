/*
 * Three horizontal self-alignments, Start, Center and End, each a singleton behind INSTANCE in
 * this sealed type.
 */
package com.raltetia.core.model.layout;

import org.jetbrains.annotations.NotNull;

public sealed interface HorizontalAlignSelf {

    final class Start implements HorizontalAlignSelf {
        @NotNull
        public static final Start INSTANCE = new Start();

        private Start() {
        }
    }

    /**
     * Distinct from HorizontalTextAlign.Center; the two are separate classes with separate
     * instances.
     */
    final class Center implements HorizontalAlignSelf {
        @NotNull
        public static final Center INSTANCE = new Center();

        private Center() {
        }
    }

    final class End implements HorizontalAlignSelf {
        @NotNull
        public static final End INSTANCE = new End();

        private End() {
        }
    }
}
