/*
 * Builds MarketingOfferComponent instances. factory() returns a ComponentFactory whose create
 * null-checks its arguments and wraps them in a ComponentImpl. ComponentImpl keeps the data
 * provider, offer id and plugin id. It returns the ids as given and builds a new
 * MarketingOfferViewModel on every getViewModel call, using four repositories fetched from the
 * data provider at that moment.
 */
package com.raltetia.marketing.impl.di;

import com.raltetia.core.di.CommonProvider;
import com.raltetia.data.api.DataProvider;
import com.raltetia.marketing.impl.ui.MarketingOfferViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerMarketingOfferComponent {
  private DaggerMarketingOfferComponent() {
  }

  public static MarketingOfferComponent.Factory factory() {
    return new ComponentFactory();
  }

  private static final class ComponentFactory implements MarketingOfferComponent.Factory {
    @Override
    public MarketingOfferComponent create(DataProvider dataProvider, CommonProvider commonProvider,
        int offerId, String pluginId) {
      Preconditions.checkNotNull(dataProvider);
      Preconditions.checkNotNull(commonProvider);
      // offerId is an int and is boxed to Integer for this check, so it cannot be null;
      // ComponentImpl stores that boxed value.
      Preconditions.checkNotNull(offerId);
      Preconditions.checkNotNull(pluginId);
      return new ComponentImpl(dataProvider, commonProvider, offerId, pluginId);
    }
  }

  private static final class ComponentImpl implements MarketingOfferComponent {
    private final DataProvider dataProvider;

    /**
     * Kept boxed; getOfferId unboxes it, and getViewModel hands it to the int constructor
     * parameter through auto-unboxing.
     */
    private final Integer offerId;

    private final String pluginId;

    private ComponentImpl(DataProvider dataProviderParam,
        CommonProvider commonProviderParam, Integer offerIdParam, String pluginIdParam) {

      this.offerId = offerIdParam;
      this.pluginId = pluginIdParam;
      this.dataProvider = dataProviderParam;
    }

    @Override
    public int getOfferId() {
      return offerId.intValue();
    }

    @Override
    public String getPluginId() {
      return pluginId;
    }

    @Override
    public MarketingOfferViewModel getViewModel() {
      // Each repository getter result is checked with Dagger's component-sourced null check, so a
      // null from DataProvider throws NullPointerException here, before the view model is
      // constructed.
      return new MarketingOfferViewModel(
          Preconditions.checkNotNullFromComponent(dataProvider.getLayoutRepository()), Preconditions.checkNotNullFromComponent(dataProvider.getEventRepository()), Preconditions.checkNotNullFromComponent(dataProvider.getDiagnosticRepository()), Preconditions.checkNotNullFromComponent(dataProvider.getRoktSignalViewedRepository()), offerId, pluginId);
    }
  }
}
