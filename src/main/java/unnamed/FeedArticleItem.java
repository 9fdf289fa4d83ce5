/*
 * Article list item that may carry its Feed and derives display text, icon letter, image URL and
 * read state from the article and that feed. Every feed getter checks for a missing feed and falls
 * back to "n/a", "P" or null, and read state also consults the app-wide pending markers.
 */
package unnamed;

import android.content.Context;

import brisarix.android.rss.reader.model.Feed;

public class FeedArticleItem extends ArticleListItem2 {
    /**
     * May be null; every getter here handles that case instead of throwing.
     */
    public Feed feed;

    @Override
    public final boolean equals(Object obj) {
        // Only a FeedArticleItem (the loaders' ArticleWithFeed rows are one) can be equal; after
        // that check, content comparison decides.
        if (obj instanceof FeedArticleItem) {
            return areContentsTheSame((Article) obj);
        }
        return false;
    }

    @Override
    public final String getFailSafeSubtitle() {
        // Examples: author "Ann" and feed title "Tech" give "Ann - Tech"; empty author and title
        // "Tech" give "Tech"; both missing give "n/a"; with no feed the author alone is used, or
        // "n/a".
        if (this.feed == null) {
            String author = this.article.author;
            return (author == null || author.isEmpty()) ? "n/a" : this.article.author;
        }
        String author = this.article.author;
        if (author != null && !author.isEmpty()) {
            String feedTitle = this.feed.title;
            if (feedTitle != null && !feedTitle.isEmpty()) {
                return this.article.author + " - " + this.feed.title;
            }
            return this.article.author;
        }
        String feedTitle = this.feed.title;
        return (feedTitle == null || feedTitle.isEmpty()) ? "n/a" : this.feed.title;
    }

    @Override
    public final String getFeedFirstChar() {
        Feed feed = this.feed;
        return feed != null ? feed.getFirstChar() : "P";
    }

    @Override
    public final String getFeedImageUrl() {
        Feed feed = this.feed;
        if (feed != null) {
            return feed.imageUrl;
        }
        return null;
    }

    @Override
    public final String getFeedTitle() {
        Feed feed = this.feed;
        return feed != null ? feed.getTitle() : "n/a";
    }

    @Override
    public final String getSubtitle(Context context) {
        // The timestamp always leads; the feed title is appended after " - " whenever a feed with
        // a non-null title exists.
        String readableTimestamp = this.article.readableTimestamp(context);
        Feed feed = this.feed;
        // Only a missing feed or a null title drops the suffix; any other title, empty included,
        // is appended.
        return (feed == null || feed.title == null) ? readableTimestamp : readableTimestamp + " - " + this.feed.title;
    }

    @Override
    public final boolean isRead() {
        // Read when the article's own flag is set or when its id is in the app-wide pending read markers.
        return this.article.isRead || AppContainer.getInstance().pendingMarkers.containsKey(getId());
    }
}
