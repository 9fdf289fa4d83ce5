package brisarix.android.rss.reader.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** A row of feedly_articles: one Feedly entry. */
public class FeedlyArticle {

    /** The entry's picture (column visual_url). */
    public static class Visual {
        public String url;

        public Visual() {
        }
    }

    /** The entry's summary (columns summary_direction, summary). */
    public static class Summary {
        public String direction;
        public String content;

        public Summary() {
        }
    }

    /** The entry's content (columns direction, content). */
    public static class Content {
        public String direction;
        public String content;

        public Content() {
        }
    }

    /** The feed the entry came from (columns feed_id, feed_title, feed_url). */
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
    public long crawled;
    public boolean unread;
    public List<String> alternate = new ArrayList<>();
    public List<String> tags = new ArrayList<>();
    public boolean readLater;
    public Visual visual;
    public Summary summary;
    public Content content;
    @SerializedName("origin")
    public Origin feed;

    public FeedlyArticle() {
    }
}
