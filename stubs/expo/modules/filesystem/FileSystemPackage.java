// Stand-in for Expo's filesystem module (npm sources only, not served as a package): the package the app registers.
package expo.modules.filesystem;

import expo.modules.core.interfaces.Package;

public class FileSystemPackage implements Package {
}
