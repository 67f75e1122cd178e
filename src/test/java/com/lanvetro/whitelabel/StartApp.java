package com.lanvetro.whitelabel;

import com.facebook.react.ReactPackage;

import expo.modules.adapters.react.ModuleRegistryAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app: launches MainActivity under Robolectric (the Android host here) and prints what
 * it registered with React Native. Run it with the README's start command; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
  @Test
  public void start() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    System.out.println("Native modules: " + String.join(", ", activity.getNativeModules().keySet()));
    System.out.println("View managers: " + String.join(", ", activity.getViewManagers().keySet()));
    for (ReactPackage reactPackage : activity.getReactPackages()) {
      if (reactPackage instanceof ModuleRegistryAdapter) {
        for (Object expoPackage : ((ModuleRegistryAdapter) reactPackage).getModuleRegistryProvider().getPackages()) {
          System.out.println("Expo package: " + expoPackage.getClass().getName());
        }
      }
    }
  }
}
