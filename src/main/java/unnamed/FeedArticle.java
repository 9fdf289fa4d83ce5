/*
 * Builds a serializable article from a ROME feed entry and its feed. The constructor keeps the
 * link, an HTML-unescaped title, the author and the feed title. Content comes from the first
 * content item, or else from the description, and is passed through HtmlCleaner.sanitize with the
 * given host. The time comes from the published date, or else from the updated date. Of the
 * Article accessors, only getUrl and getTitle return stored fields.
 */
package unnamed;

import android.content.Context;
import android.text.Html;

import com.rometools.rome.feed.synd.SyndContent;
import com.rometools.rome.feed.synd.SyndEntry;
import com.rometools.rome.feed.synd.SyndFeed;

import java.io.Serializable;

public final class FeedArticle
        implements
        Serializable,
        Article {

    public final String title;
    public final String url;
    public final String author;
    public final String feedTitle;
    /**
     * Remain null when the entry supplies nothing for them.
     */
    public String description;
    public String content;
    public String thumbnail;
    /**
     * Epoch milliseconds from the entry's date; stays 0 when the entry has neither date.
     */
    public long timestamp;

    /**
     * The feed must be non-null because its title is read unconditionally; host is handed to each
     * sanitize call.
     */
    public FeedArticle(SyndEntry entry, String host, SyndFeed feed) {
        url = entry.getLink();
        title = Html.fromHtml(entry.getTitle()).toString();
        author = entry.getAuthor();
        feedTitle = feed.getTitle();

        // Only the first content item is used; a null or empty list leaves content null so the
        // description fallback below can fill it.
        if (entry.getContents() != null && entry.getContents().size() > 0) {
            String contentUrl = ((SyndContent) entry.getContents().get(0)).getValue();
            if (contentUrl != null) {
                content = HtmlCleaner.sanitize(contentUrl, host);
            }
        }


        if (entry.getDescription() != null) {
            // The description is first reduced to plain text by Html.fromHtml, and that text is
            // what gets sanitized.
            description = Html.fromHtml(
                    entry.getDescription().getValue()).toString();

            description = HtmlCleaner.sanitize(description, host);
        }


        // The fallback uses the description's raw HTML value, not the plain-text version stored
        // above.
        if (content == null
                && entry.getDescription() != null) {
            content = HtmlCleaner.sanitize(entry.getDescription().getValue(), host);
        }

        // The published date wins; the updated date is used only when no published date is
        // present.
        if (entry.getPublishedDate() != null) {
            timestamp = entry.getPublishedDate().getTime();
        } else if (entry.getUpdatedDate() != null) {
            timestamp = entry.getUpdatedDate().getTime();
        }
    }

    /**
     * Apart from getUrl and getTitle, each accessor below returns a fixed null, 0 or false, and
     * the setters and actions do nothing, whatever the constructor stored.
     */
    @Override
    public long getTimeStamp() {
        return 0;
    }

    @Override
    public long getReadTimeStamp() {
        return 0;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getAuthor() {
        return null;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public String getFailSafeDescription() {
        return null;
    }

    @Override
    public String getFailSafeContent(Context context) {
        return null;
    }

    @Override
    public String getFeedId() {
        return null;
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public String getFullContent() {
        return null;
    }

    @Override
    public void setFullContentAndImage(Context applicationContext, String fullContent, String imageUrl) {

    }

    @Override
    public void setReadOn(long timestamp) {

    }

    @Override
    public long getStableId() {
        return 0;
    }

    @Override
    public String getFeedTitle() {
        return null;
    }

    @Override
    public String getFeedFirstChar() {
        return null;
    }

    @Override
    public String getFirstChar() {
        return null;
    }

    @Override
    public String getReadOnTimeStamp(Context context) {
        return null;
    }

    @Override
    public boolean isRead() {
        return false;
    }

    @Override
    public String getFailSafeSubtitle() {
        return null;
    }

    @Override
    public String getSubtitle(Context context) {
        return null;
    }

    @Override
    public String getFormattedTimeStamp() {
        return null;
    }

    @Override
    public String getFeedImageUrl() {
        return null;
    }

    @Override
    public boolean isMobilized() {
        return false;
    }

    @Override
    public String getInstapaperUrl() {
        return null;
    }

    @Override
    public String getPocketUrl() {
        return null;
    }

    @Override
    public boolean isPendingMarkToRead() {
        return false;
    }

    @Override
    public boolean isInReadLater() {
        return false;
    }

    @Override
    public boolean isInFavorites() {
        return false;
    }

    @Override
    public void updateReadStatus(Context context, boolean read, boolean immediate) {

    }

    @Override
    public String getImageUrl() {
        return null;
    }

    @Override
    public void toggleFavorites(Context context, String last_feed_item_key) {

    }

    @Override
    public int getFavoriteStateIcon() {
        return 0;
    }

    @Override
    public void addToReadLater(Context context, String last_feed_item_key) {

    }

    @Override
    public void removeFromReadLater(Context context) {

    }

    /**
     * Both comparisons return false for any input, so two FeedArticles are never reported as the
     * same item or the same contents.
     */
    @Override
    public boolean areContentsTheSame(Article article) {
        return false;
    }

    @Override
    public boolean areItemsTheSame(Article article) {
        return false;
    }

    @Override
    public int getAccountType() {
        return 0;
    }
}
