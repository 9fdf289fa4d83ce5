/*
 * Contract for a feed as listed in the app: identity and stable id, title, account type, article
 * filter and sort settings, read and pending counts, view type, and folder id and depth. It
 * extends Serializable, so implementations can be written out as a whole.
 */
package unnamed;

import android.content.Context;

import java.io.Serializable;

public interface Feed2 extends Serializable, StableItem, ChipItem {
    
    String getId();

    /**
     * Redeclared from a parent interface; list code can rely on this id to keep rows stable.
     */
    @Override
    long getStableId();

    /**
     * filter is a flag value matching those passed to setArticleFilter.
     */
    boolean isFilterEnabled(int filter);

    String getTitle();

    void setTitle(String title);

    void clearCache();

    int getAccountType();

    void setArticleFilter(int filterType);

    void setArticleSortOrder(int order);

    int getArticleSortOrder();

    int getArticleFilter();

    void markAllRead();

    int getItemCount();

    boolean isAvailable(Context context);

    int getUnreadCount();

    /**
     * Registers a single listener for changes.
     */
    void setOnChangeListener(ArticleReadTask readTask);

    int getViewType();

    void setViewType(int viewType);

    int getFolderId();

    int getDepth();

    int getPendingCount();

    void setPendingCount(int pendingCount);
}
