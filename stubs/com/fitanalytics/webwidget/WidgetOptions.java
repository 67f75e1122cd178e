// Stand-in for Fit Analytics' web widget library (not served): the options set for the widget.
package com.fitanalytics.webwidget;

import org.json.JSONException;
import org.json.JSONObject;

public class WidgetOptions {
  private final JSONObject options = new JSONObject();

  private WidgetOptions put(String name, Object value) {
    try {
      options.put(name, value);
    } catch (JSONException e) {
      throw new IllegalArgumentException(e);
    }
    return this;
  }

  public WidgetOptions setLanguage(String language) {
    return put("language", language);
  }

  public WidgetOptions setShopCountry(String shopCountry) {
    return put("shopCountry", shopCountry);
  }

  public WidgetOptions setCartEnabled(boolean cartEnabled) {
    return put("cartEnabled", cartEnabled);
  }

  public WidgetOptions setRecommendEnabled(boolean recommendEnabled) {
    return put("recommendEnabled", recommendEnabled);
  }

  JSONObject toJson() {
    return options;
  }
}
