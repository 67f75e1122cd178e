/*
 * Supplies RoktSignalViewedRepositoryImpl objects for Dagger from two providers, a dispatcher and
 * the event repository. get resolves both and constructs the repository through newInstance, so
 * each call yields a new object.
 */
package com.raltetia.data.impl.repository;

import com.raltetia.data.api.RoktEventRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Unscoped binding; one injected dependency carries the RoktDispatcher qualifier.
 */
@ScopeMetadata
@QualifierMetadata("com.raltetia.core.di.RoktDispatcher")
@DaggerGenerated
public final class RoktSignalViewedRepositoryImpl_Factory implements Factory<RoktSignalViewedRepositoryImpl> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Typed to the RoktEventRepository interface, so the repository receives whatever the graph
   * binds for that interface.
   */
  private final Provider<RoktEventRepository> eventRepositoryProvider;

  public RoktSignalViewedRepositoryImpl_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<RoktEventRepository> eventRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
  }

  @Override
  public RoktSignalViewedRepositoryImpl get() {
    return newInstance(dispatcherProvider.get(), eventRepositoryProvider.get());
  }

  public static RoktSignalViewedRepositoryImpl_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<RoktEventRepository> eventRepositoryProvider) {
    return new RoktSignalViewedRepositoryImpl_Factory(dispatcherProvider, eventRepositoryProvider);
  }

  public static RoktSignalViewedRepositoryImpl newInstance(CoroutineDispatcher dispatcher,
      RoktEventRepository eventRepository) {
    // Argument order follows the constructor: dispatcher first, then the event repository.
    return new RoktSignalViewedRepositoryImpl(dispatcher, eventRepository);
  }
}
