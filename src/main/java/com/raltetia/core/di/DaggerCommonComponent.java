/*
 * Builds the common component: the factory checks both bound instances for null and constructs an
 * implementation that wires each singleton through a DoubleCheck provider. Context and font map
 * are stored and returned as given, while the dispatchers, application scope and lifecycle
 * observer are created on first request and then reused for that component instance. The
 * application scope depends on the main dispatcher provider and the lifecycle observer on the
 * process lifecycle provider.
 */
package com.raltetia.core.di;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.raltetia.core.utilities.RoktLifeCycleObserver;
import com.raltetia.core.utilities.RoktLifeCycleObserver_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
public final class DaggerCommonComponent {
  private DaggerCommonComponent() {
  }

  public static CommonComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements CommonComponent.Factory {
    @Override
    public CommonComponent create(Context context, Map<String, String> fontMap) {
      // Throws NullPointerException at creation rather than later on first use.
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(fontMap);
      return new CommonComponentImpl(context, fontMap);
    }
  }

  private static final class CommonComponentImpl implements CommonComponent {
    private final Context context;

    private final Map<String, String> fontMap;

    private Provider<CoroutineDispatcher> ioDispatcherProvider;

    private Provider<CoroutineDispatcher> mainDispatcherProvider;

    private Provider<Lifecycle> processLifecycleProvider;

    private Provider<CoroutineScope> applicationScopeProvider;

    private Provider<RoktLifeCycleObserver> roktLifeCycleObserverProvider;

    private CommonComponentImpl(Context contextParam, Map<String, String> fontMapParam) {
      this.context = contextParam;
      this.fontMap = fontMapParam;
      initialize(contextParam, fontMapParam);
    }

    /**
     * Order matters: the main dispatcher and process lifecycle providers must be assigned before
     * the providers that take them, or null would be passed into those factories.
     */
    private void initialize(final Context contextParam, final Map<String, String> fontMapParam) {
      this.ioDispatcherProvider = DoubleCheck.provider(CommonModule_ProvidesIODispatcherFactory.create());
      this.mainDispatcherProvider = DoubleCheck.provider(CommonModule_ProvidesMainDispatcherFactory.create());
      // The scope is built on the main dispatcher, not the IO one.
      this.applicationScopeProvider = DoubleCheck.provider(CommonModule_ApplicationScopeFactory.create(mainDispatcherProvider));
      this.processLifecycleProvider = DoubleCheck.provider(CommonModule_ProcessLifecycleFactory.create());
      this.roktLifeCycleObserverProvider = DoubleCheck.provider(RoktLifeCycleObserver_Factory.create(processLifecycleProvider));
    }

    @Override
    public Context getContext() {
      return context;
    }

    @Override
    public RoktLifeCycleObserver getRoktLifeCycleObserver() {
      // The first call builds the observer; later calls return that same instance.
      return roktLifeCycleObserverProvider.get();
    }

    @Override
    public CoroutineDispatcher getCoroutineIODispatcher() {
      return ioDispatcherProvider.get();
    }

    @Override
    public CoroutineDispatcher getCoroutineMainDispatcher() {
      return mainDispatcherProvider.get();
    }

    @Override
    public CoroutineScope getApplicationScope() {
      return applicationScopeProvider.get();
    }

    @Override
    public Map<String, String> getFontMap() {
      return fontMap;
    }
  }
}
