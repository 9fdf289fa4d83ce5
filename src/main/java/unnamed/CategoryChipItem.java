/*
 * Wraps a Category and a ChipItem so one object serves as a chip, a list entry and a holder of
 * per-category settings. Most getters read the category's fields directly. The setters for article
 * filter, article sort order, list view mode and feeds sort order write the field and pass a
 * CategorySettingTask with its own code to Pluma.instance.execute only when the value changes, so
 * unchanged values start no background work. Chip id and title come from the ChipItem for fake
 * chips and from the category otherwise.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.model.Category;
import brisarix.android.rss.reader.model.ChipItem;

public class CategoryChipItem implements ItemState, SelectableChip, Feed2
{
    /**
     * Many methods read this without a null check, so it must be set before they run; setViewType,
     * getPendingCount and isAvailable tolerate null.
     */
    public Category category;
    public final ChipItem chipItem;

    public CategoryChipItem() {
        chipItem = new ChipItem(Pluma.instance, 0);
    }

    @Override
    public final int getViewType() {
        return category.feedsSortOrder;
    }

    @Override
    public final void setViewType(int viewType) {
        // Writes sortIndex, the value getPendingCount returns, and queues no task.
        if (category != null) {
            category.sortIndex = viewType;
        }
    }

    @Override
    public final int getPendingCount() {
        if (category != null) {
            return category.sortIndex;
        }
        return 0;
    }

    @Override
    public final void setPendingCount(int count) {
        // Writes listViewMode, which getDepth returns, and queues setting code 3 only on a change.
        if(category.listViewMode != count) {
            category.listViewMode = count;
            Pluma.instance.execute(new CategorySettingTask(this, count, 3));
        }
    }

    @Override
    public final boolean isFilterEnabled(int type) {
        // Returns true when feedsSortOrder changed and setting code 1 was queued, false when the
        // value was already set.
        if (category.feedsSortOrder != type) {
            category.feedsSortOrder = type;
            Pluma.instance.execute(new CategorySettingTask(this, type, 1));
            return true;
        }
        return false;
    }

    @Override
    public final boolean isFakeChip() {
        return chipItem.isFakeChip();
    }

    @Override
    public final void markAllRead() {
        AppComponent appComponent = AppComponent.getInstance();
        // Submits a BackgroundTask with code 27 for this item's category.
        AppComponent.submit(new BackgroundTask(appComponent, 27, category));
    }

    @Override
    public final int getFolderId() {
        return category.feedsListState;
    }

    @Override
    public final void clearCache() {
        Pluma.instance.execute(new TaskDispatcher(this, 14));
    }

    @Override
    public final long getStableId() {
        // Fake chips take their chip type as id; real chips take the category hash.
        if (chipItem.isFakeChip()) {
            return chipItem.getChipType();
        } else {
            return category.getHash();
        }
    }

    @Override
    public final String getChipTitle() {
        if (chipItem.isFakeChip()) {
            return chipItem.getChipTitle();
        } else {
            return category.categoryTitle;
        }
    }

    @Override
    public final int getChipType() {
        return chipItem.getChipType();
    }

    public CategoryChipItem(ChipItem chipItem) {
        this.chipItem = chipItem;
    }

    @Override
    public final void setTitle(String title) {
        Pluma.instance.execute(new ActionRunnable(this, 18, title));
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public final void setOnChangeListener(ArticleReadTask listener) {
        Pluma.instance.execute(new ActionRunnable(this, 19, listener));
    }

    @Override
    public final int getDepth() {
        return category.listViewMode;
    }

    @Override
    public final int getArticleFilter() {
        return category.articleFilter;
    }

    @Override
    public final void setArticleFilter(int displayValue) {
        // Setting code 0 is queued only when the filter actually changes.
        if (category.articleFilter != displayValue) {
            category.articleFilter = displayValue;
            Pluma.instance.execute(new CategorySettingTask(this, displayValue, 0));
        }
    }

    @Override
    public final int getArticleSortOrder() {
        return category.articleSortOrder;
    }

    @Override
    public final void setArticleSortOrder(int displayValue) {
        // Setting code 2 is queued only when the sort order actually changes.
        if (category.articleSortOrder != displayValue) {
            category.articleSortOrder = displayValue;
            Pluma.instance.execute(new CategorySettingTask(this, displayValue, 2));
        }
    }

    @Override
    public final int getAccountType() {
        return 0;
    }

    @Override
    public final boolean isAvailable(Context context) {
        if(category != null) {
            return category.isDefault(context);
        }
        return false;
    }

    @Override
    public int getUnreadCount() {
        return 0;
    }

    @Override
    public final String getTitle() {
        return category.categoryTitle;
    }

    @Override
    public final String getId() {
        return category.getId();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CategoryChipItem other = (CategoryChipItem) obj;
        // Equality depends only on category, so two items holding equal categories but different
        // ChipItems are equal; hashCode hashes the same field to stay consistent.
        return category.equals(other.category);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(category);
    }
}
