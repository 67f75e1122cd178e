/*
 * One secondary rating of a review, copied field by field from the SDK object, including its
 * labels, display type and id.
 */
package com.lanvetro.whitelabel.bazaarvoice;

class SecondaryRatingEntry {
    /**
     * Boxed Integers may be null, and Gson then leaves the field out.
     */
    Integer value;
    Integer valueRange;
    String valueLabel;
    String maxLabel;
    String minLabel;
    String label;
    String displayType;
    String id;

    SecondaryRatingEntry(
            Integer value,
            Integer valueRange,
            String valueLabel,
            String maxLabel,
            String minLabel,
            String label,
            String displayType,
            String id
    ) {
        this.value = value;
        this.valueRange = valueRange;
        this.valueLabel = valueLabel;
        this.maxLabel = maxLabel;
        this.minLabel = minLabel;
        this.label = label;
        this.displayType = displayType;
        this.id = id;
    }
}
