/*
 * Exercises the Bazaarvoice native module taken from the activity that AppTest starts. Each test
 * calls a fetch method with a JsPromise and parses the JSON string the promise resolves with.
 * settle waits for the promise to settle, fails on any rejection message and returns the value for
 * Gson. JUnit runs start before every test, so each test gets the module afresh, and all figures
 * asserted are what the module returns for the product id "trail-shoe".
 */
package com.lanvetro.whitelabel.bazaarvoice;

import static com.lanvetro.whitelabel.Js.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanvetro.whitelabel.AppTest;
import com.lanvetro.whitelabel.Js.JsPromise;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BazaarvoiceTest {
  private Bazaarvoice bazaarvoice;

  @Before
  public void start() {
    // The module is found by the name it is registered under, not by its class.
    bazaarvoice = (Bazaarvoice) AppTest.start().getNativeModules().get("Bazaarvoice");
  }

  private static String settle(JsPromise promise) {
    idleUntil(() -> promise.settled);
    // The message doubles as the assertion text, so a rejected promise fails the test showing the
    // module's own error instead of a bare null check.
    assertNull(promise.message, promise.message);
    // The value is cast to String because the module resolves with serialized JSON, which the
    // callers parse themselves.
    return (String) promise.value;
  }

  @Test
  public void fetchReviewsResolvesThePageOfTheProductsReviews() {
    JsPromise promise = new JsPromise();
    // Limit 1 starting at 0 yields just the first review.
    bazaarvoice.fetchReviews("trail-shoe", 1, 0, promise);
    JsonArray reviews = JsonParser.parseString(settle(promise)).getAsJsonArray();
    assertEquals(1, reviews.size());
    JsonObject review = reviews.get(0).getAsJsonObject();
    assertEquals("Great grip", review.get("title").getAsString());
    assertEquals(5.0, review.get("rating").getAsDouble(), 0);
    assertEquals("https://photos.invalid/trail-1.jpg", review.getAsJsonArray("photos").get(0).getAsString());
    assertEquals("Good", review.getAsJsonArray("secondaryRatings").get(0).getAsJsonObject().get("valueLabel").getAsString());
    JsPromise next = new JsPromise();
    // Starting at 1 with limit 5, only two reviews come back, which fits the three that
    // totalReviewCount reports in the statistics test; the first of them is "Runs small".
    bazaarvoice.fetchReviews("trail-shoe", 5, 1, next);
    JsonArray rest = JsonParser.parseString(settle(next)).getAsJsonArray();
    assertEquals(2, rest.size());
    assertEquals("Runs small", rest.get(0).getAsJsonObject().get("title").getAsString());
  }

  @Test
  public void fetchQuestionsResolvesTheQuestionsWithTheirAnswers() {
    JsPromise promise = new JsPromise();
    bazaarvoice.fetchQuestions("trail-shoe", 10, 0, promise);
    JsonArray questions = JsonParser.parseString(settle(promise)).getAsJsonArray();
    assertEquals(2, questions.size());
    JsonObject first = questions.get(0).getAsJsonObject();
    assertEquals("Waterproof?", first.get("summary").getAsString());
    JsonObject answer = first.getAsJsonArray("answers").get(0).getAsJsonObject();
    assertEquals("Yes, for a few hours.", answer.get("answerText").getAsString());
    assertEquals("q-1", answer.get("questionId").getAsString());
    assertEquals("25 to 34", answer.getAsJsonArray("contextData").get(0).getAsJsonObject().get("valueLabel").getAsString());
  }

  @Test
  public void fetchStatisticsResolvesTheProductWithStatisticsFromAllItsReviews() {
    JsPromise promise = new JsPromise();
    bazaarvoice.fetchStatistics("trail-shoe", promise);
    JsonObject product = JsonParser.parseString(settle(promise)).getAsJsonObject();
    assertEquals("Trail Shoe", product.get("displayName").getAsString());
    JsonObject statistics = product.getAsJsonObject("statistics");
    // A tolerance is used because an average of several ratings may not be exact in floating
    // point.
    assertEquals(4.0, statistics.get("averageOverallRating").getAsDouble(), 0.001);
    assertEquals(3, statistics.get("totalReviewCount").getAsInt());
    // getAsString compares the text of the breakdown's average, so it must be written as 3.0.
    assertEquals("3.0", statistics.getAsJsonArray("ratingAverages").get(0).getAsJsonObject().get("averageOverallRating").getAsString());
    // Only two reviews are embedded while the count above is three, so the statistics are not just
    // a summary of this list.
    assertEquals(2, product.getAsJsonArray("reviews").size());
    assertEquals(2, product.getAsJsonArray("questions").size());
  }

  @Test
  public void aRequestThatFailsIsRejected() {
    JsPromise promise = new JsPromise();
    // 101 is one past the allowed limit, so the module must reject instead of resolving; settle is
    // not used because it fails on any message.
    bazaarvoice.fetchReviews("trail-shoe", 101, 0, promise);
    idleUntil(() -> promise.settled);
    assertEquals("Limit must be from 1 to 100, not 101", promise.message);
  }
}
