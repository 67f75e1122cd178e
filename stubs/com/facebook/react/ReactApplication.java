// Stand-in for React Native (its runtime is native-only and cannot run here): the application that owns the host.
package com.facebook.react;

public interface ReactApplication {
  ReactNativeHost getReactNativeHost();
}
