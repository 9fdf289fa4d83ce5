package unnamed;

import java.util.List;

import okhttp3.ResponseBody;

import brisarix.android.rss.reader.model.InstapaperEntity;
import brisarix.android.rss.reader.model.InstapaperUser;

/**
 * Endpoint declarations only. Each method returns an ApiCall that the caller runs.
 */
public interface InstapaperApi {

    /**
     * Username and password are sent as form fields, and the response stays a raw body for the
     * caller to parse.
     */
    @PostEndpoint("oauth/access_token")
    @FormEncoded
    ApiCall<ResponseBody> getAccessToken(
            @FormField("x_auth_username") String username,
            @FormField("x_auth_password") String password,
            @FormField("x_auth_mode") String xAuthMode
    );

    @Endpoint("account/verify_credentials")
    ApiCall<List<InstapaperUser>> verifyCredentials();

    @Endpoint("bookmarks/list")
    ApiCall<List<InstapaperEntity>> listBookmarks();

    /**
     * Archive and add both answer with a list of entities, not a single one.
     */
    @Endpoint("bookmarks/archive")
    ApiCall<List<InstapaperEntity>> archiveBookmark(@Param("bookmark_id") long bookmarkId);

    @Endpoint("bookmarks/add")
    ApiCall<List<InstapaperEntity>> addBookmark(@Param("url") String url);
}
