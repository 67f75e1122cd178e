// Stand-in for the Bazaarvoice SDK (not served): one secondary rating of a review.
package com.bazaarvoice.bvandroidsdk;

public class SecondaryRating {
  private String id;
  private Integer value;
  private Integer valueRange;
  private String valueLabel;
  private String maxLabel;
  private String minLabel;
  private String label;
  private String displayType;

  public String getId() {
    return id;
  }

  public Integer getValue() {
    return value;
  }

  public Integer getValueRange() {
    return valueRange;
  }

  public String getValueLabel() {
    return valueLabel;
  }

  public String getMaxLabel() {
    return maxLabel;
  }

  public String getMinLabel() {
    return minLabel;
  }

  public String getLabel() {
    return label;
  }

  public String getDisplayType() {
    return displayType;
  }
}
