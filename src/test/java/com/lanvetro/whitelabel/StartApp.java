package com.lanvetro.whitelabel;

import com.facebook.react.ReactPackage;
import com.norrefen.UltimateConfigModule;

import expo.modules.adapters.react.ModuleRegistryAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Map;

import standin.BannerApiServer;
import standin.GarsatiaServer;

/**
 * Starts the app: starts the stand-in servers, launches MainActivity under Robolectric (the Android
 * host here) and prints what it registered with React Native. Run it with the README's start command; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
  @Test
  public void start() throws Exception {
    // the stand-in servers, at the addresses of the app's settings
    Map<String, String> settings = UltimateConfigModule.readSettings(RuntimeEnvironment.getApplication());
    BannerApiServer bannerApi = BannerApiServer.start(settings.get("WLS_API_URL"), new File(BannerApiServer.DATA_FILE));
    GarsatiaServer garsatia = new GarsatiaServer(settings.get("GARSATIA_ENDPOINT"));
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
    bannerApi.stop();
    garsatia.stop();
  }
}
