/*
 * Listed in MainApplication's packages. Each time React Native calls createNativeModules, it gets
 * one new Bazaarvoice module built on its context, and no view managers.
 */
package com.lanvetro.whitelabel.bazaarvoice;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Registers the Bazaarvoice module, whose constructor only this package can reach; no view managers.
 */
public class BazaarvoicePackage implements ReactPackage {
  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    return Arrays.<NativeModule>asList(new Bazaarvoice(reactContext));
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    return Collections.emptyList();
  }
}
