/*
 * A question with its summary, details, author id and answers. Gson uses these field names as the
 * JSON keys.
 */
package com.lanvetro.whitelabel.bazaarvoice;

class QuestionEntry {
    String summary;
    String details;
    AnswerSummary[] answers;
    String authorId;

    QuestionEntry(String summary, String details, AnswerSummary[] answers, String authorId) {
        this.summary = summary;
        this.details = details;
        this.answers = answers;
        this.authorId = authorId;
    }
}
