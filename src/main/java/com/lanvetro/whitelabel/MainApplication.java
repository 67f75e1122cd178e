/*
 * Sets up the React Native host and hands the libraries their settings when the process starts.
 * The host lists the app's ReactPackages, including the Expo packages from BasePackageList wrapped
 * in ModuleRegistryAdapter. onCreate reads the bundled settings and passes each library its URL or
 * keys before any screen uses them.
 */
package com.lanvetro.whitelabel;

import android.app.Application;

import com.bazaarvoice.bvandroidsdk.BVSDK;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.garsatia.sdk.GarsatiaSDK;
import com.google.firebase.FirebaseApp;
import com.lanvetro.whitelabel.bazaarvoice.BazaarvoicePackage;
import com.lanvetro.whitelabel.generated.BasePackageList;
import com.lanvetro.whitelabel.wslbanner.WSLBannerPackage;
import com.norrefen.UltimateConfigModule;
import com.norrefen.UltimateConfigPackage;

import fenteza.magil.webloyalty.com.wlsbannerlib.network.ApiClient;

import expo.modules.adapters.react.ModuleRegistryAdapter;
import expo.modules.adapters.react.ReactModuleRegistryProvider;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The application: its ReactNativeHost hands the app's ReactPackages to React Native, the Expo
 * packages of BasePackageList among them; at start it hands the app's settings to the libraries.
 */
public class MainApplication extends Application implements ReactApplication {
  /**
   * Created with the application object, so the Expo package list is built once per process.
   */
  private final ReactModuleRegistryProvider moduleRegistryProvider =
      new ReactModuleRegistryProvider(new BasePackageList().getPackageList());

  private final ReactNativeHost reactNativeHost = new ReactNativeHost(this) {
    @Override
    protected List<ReactPackage> getPackages() {
      return Arrays.<ReactPackage>asList(
          new UltimateConfigPackage(),
          new ModuleRegistryAdapter(moduleRegistryProvider),
          new WSLBannerPackage(),
          new MainPackage(),
          new BazaarvoicePackage());
    }
  };

  @Override
  public void onCreate() {
    super.onCreate();
    FirebaseApp.initializeApp(this);
    // Throws IllegalStateException when the settings file cannot be read, which stops app start. A
    // key missing from the file gives null to its setter below.
    Map<String, String> settings = UltimateConfigModule.readSettings(this);
    // ApiClient reads this static value in its constructor, so it must be set before the first
    // client is made.
    ApiClient.setBaseUrl(settings.get("WLS_API_URL"));
    // Must run before GarsatiaSDK.createInstance, because each instance reads endpoint once, when
    // it is constructed.
    GarsatiaSDK.Companion.setEndpoint(settings.get("GARSATIA_ENDPOINT"));
    BVSDK.builder(this, settings.get("BAZAARVOICE_CLIENT_ID"))
        .apiKeyConversations(settings.get("BAZAARVOICE_API_KEY"))
        .contentFile(settings.get("BAZAARVOICE_CONTENT_FILE"))
        .build();
  }

  @Override
  public ReactNativeHost getReactNativeHost() {
    return reactNativeHost;
  }
}
