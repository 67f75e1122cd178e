/*
 * Supplies RoktDiagnosticRepositoryImpl objects to a Dagger graph by holding one Provider per
 * constructor argument. The get method asks each provider for a value and hands the four values to
 * newInstance, which calls the constructor; create is a static alternative to the constructor.
 * Nothing is cached, so every get call builds a fresh repository.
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
 * Records that the class has no scope and that one injected dependency carries the RoktDispatcher
 * qualifier.
 */
@ScopeMetadata
@QualifierMetadata("com.raltetia.core.di.RoktDispatcher")
@DaggerGenerated
public final class RoktDiagnosticRepositoryImpl_Factory implements Factory<RoktDiagnosticRepositoryImpl> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<RoktNetworkDataSource> networkDataSourceProvider;

  private final Provider<DomainMapper> domainMapperProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  public RoktDiagnosticRepositoryImpl_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<RoktNetworkDataSource> networkDataSourceProvider,
      Provider<DomainMapper> domainMapperProvider, Provider<SessionStore> sessionStoreProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.networkDataSourceProvider = networkDataSourceProvider;
    this.domainMapperProvider = domainMapperProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public RoktDiagnosticRepositoryImpl get() {
    // Java evaluates arguments left to right, so the dispatcher is resolved first and the session
    // store last; the values must follow the constructor's parameter order that newInstance passes
    // on.
    return newInstance(dispatcherProvider.get(), networkDataSourceProvider.get(), domainMapperProvider.get(), sessionStoreProvider.get());
  }

  public static RoktDiagnosticRepositoryImpl_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<RoktNetworkDataSource> networkDataSourceProvider,
      Provider<DomainMapper> domainMapperProvider, Provider<SessionStore> sessionStoreProvider) {
    return new RoktDiagnosticRepositoryImpl_Factory(dispatcherProvider, networkDataSourceProvider, domainMapperProvider, sessionStoreProvider);
  }

  public static RoktDiagnosticRepositoryImpl newInstance(CoroutineDispatcher dispatcher,
      RoktNetworkDataSource networkDataSource, DomainMapper domainMapper,
      SessionStore sessionStore) {
    return new RoktDiagnosticRepositoryImpl(dispatcher, networkDataSource, domainMapper, sessionStore);
  }
}
