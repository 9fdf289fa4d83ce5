/*
 * Loads related rows for a batch of feed ids held as keys of an ArrayMap. One method fills
 * per-feed lists of categories from a join over FeedlyCategoryFeedCrossRef, and the other replaces
 * map values with feedly_feeds_ext rows. Both bind every key into a single IN (...) statement,
 * step the cursor and route each row back to its key. A map over 999 entries is split by
 * RelationBatching, and each chunk re-enters the same method. The caller supplies the open
 * connection and the prepared map; each method closes only its own statement.
 */
package unnamed;

import java.util.ArrayList;

import brisarix.android.rss.reader.data.DaoBase;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.model.FeedlyCategory;
import brisarix.android.rss.reader.model.FeedlyFeedExt;

/** The DAO of Feedly feeds and their settings; its queries run through DbExecutor. */
public class FeedlyFeedDao extends DaoBase {

    public final MultiEntityInsertAdapter insertAdapter = new MultiEntityInsertAdapter(0);
    public final MultiEntityInsertAdapter extAdapter = new MultiEntityInsertAdapter(1);

    public FeedlyFeedDao(PlumaDb_Impl db) {
        super(db);
    }

    /**
     * Fills each feed id's list (the map's values, ArrayLists) with the Feedly categories the feed
     * belongs to, through FeedlyCategoryFeedCrossRef. Large maps are read in chunks of 999 ids.
     */
    public void loadRelations(Database connection, androidx.collection.ArrayMap<String, Object> relations) {
        // An empty map returns at once, without preparing a statement.
        if (relations.isEmpty()) {
            return;
        }
        // Keeps each statement within SQLite's classic 999 bound-parameter limit; for example,
        // 2500 ids run as smaller chunks through this same method.
        if (relations.size() > 999) {
            RelationBatching.recurse(relations, true, chunk -> {
                loadRelations(connection, chunk);
                return kotlin.Unit.INSTANCE;
            });
            return;
        }
        // Columns are read by position below, and column 3 (the junction's feedId) is what maps a
        // row back to its key.
        StringBuilder sql = new StringBuilder("SELECT feedly_categories.id, feedly_categories.label, feedly_categories.unread_count, _junction.feedId FROM FeedlyCategoryFeedCrossRef AS _junction INNER JOIN feedly_categories ON (_junction.categoryId = feedly_categories.id) WHERE _junction.feedId IN (");
        // Asks for relations.size() placeholders, one for each key bound in the loop below.
        RelationBatching.appendPlaceholders(sql, relations.size());
        QueryCursor statement = connection.prepare(sql.append(")").toString());
        try {
            // SQLite parameters are 1-based, and the keys are bound in keySet order.
            int index = 1;
            for (String feedId : relations.keySet()) {
                // A null key is bound as NULL, which no IN comparison matches.
                if (feedId == null) {
                    statement.bindNull(index);
                } else {
                    statement.bindText(index, feedId);
                }
                index++;
            }
            // A feed in two categories yields two join rows and so two entries in its list.
            while (statement.step()) {
                String feedId = statement.isNull(3) ? null : statement.getText(3);
                // Values must be ArrayLists, or this cast fails; rows whose key maps to null are
                // skipped.
                ArrayList categories = feedId != null ? (ArrayList) relations.get(feedId) : null;
                if (categories != null) {
                    FeedlyCategory category = new FeedlyCategory();
                    category.id = statement.isNull(0) ? null : statement.getText(0);
                    category.label = statement.isNull(1) ? null : statement.getText(1);
                    category.unreadCount = (int) statement.getLong(2);
                    categories.add(category);
                }
            }
        } finally {
            // Runs on every path, so an error while binding or stepping still closes the
            // statement.
            statement.close();
        }
    }

    /** Same as {@link #loadRelations}. */
    public void loadFeedCategories(Database connection, androidx.collection.ArrayMap<String, Object> relations) {
        loadRelations(connection, relations);
    }

    /**
     * Puts under each feed id of exts its feedly_feeds_ext row (ids without one keep their value).
     * Large maps are read in chunks of 999 ids.
     */
    public void loadFeedExts(Database connection, androidx.collection.ArrayMap<String, Object> exts) {
        // Same early return as for categories.
        if (exts.isEmpty()) {
            return;
        }
        if (exts.size() > 999) {
            RelationBatching.recurse(exts, false, chunk -> {
                loadFeedExts(connection, chunk);
                return kotlin.Unit.INSTANCE;
            });
            return;
        }
        StringBuilder sql = new StringBuilder("SELECT * FROM feedly_feeds_ext WHERE feedId IN (");
        RelationBatching.appendPlaceholders(sql, exts.size());
        QueryCursor statement = connection.prepare(sql.append(")").toString());
        try {
            int index = 1;
            for (String feedId : exts.keySet()) {
                if (feedId == null) {
                    statement.bindNull(index);
                } else {
                    statement.bindText(index, feedId);
                }
                index++;
            }
            // SELECT * gives no fixed column order, so feedId is looked up by name once, before
            // the loop.
            int feedIdIndex = StatementUtils.getColumnIndex(statement, "feedId");
            while (statement.step()) {
                String feedId = statement.isNull(feedIdIndex) ? null : statement.getText(feedIdIndex);
                // Only keys already in the map are overwritten, so ids with no row keep their
                // earlier value.
                if (feedId != null && exts.containsKey(feedId)) {
                    exts.put(feedId, readFeedExt(statement));
                }
            }
        } finally {
            statement.close();
        }
    }

    /**
     * Every column is found by name, and getColumnIndexOrThrow fails when the row lacks one of
     * them.
     */
    private static FeedlyFeedExt readFeedExt(QueryCursor row) {
        FeedlyFeedExt ext = new FeedlyFeedExt();
        ext.feedId = text(row, "feedId");
        ext.lastUpdated = row.getLong(StatementUtils.getColumnIndexOrThrow(row, "last_updated"));
        ext.isFavorite = flag(row, "is_favorite");
        ext.disableNotification = flag(row, "disable_notification");
        ext.deleteUnreadAfter = (int) row.getLong(StatementUtils.getColumnIndexOrThrow(row, "delete_unread_after"));
        ext.deleteReadAfter = (int) row.getLong(StatementUtils.getColumnIndexOrThrow(row, "delete_read_after"));
        ext.filterEnabled = flag(row, "filter_enabled");
        // Both keyword columns hold text that JsonListConverter turns into lists.
        ext.blockedKeywords = JsonListConverter.toList(text(row, "blocked_keywords"));
        ext.allowedKeywords = JsonListConverter.toList(text(row, "allowed_keywords"));
        ext.filterType = (int) row.getLong(StatementUtils.getColumnIndexOrThrow(row, "filter_type"));
        ext.autoAddToReadLater = flag(row, "add_to_read_later");
        ext.articleViewType = (int) row.getLong(StatementUtils.getColumnIndexOrThrow(row, "article_view_type"));
        ext.articleSortOrder = (int) row.getLong(StatementUtils.getColumnIndexOrThrow(row, "article_sort_order"));
        ext.articleFilter = (int) row.getLong(StatementUtils.getColumnIndexOrThrow(row, "article_filter"));
        return ext;
    }

    /**
     * A SQL NULL comes back as a Java null, not as an empty string.
     */
    private static String text(QueryCursor row, String column) {
        int index = StatementUtils.getColumnIndexOrThrow(row, column);
        return row.isNull(index) ? null : row.getText(index);
    }

    /**
     * Booleans are stored as integers: 0 reads as false, and any other value, such as 1, reads as
     * true.
     */
    private static boolean flag(QueryCursor row, String column) {
        return row.getLong(StatementUtils.getColumnIndexOrThrow(row, column)) != 0;
    }
}
