/*
 * Supplies RoktLayoutRepositoryImpl objects for Dagger from providers of a dispatcher, a network
 * data source, a domain mapper and a session store. get resolves each provider and constructs the
 * repository through newInstance; create is a static equivalent of the constructor.
 */
package com.raltetia.data.impl.repository;

import com.raltetia.data.impl.repository.mapper.DomainMapper;
import com.raltetia.network.RoktNetworkDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The Singleton scope is recorded as metadata only: get still calls the constructor on every
 * invocation, so keeping a single layout repository depends on the component that wraps this
 * factory, not on this class.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.raltetia.core.di.RoktDispatcher")
@DaggerGenerated
public final class RoktLayoutRepositoryImpl_Factory implements Factory<RoktLayoutRepositoryImpl> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<RoktNetworkDataSource> networkDataSourceProvider;

  private final Provider<DomainMapper> domainMapperProvider;

  /**
   * Same dependency type that the diagnostic and event factories also take, so each of those
   * repositories is handed a SessionStore.
   */
  private final Provider<SessionStore> sessionStoreProvider;

  public RoktLayoutRepositoryImpl_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<RoktNetworkDataSource> networkDataSourceProvider,
      Provider<DomainMapper> domainMapperProvider, Provider<SessionStore> sessionStoreProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.networkDataSourceProvider = networkDataSourceProvider;
    this.domainMapperProvider = domainMapperProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public RoktLayoutRepositoryImpl get() {
    // Providers are queried left to right, dispatcher through session store, in the constructor's
    // parameter order.
    return newInstance(dispatcherProvider.get(), networkDataSourceProvider.get(), domainMapperProvider.get(), sessionStoreProvider.get());
  }

  public static RoktLayoutRepositoryImpl_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<RoktNetworkDataSource> networkDataSourceProvider,
      Provider<DomainMapper> domainMapperProvider, Provider<SessionStore> sessionStoreProvider) {
    return new RoktLayoutRepositoryImpl_Factory(dispatcherProvider, networkDataSourceProvider, domainMapperProvider, sessionStoreProvider);
  }

  public static RoktLayoutRepositoryImpl newInstance(CoroutineDispatcher dispatcher,
      RoktNetworkDataSource networkDataSource, DomainMapper domainMapper,
      SessionStore sessionStore) {
    return new RoktLayoutRepositoryImpl(dispatcher, networkDataSource, domainMapper, sessionStore);
  }
}
