/*
 * Supplies lifecycle observer objects for injection, each bound to the androidx Lifecycle returned
 * by a Provider.
 */
package com.raltetia.core.utilities;

import androidx.lifecycle.Lifecycle;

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
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class RoktLifeCycleObserver_Factory implements Factory<RoktLifeCycleObserver> {
  private final Provider<Lifecycle> lifecycleProvider;

  // Stores only the provider; the Lifecycle is not requested until get is called.
  public RoktLifeCycleObserver_Factory(Provider<Lifecycle> lifecycleProvider) {
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public RoktLifeCycleObserver get() {
    // Each call asks the provider again, so repeated calls build separate observers, possibly for
    // different Lifecycle objects if the provider returns different ones.
    return newInstance(lifecycleProvider.get());
  }

  public static RoktLifeCycleObserver_Factory create(Provider<Lifecycle> lifecycleProvider) {
    return new RoktLifeCycleObserver_Factory(lifecycleProvider);
  }

  public static RoktLifeCycleObserver newInstance(Lifecycle lifecycle) {
    return new RoktLifeCycleObserver(lifecycle);
  }
}
