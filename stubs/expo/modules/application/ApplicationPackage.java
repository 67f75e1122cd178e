// Stand-in for Expo's application module (npm sources only, not served as a package): the package the app registers.
package expo.modules.application;

import expo.modules.core.interfaces.Package;

public class ApplicationPackage implements Package {
}
