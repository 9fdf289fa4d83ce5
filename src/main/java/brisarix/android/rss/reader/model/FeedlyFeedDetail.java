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

    /** The feed's address: its id without Feedly's "feed/" (the site's address is website). */
    public String getUrl() {
        return feedId != null && feedId.startsWith("feed/") ? feedId.substring(5) : feedId;
    }

    public String getImageUrl() {
        return iconUrl != null ? iconUrl : visualUrl;
    }
}
