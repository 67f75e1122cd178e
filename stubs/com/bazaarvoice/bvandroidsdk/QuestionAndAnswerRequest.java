// Stand-in for the Bazaarvoice SDK (not served): a page of a product's questions, with their answers.
package com.bazaarvoice.bvandroidsdk;

public class QuestionAndAnswerRequest {
  final String productId;
  final int limit;
  final int offset;

  private QuestionAndAnswerRequest(String productId, int limit, int offset) {
    this.productId = productId;
    this.limit = limit;
    this.offset = offset;
  }

  public static class Builder {
    private final QuestionAndAnswerRequest request;

    public Builder(String productId, int limit, int offset) {
      request = new QuestionAndAnswerRequest(productId, limit, offset);
    }

    public QuestionAndAnswerRequest build() {
      return request;
    }
  }
}
