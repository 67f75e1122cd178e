/*
 * Supplies RoktSignalTimeOnSiteRepositoryImpl objects for Dagger from providers of a coroutine
 * scope, a dispatcher, the event repository and a lifecycle observer. get resolves all four and
 * passes them through newInstance to the constructor, building a new repository per call. Because
 * it depends on RoktEventRepository, this repository can only be built once the graph can resolve
 * that interface.
 */
package com.raltetia.data.impl.repository;

import com.raltetia.core.utilities.RoktLifeCycleObserver;
import com.raltetia.data.api.RoktEventRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Unscoped; one injected dependency carries the RoktDispatcher qualifier, so no instance is kept
 * across get calls.
 */
@ScopeMetadata
@QualifierMetadata("com.raltetia.core.di.RoktDispatcher")
@DaggerGenerated
public final class RoktSignalTimeOnSiteRepositoryImpl_Factory implements Factory<RoktSignalTimeOnSiteRepositoryImpl> {
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<RoktEventRepository> eventRepositoryProvider;

  /**
   * The RoktLifeCycleObserver is passed unchanged to the constructor; this factory does nothing
   * with it beyond resolving it.
   */
  private final Provider<RoktLifeCycleObserver> lifeCycleObserverProvider;

  public RoktSignalTimeOnSiteRepositoryImpl_Factory(Provider<CoroutineScope> scopeProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<RoktEventRepository> eventRepositoryProvider,
      Provider<RoktLifeCycleObserver> lifeCycleObserverProvider) {
    this.scopeProvider = scopeProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.lifeCycleObserverProvider = lifeCycleObserverProvider;
  }

  @Override
  public RoktSignalTimeOnSiteRepositoryImpl get() {
    // Resolves scope, dispatcher, event repository and lifecycle observer in that order, matching
    // the constructor's parameters.
    return newInstance(scopeProvider.get(), dispatcherProvider.get(), eventRepositoryProvider.get(), lifeCycleObserverProvider.get());
  }

  public static RoktSignalTimeOnSiteRepositoryImpl_Factory create(
      Provider<CoroutineScope> scopeProvider, Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<RoktEventRepository> eventRepositoryProvider,
      Provider<RoktLifeCycleObserver> lifeCycleObserverProvider) {
    return new RoktSignalTimeOnSiteRepositoryImpl_Factory(scopeProvider, dispatcherProvider, eventRepositoryProvider, lifeCycleObserverProvider);
  }

  /**
   * Builds the repository from values the caller already holds, skipping the providers.
   */
  public static RoktSignalTimeOnSiteRepositoryImpl newInstance(CoroutineScope scope,
      CoroutineDispatcher dispatcher, RoktEventRepository eventRepository,
      RoktLifeCycleObserver lifeCycleObserver) {
    return new RoktSignalTimeOnSiteRepositoryImpl(scope, dispatcher, eventRepository, lifeCycleObserver);
  }
}
