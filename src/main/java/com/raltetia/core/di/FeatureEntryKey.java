/*
 * Dagger map key that indexes multibound entries by their FeatureEntry subclass.
 */
package com.raltetia.core.di;

import com.raltetia.core.compose.FeatureEntry;

import dagger.MapKey;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@MapKey
@Retention(RetentionPolicy.RUNTIME)
public @interface FeatureEntryKey {
    Class<? extends FeatureEntry> value();
}
