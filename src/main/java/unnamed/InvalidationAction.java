/*
 * Builds lists of Feedly categories for live queries. Both kinds read the same join of
 * feedly_categories with feedly_categories_ext, ordered by sort_index and then by label. Kind 1
 * wraps each row in a chip item. Kind 0 also attaches each category's feeds, then each feed's ext
 * row, as FeedlyFeedSource. The inner join leaves out any category that has no ext row.
 */
package unnamed;

import java.util.ArrayList;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.model.ChipItem;
import brisarix.android.rss.reader.model.FeedlyCategory;
import brisarix.android.rss.reader.model.FeedlyCategoryExt;

/**
 * R8's merged (dao, kind) query run by InvalidationTracker live data each time its tables change.
 * Kind 1 (FeedlyArticlesFragment): the Feedly categories with their settings as chip items, in
 * sort order (as CategoryDaoQuery kind 1 for Inoreader). Other kinds are added by their owners.
 */
public final class InvalidationAction implements QueryFunction {
    public final Object dao;
    public final int kind;

    public InvalidationAction(Object dao, int kind) {
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 needs several queries, so it goes to its own method.
        if (kind == 0) {
            return loadCategoriesWithFeeds((Database) obj);
        }
        if (kind != 1) {
            throw new IllegalStateException("InvalidationAction kind " + kind + " is not written");
        }
        Database database = (Database) obj;
        // Columns are read by position, so the SELECT order must match getter indexes 0 to 8
        // below.
        QueryCursor query = database.prepare("SELECT feedly_categories.id, feedly_categories.label, feedly_categories.unread_count, "
                + "feedly_categories_ext.subscription_sort_order, feedly_categories_ext.cat_article_sort_order, "
                + "feedly_categories_ext.list_view_mode, feedly_categories_ext.article_list_filter, "
                + "feedly_categories_ext.feeds_list_state, feedly_categories_ext.sort_index "
                + "FROM feedly_categories JOIN feedly_categories_ext ON feedly_categories_ext.categoryId = feedly_categories.id "
                + "ORDER BY feedly_categories_ext.sort_index, feedly_categories.label");
        try {
            ArrayList<FeedlyCategoryChipItem> chips = new ArrayList<>();
            while (query.step()) {
                FeedlyCategory category = new FeedlyCategory();
                // Only the id and label are checked for NULL; the numeric columns are read
                // directly.
                category.id = query.isNull(0) ? null : query.getText(0);
                category.label = query.isNull(1) ? null : query.getText(1);
                // Stored as 64-bit integers and narrowed to int.
                category.unreadCount = (int) query.getLong(2);
                FeedlyCategoryExt ext = new FeedlyCategoryExt();
                ext.categoryId = category.id;
                ext.feedsSortOrder = (int) query.getLong(3);
                ext.articleSortOrder = (int) query.getLong(4);
                ext.listViewMode = (int) query.getLong(5);
                ext.articleFilter = (int) query.getLong(6);
                ext.feedsListState = (int) query.getLong(7);
                ext.sortIndex = (int) query.getLong(8);
                FeedlyCategoryChipItem chip = new FeedlyCategoryChipItem(new ChipItem(Pluma.instance, 0));
                chip.category = category;
                chip.categoryExt = ext;
                chips.add(chip);
            }
            // An empty list when there are no categories, never null.
            return chips;
        } finally {
            // Closed in finally, so a failing row still releases the statement.
            query.close();
        }
    }

    /**
     * Kind 0 (CategoryListPresenter, the Feedly subscriptions list): the Feedly categories with
     * their settings, in sort order, each with the feeds linked to it (FeedlyCategoryFeedCrossRef).
     */
    @SuppressWarnings("unchecked")
    private Object loadCategoriesWithFeeds(Database database) {
        QueryCursor query = database.prepare("SELECT feedly_categories.id, feedly_categories.label, feedly_categories.unread_count, "
                + "feedly_categories_ext.subscription_sort_order, feedly_categories_ext.cat_article_sort_order, "
                + "feedly_categories_ext.list_view_mode, feedly_categories_ext.article_list_filter, "
                + "feedly_categories_ext.feeds_list_state, feedly_categories_ext.sort_index "
                + "FROM feedly_categories JOIN feedly_categories_ext ON feedly_categories_ext.categoryId = feedly_categories.id "
                + "ORDER BY feedly_categories_ext.sort_index, feedly_categories.label");
        // categories keeps the query order. feedsByCategory maps each id to the same list object
        // its state holds, so filling the map also fills the states.
        ArrayList<CategoryState> categories = new ArrayList<>();
        ArrayMap feedsByCategory = new ArrayMap();
        try {
            while (query.step()) {
                FeedlyCategory category = new FeedlyCategory();
                category.id = query.isNull(0) ? null : query.getText(0);
                category.label = query.isNull(1) ? null : query.getText(1);
                category.unreadCount = (int) query.getLong(2);
                FeedlyCategoryExt ext = new FeedlyCategoryExt();
                ext.categoryId = category.id;
                ext.feedsSortOrder = (int) query.getLong(3);
                ext.articleSortOrder = (int) query.getLong(4);
                ext.listViewMode = (int) query.getLong(5);
                ext.articleFilter = (int) query.getLong(6);
                ext.feedsListState = (int) query.getLong(7);
                ext.sortIndex = (int) query.getLong(8);
                CategoryState state = new CategoryState();
                state.category = category;
                state.categoryExt = ext;
                state.feeds = new ArrayList();
                // A category with a null id cannot be a key, so it keeps an empty feed list.
                if (category.id != null) {
                    feedsByCategory.put(category.id, state.feeds);
                }
                categories.add(state);
            }
        } finally {
            query.close();
        }
        // Runs after the cursor is closed and the map is complete; it fills the lists that
        // feedsByCategory shares with the states.
        new CategoryDao2(((brisarix.android.rss.reader.data.DaoBase) dao).db).loadFeedsForCategories(database, feedsByCategory);
        // The feed rows are shown as FeedlyFeedSource with their feedly_feeds_ext row (the feed rows,
        // CategoryAdapter view type 5, are FeedSettings).
        androidx.collection.ArrayMap<String, Object> exts = new androidx.collection.ArrayMap<>();
        // Every feed id is put with a null value, forming the key set handed to loadFeedExts. A
        // feed listed under two categories yields one key and shares one ext.
        for (CategoryState state : categories) {
            for (Object feed : state.feeds) {
                exts.put(((brisarix.android.rss.reader.model.FeedlyFeed) feed).id, null);
            }
        }
        new FeedlyFeedDao(((brisarix.android.rss.reader.data.DaoBase) dao).db).loadFeedExts(database, exts);
        // Replaces each feed by its index with a source, so afterwards state.feeds holds
        // FeedlyFeedSource objects, not FeedlyFeed. The cast at the next step relies on this pass
        // running only once.
        for (CategoryState state : categories) {
            for (int i = 0; i < state.feeds.size(); i++) {
                FeedlyFeedSource source = new FeedlyFeedSource();
                source.feed = (brisarix.android.rss.reader.model.FeedlyFeed) state.feeds.get(i);
                // Null when no ext row was loaded for that feed id.
                source.feedExt = (brisarix.android.rss.reader.model.FeedlyFeedExt) exts.get(source.feed.id);
                state.feeds.set(i, source);
            }
        }
        // Returned in the query's sort order, each with its wrapped feeds.
        return categories;
    }
}
