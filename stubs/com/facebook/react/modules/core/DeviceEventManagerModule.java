// Stand-in for React Native (its runtime is native-only and cannot run here): JavaScript's device event emitter.
package com.facebook.react.modules.core;

public class DeviceEventManagerModule {
  public interface RCTDeviceEventEmitter {
    void emit(String eventName, Object data);
  }
}
