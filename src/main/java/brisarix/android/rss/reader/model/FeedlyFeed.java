package brisarix.android.rss.reader.model;

/** A row of feedly_feeds: one Feedly subscription. */
public class FeedlyFeed {

    public String id;
    public String title;
    public String sortId;
    public long added;
    public long updated;
    public String website;
    public String visualUrl;
    public int unreadCount;

    public FeedlyFeed() {
    }

    public String getId() {
        return id;
    }
}
