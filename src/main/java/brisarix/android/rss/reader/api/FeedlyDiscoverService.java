/*
 * Builds one Retrofit client for Feedly's feed search on first use and caches it in a static
 * field. getApi and reset synchronize on the class, so concurrent callers share one instance. The
 * base URL is read only when the client is built, so reset must run before a changed base takes
 * effect.
 */
package brisarix.android.rss.reader.api;

import brisarix.android.rss.reader.retrofit_response.FeedlyFeedsResponse;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;
import unnamed.ApiClients;

/**
 * Feedly's public feed search, used by Discover and the OPML import (no sign-in needed).
 */
public final class FeedlyDiscoverService {

    public interface Api {
        @GET("search/feeds")
        Call<FeedlyFeedsResponse> search(@Query("count") int count, @Query("query") String query,
                @Query("locale") String locale);
    }

    private static Api api;

    private FeedlyDiscoverService() {
    }

    public static synchronized Api getApi() {
        if (api == null) {
            api = new Retrofit.Builder()
                    .baseUrl(ApiEndpoints.feedly())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(new OkHttpClient())
                    .callbackExecutor(ApiClients.MAIN_THREAD)
                    .build()
                    .create(Api.class);
        }
        return api;
    }

    /** Drops the cached client (after the base URL changed). */
    public static synchronized void reset() {
        api = null;
    }
}
