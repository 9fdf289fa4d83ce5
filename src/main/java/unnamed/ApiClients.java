package unnamed;

import android.content.Context;

import okhttp3.OkHttpClient;

public abstract class ApiClients {

    public static InoreaderApiService apiService;

    public static InoreaderAuthService webService;

    /**
     * Built on the first call and reused after that, so only the first call's context reaches the
     * auth interceptor; later contexts are ignored.
     */
    public static InoreaderApiService getApiService(Context context) {
        InoreaderApiService retrofit = apiService;
        if (retrofit == null) {
            rj2 builder = new rj2();
            builder.b("https://www.inoreader.com/reader/api/0/");
            builder.a(k61.c());
            OkHttpClient.Builder client = new OkHttpClient.Builder();
            client.addInterceptor(new InoreaderAuthInterceptor(context));
            builder.d(client.build());

            retrofit = (InoreaderApiService) builder.c().b(InoreaderApiService.class);
            apiService = retrofit;
        }
        return retrofit;
    }

    /**
     * Same caching, but with the site root as the base and no auth interceptor.
     */
    public static InoreaderAuthService getWebService() {
        InoreaderAuthService webInterface = webService;
        if (webInterface == null) {
            rj2 builder = new rj2();
            builder.b("https://www.inoreader.com");
            builder.a(k61.c());
            OkHttpClient.Builder client = new OkHttpClient.Builder();
            builder.d(client.build());

            webInterface = (InoreaderAuthService) builder.c().b(InoreaderAuthService.class);
            webService = webInterface;
        }
        return webInterface;
    }
}
