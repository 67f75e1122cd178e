/*
 * Supplies time provider objects for injection. It has no dependencies, so one shared factory
 * instance serves all callers.
 */
package com.raltetia.core.utilities;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class TimeProvider_Factory implements Factory<TimeProvider> {
  @Override
  public TimeProvider get() {
    // Builds a new object on every call.
    return newInstance();
  }

  public static TimeProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimeProvider newInstance() {
    return new TimeProvider();
  }

  // The holder class delays building the shared factory until create first touches it, and the JVM
  // initialises it only once.
  private static final class InstanceHolder {
    private static final TimeProvider_Factory INSTANCE = new TimeProvider_Factory();
  }
}
