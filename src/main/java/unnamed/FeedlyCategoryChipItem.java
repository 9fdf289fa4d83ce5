/*
 * Presents one Feedly category as a chip and list item. Reads come from category and categoryExt.
 * Renaming, deleting and marking read first send an ApiHandler request and then queue a
 * FeedRepository task for the local cache. Per-category view settings are changed in categoryExt
 * and saved by a CategorySettingTask run on Pluma.instance, each setting with its own code from 0
 * to 3.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.api.base.ApiHandler;
import brisarix.android.rss.reader.api.base.ApiRequestType;
import brisarix.android.rss.reader.model.ChipItem;
import brisarix.android.rss.reader.model.FeedlyCategoriesRequest;
import brisarix.android.rss.reader.model.FeedlyCategory;
import brisarix.android.rss.reader.model.FeedlyCategoryEditRequest;
import brisarix.android.rss.reader.model.FeedlyCategoryExt;

public class FeedlyCategoryChipItem implements Feed2, ItemState, SelectableChip {
    /**
     * Decides whether this item is a placeholder chip; when it is, the title and stable id come
     * from it instead of category.
     */
    public final ChipItem chipItem;
    /**
     * Must be set before any method that reads its id, label or unread count.
     */
    public FeedlyCategory category;
    /**
     * May be null, in which case the getters return defaults; the setters that change
     * listViewMode, feedsSortOrder, articleFilter and articleSortOrder require it to be non-null.
     */
    public FeedlyCategoryExt categoryExt;

    public FeedlyCategoryChipItem() {
        // Builds the chip with Pluma.instance and 0.
        chipItem = new ChipItem(Pluma.instance, 0);
    }

    public FeedlyCategoryChipItem(ChipItem chipItem) {
        this.chipItem = chipItem;
    }

    @Override
    public final String getId() {
        return category.id;
    }

    @Override
    public final int getAccountType() {
        // Returns 2 for every instance.
        return 2;
    }

    @Override
    public final String getTitle() {
        return category.label;
    }

    @Override
    public final void setTitle(String title) {
        // Update server
        FeedlyCategoryEditRequest editRequest = new FeedlyCategoryEditRequest();
        editRequest.label = title;
        // Sends the new label to the server.
        new ApiHandler<>().sendRequest(ApiRequestType.feedlyRenameCategory,
                RequestBuilder.create(Pluma.instance).edit(category.id, editRequest));

        // Update local cache
        FeedRepository repository = FeedRepository.getInstance();
        String id = category.id;
        // The local task receives only the category id, not the new title.
        FeedRepository.execute(new CategoryIdTask(repository, id, 0));
    }

    @Override
    public final void setOnChangeListener(ArticleReadTask listener) {
        // Update server
        new ApiHandler<>().sendRequest(ApiRequestType.feedlyDeleteCategory,
                RequestBuilder.create(Pluma.instance).delete(category.id));

        // Update local cache
        FeedRepository repository = FeedRepository.getInstance();
        String id = category.id;
        FeedRepository.execute(new CategoryIdTask(repository, id, 0));
    }

    @Override
    public int getItemCount() {
        // Returns 0 for every instance.
        return 0;
    }

    @Override
    public final int getUnreadCount() {
        return category.unreadCount;
    }

    @Override
    public final int getChipType() {
        return chipItem.getChipType();
    }

    @Override
    public final String getChipTitle() {
        if (chipItem.isFakeChip()) {
            return chipItem.getChipTitle();
        } else {
            return category.label;
        }
    }

    @Override
    public final long getStableId() {
        if (chipItem.isFakeChip()) {
            return chipItem.getChipType();
        } else {
            // A real chip's stable id is the hash of the category id widened to long, so two
            // different ids with equal hashes would share an id.
            return category.id.hashCode();
        }
    }

    @Override
    public final boolean isFakeChip() {
        return chipItem.isFakeChip();
    }

    @Override
    public final void markAllRead() {
        // Update server
        ApiHandler apiHandler = new ApiHandler<>();
        ArrayList<String> categoryIds = new ArrayList<>();
        categoryIds.add(category.id);

        FeedlyCategoriesRequest feedlyCategoriesRequest = new FeedlyCategoriesRequest();
        feedlyCategoriesRequest.categoryIds = categoryIds;
        // The request body names only this category's id, with type "categories" and action
        // "markAsRead".
        feedlyCategoriesRequest.type = "categories";
        feedlyCategoriesRequest.action = "markAsRead";
        apiHandler.sendRequest(ApiRequestType.feedlyMarkCategoryRead,
                RequestBuilder.create(Pluma.instance).json(feedlyCategoriesRequest));

        // Update local cache
        FeedRepository repository = FeedRepository.getInstance();
        FeedlyCategory markedCategory = category;
        // The local cache update is queued as a BackgroundTask with code 5 that carries the
        // category object.
        FeedRepository.execute(new BackgroundTask(repository, 5, markedCategory));
    }

    @Override
    public final boolean isAvailable(Context context) {
        // Returns false for every instance.
        return false;
    }

    @Override
    public final void clearCache() {
        // Posts a TaskDispatcher with code 20 that carries this item.
        Pluma.instance.post(new TaskDispatcher(this, 20));
    }

    @Override
    public final int getDepth() {
        // Returns listViewMode, or 1 when no extension data is loaded.
        if (categoryExt != null) {
            return categoryExt.listViewMode;
        } else {
            return 1;
        }
    }

    @Override
    public final int getPendingCount() {
        if (categoryExt != null) {
            // Returns sortIndex, the value that setViewType writes.
            return categoryExt.sortIndex;
        } else {
            return 0;
        }
    }

    @Override
    public final void setPendingCount(int pendingCount) {
        // Writes listViewMode, the value getDepth returns, and saves it only on a change: with
        // listViewMode 1, passing 1 does nothing, while passing 2 stores 2 and queues
        // CategorySettingTask(this, 2, 0).
        if (categoryExt.listViewMode != pendingCount) {
            categoryExt.listViewMode = pendingCount;
            Pluma.instance.execute(new CategorySettingTask(this, pendingCount, 0));
        }
    }

    @Override
    public final int getFolderId() {
        if (categoryExt != null) {
            return categoryExt.feedsListState;
        } else {
            return 0;
        }
    }

    @Override
    public final int getViewType() {
        if (categoryExt != null) {
            return categoryExt.feedsSortOrder;
        } else {
            return 0;
        }
    }

    @Override
    public final void setViewType(int viewType) {
        if (categoryExt != null) {
            // Changes sortIndex in memory only; no save task is queued.
            categoryExt.sortIndex = viewType;
        }
    }

    @Override
    public final boolean isFilterEnabled(int filterType) {
        // Writes feedsSortOrder, which getViewType returns, and returns true only when the value
        // changed and a save task with code 1 was queued.
        if (categoryExt.feedsSortOrder != filterType) {
            categoryExt.feedsSortOrder = filterType;
            Pluma.instance.execute(new CategorySettingTask(this, filterType, 1));
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int getArticleFilter() {
        if (categoryExt != null) {
            return categoryExt.articleFilter;
        } else {
            return 0;
        }
    }

    @Override
    public final void setArticleFilter(int filterType) {
        // A change is saved with code 3.
        if (categoryExt.articleFilter != filterType) {
            categoryExt.articleFilter = filterType;
            Pluma.instance.execute(new CategorySettingTask(this, filterType, 3));
        }
    }

    @Override
    public final int getArticleSortOrder() {
        if (categoryExt != null) {
            return categoryExt.articleSortOrder;
        } else {
            return 0;
        }
    }

    @Override
    public final void setArticleSortOrder(int sortOrder) {
        // A change is saved with code 2.
        if (categoryExt.articleSortOrder != sortOrder) {
            categoryExt.articleSortOrder = sortOrder;
            Pluma.instance.execute(new CategorySettingTask(this, sortOrder, 2));
        }
    }
}
