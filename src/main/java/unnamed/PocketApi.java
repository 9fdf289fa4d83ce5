package unnamed;

import brisarix.android.rss.reader.api.ApiEndpoints;
import brisarix.android.rss.reader.retrofit_response.PocketAddResponse;
import brisarix.android.rss.reader.retrofit_response.PocketArticlesMap;
import brisarix.android.rss.reader.retrofit_response.PocketLoginResponse;
import brisarix.android.rss.reader.retrofit_response.PocketTokenResponse;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Pocket API v3. Every call is a form POST asking for JSON (X-Accept), with the consumer key and,
 * once signed in, the user's access token. The callers reach the one client as
 * PocketApi.getService(), PocketApiProvider.getApi(), PocketService.getInstance() and
 * PocketRequestFactory.
 */
public interface PocketApi {

    /** Step one of sign-in: a request token the user then authorizes in the browser. */
    @FormUrlEncoded
    @Headers("X-Accept: application/json")
    @POST("oauth/request")
    Call<PocketLoginResponse> login(@Field("consumer_key") String consumerKey, @Field("redirect_uri") String redirectUri);

    /** Step two: trades the authorized request token for an access token. */
    @FormUrlEncoded
    @Headers("X-Accept: application/json")
    @POST("oauth/authorize")
    Call<PocketTokenResponse> authorize(@Field("consumer_key") String consumerKey, @Field("code") String code);

    @FormUrlEncoded
    @Headers("X-Accept: application/json")
    @POST("get")
    Call<PocketArticlesMap> getArticles(@Field("consumer_key") String consumerKey,
            @Field("access_token") String accessToken, @Field("state") String state,
            @Field("count") String count, @Field("sort") String sort, @Field("detailType") String detailType);

    @FormUrlEncoded
    @Headers("X-Accept: application/json")
    @POST("add")
    Call<PocketAddResponse> addItem(@Field("consumer_key") String consumerKey,
            @Field("access_token") String accessToken, @Field("url") String url, @Field("title") String title);

    /** Same as {@link #addItem}. */
    @FormUrlEncoded
    @Headers("X-Accept: application/json")
    @POST("add")
    Call<PocketAddResponse> save(@Field("consumer_key") String consumerKey,
            @Field("access_token") String accessToken, @Field("url") String url, @Field("title") String title);

    /** Runs a JSON array of actions (archive, ...). */
    @FormUrlEncoded
    @Headers("X-Accept: application/json")
    @POST("send")
    Call<ResponseBody> send(@Field("actions") String actions, @Field("consumer_key") String consumerKey,
            @Field("access_token") String accessToken);

    static PocketApi getService() {
        return Holder.get();
    }

    /** Drops the cached client (after the base URL changed). */
    static void reset() {
        Holder.reset();
    }

    final class Holder {
        private static PocketApi api;

        private Holder() {
        }

        static synchronized PocketApi get() {
            if (api == null) {
                api = new Retrofit.Builder()
                        .baseUrl(ApiEndpoints.pocket())
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(new OkHttpClient())
                        .callbackExecutor(ApiClients.MAIN_THREAD)
                        .build()
                        .create(PocketApi.class);
            }
            return api;
        }

        static synchronized void reset() {
            api = null;
        }
    }
}
