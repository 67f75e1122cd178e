/*
 * Fills the eleven injectable fields of an already constructed RoktInternalImplementation. The
 * constructor, or the static create method, only stores one javax.inject Provider per dependency.
 * injectMembers later calls get on each provider once, in a fixed order, and passes each result to
 * the matching static inject method, which assigns the field directly. The static inject methods
 * can also be called alone to set a single field. The main and IO CoroutineDispatcher dependencies
 * have the same type, and only the RoktDispatcher qualifier and argument position keep them apart.
 */
package com.raltetia.roktsdk;

import com.raltetia.core.di.RoktDispatcher;
import com.raltetia.core.di.RoktDispatchers;
import com.raltetia.core.models.RoktSdkConfig;
import com.raltetia.data.api.RoktDiagnosticRepository;
import com.raltetia.data.api.RoktEventRepository;
import com.raltetia.data.api.RoktLayoutRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * The QualifierMetadata entry names RoktDispatcher, the only qualifier used by the fields this
 * class fills.
 */
@QualifierMetadata("com.raltetia.core.di.RoktDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoktInternalImplementation_MembersInjector implements MembersInjector<RoktInternalImplementation> {
  // Each field holds a provider, not a value; nothing is fetched from it until injectMembers runs.
  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<RoktLayoutRepository> roktLayoutRepositoryProvider;

  private final Provider<InitRequestHandler> initRequestHandlerProvider;

  private final Provider<ActivityLifeCycleObserver> activityLifeCycleObserverProvider;

  private final Provider<ApplicationStateRepository> applicationStateRepositoryProvider;

  private final Provider<RoktEventRepository> roktEventRepositoryProvider;

  private final Provider<RoktDiagnosticRepository> roktDiagnosticRepositoryProvider;

  // Feeds the field marked with the MAIN dispatcher qualifier. It has the same type as
  // ioDispatcherProvider, so only its position tells the two apart.
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<RoktSdkConfig> roktSdkConfigProvider;

  // The field is named after the injected type but, like the others, holds a Provider that wraps
  // it.
  private final Provider<DeviceConfigurationProvider> deviceConfigurationProvider;

  // Arguments must arrive in this order. mainDispatcherProvider and ioDispatcherProvider share the
  // type Provider<CoroutineDispatcher>, so swapping them still compiles and silently gives each
  // field the wrong dispatcher.
  public RoktInternalImplementation_MembersInjector(
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<RoktLayoutRepository> roktLayoutRepositoryProvider,
      Provider<InitRequestHandler> initRequestHandlerProvider,
      Provider<ActivityLifeCycleObserver> activityLifeCycleObserverProvider,
      Provider<ApplicationStateRepository> applicationStateRepositoryProvider,
      Provider<RoktEventRepository> roktEventRepositoryProvider,
      Provider<RoktDiagnosticRepository> roktDiagnosticRepositoryProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<RoktSdkConfig> roktSdkConfigProvider,
      Provider<DeviceConfigurationProvider> deviceConfigurationProvider) {
    this.applicationScopeProvider = applicationScopeProvider;
    this.roktLayoutRepositoryProvider = roktLayoutRepositoryProvider;
    this.initRequestHandlerProvider = initRequestHandlerProvider;
    this.activityLifeCycleObserverProvider = activityLifeCycleObserverProvider;
    this.applicationStateRepositoryProvider = applicationStateRepositoryProvider;
    this.roktEventRepositoryProvider = roktEventRepositoryProvider;
    this.roktDiagnosticRepositoryProvider = roktDiagnosticRepositoryProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.roktSdkConfigProvider = roktSdkConfigProvider;
    this.deviceConfigurationProvider = deviceConfigurationProvider;
  }

  // Static equivalent of the constructor with the same argument order. It returns the
  // MembersInjector interface, so callers need not name this class.
  public static MembersInjector<RoktInternalImplementation> create(
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<RoktLayoutRepository> roktLayoutRepositoryProvider,
      Provider<InitRequestHandler> initRequestHandlerProvider,
      Provider<ActivityLifeCycleObserver> activityLifeCycleObserverProvider,
      Provider<ApplicationStateRepository> applicationStateRepositoryProvider,
      Provider<RoktEventRepository> roktEventRepositoryProvider,
      Provider<RoktDiagnosticRepository> roktDiagnosticRepositoryProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<RoktSdkConfig> roktSdkConfigProvider,
      Provider<DeviceConfigurationProvider> deviceConfigurationProvider) {
    return new RoktInternalImplementation_MembersInjector(applicationScopeProvider, roktLayoutRepositoryProvider, initRequestHandlerProvider, activityLifeCycleObserverProvider, applicationStateRepositoryProvider, roktEventRepositoryProvider, roktDiagnosticRepositoryProvider, mainDispatcherProvider, ioDispatcherProvider, roktSdkConfigProvider, deviceConfigurationProvider);
  }

  // Calls every provider's get exactly once per call and assigns the results in the order below. A
  // second call fetches again and overwrites all eleven fields. If one get throws, the fields
  // assigned before it keep their new values and the later ones are left untouched. Whether get
  // hands back a fresh or a shared object depends on how each provider was bound, not on this
  // class.
  @Override
  public void injectMembers(RoktInternalImplementation instance) {
    injectApplicationScope(instance, applicationScopeProvider.get());
    injectRoktLayoutRepository(instance, roktLayoutRepositoryProvider.get());
    injectInitRequestHandler(instance, initRequestHandlerProvider.get());
    injectActivityLifeCycleObserver(instance, activityLifeCycleObserverProvider.get());
    injectApplicationStateRepository(instance, applicationStateRepositoryProvider.get());
    injectRoktEventRepository(instance, roktEventRepositoryProvider.get());
    injectRoktDiagnosticRepository(instance, roktDiagnosticRepositoryProvider.get());
    // The two dispatchers come from separate providers. The RoktDispatcher qualifier on the two
    // inject methods below records which binding each field expects.
    injectMainDispatcher(instance, mainDispatcherProvider.get());
    injectIoDispatcher(instance, ioDispatcherProvider.get());
    injectRoktSdkConfig(instance, roktSdkConfigProvider.get());
    injectDeviceConfigurationProvider(instance, deviceConfigurationProvider.get());
  }

  // Assigns the field directly, so applicationScope must not be private in
  // RoktInternalImplementation; the same holds for every inject method below. No null check is
  // made, so a null argument is stored as is. InjectedFieldSignature records which field this
  // method writes.
  @InjectedFieldSignature("com.raltetia.roktsdk.RoktInternalImplementation.applicationScope")
  public static void injectApplicationScope(RoktInternalImplementation instance,
      CoroutineScope applicationScope) {
    instance.applicationScope = applicationScope;
  }

  @InjectedFieldSignature("com.raltetia.roktsdk.RoktInternalImplementation.roktLayoutRepository")
  public static void injectRoktLayoutRepository(RoktInternalImplementation instance,
      RoktLayoutRepository roktLayoutRepository) {
    instance.roktLayoutRepository = roktLayoutRepository;
  }

  @InjectedFieldSignature("com.raltetia.roktsdk.RoktInternalImplementation.initRequestHandler")
  public static void injectInitRequestHandler(RoktInternalImplementation instance,
      InitRequestHandler initRequestHandler) {
    instance.initRequestHandler = initRequestHandler;
  }

  @InjectedFieldSignature("com.raltetia.roktsdk.RoktInternalImplementation.activityLifeCycleObserver")
  public static void injectActivityLifeCycleObserver(RoktInternalImplementation instance,
      ActivityLifeCycleObserver activityLifeCycleObserver) {
    instance.activityLifeCycleObserver = activityLifeCycleObserver;
  }

  @InjectedFieldSignature("com.raltetia.roktsdk.RoktInternalImplementation.applicationStateRepository")
  public static void injectApplicationStateRepository(RoktInternalImplementation instance,
      ApplicationStateRepository applicationStateRepository) {
    instance.applicationStateRepository = applicationStateRepository;
  }

  @InjectedFieldSignature("com.raltetia.roktsdk.RoktInternalImplementation.roktEventRepository")
  public static void injectRoktEventRepository(RoktInternalImplementation instance,
      RoktEventRepository roktEventRepository) {
    instance.roktEventRepository = roktEventRepository;
  }

  @InjectedFieldSignature("com.raltetia.roktsdk.RoktInternalImplementation.roktDiagnosticRepository")
  public static void injectRoktDiagnosticRepository(RoktInternalImplementation instance,
      RoktDiagnosticRepository roktDiagnosticRepository) {
    instance.roktDiagnosticRepository = roktDiagnosticRepository;
  }

  // Carries the RoktDispatcher qualifier with MAIN, so the mainDispatcher field is matched to the
  // main dispatcher binding rather than to the IO one of the same type.
  @InjectedFieldSignature("com.raltetia.roktsdk.RoktInternalImplementation.mainDispatcher")
  @RoktDispatcher(
      niaDispatcher = RoktDispatchers.MAIN
  )
  public static void injectMainDispatcher(RoktInternalImplementation instance,
      CoroutineDispatcher mainDispatcher) {
    instance.mainDispatcher = mainDispatcher;
  }

  // Same as injectMainDispatcher but qualified with IO; injectMembers feeds it from
  // ioDispatcherProvider.
  @InjectedFieldSignature("com.raltetia.roktsdk.RoktInternalImplementation.ioDispatcher")
  @RoktDispatcher(
      niaDispatcher = RoktDispatchers.IO
  )
  public static void injectIoDispatcher(RoktInternalImplementation instance,
      CoroutineDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }

  @InjectedFieldSignature("com.raltetia.roktsdk.RoktInternalImplementation.roktSdkConfig")
  public static void injectRoktSdkConfig(RoktInternalImplementation instance,
      RoktSdkConfig roktSdkConfig) {
    instance.roktSdkConfig = roktSdkConfig;
  }

  // Receives the DeviceConfigurationProvider object itself, obtained by calling get on the stored
  // provider field of the same name.
  @InjectedFieldSignature("com.raltetia.roktsdk.RoktInternalImplementation.deviceConfigurationProvider")
  public static void injectDeviceConfigurationProvider(RoktInternalImplementation instance,
      DeviceConfigurationProvider deviceConfigurationProvider) {
    instance.deviceConfigurationProvider = deviceConfigurationProvider;
  }
}
