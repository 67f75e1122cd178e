// Stand-in for Expo's font module (npm sources only, not served as a package): the package the app registers.
package expo.modules.font;

import expo.modules.core.interfaces.Package;

public class FontLoaderPackage implements Package {
}
