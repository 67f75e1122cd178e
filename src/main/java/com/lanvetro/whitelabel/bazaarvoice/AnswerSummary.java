package com.lanvetro.whitelabel.bazaarvoice;

/**
 * One answer with its question id and context data, for the Gson result.
 */
class AnswerSummary {
    AnswerSummary(String answerText, String questionId, ContextDataEntry[] contextData) {}
}
