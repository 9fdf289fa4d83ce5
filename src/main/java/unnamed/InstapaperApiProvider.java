/*
 * Builds the Retrofit client for the Instapaper API once and returns the same instance on later
 * calls. Every request goes through an OAuthInterceptor that holds the app's consumer key and
 * secret, plus the user token and token secret taken from stored preferences.
 */
package unnamed;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.api.ApiEndpoints;
import brisarix.android.rss.reader.Secrets;

public abstract class InstapaperApiProvider {

    public static InstapaperApi api;

    public static InstapaperApi getApi() {
        if (api == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(ApiEndpoints.instapaper());
            builder.addConverterFactory(ConverterFactories.create());

            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            Secrets secrets = new Secrets();

            String consumerKey = secrets.getipCi("brisarix.android.rss.reader");
            String consumerSecret = secrets.getipCs("brisarix.android.rss.reader");

            // The tokens are read only when the client is built; while api is non-null, a token
            // saved later is not picked up.
            String token = DataStoreUtils.getPrefs(Pluma.instance).getString("instapaper_auth_token", null);
            String secret = DataStoreUtils.getPrefs(Pluma.instance).getString("instapaper_auth_token_secret", null);

            clientBuilder.addInterceptor(
                    new OAuthInterceptor(consumerKey, consumerSecret, token, secret)
            );

            builder.client(clientBuilder.build());
            // Retrofit callbacks are delivered on ApiClients.MAIN_THREAD.
            builder.callbackExecutor(ApiClients.MAIN_THREAD);

            api = builder.build().create(InstapaperApi.class);
        }
        return api;
    }
}
