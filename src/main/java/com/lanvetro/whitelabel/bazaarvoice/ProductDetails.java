/*
 * The object fetchStatistics serializes, holding the product's display name, its statistics, and
 * the reviews and questions included in the response.
 */
package com.lanvetro.whitelabel.bazaarvoice;

class ProductDetails {
    String displayName;
    StatisticsSummary statistics;
    ReviewEntry[] reviews;
    QuestionEntry[] questions;

    ProductDetails(String displayName, StatisticsSummary statistics, ReviewEntry[] reviews, QuestionEntry[] questions) {
        this.displayName = displayName;
        this.statistics = statistics;
        this.reviews = reviews;
        this.questions = questions;
    }
}
