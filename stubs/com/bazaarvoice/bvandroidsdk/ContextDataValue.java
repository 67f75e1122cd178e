// Stand-in for the Bazaarvoice SDK (not served): one context data value of an answer.
package com.bazaarvoice.bvandroidsdk;

public class ContextDataValue {
  private String id;
  private String value;
  private String valueLabel;
  private String dimensionLabel;

  public String getId() {
    return id;
  }

  public String getValue() {
    return value;
  }

  public String getValueLabel() {
    return valueLabel;
  }

  public String getDimensionLabel() {
    return dimensionLabel;
  }
}
