package unnamed;

import brisarix.android.rss.reader.data.DaoBase;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.data.Rows;
import brisarix.android.rss.reader.model.InoreaderCategory;
import brisarix.android.rss.reader.model.InoreaderCategoryExt;

/** The Inoreader categories DAO: folders and tags, their settings and their feed links. */
public class CategoryHelper extends DaoBase {

    public final MultiEntityInsertAdapter categoryAdapter = new MultiEntityInsertAdapter(0);
    /** Settings rows are kept when they exist, so the user's choices survive a sync. */
    public final MultiEntityInsertAdapter extAdapter = new MultiEntityInsertAdapter(1, MultiEntityInsertAdapter.IGNORE);
    public final MultiEntityInsertAdapter crossRefAdapter = new MultiEntityInsertAdapter(2);

    public CategoryHelper(PlumaDb_Impl db) {
        super(db);
    }

    /** Inserts or replaces the category; returns its row id. */
    public long insertCategory(InoreaderCategory category) {
        return (Long) write(c -> categoryAdapter.insert((Database) c, category));
    }

    /** Inserts the category's settings unless it has some; returns the row id, or -1. */
    public long insertCategoryExt(InoreaderCategoryExt ext) {
        return (Long) write(c -> extAdapter.insert((Database) c, ext));
    }

    public long insertCrossRef(InoreaderCategoryFeedCrossRef crossRef) {
        return (Long) write(c -> crossRefAdapter.insert((Database) c, crossRef));
    }

    /** Removes every category link of the feed; returns how many went. */
    public int deleteByFeedId(String feedId) {
        return (Integer) write(c -> Rows.update((Database) c, "DELETE FROM InoreaderCategoryFeedCrossRef WHERE feedId = ?", feedId));
    }

    /** Sets the category's unread count; returns how many rows changed. */
    public int updateCount(int unreadCount, String categoryId) {
        return (Integer) write(c -> Rows.update((Database) c, "UPDATE inoreader_categories SET unread_count = ? WHERE id = ?",
                unreadCount, categoryId));
    }

    /**
     * Drops the categories (and their feed links) whose id is not in keptIds, the tag ids the
     * server still lists; runs on the given connection. Returns how many categories went.
     */
    public int deleteCategoriesNotIn(Database database, java.util.List<String> keptIds) {
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < keptIds.size(); i++) {
            marks.append(i == 0 ? "?" : ",?");
        }
        Object[] args = keptIds.toArray();
        Rows.update(database, "DELETE FROM InoreaderCategoryFeedCrossRef WHERE categoryId NOT IN (" + marks + ")", args);
        return Rows.update(database, "DELETE FROM inoreader_categories WHERE id NOT IN (" + marks + ")", args);
    }
}
