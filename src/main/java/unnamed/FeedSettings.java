/*
 * Contract for a feed's per-feed settings and upkeep. It covers sort order, list mode and article
 * filter, keyword filters, categories, notification and read-later flags, and retention periods.
 * It also covers bulk actions: archiving or deleting by age, marking all read, and unsubscribing.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public interface FeedSettings
        extends
        FeedBase,
        ListableFeed {

    int getAccountType();

    int getArticleSortOrder();

    int getKeywordFilter();

    int getArticleListMode();

    int getDeleteReadAfter();

    int getDeleteUnreadAfter();

    int deleteReadAfter();

    int deleteUnreadAfter();

    List getActiveFilteredKeywords();

    boolean hasFiltersEnabled();

    ArrayList getCategories();

    ArrayList getCategoryIds();

    String getCategory();

    boolean filterEntry(Article article);

    boolean isNew(Article article);

    /**
     * Retention periods are given in days.
     */
    void setDeleteUnreadAfter(int days);

    void setDeleteReadAfter(int days);

    boolean isNotificationDisabled();

    void setFilterEnabled(boolean enabled);

    void setArticleListMode(int mode);

    void setKeywordFilter(int mode);

    void setArticleSortOrder(int order);

    void setArticleFilter(int mode);

    void updateCategories(List feeds);

    void updateSyncTimestamp();

    void updateTitleAndUrl(String title, String url, String iconUrl);

    void addToActiveFilteredKeywords(String keyword);

    void removeFromActiveFilteredKeywords(String keyword);

    void updateNotificationSetting(boolean checked);

    /**
     * Each bulk action takes a cutoff in epoch milliseconds, and articles older than it are
     * affected.
     */
    void archiveAllUnreadOlderThan(long timestampMillis);

    void deleteAllUnreadOlderThan(long timestampMillis);

    void archiveAllReadOlderThan(long timestampMillis);

    void deleteAllReadOlderThan(long timestampMillis);

    void markAllRead();

    int getArticleFilter();

    String getReadableTimestamp(Context context);

    void updateUnreadCount();

    void toggleFavorites(Context context);

    void setAutoAddToReadLater(boolean autoAddToReadLater);

    boolean autoAddToReadLater();

    /**
     * The runnable is handed over with the unsubscribe request.
     */
    void unsubscribe(Runnable callback);

    List getTopics();
}
