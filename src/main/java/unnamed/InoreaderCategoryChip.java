/*
 * Presents an Inoreader category as a chip and feed entry. Identity, title and unread count come
 * from category, and display settings come from categoryExt, with fixed defaults while categoryExt
 * is null. Fake chips take their id and title from the ChipItem instead. Most setters change
 * categoryExt and queue a SaveCategoryExtTask only when the value differs. Action methods send an
 * API request first and then start a local repository task. category must be set before the
 * identity, count or action methods run, since they dereference it without a check.
 */
package unnamed;

import android.content.Context;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.api.base.ApiHandler;
import brisarix.android.rss.reader.api.base.ApiRequestType;
import brisarix.android.rss.reader.model.ChipItem;
import brisarix.android.rss.reader.model.InoreaderCategory;
import brisarix.android.rss.reader.model.InoreaderCategoryExt;

public class InoreaderCategoryChip implements Feed2, ItemState, SelectableChip {

    public InoreaderCategory category;
    public InoreaderCategoryExt categoryExt;
    public final ChipItem chip;

    public InoreaderCategoryChip(final ChipItem chip) {
        this.chip = chip;
    }

    public InoreaderCategoryChip() {
        // Builds its own ChipItem from the application instance when none is supplied.
        this.chip = new ChipItem(Pluma.instance, 0);
    }

    @Override
    public final long getStableId() {
        ChipItem chip = this.chip;
        // A real category's id is the hashCode of its string id widened to long, so two category
        // ids with the same hash give the same stable id.
        return chip.isFakeChip() ? chip.getChipType() : this.category.id.hashCode();
    }

    @Override
    public final String getChipTitle() {
        ChipItem chip = this.chip;
        return chip.isFakeChip() ? chip.getChipTitle() : this.category.label;
    }

    @Override
    public final String getId() {
        return this.category.id;
    }

    @Override
    public final String getTitle() {
        return this.category.label;
    }

    @Override
    public final int getUnreadCount() {
        return this.category.unreadCount;
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public final int getAccountType() {
        return 1;
    }

    @Override
    public final boolean isFakeChip() {
        return this.chip.isFakeChip();
    }

    @Override
    public final int getChipType() {
        return this.chip.getChipType();
    }

    @Override
    public final boolean isAvailable(Context context) {
        return false;
    }

    @Override
    public final int getArticleFilter() {
        InoreaderCategoryExt categoryExt = this.categoryExt;
        // These getters return defaults while categoryExt is not loaded: 0, except getDepth, which
        // returns 1.
        return categoryExt != null ? categoryExt.articleFilter : 0;
    }

    @Override
    public final int getFolderId() {
        InoreaderCategoryExt categoryExt = this.categoryExt;
        return categoryExt != null ? categoryExt.feedsListState : 0;
    }

    @Override
    public final int getPendingCount() {
        InoreaderCategoryExt categoryExt = this.categoryExt;
        return categoryExt != null ? categoryExt.sortIndex : 0;
    }

    @Override
    public final int getViewType() {
        InoreaderCategoryExt categoryExt = this.categoryExt;
        return categoryExt != null ? categoryExt.feedsSortOrder : 0;
    }

    @Override
    public final void setViewType(int sortIndex) {
        InoreaderCategoryExt categoryExt = this.categoryExt;
        if (categoryExt != null) {
            // Changes sortIndex in memory only, queues no save task, and does nothing when
            // categoryExt is null.
            categoryExt.sortIndex = sortIndex;
        }
    }

    @Override
    public final int getDepth() {
        InoreaderCategoryExt categoryExt = this.categoryExt;
        return categoryExt != null ? categoryExt.listViewMode : 1;
    }

    @Override
    public final void setArticleFilter(int articleFilter) {
        // Unlike the getters, the persisting setters dereference categoryExt without a check, so
        // it must be loaded first.
        if (this.categoryExt.articleFilter != articleFilter) {
            this.categoryExt.articleFilter = articleFilter;
            // The last argument selects the field to save; the calls here use 0 for
            // feedsSortOrder, 1 for articleSortOrder, 2 for articleFilter and 3 for listViewMode.
            Pluma.instance.runAsync(new SaveCategoryExtTask(this, articleFilter, 2));
        }
    }

    @Override
    public final void setArticleSortOrder(int articleSortOrder) {
        if (this.categoryExt.articleSortOrder != articleSortOrder) {
            this.categoryExt.articleSortOrder = articleSortOrder;
            Pluma.instance.runAsync(new SaveCategoryExtTask(this, articleSortOrder, 1));
        }
    }

    @Override
    public final void setPendingCount(int listViewMode) {
        if (this.categoryExt.listViewMode != listViewMode) {
            this.categoryExt.listViewMode = listViewMode;
            Pluma.instance.runAsync(new SaveCategoryExtTask(this, listViewMode, 3));
        }
    }

    @Override
    public final boolean isFilterEnabled(int feedsSortOrder) {
        // Returns true only when the value changed and a save was queued; an equal value returns
        // false with no work.
        if (this.categoryExt.feedsSortOrder != feedsSortOrder) {
            this.categoryExt.feedsSortOrder = feedsSortOrder;
            Pluma.instance.runAsync(new SaveCategoryExtTask(this, feedsSortOrder, 0));
            return true;
        }
        return false;
    }

    @Override
    public final int getArticleSortOrder() {
        InoreaderCategoryExt categoryExt = this.categoryExt;
        return categoryExt != null ? categoryExt.articleSortOrder : 0;
    }

    @Override
    public final void markAllRead() {
        // The server is told first, then a BackgroundTask with code 14 updates local data for this
        // category.
        new ApiHandler<>().sendRequest(ApiRequestType.inoreaderMarkAllReadForStream, ApiClients.getApiService(Pluma.instance).markAllRead(this.category.id));
        ArticleRepository repository = ArticleRepository.getInstance();
        InoreaderCategory category = this.category;
        ArticleRepository.execute(new BackgroundTask(repository, 14, category));
    }

    @Override
    public final void clearCache() {
        // Runs a TaskDispatcher with code 26 through the application's queued runner.
        Pluma.instance.runQueued(new TaskDispatcher(this, 26));
    }

    @Override
    public final void setOnChangeListener(ArticleReadTask listener) {
        // The listener argument is not used; the category is deleted on the server and a
        // DatabaseCleanupTask with code 2 runs for its id.
        new ApiHandler<>().sendRequest(ApiRequestType.inoreaderDeleteCategory, ApiClients.getApiService(Pluma.instance).deleteCategory(this.category.id));
        ArticleRepository repository = ArticleRepository.getInstance();
        String id = this.category.id;
        ArticleRepository.execute(new DatabaseCleanupTask(repository, id, 2));
    }

    @Override
    public final void setTitle(String title) {
        // After the rename request it runs the same DatabaseCleanupTask, code 2, that deletion
        // uses.
        new ApiHandler<>().sendRequest(ApiRequestType.inoreaderRenameCategory, ApiClients.getApiService(Pluma.instance).renameCategory(this.category.id, title));
        ArticleRepository repository = ArticleRepository.getInstance();
        String id = this.category.id;
        ArticleRepository.execute(new DatabaseCleanupTask(repository, id, 2));
    }
}
