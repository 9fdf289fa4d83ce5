/*
 * Adapts a joined FeedlyArticle, its FeedlyArticleExt and the read-later service links to the
 * Article interface that the lists use, with account type 2. Getters prefer the app's stored full
 * content and image, then fall back to Feedly's own fields. Read and saved changes write the local
 * database through DbRunner with an ArticleQueryTask, then post an entries marker to Feedly
 * through ApiHandler. These calls pass only the article id, so the object's own fields keep their
 * old values until the row is read again.
 */
package brisarix.android.rss.reader.model;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Objects;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.api.base.ApiHandler;
import brisarix.android.rss.reader.api.base.ApiRequestType;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import unnamed.AppContainer;
import unnamed.Article;
import unnamed.ArticleQueryTask;
import unnamed.DateFormatter;
import unnamed.DbRunner;
import unnamed.FeedRepository;
import unnamed.MobilizedArticleUpdate;
import unnamed.RequestBuilder;
import unnamed.SqlUpdateFunction;
import unnamed.StringUtils2;

/**
 * A Feedly article with the app's additions and its read-later links: the Feedly twin of
 * ArticleListItem (account type 2). Feedly's "saved for later" is the read-later state; Feedly
 * has no separate star, so favourites are not offered.
 */
public class FeedlyExtendedArticle implements Article {

    /**
     * Most getters read article without a null check; only getId allows it to be null.
     */
    public FeedlyArticle article;
    /**
     * May be null; every read of it checks first.
     */
    public FeedlyArticleExt articleExt;
    public String pocketUrl;
    public String instapaperUrl;

    public FeedlyExtendedArticle() {
    }

    @Override
    public String getId() {
        return article != null ? article.id : null;
    }

    @Override
    public final long getStableId() {
        // Needs article and its id to be set, unlike getId.
        return article.id.hashCode();
    }

    @Override
    public final int getAccountType() {
        return 2;
    }

    @Override
    public final String getFeedId() {
        return article.feed != null ? article.feed.streamId : null;
    }

    @Override
    public final String getTitle() {
        return article.title;
    }

    @Override
    public final String getSubtitle(Context context) {
        // The formatted publish date, then " - " and the feed title when there is one.
        String subtitle = DateFormatter.formatTimestamp(context, article.published);
        if (article.feed != null && article.feed.title != null) {
            subtitle = subtitle + " - " + article.feed.title;
        }
        return subtitle;
    }

    @Override
    public final String getFailSafeSubtitle() {
        String feedTitle = article.feed != null ? article.feed.title : null;
        if (article.author != null && !article.author.isEmpty()) {
            if (feedTitle != null && !feedTitle.isEmpty()) {
                // For example, author "Ann" and feed "Blog" give "Ann - Blog". An author equal to
                // the feed title is shown once. With neither, the result is "n/a".
                return feedTitle.equals(article.author) ? article.author : article.author + " - " + feedTitle;
            }
            return article.author;
        }
        return feedTitle != null && !feedTitle.isEmpty() ? feedTitle : "n/a";
    }

    @Override
    public final String getReadOnTimeStamp(Context context) {
        return null;
    }

    @Override
    public final String getDescription() {
        return article.summary != null ? article.summary.content : null;
    }

    @Override
    public final String getFailSafeDescription() {
        return null;
    }

    @Override
    public final boolean isPendingMarkToRead() {
        // Pending while the app-wide pendingMarkers map holds this id as a key.
        return AppContainer.getInstance().pendingMarkers.containsKey(getId());
    }

    @Override
    public final String getFullContent() {
        return articleExt != null ? articleExt.fullContent : null;
    }

    @Override
    public final boolean isMobilized() {
        // Any stored full-content string counts, even an empty one.
        return articleExt != null && articleExt.fullContent != null;
    }

    @Override
    public final String getFeedImageUrl() {
        String htmlUrl = article.feed != null ? article.feed.htmlUrl : null;
        String host = htmlUrl != null ? Uri.parse(htmlUrl).getHost() : null;
        return "http://logo.clearbit.com/" + (host != null ? host.replaceFirst("^www\\.", "") : "") + "?size=200";
    }

    @Override
    public final String getFirstChar() {
        return StringUtils2.firstChar(article.title);
    }

    @Override
    public final String getFeedFirstChar() {
        return StringUtils2.firstChar(article.feed != null ? article.feed.title : null);
    }

    @Override
    public final String getUrl() {
        if (article.url != null && !article.url.isEmpty()) {
            return article.url;
        }
        // Falls back to the first alternate link when url is null or empty.
        return article.alternate != null && !article.alternate.isEmpty() ? article.alternate.get(0) : null;
    }

    @Override
    public final boolean isInReadLater() {
        return article.readLater;
    }

    @Override
    public final boolean isInFavorites() {
        return false;
    }

    @Override
    public final boolean isRead() {
        return !article.unread;
    }

    @Override
    public final long getTimeStamp() {
        return article.published;
    }

    @Override
    public final long getReadTimeStamp() {
        return 0;
    }

    /**
     * Read times are not kept for Feedly articles, so this does nothing.
     */
    @Override
    public final void setReadOn(long readTimeStamp) {
    }

    @Override
    public final String getFormattedTimeStamp() {
        return DateFormatter.formatTimestamp(Pluma.instance, article.published);
    }

    @Override
    public final String getFeedTitle() {
        return article.feed != null ? article.feed.title : null;
    }

    @Override
    public final String getImageUrl() {
        // A non-empty image stored by the app wins over Feedly's visual.
        if (articleExt != null && articleExt.imageUrl != null && !articleExt.imageUrl.isEmpty()) {
            return articleExt.imageUrl;
        }
        return article.visual != null ? article.visual.url : null;
    }

    /** Writes the new read state locally, then sends the entry marker to Feedly. */
    @Override
    public final void updateReadStatus(Context context, boolean markRead, boolean shouldUpdateUIState) {
        // Acts only when the state changes, so a repeated call sends no second marker.
        if (isRead() != markRead) {
            final String id = article.id;
            // Local operation 26 clears unread; any other (29) sets it.
            final int operation = markRead ? 26 : 29;
            FeedRepository.execute(() -> DbRunner.execute((PlumaDb_Impl) FeedRepository.getInstance().db, false, true,
                    new ArticleQueryTask(id, operation)));
            sendEntryMarker(context, markRead ? "markAsRead" : "keepUnread",
                    markRead ? ApiRequestType.markFeedlyArticleAsRead : ApiRequestType.markFeedlyArticleAsUnread);
        }
    }

    /**
     * Builds a body of type "entries" with this one entry id. A null context falls back to the app
     * instance Pluma.instance.
     */
    private void sendEntryMarker(Context context, String action, ApiRequestType type) {
        FeedlyEntriesRequest request = new FeedlyEntriesRequest();
        ArrayList<String> ids = new ArrayList<>();
        ids.add(article.id);
        request.entryIds = ids;
        request.type = "entries";
        request.action = action;
        new ApiHandler<>().sendRequest(type, RequestBuilder.of(context != null ? context : Pluma.instance).withBody(request));
    }

    @Override
    public final String getInstapaperUrl() {
        return instapaperUrl;
    }

    @Override
    public final String getPocketUrl() {
        return pocketUrl;
    }

    @Override
    public final String getAuthor() {
        return article.author;
    }

    @Override
    public final void setFullContentAndImage(Context context, String fullContent, String imageUrl) {
        final String id = article.id;
        // With no stored image yet, MobilizedArticleUpdate writes both content and image.
        // Otherwise SqlUpdateFunction writes only the content, and the stored image is kept.
        if (articleExt == null || articleExt.imageUrl == null || articleExt.imageUrl.isEmpty()) {
            // Unlike the read-state writes, this runs on the calling thread, not through
            // FeedRepository.execute.
            DbRunner.execute((PlumaDb_Impl) FeedRepository.getInstance().db, false, true,
                    new MobilizedArticleUpdate(fullContent, imageUrl, id, 1));
        } else {
            DbRunner.execute((PlumaDb_Impl) FeedRepository.getInstance().db, false, true,
                    new SqlUpdateFunction(fullContent, id, 3));
        }
    }

    /** Feedly has no star apart from "saved for later" (read later): nothing to toggle. */
    @Override
    public final void toggleFavorites(Context context, String articleId) {
    }

    @Override
    public final int getFavoriteStateIcon() {
        // Always the empty-star outline, since isInFavorites is always false.
        return R.drawable.round_star_border_black_24;
    }

    @Override
    public final void removeFromReadLater(Context context) {
        // Only a saved article is changed: local operation 28, then the "markAsUnsaved" marker.
        if (article.readLater) {
            final String id = article.id;
            FeedRepository.execute(() -> DbRunner.execute((PlumaDb_Impl) FeedRepository.getInstance().db, false, true,
                    new ArticleQueryTask(id, 28)));
            sendEntryMarker(context, "markAsUnsaved", ApiRequestType.markFeedlyArticleAsUnSaved);
        }
    }

    @Override
    public final void addToReadLater(Context context, String articleId) {
        // The local write uses the given id when there is one, else this article's id; the marker
        // always names article.id.
        final String id = articleId != null ? articleId : article.id;
        FeedRepository.execute(() -> DbRunner.execute((PlumaDb_Impl) FeedRepository.getInstance().db, false, true,
                new ArticleQueryTask(id, 27)));
        sendEntryMarker(context, "markAsSaved", ApiRequestType.markFeedlyArticleAsSaved);
    }

    @Override
    public final String getFailSafeContent(Context context) {
        // Full content, then Feedly content, then the summary; each earlier one is used only when
        // non-empty, and the result can be null.
        if (articleExt != null && articleExt.fullContent != null && !articleExt.fullContent.isEmpty()) {
            return articleExt.fullContent;
        }
        if (article.content != null && article.content.content != null && !article.content.content.isEmpty()) {
            return article.content.content;
        }
        return article.summary != null ? article.summary.content : null;
    }

    @Override
    public final boolean areItemsTheSame(Article newItem) {
        // Matches by Feedly id; needs newItem's id to be non-null.
        return newItem.getId().equals(article.id);
    }

    @Override
    public final boolean areContentsTheSame(Article newItem) {
        if (newItem instanceof FeedlyExtendedArticle) {
            FeedlyExtendedArticle other = (FeedlyExtendedArticle) newItem;
            // Only these fields decide whether a row must be redrawn; for example, a changed
            // summary alone does not.
            return Objects.equals(pocketUrl, other.pocketUrl)
                    && Objects.equals(instapaperUrl, other.instapaperUrl)
                    && article.unread == other.article.unread
                    && article.readLater == other.article.readLater
                    && Objects.equals(article.title, other.article.title)
                    && Objects.equals(getFullContent(), other.getFullContent())
                    && Objects.equals(getImageUrl(), other.getImageUrl());
        }
        // Any other Article type counts as unchanged here.
        return true;
    }
}
