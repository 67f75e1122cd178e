// Stand-in for Expo's React adapter (npm sources only, not served as a package): holds the Expo packages the app registers.
package expo.modules.adapters.react;

import expo.modules.core.interfaces.Package;

import java.util.List;

public class ReactModuleRegistryProvider {
  private final List<Package> packages;

  public ReactModuleRegistryProvider(List<Package> packages) {
    this.packages = packages;
  }

  public List<Package> getPackages() {
    return packages;
  }
}
