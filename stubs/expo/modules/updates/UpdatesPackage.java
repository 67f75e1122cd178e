// Stand-in for Expo's updates module (npm sources only, not served as a package): the package the app registers.
package expo.modules.updates;

import expo.modules.core.interfaces.Package;

public class UpdatesPackage implements Package {
}
