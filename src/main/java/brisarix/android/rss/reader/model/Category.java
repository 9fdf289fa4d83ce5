package brisarix.android.rss.reader.model;

import android.content.Context;

import brisarix.android.rss.reader.R;
import unnamed.IdUtils;

/**
 * A row of subscription_category: a folder of feeds with its own list settings. The id is made
 * from the title. The api* fields hold the server's names for the settings while syncing.
 */
public class Category {

    public String id;
    public String categoryTitle;
    /** Column subscription_sort_order. */
    public int feedsSortOrder;
    /** Column cat_article_sort_order. */
    public int articleSortOrder;
    public int listViewMode;
    /** Column article_list_filter. */
    public int articleFilter;
    public int feedsListState;
    public int sortIndex;

    public String apiFeedsSortOrder;
    public String apiArticleSortOrder;
    public String apiListViewMode;
    public String apiArticleFilter;
    public String apiFeedsListState;

    public Category() {
    }

    public Category(String categoryTitle) {
        this.categoryTitle = categoryTitle;
        this.id = IdUtils.toId(categoryTitle);
    }

    public String getId() {
        return id;
    }

    /** A stable number for the category, from its id. */
    public long getHash() {
        return id != null ? id.hashCode() : 0;
    }

    /** The "Uncategorized" category every feed without another one falls into. */
    public boolean isDefault(Context context) {
        String id = IdUtils.toId(context.getString(R.string.uncategorized));
        return id.equals(this.id);
    }
}
