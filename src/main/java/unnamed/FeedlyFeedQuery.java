/*
 * Runs one of two SQLite queries on feedly_feeds over the connection passed to invoke. Each row
 * becomes a FeedlyFeedWithExt holding the feed, its related entries and its extension record. A
 * nonzero queryType searches titles and returns a list; zero looks up by id through the category
 * cross-reference join and returns one result or null. Both paths step the statement twice. The
 * first pass collects feed ids as map keys, and those maps go to the dao's loadRelations and
 * loadFeedExts. After a reset, the second pass builds the results from the rows and the maps. The
 * statement is closed in finally on every path, including exceptions.
 */
package unnamed;

import java.util.ArrayList;

import brisarix.android.rss.reader.model.FeedlyFeed;

public final class FeedlyFeedQuery implements QueryFunction {
    /**
     * Zero selects the id lookup; every other value, negative ones included, selects the title
     * search.
     */
    public final int queryType;
    public final FeedlyFeedDao dao;
    public final String queryArg;

    public FeedlyFeedQuery(FeedlyFeedDao dao, String queryArg, int queryType) {
        this.queryType = queryType;
        this.dao = dao;
        this.queryArg = queryArg;
    }

    @Override
    public final Object invoke(Object connObj) {
        int idx;
        int type;
        type = this.queryType;

        if (type != 0) {
            DatabaseConnection connection = (DatabaseConnection) connObj;
            // Concatenation wraps the argument in wildcards, so news matches a title Daily News,
            // because SQLite LIKE ignores ASCII case by default. A null argument makes the whole
            // pattern NULL, and then no row matches.
            String query = "SELECT * FROM feedly_feeds WHERE title LIKE '%' || ? || '%'";
            SqlStatement statement = connection.prepare(query);
            String arg = this.queryArg;

            try {
                if (arg == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, arg);
                }

                // Column indexes are resolved once, before stepping, and reused for every row in
                // both passes.
                idx = StatementUtil.getColumnIndexOrThrow(statement, "id");
                int titleIdx = StatementUtil.getColumnIndexOrThrow(statement, "title");
                int sortIdx = StatementUtil.getColumnIndexOrThrow(statement, "sortId");
                int addedIdx = StatementUtil.getColumnIndexOrThrow(statement, "added");
                int updatedIdx = StatementUtil.getColumnIndexOrThrow(statement, "updated");
                int websiteIdx = StatementUtil.getColumnIndexOrThrow(statement, "website");
                int visualUrlIdx = StatementUtil.getColumnIndexOrThrow(statement, "visualUrl");
                int unreadIdx = StatementUtil.getColumnIndexOrThrow(statement, "unread_count");

                RelationMap entriesMap = new RelationMap(0);
                RelationMap extendedMap = new RelationMap(0);

                while (statement.step()) {
                    String key1 = statement.isNull(idx) ? null : statement.getText(idx);
                    // The containsKey check keeps one list per id, so a repeated id does not
                    // replace its list. Rows with a null id add no key.
                    if (key1 != null && !entriesMap.containsKey(key1)) {
                        entriesMap.put(key1, new ArrayList());
                    }

                    String key2 = statement.isNull(idx) ? null : statement.getText(idx);
                    if (key2 != null) {
                        // Registers the id with a null placeholder; a repeated id just writes null
                        // again.
                        extendedMap.put(key2, null);
                    }
                }

                // Rewinds the statement so the second pass steps over the same rows again.
                statement.reset();
                // Both maps go to the dao before any result is built, so the second pass only
                // looks entries up by id.
                dao.loadRelations(connection, entriesMap);
                dao.loadFeedExts(connection, extendedMap);

                ArrayList results = new ArrayList();
                while (statement.step()) {
                    FeedlyFeed feed;
                    // A row whose eight columns are all NULL yields a null feed, but its wrapper
                    // is still added to the results.
                    if (statement.isNull(idx)
                            && statement.isNull(titleIdx)
                            && statement.isNull(sortIdx)
                            && statement.isNull(addedIdx)
                            && statement.isNull(updatedIdx)
                            && statement.isNull(websiteIdx)
                            && statement.isNull(visualUrlIdx)
                            && statement.isNull(unreadIdx)) {
                        feed = null;
                    } else {
                        feed = new FeedlyFeed();
                        feed.id = statement.isNull(idx) ? null : statement.getText(idx);
                        feed.title = statement.isNull(titleIdx) ? null : statement.getText(titleIdx);
                        feed.sortId = statement.isNull(sortIdx) ? null : statement.getText(sortIdx);
                        feed.added = statement.getLong(addedIdx);
                        feed.updated = statement.getLong(updatedIdx);
                        feed.website = statement.isNull(websiteIdx) ? null : statement.getText(websiteIdx);
                        feed.visualUrl = statement.isNull(visualUrlIdx) ? null : statement.getText(visualUrlIdx);
                        // Narrowing to int keeps only the low 32 bits, so a stored 4294967297
                        // becomes 1.
                        feed.unreadCount = (int) statement.getLong(unreadIdx);
                    }

                    String entryKey = statement.isNull(idx) ? null : statement.getText(idx);
                    // A null id gets a fresh empty list; a non-null id always finds the list the
                    // first pass created.
                    ArrayList childList = entryKey != null ? (ArrayList) entriesMap.get(entryKey) : new ArrayList();

                    String extKey = statement.isNull(idx) ? null : statement.getText(idx);
                    // Null when the id is null or when the dao left the placeholder null.
                    brisarix.android.rss.reader.model.FeedlyFeedExt extData = extKey != null ? (brisarix.android.rss.reader.model.FeedlyFeedExt) extendedMap.get(extKey) : null;

                    FeedlyFeedWithExt result = new FeedlyFeedWithExt();
                    result.feed = feed;
                    result.relations = childList;
                    result.feedExt = extData;
                    results.add(result);
                }
                return results;
            } finally {
                statement.close();
            }
        }

        // variant queryType == 0
        DatabaseConnection connection = (DatabaseConnection) connObj;
        // Because of the join, a feed filed in several categories yields several rows, and only
        // the first becomes the result. Comparing against a null argument matches no row.
        String query = "SELECT * FROM feedly_feeds JOIN FeedlyCategoryFeedCrossRef ON FeedlyCategoryFeedCrossRef.feedId = feedly_feeds.id WHERE id = ?";
        SqlStatement statement = connection.prepare(query);
        String arg = this.queryArg;
        try {
            if (arg == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, arg);
            }

            int idCol = StatementUtil.getColumnIndexOrThrow(statement, "id");
            int titleCol = StatementUtil.getColumnIndexOrThrow(statement, "title");
            int sortCol = StatementUtil.getColumnIndexOrThrow(statement, "sortId");
            int addedCol = StatementUtil.getColumnIndexOrThrow(statement, "added");
            int updatedCol = StatementUtil.getColumnIndexOrThrow(statement, "updated");
            int websiteCol = StatementUtil.getColumnIndexOrThrow(statement, "website");
            int visualUrlCol = StatementUtil.getColumnIndexOrThrow(statement, "visualUrl");
            int unreadCountCol = StatementUtil.getColumnIndexOrThrow(statement, "unread_count");

            RelationMap entriesMap = new RelationMap(0);
            RelationMap extendedMap = new RelationMap(0);

            while (statement.step()) {
                String key1 = statement.isNull(idCol) ? null : statement.getText(idCol);
                if (key1 != null && !entriesMap.containsKey(key1)) {
                    entriesMap.put(key1, new ArrayList());
                }

                String key2 = statement.isNull(idCol) ? null : statement.getText(idCol);
                if (key2 != null) {
                    extendedMap.put(key2, null);
                }
            }

            statement.reset();
            dao.loadRelations(connection, entriesMap);
            dao.loadFeedExts(connection, extendedMap);

            FeedlyFeedWithExt result = null;
            // Only the first row is read; with no rows the method returns null.
            if (statement.step()) {
                FeedlyFeed feed;
                if (statement.isNull(idCol)
                        && statement.isNull(titleCol)
                        && statement.isNull(sortCol)
                        && statement.isNull(addedCol)
                        && statement.isNull(updatedCol)
                        && statement.isNull(websiteCol)
                        && statement.isNull(visualUrlCol)
                        && statement.isNull(unreadCountCol)) {
                    feed = null;
                } else {
                    feed = new FeedlyFeed();
                    feed.id = statement.isNull(idCol) ? null : statement.getText(idCol);
                    feed.title = statement.isNull(titleCol) ? null : statement.getText(titleCol);
                    feed.sortId = statement.isNull(sortCol) ? null : statement.getText(sortCol);
                    feed.added = statement.getLong(addedCol);
                    feed.updated = statement.getLong(updatedCol);
                    feed.website = statement.isNull(websiteCol) ? null : statement.getText(websiteCol);
                    feed.visualUrl = statement.isNull(visualUrlCol) ? null : statement.getText(visualUrlCol);
                    feed.unreadCount = (int) statement.getLong(unreadCountCol);
                }

                String entryKey = statement.isNull(idCol) ? null : statement.getText(idCol);
                ArrayList childList = entryKey != null ? (ArrayList) entriesMap.get(entryKey) : new ArrayList();

                String extKey = statement.isNull(idCol) ? null : statement.getText(idCol);
                brisarix.android.rss.reader.model.FeedlyFeedExt extData = extKey != null ? (brisarix.android.rss.reader.model.FeedlyFeedExt) extendedMap.get(extKey) : null;

                result = new FeedlyFeedWithExt();
                result.feed = feed;
                result.relations = childList;
                result.feedExt = extData;
            }

            return result;
        } finally {
            statement.close();
        }
    }
}
