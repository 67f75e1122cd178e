// Stand-in for the Bazaarvoice SDK (not served): the average of one secondary rating over a product's reviews.
package com.bazaarvoice.bvandroidsdk;

public class SecondaryRatingsAverages {
  private final Float averageOverallRating;

  SecondaryRatingsAverages(Float averageOverallRating) {
    this.averageOverallRating = averageOverallRating;
  }

  public Float getAverageOverallRating() {
    return averageOverallRating;
  }
}
