/*
 * Supplies config instances for dependency injection through the Dagger Factory interface. Both
 * get and newInstance call the no-argument constructor, and create hands out one shared factory.
 */
package com.raltetia.core.models;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class RoktSdkConfig_Factory implements Factory<RoktSdkConfig> {
  @Override
  public RoktSdkConfig get() {
    // Builds a new object on every call; this factory does not apply the Singleton scope itself.
    return newInstance();
  }

  public static RoktSdkConfig_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RoktSdkConfig newInstance() {
    return new RoktSdkConfig();
  }

  private static final class InstanceHolder {
    private static final RoktSdkConfig_Factory INSTANCE = new RoktSdkConfig_Factory();
  }
}
