// Stand-in for the Bazaarvoice SDK (not served): a product, with the reviews, questions and statistics that the request included.
package com.bazaarvoice.bvandroidsdk;

import java.util.ArrayList;
import java.util.List;

public class Product {
  String id;
  String name;
  List<Review> reviews = new ArrayList<>();
  List<Question> questions = new ArrayList<>();
  transient ReviewStatistics reviewStatistics;

  public String getDisplayName() {
    return name;
  }

  public List<Review> getReviews() {
    return reviews;
  }

  public List<Question> getQuestions() {
    return questions;
  }

  public ReviewStatistics getReviewStatistics() {
    return reviewStatistics;
  }
}
