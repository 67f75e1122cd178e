// Stand-in for Expo's keepawake module (npm sources only, not served as a package): the package the app registers.
package expo.modules.keepawake;

import expo.modules.core.interfaces.Package;

public class KeepAwakePackage implements Package {
}
