package brisarix.android.rss.reader.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import unnamed.DateFormatter;

/** A row of inoreader_articles: one Inoreader stream item. */
public class InoreaderArticle {

    /** The item's summary (columns direction, content). */
    public static class Summary {
        public String direction;
        public String content;

        public Summary() {
        }
    }

    /** The feed the item came from (columns feed_id, feed_title, feed_url). */
    public static class Origin {
        public String streamId;
        public String title;
        public String htmlUrl;

        public Origin() {
        }
    }

    public String id;
    public String url;
    public String title;
    public String author;
    public long published;
    public long updated;
    public boolean isRead;
    public boolean isStarred;
    @SerializedName("crawlTimeMsec")
    public long crawlTimeMSec;
    @SerializedName("timestampUsec")
    public long timestampUSec;
    public List<String> canonical = new ArrayList<>();
    public List<String> categories = new ArrayList<>();
    public Long readTimeStamp;
    public Summary summary;
    @SerializedName("origin")
    public Origin feed;

    public InoreaderArticle() {
    }

    /** The article's link: the first canonical link, else url. */
    public String getUrl() {
        if (canonical != null && !canonical.isEmpty() && canonical.get(0) != null) {
            return canonical.get(0);
        }
        return url;
    }

    public String getFirstChar() {
        return firstChar(title);
    }

    public String getFeedFirstChar() {
        return firstChar(feed != null ? feed.title : null);
    }

    private static String firstChar(String text) {
        if (text == null || text.trim().isEmpty()) {
            return "#";
        }
        return text.trim().substring(0, 1).toUpperCase();
    }

    /** The publish time (seconds) relative to now. */
    public String readableTimestamp(Context context) {
        return DateFormatter.formatTimestamp(context, published * 1000L);
    }
}
