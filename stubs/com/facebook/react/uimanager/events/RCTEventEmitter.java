// Stand-in for React Native (its runtime is native-only and cannot run here): JavaScript's receiver of view events.
package com.facebook.react.uimanager.events;

import com.facebook.react.bridge.WritableMap;

public interface RCTEventEmitter {
  void receiveEvent(int targetTag, String eventName, WritableMap event);
}
