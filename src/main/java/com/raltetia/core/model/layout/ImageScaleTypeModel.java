/*
 * Three image scale types as singletons; declared Fill, Crop, Fit, though sealed variants carry no
 * ordinal so that order has no effect.
 */
package com.raltetia.core.model.layout;

import org.jetbrains.annotations.NotNull;

/**
 * Sealed to these three nested classes.
 */
public sealed interface ImageScaleTypeModel {

    final class Fill implements ImageScaleTypeModel {
        @NotNull
        public static final Fill INSTANCE = new Fill();

        private Fill() {
        }
    }

    final class Crop implements ImageScaleTypeModel {
        @NotNull
        public static final Crop INSTANCE = new Crop();

        private Crop() {
        }
    }

    final class Fit implements ImageScaleTypeModel {
        @NotNull
        public static final Fit INSTANCE = new Fit();

        private Fit() {
        }
    }
}
