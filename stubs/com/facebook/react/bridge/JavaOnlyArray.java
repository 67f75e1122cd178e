// Stand-in for React Native (its runtime is native-only and cannot run here): an array of plain Java values.
package com.facebook.react.bridge;

import java.util.Arrays;
import java.util.List;

public class JavaOnlyArray implements ReadableArray {
  private final List<Object> values;

  private JavaOnlyArray(Object... values) {
    this.values = Arrays.asList(values);
  }

  public static JavaOnlyArray of(Object... values) {
    return new JavaOnlyArray(values);
  }

  @Override
  public int getInt(int index) {
    return ((Number) values.get(index)).intValue();
  }
}
