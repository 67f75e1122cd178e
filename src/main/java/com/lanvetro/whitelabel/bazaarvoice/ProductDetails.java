package com.lanvetro.whitelabel.bazaarvoice;

/**
 * Top-level result of fetchStatistics, built by parseResponse.
 */
class ProductDetails {
    ProductDetails(String displayName, StatisticsSummary statistics, ReviewEntry[] reviews, QuestionEntry[] questions) { }
}
