/*
 * Runs one of fifteen fixed SQL statements against the Database passed to invoke, chosen by
 * queryType, with the single int argument bound to every placeholder. Each branch compiles its
 * statement, binds, steps the cursor and closes it in a finally block, so the cursor is released
 * whether the branch returns or throws. Branches 0 and 2 return one account row or column, or
 * null. Branches 1 and 3 run an account update and then return the result of
 * DatabaseUtils.readAccountState. Branches 4 to 13 return lists of one string column, and any
 * other queryType returns tts_playlist rows as SyncRecord objects.
 */
package unnamed;

import java.util.ArrayList;

import brisarix.android.rss.reader.model.Account;

public final class DatabaseQuery implements QueryFunction {

    /**
     * The one value bound into the statement: an accounts id for queryType 0 to 3, a sort selector
     * for 4 to 11, a keywords type for 12 and 13, and a tts_playlist account value for every other
     * queryType.
     */
    public final int argument;
    /**
     * Selects the branch in invoke; values 0 to 13 have their own statement, and any other value,
     * negative ones included, falls to the default tts_playlist query.
     */
    public final int queryType;

    public DatabaseQuery(int argument, int queryType) {
        this.queryType = queryType;
        this.argument = argument;
    }

    /**
     * The parameter must be a Database; every branch casts it, so another type fails with a
     * ClassCastException before any SQL runs.
     */
    @Override
    public final Object invoke(Object _database) {
        int queryType = this.queryType;
        int argument = this.argument;
        switch (queryType) {
            case 0: {
                Database database = (Database) _database;
                // Column positions are looked up once, before stepping, so that the row below can
                // be read by index.
                QueryCursor _queryCursor = database.compileStatement("SELECT * from accounts WHERE id=?");
                try {
                    _queryCursor.bindLong(1, argument);
                    int idIndex = CursorUtil.getColumnIndexOrThrow(_queryCursor, "id");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(_queryCursor, "title");
                    int descIndex = CursorUtil.getColumnIndexOrThrow(_queryCursor, "desc");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(_queryCursor, "userId");
                    int userNameIndex = CursorUtil.getColumnIndexOrThrow(_queryCursor, "userName");
                    int emailIndex = CursorUtil.getColumnIndexOrThrow(_queryCursor, "email");
                    int isSelectedIndex = CursorUtil.getColumnIndexOrThrow(_queryCursor, "isSelected");
                    int isLoggedInIndex = CursorUtil.getColumnIndexOrThrow(_queryCursor, "isLoggedIn");
                    int isLocalIndex = CursorUtil.getColumnIndexOrThrow(_queryCursor, "isLocal");
                    int lastSyncedIndex = CursorUtil.getColumnIndexOrThrow(_queryCursor, "lastSynced");
                    int syncErrorIndex = CursorUtil.getColumnIndexOrThrow(_queryCursor, "syncError");
                    int syncErrorCodeIndex = CursorUtil.getColumnIndexOrThrow(_queryCursor, "sync_error_code");
                    int syncErrorTimestampIndex = CursorUtil.getColumnIndexOrThrow(_queryCursor, "sync_error_timestamp");
                    Account account = null;
                    // Only the first row the cursor yields is read; if step finds no row, account
                    // stays null and null is returned.
                    if (_queryCursor.step()) {
                        // The id column is read as a long and narrowed to int, so a value outside
                        // the int range would wrap.
                        int id = (int) _queryCursor.getLong(idIndex);
                        String title = _queryCursor.isNull(titleIndex) ? null : _queryCursor.getString(titleIndex);
                        String desc = _queryCursor.isNull(descIndex) ? null : _queryCursor.getString(descIndex);
                        Account found = new Account(id, title, desc);
                        // Text columns are checked for NULL first so that a missing value becomes
                        // a Java null instead of being read as a string.
                        if (_queryCursor.isNull(userIdIndex)) {
                            found.userId = null;
                        } else {
                            found.userId = _queryCursor.getString(userIdIndex);
                        }
                        if (_queryCursor.isNull(userNameIndex)) {
                            found.userName = null;
                        } else {
                            found.userName = _queryCursor.getString(userNameIndex);
                        }
                        if (_queryCursor.isNull(emailIndex)) {
                            found.email = null;
                        } else {
                            found.email = _queryCursor.getString(emailIndex);
                        }
                        // Flag columns are stored as integers, and any nonzero value counts as
                        // true; a stored 2 reads as true, a stored 0 as false.
                        found.isSelected = ((int) _queryCursor.getLong(isSelectedIndex)) != 0;
                        found.isLoggedIn = ((int) _queryCursor.getLong(isLoggedInIndex)) != 0;
                        found.isLocal = ((int) _queryCursor.getLong(isLocalIndex)) != 0;
                        found.lastSynced = _queryCursor.getLong(lastSyncedIndex);
                        if (_queryCursor.isNull(syncErrorIndex)) {
                            found.syncError = null;
                        } else {
                            found.syncError = _queryCursor.getString(syncErrorIndex);
                        }
                        // Numeric columns are read with getLong and no NULL check, unlike the text
                        // columns above.
                        found.syncErrorCode = (int) _queryCursor.getLong(syncErrorCodeIndex);
                        found.syncErrorTimestamp = _queryCursor.getLong(syncErrorTimestampIndex);
                        account = found;
                    }
                    return account;
                } finally {
                    // Closing in finally releases the statement on the normal return and also when
                    // a column lookup or a read throws.
                    _queryCursor.close();
                }
            }
            case 1: {
                Database database = (Database) _database;
                // Sets isSelected on the one account whose id matches; this statement does not
                // change isSelected on any other row.
                QueryCursor _queryCursor = database.compileStatement("UPDATE accounts SET isSelected=1 WHERE id=?");
                try {
                    _queryCursor.bindLong(1, argument);
                    // Stepping executes the update; its result is not checked, and the branch goes
                    // on to read the account state either way.
                    _queryCursor.step();
                    return DatabaseUtils.readAccountState(database);
                } finally {
                    _queryCursor.close();
                }
            }
            case 2: {
                QueryCursor _queryCursor = ((Database) _database).compileStatement("SELECT userId FROM accounts WHERE id=?");
                try {
                    _queryCursor.bindLong(1, argument);
                    // Yields the userId of the first matching account, or null when there is no
                    // such row or its userId is NULL.
                    return (_queryCursor.step() && !_queryCursor.isNull(0)) ? _queryCursor.getString(0) : null;
                } finally {
                    _queryCursor.close();
                }
            }
            case 3: {
                Database database = (Database) _database;
                // Clears userName and email and marks the account logged out; userId, title and
                // the sync columns are left as they were.
                QueryCursor _queryCursor = database.compileStatement("UPDATE accounts SET userName = null, email = null, isLoggedIn = 0 WHERE id=?");
                try {
                    _queryCursor.bindLong(1, argument);
                    _queryCursor.step();
                    return DatabaseUtils.readAccountState(database);
                } finally {
                    _queryCursor.close();
                }
            }
            case 4: {
                // Ids of favorite, non-archived articles. In the ORDER BY, each CASE yields a
                // value only when the selector matches: 0 sorts by time_stamp newest first, 1
                // oldest first, 4 by title descending, 5 by title ascending. For argument 1, the
                // first, third and fourth CASE are NULL for every row, so only time_stamp
                // ascending decides the order. For any other value, such as 2, all four are NULL
                // and the order is left to the database.
                QueryCursor _queryCursor = ((Database) _database).compileStatement("SELECT id FROM articles WHERE is_favorite = 1 AND is_archived=0 ORDER BY  CASE WHEN ? = 0 THEN time_stamp END DESC, CASE WHEN ? = 1 THEN time_stamp END ASC, CASE WHEN ? = 4 THEN title END DESC, CASE WHEN ? = 5 THEN title END ASC ");
                try {
                    // Each ? is a separate positional placeholder, so the same selector is bound
                    // four times, once per CASE.
                    _queryCursor.bindLong(1, argument);
                    _queryCursor.bindLong(2, argument);
                    _queryCursor.bindLong(3, argument);
                    _queryCursor.bindLong(4, argument);
                    ArrayList result = new ArrayList();
                    while (_queryCursor.step()) {
                        // A NULL id is added as a null element, so the list has one entry per row
                        // returned.
                        result.add(_queryCursor.isNull(0) ? null : _queryCursor.getString(0));
                    }
                    return result;
                } finally {
                    _queryCursor.close();
                }
            }
            case 5: {
                // Ids of unread, non-archived articles whose channel_id is not an id in
                // headline_sources, sorted by the same 0, 1, 4 and 5 selector scheme as the
                // favorites query.
                QueryCursor _queryCursor = ((Database) _database).compileStatement("SELECT id FROM articles WHERE channel_id NOT IN (SELECT headline_sources.id FROM headline_sources) AND is_read = 0 AND is_archived=0 ORDER BY  CASE WHEN ? = 0 THEN time_stamp END DESC, CASE WHEN ? = 1 THEN time_stamp END ASC, CASE WHEN ? = 4 THEN title END DESC, CASE WHEN ? = 5 THEN title END ASC ");
                try {
                    _queryCursor.bindLong(1, argument);
                    _queryCursor.bindLong(2, argument);
                    _queryCursor.bindLong(3, argument);
                    _queryCursor.bindLong(4, argument);
                    ArrayList result = new ArrayList();
                    while (_queryCursor.step()) {
                        result.add(_queryCursor.isNull(0) ? null : _queryCursor.getString(0));
                    }
                    return result;
                } finally {
                    _queryCursor.close();
                }
            }
            case 6: {
                // Same channel filter and sort scheme as the previous branch, but read articles
                // are included; only archived ones are excluded.
                QueryCursor _queryCursor = ((Database) _database).compileStatement("SELECT id FROM articles WHERE channel_id NOT IN (SELECT headline_sources.id FROM headline_sources) AND is_archived=0 ORDER BY  CASE WHEN ? = 0 THEN time_stamp END DESC, CASE WHEN ? = 1 THEN time_stamp END ASC, CASE WHEN ? = 4 THEN title END DESC, CASE WHEN ? = 5 THEN title END ASC ");
                try {
                    _queryCursor.bindLong(1, argument);
                    _queryCursor.bindLong(2, argument);
                    _queryCursor.bindLong(3, argument);
                    _queryCursor.bindLong(4, argument);
                    ArrayList result = new ArrayList();
                    while (_queryCursor.step()) {
                        result.add(_queryCursor.isNull(0) ? null : _queryCursor.getString(0));
                    }
                    return result;
                } finally {
                    _queryCursor.close();
                }
            }
            case 7: {
                // Favorite articles that are neither archived nor read, sorted by the 0, 1, 4 and
                // 5 selector scheme.
                QueryCursor _queryCursor = ((Database) _database).compileStatement("SELECT id FROM articles WHERE is_favorite = 1 AND is_archived=0 AND is_read=0 ORDER BY  CASE WHEN ? = 0 THEN time_stamp END DESC, CASE WHEN ? = 1 THEN time_stamp END ASC, CASE WHEN ? = 4 THEN title END DESC, CASE WHEN ? = 5 THEN title END ASC ");
                try {
                    _queryCursor.bindLong(1, argument);
                    _queryCursor.bindLong(2, argument);
                    _queryCursor.bindLong(3, argument);
                    _queryCursor.bindLong(4, argument);
                    ArrayList result = new ArrayList();
                    while (_queryCursor.step()) {
                        result.add(_queryCursor.isNull(0) ? null : _queryCursor.getString(0));
                    }
                    return result;
                } finally {
                    _queryCursor.close();
                }
            }
            case 8: {
                // Ids from feedly_articles with no filter. The selector values differ from the
                // articles queries: 0 and 1 sort by published descending and ascending, 2 and 3 by
                // feed_title descending and ascending, and anything else leaves the order unset.
                QueryCursor _queryCursor = ((Database) _database).compileStatement("SELECT id from feedly_articles ORDER BY  CASE WHEN ? = 0 THEN published END DESC, CASE WHEN ? = 1 THEN published END ASC, CASE WHEN ? = 2 THEN feed_title END DESC, CASE WHEN ? = 3 THEN feed_title END ASC ");
                try {
                    _queryCursor.bindLong(1, argument);
                    _queryCursor.bindLong(2, argument);
                    _queryCursor.bindLong(3, argument);
                    _queryCursor.bindLong(4, argument);
                    ArrayList result = new ArrayList();
                    while (_queryCursor.step()) {
                        result.add(_queryCursor.isNull(0) ? null : _queryCursor.getString(0));
                    }
                    return result;
                } finally {
                    _queryCursor.close();
                }
            }
            case 9: {
                // Same sort scheme as the previous branch, restricted to rows with unread=1.
                QueryCursor _queryCursor = ((Database) _database).compileStatement("SELECT id from feedly_articles WHERE unread=1 ORDER BY  CASE WHEN ? = 0 THEN published END DESC, CASE WHEN ? = 1 THEN published END ASC, CASE WHEN ? = 2 THEN feed_title END DESC, CASE WHEN ? = 3 THEN feed_title END ASC ");
                try {
                    _queryCursor.bindLong(1, argument);
                    _queryCursor.bindLong(2, argument);
                    _queryCursor.bindLong(3, argument);
                    _queryCursor.bindLong(4, argument);
                    ArrayList result = new ArrayList();
                    while (_queryCursor.step()) {
                        result.add(_queryCursor.isNull(0) ? null : _queryCursor.getString(0));
                    }
                    return result;
                } finally {
                    _queryCursor.close();
                }
            }
            case 10: {
                // Ids from inoreader_articles, where selector 0 and 1 sort by crawlTimeMSec
                // descending and ascending, and 2 and 3 sort by feed_title descending and
                // ascending.
                QueryCursor _queryCursor = ((Database) _database).compileStatement("SELECT id from inoreader_articles ORDER BY  CASE WHEN ? = 0 THEN crawlTimeMSec END DESC, CASE WHEN ? = 1 THEN crawlTimeMSec END ASC, CASE WHEN ? = 2 THEN feed_title END DESC, CASE WHEN ? = 3 THEN feed_title END ASC ");
                try {
                    _queryCursor.bindLong(1, argument);
                    _queryCursor.bindLong(2, argument);
                    _queryCursor.bindLong(3, argument);
                    _queryCursor.bindLong(4, argument);
                    ArrayList result = new ArrayList();
                    while (_queryCursor.step()) {
                        result.add(_queryCursor.isNull(0) ? null : _queryCursor.getString(0));
                    }
                    return result;
                } finally {
                    _queryCursor.close();
                }
            }
            case 11: {
                // Same as the previous branch but only rows with is_read=0.
                QueryCursor _queryCursor = ((Database) _database).compileStatement("SELECT id from inoreader_articles WHERE is_read=0 ORDER BY  CASE WHEN ? = 0 THEN crawlTimeMSec END DESC, CASE WHEN ? = 1 THEN crawlTimeMSec END ASC, CASE WHEN ? = 2 THEN feed_title END DESC, CASE WHEN ? = 3 THEN feed_title END ASC ");
                try {
                    _queryCursor.bindLong(1, argument);
                    _queryCursor.bindLong(2, argument);
                    _queryCursor.bindLong(3, argument);
                    _queryCursor.bindLong(4, argument);
                    ArrayList result = new ArrayList();
                    while (_queryCursor.step()) {
                        result.add(_queryCursor.isNull(0) ? null : _queryCursor.getString(0));
                    }
                    return result;
                } finally {
                    _queryCursor.close();
                }
            }
            case 12: {
                // Every keyword whose type equals the argument, in the order the database returns
                // them, with an empty list when none match.
                QueryCursor _queryCursor = ((Database) _database).compileStatement("SELECT keyword FROM keywords WHERE type=?");
                try {
                    _queryCursor.bindLong(1, argument);
                    ArrayList result = new ArrayList();
                    while (_queryCursor.step()) {
                        result.add(_queryCursor.isNull(0) ? null : _queryCursor.getString(0));
                    }
                    return result;
                } finally {
                    _queryCursor.close();
                }
            }
            case 13: {
                // The keyword list for the given type; FlowQueryFunction passes queryType 13 when
                // it builds its keywords flow.
                QueryCursor _queryCursor = ((Database) _database).compileStatement("SELECT keyword FROM keywords WHERE type=?");
                try {
                    _queryCursor.bindLong(1, argument);
                    ArrayList result = new ArrayList();
                    while (_queryCursor.step()) {
                        result.add(_queryCursor.isNull(0) ? null : _queryCursor.getString(0));
                    }
                    return result;
                } finally {
                    _queryCursor.close();
                }
            }
            default: {
                // Reached for any queryType outside 0 to 13; every tts_playlist row whose account
                // equals the argument becomes a SyncRecord.
                QueryCursor _queryCursor = ((Database) _database).compileStatement("SELECT * FROM tts_playlist WHERE account=?");
                try {
                    _queryCursor.bindLong(1, argument);
                    int idIndex = CursorUtil.getColumnIndexOrThrow(_queryCursor, "id");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(_queryCursor, "title");
                    int feedTitleIndex = CursorUtil.getColumnIndexOrThrow(_queryCursor, "feedTitle");
                    int accountIndex = CursorUtil.getColumnIndexOrThrow(_queryCursor, "account");
                    int pausedUtteranceIndex = CursorUtil.getColumnIndexOrThrow(_queryCursor, "pausedUtterance");
                    int addedIndex = CursorUtil.getColumnIndexOrThrow(_queryCursor, "added");
                    ArrayList result = new ArrayList();
                    while (_queryCursor.step()) {
                        String id = _queryCursor.isNull(idIndex) ? null : _queryCursor.getString(idIndex);
                        String title = _queryCursor.isNull(titleIndex) ? null : _queryCursor.getString(titleIndex);
                        String feedTitle = _queryCursor.isNull(feedTitleIndex) ? null : _queryCursor.getString(feedTitleIndex);
                        int account = (int) _queryCursor.getLong(accountIndex);
                        String pausedUtterance = _queryCursor.isNull(pausedUtteranceIndex) ? null : _queryCursor.getString(pausedUtteranceIndex);
                        long added = _queryCursor.getLong(addedIndex);
                        // The columns map onto SyncRecord fields by position in this code: id to
                        // key, title to label, feedTitle to url, account to version,
                        // pausedUtterance to source and added to updatedAt.
                        SyncRecord syncRecord = new SyncRecord();
                        syncRecord.key = id;
                        syncRecord.label = title;
                        syncRecord.url = feedTitle;
                        syncRecord.version = account;
                        syncRecord.source = pausedUtterance;
                        syncRecord.updatedAt = added;
                        result.add(syncRecord);
                    }
                    return result;
                } finally {
                    _queryCursor.close();
                }
            }
        }
    }
}
