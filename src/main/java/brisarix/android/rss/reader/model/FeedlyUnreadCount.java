package brisarix.android.rss.reader.model;

/** One stream's unread count from Feedly's markers/counts (id, count, updated in ms). */
public class FeedlyUnreadCount {

    public String id;
    public int count;
    public long updated;

    public FeedlyUnreadCount() {
    }
}
