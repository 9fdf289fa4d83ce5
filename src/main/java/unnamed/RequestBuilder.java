/*
 * Lazily creates one shared Retrofit FeedlyApi under the class lock and returns that same instance
 * until reset clears it. Its OkHttp client adds an Authorization header from the default shared
 * preferences to every request, parses JSON with Gson and delivers callbacks on
 * ApiClients.MAIN_THREAD.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.concurrent.TimeUnit;

import brisarix.android.rss.reader.api.ApiEndpoints;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Feedly client of the signed-in account. It sends the stored token (prefs
 * feedly_token_type, feedly_access_token) read on each call, so a new token needs no reset. The
 * callers reach it under four names: build, create, of, getService.
 */
public final class RequestBuilder {

    /**
     * Null until the first build and again after reset; build and reset are both synchronized on
     * the class, so they never interleave.
     */
    private static FeedlyApi api;

    private RequestBuilder() {
    }

    public static synchronized FeedlyApi build(Context context) {
        if (api == null) {
            // The application context is kept so the cached client does not hold on to an
            // activity; if it is null, the given context is used.
            final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
                        String token = prefs.getString("feedly_access_token", null);
                        Request.Builder request = chain.request().newBuilder();
                        // With token "abc" and no stored type the header is "Bearer abc", and a
                        // stored type "OAuth" gives "OAuth abc"; a null or empty token sends the
                        // request with no header.
                        if (token != null && !token.isEmpty()) {
                            String type = prefs.getString("feedly_token_type", null);
                            request.header("Authorization", (type == null || type.isEmpty() ? "Bearer" : type) + " " + token);
                        }
                        return chain.proceed(request.build());
                    })
                    .build();
            // The base URL is read only here, so a changed endpoint is used only after reset.
            api = new Retrofit.Builder()
                    .baseUrl(ApiEndpoints.feedly())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .callbackExecutor(ApiClients.MAIN_THREAD)
                    .build()
                    .create(FeedlyApi.class);
        }
        return api;
    }

    public static FeedlyApi create(Context context) {
        return build(context);
    }

    public static FeedlyApi of(Context context) {
        return build(context);
    }

    public static FeedlyApi getService(Context context) {
        return build(context);
    }

    /** Drops the cached client (after the base URL changed). */
    public static synchronized void reset() {
        api = null;
    }
}
