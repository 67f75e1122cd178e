// Stand-in for Fit Analytics' web widget library (not served): the app's callbacks for the widget's messages.
package com.fitanalytics.webwidget;

import org.json.JSONObject;

public interface FITAWebWidgetHandler {
  void onWebWidgetInit(FITAWebWidget widget);

  void onWebWidgetReady(FITAWebWidget widget);

  void onWebWidgetOpen(FITAWebWidget widget, String productKey);

  void onWebWidgetProductLoad(FITAWebWidget widget, String productKey, JSONObject details);

  void onWebWidgetProductLoadError(FITAWebWidget widget, String productKey, JSONObject details);

  void onWebWidgetLoadError(FITAWebWidget widget, String description);

  void onWebWidgetClose(FITAWebWidget widget, String productKey, String size, JSONObject details);

  void onWebWidgetRecommend(FITAWebWidget widget, String productKey, String size, JSONObject details);

  void onWebWidgetAddToCart(FITAWebWidget widget, String productKey, String size, JSONObject details);
}
