/*
 * Dagger factory that assembles the API service from three inputs: the Json serializer, the OkHttp
 * client and the base URL string. Calling get() resolves each provider in that order and hands
 * them to the module companion.
 */
package com.raltetia.network.di;

import com.raltetia.network.api.RoktApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.raltetia.core.di.BaseUrl")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BaseNetworkModule_Companion_ProvidesRoktApiFactory implements Factory<RoktApi> {
  private final Provider<Json> jsonProvider;

  private final Provider<OkHttpClient> clientProvider;

  // Supplies the String bound under the BaseUrl qualifier, so an unqualified String binding does
  // not satisfy it.
  private final Provider<String> baseUrlProvider;

  public BaseNetworkModule_Companion_ProvidesRoktApiFactory(Provider<Json> jsonProvider,
      Provider<OkHttpClient> clientProvider, Provider<String> baseUrlProvider) {
    this.jsonProvider = jsonProvider;
    this.clientProvider = clientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public RoktApi get() {
    // Each get() call builds a new service; reuse across injections depends on the singleton scope
    // in the component.
    return providesRoktApi(jsonProvider.get(), clientProvider.get(), baseUrlProvider.get());
  }

  public static BaseNetworkModule_Companion_ProvidesRoktApiFactory create(
      Provider<Json> jsonProvider, Provider<OkHttpClient> clientProvider,
      Provider<String> baseUrlProvider) {
    return new BaseNetworkModule_Companion_ProvidesRoktApiFactory(jsonProvider, clientProvider, baseUrlProvider);
  }

  public static RoktApi providesRoktApi(Json json, OkHttpClient client, String baseUrl) {
    // A null from the companion method raises NullPointerException instead of injecting a null
    // API.
    return Preconditions.checkNotNullFromProvides(BaseNetworkModule.Companion.providesRoktApi(json, client, baseUrl));
  }
}
