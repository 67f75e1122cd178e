/*
 * Dagger component for one offer's graph: shared objects come from DataProvider and
 * CommonProvider, while the offer id and plugin id are bound as qualified instances when the
 * nested Factory creates the component.
 */
package com.raltetia.marketing.impl.di;

import com.raltetia.core.di.CommonProvider;
import com.raltetia.core.di.FeatureScoped;
import com.raltetia.core.di.OfferId;
import com.raltetia.core.di.PluginId;
import com.raltetia.data.api.DataProvider;
import com.raltetia.marketing.impl.ui.MarketingOfferViewModel;

import dagger.BindsInstance;
import dagger.Component;

import org.jetbrains.annotations.NotNull;

@FeatureScoped
@Component(
    dependencies = {DataProvider.class, CommonProvider.class}
)
public interface MarketingOfferComponent {
  @NotNull
  MarketingOfferViewModel getViewModel();

  @OfferId
  int getOfferId();

  @PluginId
  @NotNull
  String getPluginId();

  @Component.Factory
  public interface Factory {
    @NotNull
    MarketingOfferComponent create(@NotNull DataProvider dataProvider,
        @NotNull CommonProvider commonProvider, @BindsInstance @OfferId int offerId,
        @BindsInstance @PluginId @NotNull String pluginId);
  }
}
