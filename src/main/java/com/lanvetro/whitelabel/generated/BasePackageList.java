/*
 * Returns a new list of ten Expo module packages, creating fresh instances on each call. The
 * explicit asList type argument types the elements as expo Package, although the method itself
 * returns a raw List.
 */
package com.lanvetro.whitelabel.generated;

import java.util.Arrays;
import java.util.List;

public class BasePackageList {
  public List getPackageList() {
  return Arrays.<expo.modules.core.interfaces.Package>asList(
      new expo.modules.splashscreen.SplashScreenPackage(),
      new expo.modules.application.ApplicationPackage(),
      new expo.modules.constants.ConstantsPackage(),
      new expo.modules.device.DevicePackage(),
      new expo.modules.errorrecovery.ErrorRecoveryPackage(),
      new expo.modules.facebook.FacebookPackage(),
      new expo.modules.filesystem.FileSystemPackage(),
      new expo.modules.font.FontLoaderPackage(),
      new expo.modules.keepawake.KeepAwakePackage(),
      new expo.modules.updates.UpdatesPackage()
    );
  }
}
