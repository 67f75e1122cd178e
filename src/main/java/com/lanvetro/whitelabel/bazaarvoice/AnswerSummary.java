/*
 * An answer to a question, with the answer text, the id of the question it answers, and its
 * context data, laid out for Gson.
 */
package com.lanvetro.whitelabel.bazaarvoice;

class AnswerSummary {
    String answerText;
    String questionId;
    ContextDataEntry[] contextData;

    AnswerSummary(String answerText, String questionId, ContextDataEntry[] contextData) {
        this.answerText = answerText;
        this.questionId = questionId;
        this.contextData = contextData;
    }
}
