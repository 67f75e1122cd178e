/*
 * Callback contract for reporting a widget's new height and its four margins.
 */
package com.raltetia.roktsdk;

public interface RoktWidgetLegacyDimensionCallBack {
  void onHeightChanged(int newHeight);

  void onMarginChanged(int top, int bottom, int leading, int trailing);
}
