package com.lanvetro.whitelabel.bazaarvoice;

/**
 * Overall rating, total review count and secondary averages for one product.
 */
class StatisticsSummary {
    StatisticsSummary(Double averageOverallRating, Integer totalReviewCount, RatingAverage[] ratingAverages) {}
}
