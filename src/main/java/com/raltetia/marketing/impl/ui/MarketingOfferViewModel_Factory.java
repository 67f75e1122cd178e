/*
 * Dagger factory for MarketingOfferViewModel. It holds one provider for each of the four
 * repositories and one each for the qualified offer id and plugin id. get() reads all six
 * providers in constructor order and passes the values to newInstance. The qualifier metadata
 * names OfferId and PluginId, which set the Integer and String providers apart from other bindings
 * of those types. Nothing is cached, so every get() call builds a new view model.
 */
package com.raltetia.marketing.impl.ui;

import com.raltetia.data.api.RoktDiagnosticRepository;
import com.raltetia.data.api.RoktEventRepository;
import com.raltetia.data.api.RoktLayoutRepository;
import com.raltetia.data.api.RoktSignalViewedRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata({
    "com.raltetia.core.di.OfferId",
    "com.raltetia.core.di.PluginId"
})
@DaggerGenerated
public final class MarketingOfferViewModel_Factory implements Factory<MarketingOfferViewModel> {
  private final Provider<RoktLayoutRepository> layoutRepositoryProvider;

  private final Provider<RoktEventRepository> eventRepositoryProvider;

  private final Provider<RoktDiagnosticRepository> diagnosticRepositoryProvider;

  private final Provider<RoktSignalViewedRepository> signalViewedRepositoryProvider;

  // Supplies a boxed Integer; get() unboxes it into newInstance's int parameter, so a provider
  // returning null throws NullPointerException there.
  private final Provider<Integer> offerIdProvider;

  private final Provider<String> pluginIdProvider;

  public MarketingOfferViewModel_Factory(Provider<RoktLayoutRepository> layoutRepositoryProvider,
      Provider<RoktEventRepository> eventRepositoryProvider,
      Provider<RoktDiagnosticRepository> diagnosticRepositoryProvider,
      Provider<RoktSignalViewedRepository> signalViewedRepositoryProvider,
      Provider<Integer> offerIdProvider, Provider<String> pluginIdProvider) {
    this.layoutRepositoryProvider = layoutRepositoryProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.diagnosticRepositoryProvider = diagnosticRepositoryProvider;
    this.signalViewedRepositoryProvider = signalViewedRepositoryProvider;
    this.offerIdProvider = offerIdProvider;
    this.pluginIdProvider = pluginIdProvider;
  }

  @Override
  public MarketingOfferViewModel get() {
    // Arguments are evaluated left to right, so each provider is called once per view model in the
    // order layout, event, diagnostic, signal viewed, offer id, plugin id.
    return newInstance(layoutRepositoryProvider.get(), eventRepositoryProvider.get(), diagnosticRepositoryProvider.get(), signalViewedRepositoryProvider.get(), offerIdProvider.get(), pluginIdProvider.get());
  }

  // Only stores the providers; none of them is called until get().
  public static MarketingOfferViewModel_Factory create(
      Provider<RoktLayoutRepository> layoutRepositoryProvider,
      Provider<RoktEventRepository> eventRepositoryProvider,
      Provider<RoktDiagnosticRepository> diagnosticRepositoryProvider,
      Provider<RoktSignalViewedRepository> signalViewedRepositoryProvider,
      Provider<Integer> offerIdProvider, Provider<String> pluginIdProvider) {
    return new MarketingOfferViewModel_Factory(layoutRepositoryProvider, eventRepositoryProvider, diagnosticRepositoryProvider, signalViewedRepositoryProvider, offerIdProvider, pluginIdProvider);
  }

  // Takes already resolved values and calls the constructor directly, with no providers involved.
  public static MarketingOfferViewModel newInstance(RoktLayoutRepository layoutRepository,
      RoktEventRepository eventRepository, RoktDiagnosticRepository diagnosticRepository,
      RoktSignalViewedRepository signalViewedRepository, int offerId, String pluginId) {
    return new MarketingOfferViewModel(layoutRepository, eventRepository, diagnosticRepository, signalViewedRepository, offerId, pluginId);
  }
}
