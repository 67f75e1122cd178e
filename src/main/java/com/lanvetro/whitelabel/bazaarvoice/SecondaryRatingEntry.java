package com.lanvetro.whitelabel.bazaarvoice;

/**
 * One secondary rating from a review; the map key it was stored under is not included.
 */
class SecondaryRatingEntry {
    SecondaryRatingEntry(
            Integer value,
            Integer valueRange,
            String valueLabel,
            String maxLabel,
            String minLabel,
            String label,
            String displayType,
            String id
    ) {}
}
