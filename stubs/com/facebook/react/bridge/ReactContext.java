// Stand-in for React Native (its runtime is native-only and cannot run here). getJSModule returns the
// JavaScript side's emitters: each call on one is handed on to the listeners that JavaScript added.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReactContext extends ContextWrapper {
  /** What listens on the JavaScript side: the module interface, the method called and its arguments. */
  public interface JSListener {
    void onCall(Class<?> jsModule, String method, Object[] args);
  }

  private final List<JSListener> listeners = new CopyOnWriteArrayList<>();
  private Activity currentActivity;

  public ReactContext(Context base) {
    super(base);
  }

  public void addJSListener(JSListener listener) {
    listeners.add(listener);
  }

  public void onHostResume(Activity activity) {
    currentActivity = activity;
  }

  public Activity getCurrentActivity() {
    return currentActivity;
  }

  @SuppressWarnings("unchecked")
  public <T> T getJSModule(Class<T> jsInterface) {
    return (T) Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[] {jsInterface}, (proxy, method, args) -> {
      if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
      for (JSListener listener : listeners) listener.onCall(jsInterface, method.getName(), args);
      return null;
    });
  }
}
