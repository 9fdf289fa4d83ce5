/*
 * Runs one of three queries against the Database passed to invoke and turns each cursor row into a
 * result object. queryType, fixed at construction, picks the query: 0 and 1 read articles from
 * headline sources joined with pocket and instapaper rows, and any other value reads all
 * subscriptions with their lists. Each branch binds the same sortOrder to all four ORDER BY
 * placeholders and reads the cursor twice. The first pass collects ids into a map, the dao fills
 * that map, and the second pass builds the objects. The cursor is closed in a finally block.
 */
package unnamed;

import java.util.ArrayList;

import brisarix.android.rss.reader.model.ArticleEntity;
import brisarix.android.rss.reader.model.Feed;
import brisarix.android.rss.reader.retrofit_response.convertors.KeywordConverter;
import brisarix.android.rss.reader.retrofit_response.convertors.StringConverter;

/**
 * Holds no state beyond its three final fields, so one instance can be invoked repeatedly; each
 * call opens and closes its own cursor.
 */
public final class ArticleQueryFunction4 implements QueryFunction {
    /**
     * Cast inside each branch: PaletteQuantizer for query types 0 and 1, MediaNotificationHelper
     * otherwise, so the wrong kind fails with ClassCastException only when invoke runs.
     */
    public final Object dao;
    /**
     * Selects the branch in invoke: 0, 1, or any other value for the subscription query.
     */
    public final int queryType;
    /**
     * Bound to every ORDER BY placeholder; only the values the CASE arms name produce an order (0,
     * 1, 4 and 5 for articles, 0 to 3 for subscriptions).
     */
    public final int sortOrder;

    /**
     * Argument order differs from field order: the first int is the sort order and the second the
     * query type, e.g. (4, 0, quantizer) gives unread articles sorted by title descending.
     */
    public ArticleQueryFunction4(int i, int i2, Object obj) {
        this.queryType = i2;
        this.dao = obj;
        this.sortOrder = i;
    }

    /**
     * obj must be the Database to query; the result is an ArrayList of FeedArticleItem for types 0
     * and 1 and of FeedWithLists for any other type.
     */
    @Override
    public final Object invoke(Object obj) {
        Feed feed;
        String string;
        switch (this.queryType) {
            // Unread articles only: the same as case 1 plus the is_read = 0 condition.
            case 0:
                PaletteQuantizer paletteQuantizer = (PaletteQuantizer) this.dao;
                Database database = (Database) obj;
                String str;
                // Each CASE yields NULL unless its ? matches, so at most one arm sorts; with
                // sortOrder 4 the first, second and fourth arms are NULL for every row and rows
                // are ordered by title descending. A value outside 0, 1, 4 and 5 leaves the order
                // to the database. The LEFT JOINs keep articles that have no pocket or instapaper
                // row, giving NULL in columns 11 and 12.
                QueryCursor query = database.query("SELECT articles.id, articles.url, articles.title, articles.`desc`, articles.image_url, articles.channel_id,  articles.time_stamp, articles.is_read, articles.read_later, articles.is_favorite, articles.is_archived, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM articles LEFT JOIN pocket_articles ON pocket_articles.given_url = articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = articles.url WHERE channel_id IN (SELECT headline_sources.id FROM headline_sources) AND is_read = 0 AND is_archived=0 ORDER BY  CASE WHEN ? = 0 THEN articles.time_stamp END DESC, CASE WHEN ? = 1 THEN articles.time_stamp END ASC, CASE WHEN ? = 4 THEN articles.title END DESC, CASE WHEN ? = 5 THEN articles.title END ASC ");
                try {
                    // One value is bound four times because the statement has four separate
                    // placeholders that all compare against it.
                    long j = this.sortOrder;
                    query.bindLong(1, j);
                    query.bindLong(2, j);
                    query.bindLong(3, j);
                    query.bindLong(4, j);
                    // First pass: every distinct non-null column 0 value becomes a key with a null
                    // value; a put on an existing key leaves one entry, so duplicates collapse.
                    ArrayMap arrayMap = new ArrayMap(0);
                    while (query.moveToNext()) {
                        if (query.isNull(0)) {
                            string = null;
                        } else {
                            string = query.getString(0);
                        }
                        if (string != null) {
                            arrayMap.put(string, null);
                        }
                    }
                    // The second loop relies on this call to walk the same rows again from the
                    // start.
                    query.reset();
                    // Must run between the two passes so the dao sees every collected key; the
                    // lookup below casts the stored values to Feed, so a key still holding null
                    // yields a null feed.
                    paletteQuantizer.fillFeedMap(database, arrayMap);
                    ArrayList arrayList2 = new ArrayList();
                    while (query.moveToNext()) {
                        ArticleEntity articleEntity = null;
                        // An ArticleEntity is built when any of columns 0 to 10 is non-null; a row
                        // with all of them null keeps article null but still produces an item.
                        if (!query.isNull(0) || !query.isNull(1) || !query.isNull(2) || !query.isNull(3) || !query.isNull(4) || !query.isNull(5) || !query.isNull(6) || !query.isNull(7) || !query.isNull(8) || !query.isNull(9) || !query.isNull(10)) {
                            ArticleEntity articleEntity2 = new ArticleEntity();
                            if (query.isNull(0)) {
                                articleEntity2.id = null;
                            } else {
                                articleEntity2.id = query.getString(0);
                            }
                            if (query.isNull(1)) {
                                articleEntity2.url = null;
                            } else {
                                articleEntity2.url = query.getString(1);
                            }
                            if (query.isNull(2)) {
                                articleEntity2.title = null;
                            } else {
                                articleEntity2.title = query.getString(2);
                            }
                            if (query.isNull(3)) {
                                articleEntity2.description = null;
                            } else {
                                articleEntity2.description = query.getString(3);
                            }
                            if (query.isNull(4)) {
                                articleEntity2.imageUrl = null;
                            } else {
                                articleEntity2.imageUrl = query.getString(4);
                            }
                            if (query.isNull(5)) {
                                articleEntity2.channelId = null;
                            } else {
                                articleEntity2.channelId = query.getString(5);
                            }
                            // Columns 6 to 10 are read without a null check; the four flag columns
                            // map any non-zero value to true, e.g. 2 gives true and 0 gives false.
                            articleEntity2.timeStamp = query.getLong(6);
                            articleEntity2.isRead = ((int) query.getLong(7)) != 0;
                            articleEntity2.readLater = ((int) query.getLong(8)) != 0;
                            articleEntity2.isFavorite = ((int) query.getLong(9)) != 0;
                            articleEntity2.isArchived = ((int) query.getLong(10)) != 0;
                            articleEntity = articleEntity2;
                        }
                        // Column 0 is read again because the feed lookup uses the same key as the
                        // first pass; a null id gives a null feed without touching the map.
                        if (query.isNull(0)) {
                            str = null;
                        } else {
                            str = query.getString(0);
                        }
                        feed = str != null ? (Feed) arrayMap.get(str) : null;
                        FeedArticleItem feedArticleItem = new FeedArticleItem();
                        // Null here means the LEFT JOIN found no pocket_articles row whose
                        // given_url equals the article url; column 12 works the same way for
                        // instapaper_articles.
                        if (query.isNull(11)) {
                            feedArticleItem.pocketUrl = null;
                        } else {
                            feedArticleItem.pocketUrl = query.getString(11);
                        }
                        if (query.isNull(12)) {
                            feedArticleItem.instapaperUrl = null;
                        } else {
                            feedArticleItem.instapaperUrl = query.getString(12);
                        }
                        feedArticleItem.article = articleEntity;
                        feedArticleItem.feed = feed;
                        // Items are added in cursor order, so the list follows the ORDER BY that
                        // sortOrder selected.
                        arrayList2.add(feedArticleItem);
                    }
                    return arrayList2;
                } finally {
                    // Runs after the return value is computed and also on any exception, so the
                    // cursor is closed on every way out of the branch.
                    query.close();
                }
            // All non-archived articles from headline sources, read or unread; otherwise identical
            // to case 0, including the two-pass map fill and the column mapping.
            case 1:
                PaletteQuantizer paletteQuantizer2 = (PaletteQuantizer) this.dao;
                Database database2 = (Database) obj;
                String str2;
                QueryCursor query2 = database2.query("SELECT articles.id, articles.url, articles.title, articles.`desc`, articles.image_url, articles.channel_id,  articles.time_stamp, articles.is_read, articles.read_later, articles.is_favorite, articles.is_archived, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM articles LEFT JOIN pocket_articles ON pocket_articles.given_url = articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = articles.url WHERE channel_id IN (SELECT headline_sources.id FROM headline_sources) AND is_archived=0 ORDER BY  CASE WHEN ? = 0 THEN articles.time_stamp END DESC, CASE WHEN ? = 1 THEN articles.time_stamp END ASC, CASE WHEN ? = 4 THEN articles.title END DESC, CASE WHEN ? = 5 THEN articles.title END ASC ");
                try {
                    long j2 = this.sortOrder;
                    query2.bindLong(1, j2);
                    query2.bindLong(2, j2);
                    query2.bindLong(3, j2);
                    query2.bindLong(4, j2);
                    ArrayMap arrayMap2 = new ArrayMap(0);
                    while (query2.moveToNext()) {
                        if (query2.isNull(0)) {
                            string = null;
                        } else {
                            string = query2.getString(0);
                        }
                        if (string != null) {
                            arrayMap2.put(string, null);
                        }
                    }
                    query2.reset();
                    paletteQuantizer2.fillFeedMap(database2, arrayMap2);
                    ArrayList arrayList3 = new ArrayList();
                    while (query2.moveToNext()) {
                        ArticleEntity articleEntity3 = null;
                        // Same rule as case 0: the entity stays null only if columns 0 to 10 are
                        // all null.
                        if (!query2.isNull(0) || !query2.isNull(1) || !query2.isNull(2) || !query2.isNull(3) || !query2.isNull(4) || !query2.isNull(5) || !query2.isNull(6) || !query2.isNull(7) || !query2.isNull(8) || !query2.isNull(9) || !query2.isNull(10)) {
                            ArticleEntity articleEntity4 = new ArticleEntity();
                            if (query2.isNull(0)) {
                                articleEntity4.id = null;
                            } else {
                                articleEntity4.id = query2.getString(0);
                            }
                            if (query2.isNull(1)) {
                                articleEntity4.url = null;
                            } else {
                                articleEntity4.url = query2.getString(1);
                            }
                            if (query2.isNull(2)) {
                                articleEntity4.title = null;
                            } else {
                                articleEntity4.title = query2.getString(2);
                            }
                            if (query2.isNull(3)) {
                                articleEntity4.description = null;
                            } else {
                                articleEntity4.description = query2.getString(3);
                            }
                            if (query2.isNull(4)) {
                                articleEntity4.imageUrl = null;
                            } else {
                                articleEntity4.imageUrl = query2.getString(4);
                            }
                            if (query2.isNull(5)) {
                                articleEntity4.channelId = null;
                            } else {
                                articleEntity4.channelId = query2.getString(5);
                            }
                            articleEntity4.timeStamp = query2.getLong(6);
                            articleEntity4.isRead = ((int) query2.getLong(7)) != 0;
                            articleEntity4.readLater = ((int) query2.getLong(8)) != 0;
                            articleEntity4.isFavorite = ((int) query2.getLong(9)) != 0;
                            articleEntity4.isArchived = ((int) query2.getLong(10)) != 0;
                            articleEntity3 = articleEntity4;
                        }
                        if (query2.isNull(0)) {
                            str2 = null;
                        } else {
                            str2 = query2.getString(0);
                        }
                        feed = str2 != null ? (Feed) arrayMap2.get(str2) : null;
                        FeedArticleItem feedArticleItem2 = new FeedArticleItem();
                        if (query2.isNull(11)) {
                            feedArticleItem2.pocketUrl = null;
                        } else {
                            feedArticleItem2.pocketUrl = query2.getString(11);
                        }
                        if (query2.isNull(12)) {
                            feedArticleItem2.instapaperUrl = null;
                        } else {
                            feedArticleItem2.instapaperUrl = query2.getString(12);
                        }
                        feedArticleItem2.article = articleEntity3;
                        feedArticleItem2.feed = feed;
                        arrayList3.add(feedArticleItem2);
                    }
                    return arrayList3;
                } finally {
                    query2.close();
                }
            // Any queryType other than 0 or 1 lands here and returns subscriptions paired with
            // their lists.
            default:
                MediaNotificationHelper mediaNotificationHelper = (MediaNotificationHelper) this.dao;
                Database database3 = (Database) obj;
                // Throws NullPointerException before any query is opened if dao is null.
                mediaNotificationHelper.getClass();
                // Subscriptions use their own sort codes: 0 sorts last_updated descending, 1
                // ascending, 2 sorts title descending, 3 ascending; e.g. sortOrder 1 puts the
                // oldest update first.
                QueryCursor query22 = database3.query("SELECT * FROM subscriptions ORDER BY  CASE WHEN ? = 0 THEN last_updated END DESC, CASE WHEN ? = 1 THEN last_updated END ASC, CASE WHEN ? = 2 THEN title END DESC, CASE WHEN ? = 3 THEN title END ASC ");
                long j3 = this.sortOrder;
                try {
                    query22.bindLong(1, j3);
                    query22.bindLong(2, j3);
                    query22.bindLong(3, j3);
                    query22.bindLong(4, j3);
                    // SELECT * fixes no column order in the statement text, so each index is
                    // looked up by name once, before either loop.
                    int columnIndexOrThrow = TaskUtils.getColumnIndexOrThrow(query22, "id");
                    int columnIndexOrThrow2 = TaskUtils.getColumnIndexOrThrow(query22, "url");
                    int columnIndexOrThrow3 = TaskUtils.getColumnIndexOrThrow(query22, "title");
                    int columnIndexOrThrow4 = TaskUtils.getColumnIndexOrThrow(query22, "desc");
                    int columnIndexOrThrow5 = TaskUtils.getColumnIndexOrThrow(query22, "webUrl");
                    int columnIndexOrThrow6 = TaskUtils.getColumnIndexOrThrow(query22, "image_url");
                    int columnIndexOrThrow7 = TaskUtils.getColumnIndexOrThrow(query22, "cover_url");
                    int columnIndexOrThrow8 = TaskUtils.getColumnIndexOrThrow(query22, "icon_url");
                    int columnIndexOrThrow9 = TaskUtils.getColumnIndexOrThrow(query22, "last_updated");
                    int columnIndexOrThrow10 = TaskUtils.getColumnIndexOrThrow(query22, "unread_count");
                    int columnIndexOrThrow11 = TaskUtils.getColumnIndexOrThrow(query22, "is_favorite");
                    int columnIndexOrThrow12 = TaskUtils.getColumnIndexOrThrow(query22, "disable_notification");
                    int columnIndexOrThrow13 = TaskUtils.getColumnIndexOrThrow(query22, "delete_unread_after");
                    int columnIndexOrThrow14 = TaskUtils.getColumnIndexOrThrow(query22, "delete_read_after");
                    int columnIndexOrThrow15 = TaskUtils.getColumnIndexOrThrow(query22, "filter_enabled");
                    int columnIndexOrThrow16 = TaskUtils.getColumnIndexOrThrow(query22, "topics");
                    int columnIndexOrThrow17 = TaskUtils.getColumnIndexOrThrow(query22, "blocked_keywords");
                    int columnIndexOrThrow18 = TaskUtils.getColumnIndexOrThrow(query22, "allowed_keywords");
                    int columnIndexOrThrow19 = TaskUtils.getColumnIndexOrThrow(query22, "filter_type");
                    int columnIndexOrThrow20 = TaskUtils.getColumnIndexOrThrow(query22, "add_to_read_later");
                    int columnIndexOrThrow21 = TaskUtils.getColumnIndexOrThrow(query22, "article_view_type");
                    int columnIndexOrThrow22 = TaskUtils.getColumnIndexOrThrow(query22, "article_sort_order");
                    int columnIndexOrThrow23 = TaskUtils.getColumnIndexOrThrow(query22, "article_filter");
                    int columnIndexOrThrow24 = TaskUtils.getColumnIndexOrThrow(query22, "sync_error_message");
                    int columnIndexOrThrow25 = TaskUtils.getColumnIndexOrThrow(query22, "sync_error_timestamp");
                    int columnIndexOrThrow26 = TaskUtils.getColumnIndexOrThrow(query22, "sync_error_code");
                    // Values are lists so the helper can add several entries per subscription id;
                    // the containsKey check keeps the first list when an id repeats.
                    ArrayMap arrayMap3 = new ArrayMap(0);
                    while (query22.moveToNext()) {
                        if (query22.isNull(columnIndexOrThrow)) {
                            string = null;
                        } else {
                            string = query22.getString(columnIndexOrThrow);
                        }
                        if (string != null && !arrayMap3.containsKey(string)) {
                            arrayMap3.put(string, new ArrayList());
                        }
                    }
                    // Rewinds for the second pass, as in the article branches.
                    query22.reset();
                    // The lists placed in the map are the same objects attached to the results
                    // below, so whatever this call adds to them shows up in the returned items.
                    mediaNotificationHelper.loadCategoriesByFeedIds(database3, arrayMap3);
                    ArrayList arrayList4 = new ArrayList();
                    while (query22.moveToNext()) {
                        // The feed stays null only when all 26 columns are null; a single non-null
                        // column is enough to create a Feed.
                        if (query22.isNull(columnIndexOrThrow) && query22.isNull(columnIndexOrThrow2) && query22.isNull(columnIndexOrThrow3) && query22.isNull(columnIndexOrThrow4) && query22.isNull(columnIndexOrThrow5) && query22.isNull(columnIndexOrThrow6) && query22.isNull(columnIndexOrThrow7) && query22.isNull(columnIndexOrThrow8) && query22.isNull(columnIndexOrThrow9) && query22.isNull(columnIndexOrThrow10) && query22.isNull(columnIndexOrThrow11) && query22.isNull(columnIndexOrThrow12) && query22.isNull(columnIndexOrThrow13) && query22.isNull(columnIndexOrThrow14) && query22.isNull(columnIndexOrThrow15) && query22.isNull(columnIndexOrThrow16) && query22.isNull(columnIndexOrThrow17) && query22.isNull(columnIndexOrThrow18) && query22.isNull(columnIndexOrThrow19) && query22.isNull(columnIndexOrThrow20) && query22.isNull(columnIndexOrThrow21) && query22.isNull(columnIndexOrThrow22) && query22.isNull(columnIndexOrThrow23) && query22.isNull(columnIndexOrThrow24) && query22.isNull(columnIndexOrThrow25) && query22.isNull(columnIndexOrThrow26)) {
                            feed = null;
                        } else {
                            feed = new Feed();
                            if (query22.isNull(columnIndexOrThrow)) {
                                feed.id = null;
                            } else {
                                feed.id = query22.getString(columnIndexOrThrow);
                            }
                            if (query22.isNull(columnIndexOrThrow2)) {
                                feed.url = null;
                            } else {
                                feed.url = query22.getString(columnIndexOrThrow2);
                            }
                            if (query22.isNull(columnIndexOrThrow3)) {
                                feed.title = null;
                            } else {
                                feed.title = query22.getString(columnIndexOrThrow3);
                            }
                            if (query22.isNull(columnIndexOrThrow4)) {
                                feed.description = null;
                            } else {
                                feed.description = query22.getString(columnIndexOrThrow4);
                            }
                            if (query22.isNull(columnIndexOrThrow5)) {
                                feed.webSite = null;
                            } else {
                                feed.webSite = query22.getString(columnIndexOrThrow5);
                            }
                            if (query22.isNull(columnIndexOrThrow6)) {
                                feed.imageUrl = null;
                            } else {
                                feed.imageUrl = query22.getString(columnIndexOrThrow6);
                            }
                            if (query22.isNull(columnIndexOrThrow7)) {
                                feed.coverUrl = null;
                            } else {
                                feed.coverUrl = query22.getString(columnIndexOrThrow7);
                            }
                            if (query22.isNull(columnIndexOrThrow8)) {
                                feed.iconUrl = null;
                            } else {
                                feed.iconUrl = query22.getString(columnIndexOrThrow8);
                            }
                            // Numeric columns are read without null checks and narrowed to int
                            // wherever the field is an int.
                            feed.lastUpdated = query22.getLong(columnIndexOrThrow9);
                            feed.unreadCount = (int) query22.getLong(columnIndexOrThrow10);
                            // filterEnabled follows the same rule as the other flags: 0 gives
                            // false, any other value gives true.
                            boolean z = true;
                            feed.isFavorite = ((int) query22.getLong(columnIndexOrThrow11)) != 0;
                            feed.disableNotification = ((int) query22.getLong(columnIndexOrThrow12)) != 0;
                            feed.deleteUnreadAfter = (int) query22.getLong(columnIndexOrThrow13);
                            feed.deleteReadAfter = (int) query22.getLong(columnIndexOrThrow14);
                            if (((int) query22.getLong(columnIndexOrThrow15)) == 0) {
                                z = false;
                            }
                            feed.filterEnabled = z;
                            if (query22.isNull(columnIndexOrThrow16)) {
                                string = null;
                            } else {
                                string = query22.getString(columnIndexOrThrow16);
                            }
                            // Topics go through the helper's service, cast to StringConverter,
                            // while the keyword columns use KeywordConverter's static method; a
                            // null column passes null to the converter.
                            feed.topics = ((StringConverter) mediaNotificationHelper.service).toTopicList(string);
                            if (query22.isNull(columnIndexOrThrow17)) {
                                string = null;
                            } else {
                                string = query22.getString(columnIndexOrThrow17);
                            }
                            feed.blockedKeywords = KeywordConverter.toKeywordList(string);
                            if (query22.isNull(columnIndexOrThrow18)) {
                                string = null;
                            } else {
                                string = query22.getString(columnIndexOrThrow18);
                            }
                            feed.allowedKeywords = KeywordConverter.toKeywordList(string);
                            feed.filterType = (int) query22.getLong(columnIndexOrThrow19);
                            feed.autoAddToReadLater = ((int) query22.getLong(columnIndexOrThrow20)) != 0;
                            feed.articleViewType = (int) query22.getLong(columnIndexOrThrow21);
                            feed.articleSortOrder = (int) query22.getLong(columnIndexOrThrow22);
                            feed.articleFilter = (int) query22.getLong(columnIndexOrThrow23);
                            if (query22.isNull(columnIndexOrThrow24)) {
                                feed.syncErrorMessage = null;
                            } else {
                                feed.syncErrorMessage = query22.getString(columnIndexOrThrow24);
                            }
                            feed.syncErrorTimestamp = query22.getLong(columnIndexOrThrow25);
                            feed.syncErrorCode = (int) query22.getLong(columnIndexOrThrow26);
                        }
                        if (query22.isNull(columnIndexOrThrow)) {
                            string = null;
                        } else {
                            string = query22.getString(columnIndexOrThrow);
                        }
                        // A non-null id always has a list from the first pass. A null id gets a
                        // fresh empty list that is not stored in the map. Rows sharing an id share
                        // one list object.
                        ArrayList arrayList5 = string != null ? (ArrayList) arrayMap3.get(string) : new ArrayList();
                        FeedWithLists feedWithLists = new FeedWithLists();
                        feedWithLists.feed = feed;
                        feedWithLists.lists = arrayList5;
                        arrayList4.add(feedWithLists);
                    }
                    // One FeedWithLists per cursor row, in cursor order.
                    return arrayList4;
                } finally {
                    query22.close();
                }
        }
    }
}
