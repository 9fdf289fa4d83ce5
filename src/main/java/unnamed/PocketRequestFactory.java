package unnamed;

import okhttp3.ResponseBody;
import retrofit2.Call;

/** Builds Pocket "send" calls (a JSON array of actions); see {@link PocketApi#send}. */
public final class PocketRequestFactory {

    private final PocketApi api;

    private PocketRequestFactory(PocketApi api) {
        this.api = api;
    }

    public static PocketRequestFactory create() {
        return new PocketRequestFactory(PocketApi.getService());
    }

    public Call<ResponseBody> build(String actions, String consumerKey, String accessToken) {
        return api.send(actions, consumerKey, accessToken);
    }
}
