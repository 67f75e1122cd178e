/*
 * Dagger factory producing the coroutine scope from a dispatcher supplied by a provider,
 * delegating to CommonModule and rejecting a null result.
 */
package com.raltetia.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.raltetia.core.di.RoktDispatcher")
@DaggerGenerated
public final class CommonModule_ApplicationScopeFactory implements Factory<CoroutineScope> {
  /**
   * Resolved only in get, not at construction.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public CommonModule_ApplicationScopeFactory(Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CoroutineScope get() {
    // Pulls the dispatcher and asks the module for a scope on every call; reuse comes only from a
    // caching provider wrapped around this factory.
    return applicationScope(dispatcherProvider.get());
  }

  public static CommonModule_ApplicationScopeFactory create(
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CommonModule_ApplicationScopeFactory(dispatcherProvider);
  }

  public static CoroutineScope applicationScope(CoroutineDispatcher dispatcher) {
    // Throws NullPointerException if CommonModule returns null, so callers never receive a null
    // scope.
    return Preconditions.checkNotNullFromProvides(CommonModule.INSTANCE.applicationScope(dispatcher));
  }
}
