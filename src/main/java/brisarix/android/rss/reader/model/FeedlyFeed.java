package brisarix.android.rss.reader.model;

import java.util.List;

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
    /** The subscription's categories as Feedly answers them (kept as FeedlyCategoryFeedCrossRef rows, not a column). */
    public List<FeedlyCategory> categories;

    public FeedlyFeed() {
    }

    public String getId() {
        return id;
    }
}
