/*
 * Builds RoktEventRepositoryImpl objects for Dagger from six providers: coroutine scope,
 * dispatcher, network data source, diagnostic repository, domain mapper and session store. get
 * resolves all six on each call and passes them through newInstance to the constructor, so the
 * event repository receives a RoktDiagnosticRepository and can only be built once that binding is
 * resolvable. No instance is kept between calls.
 */
package com.raltetia.data.impl.repository;

import com.raltetia.data.api.RoktDiagnosticRepository;
import com.raltetia.data.impl.repository.mapper.DomainMapper;
import com.raltetia.network.RoktNetworkDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * No scope is declared here, so the factory itself keeps no instance; one dependency carries the
 * RoktDispatcher qualifier.
 */
@ScopeMetadata
@QualifierMetadata("com.raltetia.core.di.RoktDispatcher")
@DaggerGenerated
public final class RoktEventRepositoryImpl_Factory implements Factory<RoktEventRepositoryImpl> {
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<RoktNetworkDataSource> networkDataSourceProvider;

  /**
   * Typed to the RoktDiagnosticRepository interface rather than an implementation, so whichever
   * binding the graph supplies for that interface is the one the event repository uses.
   */
  private final Provider<RoktDiagnosticRepository> roktDiagnosticRepositoryProvider;

  private final Provider<DomainMapper> domainMapperProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  public RoktEventRepositoryImpl_Factory(Provider<CoroutineScope> scopeProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<RoktNetworkDataSource> networkDataSourceProvider,
      Provider<RoktDiagnosticRepository> roktDiagnosticRepositoryProvider,
      Provider<DomainMapper> domainMapperProvider, Provider<SessionStore> sessionStoreProvider) {
    this.scopeProvider = scopeProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.networkDataSourceProvider = networkDataSourceProvider;
    this.roktDiagnosticRepositoryProvider = roktDiagnosticRepositoryProvider;
    this.domainMapperProvider = domainMapperProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public RoktEventRepositoryImpl get() {
    // Each provider's get runs in argument order, scope first and session store last, and the
    // resulting values follow the constructor's parameter order.
    return newInstance(scopeProvider.get(), dispatcherProvider.get(), networkDataSourceProvider.get(), roktDiagnosticRepositoryProvider.get(), domainMapperProvider.get(), sessionStoreProvider.get());
  }

  public static RoktEventRepositoryImpl_Factory create(Provider<CoroutineScope> scopeProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<RoktNetworkDataSource> networkDataSourceProvider,
      Provider<RoktDiagnosticRepository> roktDiagnosticRepositoryProvider,
      Provider<DomainMapper> domainMapperProvider, Provider<SessionStore> sessionStoreProvider) {
    return new RoktEventRepositoryImpl_Factory(scopeProvider, dispatcherProvider, networkDataSourceProvider, roktDiagnosticRepositoryProvider, domainMapperProvider, sessionStoreProvider);
  }

  /**
   * Lets a caller that already holds all six dependencies build the repository directly, without
   * going through any provider.
   */
  public static RoktEventRepositoryImpl newInstance(CoroutineScope scope,
      CoroutineDispatcher dispatcher, RoktNetworkDataSource networkDataSource,
      RoktDiagnosticRepository roktDiagnosticRepository, DomainMapper domainMapper,
      SessionStore sessionStore) {
    return new RoktEventRepositoryImpl(scope, dispatcher, networkDataSource, roktDiagnosticRepository, domainMapper, sessionStore);
  }
}
