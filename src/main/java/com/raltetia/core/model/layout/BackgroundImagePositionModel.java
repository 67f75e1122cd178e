/*
 * Nine background image positions, each a stateless singleton reached through INSTANCE; no variant
 * carries data, so callers tell them apart by identity or pattern matching over this sealed type.
 */
package com.raltetia.core.model.layout;

import org.jetbrains.annotations.NotNull;

/**
 * Without a permits clause the compiler permits only the nested classes in this file, so a switch
 * over all nine can be exhaustive without a default.
 */
public sealed interface BackgroundImagePositionModel {

    /**
     * Every variant repeats this shape: final class, non-null static INSTANCE created at class
     * initialisation, private constructor so no second instance exists.
     */
    final class Top implements BackgroundImagePositionModel {
        @NotNull
        public static final Top INSTANCE = new Top();

        private Top() {
        }
    }

    final class TopRight implements BackgroundImagePositionModel {
        @NotNull
        public static final TopRight INSTANCE = new TopRight();

        private TopRight() {
        }
    }

    final class TopLeft implements BackgroundImagePositionModel {
        @NotNull
        public static final TopLeft INSTANCE = new TopLeft();

        private TopLeft() {
        }
    }

    final class Right implements BackgroundImagePositionModel {
        @NotNull
        public static final Right INSTANCE = new Right();

        private Right() {
        }
    }

    final class Left implements BackgroundImagePositionModel {
        @NotNull
        public static final Left INSTANCE = new Left();

        private Left() {
        }
    }

    /**
     * This Center is a distinct type from the Center variants of other layout interfaces, with its
     * own instance, so equals between them is false.
     */
    final class Center implements BackgroundImagePositionModel {
        @NotNull
        public static final Center INSTANCE = new Center();

        private Center() {
        }
    }

    final class Bottom implements BackgroundImagePositionModel {
        @NotNull
        public static final Bottom INSTANCE = new Bottom();

        private Bottom() {
        }
    }

    final class BottomRight implements BackgroundImagePositionModel {
        @NotNull
        public static final BottomRight INSTANCE = new BottomRight();

        private BottomRight() {
        }
    }

    final class BottomLeft implements BackgroundImagePositionModel {
        @NotNull
        public static final BottomLeft INSTANCE = new BottomLeft();

        private BottomLeft() {
        }
    }
}
