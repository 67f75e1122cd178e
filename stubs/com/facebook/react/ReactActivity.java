// Stand-in for React Native (its runtime is native-only and cannot run here). On start it asks the
// application's ReactNativeHost for its packages and creates their native modules and view managers,
// as React Native's instance manager does; the JavaScript side's calls (rendering a component,
// dispatching a view command) are the public methods below.
package com.facebook.react;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class ReactActivity extends AppCompatActivity {
  private final Map<String, NativeModule> nativeModules = new LinkedHashMap<>();
  private final Map<String, ViewManager> viewManagers = new LinkedHashMap<>();
  private final Map<Integer, String> viewManagerOfTag = new LinkedHashMap<>();
  private List<ReactPackage> packages;
  private ReactApplicationContext reactContext;
  private ThemedReactContext themedContext;
  private FrameLayout rootView;

  protected String getMainComponentName() {
    return null;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    rootView = new FrameLayout(this);
    setContentView(rootView);
    reactContext = new ReactApplicationContext(getApplicationContext());
    reactContext.onHostResume(this);
    themedContext = new ThemedReactContext(reactContext, this);
    packages = ((ReactApplication) getApplication()).getReactNativeHost().getPackages();
    for (ReactPackage reactPackage : packages) {
      for (NativeModule module : reactPackage.createNativeModules(reactContext)) {
        module.initialize();
        nativeModules.put(module.getName(), module);
      }
      for (ViewManager manager : reactPackage.createViewManagers(reactContext)) {
        viewManagers.put(manager.getName(), manager);
      }
    }
  }

  public ReactApplicationContext getReactContext() {
    return reactContext;
  }

  public List<ReactPackage> getReactPackages() {
    return packages;
  }

  public Map<String, NativeModule> getNativeModules() {
    return nativeModules;
  }

  public Map<String, ViewManager> getViewManagers() {
    return viewManagers;
  }

  /** JavaScript renders a native component: its view is created with the tag as id, given its props and added to the root view. */
  @SuppressWarnings("unchecked")
  public View createView(String componentName, int reactTag, ReadableMap props) {
    ViewManager manager = viewManagers.get(componentName);
    View view = manager.createView(reactTag, themedContext);
    manager.updateProperties(view, props);
    rootView.addView(view);
    viewManagerOfTag.put(reactTag, componentName);
    return view;
  }

  /** UIManager.dispatchViewManagerCommand(reactTag, commandId, args) from JavaScript. */
  @SuppressWarnings("unchecked")
  public void dispatchViewManagerCommand(int reactTag, String commandId, ReadableArray args) {
    viewManagers.get(viewManagerOfTag.get(reactTag)).receiveCommand(rootView.findViewById(reactTag), commandId, args);
  }
}
