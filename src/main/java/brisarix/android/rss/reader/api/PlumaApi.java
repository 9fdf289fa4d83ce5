/*
 * Declares the own backend's calls for Retrofit; each returns a Call that the caller executes or
 * enqueues. Reads parse into response types, and most writes return a raw ResponseBody. Writes
 * send form fields (@FormUrlEncoded with @Field), JSON bodies (@Body), or a DELETE with a body.
 * That last kind needs @HTTP with hasBody = true, because a plain @DELETE may not carry @Body.
 */
package brisarix.android.rss.reader.api;

import java.util.HashMap;
import java.util.List;

import brisarix.android.rss.reader.model.Category;
import brisarix.android.rss.reader.model.PlumaAddFeedRequest;
import brisarix.android.rss.reader.model.PlumaAddKeywordAlertRequest;
import brisarix.android.rss.reader.model.PlumaArticlesMarkersRequest;
import brisarix.android.rss.reader.model.PlumaArticlesTimestampRequest;
import brisarix.android.rss.reader.model.PlumaCategoryMarkerRequest;
import brisarix.android.rss.reader.model.PlumaFeedEditCategoriesRequest;
import brisarix.android.rss.reader.model.PlumaFeedKeywordRequest;
import brisarix.android.rss.reader.model.PlumaFeedsMarkerRequest;
import brisarix.android.rss.reader.model.PlumaHeadlineMarkerRequest;
import brisarix.android.rss.reader.model.PlumaNewCategoriesRequest;
import brisarix.android.rss.reader.model.PlumaSubscription;
import brisarix.android.rss.reader.model.PlumaUserKeywordRequest;
import brisarix.android.rss.reader.retrofit_response.HeadlineSourcesResponse;
import brisarix.android.rss.reader.retrofit_response.PlumaCategoryResponse;
import brisarix.android.rss.reader.retrofit_response.PlumaFeedResponse;
import brisarix.android.rss.reader.retrofit_response.PlumaStreamResponse;
import brisarix.android.rss.reader.retrofit_response.UserResponse;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The own backend's endpoints, signed in with the stored bearer token (see
 * {@link PlumaRestService}). The first commit holds only the method names and arguments, so the
 * paths here are this project's own; the stand-in server (stubs/) serves the same ones. Writes
 * that another device should hear of carry this device's request id, echoed back in the push.
 */
public interface PlumaApi {

    /**
     * Header name for the request id; Retrofit leaves a header out when its argument is null.
     */
    String REQUEST_ID = "X-Request-Id";

    /**
     * Paths have no leading slash, so Retrofit appends them to the base URL's path: under the
     * override base this becomes pluma/settings.
     */
    @GET("settings")
    Call<UserResponse> fetchSettings();

    /**
     * full is sent as an integer query value, for example user?full=1.
     */
    @GET("user")
    Call<UserResponse> user(@Query("full") int full);

    /**
     * The user id fills {id}, percent-encoded, and the map becomes the request body through the
     * client's converter.
     */
    @PUT("users/{id}/settings")
    Call<ResponseBody> updateSettings(@Path("id") String userId, @Body HashMap<String, Object> settings);

    /** Sends the signed-in user the email that verifies their address again. */
    @POST("user/verification")
    Call<ResponseBody> resendVerification();

    // The download of the own account's sync (FullSyncTask).

    @GET("categories")
    Call<List<Category>> categories();

    @GET("subscriptions")
    Call<List<PlumaSubscription>> subscriptions();

    /** The articles of one subscription (items), as PlumaSyncOptions selects them. */
    @GET("streams/contents")
    Call<PlumaStreamResponse> streamContents(@Query("streamId") String streamId, @Query("limit") int limit, @Query("sort") String sort);

    /** The ids of the articles with a marker (ids): type read, readLater or favorite. */
    @GET("markers/ids")
    Call<PlumaStreamResponse> markerIds(@Query("type") String type);

    @GET("headlines/sources")
    Call<HeadlineSourcesResponse> headlinesSources();

    /**
     * encoded = false is Retrofit's default, so the id is percent-encoded: an id such as feed/1 is
     * sent as feed%2F1 and stays one path segment.
     */
    @FormUrlEncoded
    @PUT("headlines/sources/{id}")
    Call<ResponseBody> updateHeadlineSource(@Path(value = "id", encoded = false) String sourceId, @Field("enabled") int enabled);

    /**
     * Posts one name as a form field, whereas createCategories sends a JSON batch body.
     */
    @FormUrlEncoded
    @POST("categories")
    Call<PlumaCategoryResponse> createCategory(@Field("name") String name);

    @POST("categories/batch")
    Call<ResponseBody> createCategories(@Body PlumaNewCategoriesRequest request);

    /**
     * Retrofit maps arguments by their annotations, so the header may come after the form field.
     */
    @FormUrlEncoded
    @PUT("categories/{id}")
    Call<ResponseBody> renameCategory(@Path("id") String categoryId, @Field("name") String name, @Header(REQUEST_ID) String requestId);

    @DELETE("categories/{id}")
    Call<ResponseBody> deleteCategory(@Path("id") String categoryId, @Header(REQUEST_ID) String requestId);

    /**
     * The order is header, then path, then field, unlike renameCategory; callers must pass
     * arguments in this declared order.
     */
    @FormUrlEncoded
    @PUT("categories/{id}/feeds-list-state")
    Call<ResponseBody> updateCategoryFeedsListState(@Header(REQUEST_ID) String requestId, @Path("id") String categoryId, @Field("state") String state);

    @POST("subscriptions")
    Call<PlumaFeedResponse> addSubscription(@Body PlumaAddFeedRequest request);

    @POST("subscriptions/categories")
    Call<ResponseBody> addFeedToCategories(@Body PlumaFeedEditCategoriesRequest request);

    /**
     * Same path and body type as addFeedToCategories; only the HTTP method differs.
     */
    @HTTP(method = "DELETE", path = "subscriptions/categories", hasBody = true)
    Call<ResponseBody> removeFeedFromCategories(@Body PlumaFeedEditCategoriesRequest request);

    /**
     * favorite is sent as an int form field next to feedId, with the request id in the header.
     */
    @FormUrlEncoded
    @PUT("subscriptions/favorite")
    Call<ResponseBody> toggleFavoriteFeed(@Header(REQUEST_ID) String requestId, @Field("feedId") String feedId, @Field("favorite") int favorite);

    @FormUrlEncoded
    @PUT("subscriptions/autosave")
    Call<ResponseBody> updateFeedAutoSaveSetting(@Header(REQUEST_ID) String requestId, @Field("feedId") String feedId, @Field("enabled") int enabled);

    /**
     * Unlike the autosave call, this field is named disabled; callers pass the int that this name
     * asks for.
     */
    @FormUrlEncoded
    @PUT("subscriptions/notifications")
    Call<ResponseBody> updateFeedNotificationSetting(@Header(REQUEST_ID) String requestId, @Field("feedId") String feedId, @Field("disabled") int disabled);

    @POST("subscriptions/keywords")
    Call<ResponseBody> addFilterKeywordToFeed(@Body PlumaFeedKeywordRequest request);

    /**
     * Same path and body as addFilterKeywordToFeed, told apart only by the DELETE method.
     */
    @HTTP(method = "DELETE", path = "subscriptions/keywords", hasBody = true)
    Call<ResponseBody> removeFilterKeywordFromFeed(@Body PlumaFeedKeywordRequest request);

    /**
     * Takes the user-level keyword body rather than the per-feed one.
     */
    @HTTP(method = "DELETE", path = "keywords", hasBody = true)
    Call<ResponseBody> removeGlobalFilterKeyword(@Body PlumaUserKeywordRequest request);

    @POST("keyword-alerts")
    Call<PlumaFeedResponse> addGoogleKeywordAlert(@Body PlumaAddKeywordAlertRequest request);

    /**
     * The marker writes each POST a JSON body to their own path under markers/; none of them sets
     * the request-id header.
     */
    @POST("markers/articles")
    Call<ResponseBody> updateArticleMarkers(@Body PlumaArticlesMarkersRequest request);

    @POST("markers/read-times")
    Call<ResponseBody> updateArticlesReadTimestamp(@Body PlumaArticlesTimestampRequest request);

    @POST("markers/headlines")
    Call<ResponseBody> updateHeadlineMarkers(@Body PlumaHeadlineMarkerRequest request);

    @POST("markers/categories")
    Call<ResponseBody> updateCategoryMarkers(@Body PlumaCategoryMarkerRequest request);

    @POST("markers/feeds")
    Call<ResponseBody> updateFeedsMarkers(@Body PlumaFeedsMarkerRequest request);
}
