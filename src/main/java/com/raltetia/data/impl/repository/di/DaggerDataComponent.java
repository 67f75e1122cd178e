/*
 * Builds the data layer's object graph. A factory checks four inputs, and a private component
 * wires providers for JSON, an HTTP client, the API, a network data source, mapping, session
 * storage and the repositories. Creating the component builds nothing, because initialize only
 * links providers. Each object is made the first time a getter or a dependent object asks for it.
 * Providers wrapped by DoubleCheck hand out one instance per component, so repositories that
 * depend on each other share the same copies the getters return. Context, IO dispatcher,
 * application scope and lifecycle observer are fetched from CommonProvider on each request rather
 * than built here.
 */
package com.raltetia.data.impl.repository.di;

import android.content.Context;

import com.raltetia.core.di.CommonProvider;
import com.raltetia.core.models.PartnerAppConfig;
import com.raltetia.core.utilities.PreferenceUtil;
import com.raltetia.core.utilities.PreferenceUtil_Factory;
import com.raltetia.core.utilities.RoktLifeCycleObserver;
import com.raltetia.core.utilities.TimeProvider;
import com.raltetia.core.utilities.TimeProvider_Factory;
import com.raltetia.data.api.RoktDiagnosticRepository;
import com.raltetia.data.api.RoktEventRepository;
import com.raltetia.data.api.RoktFontRepository;
import com.raltetia.data.api.RoktInitRepository;
import com.raltetia.data.api.RoktLayoutRepository;
import com.raltetia.data.api.RoktSignalTimeOnSiteRepository;
import com.raltetia.data.api.RoktSignalViewedRepository;
import com.raltetia.data.impl.repository.RoktDiagnosticRepositoryImpl;
import com.raltetia.data.impl.repository.RoktDiagnosticRepositoryImpl_Factory;
import com.raltetia.data.impl.repository.RoktEventRepositoryImpl;
import com.raltetia.data.impl.repository.RoktEventRepositoryImpl_Factory;
import com.raltetia.data.impl.repository.RoktFontRepositoryImpl;
import com.raltetia.data.impl.repository.RoktFontRepositoryImpl_Factory;
import com.raltetia.data.impl.repository.RoktInitRepositoryImpl;
import com.raltetia.data.impl.repository.RoktInitRepositoryImpl_Factory;
import com.raltetia.data.impl.repository.RoktLayoutRepositoryImpl;
import com.raltetia.data.impl.repository.RoktLayoutRepositoryImpl_Factory;
import com.raltetia.data.impl.repository.RoktSignalTimeOnSiteRepositoryImpl;
import com.raltetia.data.impl.repository.RoktSignalTimeOnSiteRepositoryImpl_Factory;
import com.raltetia.data.impl.repository.RoktSignalViewedRepositoryImpl;
import com.raltetia.data.impl.repository.RoktSignalViewedRepositoryImpl_Factory;
import com.raltetia.data.impl.repository.SessionStore;
import com.raltetia.data.impl.repository.SessionStore_Factory;
import com.raltetia.data.impl.repository.mapper.DomainMapper;
import com.raltetia.data.impl.repository.mapper.DomainMapper_Factory;
import com.raltetia.data.impl.repository.mapper.RoktDataBindingImpl;
import com.raltetia.data.impl.repository.mapper.RoktDataBindingImpl_Factory;
import com.raltetia.network.RoktNetworkDataSourceImpl;
import com.raltetia.network.RoktNetworkDataSourceImpl_Factory;
import com.raltetia.network.api.RoktApi;
import com.raltetia.network.di.BaseNetworkModule_Companion_ProvidesNetworkJsonFactory;
import com.raltetia.network.di.BaseNetworkModule_Companion_ProvidesOkHttpClientFactory;
import com.raltetia.network.di.BaseNetworkModule_Companion_ProvidesRoktApiFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;

/**
 * The constructor is private and only factory() is exposed, so components are obtained through
 * DataComponent.Factory.
 */
@DaggerGenerated
public final class DaggerDataComponent {
  private DaggerDataComponent() {
  }

  /**
   * Each call returns a new factory, and each create call on it builds a separate component with
   * its own set of cached instances.
   */
  public static DataComponent.Factory factory() {
    return new DataComponentFactory();
  }

  private static final class DataComponentFactory implements DataComponent.Factory {
    @Override
    public DataComponent create(CommonProvider commonProvider, PartnerAppConfig appConfig,
        String baseUrl, String header) {
      // All four inputs are checked up front, so a null fails here with a NullPointerException
      // instead of later, when a provider first hands the value out.
      Preconditions.checkNotNull(commonProvider);
      Preconditions.checkNotNull(appConfig);
      Preconditions.checkNotNull(baseUrl);
      Preconditions.checkNotNull(header);
      return new DataComponentImpl(commonProvider, appConfig, baseUrl, header);
    }
  }

  /**
   * Holds one provider field per binding. initialize sets these fields once, and the getters then
   * read them.
   */
  private static final class DataComponentImpl implements DataComponent {
    /**
     * baseUrl and header are kept as plain fields, so their getters return them directly without
     * going through baseUrlProvider.
     */
    private final String baseUrl;

    private final String header;

    private Provider<CoroutineDispatcher> ioDispatcherProvider;

    private Provider<RoktInitRepositoryImpl> initRepositoryImplProvider;

    private Provider<RoktInitRepository> initRepositoryProvider;

    private Provider<Json> jsonProvider;

    private Provider<RoktFontRepositoryImpl> fontRepositoryImplProvider;

    private Provider<RoktFontRepository> fontRepositoryProvider;

    private Provider<PartnerAppConfig> partnerAppConfigProvider;

    private Provider<Context> contextProvider;

    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<String> baseUrlProvider;

    private Provider<RoktApi> roktApiProvider;

    private Provider<RoktNetworkDataSourceImpl> networkDataSourceProvider;

    private Provider<RoktDataBindingImpl> dataBindingProvider;

    private Provider<DomainMapper> domainMapperProvider;

    private Provider<PreferenceUtil> preferenceUtilProvider;

    private Provider<TimeProvider> timeProvider;

    private Provider<SessionStore> sessionStoreProvider;

    private Provider<RoktLayoutRepositoryImpl> layoutRepositoryImplProvider;

    private Provider<CoroutineScope> applicationScopeProvider;

    private Provider<RoktDiagnosticRepositoryImpl> diagnosticRepositoryImplProvider;

    private Provider<RoktDiagnosticRepository> diagnosticRepositoryProvider;

    private Provider<RoktEventRepositoryImpl> eventRepositoryImplProvider;

    private Provider<RoktEventRepository> eventRepositoryProvider;

    private Provider<RoktSignalViewedRepositoryImpl> roktSignalViewedRepositoryImplProvider;

    private Provider<RoktSignalViewedRepository> roktSignalViewedRepositoryProvider;

    private Provider<RoktLifeCycleObserver> roktLifeCycleObserverProvider;

    private Provider<RoktSignalTimeOnSiteRepositoryImpl> roktSignalTimeOnSiteRepositoryImplProvider;

    private Provider<RoktSignalTimeOnSiteRepository> roktSignalTimeOnSiteRepositoryProvider;

    /**
     * Stores the two strings and then wires providers; no repository, client or API object is
     * created here.
     */
    private DataComponentImpl(CommonProvider commonProvider, PartnerAppConfig appConfigParam,
        String baseUrlParam, String headerParam) {

      this.baseUrl = baseUrlParam;
      this.header = headerParam;
      initialize(commonProvider, appConfigParam, baseUrlParam, headerParam);

    }

    /**
     * Order matters here. Each factory's create call captures the provider fields passed to it at
     * that moment, so a field must be assigned before any line that passes it on, or the dependent
     * factory would hold null and fail on its first get. For example, jsonProvider,
     * okHttpClientProvider and baseUrlProvider are all set before roktApiProvider is built from
     * them.
     */
    private void initialize(final CommonProvider commonProvider,
        final PartnerAppConfig appConfigParam, final String baseUrlParam,
        final String headerParam) {
      // Not cached: every get asks CommonProvider again for the IO dispatcher.
      this.ioDispatcherProvider = new CoroutineDispatcherProvider(commonProvider);
      // DoubleCheck makes this a lazy single instance: the first get runs the wrapped factory, and
      // later gets return that same object.
      this.jsonProvider = DoubleCheck.provider(BaseNetworkModule_Companion_ProvidesNetworkJsonFactory.create());
      // The config passed to create is served unchanged to every consumer that asks for it.
      this.partnerAppConfigProvider = InstanceFactory.create(appConfigParam);
      this.contextProvider = new ContextProvider(commonProvider);
      // The HTTP client needs the partner config and the Context, which is why both providers are
      // set just above.
      this.okHttpClientProvider = DoubleCheck.provider(BaseNetworkModule_Companion_ProvidesOkHttpClientFactory.create(partnerAppConfigProvider, contextProvider));
      this.baseUrlProvider = InstanceFactory.create(baseUrlParam);
      // The API object combines the JSON instance, the HTTP client and the base URL, and is itself
      // cached, so the network data source receives one API instance.
      this.roktApiProvider = DoubleCheck.provider(BaseNetworkModule_Companion_ProvidesRoktApiFactory.create(jsonProvider, okHttpClientProvider, baseUrlProvider));
      this.networkDataSourceProvider = DoubleCheck.provider(RoktNetworkDataSourceImpl_Factory.create(roktApiProvider));
      this.dataBindingProvider = DoubleCheck.provider(RoktDataBindingImpl_Factory.create());
      // The mapper wraps the data binding, and this one mapper instance goes to the layout,
      // diagnostic, event and init repositories.
      this.domainMapperProvider = DoubleCheck.provider(DomainMapper_Factory.create(dataBindingProvider));
      this.preferenceUtilProvider = DoubleCheck.provider(PreferenceUtil_Factory.create(contextProvider));
      this.timeProvider = DoubleCheck.provider(TimeProvider_Factory.create());
      // The session store combines preferences and the time source. Because it is cached, the
      // layout, diagnostic and event repositories share one session store.
      this.sessionStoreProvider = DoubleCheck.provider(SessionStore_Factory.create(preferenceUtilProvider, timeProvider));
      // The layout repository is cached by DoubleCheck directly on its implementation factory, and
      // getLayoutRepository reads this field.
      this.layoutRepositoryImplProvider = DoubleCheck.provider(RoktLayoutRepositoryImpl_Factory.create(ioDispatcherProvider, (Provider) networkDataSourceProvider, domainMapperProvider, sessionStoreProvider));
      // The application scope is read from CommonProvider on each get; the event and time-on-site
      // repositories use it.
      this.applicationScopeProvider = new CoroutineScopeProvider(commonProvider);
      // The implementation factory on its own would build a new repository on every get. Wrapping
      // it on the next line keeps one shared diagnostic repository.
      this.diagnosticRepositoryImplProvider = RoktDiagnosticRepositoryImpl_Factory.create(ioDispatcherProvider, (Provider) networkDataSourceProvider, domainMapperProvider, sessionStoreProvider);
      this.diagnosticRepositoryProvider = DoubleCheck.provider((Provider) diagnosticRepositoryImplProvider);
      // The event repository receives diagnosticRepositoryProvider, so it uses the same diagnostic
      // instance that getDiagnosticRepository returns; this is why the diagnostic providers are
      // set first.
      this.eventRepositoryImplProvider = RoktEventRepositoryImpl_Factory.create(applicationScopeProvider, ioDispatcherProvider, (Provider) networkDataSourceProvider, diagnosticRepositoryProvider, domainMapperProvider, sessionStoreProvider);
      this.eventRepositoryProvider = DoubleCheck.provider((Provider) eventRepositoryImplProvider);
      // Both signal repositories depend on eventRepositoryProvider, so they share one event
      // repository with getEventRepository.
      this.roktSignalViewedRepositoryImplProvider = RoktSignalViewedRepositoryImpl_Factory.create(ioDispatcherProvider, eventRepositoryProvider);
      this.roktSignalViewedRepositoryProvider = DoubleCheck.provider((Provider) roktSignalViewedRepositoryImplProvider);
      // The lifecycle observer comes from CommonProvider and is needed only by the time-on-site
      // repository.
      this.roktLifeCycleObserverProvider = new LifeCycleObserverProvider(commonProvider);
      this.roktSignalTimeOnSiteRepositoryImplProvider = RoktSignalTimeOnSiteRepositoryImpl_Factory.create(applicationScopeProvider, ioDispatcherProvider, eventRepositoryProvider, roktLifeCycleObserverProvider);
      this.roktSignalTimeOnSiteRepositoryProvider = DoubleCheck.provider((Provider) roktSignalTimeOnSiteRepositoryImplProvider);
      // The init and font repositories depend only on the dispatcher, mapper and network data
      // source, so they are wired last without affecting the rest of the graph.
      this.initRepositoryImplProvider = RoktInitRepositoryImpl_Factory.create(ioDispatcherProvider, domainMapperProvider, (Provider) networkDataSourceProvider);
      this.initRepositoryProvider = DoubleCheck.provider((Provider) initRepositoryImplProvider);
      this.fontRepositoryImplProvider = RoktFontRepositoryImpl_Factory.create(ioDispatcherProvider, (Provider) networkDataSourceProvider);
      this.fontRepositoryProvider = DoubleCheck.provider((Provider) fontRepositoryImplProvider);
    }

    @Override
    public String getBaseUrl() {
      return baseUrl;
    }

    /**
     * Each repository getter calls get on a cached provider, so repeated calls on one component
     * return the same object. The first call builds that object together with any dependencies not
     * yet made.
     */
    @Override
    public RoktDiagnosticRepository getDiagnosticRepository() {
      return diagnosticRepositoryProvider.get();
    }

    @Override
    public RoktEventRepository getEventRepository() {
      return eventRepositoryProvider.get();
    }

    @Override
    public RoktFontRepository getFontRepository() {
      return fontRepositoryProvider.get();
    }

    @Override
    public String getHeader() {
      return header;
    }

    @Override
    public RoktInitRepository getInitRepository() {
      return initRepositoryProvider.get();
    }

    @Override
    public RoktLayoutRepository getLayoutRepository() {
      return layoutRepositoryImplProvider.get();
    }

    @Override
    public RoktSignalTimeOnSiteRepository getRoktSignalTimeOnSiteRepository() {
      return roktSignalTimeOnSiteRepositoryProvider.get();
    }

    @Override
    public RoktSignalViewedRepository getRoktSignalViewedRepository() {
      return roktSignalViewedRepositoryProvider.get();
    }

    /**
     * Adapts CommonProvider's IO dispatcher to a Provider. The other three nested classes follow
     * the same pattern for the lifecycle observer, Context and application scope.
     */
    private static final class CoroutineDispatcherProvider implements Provider<CoroutineDispatcher> {
      private final CommonProvider commonProvider;

      CoroutineDispatcherProvider(CommonProvider commonProvider) {
        this.commonProvider = commonProvider;
      }

      @Override
      public CoroutineDispatcher get() {
        // A null from CommonProvider fails here with a NullPointerException instead of being
        // passed into a repository.
        return Preconditions.checkNotNullFromComponent(commonProvider.getCoroutineIODispatcher());
      }
    }

    private static final class LifeCycleObserverProvider implements Provider<RoktLifeCycleObserver> {
      private final CommonProvider commonProvider;

      LifeCycleObserverProvider(CommonProvider commonProvider) {
        this.commonProvider = commonProvider;
      }

      @Override
      public RoktLifeCycleObserver get() {
        return Preconditions.checkNotNullFromComponent(commonProvider.getRoktLifeCycleObserver());
      }
    }

    private static final class ContextProvider implements Provider<Context> {
      private final CommonProvider commonProvider;

      ContextProvider(CommonProvider commonProvider) {
        this.commonProvider = commonProvider;
      }

      @Override
      public Context get() {
        // Context is read fresh on each get, but cached consumers such as the HTTP client and
        // PreferenceUtil keep the Context they received first.
        return Preconditions.checkNotNullFromComponent(commonProvider.getContext());
      }
    }

    private static final class CoroutineScopeProvider implements Provider<CoroutineScope> {
      private final CommonProvider commonProvider;

      CoroutineScopeProvider(CommonProvider commonProvider) {
        this.commonProvider = commonProvider;
      }

      @Override
      public CoroutineScope get() {
        return Preconditions.checkNotNullFromComponent(commonProvider.getApplicationScope());
      }
    }
  }
}
