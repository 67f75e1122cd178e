/*
 * Wraps a Retrofit interface for the banner API whose calls return RxJava 3 Singles. setBaseUrl
 * stores one static URL that every constructor reads, so MainApplication sets it at start from the
 * app's settings. A request goes out only when its Single is subscribed.
 */
package fenteza.magil.webloyalty.com.wlsbannerlib.network;

import fenteza.magil.webloyalty.com.wlsbannerlib.model.BannersListResponse;
import fenteza.magil.webloyalty.com.wlsbannerlib.model.ErrorRequestBody;
import fenteza.magil.webloyalty.com.wlsbannerlib.model.ErrorResponse;
import io.reactivex.rxjava3.core.Single;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The banner API. Its base URL is a setting of the app, handed in with setBaseUrl before a client
 * is made; {@code parameters} is the path segment that BannerUtilities.getParameters() makes.
 */
public class ApiClient {
  private static String baseUrl;

  interface BannerApi {
    /**
     * Because parameters is encoded=true, Retrofit inserts it as written, slashes included: hashId
     * abc with parameters /x/y gives banners/abc/x/y, while hashId itself is percent-encoded.
     */
    @GET("banners/{hashId}{parameters}")
    Single<BannersListResponse> getBanners(@Path("hashId") String hashId,
                                           @Path(value = "parameters", encoded = true) String parameters,
                                           @Query("keywords") String keywords);

    @POST("errors/{hashId}{parameters}")
    Single<ErrorResponse> submitError(@Path("hashId") String hashId,
                                      @Path(value = "parameters", encoded = true) String parameters,
                                      @Query("level") String level,
                                      @Body ErrorRequestBody body);
  }

  private final BannerApi api;

  /**
   * Retrofit's builder rejects a null base URL, so building a client before setBaseUrl throws.
   */
  public ApiClient() {
    api = new Retrofit.Builder()
      .baseUrl(baseUrl)
      .addConverterFactory(GsonConverterFactory.create())
      .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
      .build()
      .create(BannerApi.class);
  }

  public static void setBaseUrl(String url) {
    baseUrl = url;
  }

  public Single<BannersListResponse> getBanners(String hashId, String parameters, String keywords) {
    return api.getBanners(hashId, parameters, keywords);
  }

  /**
   * Arguments arrive in a different order from BannerApi.submitError. The message becomes the
   * body's only filled field and the other two are null.
   */
  public Single<ErrorResponse> submitError(String hashId, String level, String message, String parameters) {
    return api.submitError(hashId, parameters, level, new ErrorRequestBody(message, null, null));
  }
}
