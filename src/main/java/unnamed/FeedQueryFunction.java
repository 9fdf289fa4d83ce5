/*
 * Runs one category-scoped feed query against a Database and maps each row into a wrapper object,
 * returning the wrappers as an ArrayList in query order. invoke receives the Database. queryKind
 * picks the table, how argument is cast and which wrapper is built: 0 reads feedly_feeds through a
 * FeedlyFeedDao, 1 reads inoreader_feeds through an InoreaderRoomLoader, and any other value reads
 * subscriptions with a MediaNotificationHelper supplying the topic converter. Each branch binds
 * the category id and the sort type, reads the rows, and closes the cursor in a finally block so
 * it is released on success or failure.
 */
package unnamed;

import java.util.ArrayList;

import brisarix.android.rss.reader.model.Feed;
import brisarix.android.rss.reader.model.FeedlyFeed;
import brisarix.android.rss.reader.model.FeedlyFeedExt;
import brisarix.android.rss.reader.model.InoreaderFeed;
import brisarix.android.rss.reader.model.InoreaderFeedExt;
import brisarix.android.rss.reader.retrofit_response.convertors.KeywordConverter;
import brisarix.android.rss.reader.retrofit_response.convertors.StringConverter;

// Loads the feeds of one category, sorted by the given sort type; queryKind selects the account type.
public final class FeedQueryFunction implements QueryFunction {
    /**
     * Selects the branch in invoke; 0 and 1 are handled explicitly, and every other value falls to
     * the subscriptions branch.
     */
    public final int queryKind;
    /**
     * Its type must match queryKind (FeedlyFeedDao, InoreaderRoomLoader or
     * MediaNotificationHelper); a mismatch fails with ClassCastException in invoke.
     */
    public final Object argument;
    /**
     * Bound as the first SQL parameter. A null is bound as SQL NULL, and because categoryId = NULL
     * is never true, the query then returns no rows.
     */
    public final String categoryId;
    /**
     * Bound four times. 0 and 1 sort by the branch's time column, descending and ascending; 2 and
     * 3 sort by title, descending and ascending. Any other value matches no CASE, so the query
     * sets no order.
     */
    public final int sortType;

    /**
     * The parameter order differs from the field order: str is the category id, i the sort type,
     * i2 the query kind and obj the helper.
     */
    public FeedQueryFunction(String str, int i, int i2, Object obj) {
        this.queryKind = i2;
        this.argument = obj;
        this.categoryId = str;
        this.sortType = i;
    }

    /**
     * obj must be the Database to query; the element type of the returned ArrayList depends on
     * queryKind.
     */
    @Override
    public final Object invoke(Object obj) {
        String str3;
        switch (this.queryKind) {
            case 0:
                FeedlyFeedDao includedLayouts = (FeedlyFeedDao) this.argument;
                Database databaseCompat = (Database) obj;
                int i2 = this.sortType;
                String str2 = this.categoryId;
                // Each CASE yields its column only when the bound sort matches and NULL otherwise,
                // so only one ORDER BY term differs between rows. Example: with sort 2 the first
                // two terms are NULL for every row and the third is the title, so rows come in
                // descending title order.
                String query = "SELECT * from feedly_feeds WHERE feedly_feeds.id IN (SELECT FeedlyCategoryFeedCrossRef.feedId FROM FeedlyCategoryFeedCrossRef WHERE FeedlyCategoryFeedCrossRef.categoryId=?) ORDER BY  CASE WHEN ? = 0 THEN updated END DESC, CASE WHEN ? = 1 THEN updated END ASC, CASE WHEN ? = 2 THEN title END DESC, CASE WHEN ? = 3 THEN title END ASC ";
                QueryCursor queryCursor = databaseCompat.prepare(query);
                try {
                    if (str2 == null) {
                        queryCursor.bindNull(1);
                    } else {
                        queryCursor.bindText(1, str2);
                    }
                    // Each ? is numbered separately, so the same sort value is bound to parameters
                    // 2 through 5, one per CASE.
                    long sort = (long) i2;
                    queryCursor.bindLong(2, sort);
                    queryCursor.bindLong(3, sort);
                    queryCursor.bindLong(4, sort);
                    queryCursor.bindLong(5, sort);

                    // Column positions are resolved by name once, before any row is read, so a
                    // missing column fails here rather than partway through the rows.
                    int columnIndexOrThrowId = TaskUtils.getColumnIndexOrThrow(queryCursor, "id");
                    int columnIndexOrThrowTitle = TaskUtils.getColumnIndexOrThrow(queryCursor, "title");
                    int columnIndexOrThrowSortId = TaskUtils.getColumnIndexOrThrow(queryCursor, "sortId");
                    int columnIndexOrThrowAdded = TaskUtils.getColumnIndexOrThrow(queryCursor, "added");
                    int columnIndexOrThrowUpdated = TaskUtils.getColumnIndexOrThrow(queryCursor, "updated");
                    int columnIndexOrThrowWebsite = TaskUtils.getColumnIndexOrThrow(queryCursor, "website");
                    int columnIndexOrThrowVisualUrl = TaskUtils.getColumnIndexOrThrow(queryCursor, "visualUrl");
                    int columnIndexOrThrowUnreadCount = TaskUtils.getColumnIndexOrThrow(queryCursor, "unread_count");
                    // arrayMap maps each feed id to its category list and arrayMap2 maps each feed
                    // id to its extension. The first pass fills in only the keys, so the related
                    // rows for the whole result can be loaded by the two calls below.
                    ArrayMap arrayMap = new ArrayMap(0);
                    ArrayMap arrayMap2 = new ArrayMap(0);
                    while (queryCursor.step()) {
                        if (queryCursor.isNull(columnIndexOrThrowId)) {
                            str3 = null;
                        } else {
                            str3 = queryCursor.getText(columnIndexOrThrowId);
                        }
                        // Each id gets one empty list; the containsKey check keeps a repeated id
                        // from replacing a list already created.
                        if (str3 != null && !arrayMap.containsKey(str3)) {
                            arrayMap.put(str3, new ArrayList());
                        }
                        String str4 = queryCursor.isNull(columnIndexOrThrowId) ? null : queryCursor.getText(columnIndexOrThrowId);
                        if (str4 != null) {
                            // The value is a null placeholder; only the key set matters until
                            // loadFeedExts runs.
                            arrayMap2.put(str4, null);
                        }
                    }
                    // Rewinds the statement so the second loop steps through the same rows again.
                    queryCursor.reset();
                    // Must run between the two passes, because the second pass reads categories
                    // and extensions back from these maps by feed id.
                    includedLayouts.loadFeedCategories(databaseCompat, arrayMap);
                    includedLayouts.loadFeedExts(databaseCompat, arrayMap2);
                    final ArrayList arrayList = new ArrayList();
                    while (queryCursor.step()) {
                        FeedlyFeed orm = null;
                        // A row where all eight mapped columns are NULL leaves feed null, but a
                        // wrapper is still added for it.
                        if (!(queryCursor.isNull(columnIndexOrThrowId) && queryCursor.isNull(columnIndexOrThrowTitle) && queryCursor.isNull(columnIndexOrThrowSortId) && queryCursor.isNull(columnIndexOrThrowAdded) && queryCursor.isNull(columnIndexOrThrowUpdated) && queryCursor.isNull(columnIndexOrThrowWebsite) && queryCursor.isNull(columnIndexOrThrowVisualUrl) && queryCursor.isNull(columnIndexOrThrowUnreadCount))) {
                            orm = new FeedlyFeed();
                            if (queryCursor.isNull(columnIndexOrThrowId)) {
                                orm.id = null;
                            } else {
                                orm.id = queryCursor.getText(columnIndexOrThrowId);
                            }
                            if (queryCursor.isNull(columnIndexOrThrowTitle)) {
                                orm.title = null;
                            } else {
                                orm.title = queryCursor.getText(columnIndexOrThrowTitle);
                            }
                            if (queryCursor.isNull(columnIndexOrThrowSortId)) {
                                orm.sortId = null;
                            } else {
                                orm.sortId = queryCursor.getText(columnIndexOrThrowSortId);
                            }
                            // added, updated and unread_count are read as numbers with no NULL
                            // check, unlike the text columns.
                            orm.added = queryCursor.getLong(columnIndexOrThrowAdded);
                            orm.updated = queryCursor.getLong(columnIndexOrThrowUpdated);
                            if (queryCursor.isNull(columnIndexOrThrowWebsite)) {
                                orm.website = null;
                            } else {
                                orm.website = queryCursor.getText(columnIndexOrThrowWebsite);
                            }
                            if (queryCursor.isNull(columnIndexOrThrowVisualUrl)) {
                                orm.visualUrl = null;
                            } else {
                                orm.visualUrl = queryCursor.getText(columnIndexOrThrowVisualUrl);
                            }
                            orm.unreadCount = (int) queryCursor.getLong(columnIndexOrThrowUnreadCount);
                        }
                        String feedId = queryCursor.isNull(columnIndexOrThrowId) ? null : queryCursor.getText(columnIndexOrThrowId);
                        // A null id gets a fresh empty list; a non-null id gets the list created
                        // in the first pass, as loadFeedCategories left it.
                        ArrayList categories = feedId != null ? (ArrayList) arrayMap.get(feedId) : new ArrayList();
                        FeedlyFeedExt feedlyFeedExt = null;
                        // The extension is looked up only for a non-null id, and it stays null
                        // when the map holds no value for that id.
                        if (queryCursor.isNull(columnIndexOrThrowId)) {
                            feedlyFeedExt = null;
                        } else {
                            str3 = queryCursor.getText(columnIndexOrThrowId);
                            if (str3 != null) {
                                feedlyFeedExt = (FeedlyFeedExt) arrayMap2.get(queryCursor.isNull(columnIndexOrThrowId) ? null : queryCursor.getText(columnIndexOrThrowId));
                            }
                        }

                        // Every row yields exactly one wrapper, so the list size equals the row
                        // count.
                        FeedlyFeedWithExt feedlyFeedWrapper2 = new FeedlyFeedWithExt();
                        feedlyFeedWrapper2.feed = orm;
                        feedlyFeedWrapper2.relations = categories;
                        feedlyFeedWrapper2.feedExt = feedlyFeedExt;
                        arrayList.add(feedlyFeedWrapper2);
                    }
                    // The finally block still closes the cursor after this return.
                    return arrayList;
                } finally {
                    queryCursor.close();
                }

            // Same two-pass shape as the feedly branch, but on inoreader_feeds with newest_item as
            // the time column; only extensions are preloaded, and there is no category map.
            case 1:
                InoreaderRoomLoader inoreaderRoomLoader = (InoreaderRoomLoader) this.argument;
                Database databaseCompat2 = (Database) obj;
                int sort2 = this.sortType;
                // Example: with sort 1 only the second term carries newest_item, so rows come
                // oldest first.
                String query2 = "SELECT * from inoreader_feeds WHERE inoreader_feeds.id IN (SELECT inoreadercategoryfeedcrossref.feedId FROM inoreadercategoryfeedcrossref WHERE inoreadercategoryfeedcrossref.categoryId=?) ORDER BY  CASE WHEN ? = 0 THEN newest_item END DESC, CASE WHEN ? = 1 THEN newest_item END ASC, CASE WHEN ? = 2 THEN title END DESC, CASE WHEN ? = 3 THEN title END ASC ";
                QueryCursor queryCursor2 = databaseCompat2.prepare(query2);
                try {
                    if (categoryId == null) {
                        queryCursor2.bindNull(1);
                    } else {
                        queryCursor2.bindText(1, categoryId);
                    }
                    long sort3 = (long) sort2;
                    queryCursor2.bindLong(2, sort3);
                    queryCursor2.bindLong(3, sort3);
                    queryCursor2.bindLong(4, sort3);
                    queryCursor2.bindLong(5, sort3);

                    int columnIndexOrThrowId2 = TaskUtils.getColumnIndexOrThrow(queryCursor2, "id");
                    int columnIndexOrThrowFeedType2 = TaskUtils.getColumnIndexOrThrow(queryCursor2, "feedType");
                    int columnIndexOrThrowTitle2 = TaskUtils.getColumnIndexOrThrow(queryCursor2, "title");
                    int columnIndexOrThrowSortId2 = TaskUtils.getColumnIndexOrThrow(queryCursor2, "sortId");
                    int columnIndexOrThrowFirstItemMSec = TaskUtils.getColumnIndexOrThrow(queryCursor2, "firstItemMSec");
                    int columnIndexOrThrowUrl = TaskUtils.getColumnIndexOrThrow(queryCursor2, "url");
                    int columnIndexOrThrowWebsite2 = TaskUtils.getColumnIndexOrThrow(queryCursor2, "website");
                    int columnIndexOrThrowIconUrl = TaskUtils.getColumnIndexOrThrow(queryCursor2, "iconUrl");
                    int columnIndexOrThrowUnreadCount2 = TaskUtils.getColumnIndexOrThrow(queryCursor2, "unread_count");
                    int columnIndexOrThrowNewestItem = TaskUtils.getColumnIndexOrThrow(queryCursor2, "newest_item");
                    ArrayMap arrayMap3 = new ArrayMap(0);
                    // The first pass records each non-null id with a null value; reset then lets
                    // the second pass reread the rows after loadFeedExts.
                    while (queryCursor2.step()) {
                        String r = queryCursor2.isNull(columnIndexOrThrowId2) ? null : queryCursor2.getText(columnIndexOrThrowId2);
                        if (r != null) {
                            arrayMap3.put(r, null);
                        }
                    }
                    queryCursor2.reset();
                    inoreaderRoomLoader.loadFeedExts(databaseCompat2, arrayMap3);
                    ArrayList arrayList2 = new ArrayList();
                    while (queryCursor2.step()) {
                        InoreaderFeed inoreaderFeedORM = null;
                        // The feed stays null only when all ten mapped columns are NULL.
                        if (!(queryCursor2.isNull(columnIndexOrThrowId2) && queryCursor2.isNull(columnIndexOrThrowFeedType2) && queryCursor2.isNull(columnIndexOrThrowTitle2) && queryCursor2.isNull(columnIndexOrThrowSortId2) && queryCursor2.isNull(columnIndexOrThrowFirstItemMSec) && queryCursor2.isNull(columnIndexOrThrowUrl) && queryCursor2.isNull(columnIndexOrThrowWebsite2) && queryCursor2.isNull(columnIndexOrThrowIconUrl) && queryCursor2.isNull(columnIndexOrThrowUnreadCount2) && queryCursor2.isNull(columnIndexOrThrowNewestItem))) {
                            inoreaderFeedORM = new InoreaderFeed();
                            if (queryCursor2.isNull(columnIndexOrThrowId2)) {
                                inoreaderFeedORM.id = null;
                            } else {
                                inoreaderFeedORM.id = queryCursor2.getText(columnIndexOrThrowId2);
                            }
                            if (queryCursor2.isNull(columnIndexOrThrowFeedType2)) {
                                inoreaderFeedORM.feedType = null;
                            } else {
                                inoreaderFeedORM.feedType = queryCursor2.getText(columnIndexOrThrowFeedType2);
                            }
                            if (queryCursor2.isNull(columnIndexOrThrowTitle2)) {
                                inoreaderFeedORM.title = null;
                            } else {
                                inoreaderFeedORM.title = queryCursor2.getText(columnIndexOrThrowTitle2);
                            }
                            if (queryCursor2.isNull(columnIndexOrThrowSortId2)) {
                                inoreaderFeedORM.sortId = null;
                            } else {
                                inoreaderFeedORM.sortId = queryCursor2.getText(columnIndexOrThrowSortId2);
                            }
                            // firstItemMSec, unread_count and newest_item are read as numbers with
                            // no NULL check.
                            inoreaderFeedORM.firstItemMSec = queryCursor2.getLong(columnIndexOrThrowFirstItemMSec);
                            if (queryCursor2.isNull(columnIndexOrThrowUrl)) {
                                inoreaderFeedORM.url = null;
                            } else {
                                inoreaderFeedORM.url = queryCursor2.getText(columnIndexOrThrowUrl);
                            }
                            if (queryCursor2.isNull(columnIndexOrThrowWebsite2)) {
                                inoreaderFeedORM.website = null;
                            } else {
                                inoreaderFeedORM.website = queryCursor2.getText(columnIndexOrThrowWebsite2);
                            }
                            if (queryCursor2.isNull(columnIndexOrThrowIconUrl)) {
                                inoreaderFeedORM.iconUrl = null;
                            } else {
                                inoreaderFeedORM.iconUrl = queryCursor2.getText(columnIndexOrThrowIconUrl);
                            }
                            inoreaderFeedORM.unreadCount = (int) queryCursor2.getLong(columnIndexOrThrowUnreadCount2);
                            inoreaderFeedORM.newestItemTimestampUsec = queryCursor2.getLong(columnIndexOrThrowNewestItem);
                        }
                        String str6 = queryCursor2.isNull(columnIndexOrThrowId2) ? null : queryCursor2.getText(columnIndexOrThrowId2);
                        // A null id gives a null extension; otherwise the map's value is used,
                        // which may itself be null.
                        InoreaderFeedExt inoreaderFeedExt = str6 == null ? null : (InoreaderFeedExt) arrayMap3.get(queryCursor2.isNull(columnIndexOrThrowId2) ? null : queryCursor2.getText(columnIndexOrThrowId2));

                        // Each row becomes one wrapper holding the feed, which may be null, and
                        // its extension.
                        InoreaderFeedSource inoreaderFeedSource = new InoreaderFeedSource();
                        inoreaderFeedSource.feed = inoreaderFeedORM;
                        inoreaderFeedSource.feedExt = inoreaderFeedExt;
                        arrayList2.add(inoreaderFeedSource);
                    }

                    return arrayList2;
                } finally {
                    queryCursor2.close();
                }

            // Covers every queryKind other than 0 and 1. It reads the subscriptions table in a
            // single pass, since no related rows are preloaded.
            default:
                MediaNotificationHelper mediaNotificationHelper = (MediaNotificationHelper) this.argument;
                Database databaseCompat3 = (Database) obj;
                int i5 = this.sortType;
                String str8 = this.categoryId;

                // Throws NullPointerException at once if the helper is null, before any query is
                // prepared.
                mediaNotificationHelper.getClass();

                // Example: with sort 0 only the first term carries last_updated, so the most
                // recently updated subscriptions come first.
                String query3 = "SELECT * FROM subscriptions WHERE subscriptions.id IN (SELECT categoryfeedcrossref.feedId FROM categoryfeedcrossref WHERE categoryfeedcrossref.categoryId=?) ORDER BY  CASE WHEN ? = 0 THEN last_updated END DESC, CASE WHEN ? = 1 THEN last_updated END ASC, CASE WHEN ? = 2 THEN title END DESC, CASE WHEN ? = 3 THEN title END ASC ";

                QueryCursor queryCursor3 = databaseCompat3.prepare(query3);
                try {
                    if (str8 == null) {
                        queryCursor3.bindNull(1);
                    } else {
                        queryCursor3.bindText(1, str8);
                    }
                    long i6 = (long) i5;
                    queryCursor3.bindLong(2, i6);
                    queryCursor3.bindLong(3, i6);
                    queryCursor3.bindLong(4, i6);
                    queryCursor3.bindLong(5, i6);
                    // All 26 columns are resolved up front, and the mapping below reads each value
                    // by these positions.
                    int columnIndexOrThrowId3 = TaskUtils.getColumnIndexOrThrow(queryCursor3, "id");
                    int columnIndexOrThrowUrl2 = TaskUtils.getColumnIndexOrThrow(queryCursor3, "url");
                    int columnIndexOrThrowTitle3 = TaskUtils.getColumnIndexOrThrow(queryCursor3, "title");
                    int columnIndexOrThrowDesc = TaskUtils.getColumnIndexOrThrow(queryCursor3, "desc");
                    int columnIndexOrThrowWebUrl = TaskUtils.getColumnIndexOrThrow(queryCursor3, "webUrl");
                    int columnIndexOrThrowImageUrl = TaskUtils.getColumnIndexOrThrow(queryCursor3, "image_url");
                    int columnIndexOrThrowCoverUrl = TaskUtils.getColumnIndexOrThrow(queryCursor3, "cover_url");
                    int columnIndexOrThrowIconUrl2 = TaskUtils.getColumnIndexOrThrow(queryCursor3, "icon_url");
                    int columnIndexOrThrowLastUpdated = TaskUtils.getColumnIndexOrThrow(queryCursor3, "last_updated");
                    int columnIndexOrThrowUnreadCount3 = TaskUtils.getColumnIndexOrThrow(queryCursor3, "unread_count");
                    int columnIndexOrThrowIsFavorite = TaskUtils.getColumnIndexOrThrow(queryCursor3, "is_favorite");
                    int columnIndexOrThrowDisableNotification = TaskUtils.getColumnIndexOrThrow(queryCursor3, "disable_notification");
                    int columnIndexOrThrowDeleteUnreadAfter = TaskUtils.getColumnIndexOrThrow(queryCursor3, "delete_unread_after");
                    int columnIndexOrThrowDeleteReadAfter = TaskUtils.getColumnIndexOrThrow(queryCursor3, "delete_read_after");
                    int columnIndexOrThrowFilterEnabled = TaskUtils.getColumnIndexOrThrow(queryCursor3, "filter_enabled");
                    int columnIndexOrThrowTopics = TaskUtils.getColumnIndexOrThrow(queryCursor3, "topics");
                    int columnIndexOrThrowBlockedKeywords = TaskUtils.getColumnIndexOrThrow(queryCursor3, "blocked_keywords");
                    int columnIndexOrThrowAllowedKeywords = TaskUtils.getColumnIndexOrThrow(queryCursor3, "allowed_keywords");
                    int columnIndexOrThrowFilterType = TaskUtils.getColumnIndexOrThrow(queryCursor3, "filter_type");
                    int columnIndexOrThrowAutoAddToReadLater = TaskUtils.getColumnIndexOrThrow(queryCursor3, "add_to_read_later");
                    int columnIndexOrThrowArticleViewType = TaskUtils.getColumnIndexOrThrow(queryCursor3, "article_view_type");
                    int columnIndexOrThrowArticleSortOrder = TaskUtils.getColumnIndexOrThrow(queryCursor3, "article_sort_order");
                    int columnIndexOrThrowArticleFilter = TaskUtils.getColumnIndexOrThrow(queryCursor3, "article_filter");
                    int columnIndexOrThrowSyncErrorMessage = TaskUtils.getColumnIndexOrThrow(queryCursor3, "sync_error_message");
                    int columnIndexOrThrowSyncErrorTimestamp = TaskUtils.getColumnIndexOrThrow(queryCursor3, "sync_error_timestamp");
                    int columnIndexOrThrowSyncErrorCode = TaskUtils.getColumnIndexOrThrow(queryCursor3, "sync_error_code");
                    ArrayList arrayList3 = new ArrayList();
                    while (queryCursor3.step()) {
                        boolean z;
                        boolean z2;
                        boolean z5;
                        boolean z6;
                        String str9;
                        Feed feedORM = null;
                        // feedORM stays null only when all 26 columns are NULL.
                        if (!(queryCursor3.isNull(columnIndexOrThrowId3) && queryCursor3.isNull(columnIndexOrThrowUrl2) && queryCursor3.isNull(columnIndexOrThrowTitle3) && queryCursor3.isNull(columnIndexOrThrowDesc) && queryCursor3.isNull(columnIndexOrThrowWebUrl) && queryCursor3.isNull(columnIndexOrThrowImageUrl) && queryCursor3.isNull(columnIndexOrThrowCoverUrl) && queryCursor3.isNull(columnIndexOrThrowIconUrl2) && queryCursor3.isNull(columnIndexOrThrowLastUpdated) && queryCursor3.isNull(columnIndexOrThrowUnreadCount3) && queryCursor3.isNull(columnIndexOrThrowIsFavorite) && queryCursor3.isNull(columnIndexOrThrowDisableNotification) && queryCursor3.isNull(columnIndexOrThrowDeleteUnreadAfter) && queryCursor3.isNull(columnIndexOrThrowDeleteReadAfter) && queryCursor3.isNull(columnIndexOrThrowFilterEnabled) && queryCursor3.isNull(columnIndexOrThrowTopics) && queryCursor3.isNull(columnIndexOrThrowBlockedKeywords) && queryCursor3.isNull(columnIndexOrThrowAllowedKeywords) && queryCursor3.isNull(columnIndexOrThrowFilterType) && queryCursor3.isNull(columnIndexOrThrowAutoAddToReadLater) && queryCursor3.isNull(columnIndexOrThrowArticleViewType) && queryCursor3.isNull(columnIndexOrThrowArticleSortOrder) && queryCursor3.isNull(columnIndexOrThrowArticleFilter) && queryCursor3.isNull(columnIndexOrThrowSyncErrorMessage) && queryCursor3.isNull(columnIndexOrThrowSyncErrorTimestamp) && queryCursor3.isNull(columnIndexOrThrowSyncErrorCode))) {

                            feedORM = new Feed();
                            if (queryCursor3.isNull(columnIndexOrThrowId3)) {
                                feedORM.id = null;
                            } else {
                                feedORM.id = queryCursor3.getText(columnIndexOrThrowId3);
                            }
                            if (queryCursor3.isNull(columnIndexOrThrowUrl2)) {
                                feedORM.url = null;
                            } else {
                                feedORM.url = queryCursor3.getText(columnIndexOrThrowUrl2);
                            }
                            if (queryCursor3.isNull(columnIndexOrThrowTitle3)) {
                                feedORM.title = null;
                            } else {
                                feedORM.title = queryCursor3.getText(columnIndexOrThrowTitle3);
                            }
                            if (queryCursor3.isNull(columnIndexOrThrowDesc)) {
                                feedORM.description = null;
                            } else {
                                feedORM.description = queryCursor3.getText(columnIndexOrThrowDesc);
                            }
                            if (queryCursor3.isNull(columnIndexOrThrowWebUrl)) {
                                feedORM.webSite = null;
                            } else {
                                feedORM.webSite = queryCursor3.getText(columnIndexOrThrowWebUrl);
                            }
                            if (queryCursor3.isNull(columnIndexOrThrowImageUrl)) {
                                feedORM.imageUrl = null;
                            } else {
                                feedORM.imageUrl = queryCursor3.getText(columnIndexOrThrowImageUrl);
                            }
                            if (queryCursor3.isNull(columnIndexOrThrowCoverUrl)) {
                                feedORM.coverUrl = null;
                            } else {
                                feedORM.coverUrl = queryCursor3.getText(columnIndexOrThrowCoverUrl);
                            }
                            if (queryCursor3.isNull(columnIndexOrThrowIconUrl2)) {
                                feedORM.iconUrl = null;
                            } else {
                                feedORM.iconUrl = queryCursor3.getText(columnIndexOrThrowIconUrl2);
                            }
                            feedORM.lastUpdated = queryCursor3.getLong(columnIndexOrThrowLastUpdated);
                            feedORM.unreadCount = (int) queryCursor3.getLong(columnIndexOrThrowUnreadCount3);
                            // Integer flags become booleans: any nonzero value, such as 1 or -1,
                            // is true and 0 is false. The same rule applies to
                            // disable_notification, filter_enabled and add_to_read_later.
                            if (((int) queryCursor3.getLong(columnIndexOrThrowIsFavorite)) != 0) {
                                z = true;
                            } else {
                                z = false;
                            }
                            feedORM.isFavorite = z;
                            if (((int) queryCursor3.getLong(columnIndexOrThrowDisableNotification)) != 0) {
                                z2 = true;
                            } else {
                                z2 = false;
                            }
                            feedORM.disableNotification = z2;
                            feedORM.deleteUnreadAfter = (int) queryCursor3.getLong(columnIndexOrThrowDeleteUnreadAfter);
                            feedORM.deleteReadAfter = (int) queryCursor3.getLong(columnIndexOrThrowDeleteReadAfter);
                            if (((int) queryCursor3.getLong(columnIndexOrThrowFilterEnabled)) != 0) {
                                z5 = true;
                            } else {
                                z5 = false;
                            }
                            feedORM.filterEnabled = z5;
                            if (queryCursor3.isNull(columnIndexOrThrowTopics)) {
                                str9 = null;
                            } else {
                                str9 = queryCursor3.getText(columnIndexOrThrowTopics);
                            }
                            // The topics text, null when the column is NULL, goes through the
                            // helper's service cast to StringConverter, so that service must be a
                            // StringConverter.
                            StringConverter tc = (StringConverter) mediaNotificationHelper.service;
                            feedORM.topics = tc.toTopicList(str9);
                            // The keyword columns are converted by the static KeywordConverter,
                            // which receives null for a NULL column.
                            feedORM.blockedKeywords = KeywordConverter.toKeywordList(queryCursor3.isNull(columnIndexOrThrowBlockedKeywords) ? null : queryCursor3.getText(columnIndexOrThrowBlockedKeywords));
                            feedORM.allowedKeywords = KeywordConverter.toKeywordList(queryCursor3.isNull(columnIndexOrThrowAllowedKeywords) ? null : queryCursor3.getText(columnIndexOrThrowAllowedKeywords));
                            feedORM.filterType = (int) queryCursor3.getLong(columnIndexOrThrowFilterType);
                            if (((int) queryCursor3.getLong(columnIndexOrThrowAutoAddToReadLater)) != 0) {
                                z6 = true;
                            } else {
                                z6 = false;
                            }
                            feedORM.autoAddToReadLater = z6;
                            feedORM.articleViewType = (int) queryCursor3.getLong(columnIndexOrThrowArticleViewType);
                            feedORM.articleSortOrder = (int) queryCursor3.getLong(columnIndexOrThrowArticleSortOrder);
                            feedORM.articleFilter = (int) queryCursor3.getLong(columnIndexOrThrowArticleFilter);
                            if (queryCursor3.isNull(columnIndexOrThrowSyncErrorMessage)) {
                                feedORM.syncErrorMessage = null;
                            } else {
                                feedORM.syncErrorMessage = queryCursor3.getText(columnIndexOrThrowSyncErrorMessage);
                            }
                            // sync_error_timestamp and sync_error_code are read with no NULL
                            // check, while a NULL message stays null.
                            feedORM.syncErrorTimestamp = queryCursor3.getLong(columnIndexOrThrowSyncErrorTimestamp);
                            feedORM.syncErrorCode = (int) queryCursor3.getLong(columnIndexOrThrowSyncErrorCode);
                        }

                        // This wrapper carries only the feed; no extension or relation is attached
                        // in this branch.
                        FeedFilterSource feedFilterSource = new FeedFilterSource();
                        feedFilterSource.feed = feedORM;
                        arrayList3.add(feedFilterSource);
                    }
                    return arrayList3;
                } finally {
                    queryCursor3.close();
                }
        }
    }
}
