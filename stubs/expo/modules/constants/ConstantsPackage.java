// Stand-in for Expo's constants module (npm sources only, not served as a package): the package the app registers.
package expo.modules.constants;

import expo.modules.core.interfaces.Package;

public class ConstantsPackage implements Package {
}
