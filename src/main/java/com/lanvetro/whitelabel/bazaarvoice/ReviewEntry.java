/*
 * A review as sent to JavaScript, with text, author, title, rating, dates, recommendation, photo
 * URLs and secondary ratings. It is built the same way by parseReviews and parseResponse.
 */
package com.lanvetro.whitelabel.bazaarvoice;

import java.util.Date;

class ReviewEntry {
    String reviewText;
    String userNickname;
    String title;
    /**
     * Boxed types here can hold null, and Gson's defaults then leave the field out of the JSON.
     */
    Double rating;
    /**
     * Gson writes these Date fields in its default text format, not as numeric timestamps.
     */
    Date lastModificationDate;
    Date submissionDate;
    Date lastModeratedDate;
    Boolean recommended;
    String[] photos;
    String authorId;
    SecondaryRatingEntry[] secondaryRatings;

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
    ) {
        this.reviewText = reviewText;
        this.userNickname = userNickname;
        this.title = title;
        this.rating = rating;
        this.lastModificationDate = lastModificationDate;
        this.submissionDate = submissionDate;
        this.lastModeratedDate = lastModeratedDate;
        this.recommended = recommended;
        this.photos = photos;
        this.authorId = authorId;
        this.secondaryRatings = secondaryRatings;
    }
}
