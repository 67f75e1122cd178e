/*
 * Dagger factory for the argument-free RoktDataBindingImpl: create() returns one shared factory,
 * and each get() builds a new instance through newInstance.
 */
package com.raltetia.data.impl.repository.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RoktDataBindingImpl_Factory implements Factory<RoktDataBindingImpl> {
  @Override
  public RoktDataBindingImpl get() {
    return newInstance();
  }

  public static RoktDataBindingImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RoktDataBindingImpl newInstance() {
    return new RoktDataBindingImpl();
  }

  /**
   * Holder idiom, so INSTANCE is built on the first create() call under the JVM's
   * class-initialization lock.
   */
  private static final class InstanceHolder {
    private static final RoktDataBindingImpl_Factory INSTANCE = new RoktDataBindingImpl_Factory();
  }
}
