/*
 * Combines the data and common dependency sets and adds a map of feature entries keyed by their
 * entry class.
 */
package com.raltetia.roktsdk.di;

import com.raltetia.core.compose.FeatureEntry;
import com.raltetia.core.di.CommonProvider;
import com.raltetia.data.api.DataProvider;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface SdkProvider extends DataProvider, CommonProvider {

    @NotNull
    Map<Class<? extends FeatureEntry>, FeatureEntry> getFeatures();
}
