/*
 * Dagger factory that exposes the Json instance supplied by the module companion. It holds no
 * state, so one shared factory instance is handed out.
 */
package com.raltetia.network.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.serialization.json.Json;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BaseNetworkModule_Companion_ProvidesNetworkJsonFactory implements Factory<Json> {
  @Override
  public Json get() {
    return providesNetworkJson();
  }

  public static BaseNetworkModule_Companion_ProvidesNetworkJsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Json providesNetworkJson() {
    // Throws NullPointerException if the companion method returns null, because the binding is
    // declared non-null.
    return Preconditions.checkNotNullFromProvides(BaseNetworkModule.Companion.providesNetworkJson());
  }

  // Class initialization creates the shared instance lazily, on the first create() call.
  private static final class InstanceHolder {
    private static final BaseNetworkModule_Companion_ProvidesNetworkJsonFactory INSTANCE = new BaseNetworkModule_Companion_ProvidesNetworkJsonFactory();
  }
}
