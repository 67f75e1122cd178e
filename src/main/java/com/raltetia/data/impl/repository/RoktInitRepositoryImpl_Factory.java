/*
 * Supplies RoktInitRepositoryImpl objects for Dagger from providers of a dispatcher, a domain
 * mapper and a network data source. Every get call resolves the three providers and constructs a
 * new repository through newInstance; create offers a static route to the same factory
 * constructor.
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

@ScopeMetadata
@QualifierMetadata("com.raltetia.core.di.RoktDispatcher")
@DaggerGenerated
public final class RoktInitRepositoryImpl_Factory implements Factory<RoktInitRepositoryImpl> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<DomainMapper> domainMapperProvider;

  private final Provider<RoktNetworkDataSource> networkDataSourceProvider;

  public RoktInitRepositoryImpl_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<DomainMapper> domainMapperProvider,
      Provider<RoktNetworkDataSource> networkDataSourceProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.domainMapperProvider = domainMapperProvider;
    this.networkDataSourceProvider = networkDataSourceProvider;
  }

  @Override
  public RoktInitRepositoryImpl get() {
    // Unlike the diagnostic and layout factories, the domain mapper comes before the network data
    // source here, because the arguments must follow this repository's constructor parameter
    // order.
    return newInstance(dispatcherProvider.get(), domainMapperProvider.get(), networkDataSourceProvider.get());
  }

  public static RoktInitRepositoryImpl_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<DomainMapper> domainMapperProvider,
      Provider<RoktNetworkDataSource> networkDataSourceProvider) {
    return new RoktInitRepositoryImpl_Factory(dispatcherProvider, domainMapperProvider, networkDataSourceProvider);
  }

  /**
   * The parameter order, dispatcher, mapper, then network data source, is the order callers must
   * use when building the repository directly.
   */
  public static RoktInitRepositoryImpl newInstance(CoroutineDispatcher dispatcher,
      DomainMapper domainMapper, RoktNetworkDataSource networkDataSource) {
    return new RoktInitRepositoryImpl(dispatcher, domainMapper, networkDataSource);
  }
}
