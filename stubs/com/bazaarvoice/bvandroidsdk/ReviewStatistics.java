// Stand-in for the Bazaarvoice SDK (not served): review statistics of a product, computed from its reviews.
package com.bazaarvoice.bvandroidsdk;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReviewStatistics {
  private final float averageOverallRating;
  private final Integer totalReviewCount;
  private final Map<String, SecondaryRatingsAverages> secondaryRatingsAverages = new LinkedHashMap<>();

  ReviewStatistics(List<Review> reviews) {
    float sum = 0;
    Map<String, float[]> secondary = new LinkedHashMap<>();
    for (Review review : reviews) {
      sum += review.getRating();
      for (Map.Entry<String, SecondaryRating> rating : review.getSecondaryRatings().entrySet()) {
        float[] sumAndCount = secondary.computeIfAbsent(rating.getKey(), k -> new float[2]);
        sumAndCount[0] += rating.getValue().getValue();
        sumAndCount[1]++;
      }
    }
    averageOverallRating = reviews.isEmpty() ? 0 : sum / reviews.size();
    totalReviewCount = reviews.size();
    for (Map.Entry<String, float[]> entry : secondary.entrySet()) {
      secondaryRatingsAverages.put(entry.getKey(), new SecondaryRatingsAverages(entry.getValue()[0] / entry.getValue()[1]));
    }
  }

  public float getAverageOverallRating() {
    return averageOverallRating;
  }

  public Integer getTotalReviewCount() {
    return totalReviewCount;
  }

  public Map<String, SecondaryRatingsAverages> getSecondaryRatingsAverages() {
    return secondaryRatingsAverages;
  }
}
