package com.norrefen;

import android.content.Context;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Native module "UltimateConfig": its constants are the app's settings, read from the settings file
 * that ships with the app (assets/settings.properties, one KEY=value a line).
 */
public class UltimateConfigModule extends ReactContextBaseJavaModule {
  public static final String SETTINGS_FILE = "settings.properties";

  public UltimateConfigModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "UltimateConfig";
  }

  @Override
  public Map<String, Object> getConstants() {
    return new HashMap<String, Object>(readSettings(getReactApplicationContext()));
  }

  /** The app's settings; the native side reads them here too. */
  public static Map<String, String> readSettings(Context context) {
    Properties settings = new Properties();
    try (InputStream in = context.getAssets().open(SETTINGS_FILE)) {
      settings.load(in);
    } catch (IOException e) {
      throw new IllegalStateException("The app's settings file " + SETTINGS_FILE + " cannot be read", e);
    }
    Map<String, String> values = new HashMap<>();
    for (String key : settings.stringPropertyNames()) values.put(key, settings.getProperty(key));
    return values;
  }
}
