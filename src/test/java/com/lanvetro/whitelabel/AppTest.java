/*
 * Checks under Robolectric that the app launches and registers its packages, and that
 * UltimateConfig's constants match the bundled settings file. CardModulesTest reuses start() to
 * reach the live native modules.
 */
package com.lanvetro.whitelabel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.react.ReactPackage;
import com.norrefen.UltimateConfigModule;

import expo.modules.adapters.react.ModuleRegistryAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  public static MainActivity start() {
    return Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  @Test
  public void theAppStartsAndRegistersItsPackages() {
    MainActivity activity = start();
    assertTrue(activity.getNativeModules().get("UltimateConfig") instanceof UltimateConfigModule);
    int expoPackages = 0;
    for (ReactPackage reactPackage : activity.getReactPackages()) {
      if (reactPackage instanceof ModuleRegistryAdapter) {
        expoPackages += ((ModuleRegistryAdapter) reactPackage).getModuleRegistryProvider().getPackages().size();
      }
    }
    // Ten Expo packages are expected across all ModuleRegistryAdapters. Adding or removing one in
    // BasePackageList must change this count.
    assertEquals(10, expoPackages);
  }

  @Test
  public void ultimateConfigConstantsAreTheSettingsFileValues() throws Exception {
    Properties file = new Properties();
    // The path is relative, so the test must run with the module directory as the working
    // directory.
    try (InputStream in = new FileInputStream("src/main/assets/settings.properties")) {
      file.load(in);
    }
    Map<String, Object> expected = new HashMap<>();
    for (String key : file.stringPropertyNames()) expected.put(key, file.getProperty(key));
    UltimateConfigModule config = (UltimateConfigModule) start().getNativeModules().get("UltimateConfig");
    // The maps must have the same keys and string values, with no extra constants.
    assertEquals(expected, config.getConstants());
  }
}
