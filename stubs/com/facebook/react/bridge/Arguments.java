// Stand-in for React Native (its runtime is native-only and cannot run here): builds maps for the bridge.
package com.facebook.react.bridge;

import java.util.Map;

public class Arguments {
  public static WritableMap createMap() {
    return new WritableNativeMap();
  }

  /** The map JavaScript hands over, from plain Java values. */
  public static WritableNativeMap makeNativeMap(Map<String, Object> map) {
    WritableNativeMap nativeMap = new WritableNativeMap();
    for (Map.Entry<String, Object> entry : map.entrySet()) nativeMap.put(entry.getKey(), entry.getValue());
    return nativeMap;
  }
}
