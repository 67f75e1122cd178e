package com.lanvetro.whitelabel.bazaarvoice;

/**
 * One question with its answers and author, for the Gson result.
 */
class QuestionEntry {
    QuestionEntry(String summary, String details, AnswerSummary[] answers, String authorId) {}
}
