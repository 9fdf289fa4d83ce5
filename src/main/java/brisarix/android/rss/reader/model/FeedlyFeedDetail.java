package brisarix.android.rss.reader.model;

import java.util.List;

/** A feed found by Feedly's search, as the API returns it; isSubscribed is set by the app. */
public class FeedlyFeedDetail {

    public String feedId;
    public String title;
    public String website;
    public String description;
    public String iconUrl;
    public String visualUrl;
    public long subscribers;
    /** Feedly's topics for the feed (suggested categories when subscribing). */
    public List<String> topics;
    public transient boolean isSubscribed;

    public FeedlyFeedDetail() {
    }

    public String getFeedId() {
        return feedId;
    }

    public String getTitle() {
        return title;
    }

    /** The site's address. */
    public String getUrl() {
        return website;
    }

    public String getImageUrl() {
        return iconUrl != null ? iconUrl : visualUrl;
    }
}
