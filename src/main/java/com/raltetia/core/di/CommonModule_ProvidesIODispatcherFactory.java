/*
 * Stateless Dagger factory supplying the IO coroutine dispatcher from CommonModule; each get
 * delegates to the module, and create returns a single shared factory instance.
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
public final class CommonModule_ProvidesIODispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return providesIODispatcher();
  }

  public static CommonModule_ProvidesIODispatcherFactory create() {
    return IODispatcherHolder.INSTANCE;
  }

  public static CoroutineDispatcher providesIODispatcher() {
    // A null from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(CommonModule.INSTANCE.providesIODispatcher());
  }

  private static final class IODispatcherHolder {
    /**
     * Holder class defers construction until create first runs, with thread safety given by JVM
     * class initialisation.
     */
    private static final CommonModule_ProvidesIODispatcherFactory INSTANCE = new CommonModule_ProvidesIODispatcherFactory();
  }
}
