package brisarix.android.rss.reader.model;

import android.content.Context;
import android.text.format.DateUtils;

/** A row of articles: one story of a local feed (channelId is the feed's id). */
public class ArticleEntity {

    public String id;
    public String url;
    public String title;
    /** Column desc. */
    public String description;
    public String content;
    public String fullContent;
    public String author;
    public String imageUrl;
    public long timeStamp;
    public String channelId;
    public boolean isRead;
    public boolean readLater;
    public boolean isFavorite;
    public boolean isArchived;
    public Long readTimeStamp;
    public boolean mobilized;

    public ArticleEntity() {
    }

    public long getItemId() {
        return id != null ? id.hashCode() : 0;
    }

    public String getSafeDescription() {
        return description != null ? description : "";
    }

    /** The fullest text there is: the extracted full story, else the content, else the summary. */
    public String getFailSafeContent(Context context) {
        if (fullContent != null && !fullContent.isEmpty()) {
            return fullContent;
        }
        if (content != null && !content.isEmpty()) {
            return content;
        }
        return getSafeDescription();
    }

    /** The publish time relative to now, e.g. "5 minutes ago". */
    public String readableTimestamp(Context context) {
        return DateUtils.getRelativeTimeSpanString(timeStamp, System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS).toString();
    }
}
