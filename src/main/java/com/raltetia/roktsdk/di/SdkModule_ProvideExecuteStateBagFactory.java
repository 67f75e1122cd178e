/*
 * Supplies ExecuteStateBag values by handing the ApplicationStateRepository and the
 * ExecuteId-qualified string to SdkModule.provideExecuteStateBag. The instance get() pulls both
 * values from their providers on every call and delegates to the static method, which rejects a
 * null result. Nothing is cached here, so any single-instance behaviour under the SdkScoped scope
 * depends on whatever wraps this factory.
 */
package com.raltetia.roktsdk.di;

import com.raltetia.roktsdk.ApplicationStateRepository;
import com.raltetia.roktsdk.ExecuteStateBag;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.raltetia.core.di.SdkScoped")
@QualifierMetadata("com.raltetia.core.di.ExecuteId")
@DaggerGenerated
public final class SdkModule_ProvideExecuteStateBagFactory implements Factory<ExecuteStateBag> {
  private final SdkModule module;

  private final Provider<ApplicationStateRepository> applicationStateRepositoryProvider;

  private final Provider<String> executeIdProvider;

  public SdkModule_ProvideExecuteStateBagFactory(SdkModule module,
      Provider<ApplicationStateRepository> applicationStateRepositoryProvider,
      Provider<String> executeIdProvider) {
    this.module = module;
    this.applicationStateRepositoryProvider = applicationStateRepositoryProvider;
    this.executeIdProvider = executeIdProvider;
  }

  @Override
  public ExecuteStateBag get() {
    return provideExecuteStateBag(module, applicationStateRepositoryProvider.get(), executeIdProvider.get());
  }

  public static SdkModule_ProvideExecuteStateBagFactory create(SdkModule module,
      Provider<ApplicationStateRepository> applicationStateRepositoryProvider,
      Provider<String> executeIdProvider) {
    return new SdkModule_ProvideExecuteStateBagFactory(module, applicationStateRepositoryProvider, executeIdProvider);
  }

  /**
   * Throws NullPointerException if the module method returns null, so a missing bag fails where it
   * is requested rather than later.
   */
  public static ExecuteStateBag provideExecuteStateBag(SdkModule instance,
      ApplicationStateRepository applicationStateRepository, String executeId) {
    return Preconditions.checkNotNullFromProvides(instance.provideExecuteStateBag(applicationStateRepository, executeId));
  }
}
