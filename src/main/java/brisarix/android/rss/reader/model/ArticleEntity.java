package brisarix.android.rss.reader.model;

import android.content.Context;
import android.text.Html;
import android.text.format.DateUtils;

import java.util.Objects;

import com.rometools.rome.feed.synd.SyndContent;
import com.rometools.rome.feed.synd.SyndEnclosure;
import com.rometools.rome.feed.synd.SyndEntry;

import unnamed.FeedSettings;
import unnamed.HtmlCleaner;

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

    /**
     * The article of a rome feed entry, as FeedSyncTask stores it: id is the link (else the entry's
     * uri), html is cleaned against host (the feed's scheme and host), the first image enclosure
     * is the image, and the publish date (else the update date) the timestamp.
     */
    public ArticleEntity(FeedSettings feed, SyndEntry entry, String host) {
        String link = entry.getLink();
        id = link != null ? link : entry.getUri();
        url = link;
        title = entry.getTitle() == null ? "" : Html.fromHtml(entry.getTitle()).toString();
        author = entry.getAuthor();
        if (entry.getContents() != null && !entry.getContents().isEmpty()) {
            String value = ((SyndContent) entry.getContents().get(0)).getValue();
            if (value != null) {
                content = HtmlCleaner.sanitize(value, host);
            }
        }
        if (entry.getDescription() != null && entry.getDescription().getValue() != null) {
            String desc = entry.getDescription().getValue();
            description = HtmlCleaner.sanitize(Html.fromHtml(desc).toString(), host);
            if (content == null) {
                content = HtmlCleaner.sanitize(desc, host);
            }
        }
        for (SyndEnclosure enclosure : entry.getEnclosures()) {
            if (enclosure.getType() != null && enclosure.getType().startsWith("image")) {
                imageUrl = enclosure.getUrl();
                break;
            }
        }
        timeStamp = timeStampOf(entry);
        channelId = feed.getId();
    }

    /** The timestamp of an entry's article: its publish date, else its update date, in ms; 0 without either. */
    public static long timeStampOf(SyndEntry entry) {
        if (entry.getPublishedDate() != null) {
            return entry.getPublishedDate().getTime();
        }
        return entry.getUpdatedDate() != null ? entry.getUpdatedDate().getTime() : 0L;
    }

    /** Equal when every column is (a row's value, as the lists compare rows read again). */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ArticleEntity)) {
            return false;
        }
        ArticleEntity other = (ArticleEntity) o;
        return timeStamp == other.timeStamp && isRead == other.isRead && readLater == other.readLater
                && isFavorite == other.isFavorite && isArchived == other.isArchived && mobilized == other.mobilized
                && Objects.equals(id, other.id) && Objects.equals(url, other.url) && Objects.equals(title, other.title)
                && Objects.equals(description, other.description) && Objects.equals(content, other.content)
                && Objects.equals(fullContent, other.fullContent) && Objects.equals(author, other.author)
                && Objects.equals(imageUrl, other.imageUrl) && Objects.equals(channelId, other.channelId)
                && Objects.equals(readTimeStamp, other.readTimeStamp);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, url, title, timeStamp, channelId, isRead, readLater, isFavorite, isArchived, readTimeStamp);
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
