// Stand-in for React Native (its runtime is native-only and cannot run here): a map handed over from JavaScript.
package com.facebook.react.bridge;

import java.util.HashMap;

public interface ReadableMap {
  boolean hasKey(String name);

  boolean isNull(String name);

  String getString(String name);

  HashMap<String, Object> toHashMap();
}
