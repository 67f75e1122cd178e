/*
 * Pairs a secondary rating's map key with its average, stored as text.
 */
package com.lanvetro.whitelabel.bazaarvoice;

class RatingAverage {
    String key;
    String averageOverallRating;

    RatingAverage(String key, String averageOverallRating) {
        this.key = key;
        this.averageOverallRating = averageOverallRating;
    }
}
