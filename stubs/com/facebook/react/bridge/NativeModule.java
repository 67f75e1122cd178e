// Stand-in for React Native (its runtime is native-only and cannot run here): a module that JavaScript reaches by name.
package com.facebook.react.bridge;

public interface NativeModule {
  String getName();

  void initialize();
}
