// Stand-in for Expo's facebook module (npm sources only, not served as a package): the package the app registers.
package expo.modules.facebook;

import expo.modules.core.interfaces.Package;

public class FacebookPackage implements Package {
}
