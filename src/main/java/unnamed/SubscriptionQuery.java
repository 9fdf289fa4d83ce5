/*
 * Reads rows of the subscriptions table through a prepared cursor and turns each row into a Feed,
 * choosing among five branches and four distinct SQL statements by the integer given at
 * construction. invoke is the single entry point: it casts its argument to Database, dispatches on
 * queryType, and returns an ArrayList built from the rows. Branches 0, 1 and 3 walk the cursor
 * twice. The first pass collects every distinct non-null id into a KeyedMap of empty lists and
 * hands that map with the database to the dao's loadCategoriesByFeedIds; the second pass pairs
 * each Feed with its id's list in a FeedWithLists. Branch 2 and the default branch return bare
 * Feed objects from one pass, and each branch closes its cursor in a finally block.
 */
package unnamed;

import java.util.ArrayList;

import brisarix.android.rss.reader.model.Feed;
import brisarix.android.rss.reader.retrofit_response.convertors.KeywordConverter;
import brisarix.android.rss.reader.retrofit_response.convertors.StringConverter;

/**
 * Implements QueryFunction so a caller can pass a Database to invoke and get a list back. The
 * object keeps no cursor or result between calls, only its two final fields, so each invoke runs
 * its query afresh and repeated calls see the current table contents.
 */
public final class SubscriptionQuery implements QueryFunction {

    /**
     * Branch selector, read only in invoke. Values 0, 1 and 3 produce FeedWithLists items and 2
     * produces plain Feed items. Every other value, negatives and values above 3 included, runs
     * the favorites query. Being final, it cannot change after construction.
     */
    public final int queryType;
    /**
     * Supplies two things to the row mappers. Its service field is cast to StringConverter to
     * decode the topics column. Its loadCategoriesByFeedIds method is called between the two
     * cursor passes of the FeedWithLists branches.
     */
    public final MediaNotificationHelper dao;

    /**
     * Stores both arguments without checks. A null helper surfaces only when a branch first
     * dereferences it. In queryWithoutHeadlineSources that happens per row, so with zero matching
     * rows a null helper goes unnoticed.
     */
    public SubscriptionQuery(MediaNotificationHelper mediaNotificationHelper, int queryType) {
        this.queryType = queryType;
        this.dao = mediaNotificationHelper;
    }

    /**
     * Handles queryType 1: every subscription row, unfiltered, each wrapped as a FeedWithLists
     * with its id's list. The cursor is read twice, so the statement must support reset. The
     * returned list has one entry per row, in cursor order, including any row whose Feed stayed
     * null.
     */
    private final Object queryAllWithSources(Object obj) throws Exception {
        int columnIndexOrThrow;
        int columnIndexOrThrow2;
        int columnIndexOrThrow3;
        int columnIndexOrThrow4;
        int columnIndexOrThrow5;
        int columnIndexOrThrow6;
        int columnIndexOrThrow7;
        int columnIndexOrThrow8;
        int columnIndexOrThrow9;
        int columnIndexOrThrow10;
        int columnIndexOrThrow11;
        int columnIndexOrThrow12;
        int columnIndexOrThrow13;
        int columnIndexOrThrow14;
        int columnIndexOrThrow15;
        int columnIndexOrThrow16;
        int columnIndexOrThrow17;
        int columnIndexOrThrow18;
        int columnIndexOrThrow19;
        int columnIndexOrThrow20;
        int columnIndexOrThrow21;
        int columnIndexOrThrow22;
        int columnIndexOrThrow23;
        int columnIndexOrThrow24;
        int columnIndexOrThrow25;
        int columnIndexOrThrow26;
        // Captured once and used twice: for the single loadCategoriesByFeedIds call, and for the
        // service lookup on every row that gets a Feed.
        MediaNotificationHelper mediaNotificationHelper = this.dao;
        Database database = (Database) obj;
        // prepare sits outside the try. If it throws, there is no cursor to close and the finally
        // block is never entered.
        QueryCursor query = database.prepare("SELECT * FROM subscriptions");
        try {
            // All 26 column positions are resolved by name once, before the first step, and reused
            // for every row in both passes. The columns "desc" and "webUrl" fill Feed.description
            // and Feed.webSite below, so a rename must touch both the string and the field.
            columnIndexOrThrow = TaskUtils.getColumnIndexOrThrow(query, "id");
            columnIndexOrThrow2 = TaskUtils.getColumnIndexOrThrow(query, "url");
            columnIndexOrThrow3 = TaskUtils.getColumnIndexOrThrow(query, "title");
            columnIndexOrThrow4 = TaskUtils.getColumnIndexOrThrow(query, "desc");
            columnIndexOrThrow5 = TaskUtils.getColumnIndexOrThrow(query, "webUrl");
            columnIndexOrThrow6 = TaskUtils.getColumnIndexOrThrow(query, "image_url");
            columnIndexOrThrow7 = TaskUtils.getColumnIndexOrThrow(query, "cover_url");
            columnIndexOrThrow8 = TaskUtils.getColumnIndexOrThrow(query, "icon_url");
            columnIndexOrThrow9 = TaskUtils.getColumnIndexOrThrow(query, "last_updated");
            columnIndexOrThrow10 = TaskUtils.getColumnIndexOrThrow(query, "unread_count");
            columnIndexOrThrow11 = TaskUtils.getColumnIndexOrThrow(query, "is_favorite");
            columnIndexOrThrow12 = TaskUtils.getColumnIndexOrThrow(query, "disable_notification");
            columnIndexOrThrow13 = TaskUtils.getColumnIndexOrThrow(query, "delete_unread_after");
            columnIndexOrThrow14 = TaskUtils.getColumnIndexOrThrow(query, "delete_read_after");
            columnIndexOrThrow15 = TaskUtils.getColumnIndexOrThrow(query, "filter_enabled");
            columnIndexOrThrow16 = TaskUtils.getColumnIndexOrThrow(query, "topics");
            columnIndexOrThrow17 = TaskUtils.getColumnIndexOrThrow(query, "blocked_keywords");
            columnIndexOrThrow18 = TaskUtils.getColumnIndexOrThrow(query, "allowed_keywords");
            columnIndexOrThrow19 = TaskUtils.getColumnIndexOrThrow(query, "filter_type");
            columnIndexOrThrow20 = TaskUtils.getColumnIndexOrThrow(query, "add_to_read_later");
            columnIndexOrThrow21 = TaskUtils.getColumnIndexOrThrow(query, "article_view_type");
            columnIndexOrThrow22 = TaskUtils.getColumnIndexOrThrow(query, "article_sort_order");
            columnIndexOrThrow23 = TaskUtils.getColumnIndexOrThrow(query, "article_filter");
            columnIndexOrThrow24 = TaskUtils.getColumnIndexOrThrow(query, "sync_error_message");
            columnIndexOrThrow25 = TaskUtils.getColumnIndexOrThrow(query, "sync_error_timestamp");
            columnIndexOrThrow26 = TaskUtils.getColumnIndexOrThrow(query, "sync_error_code");
            // Maps each feed id to a list that starts empty. The same map is read again in the
            // second pass, so its keys must cover every non-null id the cursor returns.
            KeyedMap arrayMap = new KeyedMap(0);
            // first pass: collect the feed ids so their related rows can be loaded at once
            while (query.step()) {
                // Only non-null ids are registered. containsKey keeps the first list for an id
                // that appears on several rows, so duplicate rows later share one list object. For
                // example, ids "a", "b", "a" give a map with two keys.
                String id = query.isNull(columnIndexOrThrow) ? null : query.getText(columnIndexOrThrow);
                if (id != null && !arrayMap.containsKey(id)) {
                    arrayMap.put(id, new ArrayList());
                }
            }
            // Rewinds the cursor so the second loop walks the same rows again from the first. The
            // loop above has already consumed them all.
            query.reset();
            // Receives the database and the map of empty lists. Whatever each list holds after
            // this call is what the second pass attaches. It runs inside the try while the cursor
            // is open, so a failure here still reaches the finally block and closes the cursor.
            mediaNotificationHelper.loadCategoriesByFeedIds(database, arrayMap);
            // Result list. The second pass fills it with one FeedWithLists per cursor row, in
            // cursor order.
            ArrayList arrayList = new ArrayList();
            while (query.step()) {
                // The Feed stays null for a row whose 26 columns are all NULL. Such a row still
                // produces a FeedWithLists entry below, with a null feed.
                Feed feed = null;
                // The Feed is built when at least one column is non-NULL. The || chain stops at
                // the first non-NULL column, so a row with a non-null id costs only one isNull
                // call here. For example, a row with only unread_count set still gets a Feed, with
                // every text field null.
                if (!query.isNull(columnIndexOrThrow) || !query.isNull(columnIndexOrThrow2) || !query.isNull(columnIndexOrThrow3) || !query.isNull(columnIndexOrThrow4) || !query.isNull(columnIndexOrThrow5) || !query.isNull(columnIndexOrThrow6) || !query.isNull(columnIndexOrThrow7) || !query.isNull(columnIndexOrThrow8) || !query.isNull(columnIndexOrThrow9) || !query.isNull(columnIndexOrThrow10) || !query.isNull(columnIndexOrThrow11) || !query.isNull(columnIndexOrThrow12) || !query.isNull(columnIndexOrThrow13) || !query.isNull(columnIndexOrThrow14) || !query.isNull(columnIndexOrThrow15) || !query.isNull(columnIndexOrThrow16) || !query.isNull(columnIndexOrThrow17) || !query.isNull(columnIndexOrThrow18) || !query.isNull(columnIndexOrThrow19) || !query.isNull(columnIndexOrThrow20) || !query.isNull(columnIndexOrThrow21) || !query.isNull(columnIndexOrThrow22) || !query.isNull(columnIndexOrThrow23) || !query.isNull(columnIndexOrThrow24) || !query.isNull(columnIndexOrThrow25) || !query.isNull(columnIndexOrThrow26)) {
                    feed = new Feed();
                    // Each text column follows one pattern: NULL becomes a null field, otherwise
                    // the field takes getText's value. No default string is substituted.
                    if (query.isNull(columnIndexOrThrow)) {
                        feed.id = null;
                    } else {
                        feed.id = query.getText(columnIndexOrThrow);
                    }
                    if (query.isNull(columnIndexOrThrow2)) {
                        feed.url = null;
                    } else {
                        feed.url = query.getText(columnIndexOrThrow2);
                    }
                    if (query.isNull(columnIndexOrThrow3)) {
                        feed.title = null;
                    } else {
                        feed.title = query.getText(columnIndexOrThrow3);
                    }
                    if (query.isNull(columnIndexOrThrow4)) {
                        feed.description = null;
                    } else {
                        feed.description = query.getText(columnIndexOrThrow4);
                    }
                    if (query.isNull(columnIndexOrThrow5)) {
                        feed.webSite = null;
                    } else {
                        feed.webSite = query.getText(columnIndexOrThrow5);
                    }
                    if (query.isNull(columnIndexOrThrow6)) {
                        feed.imageUrl = null;
                    } else {
                        feed.imageUrl = query.getText(columnIndexOrThrow6);
                    }
                    if (query.isNull(columnIndexOrThrow7)) {
                        feed.coverUrl = null;
                    } else {
                        feed.coverUrl = query.getText(columnIndexOrThrow7);
                    }
                    if (query.isNull(columnIndexOrThrow8)) {
                        feed.iconUrl = null;
                    } else {
                        feed.iconUrl = query.getText(columnIndexOrThrow8);
                    }
                    // Numeric columns are read with getLong and no isNull check, unlike the text
                    // columns above them.
                    feed.lastUpdated = query.getLong(columnIndexOrThrow9);
                    // Narrowing to int keeps only the low 32 bits. For example, a stored
                    // 4294967297 becomes 1.
                    feed.unreadCount = (int) query.getLong(columnIndexOrThrow10);
                    // A flag is true for any non-zero value after the int cast, so 1 and 2 both
                    // give true. Because the cast comes first, a stored 4294967296 narrows to 0
                    // and gives false.
                    feed.isFavorite = ((int) query.getLong(columnIndexOrThrow11)) != 0;
                    feed.disableNotification = ((int) query.getLong(columnIndexOrThrow12)) != 0;
                    // The two delete-after settings are narrowed the same way and copied without a
                    // range check, so zero and negative values pass through as stored.
                    feed.deleteUnreadAfter = (int) query.getLong(columnIndexOrThrow13);
                    feed.deleteReadAfter = (int) query.getLong(columnIndexOrThrow14);
                    feed.filterEnabled = ((int) query.getLong(columnIndexOrThrow15)) != 0;
                    // The topics text, or null for a NULL column, is decoded by the dao's service
                    // instead of a static converter like the keyword columns below.
                    String str = query.isNull(columnIndexOrThrow16) ? null : query.getText(columnIndexOrThrow16);
                    // The cast is repeated for every row that gets a Feed. If the service is not a
                    // StringConverter, the first such row throws ClassCastException inside the
                    // try, so the cursor is still closed.
                    StringConverter service = (StringConverter) mediaNotificationHelper.service;
                    feed.topics = service.toTopicList(str);
                    // The blocked and allowed keyword lists use the static KeywordConverter. Each
                    // call receives null when its column is NULL, so that converter's null
                    // handling decides the field value.
                    feed.blockedKeywords = KeywordConverter.toKeywordList(query.isNull(columnIndexOrThrow17) ? null : query.getText(columnIndexOrThrow17));
                    feed.allowedKeywords = KeywordConverter.toKeywordList(query.isNull(columnIndexOrThrow18) ? null : query.getText(columnIndexOrThrow18));
                    // filter_type and the three article_* settings are stored as plain ints with
                    // no range check. Their meaning belongs to the Feed readers, not to this
                    // mapper.
                    feed.filterType = (int) query.getLong(columnIndexOrThrow19);
                    feed.autoAddToReadLater = ((int) query.getLong(columnIndexOrThrow20)) != 0;
                    feed.articleViewType = (int) query.getLong(columnIndexOrThrow21);
                    feed.articleSortOrder = (int) query.getLong(columnIndexOrThrow22);
                    feed.articleFilter = (int) query.getLong(columnIndexOrThrow23);
                    // The sync error message is the only text column read after the numeric block.
                    // NULL yields a null message, as for the text columns above.
                    if (query.isNull(columnIndexOrThrow24)) {
                        feed.syncErrorMessage = null;
                    } else {
                        feed.syncErrorMessage = query.getText(columnIndexOrThrow24);
                    }
                    // The timestamp keeps the full long value; only the error code on the next
                    // line is narrowed to int.
                    feed.syncErrorTimestamp = query.getLong(columnIndexOrThrow25);
                    feed.syncErrorCode = (int) query.getLong(columnIndexOrThrow26);
                }
                // The id is read again whether or not a Feed was built, because the row's list is
                // looked up by id and not through the Feed.
                String feedId = query.isNull(columnIndexOrThrow) ? null : query.getText(columnIndexOrThrow);
                // A non-null id takes the list prepared in the first pass, so rows with the same
                // id share the same list object. A null id gets a fresh empty list that no other
                // row shares.
                ArrayList arrayList2 = feedId != null ? (ArrayList) arrayMap.get(feedId) : new ArrayList();
                // Every row appends exactly one entry, even when feed is null, so the result size
                // equals the number of rows the cursor returned.
                FeedWithLists feedWithLists = new FeedWithLists();
                feedWithLists.feed = feed;
                feedWithLists.list = arrayList2;
                arrayList.add(feedWithLists);
            }
            // The list is returned before the finally block runs, so the cursor is closed only
            // after every row has been mapped.
            return arrayList;
        } finally {
            // Runs on a normal return and on any exception from the column lookups, stepping,
            // loading or mapping.
            query.close();
        }
    }

    /**
     * Handles queryType 2: subscriptions whose id has no row in headline_sources, returned as
     * plain Feed objects. It uses one cursor pass, builds no id map and makes no
     * loadCategoriesByFeedIds call. Every row becomes a Feed, even one whose columns are all NULL.
     */
    private final Object queryWithoutHeadlineSources(Object obj) throws Exception {
        int columnIndexOrThrow;
        int columnIndexOrThrow2;
        int columnIndexOrThrow3;
        int columnIndexOrThrow4;
        int columnIndexOrThrow5;
        int columnIndexOrThrow6;
        int columnIndexOrThrow7;
        int columnIndexOrThrow8;
        int columnIndexOrThrow9;
        int columnIndexOrThrow10;
        int columnIndexOrThrow11;
        int columnIndexOrThrow12;
        int columnIndexOrThrow13;
        int columnIndexOrThrow14;
        int columnIndexOrThrow15;
        int columnIndexOrThrow16;
        int columnIndexOrThrow17;
        int columnIndexOrThrow18;
        int columnIndexOrThrow19;
        int columnIndexOrThrow20;
        int columnIndexOrThrow21;
        int columnIndexOrThrow22;
        int columnIndexOrThrow23;
        int columnIndexOrThrow24;
        // Used only for the service lookup. With zero rows, this method never dereferences the
        // dao.
        MediaNotificationHelper mediaNotificationHelper = this.dao;
        // The same SQL as branch 0 of invoke; only the result shape differs. By SQL rules, a NULL
        // among headline_sources.id makes NOT IN unknown for every subscription, and the result is
        // then empty.
        QueryCursor query = ((Database) obj).prepare("SELECT * FROM subscriptions WHERE subscriptions.id NOT IN (SELECT headline_sources.id FROM headline_sources)");
        try {
            // The same 26 name lookups as the FeedWithLists branches, done once before the first
            // step.
            columnIndexOrThrow = TaskUtils.getColumnIndexOrThrow(query, "id");
            columnIndexOrThrow2 = TaskUtils.getColumnIndexOrThrow(query, "url");
            columnIndexOrThrow3 = TaskUtils.getColumnIndexOrThrow(query, "title");
            columnIndexOrThrow4 = TaskUtils.getColumnIndexOrThrow(query, "desc");
            columnIndexOrThrow5 = TaskUtils.getColumnIndexOrThrow(query, "webUrl");
            columnIndexOrThrow6 = TaskUtils.getColumnIndexOrThrow(query, "image_url");
            columnIndexOrThrow7 = TaskUtils.getColumnIndexOrThrow(query, "cover_url");
            columnIndexOrThrow8 = TaskUtils.getColumnIndexOrThrow(query, "icon_url");
            columnIndexOrThrow9 = TaskUtils.getColumnIndexOrThrow(query, "last_updated");
            columnIndexOrThrow10 = TaskUtils.getColumnIndexOrThrow(query, "unread_count");
            columnIndexOrThrow11 = TaskUtils.getColumnIndexOrThrow(query, "is_favorite");
            columnIndexOrThrow12 = TaskUtils.getColumnIndexOrThrow(query, "disable_notification");
            columnIndexOrThrow13 = TaskUtils.getColumnIndexOrThrow(query, "delete_unread_after");
            columnIndexOrThrow14 = TaskUtils.getColumnIndexOrThrow(query, "delete_read_after");
            columnIndexOrThrow15 = TaskUtils.getColumnIndexOrThrow(query, "filter_enabled");
            columnIndexOrThrow16 = TaskUtils.getColumnIndexOrThrow(query, "topics");
            columnIndexOrThrow17 = TaskUtils.getColumnIndexOrThrow(query, "blocked_keywords");
            columnIndexOrThrow18 = TaskUtils.getColumnIndexOrThrow(query, "allowed_keywords");
            columnIndexOrThrow19 = TaskUtils.getColumnIndexOrThrow(query, "filter_type");
            columnIndexOrThrow20 = TaskUtils.getColumnIndexOrThrow(query, "add_to_read_later");
            columnIndexOrThrow21 = TaskUtils.getColumnIndexOrThrow(query, "article_view_type");
            columnIndexOrThrow22 = TaskUtils.getColumnIndexOrThrow(query, "article_sort_order");
            columnIndexOrThrow23 = TaskUtils.getColumnIndexOrThrow(query, "article_filter");
            columnIndexOrThrow24 = TaskUtils.getColumnIndexOrThrow(query, "sync_error_message");
            // The last two indices are declared here instead of at the top of the method. They are
            // used the same way as the others.
            int columnIndexOrThrow25 = TaskUtils.getColumnIndexOrThrow(query, "sync_error_timestamp");
            int columnIndexOrThrow26 = TaskUtils.getColumnIndexOrThrow(query, "sync_error_code");
            // A single pass fills this list directly. No reset is needed because the rows are read
            // only once.
            ArrayList arrayList = new ArrayList();
            while (query.step()) {
                // A Feed is created for every row, without the all-NULL test used in the
                // FeedWithLists branches.
                Feed feed = new Feed();
                if (query.isNull(columnIndexOrThrow)) {
                    feed.id = null;
                } else {
                    feed.id = query.getText(columnIndexOrThrow);
                }
                if (query.isNull(columnIndexOrThrow2)) {
                    feed.url = null;
                } else {
                    feed.url = query.getText(columnIndexOrThrow2);
                }
                if (query.isNull(columnIndexOrThrow3)) {
                    feed.title = null;
                } else {
                    feed.title = query.getText(columnIndexOrThrow3);
                }
                if (query.isNull(columnIndexOrThrow4)) {
                    feed.description = null;
                } else {
                    feed.description = query.getText(columnIndexOrThrow4);
                }
                if (query.isNull(columnIndexOrThrow5)) {
                    feed.webSite = null;
                } else {
                    feed.webSite = query.getText(columnIndexOrThrow5);
                }
                if (query.isNull(columnIndexOrThrow6)) {
                    feed.imageUrl = null;
                } else {
                    feed.imageUrl = query.getText(columnIndexOrThrow6);
                }
                if (query.isNull(columnIndexOrThrow7)) {
                    feed.coverUrl = null;
                } else {
                    feed.coverUrl = query.getText(columnIndexOrThrow7);
                }
                if (query.isNull(columnIndexOrThrow8)) {
                    feed.iconUrl = null;
                } else {
                    feed.iconUrl = query.getText(columnIndexOrThrow8);
                }
                // Numeric columns here also skip isNull and narrow to int the same way, so the
                // 32-bit truncation and the non-zero flag rule hold in this branch too.
                feed.lastUpdated = query.getLong(columnIndexOrThrow9);
                feed.unreadCount = (int) query.getLong(columnIndexOrThrow10);
                feed.isFavorite = ((int) query.getLong(columnIndexOrThrow11)) != 0;
                feed.disableNotification = ((int) query.getLong(columnIndexOrThrow12)) != 0;
                feed.deleteUnreadAfter = (int) query.getLong(columnIndexOrThrow13);
                feed.deleteReadAfter = (int) query.getLong(columnIndexOrThrow14);
                feed.filterEnabled = ((int) query.getLong(columnIndexOrThrow15)) != 0;
                String topics = query.isNull(columnIndexOrThrow16) ? null : query.getText(columnIndexOrThrow16);
                StringConverter service = (StringConverter) mediaNotificationHelper.service;
                // The cast of service to StringConverter happens once per row, inside the try, so
                // a failed cast still closes the cursor.
                feed.topics = service.toTopicList(topics);
                feed.blockedKeywords = KeywordConverter.toKeywordList(query.isNull(columnIndexOrThrow17) ? null : query.getText(columnIndexOrThrow17));
                feed.allowedKeywords = KeywordConverter.toKeywordList(query.isNull(columnIndexOrThrow18) ? null : query.getText(columnIndexOrThrow18));
                feed.filterType = (int) query.getLong(columnIndexOrThrow19);
                feed.autoAddToReadLater = ((int) query.getLong(columnIndexOrThrow20)) != 0;
                feed.articleViewType = (int) query.getLong(columnIndexOrThrow21);
                feed.articleSortOrder = (int) query.getLong(columnIndexOrThrow22);
                feed.articleFilter = (int) query.getLong(columnIndexOrThrow23);
                if (query.isNull(columnIndexOrThrow24)) {
                    feed.syncErrorMessage = null;
                } else {
                    feed.syncErrorMessage = query.getText(columnIndexOrThrow24);
                }
                feed.syncErrorTimestamp = query.getLong(columnIndexOrThrow25);
                feed.syncErrorCode = (int) query.getLong(columnIndexOrThrow26);
                // Items are Feed, not FeedWithLists. Callers of branch 2 and of the favorites
                // branch therefore get a different element type from branches 0, 1 and 3.
                arrayList.add(feed);
            }
            // An empty table or an empty match gives an empty list, not null.
            return arrayList;
        } finally {
            // Closes the cursor on return and on any exception raised while mapping.
            query.close();
        }
    }

    /**
     * Handles queryType 3: only subscriptions whose id appears in headline_sources with enabled
     * equal to 1, paired with their lists as in queryAllWithSources.
     */
    private final Object queryWithEnabledHeadlineSources(Object obj) throws Exception {
        int columnIndexOrThrow;
        int columnIndexOrThrow2;
        int columnIndexOrThrow3;
        int columnIndexOrThrow4;
        int columnIndexOrThrow5;
        int columnIndexOrThrow6;
        int columnIndexOrThrow7;
        int columnIndexOrThrow8;
        int columnIndexOrThrow9;
        int columnIndexOrThrow10;
        int columnIndexOrThrow11;
        int columnIndexOrThrow12;
        int columnIndexOrThrow13;
        int columnIndexOrThrow14;
        int columnIndexOrThrow15;
        int columnIndexOrThrow16;
        int columnIndexOrThrow17;
        int columnIndexOrThrow18;
        int columnIndexOrThrow19;
        int columnIndexOrThrow20;
        int columnIndexOrThrow21;
        int columnIndexOrThrow22;
        int columnIndexOrThrow23;
        int columnIndexOrThrow24;
        int columnIndexOrThrow25;
        int columnIndexOrThrow26;
        MediaNotificationHelper mediaNotificationHelper = this.dao;
        Database database = (Database) obj;
        // IN matches each id once, however many qualifying headline_sources rows carry it, so the
        // subquery never repeats a subscription. Rows with enabled 0, NULL or any other value do
        // not qualify. A NULL subscription id never satisfies IN, so every returned row has a
        // non-null id.
        QueryCursor query = database.prepare("SELECT * FROM subscriptions WHERE subscriptions.id IN (SELECT headline_sources.id FROM headline_sources WHERE headline_sources.enabled=1)");
        try {
            columnIndexOrThrow = TaskUtils.getColumnIndexOrThrow(query, "id");
            columnIndexOrThrow2 = TaskUtils.getColumnIndexOrThrow(query, "url");
            columnIndexOrThrow3 = TaskUtils.getColumnIndexOrThrow(query, "title");
            columnIndexOrThrow4 = TaskUtils.getColumnIndexOrThrow(query, "desc");
            columnIndexOrThrow5 = TaskUtils.getColumnIndexOrThrow(query, "webUrl");
            columnIndexOrThrow6 = TaskUtils.getColumnIndexOrThrow(query, "image_url");
            columnIndexOrThrow7 = TaskUtils.getColumnIndexOrThrow(query, "cover_url");
            columnIndexOrThrow8 = TaskUtils.getColumnIndexOrThrow(query, "icon_url");
            columnIndexOrThrow9 = TaskUtils.getColumnIndexOrThrow(query, "last_updated");
            columnIndexOrThrow10 = TaskUtils.getColumnIndexOrThrow(query, "unread_count");
            columnIndexOrThrow11 = TaskUtils.getColumnIndexOrThrow(query, "is_favorite");
            columnIndexOrThrow12 = TaskUtils.getColumnIndexOrThrow(query, "disable_notification");
            columnIndexOrThrow13 = TaskUtils.getColumnIndexOrThrow(query, "delete_unread_after");
            columnIndexOrThrow14 = TaskUtils.getColumnIndexOrThrow(query, "delete_read_after");
            columnIndexOrThrow15 = TaskUtils.getColumnIndexOrThrow(query, "filter_enabled");
            columnIndexOrThrow16 = TaskUtils.getColumnIndexOrThrow(query, "topics");
            columnIndexOrThrow17 = TaskUtils.getColumnIndexOrThrow(query, "blocked_keywords");
            columnIndexOrThrow18 = TaskUtils.getColumnIndexOrThrow(query, "allowed_keywords");
            columnIndexOrThrow19 = TaskUtils.getColumnIndexOrThrow(query, "filter_type");
            columnIndexOrThrow20 = TaskUtils.getColumnIndexOrThrow(query, "add_to_read_later");
            columnIndexOrThrow21 = TaskUtils.getColumnIndexOrThrow(query, "article_view_type");
            columnIndexOrThrow22 = TaskUtils.getColumnIndexOrThrow(query, "article_sort_order");
            columnIndexOrThrow23 = TaskUtils.getColumnIndexOrThrow(query, "article_filter");
            columnIndexOrThrow24 = TaskUtils.getColumnIndexOrThrow(query, "sync_error_message");
            columnIndexOrThrow25 = TaskUtils.getColumnIndexOrThrow(query, "sync_error_timestamp");
            columnIndexOrThrow26 = TaskUtils.getColumnIndexOrThrow(query, "sync_error_code");
            // Built only from the filtered rows, so the lists requested below are limited to ids
            // that passed the IN filter.
            KeyedMap arrayMap = new KeyedMap(0);
            // first pass: collect the feed ids so their related rows can be loaded at once
            while (query.step()) {
                String id = query.isNull(columnIndexOrThrow) ? null : query.getText(columnIndexOrThrow);
                if (id != null && !arrayMap.containsKey(id)) {
                    arrayMap.put(id, new ArrayList());
                }
            }
            // Rewinds the cursor for the second pass over the same filtered rows.
            query.reset();
            // Called after the first pass has finished and before any Feed is built, with the
            // cursor still open inside the try.
            mediaNotificationHelper.loadCategoriesByFeedIds(database, arrayMap);
            ArrayList arrayList = new ArrayList();
            while (query.step()) {
                Feed feed = null;
                // The id column is non-null for every row this query returns, so the first test
                // already succeeds and a Feed is always built here.
                if (!query.isNull(columnIndexOrThrow) || !query.isNull(columnIndexOrThrow2) || !query.isNull(columnIndexOrThrow3) || !query.isNull(columnIndexOrThrow4) || !query.isNull(columnIndexOrThrow5) || !query.isNull(columnIndexOrThrow6) || !query.isNull(columnIndexOrThrow7) || !query.isNull(columnIndexOrThrow8) || !query.isNull(columnIndexOrThrow9) || !query.isNull(columnIndexOrThrow10) || !query.isNull(columnIndexOrThrow11) || !query.isNull(columnIndexOrThrow12) || !query.isNull(columnIndexOrThrow13) || !query.isNull(columnIndexOrThrow14) || !query.isNull(columnIndexOrThrow15) || !query.isNull(columnIndexOrThrow16) || !query.isNull(columnIndexOrThrow17) || !query.isNull(columnIndexOrThrow18) || !query.isNull(columnIndexOrThrow19) || !query.isNull(columnIndexOrThrow20) || !query.isNull(columnIndexOrThrow21) || !query.isNull(columnIndexOrThrow22) || !query.isNull(columnIndexOrThrow23) || !query.isNull(columnIndexOrThrow24) || !query.isNull(columnIndexOrThrow25) || !query.isNull(columnIndexOrThrow26)) {
                    feed = new Feed();
                    if (query.isNull(columnIndexOrThrow)) {
                        feed.id = null;
                    } else {
                        feed.id = query.getText(columnIndexOrThrow);
                    }
                    if (query.isNull(columnIndexOrThrow2)) {
                        feed.url = null;
                    } else {
                        feed.url = query.getText(columnIndexOrThrow2);
                    }
                    if (query.isNull(columnIndexOrThrow3)) {
                        feed.title = null;
                    } else {
                        feed.title = query.getText(columnIndexOrThrow3);
                    }
                    if (query.isNull(columnIndexOrThrow4)) {
                        feed.description = null;
                    } else {
                        feed.description = query.getText(columnIndexOrThrow4);
                    }
                    if (query.isNull(columnIndexOrThrow5)) {
                        feed.webSite = null;
                    } else {
                        feed.webSite = query.getText(columnIndexOrThrow5);
                    }
                    if (query.isNull(columnIndexOrThrow6)) {
                        feed.imageUrl = null;
                    } else {
                        feed.imageUrl = query.getText(columnIndexOrThrow6);
                    }
                    if (query.isNull(columnIndexOrThrow7)) {
                        feed.coverUrl = null;
                    } else {
                        feed.coverUrl = query.getText(columnIndexOrThrow7);
                    }
                    if (query.isNull(columnIndexOrThrow8)) {
                        feed.iconUrl = null;
                    } else {
                        feed.iconUrl = query.getText(columnIndexOrThrow8);
                    }
                    feed.lastUpdated = query.getLong(columnIndexOrThrow9);
                    feed.unreadCount = (int) query.getLong(columnIndexOrThrow10);
                    feed.isFavorite = ((int) query.getLong(columnIndexOrThrow11)) != 0;
                    feed.disableNotification = ((int) query.getLong(columnIndexOrThrow12)) != 0;
                    feed.deleteUnreadAfter = (int) query.getLong(columnIndexOrThrow13);
                    feed.deleteReadAfter = (int) query.getLong(columnIndexOrThrow14);
                    feed.filterEnabled = ((int) query.getLong(columnIndexOrThrow15)) != 0;
                    // Topics are decoded through the dao's service, the same as in the other
                    // branches; the cast is repeated per row.
                    String str = query.isNull(columnIndexOrThrow16) ? null : query.getText(columnIndexOrThrow16);
                    StringConverter service = (StringConverter) mediaNotificationHelper.service;
                    feed.topics = service.toTopicList(str);
                    feed.blockedKeywords = KeywordConverter.toKeywordList(query.isNull(columnIndexOrThrow17) ? null : query.getText(columnIndexOrThrow17));
                    feed.allowedKeywords = KeywordConverter.toKeywordList(query.isNull(columnIndexOrThrow18) ? null : query.getText(columnIndexOrThrow18));
                    feed.filterType = (int) query.getLong(columnIndexOrThrow19);
                    feed.autoAddToReadLater = ((int) query.getLong(columnIndexOrThrow20)) != 0;
                    feed.articleViewType = (int) query.getLong(columnIndexOrThrow21);
                    feed.articleSortOrder = (int) query.getLong(columnIndexOrThrow22);
                    feed.articleFilter = (int) query.getLong(columnIndexOrThrow23);
                    if (query.isNull(columnIndexOrThrow24)) {
                        feed.syncErrorMessage = null;
                    } else {
                        feed.syncErrorMessage = query.getText(columnIndexOrThrow24);
                    }
                    feed.syncErrorTimestamp = query.getLong(columnIndexOrThrow25);
                    feed.syncErrorCode = (int) query.getLong(columnIndexOrThrow26);
                }
                // The id is read again to find the row's list; by the IN filter it is non-null
                // here.
                String feedId = query.isNull(columnIndexOrThrow) ? null : query.getText(columnIndexOrThrow);
                // Because the id is non-null, this always takes the list from the map; the
                // fresh-list fallback is not reached for this query.
                ArrayList arrayList2 = feedId != null ? (ArrayList) arrayMap.get(feedId) : new ArrayList();
                FeedWithLists feedWithLists = new FeedWithLists();
                feedWithLists.feed = feed;
                feedWithLists.list = arrayList2;
                // One entry per returned row, in cursor order.
                arrayList.add(feedWithLists);
            }
            // Returned inside the try; the finally block closes the cursor afterwards.
            return arrayList;
        } finally {
            // Closes the cursor whether mapping finished or threw.
            query.close();
        }
    }

    /**
     * The single entry point. The argument must be a Database, and the return is an ArrayList
     * whose element type depends on queryType. Everything runs inside one try, so checked
     * exceptions from the helpers leave through rethrow rather than being wrapped.
     */
    @Override
    public final Object invoke(Object obj) {
        try {
            // Routes 0 to the inline block below and 1, 2 and 3 to the private helpers. Every
            // other value runs the favorites block under default.
            switch (this.queryType) {
                // Case 0 repeats the two-pass FeedWithLists structure but uses the NOT IN query of
                // queryWithoutHeadlineSources. It returns FeedWithLists for subscriptions that
                // have no headline_sources row.
                case 0: {
                    MediaNotificationHelper mediaNotificationHelper = this.dao;
                    Database database = (Database) obj;
                    // The cast on the line above throws ClassCastException for a non-Database
                    // argument. That exception is caught at the bottom and rethrown as it is.
                    QueryCursor query = database.prepare("SELECT * FROM subscriptions WHERE subscriptions.id NOT IN (SELECT headline_sources.id FROM headline_sources)");
                    try {
                        int columnIndexOrThrow = TaskUtils.getColumnIndexOrThrow(query, "id");
                        int columnIndexOrThrow2 = TaskUtils.getColumnIndexOrThrow(query, "url");
                        int columnIndexOrThrow3 = TaskUtils.getColumnIndexOrThrow(query, "title");
                        int columnIndexOrThrow4 = TaskUtils.getColumnIndexOrThrow(query, "desc");
                        int columnIndexOrThrow5 = TaskUtils.getColumnIndexOrThrow(query, "webUrl");
                        int columnIndexOrThrow6 = TaskUtils.getColumnIndexOrThrow(query, "image_url");
                        int columnIndexOrThrow7 = TaskUtils.getColumnIndexOrThrow(query, "cover_url");
                        int columnIndexOrThrow8 = TaskUtils.getColumnIndexOrThrow(query, "icon_url");
                        int columnIndexOrThrow9 = TaskUtils.getColumnIndexOrThrow(query, "last_updated");
                        int columnIndexOrThrow10 = TaskUtils.getColumnIndexOrThrow(query, "unread_count");
                        int columnIndexOrThrow11 = TaskUtils.getColumnIndexOrThrow(query, "is_favorite");
                        int columnIndexOrThrow12 = TaskUtils.getColumnIndexOrThrow(query, "disable_notification");
                        int columnIndexOrThrow13 = TaskUtils.getColumnIndexOrThrow(query, "delete_unread_after");
                        int columnIndexOrThrow14 = TaskUtils.getColumnIndexOrThrow(query, "delete_read_after");
                        int columnIndexOrThrow15 = TaskUtils.getColumnIndexOrThrow(query, "filter_enabled");
                        int columnIndexOrThrow16 = TaskUtils.getColumnIndexOrThrow(query, "topics");
                        int columnIndexOrThrow17 = TaskUtils.getColumnIndexOrThrow(query, "blocked_keywords");
                        int columnIndexOrThrow18 = TaskUtils.getColumnIndexOrThrow(query, "allowed_keywords");
                        int columnIndexOrThrow19 = TaskUtils.getColumnIndexOrThrow(query, "filter_type");
                        int columnIndexOrThrow20 = TaskUtils.getColumnIndexOrThrow(query, "add_to_read_later");
                        int columnIndexOrThrow21 = TaskUtils.getColumnIndexOrThrow(query, "article_view_type");
                        int columnIndexOrThrow22 = TaskUtils.getColumnIndexOrThrow(query, "article_sort_order");
                        int columnIndexOrThrow23 = TaskUtils.getColumnIndexOrThrow(query, "article_filter");
                        int columnIndexOrThrow24 = TaskUtils.getColumnIndexOrThrow(query, "sync_error_message");
                        int columnIndexOrThrow25 = TaskUtils.getColumnIndexOrThrow(query, "sync_error_timestamp");
                        int columnIndexOrThrow26 = TaskUtils.getColumnIndexOrThrow(query, "sync_error_code");
                        // An id-to-list map for this branch only; a new one is created on every
                        // invoke, so no lists carry over between calls.
                        KeyedMap arrayMap = new KeyedMap(0);
                        // first pass: collect the feed ids so their related rows can be loaded at once
                        while (query.step()) {
                            // Duplicate ids keep their first list, so rows sharing an id later
                            // share one list object.
                            String id = query.isNull(columnIndexOrThrow) ? null : query.getText(columnIndexOrThrow);
                            if (id != null && !arrayMap.containsKey(id)) {
                                arrayMap.put(id, new ArrayList());
                            }
                        }
                        // Rewinds the cursor so the second loop re-reads every row the first loop
                        // consumed.
                        query.reset();
                        // Runs with the map of empty lists before any Feed is built. The lists it
                        // leaves in the map are what each FeedWithLists receives.
                        mediaNotificationHelper.loadCategoriesByFeedIds(database, arrayMap);
                        ArrayList arrayList = new ArrayList();
                        while (query.step()) {
                            Feed feed = null;
                            // A row with all 26 columns NULL keeps a null feed but still produces
                            // an entry. Any non-NULL column, the id included, causes a Feed to be
                            // built.
                            if (!query.isNull(columnIndexOrThrow) || !query.isNull(columnIndexOrThrow2) || !query.isNull(columnIndexOrThrow3) || !query.isNull(columnIndexOrThrow4) || !query.isNull(columnIndexOrThrow5) || !query.isNull(columnIndexOrThrow6) || !query.isNull(columnIndexOrThrow7) || !query.isNull(columnIndexOrThrow8) || !query.isNull(columnIndexOrThrow9) || !query.isNull(columnIndexOrThrow10) || !query.isNull(columnIndexOrThrow11) || !query.isNull(columnIndexOrThrow12) || !query.isNull(columnIndexOrThrow13) || !query.isNull(columnIndexOrThrow14) || !query.isNull(columnIndexOrThrow15) || !query.isNull(columnIndexOrThrow16) || !query.isNull(columnIndexOrThrow17) || !query.isNull(columnIndexOrThrow18) || !query.isNull(columnIndexOrThrow19) || !query.isNull(columnIndexOrThrow20) || !query.isNull(columnIndexOrThrow21) || !query.isNull(columnIndexOrThrow22) || !query.isNull(columnIndexOrThrow23) || !query.isNull(columnIndexOrThrow24) || !query.isNull(columnIndexOrThrow25) || !query.isNull(columnIndexOrThrow26)) {
                                feed = new Feed();
                                if (query.isNull(columnIndexOrThrow)) {
                                    feed.id = null;
                                } else {
                                    feed.id = query.getText(columnIndexOrThrow);
                                }
                                if (query.isNull(columnIndexOrThrow2)) {
                                    feed.url = null;
                                } else {
                                    feed.url = query.getText(columnIndexOrThrow2);
                                }
                                if (query.isNull(columnIndexOrThrow3)) {
                                    feed.title = null;
                                } else {
                                    feed.title = query.getText(columnIndexOrThrow3);
                                }
                                if (query.isNull(columnIndexOrThrow4)) {
                                    feed.description = null;
                                } else {
                                    feed.description = query.getText(columnIndexOrThrow4);
                                }
                                if (query.isNull(columnIndexOrThrow5)) {
                                    feed.webSite = null;
                                } else {
                                    feed.webSite = query.getText(columnIndexOrThrow5);
                                }
                                if (query.isNull(columnIndexOrThrow6)) {
                                    feed.imageUrl = null;
                                } else {
                                    feed.imageUrl = query.getText(columnIndexOrThrow6);
                                }
                                if (query.isNull(columnIndexOrThrow7)) {
                                    feed.coverUrl = null;
                                } else {
                                    feed.coverUrl = query.getText(columnIndexOrThrow7);
                                }
                                if (query.isNull(columnIndexOrThrow8)) {
                                    feed.iconUrl = null;
                                } else {
                                    feed.iconUrl = query.getText(columnIndexOrThrow8);
                                }
                                feed.lastUpdated = query.getLong(columnIndexOrThrow9);
                                feed.unreadCount = (int) query.getLong(columnIndexOrThrow10);
                                feed.isFavorite = ((int) query.getLong(columnIndexOrThrow11)) != 0;
                                feed.disableNotification = ((int) query.getLong(columnIndexOrThrow12)) != 0;
                                feed.deleteUnreadAfter = (int) query.getLong(columnIndexOrThrow13);
                                feed.deleteReadAfter = (int) query.getLong(columnIndexOrThrow14);
                                feed.filterEnabled = ((int) query.getLong(columnIndexOrThrow15)) != 0;
                                String str = query.isNull(columnIndexOrThrow16) ? null : query.getText(columnIndexOrThrow16);
                                StringConverter service = (StringConverter) mediaNotificationHelper.service;
                                feed.topics = service.toTopicList(str);
                                feed.blockedKeywords = KeywordConverter.toKeywordList(query.isNull(columnIndexOrThrow17) ? null : query.getText(columnIndexOrThrow17));
                                feed.allowedKeywords = KeywordConverter.toKeywordList(query.isNull(columnIndexOrThrow18) ? null : query.getText(columnIndexOrThrow18));
                                feed.filterType = (int) query.getLong(columnIndexOrThrow19);
                                feed.autoAddToReadLater = ((int) query.getLong(columnIndexOrThrow20)) != 0;
                                feed.articleViewType = (int) query.getLong(columnIndexOrThrow21);
                                feed.articleSortOrder = (int) query.getLong(columnIndexOrThrow22);
                                feed.articleFilter = (int) query.getLong(columnIndexOrThrow23);
                                if (query.isNull(columnIndexOrThrow24)) {
                                    feed.syncErrorMessage = null;
                                } else {
                                    feed.syncErrorMessage = query.getText(columnIndexOrThrow24);
                                }
                                feed.syncErrorTimestamp = query.getLong(columnIndexOrThrow25);
                                feed.syncErrorCode = (int) query.getLong(columnIndexOrThrow26);
                            }
                            String feedId = query.isNull(columnIndexOrThrow) ? null : query.getText(columnIndexOrThrow);
                            // A null id gets its own empty list; a non-null id gets the shared
                            // list from the map.
                            ArrayList arrayList2 = feedId != null ? (ArrayList) arrayMap.get(feedId) : new ArrayList();
                            FeedWithLists feedWithLists = new FeedWithLists();
                            feedWithLists.feed = feed;
                            feedWithLists.list = arrayList2;
                            arrayList.add(feedWithLists);
                        }
                        // One entry per row. The return inside the try means the finally block
                        // closes the cursor next.
                        return arrayList;
                    } finally {
                        // Closes the cursor for case 0 on every exit path.
                        query.close();
                    }
                }
                // Cases 1 to 3 return the helper's result directly. Case 0 above never falls
                // through, because its block always returns or throws.
                case 1:
                    return queryAllWithSources(obj);
                case 2:
                    return queryWithoutHeadlineSources(obj);
                case 3:
                    return queryWithEnabledHeadlineSources(obj);
                // Reached for any queryType other than 0 to 3.
                default: {
                    MediaNotificationHelper mediaNotificationHelper = this.dao;
                    Database database = (Database) obj;
                    // getClass is called only for its side effect: it throws NullPointerException
                    // if dao is null, before the query is prepared. This is the only branch that
                    // checks the dao before doing any work.
                    mediaNotificationHelper.getClass();
                    // Selects favorites as rows whose is_favorite equals 1. A row storing 2 is
                    // excluded here, although the mapping below would turn 2 into isFavorite true.
                    QueryCursor query = database.prepare("SELECT * FROM subscriptions WHERE is_favorite = 1");
                    try {
                        int columnIndexOrThrow = TaskUtils.getColumnIndexOrThrow(query, "id");
                        int columnIndexOrThrow2 = TaskUtils.getColumnIndexOrThrow(query, "url");
                        int columnIndexOrThrow3 = TaskUtils.getColumnIndexOrThrow(query, "title");
                        int columnIndexOrThrow4 = TaskUtils.getColumnIndexOrThrow(query, "desc");
                        int columnIndexOrThrow5 = TaskUtils.getColumnIndexOrThrow(query, "webUrl");
                        int columnIndexOrThrow6 = TaskUtils.getColumnIndexOrThrow(query, "image_url");
                        int columnIndexOrThrow7 = TaskUtils.getColumnIndexOrThrow(query, "cover_url");
                        int columnIndexOrThrow8 = TaskUtils.getColumnIndexOrThrow(query, "icon_url");
                        int columnIndexOrThrow9 = TaskUtils.getColumnIndexOrThrow(query, "last_updated");
                        int columnIndexOrThrow10 = TaskUtils.getColumnIndexOrThrow(query, "unread_count");
                        int columnIndexOrThrow11 = TaskUtils.getColumnIndexOrThrow(query, "is_favorite");
                        int columnIndexOrThrow12 = TaskUtils.getColumnIndexOrThrow(query, "disable_notification");
                        int columnIndexOrThrow13 = TaskUtils.getColumnIndexOrThrow(query, "delete_unread_after");
                        int columnIndexOrThrow14 = TaskUtils.getColumnIndexOrThrow(query, "delete_read_after");
                        int columnIndexOrThrow15 = TaskUtils.getColumnIndexOrThrow(query, "filter_enabled");
                        int columnIndexOrThrow16 = TaskUtils.getColumnIndexOrThrow(query, "topics");
                        int columnIndexOrThrow17 = TaskUtils.getColumnIndexOrThrow(query, "blocked_keywords");
                        int columnIndexOrThrow18 = TaskUtils.getColumnIndexOrThrow(query, "allowed_keywords");
                        int columnIndexOrThrow19 = TaskUtils.getColumnIndexOrThrow(query, "filter_type");
                        int columnIndexOrThrow20 = TaskUtils.getColumnIndexOrThrow(query, "add_to_read_later");
                        int columnIndexOrThrow21 = TaskUtils.getColumnIndexOrThrow(query, "article_view_type");
                        int columnIndexOrThrow22 = TaskUtils.getColumnIndexOrThrow(query, "article_sort_order");
                        int columnIndexOrThrow23 = TaskUtils.getColumnIndexOrThrow(query, "article_filter");
                        int columnIndexOrThrow24 = TaskUtils.getColumnIndexOrThrow(query, "sync_error_message");
                        int columnIndexOrThrow25 = TaskUtils.getColumnIndexOrThrow(query, "sync_error_timestamp");
                        int columnIndexOrThrow26 = TaskUtils.getColumnIndexOrThrow(query, "sync_error_code");
                        // A single pass with no id map and no list loading, matching
                        // queryWithoutHeadlineSources.
                        ArrayList arrayList = new ArrayList();
                        while (query.step()) {
                            // Every row becomes a Feed, with no all-NULL test.
                            Feed feed = new Feed();
                            if (query.isNull(columnIndexOrThrow)) {
                                feed.id = null;
                            } else {
                                feed.id = query.getText(columnIndexOrThrow);
                            }
                            if (query.isNull(columnIndexOrThrow2)) {
                                feed.url = null;
                            } else {
                                feed.url = query.getText(columnIndexOrThrow2);
                            }
                            if (query.isNull(columnIndexOrThrow3)) {
                                feed.title = null;
                            } else {
                                feed.title = query.getText(columnIndexOrThrow3);
                            }
                            if (query.isNull(columnIndexOrThrow4)) {
                                feed.description = null;
                            } else {
                                feed.description = query.getText(columnIndexOrThrow4);
                            }
                            if (query.isNull(columnIndexOrThrow5)) {
                                feed.webSite = null;
                            } else {
                                feed.webSite = query.getText(columnIndexOrThrow5);
                            }
                            if (query.isNull(columnIndexOrThrow6)) {
                                feed.imageUrl = null;
                            } else {
                                feed.imageUrl = query.getText(columnIndexOrThrow6);
                            }
                            if (query.isNull(columnIndexOrThrow7)) {
                                feed.coverUrl = null;
                            } else {
                                feed.coverUrl = query.getText(columnIndexOrThrow7);
                            }
                            if (query.isNull(columnIndexOrThrow8)) {
                                feed.iconUrl = null;
                            } else {
                                feed.iconUrl = query.getText(columnIndexOrThrow8);
                            }
                            feed.lastUpdated = query.getLong(columnIndexOrThrow9);
                            feed.unreadCount = (int) query.getLong(columnIndexOrThrow10);
                            // Every row this query returns has is_favorite 1, so this field is
                            // true for all of them.
                            feed.isFavorite = ((int) query.getLong(columnIndexOrThrow11)) != 0;
                            feed.disableNotification = ((int) query.getLong(columnIndexOrThrow12)) != 0;
                            feed.deleteUnreadAfter = (int) query.getLong(columnIndexOrThrow13);
                            feed.deleteReadAfter = (int) query.getLong(columnIndexOrThrow14);
                            feed.filterEnabled = ((int) query.getLong(columnIndexOrThrow15)) != 0;
                            String topics = query.isNull(columnIndexOrThrow16) ? null : query.getText(columnIndexOrThrow16);
                            // Decodes topics through the dao's service. The dao was already
                            // checked at the start of this branch, so the remaining risk here is
                            // the cast.
                            StringConverter service = (StringConverter) mediaNotificationHelper.service;
                            feed.topics = service.toTopicList(topics);
                            feed.blockedKeywords = KeywordConverter.toKeywordList(query.isNull(columnIndexOrThrow17) ? null : query.getText(columnIndexOrThrow17));
                            feed.allowedKeywords = KeywordConverter.toKeywordList(query.isNull(columnIndexOrThrow18) ? null : query.getText(columnIndexOrThrow18));
                            feed.filterType = (int) query.getLong(columnIndexOrThrow19);
                            feed.autoAddToReadLater = ((int) query.getLong(columnIndexOrThrow20)) != 0;
                            feed.articleViewType = (int) query.getLong(columnIndexOrThrow21);
                            feed.articleSortOrder = (int) query.getLong(columnIndexOrThrow22);
                            feed.articleFilter = (int) query.getLong(columnIndexOrThrow23);
                            if (query.isNull(columnIndexOrThrow24)) {
                                feed.syncErrorMessage = null;
                            } else {
                                feed.syncErrorMessage = query.getText(columnIndexOrThrow24);
                            }
                            feed.syncErrorTimestamp = query.getLong(columnIndexOrThrow25);
                            feed.syncErrorCode = (int) query.getLong(columnIndexOrThrow26);
                            // Plain Feed items, the same element type as branch 2.
                            arrayList.add(feed);
                        }
                        // Returns an empty list when no subscription is marked favorite.
                        return arrayList;
                    } finally {
                        // Closes the favorites cursor on every exit path.
                        query.close();
                    }
                }
            }
        } catch (Throwable thrown) {
            // rethrow always throws, so this throw is never reached. It only lets the compiler see
            // that the catch block ends the method. The caught Throwable, checked or not, leaves
            // invoke with its original type and stack trace.
            throw rethrow(thrown);
        }
    }

    // Passes checked exceptions through invoke unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast does no runtime check and the original object is thrown. A
        // checked exception can therefore pass through a method that declares none. At the call
        // site T is inferred as RuntimeException.
        throw (T) thrown;
    }
}
