/*
 * Dagger module that puts MarketingEntryImpl into the map of FeatureEntry bindings, keyed by the
 * MarketingEntry class and held in the SDK scope.
 */
package com.raltetia.marketing.impl.di;

import com.raltetia.api.MarketingEntry;
import com.raltetia.core.compose.FeatureEntry;
import com.raltetia.core.di.FeatureEntryKey;
import com.raltetia.core.di.SdkScoped;
import com.raltetia.marketing.impl.MarketingEntryImpl;

import dagger.Binds;
import dagger.multibindings.IntoMap;

import org.jetbrains.annotations.NotNull;

@dagger.Module
public interface MarketingEntryModule {
  @Binds
  @IntoMap
  @FeatureEntryKey(MarketingEntry.class)
  @SdkScoped
  @NotNull
  FeatureEntry bindsMarketingEntry(@NotNull MarketingEntryImpl marketingEntry);
}
