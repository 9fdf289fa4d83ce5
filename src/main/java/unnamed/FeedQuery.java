/*
 * Reads rows of the subscriptions table into Feed objects for one of five lookups chosen by
 * queryType, each run against the Database passed to invoke. Case 0 lists a category's feeds as
 * bare Feed objects. Cases 1 and 3 fetch one feed by id, case 2 lists a category's feeds, and any
 * other value searches title and desc; these three wrap each Feed in a FeedWithLists with its
 * categories. Those paths read the cursor twice: a first pass collects ids into a map,
 * helper.loadCategoriesByFeedIds receives it, and after a reset a second pass builds the results.
 */
package unnamed;

import java.util.ArrayList;

import brisarix.android.rss.reader.model.Feed;
import brisarix.android.rss.reader.retrofit_response.convertors.KeywordConverter;
import brisarix.android.rss.reader.retrofit_response.convertors.StringConverter;

/**
 * Holds only the three values given to the constructor, all final. Each call to invoke prepares,
 * reads and closes its own cursor, and nothing assigns to the fields after construction, so the
 * same instance gives the same query every time it is invoked.
 */
public final class FeedQuery implements QueryFunction {
    /**
     * Values 0 through 3 select fixed branches in invoke. Every other int, including negatives and
     * anything above 3, falls through to the title and desc search in the default branch.
     */
    public final int queryType;
    /**
     * Used in two ways here: loadCategoriesByFeedIds fills the per-feed category lists between the
     * two cursor passes, and its service field, cast to StringConverter, parses the topics column
     * of every mapped row.
     */
    public final MediaNotificationHelper helper;
    /**
     * Bound to the query's ? placeholder. It is a feed id for cases 1 and 3, a category id for
     * cases 0 and 2, and a LIKE pattern for the search, where it fills both placeholders. Cases 0,
     * 1 and 3 bind SQL NULL when it is null; case 2 and the search pass it straight to bindText.
     */
    public final String argument;

    /**
     * Parameters come in the order helper, argument, queryType, which is not the order the fields
     * are declared in. No value is checked, so any int is accepted and one outside 0 to 3 runs the
     * search.
     */
    public FeedQuery(MediaNotificationHelper mediaNotificationHelper, String argument, int queryType) {
        this.queryType = queryType;
        this.helper = mediaNotificationHelper;
        this.argument = argument;
    }

    /**
     * Looks up the subscription whose id equals argument and returns it as a FeedWithLists, or
     * null when no row matches. A null argument is bound as SQL NULL, and because id = NULL is
     * never true in SQL, that case also returns null. The Database arrives as Object because
     * invoke passes its own parameter through unchanged.
     */
    private final Object findFeedWithCategories(Object o) throws Exception {
        MediaNotificationHelper helper = this.helper;
        Database database = (Database) o;
        // Prepared before the try, so if prepare throws there is no cursor yet and the finally
        // that closes it is never entered.
        QueryCursor cursor = database.prepare("SELECT * FROM subscriptions WHERE id = ?");
        String argument = this.argument;
        FeedWithLists feedWithLists;
        try {
            // SQL NULL rather than text is bound for a null id; the comparison then matches
            // nothing and the method ends in the zero-row branch.
            if (argument == null) {
                cursor.bindNull(1);
            } else {
                cursor.bindText(1, argument);
            }
            // Every column index is resolved by name once, before any row is read, so both passes
            // read by position. The names must match the columns that SELECT * returns from
            // subscriptions.
            int idColumn = TaskUtils.getColumnIndexOrThrow(cursor, "id");
            int urlColumn = TaskUtils.getColumnIndexOrThrow(cursor, "url");
            int titleColumn = TaskUtils.getColumnIndexOrThrow(cursor, "title");
            int descColumn = TaskUtils.getColumnIndexOrThrow(cursor, "desc");
            int webUrlColumn = TaskUtils.getColumnIndexOrThrow(cursor, "webUrl");
            int imageUrlColumn = TaskUtils.getColumnIndexOrThrow(cursor, "image_url");
            int coverUrlColumn = TaskUtils.getColumnIndexOrThrow(cursor, "cover_url");
            int iconUrlColumn = TaskUtils.getColumnIndexOrThrow(cursor, "icon_url");
            int lastUpdatedColumn = TaskUtils.getColumnIndexOrThrow(cursor, "last_updated");
            int unreadCountColumn = TaskUtils.getColumnIndexOrThrow(cursor, "unread_count");
            int favoriteColumn = TaskUtils.getColumnIndexOrThrow(cursor, "is_favorite");
            int disableNotificationColumn = TaskUtils.getColumnIndexOrThrow(cursor, "disable_notification");
            int deleteUnreadAfterColumn = TaskUtils.getColumnIndexOrThrow(cursor, "delete_unread_after");
            int deleteReadAfterColumn = TaskUtils.getColumnIndexOrThrow(cursor, "delete_read_after");
            int filterEnabledColumn = TaskUtils.getColumnIndexOrThrow(cursor, "filter_enabled");
            int topicsColumn = TaskUtils.getColumnIndexOrThrow(cursor, "topics");
            int blockedKeywordsColumn = TaskUtils.getColumnIndexOrThrow(cursor, "blocked_keywords");
            int allowedKeywordsColumn = TaskUtils.getColumnIndexOrThrow(cursor, "allowed_keywords");
            int filterTypeColumn = TaskUtils.getColumnIndexOrThrow(cursor, "filter_type");
            int addToReadLaterColumn = TaskUtils.getColumnIndexOrThrow(cursor, "add_to_read_later");
            int articleViewTypeColumn = TaskUtils.getColumnIndexOrThrow(cursor, "article_view_type");
            int articleSortOrderColumn = TaskUtils.getColumnIndexOrThrow(cursor, "article_sort_order");
            int articleFilterColumn = TaskUtils.getColumnIndexOrThrow(cursor, "article_filter");
            int syncErrorMessageColumn = TaskUtils.getColumnIndexOrThrow(cursor, "sync_error_message");
            int syncErrorTimestampColumn = TaskUtils.getColumnIndexOrThrow(cursor, "sync_error_timestamp");
            int syncErrorCodeColumn = TaskUtils.getColumnIndexOrThrow(cursor, "sync_error_code");
            // Keyed by feed id text; each distinct non-null id gets its own empty ArrayList during
            // the first pass.
            ArrayMap categoriesByFeedId = new ArrayMap(0);
            // First pass: steps through every row only to collect ids, even though this method
            // later maps just one row. For ids a, b, a the map ends as {a: [], b: []}, since the
            // containsKey test skips the repeat.
            while (cursor.step()) {
                String string;
                if (cursor.isNull(idColumn)) {
                    string = null;
                } else {
                    string = cursor.getText(idColumn);
                }
                // A null id gets no entry; the second pass gives such a row a new empty list
                // instead of a map lookup.
                if (string != null && !categoriesByFeedId.containsKey(string)) {
                    categoriesByFeedId.put(string, new ArrayList<>());
                }
            }
            // Puts the cursor back at the start so the second pass below steps the same rows
            // again; nothing is rebound between the passes.
            cursor.reset();
            // Called between the passes so the map's lists are in place before any FeedWithLists
            // points at them. It receives the same Database object this query runs on, and it is
            // called even when the map is empty.
            helper.loadCategoriesByFeedIds(database, categoriesByFeedId);
            // Only the first row is mapped. Further rows, if the id appeared more than once, were
            // seen by the first pass but are never returned.
            if (cursor.step()) {
                Feed feed;
                // A row with every column null yields no feed
                if (cursor.isNull(idColumn) && cursor.isNull(urlColumn) && cursor.isNull(titleColumn)
                        && cursor.isNull(descColumn) && cursor.isNull(webUrlColumn) && cursor.isNull(imageUrlColumn)
                        && cursor.isNull(coverUrlColumn) && cursor.isNull(iconUrlColumn)
                        && cursor.isNull(lastUpdatedColumn) && cursor.isNull(unreadCountColumn)
                        && cursor.isNull(favoriteColumn) && cursor.isNull(disableNotificationColumn)
                        && cursor.isNull(deleteUnreadAfterColumn) && cursor.isNull(deleteReadAfterColumn)
                        && cursor.isNull(filterEnabledColumn) && cursor.isNull(topicsColumn)
                        && cursor.isNull(blockedKeywordsColumn) && cursor.isNull(allowedKeywordsColumn)
                        && cursor.isNull(filterTypeColumn) && cursor.isNull(addToReadLaterColumn)
                        && cursor.isNull(articleViewTypeColumn) && cursor.isNull(articleSortOrderColumn)
                        && cursor.isNull(articleFilterColumn) && cursor.isNull(syncErrorMessageColumn)
                        && cursor.isNull(syncErrorTimestampColumn) && cursor.isNull(syncErrorCodeColumn)) {
                    feed = null;
                } else {
                    // Each text column is tested with isNull before getText, so a SQL NULL leaves
                    // the matching field null.
                    feed = new Feed();
                    if (cursor.isNull(idColumn)) {
                        feed.id = null;
                    } else {
                        feed.id = cursor.getText(idColumn);
                    }
                    if (cursor.isNull(urlColumn)) {
                        feed.url = null;
                    } else {
                        feed.url = cursor.getText(urlColumn);
                    }
                    if (cursor.isNull(titleColumn)) {
                        feed.title = null;
                    } else {
                        feed.title = cursor.getText(titleColumn);
                    }
                    if (cursor.isNull(descColumn)) {
                        feed.description = null;
                    } else {
                        feed.description = cursor.getText(descColumn);
                    }
                    if (cursor.isNull(webUrlColumn)) {
                        feed.webSite = null;
                    } else {
                        feed.webSite = cursor.getText(webUrlColumn);
                    }
                    if (cursor.isNull(imageUrlColumn)) {
                        feed.imageUrl = null;
                    } else {
                        feed.imageUrl = cursor.getText(imageUrlColumn);
                    }
                    if (cursor.isNull(coverUrlColumn)) {
                        feed.coverUrl = null;
                    } else {
                        feed.coverUrl = cursor.getText(coverUrlColumn);
                    }
                    if (cursor.isNull(iconUrlColumn)) {
                        feed.iconUrl = null;
                    } else {
                        feed.iconUrl = cursor.getText(iconUrlColumn);
                    }
                    // lastUpdated keeps the full long. The integer columns after it are narrowed
                    // with (int), which keeps only the low 32 bits, so a stored 4294967297 reads
                    // as 1.
                    feed.lastUpdated = cursor.getLong(lastUpdatedColumn);
                    feed.unreadCount = (int) cursor.getLong(unreadCountColumn);
                    // Flags are stored as integers and tested after the narrowing cast: 0 reads as
                    // false, and any other value, such as 1 or -1, reads as true.
                    feed.isFavorite = (int) cursor.getLong(favoriteColumn) != 0;
                    feed.disableNotification = (int) cursor.getLong(disableNotificationColumn) != 0;
                    feed.deleteUnreadAfter = (int) cursor.getLong(deleteUnreadAfterColumn);
                    feed.deleteReadAfter = (int) cursor.getLong(deleteReadAfterColumn);
                    feed.filterEnabled = (int) cursor.getLong(filterEnabledColumn) != 0;
                    // The topics text, or null for SQL NULL, goes to the StringConverter held in
                    // helper.service; if service holds some other type the cast throws
                    // ClassCastException and the cursor is still closed by the finally.
                    String topics = cursor.isNull(topicsColumn) ? null : cursor.getText(topicsColumn);
                    feed.topics = ((StringConverter) helper.service).toTopicList(topics);
                    // Both keyword columns go through the static KeywordConverter rather than
                    // helper.service, with null passed when the column is NULL.
                    feed.blockedKeywords = KeywordConverter.toKeywordList(cursor.isNull(blockedKeywordsColumn) ? null : cursor.getText(blockedKeywordsColumn));
                    feed.allowedKeywords = KeywordConverter.toKeywordList(cursor.isNull(allowedKeywordsColumn) ? null : cursor.getText(allowedKeywordsColumn));
                    feed.filterType = (int) cursor.getLong(filterTypeColumn);
                    feed.autoAddToReadLater = (int) cursor.getLong(addToReadLaterColumn) != 0;
                    feed.articleViewType = (int) cursor.getLong(articleViewTypeColumn);
                    feed.articleSortOrder = (int) cursor.getLong(articleSortOrderColumn);
                    feed.articleFilter = (int) cursor.getLong(articleFilterColumn);
                    if (cursor.isNull(syncErrorMessageColumn)) {
                        feed.syncErrorMessage = null;
                    } else {
                        feed.syncErrorMessage = cursor.getText(syncErrorMessageColumn);
                    }
                    // Kept as a full long like lastUpdated, while the sync error code next to it
                    // is narrowed to int.
                    feed.syncErrorTimestamp = cursor.getLong(syncErrorTimestampColumn);
                    feed.syncErrorCode = (int) cursor.getLong(syncErrorCodeColumn);
                }
                // The id is read again here, outside the mapping block, because the all-null
                // branch leaves feed null and the map key is still needed.
                String feedId;
                if (cursor.isNull(idColumn)) {
                    feedId = null;
                } else {
                    feedId = cursor.getText(idColumn);
                }
                // A non-null id is always a key, because the first pass added every non-null id
                // from the same rows. The lookup therefore yields the list the map holds for it
                // after loadCategoriesByFeedIds; a null id gets a new empty list.
                ArrayList categories = feedId != null ? (ArrayList) categoriesByFeedId.get(feedId) : new ArrayList<>();
                // Built even when feed is null, so the caller can receive a FeedWithLists whose
                // feed is null and whose category list is empty.
                feedWithLists = new FeedWithLists();
                feedWithLists.feed = feed;
                feedWithLists.categories = categories;
            } else {
                // Zero rows: the map stayed empty, loadCategoriesByFeedIds was still called with
                // it, and null is returned to the caller.
                feedWithLists = null;
            }
        } finally {
            // Runs on every path, including exceptions thrown while mapping the row or loading
            // categories.
            cursor.close();
        }
        return feedWithLists;
    }

    /**
     * Returns every subscription linked to the category id in argument through
     * categoryfeedcrossref, each wrapped in a FeedWithLists and kept in the order the cursor
     * yields them. When nothing matches, the result is an empty list, never null.
     */
    private final Object findFeedsWithCategoriesByCategory(Object o) throws Exception {
        MediaNotificationHelper helper = this.helper;
        String argument = this.argument;
        Database database = (Database) o;
        // The subquery selects feedIds from the cross-reference table. Because of IN, a
        // subscription row is returned once even if the cross-reference lists the same feed more
        // than once for this category.
        QueryCursor cursor = database.prepare("SELECT * FROM subscriptions WHERE subscriptions.id IN (SELECT categoryfeedcrossref.feedId FROM categoryfeedcrossref WHERE categoryfeedcrossref.categoryId=?) ");
        ArrayList list;
        try {
            // argument is passed to bindText with no null test here, unlike the lookup by id and
            // case 0.
            cursor.bindText(1, argument);
            int idColumn = TaskUtils.getColumnIndexOrThrow(cursor, "id");
            int urlColumn = TaskUtils.getColumnIndexOrThrow(cursor, "url");
            int titleColumn = TaskUtils.getColumnIndexOrThrow(cursor, "title");
            int descColumn = TaskUtils.getColumnIndexOrThrow(cursor, "desc");
            int webUrlColumn = TaskUtils.getColumnIndexOrThrow(cursor, "webUrl");
            int imageUrlColumn = TaskUtils.getColumnIndexOrThrow(cursor, "image_url");
            int coverUrlColumn = TaskUtils.getColumnIndexOrThrow(cursor, "cover_url");
            int iconUrlColumn = TaskUtils.getColumnIndexOrThrow(cursor, "icon_url");
            int lastUpdatedColumn = TaskUtils.getColumnIndexOrThrow(cursor, "last_updated");
            int unreadCountColumn = TaskUtils.getColumnIndexOrThrow(cursor, "unread_count");
            int favoriteColumn = TaskUtils.getColumnIndexOrThrow(cursor, "is_favorite");
            int disableNotificationColumn = TaskUtils.getColumnIndexOrThrow(cursor, "disable_notification");
            int deleteUnreadAfterColumn = TaskUtils.getColumnIndexOrThrow(cursor, "delete_unread_after");
            int deleteReadAfterColumn = TaskUtils.getColumnIndexOrThrow(cursor, "delete_read_after");
            int filterEnabledColumn = TaskUtils.getColumnIndexOrThrow(cursor, "filter_enabled");
            int topicsColumn = TaskUtils.getColumnIndexOrThrow(cursor, "topics");
            int blockedKeywordsColumn = TaskUtils.getColumnIndexOrThrow(cursor, "blocked_keywords");
            int allowedKeywordsColumn = TaskUtils.getColumnIndexOrThrow(cursor, "allowed_keywords");
            int filterTypeColumn = TaskUtils.getColumnIndexOrThrow(cursor, "filter_type");
            int addToReadLaterColumn = TaskUtils.getColumnIndexOrThrow(cursor, "add_to_read_later");
            int articleViewTypeColumn = TaskUtils.getColumnIndexOrThrow(cursor, "article_view_type");
            int articleSortOrderColumn = TaskUtils.getColumnIndexOrThrow(cursor, "article_sort_order");
            int articleFilterColumn = TaskUtils.getColumnIndexOrThrow(cursor, "article_filter");
            int syncErrorMessageColumn = TaskUtils.getColumnIndexOrThrow(cursor, "sync_error_message");
            int syncErrorTimestampColumn = TaskUtils.getColumnIndexOrThrow(cursor, "sync_error_timestamp");
            int syncErrorCodeColumn = TaskUtils.getColumnIndexOrThrow(cursor, "sync_error_code");
            // Same id-to-list map as in the single-feed lookup, here with one entry for each
            // distinct feed in the category.
            ArrayMap categoriesByFeedId = new ArrayMap(0);
            // First pass reads only the id column of each row; the full mapping waits until the
            // categories are loaded.
            while (cursor.step()) {
                String string;
                if (cursor.isNull(idColumn)) {
                    string = null;
                } else {
                    string = cursor.getText(idColumn);
                }
                if (string != null && !categoriesByFeedId.containsKey(string)) {
                    categoriesByFeedId.put(string, new ArrayList<>());
                }
            }
            // Rewinds for the second pass so the same rows are stepped again in the same query.
            cursor.reset();
            // One call covers every feed in the result rather than one query per feed; three feeds
            // a, b and c give a single call with three keys.
            helper.loadCategoriesByFeedIds(database, categoriesByFeedId);
            // Created only after the category load, so if loadCategoriesByFeedIds throws, no
            // partial list is returned.
            list = new ArrayList<>();
            // Second pass: every row becomes one list entry, in cursor order.
            while (cursor.step()) {
                Feed feed;
                // Same all-null test as the single-feed lookup; such a row still adds a
                // FeedWithLists, with a null feed, rather than being skipped.
                if (cursor.isNull(idColumn) && cursor.isNull(urlColumn) && cursor.isNull(titleColumn)
                        && cursor.isNull(descColumn) && cursor.isNull(webUrlColumn) && cursor.isNull(imageUrlColumn)
                        && cursor.isNull(coverUrlColumn) && cursor.isNull(iconUrlColumn)
                        && cursor.isNull(lastUpdatedColumn) && cursor.isNull(unreadCountColumn)
                        && cursor.isNull(favoriteColumn) && cursor.isNull(disableNotificationColumn)
                        && cursor.isNull(deleteUnreadAfterColumn) && cursor.isNull(deleteReadAfterColumn)
                        && cursor.isNull(filterEnabledColumn) && cursor.isNull(topicsColumn)
                        && cursor.isNull(blockedKeywordsColumn) && cursor.isNull(allowedKeywordsColumn)
                        && cursor.isNull(filterTypeColumn) && cursor.isNull(addToReadLaterColumn)
                        && cursor.isNull(articleViewTypeColumn) && cursor.isNull(articleSortOrderColumn)
                        && cursor.isNull(articleFilterColumn) && cursor.isNull(syncErrorMessageColumn)
                        && cursor.isNull(syncErrorTimestampColumn) && cursor.isNull(syncErrorCodeColumn)) {
                    feed = null;
                } else {
                    feed = new Feed();
                    if (cursor.isNull(idColumn)) {
                        feed.id = null;
                    } else {
                        feed.id = cursor.getText(idColumn);
                    }
                    if (cursor.isNull(urlColumn)) {
                        feed.url = null;
                    } else {
                        feed.url = cursor.getText(urlColumn);
                    }
                    if (cursor.isNull(titleColumn)) {
                        feed.title = null;
                    } else {
                        feed.title = cursor.getText(titleColumn);
                    }
                    if (cursor.isNull(descColumn)) {
                        feed.description = null;
                    } else {
                        feed.description = cursor.getText(descColumn);
                    }
                    if (cursor.isNull(webUrlColumn)) {
                        feed.webSite = null;
                    } else {
                        feed.webSite = cursor.getText(webUrlColumn);
                    }
                    if (cursor.isNull(imageUrlColumn)) {
                        feed.imageUrl = null;
                    } else {
                        feed.imageUrl = cursor.getText(imageUrlColumn);
                    }
                    if (cursor.isNull(coverUrlColumn)) {
                        feed.coverUrl = null;
                    } else {
                        feed.coverUrl = cursor.getText(coverUrlColumn);
                    }
                    if (cursor.isNull(iconUrlColumn)) {
                        feed.iconUrl = null;
                    } else {
                        feed.iconUrl = cursor.getText(iconUrlColumn);
                    }
                    feed.lastUpdated = cursor.getLong(lastUpdatedColumn);
                    feed.unreadCount = (int) cursor.getLong(unreadCountColumn);
                    feed.isFavorite = (int) cursor.getLong(favoriteColumn) != 0;
                    feed.disableNotification = (int) cursor.getLong(disableNotificationColumn) != 0;
                    feed.deleteUnreadAfter = (int) cursor.getLong(deleteUnreadAfterColumn);
                    feed.deleteReadAfter = (int) cursor.getLong(deleteReadAfterColumn);
                    feed.filterEnabled = (int) cursor.getLong(filterEnabledColumn) != 0;
                    // The null check keeps SQL NULL as a Java null before the text reaches the
                    // topic parser.
                    String topics;
                    if (cursor.isNull(topicsColumn)) {
                        topics = null;
                    } else {
                        topics = cursor.getText(topicsColumn);
                    }
                    // Parsed through helper.service on every row, so the cast is repeated for each
                    // feed in the category.
                    feed.topics = ((StringConverter) helper.service).toTopicList(topics);
                    feed.blockedKeywords = KeywordConverter.toKeywordList(cursor.isNull(blockedKeywordsColumn) ? null : cursor.getText(blockedKeywordsColumn));
                    feed.allowedKeywords = KeywordConverter.toKeywordList(cursor.isNull(allowedKeywordsColumn) ? null : cursor.getText(allowedKeywordsColumn));
                    feed.filterType = (int) cursor.getLong(filterTypeColumn);
                    feed.autoAddToReadLater = (int) cursor.getLong(addToReadLaterColumn) != 0;
                    feed.articleViewType = (int) cursor.getLong(articleViewTypeColumn);
                    feed.articleSortOrder = (int) cursor.getLong(articleSortOrderColumn);
                    feed.articleFilter = (int) cursor.getLong(articleFilterColumn);
                    if (cursor.isNull(syncErrorMessageColumn)) {
                        feed.syncErrorMessage = null;
                    } else {
                        feed.syncErrorMessage = cursor.getText(syncErrorMessageColumn);
                    }
                    feed.syncErrorTimestamp = cursor.getLong(syncErrorTimestampColumn);
                    feed.syncErrorCode = (int) cursor.getLong(syncErrorCodeColumn);
                }
                String feedId;
                if (cursor.isNull(idColumn)) {
                    feedId = null;
                } else {
                    feedId = cursor.getText(idColumn);
                }
                // Rows that shared an id would receive the same list object from the map, not
                // separate copies.
                ArrayList categories;
                if (feedId != null) {
                    categories = (ArrayList) categoriesByFeedId.get(feedId);
                } else {
                    categories = new ArrayList<>();
                }
                FeedWithLists feedWithLists = new FeedWithLists();
                feedWithLists.feed = feed;
                feedWithLists.categories = categories;
                // Added whether or not feed is null, so the list size always equals the number of
                // rows stepped.
                list.add(feedWithLists);
            }
        } finally {
            cursor.close();
        }
        // An empty category yields an empty list, after the category load has run on an empty map.
        return list;
    }

    /**
     * Runs the same id query and the same two-pass mapping as findFeedWithCategories, reached from
     * case 3 instead of case 1, so for the same argument both give the same result: a
     * FeedWithLists for the first matching row or null.
     */
    private final Object getFeedWithCategories(Object o) throws Exception {
        Database database = (Database) o;
        MediaNotificationHelper helper = this.helper;
        // Prepared outside the try for the same reason as in the other id lookup: a failed prepare
        // leaves nothing to close.
        QueryCursor cursor = database.prepare("SELECT * FROM subscriptions WHERE id = ?");
        String argument = this.argument;
        FeedWithLists feedWithLists;
        try {
            // A null id binds SQL NULL, which matches no row, so the method returns null.
            if (argument == null) {
                cursor.bindNull(1);
            } else {
                cursor.bindText(1, argument);
            }
            int idColumn = TaskUtils.getColumnIndexOrThrow(cursor, "id");
            int urlColumn = TaskUtils.getColumnIndexOrThrow(cursor, "url");
            int titleColumn = TaskUtils.getColumnIndexOrThrow(cursor, "title");
            int descColumn = TaskUtils.getColumnIndexOrThrow(cursor, "desc");
            int webUrlColumn = TaskUtils.getColumnIndexOrThrow(cursor, "webUrl");
            int imageUrlColumn = TaskUtils.getColumnIndexOrThrow(cursor, "image_url");
            int coverUrlColumn = TaskUtils.getColumnIndexOrThrow(cursor, "cover_url");
            int iconUrlColumn = TaskUtils.getColumnIndexOrThrow(cursor, "icon_url");
            int lastUpdatedColumn = TaskUtils.getColumnIndexOrThrow(cursor, "last_updated");
            int unreadCountColumn = TaskUtils.getColumnIndexOrThrow(cursor, "unread_count");
            int favoriteColumn = TaskUtils.getColumnIndexOrThrow(cursor, "is_favorite");
            int disableNotificationColumn = TaskUtils.getColumnIndexOrThrow(cursor, "disable_notification");
            int deleteUnreadAfterColumn = TaskUtils.getColumnIndexOrThrow(cursor, "delete_unread_after");
            int deleteReadAfterColumn = TaskUtils.getColumnIndexOrThrow(cursor, "delete_read_after");
            int filterEnabledColumn = TaskUtils.getColumnIndexOrThrow(cursor, "filter_enabled");
            int topicsColumn = TaskUtils.getColumnIndexOrThrow(cursor, "topics");
            int blockedKeywordsColumn = TaskUtils.getColumnIndexOrThrow(cursor, "blocked_keywords");
            int allowedKeywordsColumn = TaskUtils.getColumnIndexOrThrow(cursor, "allowed_keywords");
            int filterTypeColumn = TaskUtils.getColumnIndexOrThrow(cursor, "filter_type");
            int addToReadLaterColumn = TaskUtils.getColumnIndexOrThrow(cursor, "add_to_read_later");
            int articleViewTypeColumn = TaskUtils.getColumnIndexOrThrow(cursor, "article_view_type");
            int articleSortOrderColumn = TaskUtils.getColumnIndexOrThrow(cursor, "article_sort_order");
            int articleFilterColumn = TaskUtils.getColumnIndexOrThrow(cursor, "article_filter");
            int syncErrorMessageColumn = TaskUtils.getColumnIndexOrThrow(cursor, "sync_error_message");
            int syncErrorTimestampColumn = TaskUtils.getColumnIndexOrThrow(cursor, "sync_error_timestamp");
            int syncErrorCodeColumn = TaskUtils.getColumnIndexOrThrow(cursor, "sync_error_code");
            // Collects each distinct non-null id from all rows, though only the first row is
            // mapped afterwards.
            ArrayMap categoriesByFeedId = new ArrayMap(0);
            while (cursor.step()) {
                String string;
                if (cursor.isNull(idColumn)) {
                    string = null;
                } else {
                    string = cursor.getText(idColumn);
                }
                if (string != null && !categoriesByFeedId.containsKey(string)) {
                    categoriesByFeedId.put(string, new ArrayList<>());
                }
            }
            // Rewinds the cursor so the single step below reads the first row.
            cursor.reset();
            // Categories are loaded before the row is mapped so the list fetched from the map is
            // the one the helper received.
            helper.loadCategoriesByFeedIds(database, categoriesByFeedId);
            // One step only; later rows, if any, are ignored.
            if (cursor.step()) {
                Feed feed;
                if (cursor.isNull(idColumn) && cursor.isNull(urlColumn) && cursor.isNull(titleColumn)
                        && cursor.isNull(descColumn) && cursor.isNull(webUrlColumn) && cursor.isNull(imageUrlColumn)
                        && cursor.isNull(coverUrlColumn) && cursor.isNull(iconUrlColumn)
                        && cursor.isNull(lastUpdatedColumn) && cursor.isNull(unreadCountColumn)
                        && cursor.isNull(favoriteColumn) && cursor.isNull(disableNotificationColumn)
                        && cursor.isNull(deleteUnreadAfterColumn) && cursor.isNull(deleteReadAfterColumn)
                        && cursor.isNull(filterEnabledColumn) && cursor.isNull(topicsColumn)
                        && cursor.isNull(blockedKeywordsColumn) && cursor.isNull(allowedKeywordsColumn)
                        && cursor.isNull(filterTypeColumn) && cursor.isNull(addToReadLaterColumn)
                        && cursor.isNull(articleViewTypeColumn) && cursor.isNull(articleSortOrderColumn)
                        && cursor.isNull(articleFilterColumn) && cursor.isNull(syncErrorMessageColumn)
                        && cursor.isNull(syncErrorTimestampColumn) && cursor.isNull(syncErrorCodeColumn)) {
                    feed = null;
                } else {
                    feed = new Feed();
                    if (cursor.isNull(idColumn)) {
                        feed.id = null;
                    } else {
                        feed.id = cursor.getText(idColumn);
                    }
                    if (cursor.isNull(urlColumn)) {
                        feed.url = null;
                    } else {
                        feed.url = cursor.getText(urlColumn);
                    }
                    if (cursor.isNull(titleColumn)) {
                        feed.title = null;
                    } else {
                        feed.title = cursor.getText(titleColumn);
                    }
                    if (cursor.isNull(descColumn)) {
                        feed.description = null;
                    } else {
                        feed.description = cursor.getText(descColumn);
                    }
                    if (cursor.isNull(webUrlColumn)) {
                        feed.webSite = null;
                    } else {
                        feed.webSite = cursor.getText(webUrlColumn);
                    }
                    if (cursor.isNull(imageUrlColumn)) {
                        feed.imageUrl = null;
                    } else {
                        feed.imageUrl = cursor.getText(imageUrlColumn);
                    }
                    if (cursor.isNull(coverUrlColumn)) {
                        feed.coverUrl = null;
                    } else {
                        feed.coverUrl = cursor.getText(coverUrlColumn);
                    }
                    if (cursor.isNull(iconUrlColumn)) {
                        feed.iconUrl = null;
                    } else {
                        feed.iconUrl = cursor.getText(iconUrlColumn);
                    }
                    feed.lastUpdated = cursor.getLong(lastUpdatedColumn);
                    feed.unreadCount = (int) cursor.getLong(unreadCountColumn);
                    feed.isFavorite = (int) cursor.getLong(favoriteColumn) != 0;
                    feed.disableNotification = (int) cursor.getLong(disableNotificationColumn) != 0;
                    feed.deleteUnreadAfter = (int) cursor.getLong(deleteUnreadAfterColumn);
                    feed.deleteReadAfter = (int) cursor.getLong(deleteReadAfterColumn);
                    feed.filterEnabled = (int) cursor.getLong(filterEnabledColumn) != 0;
                    String topics = cursor.isNull(topicsColumn) ? null : cursor.getText(topicsColumn);
                    feed.topics = ((StringConverter) helper.service).toTopicList(topics);
                    feed.blockedKeywords = KeywordConverter.toKeywordList(cursor.isNull(blockedKeywordsColumn) ? null : cursor.getText(blockedKeywordsColumn));
                    feed.allowedKeywords = KeywordConverter.toKeywordList(cursor.isNull(allowedKeywordsColumn) ? null : cursor.getText(allowedKeywordsColumn));
                    feed.filterType = (int) cursor.getLong(filterTypeColumn);
                    feed.autoAddToReadLater = (int) cursor.getLong(addToReadLaterColumn) != 0;
                    feed.articleViewType = (int) cursor.getLong(articleViewTypeColumn);
                    feed.articleSortOrder = (int) cursor.getLong(articleSortOrderColumn);
                    feed.articleFilter = (int) cursor.getLong(articleFilterColumn);
                    if (cursor.isNull(syncErrorMessageColumn)) {
                        feed.syncErrorMessage = null;
                    } else {
                        feed.syncErrorMessage = cursor.getText(syncErrorMessageColumn);
                    }
                    feed.syncErrorTimestamp = cursor.getLong(syncErrorTimestampColumn);
                    feed.syncErrorCode = (int) cursor.getLong(syncErrorCodeColumn);
                }
                String feedId;
                if (cursor.isNull(idColumn)) {
                    feedId = null;
                } else {
                    feedId = cursor.getText(idColumn);
                }
                // A non-null id always finds its map entry from the first pass; a null id gets a
                // new empty list.
                ArrayList categories = feedId != null ? (ArrayList) categoriesByFeedId.get(feedId) : new ArrayList<>();
                feedWithLists = new FeedWithLists();
                feedWithLists.feed = feed;
                feedWithLists.categories = categories;
            } else {
                // No matching row gives null rather than an empty FeedWithLists.
                feedWithLists = null;
            }
        } finally {
            // Closes the cursor on success and on any exception from binding, mapping or the
            // category load.
            cursor.close();
        }
        return feedWithLists;
    }

    /**
     * Dispatches on queryType and returns, as Object, a list of Feed for case 0, a FeedWithLists
     * or null for cases 1 and 3, and a list of FeedWithLists otherwise. The caller has to know
     * which queryType it built to cast the result.
     */
    @Override
    public final Object invoke(Object o) {
        // The try spans every branch, so any Throwable, checked or unchecked, leaves through
        // sneakyThrow as the same object.
        try {
            // Copied into locals once; the branches read these copies rather than the fields.
            int queryType = this.queryType;
            String argument = this.argument;
            MediaNotificationHelper helper = this.helper;
            switch (queryType) {
                // Lists a category's feeds as plain Feed objects: one pass over the cursor, no
                // reset, no category lists and no all-null test.
                case 0:
                    {
                        // Same subquery as the categorised list in case 2, cast from the Object
                        // parameter directly.
                        QueryCursor cursor = ((Database) o)
                                .prepare("SELECT * FROM subscriptions WHERE subscriptions.id IN (SELECT categoryfeedcrossref.feedId FROM categoryfeedcrossref WHERE categoryfeedcrossref.categoryId=?) ");
                        ArrayList list;
                        try {
                            // A null category id binds SQL NULL; categoryId = NULL matches
                            // nothing, so the result is an empty list.
                            if (argument == null) {
                                cursor.bindNull(1);
                            } else {
                                cursor.bindText(1, argument);
                            }
                            int idColumn = TaskUtils.getColumnIndexOrThrow(cursor, "id");
                            int urlColumn = TaskUtils.getColumnIndexOrThrow(cursor, "url");
                            int titleColumn = TaskUtils.getColumnIndexOrThrow(cursor, "title");
                            int descColumn = TaskUtils.getColumnIndexOrThrow(cursor, "desc");
                            int webUrlColumn = TaskUtils.getColumnIndexOrThrow(cursor, "webUrl");
                            int imageUrlColumn = TaskUtils.getColumnIndexOrThrow(cursor, "image_url");
                            int coverUrlColumn = TaskUtils.getColumnIndexOrThrow(cursor, "cover_url");
                            int iconUrlColumn = TaskUtils.getColumnIndexOrThrow(cursor, "icon_url");
                            int lastUpdatedColumn = TaskUtils.getColumnIndexOrThrow(cursor, "last_updated");
                            int unreadCountColumn = TaskUtils.getColumnIndexOrThrow(cursor, "unread_count");
                            int favoriteColumn = TaskUtils.getColumnIndexOrThrow(cursor, "is_favorite");
                            int disableNotificationColumn = TaskUtils.getColumnIndexOrThrow(cursor, "disable_notification");
                            int deleteUnreadAfterColumn = TaskUtils.getColumnIndexOrThrow(cursor, "delete_unread_after");
                            int deleteReadAfterColumn = TaskUtils.getColumnIndexOrThrow(cursor, "delete_read_after");
                            int filterEnabledColumn = TaskUtils.getColumnIndexOrThrow(cursor, "filter_enabled");
                            int topicsColumn = TaskUtils.getColumnIndexOrThrow(cursor, "topics");
                            int blockedKeywordsColumn = TaskUtils.getColumnIndexOrThrow(cursor, "blocked_keywords");
                            int allowedKeywordsColumn = TaskUtils.getColumnIndexOrThrow(cursor, "allowed_keywords");
                            int filterTypeColumn = TaskUtils.getColumnIndexOrThrow(cursor, "filter_type");
                            int addToReadLaterColumn = TaskUtils.getColumnIndexOrThrow(cursor, "add_to_read_later");
                            int articleViewTypeColumn = TaskUtils.getColumnIndexOrThrow(cursor, "article_view_type");
                            int articleSortOrderColumn = TaskUtils.getColumnIndexOrThrow(cursor, "article_sort_order");
                            int articleFilterColumn = TaskUtils.getColumnIndexOrThrow(cursor, "article_filter");
                            int syncErrorMessageColumn = TaskUtils.getColumnIndexOrThrow(cursor, "sync_error_message");
                            int syncErrorTimestampColumn = TaskUtils.getColumnIndexOrThrow(cursor, "sync_error_timestamp");
                            int syncErrorCodeColumn = TaskUtils.getColumnIndexOrThrow(cursor, "sync_error_code");
                            // Created before stepping, so zero matching rows return an empty list.
                            list = new ArrayList<>();
                            while (cursor.step()) {
                                // A Feed is created for every row here, so unlike the list paths
                                // that attach categories, no entry is ever null.
                                Feed feed = new Feed();
                                if (cursor.isNull(idColumn)) {
                                    feed.id = null;
                                } else {
                                    feed.id = cursor.getText(idColumn);
                                }
                                if (cursor.isNull(urlColumn)) {
                                    feed.url = null;
                                } else {
                                    feed.url = cursor.getText(urlColumn);
                                }
                                if (cursor.isNull(titleColumn)) {
                                    feed.title = null;
                                } else {
                                    feed.title = cursor.getText(titleColumn);
                                }
                                if (cursor.isNull(descColumn)) {
                                    feed.description = null;
                                } else {
                                    feed.description = cursor.getText(descColumn);
                                }
                                if (cursor.isNull(webUrlColumn)) {
                                    feed.webSite = null;
                                } else {
                                    feed.webSite = cursor.getText(webUrlColumn);
                                }
                                if (cursor.isNull(imageUrlColumn)) {
                                    feed.imageUrl = null;
                                } else {
                                    feed.imageUrl = cursor.getText(imageUrlColumn);
                                }
                                if (cursor.isNull(coverUrlColumn)) {
                                    feed.coverUrl = null;
                                } else {
                                    feed.coverUrl = cursor.getText(coverUrlColumn);
                                }
                                if (cursor.isNull(iconUrlColumn)) {
                                    feed.iconUrl = null;
                                } else {
                                    feed.iconUrl = cursor.getText(iconUrlColumn);
                                }
                                feed.lastUpdated = cursor.getLong(lastUpdatedColumn);
                                feed.unreadCount = (int) cursor.getLong(unreadCountColumn);
                                feed.isFavorite = (int) cursor.getLong(favoriteColumn) != 0;
                                feed.disableNotification = (int) cursor.getLong(disableNotificationColumn) != 0;
                                feed.deleteUnreadAfter = (int) cursor.getLong(deleteUnreadAfterColumn);
                                feed.deleteReadAfter = (int) cursor.getLong(deleteReadAfterColumn);
                                feed.filterEnabled = (int) cursor.getLong(filterEnabledColumn) != 0;
                                String topics;
                                if (cursor.isNull(topicsColumn)) {
                                    topics = null;
                                } else {
                                    topics = cursor.getText(topicsColumn);
                                }
                                // Topics go through helper.service even though this branch never
                                // calls loadCategoriesByFeedIds.
                                feed.topics = ((StringConverter) helper.service).toTopicList(topics);
                                feed.blockedKeywords = KeywordConverter.toKeywordList(cursor.isNull(blockedKeywordsColumn) ? null : cursor.getText(blockedKeywordsColumn));
                                feed.allowedKeywords = KeywordConverter.toKeywordList(cursor.isNull(allowedKeywordsColumn) ? null : cursor.getText(allowedKeywordsColumn));
                                feed.filterType = (int) cursor.getLong(filterTypeColumn);
                                feed.autoAddToReadLater = (int) cursor.getLong(addToReadLaterColumn) != 0;
                                feed.articleViewType = (int) cursor.getLong(articleViewTypeColumn);
                                feed.articleSortOrder = (int) cursor.getLong(articleSortOrderColumn);
                                feed.articleFilter = (int) cursor.getLong(articleFilterColumn);
                                if (cursor.isNull(syncErrorMessageColumn)) {
                                    feed.syncErrorMessage = null;
                                } else {
                                    feed.syncErrorMessage = cursor.getText(syncErrorMessageColumn);
                                }
                                feed.syncErrorTimestamp = cursor.getLong(syncErrorTimestampColumn);
                                feed.syncErrorCode = (int) cursor.getLong(syncErrorCodeColumn);
                                // Each mapped Feed goes into the list in cursor order.
                                list.add(feed);
                            }
                        } finally {
                            cursor.close();
                        }
                        // Reached only after the finally has closed the cursor.
                        return list;
                    }
                // Single feed by id; returns null when no row matches.
                case 1:
                    return findFeedWithCategories(o);
                // Feeds in a category, each with its categories.
                case 2:
                    return findFeedsWithCategoriesByCategory(o);
                // Same query and result as case 1.
                case 3:
                    return getFeedWithCategories(o);
                // Catches every other queryType value and runs a search over title and desc,
                // returning a list of FeedWithLists.
                default:
                    {
                        Database database = (Database) o;
                        // desc is quoted with backticks because DESC is an SQL keyword. LIKE is
                        // given the pattern as it stands and no % is added, so a bare word like
                        // news matches only text equal to it; a caller wanting a substring search
                        // passes %news%.
                        QueryCursor cursor = database.prepare("SELECT * FROM subscriptions WHERE title LIKE ? OR `desc` LIKE?");
                        ArrayList list;
                        try {
                            // The same pattern fills both placeholders, so a row matches when
                            // either title or desc fits it.
                            cursor.bindText(1, argument);
                            cursor.bindText(2, argument);
                            int idColumn = TaskUtils.getColumnIndexOrThrow(cursor, "id");
                            int urlColumn = TaskUtils.getColumnIndexOrThrow(cursor, "url");
                            int titleColumn = TaskUtils.getColumnIndexOrThrow(cursor, "title");
                            int descColumn = TaskUtils.getColumnIndexOrThrow(cursor, "desc");
                            int webUrlColumn = TaskUtils.getColumnIndexOrThrow(cursor, "webUrl");
                            int imageUrlColumn = TaskUtils.getColumnIndexOrThrow(cursor, "image_url");
                            int coverUrlColumn = TaskUtils.getColumnIndexOrThrow(cursor, "cover_url");
                            int iconUrlColumn = TaskUtils.getColumnIndexOrThrow(cursor, "icon_url");
                            int lastUpdatedColumn = TaskUtils.getColumnIndexOrThrow(cursor, "last_updated");
                            int unreadCountColumn = TaskUtils.getColumnIndexOrThrow(cursor, "unread_count");
                            int favoriteColumn = TaskUtils.getColumnIndexOrThrow(cursor, "is_favorite");
                            int disableNotificationColumn = TaskUtils.getColumnIndexOrThrow(cursor, "disable_notification");
                            int deleteUnreadAfterColumn = TaskUtils.getColumnIndexOrThrow(cursor, "delete_unread_after");
                            int deleteReadAfterColumn = TaskUtils.getColumnIndexOrThrow(cursor, "delete_read_after");
                            int filterEnabledColumn = TaskUtils.getColumnIndexOrThrow(cursor, "filter_enabled");
                            int topicsColumn = TaskUtils.getColumnIndexOrThrow(cursor, "topics");
                            int blockedKeywordsColumn = TaskUtils.getColumnIndexOrThrow(cursor, "blocked_keywords");
                            int allowedKeywordsColumn = TaskUtils.getColumnIndexOrThrow(cursor, "allowed_keywords");
                            int filterTypeColumn = TaskUtils.getColumnIndexOrThrow(cursor, "filter_type");
                            int addToReadLaterColumn = TaskUtils.getColumnIndexOrThrow(cursor, "add_to_read_later");
                            int articleViewTypeColumn = TaskUtils.getColumnIndexOrThrow(cursor, "article_view_type");
                            int articleSortOrderColumn = TaskUtils.getColumnIndexOrThrow(cursor, "article_sort_order");
                            int articleFilterColumn = TaskUtils.getColumnIndexOrThrow(cursor, "article_filter");
                            int syncErrorMessageColumn = TaskUtils.getColumnIndexOrThrow(cursor, "sync_error_message");
                            int syncErrorTimestampColumn = TaskUtils.getColumnIndexOrThrow(cursor, "sync_error_timestamp");
                            int syncErrorCodeColumn = TaskUtils.getColumnIndexOrThrow(cursor, "sync_error_code");
                            // Id-to-list map for every feed the search finds, filled once for the
                            // whole result.
                            ArrayMap categoriesByFeedId = new ArrayMap(0);
                            // First pass collects the ids of every match before any Feed is built.
                            while (cursor.step()) {
                                String string;
                                if (cursor.isNull(idColumn)) {
                                    string = null;
                                } else {
                                    string = cursor.getText(idColumn);
                                }
                                if (string != null && !categoriesByFeedId.containsKey(string)) {
                                    categoriesByFeedId.put(string, new ArrayList<>());
                                }
                            }
                            // Rewinds so the mapping pass sees the same matches.
                            cursor.reset();
                            // One category load for all search results, run before any
                            // FeedWithLists is built.
                            helper.loadCategoriesByFeedIds(database, categoriesByFeedId);
                            list = new ArrayList<>();
                            // Second pass builds one FeedWithLists per matching row, in cursor
                            // order.
                            while (cursor.step()) {
                                Feed feed;
                                // A row whose columns are all NULL gives a null feed but still
                                // gets an entry in the result list.
                                if (cursor.isNull(idColumn) && cursor.isNull(urlColumn) && cursor.isNull(titleColumn)
                                        && cursor.isNull(descColumn) && cursor.isNull(webUrlColumn)
                                        && cursor.isNull(imageUrlColumn) && cursor.isNull(coverUrlColumn)
                                        && cursor.isNull(iconUrlColumn) && cursor.isNull(lastUpdatedColumn)
                                        && cursor.isNull(unreadCountColumn) && cursor.isNull(favoriteColumn)
                                        && cursor.isNull(disableNotificationColumn) && cursor.isNull(deleteUnreadAfterColumn)
                                        && cursor.isNull(deleteReadAfterColumn) && cursor.isNull(filterEnabledColumn)
                                        && cursor.isNull(topicsColumn) && cursor.isNull(blockedKeywordsColumn)
                                        && cursor.isNull(allowedKeywordsColumn) && cursor.isNull(filterTypeColumn)
                                        && cursor.isNull(addToReadLaterColumn) && cursor.isNull(articleViewTypeColumn)
                                        && cursor.isNull(articleSortOrderColumn) && cursor.isNull(articleFilterColumn)
                                        && cursor.isNull(syncErrorMessageColumn) && cursor.isNull(syncErrorTimestampColumn)
                                        && cursor.isNull(syncErrorCodeColumn)) {
                                    feed = null;
                                } else {
                                    feed = new Feed();
                                    if (cursor.isNull(idColumn)) {
                                        feed.id = null;
                                    } else {
                                        feed.id = cursor.getText(idColumn);
                                    }
                                    if (cursor.isNull(urlColumn)) {
                                        feed.url = null;
                                    } else {
                                        feed.url = cursor.getText(urlColumn);
                                    }
                                    if (cursor.isNull(titleColumn)) {
                                        feed.title = null;
                                    } else {
                                        feed.title = cursor.getText(titleColumn);
                                    }
                                    if (cursor.isNull(descColumn)) {
                                        feed.description = null;
                                    } else {
                                        feed.description = cursor.getText(descColumn);
                                    }
                                    if (cursor.isNull(webUrlColumn)) {
                                        feed.webSite = null;
                                    } else {
                                        feed.webSite = cursor.getText(webUrlColumn);
                                    }
                                    if (cursor.isNull(imageUrlColumn)) {
                                        feed.imageUrl = null;
                                    } else {
                                        feed.imageUrl = cursor.getText(imageUrlColumn);
                                    }
                                    if (cursor.isNull(coverUrlColumn)) {
                                        feed.coverUrl = null;
                                    } else {
                                        feed.coverUrl = cursor.getText(coverUrlColumn);
                                    }
                                    if (cursor.isNull(iconUrlColumn)) {
                                        feed.iconUrl = null;
                                    } else {
                                        feed.iconUrl = cursor.getText(iconUrlColumn);
                                    }
                                    feed.lastUpdated = cursor.getLong(lastUpdatedColumn);
                                    feed.unreadCount = (int) cursor.getLong(unreadCountColumn);
                                    feed.isFavorite = (int) cursor.getLong(favoriteColumn) != 0;
                                    feed.disableNotification = (int) cursor.getLong(disableNotificationColumn) != 0;
                                    feed.deleteUnreadAfter = (int) cursor.getLong(deleteUnreadAfterColumn);
                                    feed.deleteReadAfter = (int) cursor.getLong(deleteReadAfterColumn);
                                    feed.filterEnabled = (int) cursor.getLong(filterEnabledColumn) != 0;
                                    String topics = cursor.isNull(topicsColumn) ? null : cursor.getText(topicsColumn);
                                    // The topics text is parsed through the StringConverter in
                                    // helper.service, as in the other branches.
                                    feed.topics = ((StringConverter) helper.service).toTopicList(topics);
                                    feed.blockedKeywords = KeywordConverter.toKeywordList(cursor.isNull(blockedKeywordsColumn) ? null
                                            : cursor.getText(blockedKeywordsColumn));
                                    feed.allowedKeywords = KeywordConverter.toKeywordList(cursor.isNull(allowedKeywordsColumn) ? null
                                            : cursor.getText(allowedKeywordsColumn));
                                    feed.filterType = (int) cursor.getLong(filterTypeColumn);
                                    feed.autoAddToReadLater = (int) cursor.getLong(addToReadLaterColumn) != 0;
                                    feed.articleViewType = (int) cursor.getLong(articleViewTypeColumn);
                                    feed.articleSortOrder = (int) cursor.getLong(articleSortOrderColumn);
                                    feed.articleFilter = (int) cursor.getLong(articleFilterColumn);
                                    if (cursor.isNull(syncErrorMessageColumn)) {
                                        feed.syncErrorMessage = null;
                                    } else {
                                        feed.syncErrorMessage = cursor.getText(syncErrorMessageColumn);
                                    }
                                    feed.syncErrorTimestamp = cursor.getLong(syncErrorTimestampColumn);
                                    feed.syncErrorCode = (int) cursor.getLong(syncErrorCodeColumn);
                                }
                                String feedId;
                                if (cursor.isNull(idColumn)) {
                                    feedId = null;
                                } else {
                                    feedId = cursor.getText(idColumn);
                                }
                                // The lookup returns the map's list for that id after the category
                                // load; a null id gets a new empty list.
                                ArrayList categories;
                                if (feedId != null) {
                                    categories = (ArrayList) categoriesByFeedId.get(feedId);
                                } else {
                                    categories = new ArrayList<>();
                                }
                                FeedWithLists feedWithLists = new FeedWithLists();
                                feedWithLists.feed = feed;
                                feedWithLists.categories = categories;
                                // Added even when feed is null, keeping one entry per row stepped.
                                list.add(feedWithLists);
                            }
                        } finally {
                            cursor.close();
                        }
                        // No match returns an empty list, never null.
                        return list;
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow's type parameter is inferred as RuntimeException here, so invoke needs
            // no throws clause; the leading throw tells the compiler this path ends, though
            // sneakyThrow itself always throws.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the query methods without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original Throwable is thrown as
        // it is, with its own stack trace.
        throw (T) thrown;
    }
}
