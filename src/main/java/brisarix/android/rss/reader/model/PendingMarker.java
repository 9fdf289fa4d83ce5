package brisarix.android.rss.reader.model;

/** A read mark not yet sent to the server: the article, its feed and when it was read. */
public class PendingMarker {

    /** The article id (column article_id). */
    public String id;
    public String channelId;
    public long read_at;

    public PendingMarker() {
    }

    public PendingMarker(String id, String channelId, long readAt) {
        this.id = id;
        this.channelId = channelId;
        this.read_at = readAt;
    }
}
