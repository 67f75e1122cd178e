/*
 * Pulls the bindings of MarketingEntryModule into any component that installs this module.
 */
package com.raltetia.roktsdk.di;

import com.raltetia.marketing.impl.di.MarketingEntryModule;

import dagger.Module;

@Module(includes = {MarketingEntryModule.class})
public interface NavigationModule {
}
