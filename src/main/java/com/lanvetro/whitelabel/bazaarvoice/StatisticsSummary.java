/*
 * Review statistics for fetchStatistics: the overall average, the total review count, and the
 * per-dimension averages built from the secondary ratings map.
 */
package com.lanvetro.whitelabel.bazaarvoice;

class StatisticsSummary {
    Double averageOverallRating;
    Integer totalReviewCount;
    RatingAverage[] ratingAverages;

    StatisticsSummary(Double averageOverallRating, Integer totalReviewCount, RatingAverage[] ratingAverages) {
        this.averageOverallRating = averageOverallRating;
        this.totalReviewCount = totalReviewCount;
        this.ratingAverages = ratingAverages;
    }
}
