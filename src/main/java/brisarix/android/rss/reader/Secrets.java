package brisarix.android.rss.reader;

/**
 * The client credentials of the remote services (Inoreader client id and secret, Instapaper
 * consumer key and secret, Pocket consumer key). The published app keeps them hidden; here each
 * one is read from a system property (reader.secret.inoreader.id, reader.secret.inoreader.secret,
 * reader.secret.instapaper.key, reader.secret.instapaper.secret, reader.secret.pocket.key) and is
 * empty when not set. The package name passed in is not used.
 */
public class Secrets {

    private static String get(String name) {
        return System.getProperty("reader.secret." + name, "");
    }

    /** Inoreader client id (also sent as the AppId header). */
    public String getinCi(String packageName) {
        return get("inoreader.id");
    }

    /** Inoreader client secret (also sent as the AppKey header). */
    public String getinCs(String packageName) {
        return get("inoreader.secret");
    }

    /** Instapaper OAuth consumer key. */
    public String getipCi(String packageName) {
        return get("instapaper.key");
    }

    /** Instapaper OAuth consumer secret. */
    public String getipCs(String packageName) {
        return get("instapaper.secret");
    }

    /** Pocket consumer key. */
    public String getpcCk(String packageName) {
        return get("pocket.key");
    }
}
