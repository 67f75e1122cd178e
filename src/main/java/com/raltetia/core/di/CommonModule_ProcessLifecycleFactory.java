/*
 * Stateless Dagger factory supplying the process lifecycle from CommonModule; create hands out one
 * shared instance held in a lazily initialised holder class.
 */
package com.raltetia.core.di;

import androidx.lifecycle.Lifecycle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CommonModule_ProcessLifecycleFactory implements Factory<Lifecycle> {
  @Override
  public Lifecycle get() {
    return processLifecycle();
  }

  public static CommonModule_ProcessLifecycleFactory create() {
    return ProcessLifecycleHolder.INSTANCE;
  }

  public static Lifecycle processLifecycle() {
    // Fails with NullPointerException when the module returns null instead of passing it on.
    return Preconditions.checkNotNullFromProvides(CommonModule.INSTANCE.processLifecycle());
  }

  private static final class ProcessLifecycleHolder {
    /**
     * Built on the first call to create, since the JVM initialises the holder class only then.
     */
    private static final CommonModule_ProcessLifecycleFactory INSTANCE = new CommonModule_ProcessLifecycleFactory();
  }
}
