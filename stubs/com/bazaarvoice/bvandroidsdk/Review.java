// Stand-in for the Bazaarvoice SDK (not served): a review of a product.
package com.bazaarvoice.bvandroidsdk;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Review {
  private String reviewText;
  private String userNickname;
  private String title;
  private int rating;
  private Date lastModificationDate;
  private Date submissionDate;
  private Date lastModeratedDate;
  private Boolean recommended;
  private String authorId;
  private List<Photo> photos = new ArrayList<>();
  private Map<String, SecondaryRating> secondaryRatings = new LinkedHashMap<>();

  public String getReviewText() {
    return reviewText;
  }

  public String getUserNickname() {
    return userNickname;
  }

  public String getTitle() {
    return title;
  }

  public int getRating() {
    return rating;
  }

  public Date getLastModificationDate() {
    return lastModificationDate;
  }

  public Date getSubmissionDate() {
    return submissionDate;
  }

  public Date getLastModeratedDate() {
    return lastModeratedDate;
  }

  public Boolean getRecommended() {
    return recommended;
  }

  public String getAuthorId() {
    return authorId;
  }

  public List<Photo> getPhotos() {
    return photos;
  }

  public Map<String, SecondaryRating> getSecondaryRatings() {
    return secondaryRatings;
  }
}
