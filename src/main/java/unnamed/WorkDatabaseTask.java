/*
 * Runs one of a fixed set of database operations, chosen by the kind value set at construction, on
 * the single object passed to invoke, and returns that operation's result as an Object. Most kinds
 * take a Database, prepare one SQL statement from it, step it with moveToNext, either map the rows
 * or read a count, and close the statement in a finally block. Kinds 5, 15 and 16 instead take an
 * already prepared QueryCursor and do not close it, and kind 6 ignores its input. Any failure,
 * checked or not, leaves invoke through rethrow unchanged.
 */
package unnamed;

import java.util.ArrayList;

import okio.internal.ResourceFileSystem;
import okio.internal.ZipEntry;

import brisarix.android.rss.reader.model.User;
import brisarix.android.rss.reader.model.UserPreferences;
import kotlin.Unit;

/**
 * Holds no state besides kind, so one instance can be invoked any number of times; each call that
 * prepares a statement also closes it before returning.
 */
public final class WorkDatabaseTask implements QueryFunction {
    /**
     * Selects the branch of invoke; it is final and set once by either constructor.
     */
    public final int kind;

    public WorkDatabaseTask(TaskExecutor taskExecutor) {
        // Kind 4 has no case of its own in invoke, so instances built this way always take the
        // default branch that updates workspec.schedule_requested_at.
        kind = 4;
    }

    /**
     * The value is not range-checked. the numbered cases of invoke pick their branch, and any other value, including
     * a negative one, runs the default branch.
     */
    public WorkDatabaseTask(int kind) {
        this.kind = kind;
    }

    /**
     * The parameter is named error but holds the input for the chosen kind: a Database
     * or a QueryCursor. The return type depends on kind: a
     * List, an Integer, a Boolean, Unit, a User, a String, an int array, or null for kinds 0, 8
     * and 12.
     */
    @Override
    public final Object invoke(Object error) {
        // The try covers the whole switch, so a failure from prepare, from a row read or from
        // close in any finally block reaches the single catch below.
        try {
            switch (kind) {
                case 0 -> {
                    var db = (Database) error;
                    // Kind 0 clears every row of opml_import_tasks and returns null.
                    QueryCursor statement = db.prepare("DELETE FROM opml_import_tasks");
                    try {
                        // Stepping the prepared statement is what carries out the DELETE; there is
                        // no row to read, so the returned flag is ignored.
                        statement.moveToNext();
                        // The break runs the finally first and then leaves the switch, so control
                        // reaches the closing return null of invoke.
                        break;
                    } finally {
                        statement.close();
                    }
                }
                case 1 -> {
                    var db = (Database) error;
                    // Kind 1 loads every opml_import_tasks row into an ExportOptions, in the order
                    // the query returns them.
                    QueryCursor statement = db.prepare("SELECT * FROM opml_import_tasks");
                    try {
                        int nameCol;
                        // The four column indices are resolved once before the loop, so each row
                        // is read by position only; nameCol is the url column and year is the
                        // title column despite their names.
                        nameCol = TaskUtils.getColumnIndexOrThrow(statement, "url");
                        int year = TaskUtils.getColumnIndexOrThrow(statement, "title");
                        int languageCol = TaskUtils.getColumnIndexOrThrow(statement, "text");
                        int mediaTypeCol = TaskUtils.getColumnIndexOrThrow(statement, "category");
                        var entity = new ArrayList<ExportOptions>();
                        // Each step moves to the next row; when no row is left the loop ends, and
                        // an empty table yields an empty list rather than null.
                        while (statement.moveToNext()) {
                            ExportOptions entity_1;
                            entity_1 = new ExportOptions();
                            // Mapping is url to label, title to fileName, text to mimeType and
                            // category to outputPath, with a SQL NULL kept as a Java null for
                            // each.
                            if (statement.isNull(nameCol)) entity_1.label = null;
                            else entity_1.label = statement.getString(nameCol);
                            if (statement.isNull(year)) entity_1.fileName = null;
                            else entity_1.fileName = statement.getString(year);
                            if (statement.isNull(languageCol)) entity_1.mimeType = null;
                            else entity_1.mimeType = statement.getString(languageCol);
                            if (statement.isNull(mediaTypeCol)) entity_1.outputPath = null;
                            else entity_1.outputPath = statement.getString(mediaTypeCol);
                            entity.add(entity_1);
                        }

                        return entity;
                    } finally {
                        statement.close();
                    }
                }
                case 2 -> {
                    var db = (Database) error;
                    // Kind 2 returns the pocket_articles item ids, most recently added first
                    // because of the DESC ordering on time_added.
                    QueryCursor statement = db.prepare("SELECT item_id FROM pocket_articles ORDER BY time_added DESC");
                    try {
                        var entity = new ArrayList<String>();
                        while (statement.moveToNext()) {
                            // Column 0 is the only selected column; a NULL item_id is added as a
                            // null element rather than skipped, so the list size equals the row
                            // count.
                            entity.add(statement.isNull(0) ? null : statement.getString(0));
                        }

                        return entity;
                    } finally {
                        statement.close();
                    }
                }
                case 5 -> {
                    // Kind 5 only checks its QueryCursor input and returns Unit.INSTANCE; nothing
                    // is read from the cursor.
                    var statement = (QueryCursor) error;
                    // Calling getClass dereferences the input, so a null argument fails here with
                    // a NullPointerException that the catch then rethrows.
                    statement.getClass();
                    return Unit.INSTANCE;
                }
                case 6 -> {
                    // random value in [65536, 2147483648)
                    return kotlin.random.Random.Default.nextInt(2147418112) + 65536;
                }
                case 7 -> {
                    var db = (Database) error;
                    // Kind 7 counts subscriptions whose id does not appear in headline_sources.
                    QueryCursor statement = db.prepare("SELECT COUNT(subscriptions.id) FROM subscriptions WHERE subscriptions.id NOT IN (SELECT headline_sources.id FROM headline_sources)");
                    try {
                        int entity = 0;
                        // COUNT always yields one row, but the check keeps the result at 0 if the
                        // cursor reports no row.
                        boolean _tmp = statement.moveToNext();
                        if (_tmp) {
                            // The long is narrowed to int by the cast and then boxed to Integer by
                            // the return.
                            entity = (int) statement.getLong(0);
                        }
                        return entity;
                    } finally {
                        statement.close();
                    }
                }
                case 8 -> {
                    var db = (Database) error;
                    // Kind 8 deletes every subscription and, like kinds 0 and 12, returns null
                    // through the break.
                    QueryCursor statement = db.prepare("DELETE FROM subscriptions");
                    try {
                        statement.moveToNext();
                        break;
                    } finally {
                        statement.close();
                    }
                }
                case 9 -> {
                    var db = (Database) error;
                    // Kind 9 sums unread_count across all subscriptions and returns it as an int,
                    // 0 when the cursor has no row.
                    QueryCursor statement = db.prepare("SELECT SUM(subscriptions.unread_count) FROM subscriptions ");
                    try {
                        int entity = 0;
                        boolean _tmp = statement.moveToNext();
                        if (_tmp) {
                            // The (int) cast keeps only the low 32 bits of the sum, so a total
                            // above Integer.MAX_VALUE does not stay positive.
                            entity = (int) statement.getLong(0);
                        }
                        return entity;
                    } finally {
                        statement.close();
                    }
                }
                case 10 -> {
                    var db = (Database) error;
                    // Kind 10 recomputes each subscription's unread_count from its articles: a
                    // subscription with 5 articles, of which 2 are unread and not archived and 1
                    // is unread but archived, gets 2.
                    QueryCursor statement = db.prepare("UPDATE subscriptions SET unread_count= (SELECT COUNT(articles.is_read) FROM articles WHERE articles.channel_id=subscriptions.id AND articles.is_read= 0 AND articles.is_archived=0)");
                    try {
                        statement.moveToNext();
                        // DatabaseUtils.changes is read after the statement has stepped and before
                        // it is closed, and its value becomes the result of invoke.
                        return DatabaseUtils.changes(db);
                    } finally {
                        statement.close();
                    }
                }
                case 11 -> {
                    var db = (Database) error;
                    // Kind 11 removes every category-to-feed link row and returns
                    // DatabaseUtils.changes for the database.
                    QueryCursor statement = db.prepare("DELETE FROM categoryfeedcrossref");
                    try {
                        statement.moveToNext();
                        return DatabaseUtils.changes(db);
                    } finally {
                        statement.close();
                    }
                }
                case 12 -> {
                    var db = (Database) error;
                    // Kind 12 sets unread_count to 0 on every subscription without reading
                    // articles, and returns null.
                    QueryCursor statement = db.prepare("UPDATE subscriptions SET unread_count= 0 ");
                    try {
                        statement.moveToNext();
                        break;
                    } finally {
                        statement.close();
                    }
                }
                case 13 -> {
                    var db = (Database) error;
                    // Kind 13 runs the same count query as kind 7 and returns the same Integer.
                    QueryCursor statement = db.prepare("SELECT COUNT(subscriptions.id) FROM subscriptions WHERE subscriptions.id NOT IN (SELECT headline_sources.id FROM headline_sources)");
                    try {
                        int entity = 0;
                        boolean _tmp = statement.moveToNext();
                        if (_tmp) {
                            entity = (int) statement.getLong(0);
                        }
                        return entity;
                    } finally {
                        statement.close();
                    }
                }
                case 14 -> {
                    var db = (Database) error;
                    // Kind 14 lists each distinct work_spec_id present in SystemIdInfo.
                    var _sql = "SELECT DISTINCT work_spec_id FROM SystemIdInfo";
                    db.getClass();
                    // The getClass call above makes a null database fail before prepare is
                    // reached.
                    QueryCursor statement = db.prepare(_sql);
                    try {
                        var entity = new ArrayList<String>();
                        while (statement.moveToNext()) {
                            // Unlike kind 2, no isNull check is made here, so each value goes
                            // straight through getString.
                            entity.add(statement.getString(0));
                        }

                        return entity;
                    } finally {
                        statement.close();
                    }
                }
                case 15 -> {
                    var statement = (QueryCursor) error;
                    statement.getClass();
                    // Kind 15 advances the caller's cursor by one row and returns whether a row
                    // was there; the cursor stays open and keeps its new position for the caller.
                    return statement.moveToNext();
                }
                case 16 -> {
                    var statement = (QueryCursor) error;
                    statement.getClass();
                    var res = new ArrayList<Integer>();
                    // Kind 16 reads column 0 from every remaining row of the caller's cursor,
                    // starting from wherever the cursor currently stands, and leaves it exhausted
                    // and unclosed.
                    while (statement.moveToNext()) {
                        // The cast narrows each long to int; for example 4294967297 becomes 1.
                        var item = (int) statement.getLong(0);
                        res.add(item);
                    }
                    // The boxed list is turned into a primitive int array in the same row order;
                    // no rows gives an empty array.
                    return kotlin.collections.CollectionsKt.toIntArray(res);
                }
                case 17 -> {
                    var db = (Database) error;
                    // Kind 17 loads at most one user, with that user's preferences, from the users
                    // table.
                    QueryCursor statement = db.prepare("SELECT * FROM users LIMIT 1");
                    try {
                        int nameCol;
                        // All 28 column indices are looked up before any row is read, so a missing
                        // column fails here even when the table is empty.
                        nameCol = TaskUtils.getColumnIndexOrThrow(statement, "id");
                        int year = TaskUtils.getColumnIndexOrThrow(statement, "email");
                        int languageCol = TaskUtils.getColumnIndexOrThrow(statement, "name");
                        int mediaTypeCol = TaskUtils.getColumnIndexOrThrow(statement, "verified");
                        int durationCol = TaskUtils.getColumnIndexOrThrow(statement, "headlines_enabled");
                        int categoryCol = TaskUtils.getColumnIndexOrThrow(statement, "article_filter");
                        int isBookCol = TaskUtils.getColumnIndexOrThrow(statement, "headline_filter");
                        int isMovieCol = TaskUtils.getColumnIndexOrThrow(statement, "article_sort_order");
                        int isRadioCol = TaskUtils.getColumnIndexOrThrow(statement, "headlines_sort_order");
                        int isPodcastCol = TaskUtils.getColumnIndexOrThrow(statement, "list_view_mode");
                        int isAudioCourseCol = TaskUtils.getColumnIndexOrThrow(statement, "headlines_list_view_mode");
                        int isAlarmCol = TaskUtils.getColumnIndexOrThrow(statement, "refresh_on_launch");
                        int isRingtoneCol = TaskUtils.getColumnIndexOrThrow(statement, "show_article_description");
                        int isRecordingCol = TaskUtils.getColumnIndexOrThrow(statement, "show_images");
                        int isInLibraryCol = TaskUtils.getColumnIndexOrThrow(statement, "mark_read_on_scroll");
                        int titleCol = TaskUtils.getColumnIndexOrThrow(statement, "fonts");
                        int authorCol = TaskUtils.getColumnIndexOrThrow(statement, "font_size");
                        int artistCol = TaskUtils.getColumnIndexOrThrow(statement, "show_mark_read_fab");
                        int lyricistCol = TaskUtils.getColumnIndexOrThrow(statement, "disable_links");
                        int writerCol = TaskUtils.getColumnIndexOrThrow(statement, "enable_java_script");
                        int composerCol = TaskUtils.getColumnIndexOrThrow(statement, "reading_mode");
                        var reverseSwipeCol = TaskUtils.getColumnIndexOrThrow(statement, "reverse_swipe_direction");
                        var colInputUrl = TaskUtils.getColumnIndexOrThrow(statement, "always_open_in_browser");
                        var colInputType = TaskUtils.getColumnIndexOrThrow(statement, "gestures_haptic_feedback");
                        var colOutputUrl = TaskUtils.getColumnIndexOrThrow(statement, "global_keywords_filter_enabled");
                        var colOutputType = TaskUtils.getColumnIndexOrThrow(statement, "global_keywords_filter_type");
                        var res = TaskUtils.getColumnIndexOrThrow(statement, "base_theme");
                        var colChucked = TaskUtils.getColumnIndexOrThrow(statement, "color_theme_id");
                        User entity = null;
                        // _tmpUserPreferences is only a second name for the always_open_in_browser
                        // index and is used in the preference checks below.
                        var _tmpUserPreferences = colInputUrl;
                        // Only the first row is read; LIMIT 1 means there is no other row to read.
                        if (statement.moveToNext()) {
                            UserPreferences _tmpKey = null;
                            // A UserPreferences is built only if at least one of the 23 preference
                            // columns is non-NULL; when all 23 are NULL the user gets a null
                            // preferences field.
                            if (!(statement.isNull(categoryCol)) || !(statement.isNull(isBookCol)) || !(statement.isNull(isMovieCol)) || !(statement.isNull(isRadioCol)) || !(statement.isNull(isPodcastCol)) || !(statement.isNull(isAudioCourseCol)) || !(statement.isNull(isAlarmCol)) || !(statement.isNull(isRingtoneCol)) || !(statement.isNull(isRecordingCol)) || !(statement.isNull(isInLibraryCol)) || !(statement.isNull(titleCol)) || !(statement.isNull(authorCol)) || !(statement.isNull(artistCol)) || !(statement.isNull(lyricistCol)) || !(statement.isNull(writerCol)) || !(statement.isNull(composerCol)) || !(statement.isNull(reverseSwipeCol)) || !(statement.isNull(_tmpUserPreferences)) || !(statement.isNull(colInputType)) || !(statement.isNull(colOutputUrl)) || !(statement.isNull(colOutputType)) || !(statement.isNull(res)) || !(statement.isNull(colChucked))) {
                                _tmpKey = new UserPreferences();
                                // Once the object exists, every integer preference is read with
                                // getLong and narrowed to int, with no per-column NULL check.
                                _tmpKey.articleFilter = (int) (statement.getLong(categoryCol));
                                _tmpKey.headlineFilter = (int) (statement.getLong(isBookCol));
                                _tmpKey.articleSortOrder = (int) (statement.getLong(isMovieCol));
                                _tmpKey.headlinesSortOrder = (int) (statement.getLong(isRadioCol));
                                _tmpKey.listViewMode = (int) (statement.getLong(isPodcastCol));
                                _tmpKey.headlinesListViewMode = (int) (statement.getLong(isAudioCourseCol));
                                final boolean _tmpRefreshOnStartup;
                                // Flags are stored as integers: any value that is non-zero after
                                // narrowing to int reads as true, so 1 or 2 give true and 0 gives
                                // false.
                                _tmpRefreshOnStartup = (int) (statement.getLong(isAlarmCol)) != 0;
                                _tmpKey.refreshOnStartup = _tmpRefreshOnStartup;
                                final boolean _tmpShowArticleDescription;
                                _tmpShowArticleDescription = (int) (statement.getLong(isRingtoneCol)) != 0;
                                _tmpKey.showArticleDescription = _tmpShowArticleDescription;
                                final boolean _tmpShowImages;
                                _tmpShowImages = (int) (statement.getLong(isRecordingCol)) != 0;
                                _tmpKey.showImages = _tmpShowImages;
                                final boolean _tmpMarkReadOnScroll;
                                _tmpMarkReadOnScroll = (int) (statement.getLong(isInLibraryCol)) != 0;
                                _tmpKey.markReadOnScroll = _tmpMarkReadOnScroll;
                                String _tmpPreferredFonts;
                                // fonts and global_keywords_filter_type are the only preference
                                // columns that keep a SQL NULL as a Java null.
                                if (statement.isNull(titleCol)) {
                                    _tmpPreferredFonts = null;
                                } else {
                                    _tmpPreferredFonts = statement.getString(titleCol);
                                }
                                _tmpKey.preferredFonts = _tmpPreferredFonts;
                                _tmpKey.fontSize = (int) (statement.getLong(authorCol));
                                final boolean _tmpShowMarkAllReadFAB;
                                _tmpShowMarkAllReadFAB = (int) (statement.getLong(artistCol)) != 0;
                                _tmpKey.showMarkAllReadFAB = _tmpShowMarkAllReadFAB;
                                final boolean _tmpDisableLinks;
                                _tmpDisableLinks = (int) (statement.getLong(lyricistCol)) != 0;
                                _tmpKey.disableLinks = _tmpDisableLinks;
                                final boolean _tmpEnableJavaScript;
                                _tmpEnableJavaScript = (int) (statement.getLong(writerCol)) != 0;
                                _tmpKey.enableJavaScript = _tmpEnableJavaScript;
                                _tmpKey.preferredReadingMode = (int) (statement.getLong(composerCol));
                                final boolean _tmpReverseSwipeDirection;
                                _tmpReverseSwipeDirection = (int) (statement.getLong(reverseSwipeCol)) != 0;
                                _tmpKey.reverseSwipeDirection = _tmpReverseSwipeDirection;
                                final boolean _tmpAlwaysOpenInExternalBrowser;
                                _tmpAlwaysOpenInExternalBrowser = (int) (statement.getLong(_tmpUserPreferences)) != 0;
                                _tmpKey.alwaysOpenInExternalBrowser = _tmpAlwaysOpenInExternalBrowser;
                                final boolean _tmpProvideHapticFeedbackOnGesture;
                                _tmpProvideHapticFeedbackOnGesture = (int) (statement.getLong(colInputType)) != 0;
                                _tmpKey.provideHapticFeedbackOnGesture = _tmpProvideHapticFeedbackOnGesture;
                                final boolean _tmpGlobalKeywordsFilterEnabled;
                                _tmpGlobalKeywordsFilterEnabled = (int) (statement.getLong(colOutputUrl)) != 0;
                                _tmpKey.globalKeywordsFilterEnabled = _tmpGlobalKeywordsFilterEnabled;
                                String _tmpGlobalKeywordsFilterType;
                                if (statement.isNull(colOutputType)) {
                                    _tmpGlobalKeywordsFilterType = null;
                                } else {
                                    _tmpGlobalKeywordsFilterType = statement.getString(colOutputType);
                                }
                                _tmpKey.globalKeywordsFilterType = _tmpGlobalKeywordsFilterType;
                                _tmpKey.baseTheme = (int) (statement.getLong(res));
                                _tmpKey.colorThemeId = (int) (statement.getLong(colChucked));
                            }
                            // The User is created whenever a row exists, even when its preferences
                            // stay null.
                            entity = new User();
                            if (statement.isNull(nameCol)) {
                                entity.id = null;
                            } else {
                                entity.id = statement.getString(nameCol);
                            }
                            if (statement.isNull(year)) {
                                entity.email = null;
                            } else {
                                entity.email = statement.getString(year);
                            }
                            if (statement.isNull(languageCol)) {
                                entity.name = null;
                            } else {
                                entity.name = statement.getString(languageCol);
                            }
                            final boolean _tmpVerified;
                            // verified and headlines_enabled use the same non-zero-is-true rule as
                            // the preference flags.
                            _tmpVerified = (int) (statement.getLong(mediaTypeCol)) != 0;
                            entity.verified = _tmpVerified;
                            final boolean _tmpHeadlinesEnabled;
                            _tmpHeadlinesEnabled = (int) (statement.getLong(durationCol)) != 0;
                            entity.headlinesEnabled = _tmpHeadlinesEnabled;
                            // May be null, per the 23-column check above.
                            entity.preferences = _tmpKey;
                        }

                        // Null when the users table has no rows; otherwise the single mapped User.
                        return entity;
                    } finally {
                        statement.close();
                    }
                }
                case 18 -> {
                    var db = (Database) error;
                    // Kind 18 deletes every user and returns DatabaseUtils.changes for the
                    // database.
                    QueryCursor statement = db.prepare("DELETE FROM users");
                    try {
                        statement.moveToNext();
                        return DatabaseUtils.changes(db);
                    } finally {
                        statement.close();
                    }
                }
                case 19 -> {
                    // Kind 19 hands its input to loadUser, which runs the same query and row
                    // mapping as kind 17.
                    return loadUser(error);
                }
                case 21 -> {
                    var db = (Database) error;
                    // Kind 21 deletes every WorkProgress row and returns Unit.INSTANCE rather than
                    // a count.
                    var sql = "DELETE FROM WorkProgress";
                    db.getClass();
                    // The getClass call before prepare makes a null database fail first.
                    QueryCursor statement = db.prepare(sql);
                    try {
                        statement.moveToNext();
                        return Unit.INSTANCE;
                    } finally {
                        statement.close();
                    }
                }
                case 26 -> {
                    var _db = (Database) error;
                    // Kind 26 counts workspec rows with a non-empty content_uri_triggers value
                    // whose state is not 2, 3 or 5; a NULL content_uri_triggers has a NULL length
                    // and so is not counted.
                    var _sql = "Select COUNT(*) FROM workspec WHERE LENGTH(content_uri_triggers)<>0 AND state NOT IN (2, 3, 5)";
                    _db.getClass();
                    QueryCursor _cursor = _db.prepare(_sql);
                    try {
                        int _result = 0;
                        boolean _tmp_4 = _cursor.moveToNext();
                        if (_tmp_4) {
                            // Stays 0 if the cursor reports no row; otherwise the count is
                            // narrowed to int.
                            _result = (int) (_cursor.getLong(0));
                        }
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                }
                case 27 -> {
                    var _db = (Database) error;
                    // Kind 27 asks whether any workspec row has a state other than 2, 3 or 5; the
                    // SQL comparison yields 1 or 0.
                    var _sql = "SELECT COUNT(*) > 0 FROM workspec WHERE state NOT IN (2, 3, 5) LIMIT 1";
                    _db.getClass();
                    QueryCursor _cursor = _db.prepare(_sql);
                    try {
                        int _result = 0;
                        boolean _tmp_5 = _cursor.moveToNext();
                        if (_tmp_5) {
                            _result = (int) (_cursor.getLong(0));
                        }
                        // Converts the 0 or 1 to a Boolean, so 1 gives true and 0 or no row gives
                        // false.
                        return ((_result) != 0);
                    } finally {
                        _cursor.close();
                    }
                }
                // Handles every kind without its own case. It marks each spec not in state 2, 3 or 5 as
                // unscheduled by setting schedule_requested_at to -1.
                default -> {
                    var db = (Database) error;
                    db.getClass();
                    // Rows already in state 2, 3 or 5 keep their schedule_requested_at value.
                    QueryCursor statement = db.prepare("UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)");
                    try {
                        statement.moveToNext();
                        // The Integer result is DatabaseUtils.changes, read while the statement is
                        // still open.
                        return DatabaseUtils.changes(db);
                    } finally {
                        statement.close();
                    }
                }
            }
        } catch (Throwable _t) {
            // rethrow never returns normally; the throw keyword is there so the compiler accepts
            // that this catch block does not fall through.
            throw rethrow(_t);
        }
        // Reached only by kinds 0, 8 and 12, whose cases leave the switch with break instead of
        // returning.
        return null;
    }

    /**
     * Loads at most one user with its preferences, mapping columns the same way as kind 17; it
     * returns null when the users table is empty and closes its statement on every path.
     */
    private final Object loadUser(Object error) throws Exception {
        var db = (Database) error;
        // The statement is prepared outside the try, so a failure in prepare leaves nothing to
        // close.
        QueryCursor statement = db.prepare("SELECT * FROM users LIMIT 1");
        try {
            int nameCol;
            // Every column index is resolved up front, so a missing column throws before any row
            // is read.
            nameCol = TaskUtils.getColumnIndexOrThrow(statement, "id");
            int year = TaskUtils.getColumnIndexOrThrow(statement, "email");
            int languageCol = TaskUtils.getColumnIndexOrThrow(statement, "name");
            int mediaTypeCol = TaskUtils.getColumnIndexOrThrow(statement, "verified");
            int durationCol = TaskUtils.getColumnIndexOrThrow(statement, "headlines_enabled");
            int categoryCol = TaskUtils.getColumnIndexOrThrow(statement, "article_filter");
            int isBookCol = TaskUtils.getColumnIndexOrThrow(statement, "headline_filter");
            int isMovieCol = TaskUtils.getColumnIndexOrThrow(statement, "article_sort_order");
            int isRadioCol = TaskUtils.getColumnIndexOrThrow(statement, "headlines_sort_order");
            int isPodcastCol = TaskUtils.getColumnIndexOrThrow(statement, "list_view_mode");
            int isAudioCourseCol = TaskUtils.getColumnIndexOrThrow(statement, "headlines_list_view_mode");
            int isAlarmCol = TaskUtils.getColumnIndexOrThrow(statement, "refresh_on_launch");
            int isRingtoneCol = TaskUtils.getColumnIndexOrThrow(statement, "show_article_description");
            int isRecordingCol = TaskUtils.getColumnIndexOrThrow(statement, "show_images");
            int isInLibraryCol = TaskUtils.getColumnIndexOrThrow(statement, "mark_read_on_scroll");
            int titleCol = TaskUtils.getColumnIndexOrThrow(statement, "fonts");
            int authorCol = TaskUtils.getColumnIndexOrThrow(statement, "font_size");
            int artistCol = TaskUtils.getColumnIndexOrThrow(statement, "show_mark_read_fab");
            int lyricistCol = TaskUtils.getColumnIndexOrThrow(statement, "disable_links");
            int writerCol = TaskUtils.getColumnIndexOrThrow(statement, "enable_java_script");
            int composerCol = TaskUtils.getColumnIndexOrThrow(statement, "reading_mode");
            var reverseSwipeCol = TaskUtils.getColumnIndexOrThrow(statement, "reverse_swipe_direction");
            var colInputUrl = TaskUtils.getColumnIndexOrThrow(statement, "always_open_in_browser");
            var colInputType = TaskUtils.getColumnIndexOrThrow(statement, "gestures_haptic_feedback");
            var colOutputUrl = TaskUtils.getColumnIndexOrThrow(statement, "global_keywords_filter_enabled");
            var colOutputType = TaskUtils.getColumnIndexOrThrow(statement, "global_keywords_filter_type");
            var res = TaskUtils.getColumnIndexOrThrow(statement, "base_theme");
            var colChucked = TaskUtils.getColumnIndexOrThrow(statement, "color_theme_id");
            User entity = null;
            // Second name for the always_open_in_browser index, used in the non-NULL test and in
            // the flag read below.
            var _tmpUserPreferences = colInputUrl;
            // A single moveToNext is enough because LIMIT 1 allows at most one row.
            if (statement.moveToNext()) {
                UserPreferences _tmpKey = null;
                // Any one non-NULL value among the 23 preference columns is enough to build a
                // UserPreferences; when every one is NULL, _tmpKey stays null.
                if (!(statement.isNull(categoryCol)) || !(statement.isNull(isBookCol)) || !(statement.isNull(isMovieCol)) || !(statement.isNull(isRadioCol)) || !(statement.isNull(isPodcastCol)) || !(statement.isNull(isAudioCourseCol)) || !(statement.isNull(isAlarmCol)) || !(statement.isNull(isRingtoneCol)) || !(statement.isNull(isRecordingCol)) || !(statement.isNull(isInLibraryCol)) || !(statement.isNull(titleCol)) || !(statement.isNull(authorCol)) || !(statement.isNull(artistCol)) || !(statement.isNull(lyricistCol)) || !(statement.isNull(writerCol)) || !(statement.isNull(composerCol)) || !(statement.isNull(reverseSwipeCol)) || !(statement.isNull(_tmpUserPreferences)) || !(statement.isNull(colInputType)) || !(statement.isNull(colOutputUrl)) || !(statement.isNull(colOutputType)) || !(statement.isNull(res)) || !(statement.isNull(colChucked))) {
                    _tmpKey = new UserPreferences();
                    // Integer preferences are read with getLong and narrowed to int without their
                    // own NULL checks.
                    _tmpKey.articleFilter = (int) (statement.getLong(categoryCol));
                    _tmpKey.headlineFilter = (int) (statement.getLong(isBookCol));
                    _tmpKey.articleSortOrder = (int) (statement.getLong(isMovieCol));
                    _tmpKey.headlinesSortOrder = (int) (statement.getLong(isRadioCol));
                    _tmpKey.listViewMode = (int) (statement.getLong(isPodcastCol));
                    _tmpKey.headlinesListViewMode = (int) (statement.getLong(isAudioCourseCol));
                    final boolean _tmpRefreshOnStartup;
                    // Each flag is true when the narrowed value is non-zero, for example 1 gives
                    // true and 0 gives false.
                    _tmpRefreshOnStartup = (int) (statement.getLong(isAlarmCol)) != 0;
                    _tmpKey.refreshOnStartup = _tmpRefreshOnStartup;
                    final boolean _tmpShowArticleDescription;
                    _tmpShowArticleDescription = (int) (statement.getLong(isRingtoneCol)) != 0;
                    _tmpKey.showArticleDescription = _tmpShowArticleDescription;
                    final boolean _tmpShowImages;
                    _tmpShowImages = (int) (statement.getLong(isRecordingCol)) != 0;
                    _tmpKey.showImages = _tmpShowImages;
                    final boolean _tmpMarkReadOnScroll;
                    _tmpMarkReadOnScroll = (int) (statement.getLong(isInLibraryCol)) != 0;
                    _tmpKey.markReadOnScroll = _tmpMarkReadOnScroll;
                    String _tmpPreferredFonts;
                    // preferred fonts keep a SQL NULL as a Java null instead of reading it as a
                    // string.
                    if (statement.isNull(titleCol)) {
                        _tmpPreferredFonts = null;
                    } else {
                        _tmpPreferredFonts = statement.getString(titleCol);
                    }
                    _tmpKey.preferredFonts = _tmpPreferredFonts;
                    _tmpKey.fontSize = (int) (statement.getLong(authorCol));
                    final boolean _tmpShowMarkAllReadFAB;
                    _tmpShowMarkAllReadFAB = (int) (statement.getLong(artistCol)) != 0;
                    _tmpKey.showMarkAllReadFAB = _tmpShowMarkAllReadFAB;
                    final boolean _tmpDisableLinks;
                    _tmpDisableLinks = (int) (statement.getLong(lyricistCol)) != 0;
                    _tmpKey.disableLinks = _tmpDisableLinks;
                    final boolean _tmpEnableJavaScript;
                    _tmpEnableJavaScript = (int) (statement.getLong(writerCol)) != 0;
                    _tmpKey.enableJavaScript = _tmpEnableJavaScript;
                    _tmpKey.preferredReadingMode = (int) (statement.getLong(composerCol));
                    final boolean _tmpReverseSwipeDirection;
                    _tmpReverseSwipeDirection = (int) (statement.getLong(reverseSwipeCol)) != 0;
                    _tmpKey.reverseSwipeDirection = _tmpReverseSwipeDirection;
                    final boolean _tmpAlwaysOpenInExternalBrowser;
                    _tmpAlwaysOpenInExternalBrowser = (int) (statement.getLong(_tmpUserPreferences)) != 0;
                    _tmpKey.alwaysOpenInExternalBrowser = _tmpAlwaysOpenInExternalBrowser;
                    final boolean _tmpProvideHapticFeedbackOnGesture;
                    _tmpProvideHapticFeedbackOnGesture = (int) (statement.getLong(colInputType)) != 0;
                    _tmpKey.provideHapticFeedbackOnGesture = _tmpProvideHapticFeedbackOnGesture;
                    final boolean _tmpGlobalKeywordsFilterEnabled;
                    _tmpGlobalKeywordsFilterEnabled = (int) (statement.getLong(colOutputUrl)) != 0;
                    _tmpKey.globalKeywordsFilterEnabled = _tmpGlobalKeywordsFilterEnabled;
                    String _tmpGlobalKeywordsFilterType;
                    if (statement.isNull(colOutputType)) {
                        _tmpGlobalKeywordsFilterType = null;
                    } else {
                        _tmpGlobalKeywordsFilterType = statement.getString(colOutputType);
                    }
                    _tmpKey.globalKeywordsFilterType = _tmpGlobalKeywordsFilterType;
                    _tmpKey.baseTheme = (int) (statement.getLong(res));
                    _tmpKey.colorThemeId = (int) (statement.getLong(colChucked));
                }
                // The User is built from the row even when no preferences object was created.
                entity = new User();
                if (statement.isNull(nameCol)) {
                    entity.id = null;
                } else {
                    entity.id = statement.getString(nameCol);
                }
                if (statement.isNull(year)) {
                    entity.email = null;
                } else {
                    entity.email = statement.getString(year);
                }
                if (statement.isNull(languageCol)) {
                    entity.name = null;
                } else {
                    entity.name = statement.getString(languageCol);
                }
                final boolean _tmpVerified;
                _tmpVerified = (int) (statement.getLong(mediaTypeCol)) != 0;
                entity.verified = _tmpVerified;
                final boolean _tmpHeadlinesEnabled;
                // Same non-zero rule as the preference flags; 0 means headlines are off.
                _tmpHeadlinesEnabled = (int) (statement.getLong(durationCol)) != 0;
                entity.headlinesEnabled = _tmpHeadlinesEnabled;
                // Null when all 23 preference columns were NULL.
                entity.preferences = _tmpKey;
            }

            return entity;
        } finally {
            // Runs on both return and exception, so the statement is closed whether mapping
            // succeeds or fails.
            statement.close();
        }
    }

    // Rethrows any throwable unchecked, so checked exceptions pass through invoke.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure removes the cast to T, so no ClassCastException occurs and the original
        // throwable is thrown as it is, including checked exceptions that invoke does not declare.
        throw (T) thrown;
    }
}
