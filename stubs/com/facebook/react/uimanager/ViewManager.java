// Stand-in for React Native (its runtime is native-only and cannot run here). Creates a component's
// view with its React tag as id and sets its props through the @ReactProp and @ReactPropGroup setters.
package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.annotations.ReactPropGroup;

import java.lang.reflect.Method;
import java.util.Map;

public abstract class ViewManager<T extends View, C> {
  public abstract String getName();

  protected abstract T createViewInstance(ThemedReactContext reactContext);

  public T createView(int reactTag, ThemedReactContext reactContext) {
    T view = createViewInstance(reactContext);
    view.setId(reactTag);
    return view;
  }

  public void updateProperties(T view, ReadableMap props) {
    Map<String, Object> values = props.toHashMap();
    try {
      for (Method method : getClass().getMethods()) {
        ReactProp prop = method.getAnnotation(ReactProp.class);
        if (prop != null && values.containsKey(prop.name())) {
          method.invoke(this, view, convert(values.get(prop.name()), method.getParameterTypes()[1]));
        }
        ReactPropGroup group = method.getAnnotation(ReactPropGroup.class);
        for (int i = 0; group != null && i < group.names().length; i++) {
          if (values.containsKey(group.names()[i])) {
            method.invoke(this, view, i, convert(values.get(group.names()[i]), method.getParameterTypes()[2]));
          }
        }
      }
    } catch (ReflectiveOperationException e) {
      throw new RuntimeException(e);
    }
  }

  /** JavaScript numbers arrive as doubles; a setter may take an int. */
  private static Object convert(Object value, Class<?> type) {
    if (value instanceof Number && (type == Integer.class || type == int.class)) return ((Number) value).intValue();
    return value;
  }

  public void receiveCommand(T root, String commandId, ReadableArray args) {
  }

  public Map<String, Integer> getCommandsMap() {
    return null;
  }

  public Map getExportedCustomBubblingEventTypeConstants() {
    return null;
  }
}
