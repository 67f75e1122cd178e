/*
 * Registers no native modules and one view manager, WSLBannerViewManager, so JavaScript can render
 * RNWSBanner views.
 */
package com.lanvetro.whitelabel.wslbanner;

import androidx.annotation.NonNull;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class WSLBannerPackage implements ReactPackage {
    @NonNull
    @Override
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactContext) {
        // The manager gets the application React context because it later reads the current
        // activity from it.
        return Arrays.asList(
                new WSLBannerViewManager(reactContext)
        );
    }
}
