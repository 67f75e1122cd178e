// Stand-in for React Native (its runtime is native-only and cannot run here): hands the app's packages to ReactActivity.
package com.facebook.react;

import android.app.Application;

import java.util.List;

public abstract class ReactNativeHost {
  protected ReactNativeHost(Application application) {
  }

  protected abstract List<ReactPackage> getPackages();
}
