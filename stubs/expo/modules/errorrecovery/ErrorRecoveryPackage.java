// Stand-in for Expo's errorrecovery module (npm sources only, not served as a package): the package the app registers.
package expo.modules.errorrecovery;

import expo.modules.core.interfaces.Package;

public class ErrorRecoveryPackage implements Package {
}
