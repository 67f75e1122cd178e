/*
 * Supplies SessionStore objects for Dagger from a PreferenceUtil provider and a TimeProvider
 * provider, constructing a new store through newInstance on each get call.
 */
package com.raltetia.data.impl.repository;

import com.raltetia.core.utilities.PreferenceUtil;
import com.raltetia.core.utilities.TimeProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Carries the Singleton scope and no qualifiers; the factory still creates a store per get, so a
 * single shared store relies on the component around it.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SessionStore_Factory implements Factory<SessionStore> {
  private final Provider<PreferenceUtil> preferenceUtilProvider;

  private final Provider<TimeProvider> timeProvider;

  public SessionStore_Factory(Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<TimeProvider> timeProvider) {
    this.preferenceUtilProvider = preferenceUtilProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public SessionStore get() {
    // Preferences are resolved before the time provider, following the constructor's parameter
    // order.
    return newInstance(preferenceUtilProvider.get(), timeProvider.get());
  }

  public static SessionStore_Factory create(Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<TimeProvider> timeProvider) {
    return new SessionStore_Factory(preferenceUtilProvider, timeProvider);
  }

  public static SessionStore newInstance(PreferenceUtil preferenceUtil, TimeProvider timeProvider) {
    return new SessionStore(preferenceUtil, timeProvider);
  }
}
