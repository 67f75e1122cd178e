// Stand-in for the Bazaarvoice SDK (not served): one product, with the content and statistics it asks to include.
package com.bazaarvoice.bvandroidsdk;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

public class ProductDisplayPageRequest {
  final String productId;
  final Map<PDPContentType, Integer> includedContent = new EnumMap<>(PDPContentType.class);
  final Set<PDPContentType> includedStatistics = EnumSet.noneOf(PDPContentType.class);

  private ProductDisplayPageRequest(String productId) {
    this.productId = productId;
  }

  public static class Builder {
    private final ProductDisplayPageRequest request;

    public Builder(String productId) {
      request = new ProductDisplayPageRequest(productId);
    }

    public Builder addIncludeContent(PDPContentType type, int limit) {
      request.includedContent.put(type, limit);
      return this;
    }

    public Builder addIncludeStatistics(PDPContentType type) {
      request.includedStatistics.add(type);
      return this;
    }

    public ProductDisplayPageRequest build() {
      return request;
    }
  }
}
