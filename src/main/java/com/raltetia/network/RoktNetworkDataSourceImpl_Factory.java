/*
 * Dagger factory that builds the network data source from the injected API. Each get() pulls an
 * API from the provider and constructs a new implementation; reuse across injections is left to
 * the component, per the singleton scope metadata.
 */
package com.raltetia.network;

import com.raltetia.network.api.RoktApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RoktNetworkDataSourceImpl_Factory implements Factory<RoktNetworkDataSourceImpl> {
  private final Provider<RoktApi> apiProvider;

  public RoktNetworkDataSourceImpl_Factory(Provider<RoktApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RoktNetworkDataSourceImpl get() {
    return newInstance(apiProvider.get());
  }

  public static RoktNetworkDataSourceImpl_Factory create(Provider<RoktApi> apiProvider) {
    return new RoktNetworkDataSourceImpl_Factory(apiProvider);
  }

  // Static entry used when the caller already holds the API instance, bypassing the provider.
  public static RoktNetworkDataSourceImpl newInstance(RoktApi api) {
    return new RoktNetworkDataSourceImpl(api);
  }
}
