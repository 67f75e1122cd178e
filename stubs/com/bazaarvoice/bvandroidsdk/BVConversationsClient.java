// Stand-in for the Bazaarvoice SDK (not served): answers each request from the content file: it selects
// by product id, pages by limit and offset, includes what the request asks to include and computes the
// statistics from the reviews. A limit outside 1 to 100, a negative offset or unreadable content fail
// with BazaarException.
package com.bazaarvoice.bvandroidsdk;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BVConversationsClient {
  private static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssX").create();
  private final BVSDK sdk;

  private BVConversationsClient(BVSDK sdk) {
    this.sdk = sdk;
  }

  public static class Builder {
    private final BVSDK sdk;

    public Builder(BVSDK sdk) {
      this.sdk = sdk;
    }

    public BVConversationsClient build() {
      return new BVConversationsClient(sdk);
    }
  }

  private static class Content {
    List<Product> products = new ArrayList<>();
  }

  public LoadCall<ReviewResponse> prepareCall(ReviewsRequest request) {
    return new LoadCall<>(() -> new ReviewResponse(page(product(request.productId).reviews, request.limit, request.offset)));
  }

  public LoadCall<QuestionAndAnswerResponse> prepareCall(QuestionAndAnswerRequest request) {
    return new LoadCall<>(() -> new QuestionAndAnswerResponse(page(product(request.productId).questions, request.limit, request.offset)));
  }

  public LoadCall<ProductDisplayPageResponse> prepareCall(ProductDisplayPageRequest request) {
    return new LoadCall<>(() -> {
      Product found = product(request.productId);
      if (found.id == null) return new ProductDisplayPageResponse(Collections.emptyList());
      Product product = new Product();
      product.id = found.id;
      product.name = found.name;
      Integer reviews = request.includedContent.get(PDPContentType.Reviews);
      Integer questions = request.includedContent.get(PDPContentType.Questions);
      Integer answers = request.includedContent.get(PDPContentType.Answers);
      if (reviews != null) product.reviews = page(found.reviews, reviews, 0);
      if (questions != null) {
        product.questions = page(found.questions, questions, 0);
        for (Question question : product.questions) {
          if (answers == null) question.answers = new ArrayList<>();
          else question.answers = page(question.answers, answers, 0);
        }
      }
      if (request.includedStatistics.contains(PDPContentType.Reviews)) product.reviewStatistics = new ReviewStatistics(found.reviews);
      return new ProductDisplayPageResponse(Collections.singletonList(product));
    });
  }

  /** The product with that id from the content; one with no content when there is none. */
  private Product product(String productId) throws BazaarException {
    Content content;
    // The content file is read again on every request, when the call runs on its background
    // thread, where the real SDK sends an HTTP request to Bazaarvoice's Conversations API instead.
    try (Reader reader = new FileReader(sdk.contentFile, StandardCharsets.UTF_8)) {
      content = GSON.fromJson(reader, Content.class);
    } catch (IOException | JsonParseException e) {
      throw new BazaarException("The content cannot be read", e);
    }
    for (Product product : content.products) {
      if (product.id.equals(productId)) {
        for (Question question : product.questions) {
          for (Answer answer : question.answers) answer.question = question;
        }
        return product;
      }
    }
    return new Product();
  }

  private static <T> List<T> page(List<T> items, int limit, int offset) throws BazaarException {
    if (limit < 1 || limit > 100) throw new BazaarException("Limit must be from 1 to 100, not " + limit, null);
    if (offset < 0) throw new BazaarException("Offset must not be negative, not " + offset, null);
    return new ArrayList<>(items.subList(Math.min(offset, items.size()), Math.min(offset + limit, items.size())));
  }
}
