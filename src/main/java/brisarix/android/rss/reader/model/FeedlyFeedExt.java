/*
 * Plain holder of one Feedly feed's app settings, keyed by feedId, with public fields that callers
 * read and set directly.
 */
package brisarix.android.rss.reader.model;

import java.util.ArrayList;
import java.util.List;

/** A row of feedly_feeds_ext: the app's settings of one Feedly feed. */
public class FeedlyFeedExt {

    public String feedId;
    public long lastUpdated;
    public boolean isFavorite;
    public boolean disableNotification;
    public int deleteUnreadAfter;
    public int deleteReadAfter;
    public boolean filterEnabled;
    /**
     * Both keyword lists start empty rather than null, so a fresh instance can be added to at
     * once.
     */
    public List<String> blockedKeywords = new ArrayList<>();
    public List<String> allowedKeywords = new ArrayList<>();
    public int filterType;
    public boolean autoAddToReadLater;
    public int articleViewType;
    public int articleSortOrder;
    public int articleFilter;

    public FeedlyFeedExt() {
    }
}
