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

    /**
     * Adds to the list under each category id of map the Inoreader feeds linked to that category.
     * Maps of more than 999 ids are read in chunks.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void fetchCategoryLists(Database database, java.util.Map map) {
        java.util.List<Object> ids = new java.util.ArrayList<>(map.keySet());
        for (int start = 0; start < ids.size(); start += 999) {
            java.util.List<Object> chunk = ids.subList(start, Math.min(ids.size(), start + 999));
            StringBuilder sql = new StringBuilder("SELECT `inoreader_feeds`.*, _junction.`categoryId` AS `_categoryId` "
                    + "FROM `InoreaderCategoryFeedCrossRef` AS _junction INNER JOIN `inoreader_feeds` "
                    + "ON (_junction.`feedId` = `inoreader_feeds`.`id`) WHERE _junction.`categoryId` IN (");
            for (int i = 0; i < chunk.size(); i++) {
                sql.append(i == 0 ? "?" : ",?");
            }
            sql.append(')');
            DbStatement statement = database.prepare(sql.toString());
            try {
                for (int i = 0; i < chunk.size(); i++) {
                    statement.bindText(i + 1, String.valueOf(chunk.get(i)));
                }
                int categoryIndex = StatementUtils.getColumnIndexOrThrow(statement, "_categoryId");
                while (statement.step()) {
                    Object list = map.get(statement.isNull(categoryIndex) ? null : statement.getText(categoryIndex));
                    if (list instanceof java.util.List) {
                        ((java.util.List) list).add(Rows.inoreaderFeed(statement));
                    }
                }
            } finally {
                statement.close();
            }
        }
    }

    /** Puts each category id's inoreader_categories_ext row into map (ids with none keep their value). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void fetchCategoryExts(Database database, java.util.Map map) {
        java.util.List<Object> ids = new java.util.ArrayList<>(map.keySet());
        for (int start = 0; start < ids.size(); start += 999) {
            java.util.List<Object> chunk = ids.subList(start, Math.min(ids.size(), start + 999));
            StringBuilder sql = new StringBuilder("SELECT * FROM inoreader_categories_ext WHERE categoryId IN (");
            for (int i = 0; i < chunk.size(); i++) {
                sql.append(i == 0 ? "?" : ",?");
            }
            sql.append(')');
            for (InoreaderCategoryExt ext : Rows.queryList(database, sql.toString(), Rows::inoreaderCategoryExt, chunk.toArray())) {
                if (map.containsKey(ext.categoryId)) {
                    map.put(ext.categoryId, ext);
                }
            }
        }
    }

    @SuppressWarnings("rawtypes")
    public void populateItems(Database database, java.util.Map map) {
        fetchCategoryLists(database, map);
    }

    @SuppressWarnings("rawtypes")
    public void populateExtensions(Database database, java.util.Map map) {
        fetchCategoryExts(database, map);
    }
}
