package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.api.base.ApiHandler;
import brisarix.android.rss.reader.api.base.ApiRequestType;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.data.Rows;
import brisarix.android.rss.reader.model.ChipItem;
import brisarix.android.rss.reader.model.FeedlyCategoriesRequest;
import brisarix.android.rss.reader.model.FeedlyFeed;
import brisarix.android.rss.reader.model.FeedlyFeedExt;

/**
 * Settings view of one Feedly feed (a feedly_feeds row and its feedly_feeds_ext row), the Feedly
 * twin of InoreaderFeedSource. Setters write feedly_feeds_ext in the background; the screens see
 * the new values through their live queries. Feed members need feed set; a missing feedExt reads
 * as the default settings.
 */
public class FeedlyFeedSource implements FeedSettings {
    public final ChipItem chip;
    public FeedlyFeed feed;
    public FeedlyFeedExt feedExt;

    public FeedlyFeedSource() {
        // The default source wraps a chip built with 0, as InoreaderFeedSource's.
        this.chip = new ChipItem(Pluma.app, 0);
    }

    public FeedlyFeedSource(ChipItem chipItem) {
        this.chip = chipItem;
    }

    /** The settings row, or default settings when the feed has none yet. */
    private FeedlyFeedExt ext() {
        return this.feedExt != null ? this.feedExt : new FeedlyFeedExt();
    }

    private static PlumaDb_Impl database() {
        return FeedRepository.getInstance().db.feedlyFeedDao().database;
    }

    /** Runs one write of this feed's rows on the background executor. */
    private void write(String sql, Object... args) {
        Pluma.app.post(() -> DbExecutor.execute(database(), false, true,
                connection -> Rows.update((Database) connection, sql, args)));
    }

    @Override
    public final void addToActiveFilteredKeywords(String keyword) {
        FeedlyFeedExt ext = ext();
        // Type 1 adds to the allowed list, 0 to the blocked list; a keyword already listed is not added twice.
        if (ext.filterType == 1 && !ext.allowedKeywords.contains(keyword)) {
            ext.allowedKeywords.add(keyword);
            write("UPDATE feedly_feeds_ext SET allowed_keywords = ? WHERE feedId = ?", new ArrayList<>(ext.allowedKeywords), getId());
        } else if (ext.filterType == 0 && !ext.blockedKeywords.contains(keyword)) {
            ext.blockedKeywords.add(keyword);
            write("UPDATE feedly_feeds_ext SET blocked_keywords = ? WHERE feedId = ?", new ArrayList<>(ext.blockedKeywords), getId());
        }
    }

    @Override
    public final void archiveAllReadOlderThan(long timestamp) {
    }

    @Override
    public final void archiveAllUnreadOlderThan(long timestamp) {
    }

    @Override
    public final boolean autoAddToReadLater() {
        return ext().autoAddToReadLater;
    }

    @Override
    public final void deleteAllReadOlderThan(long timestamp) {
    }

    @Override
    public final void deleteAllUnreadOlderThan(long timestamp) {
    }

    @Override
    public final int deleteReadAfter() {
        return ext().deleteReadAfter;
    }

    @Override
    public final int deleteUnreadAfter() {
        return ext().deleteUnreadAfter;
    }

    @Override
    public final boolean filterEntry(Article article) {
        // True hides the article: type 0 when it matches a blocked keyword, type 1 when it matches
        // no allowed keyword. A missing feedExt or disabled filtering hides nothing.
        if (DatabaseUtils.isEnabled()) {
            FeedlyFeedExt ext = this.feedExt;
            if (ext != null && ext.filterEnabled) {
                if (ext.filterType == 0) {
                    return StringUtils2.matchesAny(article, ext.blockedKeywords);
                }
                if (ext.filterType == 1) {
                    return !StringUtils2.matchesAny(article, ext.allowedKeywords);
                }
            }
        }
        return false;
    }

    @Override
    public final int getAccountType() {
        return 2;
    }

    @Override
    public final List getActiveFilteredKeywords() {
        FeedlyFeedExt ext = ext();
        return ext.filterType == 1 ? ext.allowedKeywords : ext.filterType == 0 ? ext.blockedKeywords : new ArrayList<>();
    }

    @Override
    public final int getArticleFilter() {
        return ext().articleFilter;
    }

    @Override
    public final int getArticleListMode() {
        return ext().articleViewType;
    }

    @Override
    public final int getArticleSortOrder() {
        return ext().articleSortOrder;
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
        if (this.chip.isFakeChip()) {
            return this.chip.getChipTitle();
        }
        String title = getTitle();
        // Titles over 15 characters become their first 14 plus "...".
        return title.length() > 15 ? title.substring(0, 14) + "..." : title;
    }

    @Override
    public final int getChipType() {
        return this.chip.getChipType();
    }

    @Override
    public final String getCoverUrl() {
        return this.feed.visualUrl;
    }

    @Override
    public final int getDeleteReadAfter() {
        return ext().deleteReadAfter;
    }

    @Override
    public final int getDeleteUnreadAfter() {
        return ext().deleteUnreadAfter;
    }

    @Override
    public final String getDescription() {
        // Feedly subscriptions carry no description.
        return "";
    }

    @Override
    public final String getFirstChar() {
        FeedlyFeed feed = this.feed;
        return StringUtils2.firstChar(feed != null ? feed.title : null);
    }

    @Override
    public final String getId() {
        return this.feed.getId();
    }

    @Override
    public final String getImageUrl() {
        return this.feed.visualUrl;
    }

    @Override
    public final int getKeywordFilter() {
        return ext().filterType;
    }

    @Override
    public final String getReadableTimestamp(Context context) {
        long updated = this.feed.updated;
        // Feedly stamps in milliseconds; zero means never updated.
        if (updated > 0) {
            return DateFormatter.formatTimestamp(context, updated);
        }
        return context.getString(R.string.never);
    }

    @Override
    public final long getStableId() {
        // A fake chip has no feed, so its chip type serves as the stable id.
        return this.chip.isFakeChip() ? this.chip.getChipType() : (getId() != null ? getId().hashCode() : 0);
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
        return this.feed.updated;
    }

    @Override
    public final String getTitle() {
        String title = this.feed.title;
        return title != null ? title : "";
    }

    @Override
    public final List getTopics() {
        return new ArrayList<>();
    }

    @Override
    public final int getUnreadCount() {
        return this.feed.unreadCount;
    }

    @Override
    public final String getUrl() {
        // A Feedly feed id is "feed/" followed by the feed's address.
        String id = getId();
        return id != null && id.startsWith("feed/") ? id.substring(5) : id;
    }

    @Override
    public final String getWebUrl() {
        return this.feed.website;
    }

    @Override
    public final boolean hasFiltersEnabled() {
        return ext().filterEnabled;
    }

    @Override
    public final boolean isFakeChip() {
        return this.chip.isFakeChip();
    }

    @Override
    public final boolean isFavorite() {
        return ext().isFavorite;
    }

    @Override
    public final boolean isNew(Article article) {
        // A missing feedExt counts every article as new; otherwise only articles after lastUpdated.
        FeedlyFeedExt ext = this.feedExt;
        return ext == null || article.getTimeStamp() > ext.lastUpdated;
    }

    @Override
    public final boolean isNotificationDisabled() {
        return ext().disableNotification;
    }

    @Override
    public final void markAllRead() {
        // The server marker call is sent without waiting; the local rows are updated separately.
        ArrayList<String> feedIds = new ArrayList<>();
        feedIds.add(getId());
        FeedlyCategoriesRequest request = new FeedlyCategoriesRequest();
        request.type = "feeds";
        request.action = "markAsRead";
        request.feedIds = feedIds;
        new ApiHandler<>().sendRequest(ApiRequestType.feedlyMarkCategoryRead, RequestBuilder.create(Pluma.app).json(request));
        String id = getId();
        Pluma.app.post(() -> {
            DbExecutor.execute(database(), false, true, new FeedlyQueryTask(id, 0));
            DbExecutor.execute(database(), false, true, new FeedlyQueryTask(id, 15));
        });
    }

    @Override
    public final void removeFromActiveFilteredKeywords(String keyword) {
        FeedlyFeedExt ext = ext();
        // A write is posted only when the keyword was actually in the list.
        if (ext.filterType == 1) {
            if (ext.allowedKeywords.remove(keyword)) {
                write("UPDATE feedly_feeds_ext SET allowed_keywords = ? WHERE feedId = ?", new ArrayList<>(ext.allowedKeywords), getId());
            }
        } else if (ext.filterType == 0 && ext.blockedKeywords.remove(keyword)) {
            write("UPDATE feedly_feeds_ext SET blocked_keywords = ? WHERE feedId = ?", new ArrayList<>(ext.blockedKeywords), getId());
        }
    }

    @Override
    public final void setArticleFilter(int filter) {
        if (filter != ext().articleFilter) {
            write("UPDATE feedly_feeds_ext SET article_filter = ? WHERE feedId = ?", filter, getId());
        }
    }

    @Override
    public final void setArticleListMode(int mode) {
        write("UPDATE feedly_feeds_ext SET article_view_type = ? WHERE feedId = ?", mode, getId());
    }

    @Override
    public final void setArticleSortOrder(int order) {
        if (ext().articleSortOrder != order) {
            write("UPDATE feedly_feeds_ext SET article_sort_order = ? WHERE feedId = ?", order, getId());
        }
    }

    @Override
    public final void setAutoAddToReadLater(boolean enabled) {
        write("UPDATE feedly_feeds_ext SET add_to_read_later = ? WHERE feedId = ?", enabled, getId());
    }

    @Override
    public final void setDeleteReadAfter(int days) {
        write("UPDATE feedly_feeds_ext SET delete_read_after = ? WHERE feedId = ?", days, getId());
    }

    @Override
    public final void setDeleteUnreadAfter(int days) {
        write("UPDATE feedly_feeds_ext SET delete_unread_after = ? WHERE feedId = ?", days, getId());
    }

    @Override
    public final void setFilterEnabled(boolean enabled) {
        if (ext().filterEnabled != enabled) {
            write("UPDATE feedly_feeds_ext SET filter_enabled = ? WHERE feedId = ?", enabled, getId());
        }
    }

    @Override
    public final void setKeywordFilter(int keywordFilter) {
        if (ext().filterType != keywordFilter) {
            write("UPDATE feedly_feeds_ext SET filter_type = ? WHERE feedId = ?", keywordFilter, getId());
        }
    }

    @Override
    public final void toggleFavorites(Context context) {
        write("UPDATE feedly_feeds_ext SET is_favorite = ? WHERE feedId = ?", !ext().isFavorite, getId());
    }

    /**
     * Removes the feed here (its articles, row and category links, FeedUpdateTask2). FeedlyApi has
     * no unsubscribe call, so the Feedly account keeps the subscription. callback runs on the main
     * thread once the row is gone.
     */
    @Override
    public final void unsubscribe(Runnable callback) {
        FeedRepository repository = FeedRepository.getInstance();
        FeedRepository.execute(new FeedUpdateTask2(repository, this.feed, result -> {
            if (result.success && callback != null) {
                Pluma.app.postOnMain(callback);
            }
        }, 0));
    }

    /**
     * Files the feed under exactly the given Feedly category ids here (FeedlyCategoryFeedCrossRef);
     * FeedlyApi has no call to change a subscription's categories.
     */
    @Override
    public final void updateCategories(List categories) {
        String id = getId();
        ArrayList<String> categoryIds = new ArrayList<>(categories);
        Pluma.app.post(() -> DbExecutor.execute(database(), false, true, connection -> {
            Database db = (Database) connection;
            Rows.update(db, "DELETE FROM FeedlyCategoryFeedCrossRef WHERE feedId = ?", id);
            for (String categoryId : categoryIds) {
                Rows.update(db, "INSERT OR IGNORE INTO FeedlyCategoryFeedCrossRef (feedId, categoryId) VALUES (?, ?)", id, categoryId);
            }
            return categoryIds.size();
        }));
    }

    @Override
    public final void updateNotificationSetting(boolean disable) {
        if (ext().disableNotification != disable) {
            write("UPDATE feedly_feeds_ext SET disable_notification = ? WHERE feedId = ?", disable, getId());
        }
    }

    @Override
    public final void updateSyncTimestamp() {
        String id = getId();
        // The newest article's publish time, or now when the feed has no articles yet.
        long newest = (Long) DbExecutor.query(database(), true, false, new FeedlyQueryTask(id, 6));
        if (newest == 0L) {
            newest = new Date().getTime();
        }
        DbExecutor.query(database(), false, true, new DatabaseQueryTask(5, id, newest));
    }

    /**
     * Renames the feed here (callers pass the feed id, the new title and the new address). The
     * address is not changed (a Feedly feed's address is its id), and FeedlyApi has no rename call
     * for a subscription.
     */
    @Override
    public final void updateTitleAndUrl(String feedId, String title, String url) {
        write("UPDATE feedly_feeds SET title = ? WHERE id = ?", title, getId());
    }

    @Override
    public final void updateUnreadCount() {
        DbExecutor.execute(database(), false, true, new FeedlyQueryTask(getId(), 12));
    }
}
