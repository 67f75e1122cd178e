/*
 * Dagger factory that produces the OkHttp client from the partner app configuration and an Android
 * Context. Both are resolved through their providers only when get() runs.
 */
package com.raltetia.network.di;

import android.content.Context;

import com.raltetia.core.models.PartnerAppConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BaseNetworkModule_Companion_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  // Providers are kept instead of values, so the configuration and context are read at the moment
  // the client is built, not when the factory is constructed.
  private final Provider<PartnerAppConfig> configProvider;

  private final Provider<Context> contextProvider;

  public BaseNetworkModule_Companion_ProvidesOkHttpClientFactory(
      Provider<PartnerAppConfig> configProvider, Provider<Context> contextProvider) {
    this.configProvider = configProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    return providesOkHttpClient(configProvider.get(), contextProvider.get());
  }

  public static BaseNetworkModule_Companion_ProvidesOkHttpClientFactory create(
      Provider<PartnerAppConfig> configProvider, Provider<Context> contextProvider) {
    return new BaseNetworkModule_Companion_ProvidesOkHttpClientFactory(configProvider, contextProvider);
  }

  // Delegates construction to the module companion and rejects a null result with a
  // NullPointerException. This path is used when the caller already has both dependencies.
  public static OkHttpClient providesOkHttpClient(PartnerAppConfig config, Context context) {
    return Preconditions.checkNotNullFromProvides(BaseNetworkModule.Companion.providesOkHttpClient(config, context));
  }
}
