// Stand-in for Expo's device module (npm sources only, not served as a package): the package the app registers.
package expo.modules.device;

import expo.modules.core.interfaces.Package;

public class DevicePackage implements Package {
}
