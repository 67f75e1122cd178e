/*
 * Supplies RoktFontRepositoryImpl objects for Dagger from two providers, a coroutine dispatcher
 * and a network data source. get pulls one value from each and passes them through newInstance to
 * the constructor, creating a new repository on every call.
 */
package com.raltetia.data.impl.repository;

import com.raltetia.network.RoktNetworkDataSource;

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
public final class RoktFontRepositoryImpl_Factory implements Factory<RoktFontRepositoryImpl> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<RoktNetworkDataSource> networkDataSourceProvider;

  public RoktFontRepositoryImpl_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<RoktNetworkDataSource> networkDataSourceProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.networkDataSourceProvider = networkDataSourceProvider;
  }

  @Override
  public RoktFontRepositoryImpl get() {
    return newInstance(dispatcherProvider.get(), networkDataSourceProvider.get());
  }

  public static RoktFontRepositoryImpl_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<RoktNetworkDataSource> networkDataSourceProvider) {
    return new RoktFontRepositoryImpl_Factory(dispatcherProvider, networkDataSourceProvider);
  }

  /**
   * Constructs the repository directly from already resolved values, dispatcher first and network
   * data source second, matching the constructor.
   */
  public static RoktFontRepositoryImpl newInstance(CoroutineDispatcher dispatcher,
      RoktNetworkDataSource networkDataSource) {
    return new RoktFontRepositoryImpl(dispatcher, networkDataSource);
  }
}
