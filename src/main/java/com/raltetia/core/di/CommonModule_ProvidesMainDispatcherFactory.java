/*
 * Stateless Dagger factory supplying the main coroutine dispatcher from CommonModule;
 * DaggerCommonComponent also feeds this dispatcher into the application scope factory.
 */
package com.raltetia.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.raltetia.core.di.RoktDispatcher")
@DaggerGenerated
public final class CommonModule_ProvidesMainDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return providesMainDispatcher();
  }

  public static CommonModule_ProvidesMainDispatcherFactory create() {
    return MainDispatcherHolder.INSTANCE;
  }

  public static CoroutineDispatcher providesMainDispatcher() {
    // Rejects a null from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(CommonModule.INSTANCE.providesMainDispatcher());
  }

  private static final class MainDispatcherHolder {
    /**
     * Created once and lazily, when create first loads this holder class, with thread safety given
     * by JVM class initialisation.
     */
    private static final CommonModule_ProvidesMainDispatcherFactory INSTANCE = new CommonModule_ProvidesMainDispatcherFactory();
  }
}
