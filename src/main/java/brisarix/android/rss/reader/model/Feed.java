package brisarix.android.rss.reader.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of subscriptions: one feed the user follows, with its per-feed settings. topics and the
 * keyword lists are stored as JSON text. category is the title of the category a new feed goes
 * into; it is not a column (the link is a CategoryFeedCrossRef row).
 */
public class Feed {

    public String id;
    public String url;
    public String title;
    /** Column desc. */
    public String description;
    /** Column webUrl. */
    public String webSite;
    public String imageUrl;
    public String coverUrl;
    public String iconUrl;
    public long lastUpdated;
    public int unreadCount;
    public boolean isFavorite;
    public boolean disableNotification;
    public int deleteUnreadAfter;
    public int deleteReadAfter;
    public boolean filterEnabled;
    public List<String> topics = new ArrayList<>();
    public List<String> blockedKeywords = new ArrayList<>();
    public List<String> allowedKeywords = new ArrayList<>();
    public int filterType;
    /** Column add_to_read_later. */
    public boolean autoAddToReadLater;
    public int articleViewType;
    public int articleSortOrder;
    public int articleFilter;
    public String syncErrorMessage;
    public long syncErrorTimestamp;
    public int syncErrorCode;

    /** Title of the category the feed is added to; not stored. */
    public String category;

    public Feed() {
    }

    /** A feed from a headline source: its stream id, title, description and site. */
    public Feed(String id, String title, String description, String webSite, String category, int articleViewType) {
        this.id = id;
        this.url = id != null && id.startsWith("feed/") ? id.substring(5) : id;
        this.title = title;
        this.description = description;
        this.webSite = webSite;
        this.category = category;
        this.articleViewType = articleViewType;
    }

    /** A feed known by its URL and site, with the title and description to show; its id is the stream id feed/url, as for every feed. */
    public Feed(String url, String webSite, String title, String description, int articleViewType) {
        this("feed/" + url, title, description, webSite, null, articleViewType);
    }

    /** A feed found by Feedly's search, with the list layout to show its articles in. */
    public Feed(FeedlyFeedDetail detail, int articleViewType) {
        this(detail.getFeedId(), detail.getTitle(), detail.description, detail.website, null, articleViewType);
        this.imageUrl = detail.getImageUrl();
        this.coverUrl = detail.visualUrl;
        if (detail.topics != null) {
            this.topics.addAll(detail.topics);
        }
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getWebUrl() {
        return webSite;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getDescription() {
        return description;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    /** When the feed was last fetched. */
    public long getSyncTimestamp() {
        return lastUpdated;
    }

    public long getSyncErrorTimestamp() {
        return syncErrorTimestamp;
    }

    public long getStableId() {
        return id != null ? id.hashCode() : 0;
    }

    /** The first letter of the title, upper-cased, for the letter icon. */
    public String getFirstChar() {
        String text = title != null && !title.trim().isEmpty() ? title.trim() : url;
        if (text == null || text.isEmpty()) {
            return "#";
        }
        return text.substring(0, 1).toUpperCase();
    }
}
