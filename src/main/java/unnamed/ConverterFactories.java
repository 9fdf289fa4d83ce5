package unnamed;

import retrofit2.converter.gson.GsonConverterFactory;

/** The JSON converter the retrofit clients use. */
public final class ConverterFactories {

    private ConverterFactories() {
    }

    public static GsonConverterFactory create() {
        return GsonConverterFactory.create();
    }
}
