/*
 * Runs on a database connection passed in as Object and builds a list from one join of the
 * Inoreader categories with their ext settings rows. Only kind 1 is handled, and any other kind
 * throws when invoked. Each result row becomes an InoreaderCategory plus its InoreaderCategoryExt,
 * and both are attached to a new chip that is added to the list.
 */
package unnamed;

import java.util.ArrayList;

import brisarix.android.rss.reader.model.ChipItem;
import brisarix.android.rss.reader.model.InoreaderCategory;
import brisarix.android.rss.reader.model.InoreaderCategoryExt;
import brisarix.android.rss.reader.Pluma;

/**
 * Queries over the Inoreader categories, by kind. Kind 1 (ArticlesFragment's chip strip): every
 * category with its ext row, as InoreaderCategoryChip items (chip type 0: a real category chip),
 * in the user's order (sort_index), then by label.
 */
public final class CategoryDaoQuery implements QueryFunction {
    public final CategoryDao dao;
    public final int kind;

    public CategoryDaoQuery(CategoryDao dao, int kind) {
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // An unhandled kind fails at call time instead of quietly returning an empty list.
        if (kind != 1) {
            throw new IllegalStateException("CategoryDaoQuery kind " + kind + " is not written");
        }
        Database database = (Database) obj;
        // The inner JOIN drops categories that have no ext row, so those categories get no chip.
        QueryCursor query = database.prepare("SELECT inoreader_categories.id, inoreader_categories.label, inoreader_categories.unread_count, "
                + "inoreader_categories_ext.subscription_sort_order, inoreader_categories_ext.cat_article_sort_order, "
                + "inoreader_categories_ext.list_view_mode, inoreader_categories_ext.article_list_filter, "
                + "inoreader_categories_ext.feeds_list_state, inoreader_categories_ext.sort_index "
                + "FROM inoreader_categories JOIN inoreader_categories_ext ON inoreader_categories_ext.categoryId = inoreader_categories.id "
                + "ORDER BY inoreader_categories_ext.sort_index, inoreader_categories.label");
        try {
            ArrayList<InoreaderCategoryChip> chips = new ArrayList<>();
            while (query.step()) {
                InoreaderCategory category = new InoreaderCategory();
                // These indexes follow the SELECT list order, so any change to the column list
                // must be matched here.
                category.id = query.isNull(0) ? null : query.getText(0);
                category.label = query.isNull(1) ? null : query.getText(1);
                // Counts and settings are read as long and narrowed to int.
                category.unreadCount = (int) query.getLong(2);
                InoreaderCategoryExt ext = new InoreaderCategoryExt();
                // The category's own id is reused here. The JOIN condition makes it equal to the
                // ext row's categoryId.
                ext.categoryId = category.id;
                ext.feedsSortOrder = (int) query.getLong(3);
                ext.articleSortOrder = (int) query.getLong(4);
                ext.listViewMode = (int) query.getLong(5);
                ext.articleFilter = (int) query.getLong(6);
                ext.feedsListState = (int) query.getLong(7);
                ext.sortIndex = (int) query.getLong(8);
                InoreaderCategoryChip chip = new InoreaderCategoryChip(new ChipItem(Pluma.instance, 0));
                chip.category = category;
                chip.categoryExt = ext;
                chips.add(chip);
            }
            return chips;
        } finally {
            // The cursor is closed even when reading a row throws.
            query.close();
        }
    }
}
