// Stand-in for the Bazaarvoice SDK (not served): the products found.
package com.bazaarvoice.bvandroidsdk;

import java.util.List;

public class ProductDisplayPageResponse {
  private final List<Product> results;

  ProductDisplayPageResponse(List<Product> results) {
    this.results = results;
  }

  public List<Product> getResults() {
    return results;
  }
}
