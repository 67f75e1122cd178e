/*
 * Gives React Native three promise methods that fetch a product's questions, its reviews, or its
 * summary with statistics from the Bazaarvoice Conversations API. Each method builds a client from
 * the BVSDK singleton and a request, then posts a runnable to the main thread that starts an
 * asynchronous load. On success, parseQuestions, parseReviews or parseResponse copy the SDK models
 * into this package's plain entry classes. Gson then turns them into a JSON string that resolves
 * the promise. On failure the promise is rejected with the SDK exception. No state is kept between
 * calls.
 */
package com.lanvetro.whitelabel.bazaarvoice;

import android.os.Handler;
import android.os.Looper;

import com.bazaarvoice.bvandroidsdk.Answer;
import com.bazaarvoice.bvandroidsdk.BVConversationsClient;
import com.bazaarvoice.bvandroidsdk.BVSDK;
import com.bazaarvoice.bvandroidsdk.BazaarException;
import com.bazaarvoice.bvandroidsdk.ContextDataValue;
import com.bazaarvoice.bvandroidsdk.ConversationsCallback;
import com.bazaarvoice.bvandroidsdk.PDPContentType;
import com.bazaarvoice.bvandroidsdk.Photo;
import com.bazaarvoice.bvandroidsdk.Product;
import com.bazaarvoice.bvandroidsdk.ProductDisplayPageRequest;
import com.bazaarvoice.bvandroidsdk.ProductDisplayPageResponse;
import com.bazaarvoice.bvandroidsdk.Question;
import com.bazaarvoice.bvandroidsdk.QuestionAndAnswerRequest;
import com.bazaarvoice.bvandroidsdk.QuestionAndAnswerResponse;
import com.bazaarvoice.bvandroidsdk.Review;
import com.bazaarvoice.bvandroidsdk.ReviewResponse;
import com.bazaarvoice.bvandroidsdk.ReviewStatistics;
import com.bazaarvoice.bvandroidsdk.ReviewsRequest;
import com.bazaarvoice.bvandroidsdk.SecondaryRating;
import com.bazaarvoice.bvandroidsdk.SecondaryRatingsAverages;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Bazaarvoice extends ReactContextBaseJavaModule {

    /**
     * Package-private, so only code in this package can create the module.
     */
    Bazaarvoice(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        // JavaScript reaches this module under this name.
        return "Bazaarvoice";
    }

    /**
     * limit and offset go straight into the request builder. The promise resolves with a JSON
     * array string of QuestionEntry objects, which JS must parse itself.
     */
    @ReactMethod
    public void fetchQuestions(String productId, final Integer limit, final Integer offset, final Promise promise) {
        BVConversationsClient.Builder builder = new BVConversationsClient.Builder(BVSDK.getInstance());
        final BVConversationsClient client = builder.build();
        final QuestionAndAnswerRequest request = new QuestionAndAnswerRequest.Builder(productId, limit, offset).build();

        // The load is started from the main looper, not from the React Native module thread that
        // calls this method. The method returns before the request is sent.
        Handler mainHandler = new Handler(Looper.getMainLooper());

        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                // The promise is settled inside these callbacks, not by fetchQuestions itself.
                client.prepareCall(request).loadAsync(new ConversationsCallback<QuestionAndAnswerResponse>() {
                    @Override
                    public void onSuccess(QuestionAndAnswerResponse response) {
                        QuestionEntry[] questions = parseQuestions(response.getResults());
                        // Gson with default settings leaves out null fields and writes Date fields
                        // in its default text format.
                        String result = new Gson().toJson(questions);
                        promise.resolve(result);
                    }

                    @Override
                    public void onFailure(BazaarException exception) {
                        promise.reject(exception);
                    }
                });
            }
        };

        mainHandler.post(myRunnable);
    }

    /**
     * Same flow as fetchQuestions, but the promise resolves with a JSON array string of
     * ReviewEntry objects built by parseReviews.
     */
    @ReactMethod
    public void fetchReviews(String productId, final Integer limit, final Integer offset, final Promise promise) {
        BVConversationsClient.Builder builder = new BVConversationsClient.Builder(BVSDK.getInstance());
        final BVConversationsClient client = builder.build();
        final ReviewsRequest request = new ReviewsRequest.Builder(productId, limit, offset).build();

        Handler mainHandler = new Handler(Looper.getMainLooper());

        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                client.prepareCall(request).loadAsync(new ConversationsCallback<ReviewResponse>() {
                    @Override
                    public void onSuccess(ReviewResponse response) {
                        ReviewEntry[] reviews = parseReviews(response.getResults());
                        String result = new Gson().toJson(reviews);
                        promise.resolve(result);
                    }

                    @Override
                    public void onFailure(BazaarException exception) {
                        promise.reject(exception);
                    }
                });
            }
        };

        mainHandler.post(myRunnable);
    }

    @ReactMethod
    public void fetchStatistics(String productId, Promise promise) {
        BVConversationsClient.Builder builder = new BVConversationsClient.Builder(BVSDK.getInstance());
        final BVConversationsClient client = builder.build();
        // Asks for answers, reviews and questions with a limit of 2 each, plus statistics for all
        // three types. The result becomes one ProductDetails object.
        final ProductDisplayPageRequest request = new ProductDisplayPageRequest.Builder(productId)
                .addIncludeContent(PDPContentType.Answers, 2)
                .addIncludeContent(PDPContentType.Reviews, 2)
                .addIncludeContent(PDPContentType.Questions, 2)
                .addIncludeStatistics(PDPContentType.Answers)
                .addIncludeStatistics(PDPContentType.Reviews)
                .addIncludeStatistics(PDPContentType.Questions)
                .build();

        Handler mainHandler = new Handler(Looper.getMainLooper());

        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                client.prepareCall(request).loadAsync(new ConversationsCallback<ProductDisplayPageResponse>() {
                    @Override
                    public void onSuccess(ProductDisplayPageResponse response) {
                        // When no product matches, the promise resolves with null rather than
                        // being rejected, so JS must handle a null result.
                        if (response.getResults().isEmpty()) {
                            promise.resolve(null);
                            return;
                        }

                        // Only the first product is used, and any further results are ignored.
                        Product product = response.getResults().iterator().next();
                        ProductDetails details = parseResponse(product);
                        String result = new Gson().toJson(details);
                        promise.resolve(result);
                    }

                    @Override
                    public void onFailure(BazaarException exception) {
                        promise.reject(exception);
                    }
                });
            }
        };

        mainHandler.post(myRunnable);
    }

    /**
     * Parse API response to types that can be passed through bridge.
     * @param product Product with data.
     * @return ProductDetails POJO.
     */
    private ProductDetails parseResponse(Product product) {
        QuestionEntry[] questions;

        // Same review mapping as parseReviews, applied to the reviews embedded in the product.
        List<ReviewEntry> reviewList = new ArrayList<>();
        for (Review review : product.getReviews()) {
            List<String> photoList = new ArrayList<>();
            for (Photo photo : review.getPhotos()) {
                // Only the normal-size URL of each photo is kept, in the order the SDK returns.
                photoList.add(photo.getContent().getNormalUrl());
            }

            List<SecondaryRatingEntry> sRatingList = new ArrayList<>();
            // The map keys are dropped, but each entry keeps its own id. The order of secondary
            // ratings follows the map's iteration order.
            for (Map.Entry<String, SecondaryRating> ratingEntry : review.getSecondaryRatings().entrySet()) {
                SecondaryRating rating = ratingEntry.getValue();
                SecondaryRatingEntry sRating = new SecondaryRatingEntry(
                        rating.getValue(),
                        rating.getValueRange(),
                        rating.getValueLabel(),
                        rating.getMaxLabel(),
                        rating.getMinLabel(),
                        rating.getLabel(),
                        rating.getDisplayType(),
                        rating.getId()
                );
                sRatingList.add(sRating);
            }
            // Lists become arrays because the entry classes store arrays. An empty list gives an
            // empty array, which Gson writes as [].
            String[] photos = photoList.toArray(new String[photoList.size()]);
            SecondaryRatingEntry[] secondaryRatings = sRatingList.toArray(new SecondaryRatingEntry[sRatingList.size()]);

            ReviewEntry reviewEntry = new ReviewEntry(
                    review.getReviewText(),
                    review.getUserNickname(),
                    review.getTitle(),
                    new Double(review.getRating()),
                    review.getLastModificationDate(),
                    review.getSubmissionDate(),
                    review.getLastModeratedDate(),
                    review.getRecommended(),
                    photos,
                    review.getAuthorId(),
                    secondaryRatings
            );
            reviewList.add(reviewEntry);
        }

        List<QuestionEntry> questionList = new ArrayList<>();
        // Same question and answer mapping as parseQuestions, applied to the questions embedded in
        // the product.
        for (Question question : product.getQuestions()) {

            List<AnswerSummary> answerList = new ArrayList<>();
            for (Answer answer : question.getAnswers()) {
                List<ContextDataEntry> dataList = new ArrayList<>();
                for (ContextDataValue data : answer.getContextDataValueList()) {
                    ContextDataEntry dataEntry = new ContextDataEntry(
                            data.getValue(),
                            data.getValueLabel(),
                            data.getDimensionLabel(),
                            data.getId()
                    );
                    dataList.add(dataEntry);
                }

                ContextDataEntry[] data = dataList.toArray(new ContextDataEntry[dataList.size()]);
                // questionId is read from the question linked to the answer, not from the question
                // in the outer loop.
                AnswerSummary answerSummary = new AnswerSummary(
                        answer.getAnswerText(),
                        answer.getQuestion().getId(),
                        data
                );
                answerList.add(answerSummary);
            }

            AnswerSummary[] answers = answerList.toArray(new AnswerSummary[answerList.size()]);
            QuestionEntry questionEntry = new QuestionEntry(
                    question.getQuestionSummary(),
                    question.getQuestionDetails(),
                    answers,
                    question.getAuthorId()
            );
            questionList.add(questionEntry);
        }

        // map response data to POJO
        ReviewStatistics rStatistics = product.getReviewStatistics();
        List<RatingAverage> averageList = new ArrayList<>();
        // Each secondary-rating dimension becomes a RatingAverage of its map key and its average
        // as text, so an average of 4.5 is sent as "4.5".
        for (Map.Entry<String, SecondaryRatingsAverages> entry : rStatistics.getSecondaryRatingsAverages().entrySet()) {
            RatingAverage rating = new RatingAverage(
                    entry.getKey(),
                    entry.getValue().getAverageOverallRating().toString()
            );
            averageList.add(rating);
        }

        RatingAverage[] averages = averageList.toArray(new RatingAverage[averageList.size()]);
        // The overall average is boxed into a Double, and the total review count is passed as the
        // SDK returns it.
        StatisticsSummary statistics = new StatisticsSummary(
                new Double(rStatistics.getAverageOverallRating()),
                rStatistics.getTotalReviewCount(),
                averages
        );

        ReviewEntry[] reviews = reviewList.toArray(new ReviewEntry[reviewList.size()]);
        questions = questionList.toArray(new QuestionEntry[questionList.size()]);

        // The display name, statistics, and the reviews and questions included by the request's
        // limits are combined into the single object that fetchStatistics serializes.
        return new ProductDetails(
                product.getDisplayName(),
                statistics,
                reviews,
                questions
        );
    }

    /**
     * Parse API response to types that can be passed through bridge.
     * @param reviewsSet Array of reviews.
     * @return Array of formatted reviews.
     */
    private ReviewEntry[] parseReviews(List<Review> reviewsSet) {
        // Builds one ReviewEntry per review, in list order, with its photo URLs and secondary
        // ratings flattened into arrays. An empty list yields an empty array, which serializes to
        // "[]".
        List<ReviewEntry> reviewList = new ArrayList<>();
        for (Review review : reviewsSet) {
            List<String> photoList = new ArrayList<>();
            for (Photo photo : review.getPhotos()) {
                photoList.add(photo.getContent().getNormalUrl());
            }

            List<SecondaryRatingEntry> sRatingList = new ArrayList<>();
            for (Map.Entry<String, SecondaryRating> ratingEntry : review.getSecondaryRatings().entrySet()) {
                SecondaryRating rating = ratingEntry.getValue();
                // All eight SecondaryRating properties are copied one to one, keeping their nulls,
                // which Gson then leaves out.
                SecondaryRatingEntry sRating = new SecondaryRatingEntry(
                        rating.getValue(),
                        rating.getValueRange(),
                        rating.getValueLabel(),
                        rating.getMaxLabel(),
                        rating.getMinLabel(),
                        rating.getLabel(),
                        rating.getDisplayType(),
                        rating.getId()
                );
                sRatingList.add(sRating);
            }
            String[] photos = photoList.toArray(new String[photoList.size()]);
            SecondaryRatingEntry[] secondaryRatings = sRatingList.toArray(new SecondaryRatingEntry[sRatingList.size()]);

            ReviewEntry reviewEntry = new ReviewEntry(
                    review.getReviewText(),
                    review.getUserNickname(),
                    review.getTitle(),
                    new Double(review.getRating()),
                    review.getLastModificationDate(),
                    review.getSubmissionDate(),
                    review.getLastModeratedDate(),
                    review.getRecommended(),
                    photos,
                    review.getAuthorId(),
                    secondaryRatings
            );
            reviewList.add(reviewEntry);
        }

        return reviewList.toArray(new ReviewEntry[reviewList.size()]);
    }

    /**
     * Parse API response to types that can be passed through bridge.
     * @param questionsSet Array of questions.
     * @return Array of formatted questions.
     */
    private QuestionEntry[] parseQuestions(List<Question> questionsSet) {
        // Builds one QuestionEntry per question, in list order. Each holds its answers, and each
        // answer holds its context data, all as arrays.
        List<QuestionEntry> questionList = new ArrayList<>();
        for (Question question : questionsSet) {
            List<AnswerSummary> answerList = new ArrayList<>();
            for (Answer answer : question.getAnswers()) {

                List<ContextDataEntry> dataList = new ArrayList<>();
                for (ContextDataValue data : answer.getContextDataValueList()) {
                    // Copies value, both labels and id of each context data value into a plain
                    // entry, in the SDK's list order.
                    ContextDataEntry dataEntry = new ContextDataEntry(
                            data.getValue(),
                            data.getValueLabel(),
                            data.getDimensionLabel(),
                            data.getId()
                    );
                    dataList.add(dataEntry);
                }

                ContextDataEntry[] data = dataList.toArray(new ContextDataEntry[dataList.size()]);
                AnswerSummary answerSummary = new AnswerSummary(
                        answer.getAnswerText(),
                        answer.getQuestion().getId(),
                        data
                );
                answerList.add(answerSummary);
            }

            AnswerSummary[] answers = answerList.toArray(new AnswerSummary[answerList.size()]);
            QuestionEntry questionEntry = new QuestionEntry(
                    question.getQuestionSummary(),
                    question.getQuestionDetails(),
                    answers,
                    question.getAuthorId()
            );
            questionList.add(questionEntry);
        }

        return questionList.toArray(new QuestionEntry[questionList.size()]);
    }
}
