// Stand-in for React Native (its runtime is native-only and cannot run here): settles the JavaScript caller's promise.
package com.facebook.react.bridge;

public interface Promise {
  void resolve(Object value);

  void reject(String code, String message);

  void reject(Throwable throwable);
}
