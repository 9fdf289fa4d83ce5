package unnamed;

/**
 * Outcome of one sync run: success, how many new articles were stored and, on failure, the error
 * code (HTTP status or -1) and message.
 */
public final class SyncResult extends SyncSummary {
    public boolean success;
    public int newArticleCount;
    public int errorCode;
    public String errorMessage;

    public SyncResult(int source) {
        this.source = source;
    }

    public static SyncResult succeeded(int source, int newArticleCount) {
        SyncResult result = new SyncResult(source);
        result.success = true;
        result.newArticleCount = newArticleCount;
        result.count = newArticleCount;
        return result;
    }

    public static SyncResult failed(int source, int errorCode, String errorMessage) {
        SyncResult result = new SyncResult(source);
        result.success = false;
        result.errorCode = errorCode;
        result.errorMessage = errorMessage;
        return result;
    }
}
