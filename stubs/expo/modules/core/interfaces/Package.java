// Stand-in for Expo's modules core (npm sources only, not served as a package): an Expo package that the app registers.
package expo.modules.core.interfaces;

public interface Package {
}
