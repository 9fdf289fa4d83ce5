package unnamed;

import brisarix.android.rss.reader.retrofit_response.InoreaderAddSubscriptionResponse;
import brisarix.android.rss.reader.retrofit_response.InoreaderUserResponse;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Inoreader reader API (Google Reader style), base .../reader/api/0/. Write calls answer with
 * the text "OK". Built by {@link ApiClients}, which adds the token and app headers.
 */
public interface InoreaderApiService {

    String READ = "user/-/state/com.google/read";
    String STARRED = "user/-/state/com.google/starred";

    @GET("user-info")
    Call<InoreaderUserResponse> fetchUserInfo();

    @POST("edit-tag?a=" + READ)
    Call<ResponseBody> markAsRead(@Query("i") String articleId);

    @POST("edit-tag?r=" + READ)
    Call<ResponseBody> markAsUnread(@Query("i") String articleId);

    @POST("edit-tag?a=" + STARRED)
    Call<ResponseBody> addStar(@Query("i") String articleId);

    @POST("edit-tag?r=" + STARRED)
    Call<ResponseBody> removeStar(@Query("i") String articleId);

    /** Puts a feed into a folder (tag). */
    @POST("subscription/edit?ac=edit")
    Call<ResponseBody> addTag(@Query("a") String tagId, @Query("s") String feedId);

    /** Takes a feed out of a folder (tag). */
    @POST("subscription/edit?ac=edit")
    Call<ResponseBody> removeTag(@Query("r") String tagId, @Query("s") String feedId);

    @POST("subscription/quickadd")
    Call<InoreaderAddSubscriptionResponse> quickSubscribe(@Query("quickadd") String feedId);

    /** Subscribes to a feed inside the folder with this name. */
    @POST("subscription/edit?ac=subscribe")
    Call<ResponseBody> subscribeToFolder(@Query("s") String feedId, @Query("a") String folder);

    @POST("subscription/edit?ac=unsubscribe")
    Call<ResponseBody> removeSubscription(@Query("s") String feedId);

    @POST("subscription/edit?ac=edit")
    Call<ResponseBody> renameSubscription(@Query("t") String title, @Query("s") String feedId);

    @POST("mark-all-as-read")
    Call<ResponseBody> markAllRead(@Query("s") String streamId);

    @POST("mark-all-as-read")
    Call<ResponseBody> markAllReadForStream(@Query("s") String streamId);

    @POST("rename-tag")
    Call<ResponseBody> renameCategory(@Query("s") String tagId, @Query("dest") String title);

    @POST("disable-tag")
    Call<ResponseBody> deleteCategory(@Query("s") String tagId);

    // Download sync (AccountSyncTask): the answers are read as JSON text.
    @GET("subscription/list")
    Call<ResponseBody> subscriptionList();

    @GET("stream/contents/{streamId}")
    Call<ResponseBody> streamContents(@Path(value = "streamId", encoded = true) String streamId, @Query("n") int count);

    @GET("unread-count")
    Call<ResponseBody> unreadCounts();
}
