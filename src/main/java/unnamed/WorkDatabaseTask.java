package unnamed;

import java.util.ArrayList;

import okio.internal.ResourceFileSystem;
import okio.internal.ZipEntry;

import brisarix.android.rss.reader.model.User;
import brisarix.android.rss.reader.model.UserPreferences;
import kotlin.Unit;

/**
 * Runs one of several fixed database reads or writes, chosen by kind, on the single argument
 * passed to invoke. Each branch casts that argument to the type it needs, so passing the wrong
 * type throws ClassCastException from inside invoke.
 */
public final class WorkDatabaseTask implements QueryFunction {
    /**
     * Chooses the branch of invoke. It is set once in a constructor and never changes, so one
     * instance always performs the same operation.
     */
    public final int kind;

    /**
     * This constructor always selects kind 4. The TaskExecutor argument is not stored or read.
     */
    public WorkDatabaseTask(TaskExecutor taskExecutor) {
        kind = 4;
    }

    /**
     * The value is not range-checked. 0 to 28 pick a numbered case, and any other value, including
     * a negative one, runs the default branch.
     */
    public WorkDatabaseTask(int kind) {
        this.kind = kind;
    }

    /**
     * The parameter is named error but holds the input for the chosen kind: a Database, a
     * QueryCursor, a ZipEntry, a Holder or an ItemResolver. The return type depends on kind: a
     * List, an Integer, a Boolean, Unit, a User, a String, an int array, or null for kinds 0, 8
     * and 12.
     */
    @Override
    public final Object invoke(Object error) {
        // Every Throwable, checked or unchecked, is caught here and passed to rethrow unchanged.
        // Callers therefore see the original exception rather than a wrapper.
        try {
            switch (kind) {
                // Clears opml_import_tasks and returns null.
                case 0 -> {
                    var db = (Database) error;
                    QueryCursor statement = db.prepare("DELETE FROM opml_import_tasks");
                    try {
                        // The DELETE runs through this single step. Its boolean result is not
                        // used.
                        statement.moveToNext();
                        // break leaves the switch, so control reaches the final return null. The
                        // finally block still closes the cursor first.
                        break;
                    } finally {
                        // Closing in finally releases the cursor on both the normal path and the
                        // exception path.
                        statement.close();
                    }
                }
                // Reads every opml_import_tasks row into a list of ExportOptions.
                case 1 -> {
                    var db = (Database) error;
                    QueryCursor statement = db.prepare("SELECT * FROM opml_import_tasks");
                    try {
                        int nameCol;
                        // Column indices are found by name once, before the loop, so the order of
                        // columns in the table does not matter. Each column must exist.
                        nameCol = TaskUtils.getColumnIndexOrThrow(statement, "url");
                        int year = TaskUtils.getColumnIndexOrThrow(statement, "title");
                        int languageCol = TaskUtils.getColumnIndexOrThrow(statement, "text");
                        int mediaTypeCol = TaskUtils.getColumnIndexOrThrow(statement, "category");
                        // The result is an empty list, never null, when the table has no rows.
                        var entity = new ArrayList<ExportOptions>();
                        while (statement.moveToNext()) {
                            ExportOptions entity_1;
                            entity_1 = new ExportOptions();
                            // The mapping is url to label, title to fileName, text to mimeType,
                            // and category to outputPath. A SQL NULL stays null in the matching
                            // field.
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
                // Returns item_id values from pocket_articles, newest time_added first.
                case 2 -> {
                    var db = (Database) error;
                    QueryCursor statement = db.prepare("SELECT item_id FROM pocket_articles ORDER BY time_added DESC");
                    try {
                        var entity = new ArrayList<String>();
                        while (statement.moveToNext()) {
                            // A NULL item_id is added as a null element rather than skipped, so
                            // the list size always equals the row count.
                            entity.add(statement.isNull(0) ? null : statement.getString(0));
                        }

                        return entity;
                    } finally {
                        statement.close();
                    }
                }
                // Delegates to ResourceFileSystem.a with the argument cast to ZipEntry.
                case 3 -> {
                    return ResourceFileSystem.a((ZipEntry) error);
                }
                // Always throws. Kind 4 never returns a value.
                case 4 -> {
                    ((Holder) error).getClass();
                    throw new MissingOverrideException(0);
                }
                // Only checks that the argument is a non-null QueryCursor and returns Unit. The
                // cursor is neither advanced nor closed, so it stays owned by the caller.
                case 5 -> {
                    var statement = (QueryCursor) error;
                    statement.getClass();
                    return Unit.INSTANCE;
                }
                // The bound plus the offset is exactly 2147418112 + 65536 = 2147483648, so the
                // largest possible result is Integer.MAX_VALUE and the addition cannot overflow.
                case 6 -> {
                    // random value in [65536, 2147483648)
                    return RandomSource.defaultInstance.platformRandom().nextInt(2147418112) + 65536;
                }
                // Counts subscriptions whose id does not appear in headline_sources.
                case 7 -> {
                    var db = (Database) error;
                    QueryCursor statement = db.prepare("SELECT COUNT(subscriptions.id) FROM subscriptions WHERE subscriptions.id NOT IN (SELECT headline_sources.id FROM headline_sources)");
                    try {
                        int entity = 0;
                        // An aggregate query normally yields one row. The false branch keeps 0 as
                        // a fallback if none is returned.
                        boolean _tmp = statement.moveToNext();
                        if (_tmp) {
                            // The long is narrowed to int. A count above Integer.MAX_VALUE would
                            // wrap.
                            entity = (int) statement.getLong(0);
                        }
                        return entity;
                    } finally {
                        statement.close();
                    }
                }
                // Deletes every row of subscriptions and returns null through break.
                case 8 -> {
                    var db = (Database) error;
                    QueryCursor statement = db.prepare("DELETE FROM subscriptions");
                    try {
                        statement.moveToNext();
                        break;
                    } finally {
                        statement.close();
                    }
                }
                // Sums unread_count over all subscriptions. The result is narrowed to int, and it
                // is 0 if the cursor returns no row.
                case 9 -> {
                    var db = (Database) error;
                    QueryCursor statement = db.prepare("SELECT SUM(subscriptions.unread_count) FROM subscriptions ");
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
                // Recomputes unread_count for every subscription. Only articles with channel_id
                // equal to the subscription id, is_read = 0 and is_archived = 0 are counted. A
                // subscription with no matching articles gets 0.
                case 10 -> {
                    var db = (Database) error;
                    QueryCursor statement = db.prepare("UPDATE subscriptions SET unread_count= (SELECT COUNT(articles.is_read) FROM articles WHERE articles.channel_id=subscriptions.id AND articles.is_read= 0 AND articles.is_archived=0)");
                    try {
                        statement.moveToNext();
                        // The return value is evaluated before the finally block closes the
                        // cursor. DatabaseUtils.changes therefore sees the connection straight
                        // after this UPDATE.
                        return DatabaseUtils.changes(db);
                    } finally {
                        statement.close();
                    }
                }
                // Deletes every categoryfeedcrossref row and returns DatabaseUtils.changes for
                // that delete.
                case 11 -> {
                    var db = (Database) error;
                    QueryCursor statement = db.prepare("DELETE FROM categoryfeedcrossref");
                    try {
                        statement.moveToNext();
                        return DatabaseUtils.changes(db);
                    } finally {
                        statement.close();
                    }
                }
                // Sets unread_count to 0 on every subscription regardless of articles. It returns
                // null through break.
                case 12 -> {
                    var db = (Database) error;
                    QueryCursor statement = db.prepare("UPDATE subscriptions SET unread_count= 0 ");
                    try {
                        statement.moveToNext();
                        break;
                    } finally {
                        statement.close();
                    }
                }
                // Runs the same query as kind 7 and returns the same int.
                case 13 -> {
                    var db = (Database) error;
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
                // Returns the distinct work_spec_id values from SystemIdInfo. Unlike kind 2, there
                // is no isNull check before getString.
                case 14 -> {
                    var db = (Database) error;
                    var _sql = "SELECT DISTINCT work_spec_id FROM SystemIdInfo";
                    // Dereferences db so that a null argument fails here, before prepare is
                    // called.
                    db.getClass();
                    QueryCursor statement = db.prepare(_sql);
                    try {
                        var entity = new ArrayList<String>();
                        while (statement.moveToNext()) {
                            entity.add(statement.getString(0));
                        }

                        return entity;
                    } finally {
                        statement.close();
                    }
                }
                // Advances a caller-owned cursor one row and returns whether a row was available.
                // The cursor is not closed here.
                case 15 -> {
                    var statement = (QueryCursor) error;
                    statement.getClass();
                    return statement.moveToNext();
                }
                // Reads column 0 of every remaining row of a caller-owned cursor as an int, then
                // returns the values as an int array. Each long is narrowed to int, so values
                // beyond the int range wrap.
                case 16 -> {
                    var statement = (QueryCursor) error;
                    statement.getClass();
                    var res = new IntList();
                    while (statement.moveToNext()) {
                        var item = (int) statement.getLong(0);
                        res.add(item);
                    }
                    return PathUtils.toIntArray(res);
                }
                // Loads at most one user row. The result is null when users is empty. Kind 19
                // returns the same result through loadUser.
                case 17 -> {
                    var db = (Database) error;
                    QueryCursor statement = db.prepare("SELECT * FROM users LIMIT 1");
                    try {
                        // Index variable names do not match their columns. For example, year holds
                        // the email index and nameCol holds the id index. Read the string in each
                        // call, not the variable name.
                        int nameCol;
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
                        // _tmpUserPreferences is another name for the always_open_in_browser
                        // index. It is passed to both the null test and the read below.
                        var _tmpUserPreferences = colInputUrl;
                        if (statement.moveToNext()) {
                            UserPreferences _tmpKey = null;
                            // A UserPreferences object is created only if at least one of the 23
                            // preference columns is non-null. If all of them are NULL, preferences
                            // stays null on the returned User.
                            if (!(statement.isNull(categoryCol)) || !(statement.isNull(isBookCol)) || !(statement.isNull(isMovieCol)) || !(statement.isNull(isRadioCol)) || !(statement.isNull(isPodcastCol)) || !(statement.isNull(isAudioCourseCol)) || !(statement.isNull(isAlarmCol)) || !(statement.isNull(isRingtoneCol)) || !(statement.isNull(isRecordingCol)) || !(statement.isNull(isInLibraryCol)) || !(statement.isNull(titleCol)) || !(statement.isNull(authorCol)) || !(statement.isNull(artistCol)) || !(statement.isNull(lyricistCol)) || !(statement.isNull(writerCol)) || !(statement.isNull(composerCol)) || !(statement.isNull(reverseSwipeCol)) || !(statement.isNull(_tmpUserPreferences)) || !(statement.isNull(colInputType)) || !(statement.isNull(colOutputUrl)) || !(statement.isNull(colOutputType)) || !(statement.isNull(res)) || !(statement.isNull(colChucked))) {
                                _tmpKey = new UserPreferences();
                                // Once the object exists, numeric and flag columns are read
                                // without their own null checks. Only fonts and
                                // global_keywords_filter_type are tested for NULL.
                                _tmpKey.articleFilter = (int) (statement.getLong(categoryCol));
                                _tmpKey.headlineFilter = (int) (statement.getLong(isBookCol));
                                _tmpKey.articleSortOrder = (int) (statement.getLong(isMovieCol));
                                _tmpKey.headlinesSortOrder = (int) (statement.getLong(isRadioCol));
                                _tmpKey.listViewMode = (int) (statement.getLong(isPodcastCol));
                                _tmpKey.headlinesListViewMode = (int) (statement.getLong(isAudioCourseCol));
                                final boolean _tmpRefreshOnStartup;
                                // Stored flags become booleans by testing for nonzero, so any
                                // value other than 0 reads as true.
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
                            // The User is created whenever a row exists, even when preferences is
                            // null.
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
                            _tmpHeadlinesEnabled = (int) (statement.getLong(durationCol)) != 0;
                            entity.headlinesEnabled = _tmpHeadlinesEnabled;
                            entity.preferences = _tmpKey;
                        }

                        return entity;
                    } finally {
                        statement.close();
                    }
                }
                // Deletes every users row and returns DatabaseUtils.changes for that delete.
                case 18 -> {
                    var db = (Database) error;
                    QueryCursor statement = db.prepare("DELETE FROM users");
                    try {
                        statement.moveToNext();
                        return DatabaseUtils.changes(db);
                    } finally {
                        statement.close();
                    }
                }
                // Same query and mapping as kind 17.
                case 19 -> {
                    return loadUser(error);
                }
                // Returns the simple class name of the argument. The first getClass call makes a
                // null argument throw NullPointerException.
                case 20 -> {
                    var _this = (ItemResolver) error;
                    _this.getClass();
                    return _this.getClass().getSimpleName();
                }
                // Deletes every WorkProgress row. Unlike the other deletes, it returns Unit rather
                // than a change count.
                case 21 -> {
                    var db = (Database) error;
                    var sql = "DELETE FROM WorkProgress";
                    db.getClass();
                    QueryCursor statement = db.prepare(sql);
                    try {
                        statement.moveToNext();
                        return Unit.INSTANCE;
                    } finally {
                        statement.close();
                    }
                }
                // Returns workspec rows with state 0 whose schedule_requested_at is not -1. The
                // default branch resets schedule_requested_at to -1, which removes rows from this
                // result.
                case 22 -> {
                    var db = (Database) error;
                    var sql = "SELECT * FROM workspec WHERE state=0 AND schedule_requested_at<>-1";
                    db.getClass();
                    QueryCursor statement = db.prepare(sql);
                    try {
                        int nameCol;
                        nameCol = TaskUtils.getColumnIndexOrThrow(statement, "id");
                        int year = TaskUtils.getColumnIndexOrThrow(statement, "state");
                        int languageCol = TaskUtils.getColumnIndexOrThrow(statement, "worker_class_name");
                        int mediaTypeCol = TaskUtils.getColumnIndexOrThrow(statement, "input_merger_class_name");
                        int durationCol = TaskUtils.getColumnIndexOrThrow(statement, "input");
                        int categoryCol = TaskUtils.getColumnIndexOrThrow(statement, "output");
                        int isBookCol = TaskUtils.getColumnIndexOrThrow(statement, "initial_delay");
                        int isMovieCol = TaskUtils.getColumnIndexOrThrow(statement, "interval_duration");
                        int isRadioCol = TaskUtils.getColumnIndexOrThrow(statement, "flex_duration");
                        int isPodcastCol = TaskUtils.getColumnIndexOrThrow(statement, "run_attempt_count");
                        int isAudioCourseCol = TaskUtils.getColumnIndexOrThrow(statement, "backoff_policy");
                        int isAlarmCol = TaskUtils.getColumnIndexOrThrow(statement, "backoff_delay_duration");
                        int isRingtoneCol = TaskUtils.getColumnIndexOrThrow(statement, "last_enqueue_time");
                        int isRecordingCol = TaskUtils.getColumnIndexOrThrow(statement, "minimum_retention_duration");
                        int isInLibraryCol = TaskUtils.getColumnIndexOrThrow(statement, "schedule_requested_at");
                        int titleCol = TaskUtils.getColumnIndexOrThrow(statement, "run_in_foreground");
                        int authorCol = TaskUtils.getColumnIndexOrThrow(statement, "out_of_quota_policy");
                        int artistCol = TaskUtils.getColumnIndexOrThrow(statement, "period_count");
                        int lyricistCol = TaskUtils.getColumnIndexOrThrow(statement, "generation");
                        int writerCol = TaskUtils.getColumnIndexOrThrow(statement, "next_schedule_time_override");
                        int composerCol = TaskUtils.getColumnIndexOrThrow(statement, "next_schedule_time_override_generation");
                        var entity = TaskUtils.getColumnIndexOrThrow(statement, "stop_reason");
                        var colInputUrl = TaskUtils.getColumnIndexOrThrow(statement, "trace_tag");
                        var colInputType = TaskUtils.getColumnIndexOrThrow(statement, "backoff_on_system_interruptions");
                        var colOutputUrl = TaskUtils.getColumnIndexOrThrow(statement, "required_network_type");
                        var colOutputType = TaskUtils.getColumnIndexOrThrow(statement, "required_network_request");
                        var res = TaskUtils.getColumnIndexOrThrow(statement, "requires_charging");
                        var colChucked = TaskUtils.getColumnIndexOrThrow(statement, "requires_device_idle");
                        var errorType = TaskUtils.getColumnIndexOrThrow(statement, "requires_battery_not_low");
                        var errorCause = TaskUtils.getColumnIndexOrThrow(statement, "requires_storage_not_low");
                        var isContactCol = TaskUtils.getColumnIndexOrThrow(statement, "trigger_content_update_delay");
                        var isPinnedCol = TaskUtils.getColumnIndexOrThrow(statement, "trigger_max_content_delay");
                        var remoteProjectUrl = TaskUtils.getColumnIndexOrThrow(statement, "content_uri_triggers");
                        var entityList = new ArrayList<WorkSpec>();
                        while (statement.moveToNext()) {
                            WorkSpec _tmpItem;
                            // Only trace_tag and backoff_on_system_interruptions are tested for
                            // NULL. Every other column is read directly.
                            var _tmpId = statement.getString(nameCol);
                            var _tmpState = GmsInitializer.toState((int) (statement.getLong(year)));
                            var _tmpWorkerClassName = statement.getString(languageCol);
                            var _tmpInputMergerClassName = statement.getString(mediaTypeCol);
                            var _tmpInput = ViewModelCreator.toData(statement.getBlob(durationCol));
                            var _tmpOutput = ViewModelCreator.toData(statement.getBlob(categoryCol));
                            var _tmpInitialDelay = statement.getLong(isBookCol);
                            var _tmpIntervalDuration = statement.getLong(isMovieCol);
                            var _tmpFlexDuration = statement.getLong(isRadioCol);
                            var _tmpRunAttemptCount = (int) (statement.getLong(isPodcastCol));
                            var _tmpBackoffPolicy = GmsInitializer.toBackoffPolicy((int) (statement.getLong(isAudioCourseCol)));
                            var _tmpBackoffDelayDuration = statement.getLong(isAlarmCol);
                            var _tmpLastEnqueueTime = statement.getLong(isRingtoneCol);
                            var _tmpMinimumRetentionDuration = statement.getLong(isRecordingCol);
                            var _tmpScheduleRequestedAt = statement.getLong(isInLibraryCol);
                            var _tmpRunInForeground = (int) (statement.getLong(titleCol)) != 0;
                            var _tmpOutOfQuotaPolicy = GmsInitializer.toOutOfQuotaPolicy((int) (statement.getLong(authorCol)));
                            var _tmpPeriodCount = (int) (statement.getLong(artistCol));
                            var _tmpGeneration = (int) (statement.getLong(lyricistCol));
                            var _tmpNextScheduleTimeOverride = statement.getLong(writerCol);
                            var _tmpNextScheduleTimeOverrideGeneration = (int) (statement.getLong(composerCol));
                            var _tmpStopReason = (int) (statement.getLong(entity));
                            String _tmpTraceTag;
                            if (statement.isNull(colInputUrl)) {
                                _tmpTraceTag = null;
                            } else {
                                _tmpTraceTag = statement.getString(colInputUrl);
                            }
                            // This is a three-way value. NULL maps to a null Boolean, 0 to false,
                            // and any other value to true. The null case must not be collapsed to
                            // false.
                            Boolean _tmpBackoffOnSystemInterruptions;
                            final Integer _tmp;
                            if (statement.isNull(colInputType)) {
                                _tmp = null;
                            } else {
                                _tmp = (int) (statement.getLong(colInputType));
                            }
                            if (_tmp == null) {
                                _tmpBackoffOnSystemInterruptions = null;
                            } else {
                                _tmpBackoffOnSystemInterruptions = _tmp.intValue() != 0;
                            }
                            var _tmpRequiredNetworkType = GmsInitializer.toNetworkType((int) (statement.getLong(colOutputUrl)));
                            var _tmpRequiredNetworkRequest = GmsInitializer.toNetworkRequest(statement.getBlob(colOutputType));
                            var _tmpRequiresCharging = (int) (statement.getLong(res)) != 0;
                            var _tmpRequiresDeviceIdle = (int) (statement.getLong(colChucked)) != 0;
                            var _tmpRequiresBatteryNotLow = (int) (statement.getLong(errorType)) != 0;
                            var _tmpRequiresStorageNotLow = (int) (statement.getLong(errorCause)) != 0;
                            var _tmpTriggerContentUpdateDelay = statement.getLong(isContactCol);
                            var _tmpTriggerMaxContentDelay = statement.getLong(isPinnedCol);
                            var _tmpContentUriTriggers = GmsInitializer.toContentUriTriggers(statement.getBlob(remoteProjectUrl));
                            // Arguments are positional and several neighbouring ones share a type.
                            // Here the network request comes before the network type, and swapping
                            // same-typed values would still compile.
                            var _tmpConstraints = new Constraints(_tmpRequiredNetworkRequest, _tmpRequiredNetworkType, _tmpRequiresCharging, _tmpRequiresDeviceIdle, _tmpRequiresBatteryNotLow, _tmpRequiresStorageNotLow, _tmpTriggerContentUpdateDelay, _tmpTriggerMaxContentDelay, _tmpContentUriTriggers);
                            // The WorkSpec arguments are positional, with many adjacent long and
                            // int values. Keep this order in step with the constructor, because
                            // the compiler cannot catch a swap between two longs.
                            _tmpItem = new WorkSpec(_tmpId, _tmpState, _tmpWorkerClassName, _tmpInputMergerClassName, _tmpInput, _tmpOutput, _tmpInitialDelay, _tmpIntervalDuration, _tmpFlexDuration, _tmpConstraints, _tmpRunAttemptCount, _tmpBackoffPolicy, _tmpBackoffDelayDuration, _tmpLastEnqueueTime, _tmpMinimumRetentionDuration, _tmpScheduleRequestedAt, _tmpRunInForeground, _tmpOutOfQuotaPolicy, _tmpPeriodCount, _tmpGeneration, _tmpNextScheduleTimeOverride, _tmpNextScheduleTimeOverrideGeneration, _tmpStopReason, _tmpTraceTag, _tmpBackoffOnSystemInterruptions);
                            entityList.add(_tmpItem);
                        }

                        return entityList;
                    } finally {
                        statement.close();
                    }
                }
                // Runnable work specs, capped by how many specs are already scheduled. See
                // loadRunnableWorkSpecs.
                case 23 -> {
                    return loadRunnableWorkSpecs(error);
                }
                // Every workspec row with state 1.
                case 24 -> {
                    return loadRunningWorkSpecs(error);
                }
                // Unscheduled specs that have content URI triggers. See
                // loadContentTriggeredWorkSpecs.
                case 25 -> {
                    return loadContentTriggeredWorkSpecs(error);
                }
                // Counts specs with a non-empty content_uri_triggers that are not in state 2, 3 or
                // 5.
                case 26 -> {
                    var _db = (Database) error;
                    var _sql = "Select COUNT(*) FROM workspec WHERE LENGTH(content_uri_triggers)<>0 AND state NOT IN (2, 3, 5)";
                    _db.getClass();
                    QueryCursor _cursor = _db.prepare(_sql);
                    try {
                        int _result = 0;
                        boolean _tmp_4 = _cursor.moveToNext();
                        if (_tmp_4) {
                            _result = (int) (_cursor.getLong(0));
                        }
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                }
                case 27 -> {
                    var _db = (Database) error;
                    // COUNT(*) > 0 makes SQL return 0 or 1, and that value is turned into a
                    // Boolean below.
                    var _sql = "SELECT COUNT(*) > 0 FROM workspec WHERE state NOT IN (2, 3, 5) LIMIT 1";
                    _db.getClass();
                    QueryCursor _cursor = _db.prepare(_sql);
                    try {
                        int _result = 0;
                        boolean _tmp_5 = _cursor.moveToNext();
                        if (_tmp_5) {
                            _result = (int) (_cursor.getLong(0));
                        }
                        // An empty result reads as false, because _result keeps its initial 0.
                        return ((_result) != 0);
                    } finally {
                        _cursor.close();
                    }
                }
                // Up to 200 specs in state 0. See loadLimitedWorkSpecs.
                case 28 -> {
                    return loadLimitedWorkSpecs(error);
                }
                // Handles every kind outside 0 to 28. It marks each spec not in state 2, 3 or 5 as
                // unscheduled by setting schedule_requested_at to -1. After this, those rows are
                // candidates for kinds 23 and 25 again and drop out of kind 22.
                default -> {
                    var db = (Database) error;
                    db.getClass();
                    QueryCursor statement = db.prepare("UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)");
                    try {
                        statement.moveToNext();
                        // Returns DatabaseUtils.changes, evaluated before the cursor is closed.
                        return DatabaseUtils.changes(db);
                    } finally {
                        statement.close();
                    }
                }
            }
        } catch (Throwable _t) {
            throw rethrow(_t);
        }
        // Reached only by kinds 0, 8 and 12, whose branches use break instead of return.
        return null;
    }

    /**
     * Reads the first users row into a User, or returns null if the table is empty. The mapping is
     * identical to kind 17, so a change to one should be made in both.
     */
    private final Object loadUser(Object error) throws Exception {
        var db = (Database) error;
        QueryCursor statement = db.prepare("SELECT * FROM users LIMIT 1");
        try {
            int nameCol;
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
            var _tmpUserPreferences = colInputUrl;
            if (statement.moveToNext()) {
                UserPreferences _tmpKey = null;
                // Preferences stay null unless at least one preference column is non-null. When
                // they are created, most fields are read without a per-column null check.
                if (!(statement.isNull(categoryCol)) || !(statement.isNull(isBookCol)) || !(statement.isNull(isMovieCol)) || !(statement.isNull(isRadioCol)) || !(statement.isNull(isPodcastCol)) || !(statement.isNull(isAudioCourseCol)) || !(statement.isNull(isAlarmCol)) || !(statement.isNull(isRingtoneCol)) || !(statement.isNull(isRecordingCol)) || !(statement.isNull(isInLibraryCol)) || !(statement.isNull(titleCol)) || !(statement.isNull(authorCol)) || !(statement.isNull(artistCol)) || !(statement.isNull(lyricistCol)) || !(statement.isNull(writerCol)) || !(statement.isNull(composerCol)) || !(statement.isNull(reverseSwipeCol)) || !(statement.isNull(_tmpUserPreferences)) || !(statement.isNull(colInputType)) || !(statement.isNull(colOutputUrl)) || !(statement.isNull(colOutputType)) || !(statement.isNull(res)) || !(statement.isNull(colChucked))) {
                    _tmpKey = new UserPreferences();
                    _tmpKey.articleFilter = (int) (statement.getLong(categoryCol));
                    _tmpKey.headlineFilter = (int) (statement.getLong(isBookCol));
                    _tmpKey.articleSortOrder = (int) (statement.getLong(isMovieCol));
                    _tmpKey.headlinesSortOrder = (int) (statement.getLong(isRadioCol));
                    _tmpKey.listViewMode = (int) (statement.getLong(isPodcastCol));
                    _tmpKey.headlinesListViewMode = (int) (statement.getLong(isAudioCourseCol));
                    final boolean _tmpRefreshOnStartup;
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
                // The User is built for any existing row, with the preferences found above, which
                // may be null.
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
                _tmpHeadlinesEnabled = (int) (statement.getLong(durationCol)) != 0;
                entity.headlinesEnabled = _tmpHeadlinesEnabled;
                entity.preferences = _tmpKey;
            }

            return entity;
        } finally {
            statement.close();
        }
    }

    /**
     * Selects specs in state 0 with schedule_requested_at = -1, oldest last_enqueue_time first.
     * The LIMIT is 20 minus the number of specs already scheduled (schedule_requested_at not -1,
     * empty content_uri_triggers, state not in 2, 3 or 5), with a floor of 0. For example, 7
     * already scheduled gives at most 13 rows, and 25 already scheduled gives 0 rows.
     */
    private final Object loadRunnableWorkSpecs(Object __db) throws Exception {
        var _db = (Database) __db;
        _db.getClass();
        // The subquery counts only specs without content URI triggers. Content-triggered specs do
        // not use up the 20 slots.
        QueryCursor _cursor = _db.prepare("SELECT * FROM workspec WHERE state=0 AND schedule_requested_at=-1 ORDER BY last_enqueue_time LIMIT (SELECT MAX(?-COUNT(*), 0) FROM workspec WHERE schedule_requested_at<>-1 AND LENGTH(content_uri_triggers)=0 AND state NOT IN (2, 3, 5))");
        try {
            var _argIndex = 1;
            // Binds 20 to the only ? in the statement. SQL parameter indices start at 1, not 0.
            _cursor.bindLong(_argIndex, 20L);
            // All columns are looked up by name after binding and before the first moveToNext.
            var _cursorIndexOfId = TaskUtils.getColumnIndexOrThrow(_cursor, "id");
            var _cursorIndexOfState = TaskUtils.getColumnIndexOrThrow(_cursor, "state");
            var _cursorIndexOfWorkerClassName = TaskUtils.getColumnIndexOrThrow(_cursor, "worker_class_name");
            var _cursorIndexOfInputMergerClassName = TaskUtils.getColumnIndexOrThrow(_cursor, "input_merger_class_name");
            var _cursorIndexOfInput = TaskUtils.getColumnIndexOrThrow(_cursor, "input");
            var _cursorIndexOfOutput = TaskUtils.getColumnIndexOrThrow(_cursor, "output");
            var _cursorIndexOfInitialDelay = TaskUtils.getColumnIndexOrThrow(_cursor, "initial_delay");
            var _cursorIndexOfIntervalDuration = TaskUtils.getColumnIndexOrThrow(_cursor, "interval_duration");
            var _cursorIndexOfFlexDuration = TaskUtils.getColumnIndexOrThrow(_cursor, "flex_duration");
            var _cursorIndexOfRunAttemptCount = TaskUtils.getColumnIndexOrThrow(_cursor, "run_attempt_count");
            var _cursorIndexOfBackoffPolicy = TaskUtils.getColumnIndexOrThrow(_cursor, "backoff_policy");
            var _cursorIndexOfBackoffDelayDuration = TaskUtils.getColumnIndexOrThrow(_cursor, "backoff_delay_duration");
            var _cursorIndexOfLastEnqueueTime = TaskUtils.getColumnIndexOrThrow(_cursor, "last_enqueue_time");
            var _cursorIndexOfMinimumRetentionDuration = TaskUtils.getColumnIndexOrThrow(_cursor, "minimum_retention_duration");
            var _cursorIndexOfScheduleRequestedAt = TaskUtils.getColumnIndexOrThrow(_cursor, "schedule_requested_at");
            var _cursorIndexOfRunInForeground = TaskUtils.getColumnIndexOrThrow(_cursor, "run_in_foreground");
            var _cursorIndexOfOutOfQuotaPolicy = TaskUtils.getColumnIndexOrThrow(_cursor, "out_of_quota_policy");
            var _cursorIndexOfPeriodCount = TaskUtils.getColumnIndexOrThrow(_cursor, "period_count");
            var _cursorIndexOfGeneration = TaskUtils.getColumnIndexOrThrow(_cursor, "generation");
            var _cursorIndexOfNextScheduleTimeOverride = TaskUtils.getColumnIndexOrThrow(_cursor, "next_schedule_time_override");
            var _cursorIndexOfNextScheduleTimeOverrideGeneration =
                    TaskUtils.getColumnIndexOrThrow(_cursor, "next_schedule_time_override_generation");
            var _cursorIndexOfStopReason = TaskUtils.getColumnIndexOrThrow(_cursor, "stop_reason");
            var _cursorIndexOfTraceTag = TaskUtils.getColumnIndexOrThrow(_cursor, "trace_tag");
            var _cursorIndexOfBackoffOnSystemInterruptions =
                    TaskUtils.getColumnIndexOrThrow(_cursor, "backoff_on_system_interruptions");
            var _cursorIndexOfRequiredNetworkType = TaskUtils.getColumnIndexOrThrow(_cursor, "required_network_type");
            var _cursorIndexOfRequiredNetworkRequest = TaskUtils.getColumnIndexOrThrow(_cursor, "required_network_request");
            var _cursorIndexOfRequiresCharging = TaskUtils.getColumnIndexOrThrow(_cursor, "requires_charging");
            var _cursorIndexOfRequiresDeviceIdle = TaskUtils.getColumnIndexOrThrow(_cursor, "requires_device_idle");
            var _cursorIndexOfRequiresBatteryNotLow = TaskUtils.getColumnIndexOrThrow(_cursor, "requires_battery_not_low");
            var _cursorIndexOfRequiresStorageNotLow = TaskUtils.getColumnIndexOrThrow(_cursor, "requires_storage_not_low");
            var _cursorIndexOfTriggerContentUpdateDelay =
                    TaskUtils.getColumnIndexOrThrow(_cursor, "trigger_content_update_delay");
            var _cursorIndexOfTriggerMaxContentDelay =
                    TaskUtils.getColumnIndexOrThrow(_cursor, "trigger_max_content_delay");
            var _cursorIndexOfContentUriTriggers = TaskUtils.getColumnIndexOrThrow(_cursor, "content_uri_triggers");
            // An empty list is returned when nothing qualifies or when the computed limit is 0.
            var _result = new ArrayList<WorkSpec>();
            while (_cursor.moveToNext()) {
                WorkSpec _item;
                var _tmpId = _cursor.getString(_cursorIndexOfId);
                var _tmpState = GmsInitializer.toState((int) (_cursor.getLong(_cursorIndexOfState)));
                var _tmpWorkerClassName = _cursor.getString(_cursorIndexOfWorkerClassName);
                var _tmpInputMergerClassName = _cursor.getString(_cursorIndexOfInputMergerClassName);
                var _tmpInput = ViewModelCreator.toData(_cursor.getBlob(_cursorIndexOfInput));
                var _tmpOutput = ViewModelCreator.toData(_cursor.getBlob(_cursorIndexOfOutput));
                var _tmpInitialDelay = _cursor.getLong(_cursorIndexOfInitialDelay);
                var _tmpIntervalDuration = _cursor.getLong(_cursorIndexOfIntervalDuration);
                var _tmpFlexDuration = _cursor.getLong(_cursorIndexOfFlexDuration);
                var _tmpRunAttemptCount = (int) (_cursor.getLong(_cursorIndexOfRunAttemptCount));
                var _tmpBackoffPolicy = GmsInitializer.toBackoffPolicy((int) (_cursor.getLong(_cursorIndexOfBackoffPolicy)));
                var _tmpBackoffDelayDuration = _cursor.getLong(_cursorIndexOfBackoffDelayDuration);
                var _tmpLastEnqueueTime = _cursor.getLong(_cursorIndexOfLastEnqueueTime);
                var _tmpMinimumRetentionDuration = _cursor.getLong(_cursorIndexOfMinimumRetentionDuration);
                var _tmpScheduleRequestedAt = _cursor.getLong(_cursorIndexOfScheduleRequestedAt);
                var _tmpRunInForeground = (int) (_cursor.getLong(_cursorIndexOfRunInForeground)) != 0;
                var _tmpOutOfQuotaPolicy = GmsInitializer.toOutOfQuotaPolicy((int) (_cursor.getLong(_cursorIndexOfOutOfQuotaPolicy)));
                var _tmpPeriodCount = (int) (_cursor.getLong(_cursorIndexOfPeriodCount));
                var _tmpGeneration = (int) (_cursor.getLong(_cursorIndexOfGeneration));
                var _tmpNextScheduleTimeOverride = _cursor.getLong(_cursorIndexOfNextScheduleTimeOverride);
                var _tmpNextScheduleTimeOverrideGeneration = (int) (_cursor.getLong(_cursorIndexOfNextScheduleTimeOverrideGeneration));
                var _tmpStopReason = (int) (_cursor.getLong(_cursorIndexOfStopReason));
                String _tmpTraceTag;
                if (_cursor.isNull(_cursorIndexOfTraceTag)) {
                    _tmpTraceTag = null;
                } else {
                    _tmpTraceTag = _cursor.getString(_cursorIndexOfTraceTag);
                }
                Boolean _tmpBackoffOnSystemInterruptions;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfBackoffOnSystemInterruptions)) {
                    _tmp = null;
                } else {
                    _tmp = (int) (_cursor.getLong(_cursorIndexOfBackoffOnSystemInterruptions));
                }
                if (_tmp == null) {
                    _tmpBackoffOnSystemInterruptions = null;
                } else {
                    _tmpBackoffOnSystemInterruptions = _tmp.intValue() != 0;
                }
                var _tmpRequiredNetworkType = GmsInitializer.toNetworkType((int) (_cursor.getLong(_cursorIndexOfRequiredNetworkType)));
                var _tmpRequiredNetworkRequest = GmsInitializer.toNetworkRequest(_cursor.getBlob(_cursorIndexOfRequiredNetworkRequest));
                var _tmpRequiresCharging = (int) (_cursor.getLong(_cursorIndexOfRequiresCharging)) != 0;
                var _tmpRequiresDeviceIdle = (int) (_cursor.getLong(_cursorIndexOfRequiresDeviceIdle)) != 0;
                var _tmpRequiresBatteryNotLow = (int) (_cursor.getLong(_cursorIndexOfRequiresBatteryNotLow)) != 0;
                var _tmpRequiresStorageNotLow = (int) (_cursor.getLong(_cursorIndexOfRequiresStorageNotLow)) != 0;
                var _tmpTriggerContentUpdateDelay = _cursor.getLong(_cursorIndexOfTriggerContentUpdateDelay);
                var _tmpTriggerMaxContentDelay = _cursor.getLong(_cursorIndexOfTriggerMaxContentDelay);
                var _tmpContentUriTriggers = GmsInitializer.toContentUriTriggers(_cursor.getBlob(_cursorIndexOfContentUriTriggers));
                var _tmpConstraints = new Constraints(_tmpRequiredNetworkRequest, _tmpRequiredNetworkType, _tmpRequiresCharging, _tmpRequiresDeviceIdle, _tmpRequiresBatteryNotLow, _tmpRequiresStorageNotLow, _tmpTriggerContentUpdateDelay, _tmpTriggerMaxContentDelay, _tmpContentUriTriggers);
                _item = new WorkSpec(_tmpId, _tmpState, _tmpWorkerClassName, _tmpInputMergerClassName, _tmpInput, _tmpOutput, _tmpInitialDelay, _tmpIntervalDuration, _tmpFlexDuration, _tmpConstraints, _tmpRunAttemptCount, _tmpBackoffPolicy, _tmpBackoffDelayDuration, _tmpLastEnqueueTime, _tmpMinimumRetentionDuration, _tmpScheduleRequestedAt, _tmpRunInForeground, _tmpOutOfQuotaPolicy, _tmpPeriodCount, _tmpGeneration, _tmpNextScheduleTimeOverride, _tmpNextScheduleTimeOverrideGeneration, _tmpStopReason, _tmpTraceTag, _tmpBackoffOnSystemInterruptions);
                _result.add(_item);
            }

            return _result;
        } finally {
            // The cursor is closed on every path, including when a converter call throws.
            _cursor.close();
        }
    }

    /**
     * Returns every workspec row with state 1, unordered and with no limit.
     */
    private final Object loadRunningWorkSpecs(Object __db) throws Exception {
        var _db = (Database) __db;
        _db.getClass();
        QueryCursor _cursor = _db.prepare("SELECT * FROM workspec WHERE state=1");
        try {
            var _cursorIndexOfId = TaskUtils.getColumnIndexOrThrow(_cursor, "id");
            var _cursorIndexOfState = TaskUtils.getColumnIndexOrThrow(_cursor, "state");
            var _cursorIndexOfWorkerClassName = TaskUtils.getColumnIndexOrThrow(_cursor, "worker_class_name");
            var _cursorIndexOfInputMergerClassName = TaskUtils.getColumnIndexOrThrow(_cursor, "input_merger_class_name");
            var _cursorIndexOfInput = TaskUtils.getColumnIndexOrThrow(_cursor, "input");
            var _cursorIndexOfOutput = TaskUtils.getColumnIndexOrThrow(_cursor, "output");
            var _cursorIndexOfInitialDelay = TaskUtils.getColumnIndexOrThrow(_cursor, "initial_delay");
            var _cursorIndexOfIntervalDuration = TaskUtils.getColumnIndexOrThrow(_cursor, "interval_duration");
            var _cursorIndexOfFlexDuration = TaskUtils.getColumnIndexOrThrow(_cursor, "flex_duration");
            var _cursorIndexOfRunAttemptCount = TaskUtils.getColumnIndexOrThrow(_cursor, "run_attempt_count");
            var _cursorIndexOfBackoffPolicy = TaskUtils.getColumnIndexOrThrow(_cursor, "backoff_policy");
            var _cursorIndexOfBackoffDelayDuration = TaskUtils.getColumnIndexOrThrow(_cursor, "backoff_delay_duration");
            var _cursorIndexOfLastEnqueueTime = TaskUtils.getColumnIndexOrThrow(_cursor, "last_enqueue_time");
            var _cursorIndexOfMinimumRetentionDuration = TaskUtils.getColumnIndexOrThrow(_cursor, "minimum_retention_duration");
            var _cursorIndexOfScheduleRequestedAt = TaskUtils.getColumnIndexOrThrow(_cursor, "schedule_requested_at");
            var _cursorIndexOfRunInForeground = TaskUtils.getColumnIndexOrThrow(_cursor, "run_in_foreground");
            var _cursorIndexOfOutOfQuotaPolicy = TaskUtils.getColumnIndexOrThrow(_cursor, "out_of_quota_policy");
            var _cursorIndexOfPeriodCount = TaskUtils.getColumnIndexOrThrow(_cursor, "period_count");
            var _cursorIndexOfGeneration = TaskUtils.getColumnIndexOrThrow(_cursor, "generation");
            var _cursorIndexOfNextScheduleTimeOverride = TaskUtils.getColumnIndexOrThrow(_cursor, "next_schedule_time_override");
            var _cursorIndexOfNextScheduleTimeOverrideGeneration =
                    TaskUtils.getColumnIndexOrThrow(_cursor, "next_schedule_time_override_generation");
            var _cursorIndexOfStopReason = TaskUtils.getColumnIndexOrThrow(_cursor, "stop_reason");
            var _cursorIndexOfTraceTag = TaskUtils.getColumnIndexOrThrow(_cursor, "trace_tag");
            var _cursorIndexOfBackoffOnSystemInterruptions =
                    TaskUtils.getColumnIndexOrThrow(_cursor, "backoff_on_system_interruptions");
            var _cursorIndexOfRequiredNetworkType = TaskUtils.getColumnIndexOrThrow(_cursor, "required_network_type");
            var _cursorIndexOfRequiredNetworkRequest = TaskUtils.getColumnIndexOrThrow(_cursor, "required_network_request");
            var _cursorIndexOfRequiresCharging = TaskUtils.getColumnIndexOrThrow(_cursor, "requires_charging");
            var _cursorIndexOfRequiresDeviceIdle = TaskUtils.getColumnIndexOrThrow(_cursor, "requires_device_idle");
            var _cursorIndexOfRequiresBatteryNotLow = TaskUtils.getColumnIndexOrThrow(_cursor, "requires_battery_not_low");
            var _cursorIndexOfRequiresStorageNotLow = TaskUtils.getColumnIndexOrThrow(_cursor, "requires_storage_not_low");
            var _cursorIndexOfTriggerContentUpdateDelay =
                    TaskUtils.getColumnIndexOrThrow(_cursor, "trigger_content_update_delay");
            var _cursorIndexOfTriggerMaxContentDelay =
                    TaskUtils.getColumnIndexOrThrow(_cursor, "trigger_max_content_delay");
            var _cursorIndexOfContentUriTriggers = TaskUtils.getColumnIndexOrThrow(_cursor, "content_uri_triggers");
            var _result = new ArrayList<WorkSpec>();
            while (_cursor.moveToNext()) {
                WorkSpec _item;
                var _tmpId = _cursor.getString(_cursorIndexOfId);
                var _tmpState = GmsInitializer.toState((int) (_cursor.getLong(_cursorIndexOfState)));
                var _tmpWorkerClassName = _cursor.getString(_cursorIndexOfWorkerClassName);
                var _tmpInputMergerClassName = _cursor.getString(_cursorIndexOfInputMergerClassName);
                var _tmpInput = ViewModelCreator.toData(_cursor.getBlob(_cursorIndexOfInput));
                var _tmpOutput = ViewModelCreator.toData(_cursor.getBlob(_cursorIndexOfOutput));
                var _tmpInitialDelay = _cursor.getLong(_cursorIndexOfInitialDelay);
                var _tmpIntervalDuration = _cursor.getLong(_cursorIndexOfIntervalDuration);
                var _tmpFlexDuration = _cursor.getLong(_cursorIndexOfFlexDuration);
                var _tmpRunAttemptCount = (int) (_cursor.getLong(_cursorIndexOfRunAttemptCount));
                var _tmpBackoffPolicy = GmsInitializer.toBackoffPolicy((int) (_cursor.getLong(_cursorIndexOfBackoffPolicy)));
                var _tmpBackoffDelayDuration = _cursor.getLong(_cursorIndexOfBackoffDelayDuration);
                var _tmpLastEnqueueTime = _cursor.getLong(_cursorIndexOfLastEnqueueTime);
                var _tmpMinimumRetentionDuration = _cursor.getLong(_cursorIndexOfMinimumRetentionDuration);
                var _tmpScheduleRequestedAt = _cursor.getLong(_cursorIndexOfScheduleRequestedAt);
                var _tmpRunInForeground = (int) (_cursor.getLong(_cursorIndexOfRunInForeground)) != 0;
                var _tmpOutOfQuotaPolicy = GmsInitializer.toOutOfQuotaPolicy((int) (_cursor.getLong(_cursorIndexOfOutOfQuotaPolicy)));
                var _tmpPeriodCount = (int) (_cursor.getLong(_cursorIndexOfPeriodCount));
                var _tmpGeneration = (int) (_cursor.getLong(_cursorIndexOfGeneration));
                var _tmpNextScheduleTimeOverride = _cursor.getLong(_cursorIndexOfNextScheduleTimeOverride);
                var _tmpNextScheduleTimeOverrideGeneration = (int) (_cursor.getLong(_cursorIndexOfNextScheduleTimeOverrideGeneration));
                var _tmpStopReason = (int) (_cursor.getLong(_cursorIndexOfStopReason));
                String _tmpTraceTag;
                if (_cursor.isNull(_cursorIndexOfTraceTag)) {
                    _tmpTraceTag = null;
                } else {
                    _tmpTraceTag = _cursor.getString(_cursorIndexOfTraceTag);
                }
                Boolean _tmpBackoffOnSystemInterruptions;
                // This is the same three-way NULL, 0 or nonzero conversion as in the other
                // loaders.
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfBackoffOnSystemInterruptions)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = (int) (_cursor.getLong(_cursorIndexOfBackoffOnSystemInterruptions));
                }
                if (_tmp_1 == null) {
                    _tmpBackoffOnSystemInterruptions = null;
                } else {
                    _tmpBackoffOnSystemInterruptions = _tmp_1.intValue() != 0;
                }
                var _tmpRequiredNetworkType = GmsInitializer.toNetworkType((int) (_cursor.getLong(_cursorIndexOfRequiredNetworkType)));
                var _tmpRequiredNetworkRequest = GmsInitializer.toNetworkRequest(_cursor.getBlob(_cursorIndexOfRequiredNetworkRequest));
                var _tmpRequiresCharging = (int) (_cursor.getLong(_cursorIndexOfRequiresCharging)) != 0;
                var _tmpRequiresDeviceIdle = (int) (_cursor.getLong(_cursorIndexOfRequiresDeviceIdle)) != 0;
                var _tmpRequiresBatteryNotLow = (int) (_cursor.getLong(_cursorIndexOfRequiresBatteryNotLow)) != 0;
                var _tmpRequiresStorageNotLow = (int) (_cursor.getLong(_cursorIndexOfRequiresStorageNotLow)) != 0;
                var _tmpTriggerContentUpdateDelay = _cursor.getLong(_cursorIndexOfTriggerContentUpdateDelay);
                var _tmpTriggerMaxContentDelay = _cursor.getLong(_cursorIndexOfTriggerMaxContentDelay);
                var _tmpContentUriTriggers = GmsInitializer.toContentUriTriggers(_cursor.getBlob(_cursorIndexOfContentUriTriggers));
                var _tmpConstraints = new Constraints(_tmpRequiredNetworkRequest, _tmpRequiredNetworkType, _tmpRequiresCharging, _tmpRequiresDeviceIdle, _tmpRequiresBatteryNotLow, _tmpRequiresStorageNotLow, _tmpTriggerContentUpdateDelay, _tmpTriggerMaxContentDelay, _tmpContentUriTriggers);
                _item = new WorkSpec(_tmpId, _tmpState, _tmpWorkerClassName, _tmpInputMergerClassName, _tmpInput, _tmpOutput, _tmpInitialDelay, _tmpIntervalDuration, _tmpFlexDuration, _tmpConstraints, _tmpRunAttemptCount, _tmpBackoffPolicy, _tmpBackoffDelayDuration, _tmpLastEnqueueTime, _tmpMinimumRetentionDuration, _tmpScheduleRequestedAt, _tmpRunInForeground, _tmpOutOfQuotaPolicy, _tmpPeriodCount, _tmpGeneration, _tmpNextScheduleTimeOverride, _tmpNextScheduleTimeOverrideGeneration, _tmpStopReason, _tmpTraceTag, _tmpBackoffOnSystemInterruptions);
                _result.add(_item);
            }

            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Selects specs in state 0 with schedule_requested_at = -1 and a non-empty
     * content_uri_triggers, oldest last_enqueue_time first. Unlike loadRunnableWorkSpecs, there is
     * no LIMIT.
     */
    private final Object loadContentTriggeredWorkSpecs(Object __db) throws Exception {
        var _db = (Database) __db;
        _db.getClass();
        QueryCursor _cursor = _db.prepare("SELECT * FROM workspec WHERE state=0 AND schedule_requested_at=-1 AND LENGTH(content_uri_triggers)<>0 ORDER BY last_enqueue_time");
        try {
            var _cursorIndexOfId = TaskUtils.getColumnIndexOrThrow(_cursor, "id");
            var _cursorIndexOfState = TaskUtils.getColumnIndexOrThrow(_cursor, "state");
            var _cursorIndexOfWorkerClassName = TaskUtils.getColumnIndexOrThrow(_cursor, "worker_class_name");
            var _cursorIndexOfInputMergerClassName = TaskUtils.getColumnIndexOrThrow(_cursor, "input_merger_class_name");
            var _cursorIndexOfInput = TaskUtils.getColumnIndexOrThrow(_cursor, "input");
            var _cursorIndexOfOutput = TaskUtils.getColumnIndexOrThrow(_cursor, "output");
            var _cursorIndexOfInitialDelay = TaskUtils.getColumnIndexOrThrow(_cursor, "initial_delay");
            var _cursorIndexOfIntervalDuration = TaskUtils.getColumnIndexOrThrow(_cursor, "interval_duration");
            var _cursorIndexOfFlexDuration = TaskUtils.getColumnIndexOrThrow(_cursor, "flex_duration");
            var _cursorIndexOfRunAttemptCount = TaskUtils.getColumnIndexOrThrow(_cursor, "run_attempt_count");
            var _cursorIndexOfBackoffPolicy = TaskUtils.getColumnIndexOrThrow(_cursor, "backoff_policy");
            var _cursorIndexOfBackoffDelayDuration = TaskUtils.getColumnIndexOrThrow(_cursor, "backoff_delay_duration");
            var _cursorIndexOfLastEnqueueTime = TaskUtils.getColumnIndexOrThrow(_cursor, "last_enqueue_time");
            var _cursorIndexOfMinimumRetentionDuration = TaskUtils.getColumnIndexOrThrow(_cursor, "minimum_retention_duration");
            var _cursorIndexOfScheduleRequestedAt = TaskUtils.getColumnIndexOrThrow(_cursor, "schedule_requested_at");
            var _cursorIndexOfRunInForeground = TaskUtils.getColumnIndexOrThrow(_cursor, "run_in_foreground");
            var _cursorIndexOfOutOfQuotaPolicy = TaskUtils.getColumnIndexOrThrow(_cursor, "out_of_quota_policy");
            var _cursorIndexOfPeriodCount = TaskUtils.getColumnIndexOrThrow(_cursor, "period_count");
            var _cursorIndexOfGeneration = TaskUtils.getColumnIndexOrThrow(_cursor, "generation");
            var _cursorIndexOfNextScheduleTimeOverride = TaskUtils.getColumnIndexOrThrow(_cursor, "next_schedule_time_override");
            var _cursorIndexOfNextScheduleTimeOverrideGeneration =
                    TaskUtils.getColumnIndexOrThrow(_cursor, "next_schedule_time_override_generation");
            var _cursorIndexOfStopReason = TaskUtils.getColumnIndexOrThrow(_cursor, "stop_reason");
            var _cursorIndexOfTraceTag = TaskUtils.getColumnIndexOrThrow(_cursor, "trace_tag");
            var _cursorIndexOfBackoffOnSystemInterruptions =
                    TaskUtils.getColumnIndexOrThrow(_cursor, "backoff_on_system_interruptions");
            var _cursorIndexOfRequiredNetworkType = TaskUtils.getColumnIndexOrThrow(_cursor, "required_network_type");
            var _cursorIndexOfRequiredNetworkRequest = TaskUtils.getColumnIndexOrThrow(_cursor, "required_network_request");
            var _cursorIndexOfRequiresCharging = TaskUtils.getColumnIndexOrThrow(_cursor, "requires_charging");
            var _cursorIndexOfRequiresDeviceIdle = TaskUtils.getColumnIndexOrThrow(_cursor, "requires_device_idle");
            var _cursorIndexOfRequiresBatteryNotLow = TaskUtils.getColumnIndexOrThrow(_cursor, "requires_battery_not_low");
            var _cursorIndexOfRequiresStorageNotLow = TaskUtils.getColumnIndexOrThrow(_cursor, "requires_storage_not_low");
            var _cursorIndexOfTriggerContentUpdateDelay =
                    TaskUtils.getColumnIndexOrThrow(_cursor, "trigger_content_update_delay");
            var _cursorIndexOfTriggerMaxContentDelay =
                    TaskUtils.getColumnIndexOrThrow(_cursor, "trigger_max_content_delay");
            var _cursorIndexOfContentUriTriggers = TaskUtils.getColumnIndexOrThrow(_cursor, "content_uri_triggers");
            var _result = new ArrayList<WorkSpec>();
            while (_cursor.moveToNext()) {
                WorkSpec _item;
                var _tmpId = _cursor.getString(_cursorIndexOfId);
                var _tmpState = GmsInitializer.toState((int) (_cursor.getLong(_cursorIndexOfState)));
                var _tmpWorkerClassName = _cursor.getString(_cursorIndexOfWorkerClassName);
                var _tmpInputMergerClassName = _cursor.getString(_cursorIndexOfInputMergerClassName);
                var _tmpInput = ViewModelCreator.toData(_cursor.getBlob(_cursorIndexOfInput));
                var _tmpOutput = ViewModelCreator.toData(_cursor.getBlob(_cursorIndexOfOutput));
                var _tmpInitialDelay = _cursor.getLong(_cursorIndexOfInitialDelay);
                var _tmpIntervalDuration = _cursor.getLong(_cursorIndexOfIntervalDuration);
                var _tmpFlexDuration = _cursor.getLong(_cursorIndexOfFlexDuration);
                var _tmpRunAttemptCount = (int) (_cursor.getLong(_cursorIndexOfRunAttemptCount));
                var _tmpBackoffPolicy = GmsInitializer.toBackoffPolicy((int) (_cursor.getLong(_cursorIndexOfBackoffPolicy)));
                var _tmpBackoffDelayDuration = _cursor.getLong(_cursorIndexOfBackoffDelayDuration);
                var _tmpLastEnqueueTime = _cursor.getLong(_cursorIndexOfLastEnqueueTime);
                var _tmpMinimumRetentionDuration = _cursor.getLong(_cursorIndexOfMinimumRetentionDuration);
                var _tmpScheduleRequestedAt = _cursor.getLong(_cursorIndexOfScheduleRequestedAt);
                var _tmpRunInForeground = (int) (_cursor.getLong(_cursorIndexOfRunInForeground)) != 0;
                var _tmpOutOfQuotaPolicy = GmsInitializer.toOutOfQuotaPolicy((int) (_cursor.getLong(_cursorIndexOfOutOfQuotaPolicy)));
                var _tmpPeriodCount = (int) (_cursor.getLong(_cursorIndexOfPeriodCount));
                var _tmpGeneration = (int) (_cursor.getLong(_cursorIndexOfGeneration));
                var _tmpNextScheduleTimeOverride = _cursor.getLong(_cursorIndexOfNextScheduleTimeOverride);
                var _tmpNextScheduleTimeOverrideGeneration = (int) (_cursor.getLong(_cursorIndexOfNextScheduleTimeOverrideGeneration));
                var _tmpStopReason = (int) (_cursor.getLong(_cursorIndexOfStopReason));
                String _tmpTraceTag;
                if (_cursor.isNull(_cursorIndexOfTraceTag)) {
                    _tmpTraceTag = null;
                } else {
                    _tmpTraceTag = _cursor.getString(_cursorIndexOfTraceTag);
                }
                Boolean _tmpBackoffOnSystemInterruptions;
                // This is the same three-way NULL, 0 or nonzero conversion as in the other
                // loaders.
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfBackoffOnSystemInterruptions)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = (int) (_cursor.getLong(_cursorIndexOfBackoffOnSystemInterruptions));
                }
                if (_tmp_2 == null) {
                    _tmpBackoffOnSystemInterruptions = null;
                } else {
                    _tmpBackoffOnSystemInterruptions = _tmp_2.intValue() != 0;
                }
                var _tmpRequiredNetworkType = GmsInitializer.toNetworkType((int) (_cursor.getLong(_cursorIndexOfRequiredNetworkType)));
                var _tmpRequiredNetworkRequest = GmsInitializer.toNetworkRequest(_cursor.getBlob(_cursorIndexOfRequiredNetworkRequest));
                var _tmpRequiresCharging = (int) (_cursor.getLong(_cursorIndexOfRequiresCharging)) != 0;
                var _tmpRequiresDeviceIdle = (int) (_cursor.getLong(_cursorIndexOfRequiresDeviceIdle)) != 0;
                var _tmpRequiresBatteryNotLow = (int) (_cursor.getLong(_cursorIndexOfRequiresBatteryNotLow)) != 0;
                var _tmpRequiresStorageNotLow = (int) (_cursor.getLong(_cursorIndexOfRequiresStorageNotLow)) != 0;
                var _tmpTriggerContentUpdateDelay = _cursor.getLong(_cursorIndexOfTriggerContentUpdateDelay);
                var _tmpTriggerMaxContentDelay = _cursor.getLong(_cursorIndexOfTriggerMaxContentDelay);
                var _tmpContentUriTriggers = GmsInitializer.toContentUriTriggers(_cursor.getBlob(_cursorIndexOfContentUriTriggers));
                var _tmpConstraints = new Constraints(_tmpRequiredNetworkRequest, _tmpRequiredNetworkType, _tmpRequiresCharging, _tmpRequiresDeviceIdle, _tmpRequiresBatteryNotLow, _tmpRequiresStorageNotLow, _tmpTriggerContentUpdateDelay, _tmpTriggerMaxContentDelay, _tmpContentUriTriggers);
                _item = new WorkSpec(_tmpId, _tmpState, _tmpWorkerClassName, _tmpInputMergerClassName, _tmpInput, _tmpOutput, _tmpInitialDelay, _tmpIntervalDuration, _tmpFlexDuration, _tmpConstraints, _tmpRunAttemptCount, _tmpBackoffPolicy, _tmpBackoffDelayDuration, _tmpLastEnqueueTime, _tmpMinimumRetentionDuration, _tmpScheduleRequestedAt, _tmpRunInForeground, _tmpOutOfQuotaPolicy, _tmpPeriodCount, _tmpGeneration, _tmpNextScheduleTimeOverride, _tmpNextScheduleTimeOverrideGeneration, _tmpStopReason, _tmpTraceTag, _tmpBackoffOnSystemInterruptions);
                _result.add(_item);
            }

            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Returns at most 200 specs in state 0, oldest last_enqueue_time first, whatever their
     * schedule_requested_at value.
     */
    private final Object loadLimitedWorkSpecs(Object __db) throws Exception {
        var _db = (Database) __db;
        _db.getClass();
        QueryCursor _cursor = _db.prepare("SELECT * FROM workspec WHERE state=0 ORDER BY last_enqueue_time LIMIT ?");
        try {
            var _argIndex = 1;
            // 200 is bound to the LIMIT placeholder at index 1. A row count of 0 means the result
            // is empty.
            _cursor.bindLong(_argIndex, 200L);
            var _cursorIndexOfId = TaskUtils.getColumnIndexOrThrow(_cursor, "id");
            var _cursorIndexOfState = TaskUtils.getColumnIndexOrThrow(_cursor, "state");
            var _cursorIndexOfWorkerClassName = TaskUtils.getColumnIndexOrThrow(_cursor, "worker_class_name");
            var _cursorIndexOfInputMergerClassName = TaskUtils.getColumnIndexOrThrow(_cursor, "input_merger_class_name");
            var _cursorIndexOfInput = TaskUtils.getColumnIndexOrThrow(_cursor, "input");
            var _cursorIndexOfOutput = TaskUtils.getColumnIndexOrThrow(_cursor, "output");
            var _cursorIndexOfInitialDelay = TaskUtils.getColumnIndexOrThrow(_cursor, "initial_delay");
            var _cursorIndexOfIntervalDuration = TaskUtils.getColumnIndexOrThrow(_cursor, "interval_duration");
            var _cursorIndexOfFlexDuration = TaskUtils.getColumnIndexOrThrow(_cursor, "flex_duration");
            var _cursorIndexOfRunAttemptCount = TaskUtils.getColumnIndexOrThrow(_cursor, "run_attempt_count");
            var _cursorIndexOfBackoffPolicy = TaskUtils.getColumnIndexOrThrow(_cursor, "backoff_policy");
            var _cursorIndexOfBackoffDelayDuration = TaskUtils.getColumnIndexOrThrow(_cursor, "backoff_delay_duration");
            var _cursorIndexOfLastEnqueueTime = TaskUtils.getColumnIndexOrThrow(_cursor, "last_enqueue_time");
            var _cursorIndexOfMinimumRetentionDuration = TaskUtils.getColumnIndexOrThrow(_cursor, "minimum_retention_duration");
            var _cursorIndexOfScheduleRequestedAt = TaskUtils.getColumnIndexOrThrow(_cursor, "schedule_requested_at");
            var _cursorIndexOfRunInForeground = TaskUtils.getColumnIndexOrThrow(_cursor, "run_in_foreground");
            var _cursorIndexOfOutOfQuotaPolicy = TaskUtils.getColumnIndexOrThrow(_cursor, "out_of_quota_policy");
            var _cursorIndexOfPeriodCount = TaskUtils.getColumnIndexOrThrow(_cursor, "period_count");
            var _cursorIndexOfGeneration = TaskUtils.getColumnIndexOrThrow(_cursor, "generation");
            var _cursorIndexOfNextScheduleTimeOverride = TaskUtils.getColumnIndexOrThrow(_cursor, "next_schedule_time_override");
            var _cursorIndexOfNextScheduleTimeOverrideGeneration =
                    TaskUtils.getColumnIndexOrThrow(_cursor, "next_schedule_time_override_generation");
            var _cursorIndexOfStopReason = TaskUtils.getColumnIndexOrThrow(_cursor, "stop_reason");
            var _cursorIndexOfTraceTag = TaskUtils.getColumnIndexOrThrow(_cursor, "trace_tag");
            var _cursorIndexOfBackoffOnSystemInterruptions =
                    TaskUtils.getColumnIndexOrThrow(_cursor, "backoff_on_system_interruptions");
            var _cursorIndexOfRequiredNetworkType = TaskUtils.getColumnIndexOrThrow(_cursor, "required_network_type");
            var _cursorIndexOfRequiredNetworkRequest = TaskUtils.getColumnIndexOrThrow(_cursor, "required_network_request");
            var _cursorIndexOfRequiresCharging = TaskUtils.getColumnIndexOrThrow(_cursor, "requires_charging");
            var _cursorIndexOfRequiresDeviceIdle = TaskUtils.getColumnIndexOrThrow(_cursor, "requires_device_idle");
            var _cursorIndexOfRequiresBatteryNotLow = TaskUtils.getColumnIndexOrThrow(_cursor, "requires_battery_not_low");
            var _cursorIndexOfRequiresStorageNotLow = TaskUtils.getColumnIndexOrThrow(_cursor, "requires_storage_not_low");
            var _cursorIndexOfTriggerContentUpdateDelay =
                    TaskUtils.getColumnIndexOrThrow(_cursor, "trigger_content_update_delay");
            var _cursorIndexOfTriggerMaxContentDelay =
                    TaskUtils.getColumnIndexOrThrow(_cursor, "trigger_max_content_delay");
            var _cursorIndexOfContentUriTriggers = TaskUtils.getColumnIndexOrThrow(_cursor, "content_uri_triggers");
            var _result = new ArrayList<WorkSpec>();
            while (_cursor.moveToNext()) {
                WorkSpec _item;
                var _tmpId = _cursor.getString(_cursorIndexOfId);
                var _tmpState = GmsInitializer.toState((int) (_cursor.getLong(_cursorIndexOfState)));
                var _tmpWorkerClassName = _cursor.getString(_cursorIndexOfWorkerClassName);
                var _tmpInputMergerClassName = _cursor.getString(_cursorIndexOfInputMergerClassName);
                var _tmpInput = ViewModelCreator.toData(_cursor.getBlob(_cursorIndexOfInput));
                var _tmpOutput = ViewModelCreator.toData(_cursor.getBlob(_cursorIndexOfOutput));
                var _tmpInitialDelay = _cursor.getLong(_cursorIndexOfInitialDelay);
                var _tmpIntervalDuration = _cursor.getLong(_cursorIndexOfIntervalDuration);
                var _tmpFlexDuration = _cursor.getLong(_cursorIndexOfFlexDuration);
                var _tmpRunAttemptCount = (int) (_cursor.getLong(_cursorIndexOfRunAttemptCount));
                var _tmpBackoffPolicy = GmsInitializer.toBackoffPolicy((int) (_cursor.getLong(_cursorIndexOfBackoffPolicy)));
                var _tmpBackoffDelayDuration = _cursor.getLong(_cursorIndexOfBackoffDelayDuration);
                var _tmpLastEnqueueTime = _cursor.getLong(_cursorIndexOfLastEnqueueTime);
                var _tmpMinimumRetentionDuration = _cursor.getLong(_cursorIndexOfMinimumRetentionDuration);
                var _tmpScheduleRequestedAt = _cursor.getLong(_cursorIndexOfScheduleRequestedAt);
                var _tmpRunInForeground = (int) (_cursor.getLong(_cursorIndexOfRunInForeground)) != 0;
                var _tmpOutOfQuotaPolicy = GmsInitializer.toOutOfQuotaPolicy((int) (_cursor.getLong(_cursorIndexOfOutOfQuotaPolicy)));
                var _tmpPeriodCount = (int) (_cursor.getLong(_cursorIndexOfPeriodCount));
                var _tmpGeneration = (int) (_cursor.getLong(_cursorIndexOfGeneration));
                var _tmpNextScheduleTimeOverride = _cursor.getLong(_cursorIndexOfNextScheduleTimeOverride);
                var _tmpNextScheduleTimeOverrideGeneration = (int) (_cursor.getLong(_cursorIndexOfNextScheduleTimeOverrideGeneration));
                var _tmpStopReason = (int) (_cursor.getLong(_cursorIndexOfStopReason));
                String _tmpTraceTag;
                if (_cursor.isNull(_cursorIndexOfTraceTag)) {
                    _tmpTraceTag = null;
                } else {
                    _tmpTraceTag = _cursor.getString(_cursorIndexOfTraceTag);
                }
                Boolean _tmpBackoffOnSystemInterruptions;
                // This is the same three-way NULL, 0 or nonzero conversion as in the other
                // loaders.
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfBackoffOnSystemInterruptions)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = (int) (_cursor.getLong(_cursorIndexOfBackoffOnSystemInterruptions));
                }
                if (_tmp_3 == null) {
                    _tmpBackoffOnSystemInterruptions = null;
                } else {
                    _tmpBackoffOnSystemInterruptions = _tmp_3.intValue() != 0;
                }
                var _tmpRequiredNetworkType = GmsInitializer.toNetworkType((int) (_cursor.getLong(_cursorIndexOfRequiredNetworkType)));
                var _tmpRequiredNetworkRequest = GmsInitializer.toNetworkRequest(_cursor.getBlob(_cursorIndexOfRequiredNetworkRequest));
                var _tmpRequiresCharging = (int) (_cursor.getLong(_cursorIndexOfRequiresCharging)) != 0;
                var _tmpRequiresDeviceIdle = (int) (_cursor.getLong(_cursorIndexOfRequiresDeviceIdle)) != 0;
                var _tmpRequiresBatteryNotLow = (int) (_cursor.getLong(_cursorIndexOfRequiresBatteryNotLow)) != 0;
                var _tmpRequiresStorageNotLow = (int) (_cursor.getLong(_cursorIndexOfRequiresStorageNotLow)) != 0;
                var _tmpTriggerContentUpdateDelay = _cursor.getLong(_cursorIndexOfTriggerContentUpdateDelay);
                var _tmpTriggerMaxContentDelay = _cursor.getLong(_cursorIndexOfTriggerMaxContentDelay);
                var _tmpContentUriTriggers = GmsInitializer.toContentUriTriggers(_cursor.getBlob(_cursorIndexOfContentUriTriggers));
                var _tmpConstraints = new Constraints(_tmpRequiredNetworkRequest, _tmpRequiredNetworkType, _tmpRequiresCharging, _tmpRequiresDeviceIdle, _tmpRequiresBatteryNotLow, _tmpRequiresStorageNotLow, _tmpTriggerContentUpdateDelay, _tmpTriggerMaxContentDelay, _tmpContentUriTriggers);
                _item = new WorkSpec(_tmpId, _tmpState, _tmpWorkerClassName, _tmpInputMergerClassName, _tmpInput, _tmpOutput, _tmpInitialDelay, _tmpIntervalDuration, _tmpFlexDuration, _tmpConstraints, _tmpRunAttemptCount, _tmpBackoffPolicy, _tmpBackoffDelayDuration, _tmpLastEnqueueTime, _tmpMinimumRetentionDuration, _tmpScheduleRequestedAt, _tmpRunInForeground, _tmpOutOfQuotaPolicy, _tmpPeriodCount, _tmpGeneration, _tmpNextScheduleTimeOverride, _tmpNextScheduleTimeOverrideGeneration, _tmpStopReason, _tmpTraceTag, _tmpBackoffOnSystemInterruptions);
                _result.add(_item);
            }

            return _result;
        } finally {
            _cursor.close();
        }
    }

    // Rethrows any throwable unchecked, so checked exceptions pass through invoke.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure, the cast to T is not checked at runtime, so no ClassCastException
        // can arise and the original throwable propagates as is. The method never returns
        // normally. Its RuntimeException return type only lets callers write throw rethrow(t) so
        // the compiler sees the path end.
        throw (T) thrown;
    }
}
