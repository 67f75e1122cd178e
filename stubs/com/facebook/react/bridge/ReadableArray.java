// Stand-in for React Native (its runtime is native-only and cannot run here): an array handed over from JavaScript.
package com.facebook.react.bridge;

public interface ReadableArray {
  int getInt(int index);
}
