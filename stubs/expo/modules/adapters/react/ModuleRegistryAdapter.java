// Stand-in for Expo's React adapter (npm sources only, not served as a package): the ReactPackage that
// hands the app's Expo packages to the React Native host. Expo's own modules are not rebuilt here, so
// it adds no native modules or view managers.
package expo.modules.adapters.react;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

public class ModuleRegistryAdapter implements ReactPackage {
  private final ReactModuleRegistryProvider moduleRegistryProvider;

  public ModuleRegistryAdapter(ReactModuleRegistryProvider moduleRegistryProvider) {
    this.moduleRegistryProvider = moduleRegistryProvider;
  }

  public ReactModuleRegistryProvider getModuleRegistryProvider() {
    return moduleRegistryProvider;
  }

  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    return Collections.emptyList();
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    return Collections.emptyList();
  }
}
