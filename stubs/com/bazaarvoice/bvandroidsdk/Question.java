// Stand-in for the Bazaarvoice SDK (not served): a question about a product, with its answers.
package com.bazaarvoice.bvandroidsdk;

import java.util.ArrayList;
import java.util.List;

public class Question {
  private String id;
  private String questionSummary;
  private String questionDetails;
  private String authorId;
  List<Answer> answers = new ArrayList<>();

  public String getId() {
    return id;
  }

  public String getQuestionSummary() {
    return questionSummary;
  }

  public String getQuestionDetails() {
    return questionDetails;
  }

  public String getAuthorId() {
    return authorId;
  }

  public List<Answer> getAnswers() {
    return answers;
  }
}
