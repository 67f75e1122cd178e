/*
 * Dagger factory that builds a DomainMapper from a RoktDataBinding: create wraps a binding
 * provider, get() pulls a binding from that provider and passes it to newInstance, and newInstance
 * calls the constructor directly.
 */
package com.raltetia.data.impl.repository.mapper;

import com.raltetia.data.api.RoktDataBinding;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DomainMapper_Factory implements Factory<DomainMapper> {
  private final Provider<RoktDataBinding> bindingProvider;

  public DomainMapper_Factory(Provider<RoktDataBinding> bindingProvider) {
    this.bindingProvider = bindingProvider;
  }

  @Override
  public DomainMapper get() {
    // The provider is queried on every get() and no mapper is kept here, so any reuse of the
    // binding or mapper depends on how the provider is wrapped.
    return newInstance(bindingProvider.get());
  }

  public static DomainMapper_Factory create(Provider<RoktDataBinding> bindingProvider) {
    return new DomainMapper_Factory(bindingProvider);
  }

  public static DomainMapper newInstance(RoktDataBinding binding) {
    return new DomainMapper(binding);
  }
}
