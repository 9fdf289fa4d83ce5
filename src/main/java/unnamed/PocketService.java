package unnamed;

/** The Pocket client under the name this caller uses; see {@link PocketApi}. */
public final class PocketService {

    private PocketService() {
    }

    public static PocketApi getInstance() {
        return PocketApi.getService();
    }
}
