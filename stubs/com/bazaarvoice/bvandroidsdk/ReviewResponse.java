// Stand-in for the Bazaarvoice SDK (not served): a page of reviews.
package com.bazaarvoice.bvandroidsdk;

import java.util.List;

public class ReviewResponse {
  private final List<Review> results;

  ReviewResponse(List<Review> results) {
    this.results = results;
  }

  public List<Review> getResults() {
    return results;
  }
}
