package com.lanvetro.whitelabel.bazaarvoice;

/**
 * Secondary rating average; the average is passed as its string form.
 */
class RatingAverage {
    RatingAverage(String key, String averageOverallRating) {}
}
