// Stand-in for the Bazaarvoice SDK (not served): an answer to a question.
package com.bazaarvoice.bvandroidsdk;

import java.util.List;

public class Answer {
  private String answerText;
  private List<ContextDataValue> contextDataValues;
  transient Question question;

  public String getAnswerText() {
    return answerText;
  }

  public Question getQuestion() {
    return question;
  }

  public List<ContextDataValue> getContextDataValueList() {
    return contextDataValues;
  }
}
