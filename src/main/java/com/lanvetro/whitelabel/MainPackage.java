/*
 * Gives React Native the app's five native modules and its one view manager. Each is created new
 * for the context React Native passes in whenever it asks.
 */
package com.lanvetro.whitelabel;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanvetro.whitelabel.adyen.AdyenRN;
import com.lanvetro.whitelabel.exponea.ReactNativeEventEmitter;
import com.lanvetro.whitelabel.firebaseConstentMode.FirebaseConstentMode;
import com.lanvetro.whitelabel.fitfinder.FitFinderViewManager;
import com.lanvetro.whitelabel.garsatia.Garsatia;
import com.lanvetro.whitelabel.worldpay.Worldpay;

import java.util.Arrays;
import java.util.List;

/**
 * The app's own native modules and view managers.
 */
public class MainPackage implements ReactPackage {
  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    // FirebaseConstentMode receives the FirebaseAnalytics instance for this context rather than
    // the context itself. The list order is the order React Native receives the modules in.
    return Arrays.<NativeModule>asList(
        new AdyenRN(reactContext),
        new Worldpay(reactContext),
        new Garsatia(reactContext),
        new ReactNativeEventEmitter(reactContext),
        new FirebaseConstentMode(FirebaseAnalytics.getInstance(reactContext)));
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    return Arrays.<ViewManager>asList(new FitFinderViewManager(reactContext));
  }
}
