package unnamed;

/** The Pocket client under the name this caller uses; see {@link PocketApi}. */
public final class PocketApiProvider {

    private PocketApiProvider() {
    }

    public static PocketApi getApi() {
        return PocketApi.getService();
    }
}
