/*
 * Dagger factory for MarketingEntryImpl: create() returns one shared factory from InstanceHolder,
 * and get() builds a new instance each time through newInstance.
 */
package com.raltetia.marketing.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * This annotation is only metadata; get() itself never caches, so scoping is applied by the
 * component using this factory.
 */
@ScopeMetadata("com.raltetia.core.di.SdkScoped")
@QualifierMetadata
@DaggerGenerated
public final class MarketingEntryImpl_Factory implements Factory<MarketingEntryImpl> {
  @Override
  public MarketingEntryImpl get() {
    return newInstance();
  }

  public static MarketingEntryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MarketingEntryImpl newInstance() {
    return new MarketingEntryImpl();
  }

  private static final class InstanceHolder {
    private static final MarketingEntryImpl_Factory INSTANCE = new MarketingEntryImpl_Factory();
  }
}
