package brisarix.android.rss.reader.model;

import java.util.List;

/** A Feedly markers call on categories (type "categories", action e.g. "markAsRead"). */
public class FeedlyCategoriesRequest {
    public String action;
    public String type;
    public List<String> categoryIds;
    /** For type "feeds" (a feed's markAsRead, FeedlyFeedSource); left null, Gson omits it. */
    public List<String> feedIds;
}
