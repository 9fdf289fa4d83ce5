/*
 * Adapts an Inoreader subscription to the FeedSettings interface by pairing a display chip with a
 * feed record and a per-feed settings record. Getters read straight from feed or feedExt. Most
 * setters do not change fields themselves; they post tasks through Pluma.app, tagged with an
 * integer code. Server-side actions (mark all read, unsubscribe, rename) first send an API request
 * through ApiHandler and then queue the matching local repository or database work. Several
 * interface methods return fixed empty values or have empty bodies.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.api.base.ApiHandler;
import brisarix.android.rss.reader.api.base.ApiRequestType;
import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.model.ChipItem;
import brisarix.android.rss.reader.model.InoreaderFeed;
import brisarix.android.rss.reader.model.InoreaderFeedExt;

public class InoreaderFeedSource implements FeedSettings {
    /**
     * When the chip reports itself fake, it supplies the title and the stable id instead of the
     * feed.
     */
    public final ChipItem chip;
    /**
     * Neither constructor sets feed or feedExt, so callers must assign both before use. Most
     * getters dereference them with no null check; only getFirstChar, filterEntry and isNew
     * tolerate null.
     */
    public InoreaderFeed feed;
    public InoreaderFeedExt feedExt;

    public InoreaderFeedSource() {
        // The default chip is built from the application object with type 0.
        this.chip = new ChipItem(Pluma.app, 0);
    }

    public InoreaderFeedSource(ChipItem chipItem) {
        this.chip = chipItem;
    }

    @Override
    public final void addToActiveFilteredKeywords(String keyword) {
        // Posts a KeywordUpdateTask with code 0; updateTitleAndUrl posts the same task type with
        // code 1.
        Pluma.app.post(new KeywordUpdateTask(this, keyword, 0));
    }

    @Override
    public final void archiveAllReadOlderThan(long timestamp) {
    }

    @Override
    public final void archiveAllUnreadOlderThan(long timestamp) {
    }

    @Override
    public final boolean autoAddToReadLater() {
        return this.feedExt.autoAddToReadLater;
    }

    @Override
    public final void deleteAllReadOlderThan(long timestamp) {
    }

    @Override
    public final void deleteAllUnreadOlderThan(long timestamp) {
    }

    @Override
    public final int deleteReadAfter() {
        return this.feedExt.deleteReadAfter;
    }

    @Override
    public final int deleteUnreadAfter() {
        return this.feedExt.deleteUnreadAfter;
    }

    @Override
    public final boolean filterEntry(Article article) {
        // A true result means the article hits the filter. In mode 0 that happens when any blocked
        // keyword matches; in mode 1 when no allowed keyword matches. Nothing is filtered unless
        // DatabaseUtils.isEnabled() is true, settings exist and filtering is on, and any other
        // mode returns false.
        if (DatabaseUtils.isEnabled()) {
            InoreaderFeedExt inoreaderFeedExt = this.feedExt;
            if (inoreaderFeedExt != null && inoreaderFeedExt.filterEnabled) {
                int type = inoreaderFeedExt.filterType;
                if (type == 0) {
                    return StringUtils2.matchesAny(article, inoreaderFeedExt.blockedKeywords);
                }
                if (type == 1) {
                    return !StringUtils2.matchesAny(article, inoreaderFeedExt.allowedKeywords);
                }
            }
        }
        return false;
    }

    @Override
    public final int getAccountType() {
        return 1;
    }

    @Override
    public final List getActiveFilteredKeywords() {
        InoreaderFeedExt inoreaderFeedExt = this.feedExt;
        int i = inoreaderFeedExt.filterType;
        // Modes 1 and 0 return the list held by feedExt itself, so a caller that edits it edits
        // the settings. Any other mode gets a new empty list on each call.
        return i == 1 ? inoreaderFeedExt.allowedKeywords : i == 0 ? inoreaderFeedExt.blockedKeywords : new ArrayList<>();
    }

    @Override
    public final int getArticleFilter() {
        return this.feedExt.articleFilter;
    }

    @Override
    public final int getArticleListMode() {
        return this.feedExt.articleViewType;
    }

    @Override
    public final int getArticleSortOrder() {
        return this.feedExt.articleSortOrder;
    }

    @Override
    public ArrayList getCategories() {
        return new ArrayList<>();
    }

    @Override
    public String getCategory() {
        return "";
    }

    @Override
    public ArrayList getCategoryIds() {
        return new ArrayList<>();
    }

    @Override
    public final String getChipTitle() {
        ChipItem chipItem = this.chip;
        if (chipItem.isFakeChip()) {
            return chipItem.getChipTitle();
        }
        String title = this.feed.getTitle();
        // Titles longer than 15 characters are cut to 14 plus "...": a 20-character title becomes
        // 17 characters, while one of exactly 15 comes back unchanged.
        if (title.length() > 15) {
            return title.substring(0, 14) + "...";
        } else {
            return title;
        }
    }

    @Override
    public final int getChipType() {
        return this.chip.getChipType();
    }

    @Override
    public final String getCoverUrl() {
        return this.feed.getCoverUrl();
    }

    @Override
    public final int getDeleteReadAfter() {
        return this.feedExt.deleteReadAfter;
    }

    @Override
    public final int getDeleteUnreadAfter() {
        return this.feedExt.deleteUnreadAfter;
    }

    @Override
    public final String getDescription() {
        return this.feed.getDescription();
    }

    @Override
    public final String getFirstChar() {
        InoreaderFeed feed = this.feed;
        // A missing feed passes null on to firstChar.
        return StringUtils2.firstChar(feed != null ? feed.title : null);
    }

    @Override
    public final String getId() {
        return this.feed.getId();
    }

    @Override
    public final String getImageUrl() {
        return this.feed.getImageUrl();
    }

    @Override
    public final int getKeywordFilter() {
        return this.feedExt.filterType;
    }

    @Override
    public final String getReadableTimestamp(Context context) {
        long newestItemTimestampUsec = this.feed.newestItemTimestampUsec;
        // The stored value is divided by 1000 before formatting, so 1,700,000,000,000,000 becomes
        // 1,700,000,000,000. Zero or a negative value shows the "never" string instead.
        if (newestItemTimestampUsec > 0) {
            return DateFormatter.formatTimestamp(context, newestItemTimestampUsec / 1000);
        }
        return context.getString(R.string.never);
    }

    @Override
    public final long getStableId() {
        ChipItem chipItem = this.chip;
        // Fake chips use their chip type as the id, so every fake chip of one type shares an id.
        return chipItem.isFakeChip() ? chipItem.getChipType() : this.feed.getStableId();
    }

    @Override
    public final String getSyncErrorMessage() {
        return "";
    }

    @Override
    public final long getSyncErrorTimestamp() {
        return 0;
    }

    @Override
    public final long getSyncTimestamp() {
        return this.feed.getSyncTimestamp();
    }

    @Override
    public final String getTitle() {
        return this.feed.getTitle();
    }

    @Override
    public final List getTopics() {
        return new ArrayList<>();
    }

    @Override
    public final int getUnreadCount() {
        return this.feed.getUnreadCount();
    }

    @Override
    public final String getUrl() {
        return this.feed.getUrl();
    }

    @Override
    public final String getWebUrl() {
        return this.feed.getWebUrl();
    }

    @Override
    public final boolean hasFiltersEnabled() {
        return this.feedExt.filterEnabled;
    }

    @Override
    public final boolean isFakeChip() {
        return this.chip.isFakeChip();
    }

    @Override
    public final boolean isFavorite() {
        return this.feedExt.isFavorite;
    }

    @Override
    public final boolean isNew(Article article) {
        InoreaderFeedExt inoreaderFeedExt = this.feedExt;
        // With no settings loaded, every article counts as new; otherwise only those whose
        // timestamp is strictly after lastUpdated. The cast requires an ArticleListItem2, or it
        // throws ClassCastException.
        return inoreaderFeedExt == null || ((ArticleListItem2) article).article.timeStamp > inoreaderFeedExt.lastUpdated;
    }

    @Override
    public final boolean isNotificationDisabled() {
        return this.feedExt.disableNotification;
    }

    @Override
    public final void markAllRead() {
        // The server request is sent first, then the local mark-all-read work for this feed is
        // queued on the repository as a FeedRepositoryTask with code 1.
        new ApiHandler().sendRequest(ApiRequestType.inoreaderMarkAllReadForStream, ApiClients.getApiService(Pluma.app).markAllReadForStream(this.feed.id));
        ArticleRepository articleRepository = ArticleRepository.getInstance();
        InoreaderFeed feed = this.feed;
        ArticleRepository.execute(new FeedRepositoryTask(articleRepository, feed, 1));
    }

    @Override
    public final void removeFromActiveFilteredKeywords(String keyword) {
        InoreaderFeedExt inoreaderFeedExt = this.feedExt;
        int filterType = inoreaderFeedExt.filterType;

        // The keyword is removed from the active list in place, and a RemoveKeywordAction2 is
        // posted only if the keyword was actually there. The allowed list posts code 0 and the
        // blocked list code 1.
        if (filterType == 1) {
            if (inoreaderFeedExt.allowedKeywords.remove(keyword)) {
                Pluma.app.post(new RemoveKeywordAction2(this, 0));
            }
        } else if (filterType == 0 && inoreaderFeedExt.blockedKeywords.remove(keyword)) {
            Pluma.app.post(new RemoveKeywordAction2(this, 1));
        }
    }

    @Override
    public final void setArticleFilter(int filter) {
        // An unchanged value posts nothing. setArticleListMode, setDeleteReadAfter and
        // setDeleteUnreadAfter post even when the value is the same.
        if (filter != this.feedExt.articleFilter) {
            Pluma.app.post(new FeedUpdateTask(this, filter, 1));
        }
    }

    @Override
    public final void setArticleListMode(int mode) {
        // The FeedUpdateTask codes are: 0 keyword filter, 1 article filter, 2 list mode, 3 sort
        // order, 4 and 5 the delete-after day counts.
        Pluma.app.post(new FeedUpdateTask(this, mode, 2));
    }

    @Override
    public final void setArticleSortOrder(int order) {
        if (this.feedExt.articleSortOrder != order) {
            Pluma.app.post(new FeedUpdateTask(this, order, 3));
        }
    }

    @Override
    public final void setAutoAddToReadLater(boolean enabled) {
        // Uses postAsync with MarkerCountCallable code 1. setFilterEnabled uses the same callable
        // with code 0, but only when the flag changes.
        Pluma.app.postAsync(new MarkerCountCallable(this, enabled, 1));
    }

    @Override
    public final void setDeleteReadAfter(int days) {
        Pluma.app.post(new FeedUpdateTask(this, days, 4));
    }

    @Override
    public final void setDeleteUnreadAfter(int days) {
        Pluma.app.post(new FeedUpdateTask(this, days, 5));
    }

    @Override
    public final void setFilterEnabled(boolean enabled) {
        if (this.feedExt.filterEnabled != enabled) {
            Pluma.app.postAsync(new MarkerCountCallable(this, enabled, 0));
        }
    }

    @Override
    public final void setKeywordFilter(int keywordFilter) {
        if (this.feedExt.filterType != keywordFilter) {
            Pluma.app.post(new FeedUpdateTask(this, keywordFilter, 0));
        }
    }

    @Override
    public final void toggleFavorites(Context context) {
    }

    @Override
    public final void unsubscribe(Runnable runnable) {
        // The runnable must be a DispatchRunnable, or the cast throws. It is wrapped with code 1
        // and handed to the removal task, which is queued after the server request is sent.
        new ApiHandler().sendRequest(ApiRequestType.inoreaderRemoveSubscription, ApiClients.getApiService(Pluma.app).removeSubscription(this.feed.getId()));
        ArticleRepository articleRepository = ArticleRepository.getInstance();
        InoreaderFeed feed = this.feed;
        CallbackWrapper2 callbackWrapper = new CallbackWrapper2((DispatchRunnable) runnable, 1);
        ArticleRepository.execute(new FeedRemovalTask(articleRepository, feed, callbackWrapper, 0));
    }

    @Override
    public final void updateCategories(List categories) {
        // The list is cast to ArrayList, so any other List implementation throws
        // ClassCastException.
        Pluma.app.post(new BackgroundTask(this, 12, (ArrayList) categories));
    }

    @Override
    public final void updateNotificationSetting(boolean disable) {
        if (this.feedExt.disableNotification != disable) {
            // Posted only when the notification flag actually changes.
            Pluma.app.post(new TaskRunnable(this, disable, 3));
        }
    }

    @Override
    public final void updateSyncTimestamp() {
        AppContainer appContainer = AppContainer.get();
        PlumaDb plumaDb = appContainer.database;
        InoreaderDbProvider inoreaderDb = plumaDb.getInoreaderDao();
        String feedId = feed.getId();
        // Reads the stored time for this feed through the Inoreader DAO's database. Unboxing to
        // long throws if the query returns null.
        long lastSyncTime = (Long) DbExecutor.query(((ArticleDao) inoreaderDb).database, true, false,
                new FeedlyQueryTask(feedId, 22));
        InoreaderRoomLoader roomLoader = plumaDb.getRoomLoader();
        String feedId2 = this.feed.getId();
        // Fall back to the current time when no timestamp is stored yet
        if (lastSyncTime == 0L) {
            // With no stored value, the current wall-clock time in milliseconds is written
            // instead.
            lastSyncTime = new Date().getTime();
        }
        ((Integer) DbExecutor.query((PlumaDb_Impl) roomLoader.secondary, false, true,
                new DatabaseQueryTask(7, feedId2, lastSyncTime))).getClass();
    }

    @Override
    public final void updateTitleAndUrl(String str, String newTitle, String newUrl) {
        // The rename request carries newTitle and the feed id; the new title is then posted
        // locally through KeywordUpdateTask with code 1.
        new ApiHandler().sendRequest(ApiRequestType.inoreaderRenameSubscription, ApiClients.getApiService(Pluma.app).renameSubscription(newTitle, this.feed.getId()));
        Pluma.app.post(new KeywordUpdateTask(this, newTitle, 1));
    }

    @Override
    public final void updateUnreadCount() {
    }
}
