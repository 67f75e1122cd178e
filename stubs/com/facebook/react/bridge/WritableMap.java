// Stand-in for React Native (its runtime is native-only and cannot run here): a map handed to JavaScript.
package com.facebook.react.bridge;

public interface WritableMap extends ReadableMap {
  void putString(String key, String value);
}
