// Stand-in for the Bazaarvoice SDK (not served): a photo of a review.
package com.bazaarvoice.bvandroidsdk;

public class Photo {
  private Content content;

  public Content getContent() {
    return content;
  }

  public static class Content {
    private String normalUrl;

    public String getNormalUrl() {
      return normalUrl;
    }
  }
}
