/*
 * Bridges Exponea in-app message actions to JavaScript as a React Native module. After JavaScript
 * calls configure, the SDK routes in-app message actions to this object. A button interaction is
 * emitted as an "exponeaDeeplink" device event carrying the button URL and is tracked as a click,
 * while any other action is tracked as a close. Because default behaviour is overridden and
 * automatic tracking is reported off, the tracking is done here.
 */
package com.lanvetro.whitelabel.exponea;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.exponea.sdk.Exponea;
import com.exponea.sdk.models.InAppMessage;
import com.exponea.sdk.models.InAppMessageButton;
import com.exponea.sdk.models.InAppMessageCallback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public class ReactNativeEventEmitter extends ReactContextBaseJavaModule implements InAppMessageCallback {
    @Override
    public String getName() {
        return "ReactNativeEventEmitter";
    }

    public ReactNativeEventEmitter(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * Emits through the global device event emitter, so JavaScript listeners subscribe by event
     * name rather than to a particular view.
     */
    private void sendEvent(ReactContext reactContext,
                           String eventName,
                           @Nullable String deeplinkUrl) {

        reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, deeplinkUrl);
    }


    @ReactMethod
    public void configure() {
        // Set the callback
        Exponea.INSTANCE.setInAppMessageActionCallback(this);
    }

    @Override
    public void inAppMessageAction(@NonNull InAppMessage message, @Nullable InAppMessageButton button, boolean interaction, @NonNull Context context) {
      if (interaction) {
        String deeplink = button.getUrl();
        this.sendEvent(getReactApplicationContext(), "exponeaDeeplink", deeplink);
        Exponea.INSTANCE.trackInAppMessageClick(message, button.getText(), button.getUrl());
      } else {
        Exponea.INSTANCE.trackInAppMessageClose(message);
      }
    }

    /**
     * Returning true stops the SDK from acting on the button itself, leaving navigation to the
     * JavaScript listener of "exponeaDeeplink".
     */
    @Override
    public boolean getOverrideDefaultBehavior() {
        return true;
    }

    @Override
    public boolean getTrackActions() {
        return false;
    }

    @Override
    public void setTrackActions(boolean trackActions) {
    }
}
