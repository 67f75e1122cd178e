/*
 * Builds the application-level component. The Builder collects a CommonProvider and a
 * DataProvider, and build() creates an ApplicationComponentImpl that wires every dependency into
 * providers once, in initialize. Objects owned by this component are wrapped in DoubleCheck, so
 * each is created on its first get() and reused for the life of that component instance. Values
 * owned by the two upstream providers are fetched afresh on every request and null-checked. The
 * same cached instances back both the AppProvider getters and inject(), so the
 * ApplicationStateRepository given to RoktInternalImplementation is the one
 * getApplicationStateRepository() returns.
 */
package com.raltetia.roktsdk.di.application;

import android.content.Context;

import com.raltetia.core.di.CommonProvider;
import com.raltetia.core.models.RoktSdkConfig;
import com.raltetia.core.models.RoktSdkConfig_Factory;
import com.raltetia.core.utilities.AssetUtil;
import com.raltetia.core.utilities.AssetUtil_Factory;
import com.raltetia.core.utilities.FontFamilyStore;
import com.raltetia.core.utilities.FontFamilyStore_Factory;
import com.raltetia.core.utilities.PreferenceUtil;
import com.raltetia.core.utilities.PreferenceUtil_Factory;
import com.raltetia.core.utilities.RoktLifeCycleObserver;
import com.raltetia.core.utilities.TimeProvider;
import com.raltetia.core.utilities.TimeProvider_Factory;
import com.raltetia.data.api.DataProvider;
import com.raltetia.data.api.RoktDiagnosticRepository;
import com.raltetia.data.api.RoktEventRepository;
import com.raltetia.data.api.RoktFontRepository;
import com.raltetia.data.api.RoktInitRepository;
import com.raltetia.data.api.RoktLayoutRepository;
import com.raltetia.data.api.RoktSignalTimeOnSiteRepository;
import com.raltetia.data.api.RoktSignalViewedRepository;
import com.raltetia.roktsdk.ActivityLifeCycleObserver;
import com.raltetia.roktsdk.ActivityLifeCycleObserver_Factory;
import com.raltetia.roktsdk.ApplicationStateRepository;
import com.raltetia.roktsdk.ApplicationStateRepository_Factory;
import com.raltetia.roktsdk.DeviceConfigurationProvider;
import com.raltetia.roktsdk.DeviceConfigurationProvider_Factory;
import com.raltetia.roktsdk.FontManager;
import com.raltetia.roktsdk.FontManager_Factory;
import com.raltetia.roktsdk.InitRequestHandler;
import com.raltetia.roktsdk.InitRequestHandler_Factory;
import com.raltetia.roktsdk.RoktInternalImplementation;
import com.raltetia.roktsdk.RoktInternalImplementation_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
public final class DaggerApplicationComponent {
  private DaggerApplicationComponent() {
  }

  /**
   * Each builder yields an independent component, so two builds give two separate sets of cached
   * objects.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private CommonProvider commonProvider;

    private DataProvider dataProvider;

    private Builder() {
    }

    /**
     * Rejects null at once with NullPointerException, and calling the setter again replaces the
     * earlier value.
     */
    public Builder commonProvider(CommonProvider commonProvider) {
      this.commonProvider = Preconditions.checkNotNull(commonProvider);
      return this;
    }

    public Builder dataProvider(DataProvider dataProvider) {
      this.dataProvider = Preconditions.checkNotNull(dataProvider);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing type if either setter was never called,
     * since both dependencies are required.
     */
    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(commonProvider, CommonProvider.class);
      Preconditions.checkBuilderRequirement(dataProvider, DataProvider.class);
      return new ApplicationComponentImpl(commonProvider, dataProvider);
    }
  }

  private static final class ApplicationComponentImpl implements ApplicationComponent {
    private final DataProvider dataProvider;

    private final CommonProvider commonProvider;

    private final ApplicationComponentImpl applicationComponentImpl = this;

    /**
     * The provider fields below are assigned only in initialize: the DoubleCheck-wrapped ones
     * cache one instance, and the Get* adapters delegate each call upstream.
     */
    private Provider<ApplicationStateRepository> applicationStateRepositoryProvider;

    private Provider<Context> getContextProvider;

    private Provider<PreferenceUtil> preferenceUtilProvider;

    private Provider<AssetUtil> assetUtilProvider;

    private Provider<TimeProvider> timeProvider;

    private Provider<RoktFontRepository> getFontRepositoryProvider;

    private Provider<RoktInitRepository> getInitRepositoryProvider;

    private Provider<CoroutineDispatcher> getCoroutineIODispatcherProvider;

    private Provider<Map<String, String>> getFontMapProvider;

    private Provider<FontFamilyStore> fontFamilyStoreProvider;

    private Provider<RoktDiagnosticRepository> getDiagnosticRepositoryProvider;

    private Provider<FontManager> fontManagerProvider;

    private Provider<RoktSdkConfig> roktSdkConfigProvider;

    private Provider<InitRequestHandler> initRequestHandlerProvider;

    private Provider<ActivityLifeCycleObserver> activityLifeCycleObserverProvider;

    private Provider<DeviceConfigurationProvider> deviceConfigurationProvider;

    /**
     * Stores both dependencies before initialize runs so the pass-through getters and injection
     * can read them later, while initialize itself works from the parameters.
     */
    private ApplicationComponentImpl(CommonProvider commonProvider, DataProvider dataProviderParam) {
      this.dataProvider = dataProviderParam;
      this.commonProvider = commonProvider;
      initialize(commonProvider, dataProviderParam);

    }

    /**
     * Order matters here because each factory keeps the provider references it receives at
     * creation. roktSdkConfigProvider is assigned before fontManagerProvider, and
     * fontManagerProvider before initRequestHandlerProvider. Moving a line above its inputs would
     * hand the factory a null provider that fails on its first get().
     */
    private void initialize(final CommonProvider commonProvider,
        final DataProvider dataProviderParam) {
      // One shared repository instance feeds the lifecycle observer, the device configuration
      // provider, injection and getApplicationStateRepository.
      this.applicationStateRepositoryProvider = DoubleCheck.provider(ApplicationStateRepository_Factory.create());
      // Context, repositories, the IO dispatcher and the font map come through uncached Get*
      // adapters, so every get() on them re-reads the upstream provider.
      this.getContextProvider = new GetContextProvider(commonProvider);
      this.preferenceUtilProvider = DoubleCheck.provider(PreferenceUtil_Factory.create(getContextProvider));
      this.assetUtilProvider = DoubleCheck.provider(AssetUtil_Factory.create(getContextProvider));
      this.timeProvider = DoubleCheck.provider(TimeProvider_Factory.create());
      this.getFontRepositoryProvider = new GetFontRepositoryProvider(dataProviderParam);
      this.getInitRepositoryProvider = new GetInitRepositoryProvider(dataProviderParam);
      this.getCoroutineIODispatcherProvider = new GetCoroutineIODispatcherProvider(commonProvider);
      this.getFontMapProvider = new GetFontMapProvider(commonProvider);
      this.fontFamilyStoreProvider = DoubleCheck.provider(FontFamilyStore_Factory.create(getFontMapProvider));
      this.getDiagnosticRepositoryProvider = new GetDiagnosticRepositoryProvider(dataProviderParam);
      this.roktSdkConfigProvider = DoubleCheck.provider(RoktSdkConfig_Factory.create());
      // FontManager takes eight providers, and the RoktSdkConfig one is the same cached instance
      // passed to InitRequestHandler and injected into RoktInternalImplementation.
      this.fontManagerProvider = DoubleCheck.provider(FontManager_Factory.create(getCoroutineIODispatcherProvider, preferenceUtilProvider, assetUtilProvider, timeProvider, roktSdkConfigProvider, getFontRepositoryProvider, fontFamilyStoreProvider, getDiagnosticRepositoryProvider));
      this.initRequestHandlerProvider = DoubleCheck.provider(InitRequestHandler_Factory.create(getInitRepositoryProvider, getDiagnosticRepositoryProvider, fontManagerProvider, roktSdkConfigProvider));
      // Both factories receive the same cached repository provider, so any repository they obtain
      // from it is that one instance.
      this.activityLifeCycleObserverProvider = DoubleCheck.provider(ActivityLifeCycleObserver_Factory.create(applicationStateRepositoryProvider));
      this.deviceConfigurationProvider = DoubleCheck.provider(DeviceConfigurationProvider_Factory.create(applicationStateRepositoryProvider));
    }

    /**
     * Sets each member through its injector method. Values from the two upstream providers are
     * fetched and null-checked on every call. The init handler, lifecycle observer, state
     * repository, SDK config and device configuration provider come from cached providers, so
     * injecting twice yields the same instances for those five. A null from an upstream getter
     * throws NullPointerException partway through, leaving the members set before it already
     * assigned.
     */
    private RoktInternalImplementation injectRoktInternalImplementation(
        RoktInternalImplementation instance) {
      RoktInternalImplementation_MembersInjector.injectApplicationScope(instance, Preconditions.checkNotNullFromComponent(commonProvider.getApplicationScope()));
      RoktInternalImplementation_MembersInjector.injectRoktLayoutRepository(instance, Preconditions.checkNotNullFromComponent(dataProvider.getLayoutRepository()));
      RoktInternalImplementation_MembersInjector.injectInitRequestHandler(instance, initRequestHandlerProvider.get());
      RoktInternalImplementation_MembersInjector.injectActivityLifeCycleObserver(instance, activityLifeCycleObserverProvider.get());
      RoktInternalImplementation_MembersInjector.injectApplicationStateRepository(instance, applicationStateRepositoryProvider.get());
      RoktInternalImplementation_MembersInjector.injectRoktEventRepository(instance, Preconditions.checkNotNullFromComponent(dataProvider.getEventRepository()));
      RoktInternalImplementation_MembersInjector.injectRoktDiagnosticRepository(instance, Preconditions.checkNotNullFromComponent(dataProvider.getDiagnosticRepository()));
      RoktInternalImplementation_MembersInjector.injectMainDispatcher(instance, Preconditions.checkNotNullFromComponent(commonProvider.getCoroutineMainDispatcher()));
      RoktInternalImplementation_MembersInjector.injectIoDispatcher(instance, Preconditions.checkNotNullFromComponent(commonProvider.getCoroutineIODispatcher()));
      RoktInternalImplementation_MembersInjector.injectRoktSdkConfig(instance, roktSdkConfigProvider.get());
      RoktInternalImplementation_MembersInjector.injectDeviceConfigurationProvider(instance, deviceConfigurationProvider.get());
      return instance;
    }

    /**
     * Each pass-through getter asks the upstream provider again on every call and throws
     * NullPointerException rather than return null.
     */
    @Override
    public Context getContext() {
      return Preconditions.checkNotNullFromComponent(commonProvider.getContext());
    }

    @Override
    public CoroutineScope getApplicationScope() {
      return Preconditions.checkNotNullFromComponent(commonProvider.getApplicationScope());
    }

    @Override
    public CoroutineDispatcher getCoroutineMainDispatcher() {
      return Preconditions.checkNotNullFromComponent(commonProvider.getCoroutineMainDispatcher());
    }

    @Override
    public CoroutineDispatcher getCoroutineIODispatcher() {
      return Preconditions.checkNotNullFromComponent(commonProvider.getCoroutineIODispatcher());
    }

    @Override
    public RoktLifeCycleObserver getRoktLifeCycleObserver() {
      return Preconditions.checkNotNullFromComponent(commonProvider.getRoktLifeCycleObserver());
    }

    @Override
    public Map<String, String> getFontMap() {
      return Preconditions.checkNotNullFromComponent(commonProvider.getFontMap());
    }

    /**
     * The DataProvider getters behave the same way, so a changed upstream value is seen on the
     * next call.
     */
    @Override
    public String getBaseUrl() {
      return Preconditions.checkNotNullFromComponent(dataProvider.getBaseUrl());
    }

    @Override
    public String getHeader() {
      return Preconditions.checkNotNullFromComponent(dataProvider.getHeader());
    }

    @Override
    public RoktEventRepository getEventRepository() {
      return Preconditions.checkNotNullFromComponent(dataProvider.getEventRepository());
    }

    @Override
    public RoktInitRepository getInitRepository() {
      return Preconditions.checkNotNullFromComponent(dataProvider.getInitRepository());
    }

    @Override
    public RoktFontRepository getFontRepository() {
      return Preconditions.checkNotNullFromComponent(dataProvider.getFontRepository());
    }

    @Override
    public RoktDiagnosticRepository getDiagnosticRepository() {
      return Preconditions.checkNotNullFromComponent(dataProvider.getDiagnosticRepository());
    }

    @Override
    public RoktLayoutRepository getLayoutRepository() {
      return Preconditions.checkNotNullFromComponent(dataProvider.getLayoutRepository());
    }

    @Override
    public RoktSignalViewedRepository getRoktSignalViewedRepository() {
      return Preconditions.checkNotNullFromComponent(dataProvider.getRoktSignalViewedRepository());
    }

    @Override
    public RoktSignalTimeOnSiteRepository getRoktSignalTimeOnSiteRepository() {
      return Preconditions.checkNotNullFromComponent(dataProvider.getRoktSignalTimeOnSiteRepository());
    }

    /**
     * These four return the component's cached instances, creating each one on its first request.
     */
    @Override
    public DeviceConfigurationProvider getDeviceConfigurationProvider() {
      return deviceConfigurationProvider.get();
    }

    @Override
    public FontFamilyStore getFontFamilyStore() {
      return fontFamilyStoreProvider.get();
    }

    @Override
    public ApplicationStateRepository getApplicationStateRepository() {
      return applicationStateRepositoryProvider.get();
    }

    @Override
    public RoktSdkConfig getRoktSdkConfig() {
      return roktSdkConfigProvider.get();
    }

    /**
     * The returned reference is discarded because the caller's own object is modified in place.
     */
    @Override
    public void inject(RoktInternalImplementation roktInternalImplementation) {
      injectRoktInternalImplementation(roktInternalImplementation);
    }

    /**
     * Adapts CommonProvider.getContext to a Provider so factories can accept it. It holds no
     * cache, so each get() returns whatever the upstream getter gives at that moment, or throws
     * NullPointerException on null.
     */
    private static final class GetContextProvider implements Provider<Context> {
      private final CommonProvider commonProvider;

      GetContextProvider(CommonProvider commonProvider) {
        this.commonProvider = commonProvider;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(commonProvider.getContext());
      }
    }

    /**
     * Uses the same uncached adapter pattern over DataProvider and feeds only the FontManager
     * factory.
     */
    private static final class GetFontRepositoryProvider implements Provider<RoktFontRepository> {
      private final DataProvider dataProvider;

      GetFontRepositoryProvider(DataProvider dataProvider) {
        this.dataProvider = dataProvider;
      }

      @Override
      public RoktFontRepository get() {
        return Preconditions.checkNotNullFromComponent(dataProvider.getFontRepository());
      }
    }

    /**
     * Feeds only the InitRequestHandler factory.
     */
    private static final class GetInitRepositoryProvider implements Provider<RoktInitRepository> {
      private final DataProvider dataProvider;

      GetInitRepositoryProvider(DataProvider dataProvider) {
        this.dataProvider = dataProvider;
      }

      @Override
      public RoktInitRepository get() {
        return Preconditions.checkNotNullFromComponent(dataProvider.getInitRepository());
      }
    }

    /**
     * Feeds FontManager, whereas the injected ioDispatcher comes straight from commonProvider
     * without passing through this adapter.
     */
    private static final class GetCoroutineIODispatcherProvider implements Provider<CoroutineDispatcher> {
      private final CommonProvider commonProvider;

      GetCoroutineIODispatcherProvider(CommonProvider commonProvider) {
        this.commonProvider = commonProvider;
      }

      @Override
      public CoroutineDispatcher get() {
        return Preconditions.checkNotNullFromComponent(commonProvider.getCoroutineIODispatcher());
      }
    }

    /**
     * Feeds only the FontFamilyStore factory.
     */
    private static final class GetFontMapProvider implements Provider<Map<String, String>> {
      private final CommonProvider commonProvider;

      GetFontMapProvider(CommonProvider commonProvider) {
        this.commonProvider = commonProvider;
      }

      @Override
      public Map<String, String> get() {
        return Preconditions.checkNotNullFromComponent(commonProvider.getFontMap());
      }
    }

    /**
     * Shared by the FontManager and InitRequestHandler factories, whereas injection reads the
     * diagnostic repository from dataProvider directly.
     */
    private static final class GetDiagnosticRepositoryProvider implements Provider<RoktDiagnosticRepository> {
      private final DataProvider dataProvider;

      GetDiagnosticRepositoryProvider(DataProvider dataProvider) {
        this.dataProvider = dataProvider;
      }

      @Override
      public RoktDiagnosticRepository get() {
        return Preconditions.checkNotNullFromComponent(dataProvider.getDiagnosticRepository());
      }
    }
  }
}
