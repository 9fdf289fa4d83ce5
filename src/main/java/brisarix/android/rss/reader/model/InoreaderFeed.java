/*
 * Plain holder of one Inoreader subscription, whose getters expose the stored fields under the
 * names the feed lists use.
 */
package brisarix.android.rss.reader.model;

/** A row of inoreader_feeds: one Inoreader subscription. */
public class InoreaderFeed {

    public String id;
    public String feedType;
    public String title;
    public String sortId;
    public long firstItemMSec;
    public String url;
    public String website;
    public String iconUrl;
    public int unreadCount;
    /** Column newest_item. */
    public long newestItemTimestampUsec;

    public InoreaderFeed() {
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
        return website;
    }

    public String getImageUrl() {
        return iconUrl;
    }

    /**
     * No cover image or description is kept for an Inoreader feed, so both always return null.
     */
    public String getCoverUrl() {
        return null;
    }

    public String getDescription() {
        return null;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    /** The newest item's time, in milliseconds. */
    public long getSyncTimestamp() {
        // Microseconds are turned into milliseconds by integer division, e.g. 1700000000123456 µs
        // gives 1700000000123 ms, dropping the last three digits.
        return newestItemTimestampUsec / 1000L;
    }

    public long getStableId() {
        // String.hashCode gives a 32-bit value widened to long, so different ids can collide; a
        // null id gives 0.
        return id != null ? id.hashCode() : 0;
    }
}
