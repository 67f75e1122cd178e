package com.lanvetro.whitelabel.bazaarvoice;

import java.util.Date;

/**
 * One review with its photo URLs and secondary ratings. The rating is boxed from the SDK value.
 */
class ReviewEntry {
    ReviewEntry(
            String reviewText,
            String userNickname,
            String title,
            Double rating,
            Date lastModificationDate,
            Date submissionDate,
            Date lastModeratedDate,
            Boolean recommended,
            String[] photos,
            String authorId,
            SecondaryRatingEntry[] secondaryRatings
    ) {}
}
