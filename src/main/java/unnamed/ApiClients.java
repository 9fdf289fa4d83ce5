/*
 * Lazily builds and caches two Retrofit services, each backed by its own OkHttp client and Gson
 * conversion. The API service adds an auth interceptor made from the Context of the call that
 * builds it. The web service has no interceptor and needs no Context. Both deliver Retrofit
 * callbacks through MAIN_THREAD. The static fields hold the built instances, so every later call
 * returns the same object until a field is set back to null.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import brisarix.android.rss.reader.api.ApiEndpoints;

public abstract class ApiClients {

    /**
     * Null until the first getApiService call; setting it back to null makes the next call build a
     * new client and interceptor.
     */
    public static InoreaderApiService apiService;

    public static InoreaderAuthService webService;

    /** Retrofit's Android default, named so that it also holds where the VM is not Dalvik: callbacks run on the main thread. */
    public static final Executor MAIN_THREAD = command -> new Handler(Looper.getMainLooper()).post(command);

    /**
     * Only the Context passed on the call that finds the cache empty reaches the interceptor;
     * later calls ignore their Context and return the cached service.
     */
    public static InoreaderApiService getApiService(Context context) {
        InoreaderApiService retrofit = apiService;
        if (retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(ApiEndpoints.inoreaderApi());
            builder.addConverterFactory(GsonConverterFactory.create());
            OkHttpClient.Builder client = new OkHttpClient.Builder();
            // Every request made through this service passes through the interceptor, which the
            // web service below does not get.
            client.addInterceptor(new InoreaderAuthInterceptor(context));
            builder.client(client.build());
            builder.callbackExecutor(MAIN_THREAD);

            retrofit = builder.build().create(InoreaderApiService.class);
            // Stored before returning so that later calls skip the build.
            apiService = retrofit;
        }
        return retrofit;
    }

    /** Same as {@link #getApiService}, under the other names the callers use. */
    public static InoreaderApiService get(Context context) {
        return getApiService(context);
    }

    public static InoreaderApiService getInoreaderService(Context context) {
        return getApiService(context);
    }

    /**
     * Built in the same way as getApiService, but against the web base URL and with a plain
     * client, so requests go out without the interceptor.
     */
    public static InoreaderAuthService getWebService() {
        InoreaderAuthService webInterface = webService;
        if (webInterface == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(ApiEndpoints.inoreaderWeb());
            builder.addConverterFactory(GsonConverterFactory.create());
            OkHttpClient.Builder client = new OkHttpClient.Builder();
            builder.client(client.build());
            builder.callbackExecutor(MAIN_THREAD);

            webInterface = builder.build().create(InoreaderAuthService.class);
            webService = webInterface;
        }
        return webInterface;
    }
}
