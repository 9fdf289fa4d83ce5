package brisarix.android.rss.reader.api;

/**
 * The base URLs of every remote service, in one place. Each defaults to the real address. When
 * the system property {@code reader.stub.base} (or the environment variable READER_STUB_BASE)
 * holds a base such as {@code http://127.0.0.1:8080/}, every service is reached under it instead:
 * pluma/, feedly/v3/, inoreader/reader/api/0/, inoreader/, pocket/v3/, instapaper/api/1/.
 * The clients are cached, so a test that changes the setting also resets them
 * (PlumaRestService.invalidateApi(), ApiClients.apiService/webService, InstapaperApiProvider.api,
 * RequestBuilder.reset(), FeedlyDiscoverService.reset(), PocketApi.reset()).
 */
public final class ApiEndpoints {

    public static final String PROPERTY = "reader.stub.base";

    private ApiEndpoints() {
    }

    /** The override base, ending with '/', or null when the real addresses are used. */
    public static String overrideBase() {
        String base = System.getProperty(PROPERTY);
        if (base == null || base.isEmpty()) {
            base = System.getenv("READER_STUB_BASE");
        }
        if (base == null || base.isEmpty()) {
            return null;
        }
        return base.endsWith("/") ? base : base + "/";
    }

    private static String pick(String path, String real) {
        String base = overrideBase();
        return base == null ? real : base + path;
    }

    /**
     * The first commit does not hold the own backend's address, so without the override this
     * points at a reserved name that never resolves (set {@code reader.pluma.base} to the real one).
     */
    public static String pluma() {
        return pick("pluma/", System.getProperty("reader.pluma.base", "https://pluma.invalid/"));
    }

    public static String feedly() {
        return pick("feedly/v3/", "https://cloud.feedly.com/v3/");
    }

    public static String inoreaderApi() {
        return pick("inoreader/reader/api/0/", "https://www.inoreader.com/reader/api/0/");
    }

    public static String inoreaderWeb() {
        return pick("inoreader/", "https://www.inoreader.com/");
    }

    public static String pocket() {
        return pick("pocket/v3/", "https://getpocket.com/v3/");
    }

    /** Pocket's sign-in page, which the browser opens with the request token. */
    public static String pocketAuthorize() {
        return pick("pocket/auth/authorize", "https://getpocket.com/auth/authorize");
    }

    public static String instapaper() {
        return pick("instapaper/api/1/", "https://www.instapaper.com/api/1/");
    }
}
