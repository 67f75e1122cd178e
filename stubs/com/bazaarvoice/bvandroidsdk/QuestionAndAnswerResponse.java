// Stand-in for the Bazaarvoice SDK (not served): a page of questions.
package com.bazaarvoice.bvandroidsdk;

import java.util.List;

public class QuestionAndAnswerResponse {
  private final List<Question> results;

  QuestionAndAnswerResponse(List<Question> results) {
    this.results = results;
  }

  public List<Question> getResults() {
    return results;
  }
}
