package brisarix.android.rss.reader.api;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.concurrent.TimeUnit;

import brisarix.android.rss.reader.Pluma;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import unnamed.ApiClients;

/**
 * Clients of the own backend. {@link #getApi()} sends the stored token (prefs pluma_token_type,
 * pluma_access_token) with every call; it reads the token when the client is built, so
 * {@link #invalidateApi()} must follow every change of the token.
 */
public final class PlumaRestService {

    private static PlumaApi api;
    private static PlumaTokenService tokenService;

    private PlumaRestService() {
    }

    public static synchronized PlumaApi getApi() {
        if (api == null) {
            final String authorization = authorization();
            OkHttpClient.Builder client = baseClient();
            if (authorization != null) {
                client.addInterceptor(chain -> {
                    Request request = chain.request().newBuilder()
                            .header("Authorization", authorization)
                            .build();
                    return chain.proceed(request);
                });
            }
            api = retrofit(client.build()).create(PlumaApi.class);
        }
        return api;
    }

    public static synchronized PlumaTokenService getTokenService() {
        if (tokenService == null) {
            tokenService = retrofit(baseClient().build()).create(PlumaTokenService.class);
        }
        return tokenService;
    }

    /** Drops the cached clients; the next call builds them again with the current token and base URL. */
    public static synchronized void invalidateApi() {
        api = null;
        tokenService = null;
    }

    /** True while an own-backend token is stored. */
    public static boolean hasToken() {
        return authorization() != null;
    }

    private static String authorization() {
        if (Pluma.instance == null) {
            return null;
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Pluma.instance);
        String token = prefs.getString("pluma_access_token", null);
        if (token == null || token.isEmpty()) {
            return null;
        }
        String type = prefs.getString("pluma_token_type", null);
        return (type == null || type.isEmpty() ? "Bearer" : type) + " " + token;
    }

    private static OkHttpClient.Builder baseClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS);
    }

    private static Retrofit retrofit(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(ApiEndpoints.pluma())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .callbackExecutor(ApiClients.MAIN_THREAD)
                .build();
    }
}
