/*
 * Three background image scale types, each a stateless singleton reached through INSTANCE.
 */
package com.raltetia.core.model.layout;

import org.jetbrains.annotations.NotNull;

public sealed interface BackgroundImageScaleTypeModel {

    /**
     * This Crop and ImageScaleTypeModel.Crop are unrelated types with separate instances, so a
     * value of one never stands in for the other.
     */
    final class Crop implements BackgroundImageScaleTypeModel {
        @NotNull
        public static final Crop INSTANCE = new Crop();

        private Crop() {
        }
    }

    final class Fill implements BackgroundImageScaleTypeModel {
        @NotNull
        public static final Fill INSTANCE = new Fill();

        private Fill() {
        }
    }

    final class Fit implements BackgroundImageScaleTypeModel {
        @NotNull
        public static final Fit INSTANCE = new Fit();

        private Fit() {
        }
    }
}
