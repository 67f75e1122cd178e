// Stand-in for the Bazaarvoice SDK (not served): a page of a product's reviews.
package com.bazaarvoice.bvandroidsdk;

public class ReviewsRequest {
  final String productId;
  final int limit;
  final int offset;

  private ReviewsRequest(String productId, int limit, int offset) {
    this.productId = productId;
    this.limit = limit;
    this.offset = offset;
  }

  public static class Builder {
    private final ReviewsRequest request;

    public Builder(String productId, int limit, int offset) {
      request = new ReviewsRequest(productId, limit, offset);
    }

    public ReviewsRequest build() {
      return request;
    }
  }
}
