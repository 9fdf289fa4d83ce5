/*
 * Declares the Feedly HTTP calls as Retrofit methods. Each method returns an unexecuted Call, so
 * nothing is sent until the caller executes or enqueues it. Each relative path resolves against
 * the base URL of the Retrofit instance that creates the interface. Request bodies go through that
 * instance's converter, and calls whose reply is not parsed return the raw ResponseBody.
 */
package unnamed;

import java.util.List;

import brisarix.android.rss.reader.model.FeedlyCategory;
import brisarix.android.rss.reader.model.FeedlyCategoriesRequest;
import brisarix.android.rss.reader.model.FeedlyCategoryEditRequest;
import brisarix.android.rss.reader.model.FeedlyEntriesRequest;
import brisarix.android.rss.reader.model.FeedlyFeed;
import brisarix.android.rss.reader.model.FeedlySubscriptionRequest;
import brisarix.android.rss.reader.retrofit_response.FeedProfileResponse;
import brisarix.android.rss.reader.retrofit_response.FeedlyArticlesResponse;
import brisarix.android.rss.reader.retrofit_response.FeedlyUnreadCountResponse;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Feedly cloud API (v3) of the signed-in account; built by {@link RequestBuilder}.
 */
public interface FeedlyApi {

    /**
     * Parsed into FeedProfileResponse.
     */
    @GET("profile")
    Call<FeedProfileResponse> getProfile();

    /**
     * The reply is a JSON array, read into one FeedlyCategory per element.
     */
    @GET("categories")
    Call<List<FeedlyCategory>> getCategories();

    /**
     * The reply to a create is also parsed as a list of categories.
     */
    @POST("categories")
    Call<List<FeedlyCategory>> createCategory(@Body FeedlyCategoryEditRequest request);

    /** Renames a category. */
    @POST("categories/{id}")
    Call<ResponseBody> edit(@Path("id") String categoryId, @Body FeedlyCategoryEditRequest request);

    /**
     * Retrofit URL-encodes the id by default, so a slash inside a category id becomes %2F instead
     * of a path separator.
     */
    @DELETE("categories/{id}")
    Call<ResponseBody> delete(@Path("id") String categoryId);

    /**
     * One FeedlyFeed for each subscription of the account.
     */
    @GET("subscriptions")
    Call<List<FeedlyFeed>> getSubscriptions();

    /** Subscribes to a feed, into the request's categories. */
    @POST("subscriptions")
    Call<ResponseBody> addSubscription(@Body FeedlySubscriptionRequest request);

    /**
     * The fixed count=250 caps one reply at 250 entries, and streamId is appended as a second,
     * URL-encoded query parameter; withPath sends the same request.
     */
    @GET("streams/contents?count=250")
    Call<FeedlyArticlesResponse> getStreamContents(@Query("streamId") String streamId);

    /** The entries of one stream, e.g. the saved-for-later tag. */
    @GET("streams/contents?count=250")
    Call<FeedlyArticlesResponse> withPath(@Query("streamId") String streamId);

    /**
     * Parsed into FeedlyUnreadCountResponse.
     */
    @GET("markers/counts")
    Call<FeedlyUnreadCountResponse> getUnreadCounts();

    /** Marks whole categories (e.g. markAsRead). */
    @POST("markers")
    Call<ResponseBody> json(@Body FeedlyCategoriesRequest request);

    /** Marks entries (e.g. markAsUnsaved). */
    @POST("markers")
    Call<ResponseBody> withBody(@Body FeedlyEntriesRequest request);
}
