/*
 * Reads and writes local categories. Each call runs a lambda on the connection that the base
 * class's read or write helper supplies and casts the Object result back. Inserts go through three
 * adapters: replace, ignore-on-clash and the category-to-feed link table. fillCategoryFeeds loads
 * the relation by filling a caller's map of category id to list with joined feed rows;
 * fillCategoryMap and fetchFeedRelations only call it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import brisarix.android.rss.reader.data.DaoBase;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.data.Rows;
import brisarix.android.rss.reader.model.Category;
import brisarix.android.rss.reader.model.Feed;

/** The categories DAO: subscription_category rows and their links to feeds. */
public class CategoryDao extends DaoBase {

    public final MultiEntityInsertAdapter entityUpsertAdapter = new MultiEntityInsertAdapter(0);
    public final MultiEntityInsertAdapter ignoreAdapter = new MultiEntityInsertAdapter(1, MultiEntityInsertAdapter.IGNORE);
    public final MultiEntityInsertAdapter crossRefAdapter = new MultiEntityInsertAdapter(2);

    public CategoryDao(PlumaDb_Impl db) {
        super(db);
    }

    /** Inserts or replaces the category; returns its row id. */
    public long insert(Category category) {
        return (Long) write(c -> entityUpsertAdapter.insert((Database) c, category));
    }

    /** Inserts the category unless one with its id exists (its settings are kept then). */
    public long insertCategory(Category category) {
        return (Long) write(c -> ignoreAdapter.insert((Database) c, category));
    }

    public long insertCrossRef(CategoryFeedCrossRef crossRef) {
        return (Long) write(c -> crossRefAdapter.insert((Database) c, crossRef));
    }

    public long insertLink(CategoryFeedCrossRef link) {
        // Only delegates to insertCrossRef.
        return insertCrossRef(link);
    }

    public Category findById(String id) {
        return (Category) read(c -> Rows.queryOne((Database) c, "SELECT * FROM subscription_category WHERE id = ?",
                Rows::category, id));
    }

    /** Sets the category's place in the category list (sort_index). */
    public int updateSortIndex(String id, int sortIndex) {
        // Returns the count that Rows.update reports, which is 0 when no category has that id.
        return (Integer) write(c -> Rows.update((Database) c, "UPDATE subscription_category SET sort_index = ? WHERE id = ?", sortIndex, id));
    }

    @SuppressWarnings("unchecked")
    public List<Category> getAll() {
        // Unlike CategoriesQuery, this orders by sort_index alone, so categories with equal
        // indexes come in whatever order SQLite returns them.
        return (List<Category>) read(c -> Rows.queryList((Database) c,
                "SELECT * FROM subscription_category ORDER BY sort_index", Rows::category));
    }

    /**
     * Adds to the list under each category id of map the feeds linked to that category. Maps
     * of more than 999 ids are read in chunks.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void fillCategoryFeeds(Database database, Map map) {
        if (map.isEmpty()) {
            return;
        }
        List<Object> ids = new ArrayList<>(map.keySet());
        // 999 matches SQLite's long-standing default limit on bound parameters. For example, 2,100
        // ids run as chunks of 999, 999 and 102.
        for (int start = 0; start < ids.size(); start += 999) {
            List<Object> chunk = ids.subList(start, Math.min(ids.size(), start + 999));
            StringBuilder sql = new StringBuilder("SELECT `subscriptions`.*, _junction.`categoryId` AS `_categoryId` "
                    + "FROM `CategoryFeedCrossRef` AS _junction INNER JOIN `subscriptions` "
                    + "ON (_junction.`feedId` = `subscriptions`.`id`) WHERE _junction.`categoryId` IN (");
            // Adds one placeholder per id, so a chunk of 3 gives IN (?,?,?).
            for (int i = 0; i < chunk.size(); i++) {
                sql.append(i == 0 ? "?" : ",?");
            }
            sql.append(')');
            DbStatement statement = database.prepare(sql.toString());
            try {
                for (int i = 0; i < chunk.size(); i++) {
                    // Placeholders are 1-based, and keys are bound through String.valueOf, so a
                    // key that is not a String is matched by its string form.
                    statement.bindText(i + 1, String.valueOf(chunk.get(i)));
                }
                // The aliased junction column tells which category each row belongs to. A feed
                // linked to two categories comes back once for each.
                int categoryIndex = StatementUtils.getColumnIndexOrThrow(statement, "_categoryId");
                while (statement.step()) {
                    String categoryId = statement.isNull(categoryIndex) ? null : statement.getText(categoryIndex);
                    // Rows whose category id has no List under it in the map are skipped.
                    Object list = map.get(categoryId);
                    if (list instanceof List) {
                        Feed feed = Rows.feed(statement);
                        ((List) list).add(feed);
                    }
                }
            } finally {
                // Closing in finally releases the statement even when a bind or step throws.
                statement.close();
            }
        }
    }

    @SuppressWarnings("rawtypes")
    public void fillCategoryMap(Database database, Map map) {
        fillCategoryFeeds(database, map);
    }

    @SuppressWarnings("rawtypes")
    public void fetchFeedRelations(Database database, Map map) {
        fillCategoryFeeds(database, map);
    }
}
