/*
 * Retrofit declarations of the Instapaper endpoints, each a POST on a path relative to the
 * client's base URL. The access token call sends the username, password and mode as form fields
 * and returns the raw body; the other calls decode their response into a list of users or
 * bookmarks.
 */
package unnamed;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import brisarix.android.rss.reader.model.InstapaperEntity;
import brisarix.android.rss.reader.model.InstapaperUser;

/**
 * Endpoint declarations only. Each method returns a Call that the caller runs.
 */
public interface InstapaperApi {

    /**
     * The raw ResponseBody is returned, so the caller must parse the token reply itself.
     */
    @POST("oauth/access_token")
    @FormUrlEncoded
    Call<ResponseBody> getAccessToken(
            @Field("x_auth_username") String username,
            @Field("x_auth_password") String password,
            @Field("x_auth_mode") String xAuthMode
    );

    /**
     * Takes no fields, so no FormUrlEncoded annotation is needed.
     */
    @POST("account/verify_credentials")
    Call<List<InstapaperUser>> verifyCredentials();

    @POST("bookmarks/list")
    Call<List<InstapaperEntity>> listBookmarks();

    /**
     * Retrofit requires FormUrlEncoded for any Field parameter, as here for bookmark_id.
     */
    @FormUrlEncoded
    @POST("bookmarks/archive")
    Call<List<InstapaperEntity>> archiveBookmark(@Field("bookmark_id") long bookmarkId);

    @FormUrlEncoded
    @POST("bookmarks/add")
    Call<List<InstapaperEntity>> addBookmark(@Field("url") String url);
}
