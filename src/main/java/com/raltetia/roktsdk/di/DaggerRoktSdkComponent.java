/*
 * Builds a Rokt SDK dependency graph on top of an AppProvider plus partner info, a plugin id and
 * an execute id. factory().create rejects null arguments and returns a RoktSdkComponentImpl, whose
 * initialize wires the providers. Most providers wrap AppProvider accessors, and the three plain
 * arguments become constant providers. The marketing entry, execute state bag, event callback and
 * view model are memoised with DoubleCheck, so one component yields one instance of each.
 * Component accessors either forward to AppProvider behind a null check, read the memoised
 * providers, or return the stored arguments.
 */
package com.raltetia.roktsdk.di;

import android.content.Context;

import com.raltetia.api.MarketingEntry;
import com.raltetia.core.compose.FeatureEntry;
import com.raltetia.core.models.RoktSdkConfig;
import com.raltetia.core.utilities.FontFamilyStore;
import com.raltetia.core.utilities.RoktLifeCycleObserver;
import com.raltetia.data.api.RoktDiagnosticRepository;
import com.raltetia.data.api.RoktEventRepository;
import com.raltetia.data.api.RoktFontRepository;
import com.raltetia.data.api.RoktInitRepository;
import com.raltetia.data.api.RoktLayoutRepository;
import com.raltetia.data.api.RoktSignalTimeOnSiteRepository;
import com.raltetia.data.api.RoktSignalViewedRepository;
import com.raltetia.marketing.impl.MarketingEntryImpl;
import com.raltetia.marketing.impl.MarketingEntryImpl_Factory;
import com.raltetia.roktsdk.ApplicationStateRepository;
import com.raltetia.roktsdk.DeviceConfigurationProvider;
import com.raltetia.roktsdk.ExecuteStateBag;
import com.raltetia.roktsdk.PartnerDataInfo;
import com.raltetia.roktsdk.Rokt;
import com.raltetia.roktsdk.di.application.AppProvider;
import com.raltetia.roktsdk.ui.RoktViewModel;
import com.raltetia.roktsdk.ui.RoktViewModel_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerRoktSdkComponent {
  // Not instantiable; factory() is the only way in.
  private DaggerRoktSdkComponent() {
  }

  // Each call returns a new, stateless Factory; all state lives in the component it creates.
  public static RoktSdkComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements RoktSdkComponent.Factory {
    /**
     * Any null argument throws NullPointerException here, before anything is built, which is why
     * getPartnerInfo and getPluginId can return their fields without a further check. Each
     * component gets its own SdkModule object, so no module instance is shared between components.
     */
    @Override
    public RoktSdkComponent create(AppProvider appProvider, PartnerDataInfo partnerInfo,
        String pluginId, String executeId) {
      Preconditions.checkNotNull(appProvider);
      Preconditions.checkNotNull(partnerInfo);
      Preconditions.checkNotNull(pluginId);
      Preconditions.checkNotNull(executeId);
      return new RoktSdkComponentImpl(new SdkModule(), appProvider, partnerInfo, pluginId, executeId);
    }
  }

  // One graph per create call. Memoised objects are cached per instance, so two components built
  // with different execute ids hold separate state bags, callbacks and view models.
  private static final class RoktSdkComponentImpl implements RoktSdkComponent {
    private final RoktSdkComponentImpl roktSdkComponentImpl = this;

    private Provider<MarketingEntryImpl> marketingEntryImplProvider;

    private Provider<RoktLayoutRepository> getLayoutRepositoryProvider;

    private Provider<RoktEventRepository> getEventRepositoryProvider;

    private Provider<RoktSignalTimeOnSiteRepository> getRoktSignalTimeOnSiteRepositoryProvider;

    private Provider<RoktDiagnosticRepository> getDiagnosticRepositoryProvider;

    private Provider<RoktSdkConfig> getRoktSdkConfigProvider;

    private Provider<DeviceConfigurationProvider> getDeviceConfigurationProvider;

    private Provider<ApplicationStateRepository> getApplicationStateRepositoryProvider;

    private Provider<PartnerDataInfo> partnerInfoProvider;

    private Provider<String> pluginIdProvider;

    private Provider<FontFamilyStore> getFontFamilyStoreProvider;

    /**
     * The execute id is kept only inside this provider; unlike the partner info and plugin id, it
     * has no field or accessor of its own.
     */
    private Provider<String> executeIdProvider;

    private Provider<ExecuteStateBag> provideExecuteStateBagProvider;

    private Provider<Rokt.RoktEventCallback> provideRoktEventCallbackProvider;

    private Provider<RoktLifeCycleObserver> getRoktLifeCycleObserverProvider;

    private Provider<RoktViewModel> roktViewModelProvider;

    /**
     * Kept because the component returns partnerInfo and pluginId directly, while its other
     * accessors forward to appProvider.
     */
    private final AppProvider appProvider;

    private final PartnerDataInfo partnerInfo;

    private final String pluginId;

    private RoktSdkComponentImpl(SdkModule sdkModule, AppProvider appProviderParam,
        PartnerDataInfo partnerInfoParam, String pluginIdParam, String executeIdParam) {
      this.appProvider = appProviderParam;
      this.partnerInfo = partnerInfoParam;
      this.pluginId = pluginIdParam;

      // initialize reads the parameters, not these fields, so the assignments above only serve the
      // accessor methods.
      initialize(sdkModule, appProviderParam, partnerInfoParam, pluginIdParam, executeIdParam);

    }

    /**
     * Order matters: each factory receives provider objects when it is created, so a provider
     * field read before it is assigned would pass null. For example, the state bag needs
     * getApplicationStateRepositoryProvider and executeIdProvider to be set first, and the event
     * callback needs the state bag. The view model comes last because it takes twelve providers,
     * including the callback. Nothing is fetched here; every get is deferred.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SdkModule sdkModule, final AppProvider appProviderParam,
        final PartnerDataInfo partnerInfoParam, final String pluginIdParam,
        final String executeIdParam) {
      // The marketing factory takes no inputs. DoubleCheck caches its first result, so getFeatures
      // returns the same MarketingEntryImpl on every call.
      this.marketingEntryImplProvider = DoubleCheck.provider(MarketingEntryImpl_Factory.create());
      // These wrappers cache nothing; each get asks appProvider again and returns whatever it
      // gives back.
      this.getLayoutRepositoryProvider = new GetLayoutRepositoryProvider(appProviderParam);
      this.getEventRepositoryProvider = new GetEventRepositoryProvider(appProviderParam);
      this.getRoktSignalTimeOnSiteRepositoryProvider = new GetRoktSignalTimeOnSiteRepositoryProvider(appProviderParam);
      this.getDiagnosticRepositoryProvider = new GetDiagnosticRepositoryProvider(appProviderParam);
      this.getRoktSdkConfigProvider = new GetRoktSdkConfigProvider(appProviderParam);
      this.getDeviceConfigurationProvider = new GetDeviceConfigurationProviderProvider(appProviderParam);
      this.getApplicationStateRepositoryProvider = new GetApplicationStateRepositoryProvider(appProviderParam);
      // Constant providers: each get returns the same object passed to create.
      this.partnerInfoProvider = InstanceFactory.create(partnerInfoParam);
      this.pluginIdProvider = InstanceFactory.create(pluginIdParam);
      this.getFontFamilyStoreProvider = new GetFontFamilyStoreProvider(appProviderParam);
      this.executeIdProvider = InstanceFactory.create(executeIdParam);
      // Memoised, so every consumer in this component shares one ExecuteStateBag, built on first
      // use from the application state repository and this component's execute id.
      this.provideExecuteStateBagProvider = DoubleCheck.provider(SdkModule_ProvideExecuteStateBagFactory.create(sdkModule, getApplicationStateRepositoryProvider, executeIdProvider));
      // The event callback is built from the shared state bag on first use and then cached, so the
      // callback and bag stay paired for the component's lifetime.
      this.provideRoktEventCallbackProvider = DoubleCheck.provider(SdkModule_ProvideRoktEventCallbackFactory.create(sdkModule, provideExecuteStateBagProvider));
      this.getRoktLifeCycleObserverProvider = new GetRoktLifeCycleObserverProvider(appProviderParam);
      // Memoised, so getRoktViewModel returns one RoktViewModel per component. The twelve
      // providers must stay in the order RoktViewModel_Factory.create declares. Its memoised
      // inputs, the state bag and the callback, are reached through
      // provideRoktEventCallbackProvider.
      this.roktViewModelProvider = DoubleCheck.provider(RoktViewModel_Factory.create(getLayoutRepositoryProvider, getEventRepositoryProvider, getRoktSignalTimeOnSiteRepositoryProvider, getDiagnosticRepositoryProvider, getRoktSdkConfigProvider, getDeviceConfigurationProvider, getApplicationStateRepositoryProvider, partnerInfoProvider, pluginIdProvider, getFontFamilyStoreProvider, provideRoktEventCallbackProvider, getRoktLifeCycleObserverProvider));
    }

    /**
     * checkNotNullFromComponent throws NullPointerException when appProvider returns null, so a
     * missing dependency fails at this call rather than later. Every forwarding accessor below
     * behaves the same way.
     */
    @Override
    public CoroutineScope getApplicationScope() {
      return Preconditions.checkNotNullFromComponent(appProvider.getApplicationScope());
    }

    @Override
    public String getBaseUrl() {
      return Preconditions.checkNotNullFromComponent(appProvider.getBaseUrl());
    }

    @Override
    public Context getContext() {
      return Preconditions.checkNotNullFromComponent(appProvider.getContext());
    }

    @Override
    public CoroutineDispatcher getCoroutineIODispatcher() {
      return Preconditions.checkNotNullFromComponent(appProvider.getCoroutineIODispatcher());
    }

    @Override
    public CoroutineDispatcher getCoroutineMainDispatcher() {
      return Preconditions.checkNotNullFromComponent(appProvider.getCoroutineMainDispatcher());
    }

    @Override
    public RoktDiagnosticRepository getDiagnosticRepository() {
      return Preconditions.checkNotNullFromComponent(appProvider.getDiagnosticRepository());
    }

    @Override
    public RoktEventRepository getEventRepository() {
      return Preconditions.checkNotNullFromComponent(appProvider.getEventRepository());
    }

    /**
     * Returns an immutable single-entry map keyed by the MarketingEntry interface class, not by
     * MarketingEntryImpl, so lookups must use MarketingEntry.class. The value is the cached
     * instance, and put or remove throw UnsupportedOperationException.
     */
    @Override
    public Map<Class<? extends FeatureEntry>, FeatureEntry> getFeatures() {
      return Collections.<Class<? extends FeatureEntry>, FeatureEntry>singletonMap(MarketingEntry.class, marketingEntryImplProvider.get());
    }

    @Override
    public Map<String, String> getFontMap() {
      return Preconditions.checkNotNullFromComponent(appProvider.getFontMap());
    }

    @Override
    public RoktFontRepository getFontRepository() {
      return Preconditions.checkNotNullFromComponent(appProvider.getFontRepository());
    }

    @Override
    public String getHeader() {
      return Preconditions.checkNotNullFromComponent(appProvider.getHeader());
    }

    @Override
    public RoktInitRepository getInitRepository() {
      return Preconditions.checkNotNullFromComponent(appProvider.getInitRepository());
    }

    @Override
    public RoktLayoutRepository getLayoutRepository() {
      return Preconditions.checkNotNullFromComponent(appProvider.getLayoutRepository());
    }

    /**
     * Returns the create argument as stored; it was null-checked in Factory.create.
     */
    @Override
    public PartnerDataInfo getPartnerInfo() {
      return partnerInfo;
    }

    @Override
    public String getPluginId() {
      return pluginId;
    }

    @Override
    public RoktLifeCycleObserver getRoktLifeCycleObserver() {
      return Preconditions.checkNotNullFromComponent(appProvider.getRoktLifeCycleObserver());
    }

    @Override
    public RoktSignalTimeOnSiteRepository getRoktSignalTimeOnSiteRepository() {
      return Preconditions.checkNotNullFromComponent(appProvider.getRoktSignalTimeOnSiteRepository());
    }

    @Override
    public RoktSignalViewedRepository getRoktSignalViewedRepository() {
      return Preconditions.checkNotNullFromComponent(appProvider.getRoktSignalViewedRepository());
    }

    /**
     * Same instance on every call for this component, via DoubleCheck.
     */
    @Override
    public RoktViewModel getRoktViewModel() {
      return roktViewModelProvider.get();
    }

    /**
     * Adapts an AppProvider accessor to Provider so factories can fetch it on demand. Each get
     * calls appProvider again and throws NullPointerException on null. The wrappers below follow
     * the same pattern.
     */
    private static final class GetLayoutRepositoryProvider implements Provider<RoktLayoutRepository> {
      private final AppProvider appProvider;

      GetLayoutRepositoryProvider(AppProvider appProviderParam) {
        this.appProvider = appProviderParam;
      }

      @Override
      public RoktLayoutRepository get() {
        return Preconditions.checkNotNullFromComponent(appProvider.getLayoutRepository());
      }
    }

    private static final class GetEventRepositoryProvider implements Provider<RoktEventRepository> {
      private final AppProvider appProvider;

      GetEventRepositoryProvider(AppProvider appProviderParam) {
        this.appProvider = appProviderParam;
      }

      @Override
      public RoktEventRepository get() {
        return Preconditions.checkNotNullFromComponent(appProvider.getEventRepository());
      }
    }

    /**
     * Used only by the view model factory; the component's getRoktSignalTimeOnSiteRepository calls
     * appProvider directly instead of going through this wrapper.
     */
    private static final class GetRoktSignalTimeOnSiteRepositoryProvider implements Provider<RoktSignalTimeOnSiteRepository> {
      private final AppProvider appProvider;

      GetRoktSignalTimeOnSiteRepositoryProvider(AppProvider appProviderParam) {
        this.appProvider = appProviderParam;
      }

      @Override
      public RoktSignalTimeOnSiteRepository get() {
        return Preconditions.checkNotNullFromComponent(appProvider.getRoktSignalTimeOnSiteRepository());
      }
    }

    private static final class GetDiagnosticRepositoryProvider implements Provider<RoktDiagnosticRepository> {
      private final AppProvider appProvider;

      GetDiagnosticRepositoryProvider(AppProvider appProviderParam) {
        this.appProvider = appProviderParam;
      }

      @Override
      public RoktDiagnosticRepository get() {
        return Preconditions.checkNotNullFromComponent(appProvider.getDiagnosticRepository());
      }
    }

    private static final class GetRoktSdkConfigProvider implements Provider<RoktSdkConfig> {
      private final AppProvider appProvider;

      GetRoktSdkConfigProvider(AppProvider appProviderParam) {
        this.appProvider = appProviderParam;
      }

      @Override
      public RoktSdkConfig get() {
        return Preconditions.checkNotNullFromComponent(appProvider.getRoktSdkConfig());
      }
    }

    private static final class GetDeviceConfigurationProviderProvider implements Provider<DeviceConfigurationProvider> {
      private final AppProvider appProvider;

      GetDeviceConfigurationProviderProvider(AppProvider appProviderParam) {
        this.appProvider = appProviderParam;
      }

      @Override
      public DeviceConfigurationProvider get() {
        return Preconditions.checkNotNullFromComponent(appProvider.getDeviceConfigurationProvider());
      }
    }

    /**
     * Passed to both the state bag and the view model factories; each get re-queries appProvider.
     */
    private static final class GetApplicationStateRepositoryProvider implements Provider<ApplicationStateRepository> {
      private final AppProvider appProvider;

      GetApplicationStateRepositoryProvider(AppProvider appProviderParam) {
        this.appProvider = appProviderParam;
      }

      @Override
      public ApplicationStateRepository get() {
        return Preconditions.checkNotNullFromComponent(appProvider.getApplicationStateRepository());
      }
    }

    /**
     * Feeds only the view model; the component has no font family store accessor of its own.
     */
    private static final class GetFontFamilyStoreProvider implements Provider<FontFamilyStore> {
      private final AppProvider appProvider;

      GetFontFamilyStoreProvider(AppProvider appProviderParam) {
        this.appProvider = appProviderParam;
      }

      @Override
      public FontFamilyStore get() {
        return Preconditions.checkNotNullFromComponent(appProvider.getFontFamilyStore());
      }
    }

    /**
     * Feeds only the view model; getRoktLifeCycleObserver on the component asks appProvider
     * directly.
     */
    private static final class GetRoktLifeCycleObserverProvider implements Provider<RoktLifeCycleObserver> {
      private final AppProvider appProvider;

      GetRoktLifeCycleObserverProvider(AppProvider appProviderParam) {
        this.appProvider = appProviderParam;
      }

      @Override
      public RoktLifeCycleObserver get() {
        return Preconditions.checkNotNullFromComponent(appProvider.getRoktLifeCycleObserver());
      }
    }
  }
}
