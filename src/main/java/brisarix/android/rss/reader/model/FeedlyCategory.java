package brisarix.android.rss.reader.model;

/** A row of feedly_categories: a Feedly collection. */
public class FeedlyCategory {

    public String id;
    public String label;
    public int unreadCount;

    public FeedlyCategory() {
    }
}
