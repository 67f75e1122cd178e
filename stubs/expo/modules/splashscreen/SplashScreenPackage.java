// Stand-in for Expo's splashscreen module (npm sources only, not served as a package): the package the app registers.
package expo.modules.splashscreen;

import expo.modules.core.interfaces.Package;

public class SplashScreenPackage implements Package {
}
