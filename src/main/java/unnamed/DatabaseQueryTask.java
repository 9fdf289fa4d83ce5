/*
 * Runs one of a fixed set of SQLite statements against the Database passed to invoke, chosen by
 * the type fixed at construction. Most cases compile a statement, bind the String argument and the
 * stored timestamp, step it once, and return the changed row count, closing the statement in a
 * finally block. The default case instead expects a PaletteQuantizer argument and runs a select
 * twice over one statement. The first pass collects keys, the quantizer fills a map, and the
 * second pass builds FeedArticleItem rows. Any Throwable is rethrown unchecked.
 */
package unnamed;

import java.util.ArrayList;

import brisarix.android.rss.reader.model.ArticleEntity;
import brisarix.android.rss.reader.model.Feed;

public final class DatabaseQueryTask implements QueryFunction {
    /**
     * Selects the statement in invoke: 0 to 10 pick a fixed statement, and any other value falls
     * to the default select branch.
     */
    public final int type;
    /**
     * Bound as the time parameter in every case, as a cutoff, a read time, a last-updated value or
     * a workspec time.
     */
    public final long timestamp;
    /**
     * A String id for cases 0 to 10, and a PaletteQuantizer for the default case; a mismatch fails
     * with ClassCastException inside invoke.
     */
    public final Object argument;

    public DatabaseQueryTask(int type, String id, long timestamp) {
        this.type = type;
        this.timestamp = timestamp;
        this.argument = id;
    }

    /**
     * Takes an untyped argument so the default branch can receive a PaletteQuantizer rather than a
     * String.
     */
    public DatabaseQueryTask(Object argument, long timestamp, int type) {
        this.type = type;
        this.argument = argument;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object input) {
        try {
            final int kind = type;
            final long time = timestamp;
            Object arg = argument;
            Object result;
            switch (kind) {
                case 0: {
                    String id = (String) arg;
                    Database database = (Database) input;
                    final QueryCursor statement = database.compileStatement("DELETE FROM articles WHERE channel_id=? AND is_favorite=0 AND read_later=0 AND is_archived=1 AND is_read=1 AND time_stamp < ?");
                    try {
                        // Binding NULL makes the SQL test channel_id=NULL, which is never true in
                        // SQL, so a null id changes no rows and the result is 0.
                        if (id == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindText(1, id);
                        }
                        statement.bindLong(2, time);
                        statement.step();
                        result = DatabaseUtils.getChangedRowCount(database);
                        return result;
                    } finally {
                        statement.close();
                    }
                }
                case 1: {
                    String id = (String) arg;
                    Database database = (Database) input;
                    // Archives only unread, non-favorite, non-read-later rows older than the
                    // cutoff; case 3 does the same for read rows.
                    final QueryCursor statement = database.compileStatement("UPDATE articles SET is_archived=1 WHERE channel_id=? AND is_favorite=0 AND read_later=0 AND is_archived=0 AND time_stamp < ? AND is_read=0");
                    try {
                        if (id == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindText(1, id);
                        }
                        statement.bindLong(2, time);
                        statement.step();
                        result = DatabaseUtils.getChangedRowCount(database);
                        return result;
                    } finally {
                        statement.close();
                    }
                }
                case 2: {
                    String id = (String) arg;
                    Database database = (Database) input;
                    // The parameter order is reversed from the channel cases: index 1 is the read
                    // time and index 2 is the article id.
                    final QueryCursor statement = database.compileStatement("UPDATE articles SET is_read= 1, read_time_stamp=? WHERE id = ?");
                    try {
                        statement.bindLong(1, time);
                        if (id == null) {
                            statement.bindNull(2);
                        } else {
                            statement.bindText(2, id);
                        }
                        statement.step();
                        result = DatabaseUtils.getChangedRowCount(database);
                        return result;
                    } finally {
                        statement.close();
                    }
                }
                case 3: {
                    String id = (String) arg;
                    Database database = (Database) input;
                    final QueryCursor statement = database.compileStatement("UPDATE articles SET is_archived=1 WHERE channel_id=? AND is_archived=0 AND read_later=0 AND is_favorite=0 AND is_read=1 AND time_stamp < ? ");
                    try {
                        if (id == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindText(1, id);
                        }
                        statement.bindLong(2, time);
                        statement.step();
                        result = DatabaseUtils.getChangedRowCount(database);
                        return result;
                    } finally {
                        statement.close();
                    }
                }
                case 4: {
                    String id = (String) arg;
                    Database database = (Database) input;
                    // Deletes only rows already archived and still unread; case 0 is the matching
                    // delete for read rows.
                    final QueryCursor statement = database
                            .compileStatement("DELETE FROM articles WHERE channel_id=? AND is_favorite=0 AND read_later=0 AND is_archived=1 AND time_stamp < ? AND is_read=0");
                    try {
                        if (id == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindText(1, id);
                        }
                        statement.bindLong(2, time);
                        statement.step();
                        result = DatabaseUtils.getChangedRowCount(database);
                        return result;
                    } finally {
                        statement.close();
                    }
                }
                case 5: {
                    String id = (String) arg;
                    Database database = (Database) input;
                    final QueryCursor statement = database.compileStatement("UPDATE feedly_feeds_ext SET last_updated= ? WHERE feedId = ?");
                    try {
                        statement.bindLong(1, time);
                        if (id == null) {
                            statement.bindNull(2);
                        } else {
                            statement.bindText(2, id);
                        }
                        statement.step();
                        result = DatabaseUtils.getChangedRowCount(database);
                        return result;
                    } finally {
                        statement.close();
                    }
                }
                case 6: {
                    String id = (String) arg;
                    Database database = (Database) input;
                    // The extra is_read=0 condition leaves already-read rows untouched, so the
                    // returned count is 0 when the article was already read.
                    final QueryCursor statement = database
                            .compileStatement("UPDATE inoreader_articles SET is_read= 1, read_time_stamp=? WHERE id = ? AND is_read=0");
                    try {
                        statement.bindLong(1, time);
                        if (id == null) {
                            statement.bindNull(2);
                        } else {
                            statement.bindText(2, id);
                        }
                        statement.step();
                        result = DatabaseUtils.getChangedRowCount(database);
                        return result;
                    } finally {
                        statement.close();
                    }
                }
                case 7: {
                    String id = (String) arg;
                    Database database = (Database) input;
                    final QueryCursor statement = database.compileStatement("UPDATE inoreader_feeds_ext SET last_updated= ? WHERE feedId = ?");
                    try {
                        statement.bindLong(1, time);
                        if (id == null) {
                            statement.bindNull(2);
                        } else {
                            statement.bindText(2, id);
                        }
                        statement.step();
                        result = DatabaseUtils.getChangedRowCount(database);
                        return result;
                    } finally {
                        statement.close();
                    }
                }
                case 8: {
                    String id = (String) arg;
                    Database database = (Database) input;
                    // Besides the timestamp, this clears both sync error columns, so a successful
                    // update also resets any earlier error state.
                    final QueryCursor statement = database.compileStatement(
                            "UPDATE subscriptions SET last_updated= ?, sync_error_timestamp= 0, sync_error_message= null WHERE id = ?");
                    try {
                        statement.bindLong(1, time);
                        if (id == null) {
                            statement.bindNull(2);
                        } else {
                            statement.bindText(2, id);
                        }
                        statement.step();
                        result = DatabaseUtils.getChangedRowCount(database);
                        return result;
                    } finally {
                        statement.close();
                    }
                }
                case 9: {
                    String id = (String) arg;
                    arg = (Database) input;
                    ((Database) arg).getClass();
                    final QueryCursor statement = ((Database) arg).compileStatement("UPDATE workspec SET schedule_requested_at=? WHERE id=?");
                    try {
                        statement.bindLong(1, time);
                        // Unlike the earlier cases, the id is bound with bindText directly, with
                        // no NULL branch.
                        statement.bindText(2, id);
                        statement.step();
                        arg = Integer.valueOf(DatabaseUtils.getChangedRowCount((Database) arg));
                        return (Integer) arg;
                    } finally {
                        statement.close();
                    }
                }
                case 10: {
                    String id = (String) arg;
                    arg = (Database) input;
                    ((Database) arg).getClass();
                    final QueryCursor statement = ((Database) arg).compileStatement("UPDATE workspec SET last_enqueue_time=? WHERE id=?");
                    try {
                        statement.bindLong(1, time);
                        statement.bindText(2, id);
                        statement.step();
                        // Returns EmptyResult.INSTANCE instead of a row count.
                        return EmptyResult.INSTANCE;
                    } finally {
                        statement.close();
                    }
                }
                default: {
                    PaletteQuantizer paletteQuantizer = (PaletteQuantizer) arg;
                    Database database = (Database) input;
                    ArticleEntity entity;
                    paletteQuantizer.getClass();
                    // Returns at most 10 non-archived rows newer than the timestamp, newest first.
                    // The inner JOIN drops articles without a matching headline_sources row, while
                    // pocketUrl and instapaperUrl are NULL when the URL is missing from those
                    // tables.
                    final QueryCursor statement = database.compileStatement("SELECT articles.id, articles.url, articles.title, articles.image_url, articles.channel_id,  articles.time_stamp, articles.is_read, articles.read_later, articles.is_favorite, articles.is_archived, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM articles LEFT JOIN pocket_articles ON pocket_articles.given_url = articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = articles.url JOIN headline_sources ON headline_sources.id = channel_id WHERE is_archived=0 AND time_stamp > ? ORDER BY time_stamp DESC LIMIT 10");
                    try {
                        statement.bindLong(1, time);
                        CompactMap feedMap = new CompactMap(0);
                        // First pass collects the keys whose feeds are loaded in one go.
                        while (statement.step()) {
                            String key = statement.isNull(0) ? null : statement.getText(0);
                            if (key != null) {
                                // Only keys are inserted here, with null values; duplicate keys
                                // collapse into one map entry.
                                feedMap.put(key, null);
                            }
                        }
                        // Rewinds the statement so the same rows can be stepped again after the
                        // map has been filled.
                        statement.reset();
                        paletteQuantizer.fillFeedMap(database, feedMap);
                        ArrayList arrayList = new ArrayList();
                        while (statement.step()) {
                            String key;
                            // The article is left null only when all ten article columns (0 to 9)
                            // are NULL; otherwise each text column is copied, with NULL kept as
                            // null.
                            if (statement.isNull(0) && statement.isNull(1) && statement.isNull(2) && statement.isNull(3) && statement.isNull(4) && statement.isNull(5) && statement.isNull(6) && statement.isNull(7) && statement.isNull(8) && statement.isNull(9)) {
                                entity = null;
                            } else {
                                entity = new ArticleEntity();
                                if (statement.isNull(0)) {
                                    entity.id = null;
                                } else {
                                    entity.id = statement.getText(0);
                                }
                                if (statement.isNull(1)) {
                                    entity.url = null;
                                } else {
                                    entity.url = statement.getText(1);
                                }
                                if (statement.isNull(2)) {
                                    entity.title = null;
                                } else {
                                    entity.title = statement.getText(2);
                                }
                                if (statement.isNull(3)) {
                                    entity.imageUrl = null;
                                } else {
                                    entity.imageUrl = statement.getText(3);
                                }
                                if (statement.isNull(4)) {
                                    entity.channelId = null;
                                } else {
                                    entity.channelId = statement.getText(4);
                                }
                                entity.timeStamp = statement.getLong(5);
                                // Flag columns become booleans by testing for nonzero, so 1 is
                                // true and 0 is false.
                                entity.isRead = (int) statement.getLong(6) != 0;
                                entity.readLater = (int) statement.getLong(7) != 0;
                                entity.isFavorite = (int) statement.getLong(8) != 0;
                                entity.isArchived = (int) statement.getLong(9) != 0;
                            }
                            if (statement.isNull(0)) {
                                key = null;
                            } else {
                                key = statement.getText(0);
                            }
                            // The feed is null when the row has no key or the filled map holds
                            // nothing for it.
                            Feed feed = key != null ? (Feed) feedMap.get(key) : null;
                            FeedArticleItem item = new FeedArticleItem();
                            if (statement.isNull(10)) {
                                item.pocketUrl = null;
                            } else {
                                item.pocketUrl = statement.getText(10);
                            }
                            if (statement.isNull(11)) {
                                item.instapaperUrl = null;
                            } else {
                                item.instapaperUrl = statement.getText(11);
                            }
                            item.article = entity;
                            item.feed = feed;
                            arrayList.add(item);
                        }
                        return arrayList;
                    } finally {
                        statement.close();
                    }
                }
            }
        } catch (Throwable thrown) {
            // Wraps every case, so SQL errors and casting errors leave invoke unchecked and
            // unchanged.
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast to the inferred type parameter lets a checked Throwable be thrown without
     * a throws clause. The RuntimeException return type lets callers write throw rethrow(...),
     * although this method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
