/*
 * Reads every row of inoreader_feeds in title order and returns a list of FeedResultImpl, each
 * holding the row as an InoreaderFeed plus its category list and extension record. Variant 0 and
 * every other variant run the same steps with two spellings of the ORDER BY column. Each branch
 * steps the statement twice. The first pass collects feed ids as keys of two maps, which go to the
 * loader over the same connection; the statement is then reset, and the second pass builds one
 * result per row. Any throwable is rethrown as is.
 */
package unnamed;

import java.util.ArrayList;

import brisarix.android.rss.reader.model.InoreaderFeed;
import brisarix.android.rss.reader.model.InoreaderFeedExt;

public final class InoreaderFeedsQuery implements QueryFunction
{
    /**
     * 0 takes the first branch; any other value takes the default branch.
     */
    public final int variant;
    /**
     * Receives both id-keyed maps between the two passes, on the connection passed to invoke.
     */
    public final InoreaderRoomLoader loader;

    public InoreaderFeedsQuery(InoreaderRoomLoader loader, int variant) {
        this.variant = variant;
        this.loader = loader;
    }

    /**
     * The argument is cast to SQLiteConnection; another type throws ClassCastException, which
     * reaches the catch below and is rethrown.
     */
    @Override
    public final Object invoke(Object connection) {
        // Checked exceptions are passed on undeclared
        try {
            switch (this.variant) {
                case 0: {
                    SQLiteConnection checkNotNullParameter = (SQLiteConnection) connection;
                    // There is only one table, so the unqualified title sorts the same as the
                    // qualified column in the default branch.
                    final String duplicatedKey = "SELECT * from inoreader_feeds ORDER BY title ASC ";
                    // The statement is closed in the finally below whether the method returns or
                    // throws.
                    final SQLiteStatement duplicatedStmt = checkNotNullParameter.prepare(duplicatedKey);
                    try {
                        // Column positions are resolved by name once, before any row is read, and
                        // both passes reuse them.
                        final int indexId = TaskUtils.getColumnIndexOrThrow(duplicatedStmt, "id");
                        final int indexFeedType = TaskUtils.getColumnIndexOrThrow(duplicatedStmt, "feedType");
                        final int indexTitle = TaskUtils.getColumnIndexOrThrow(duplicatedStmt, "title");
                        final int indexSortId = TaskUtils.getColumnIndexOrThrow(duplicatedStmt, "sortId");
                        final int indexFirstItemMSec = TaskUtils.getColumnIndexOrThrow(duplicatedStmt, "firstItemMSec");
                        final int indexUrl = TaskUtils.getColumnIndexOrThrow(duplicatedStmt, "url");
                        final int indexWebsite = TaskUtils.getColumnIndexOrThrow(duplicatedStmt, "website");
                        final int indexIconUrl = TaskUtils.getColumnIndexOrThrow(duplicatedStmt, "iconUrl");
                        // Column names differ from field names here: unread_count fills
                        // unreadCount and newest_item fills newestItemTimestampUsec.
                        final int indexUnreadCount = TaskUtils.getColumnIndexOrThrow(duplicatedStmt, "unread_count");
                        final int indexNewestItemTimestampUsec = TaskUtils.getColumnIndexOrThrow(duplicatedStmt, "newest_item");
                        // Both maps use the feed id as key. categoryMap gets an empty list per id
                        // and feedExtMap a null value per id, so the loader calls receive every id
                        // the first pass saw.
                        final ArrayMap categoryMap = new ArrayMap(0);
                        final ArrayMap feedExtMap = new ArrayMap(0);
                        // The first pass only gathers keys; rows whose id is NULL add nothing to
                        // either map.
                        while (duplicatedStmt.step()) {
                            String id = null;
                            if (!duplicatedStmt.isNull(indexId)) {
                                id = duplicatedStmt.getText(indexId);
                            }
                            // The containsKey check keeps the first list for a repeated id, so
                            // rows sharing an id also share one list object.
                            if (id != null && !categoryMap.containsKey(id)) {
                                categoryMap.put(id, new ArrayList());
                            }
                            // The id is read again for the second map; key00 equals id for the
                            // same row.
                            String key00 = null;
                            if (!duplicatedStmt.isNull(indexId)) {
                                key00 = duplicatedStmt.getText(indexId);
                            }
                            if (key00 != null) {
                                // Putting null again for a repeated id changes nothing, so no
                                // guard is needed here.
                                feedExtMap.put(key00, null);
                            }
                        }
                        // Rewinds the statement so the second loop steps the same rows again,
                        // starting from the first one.
                        duplicatedStmt.reset();
                        // Runs after the first pass so that both maps hold every id before the
                        // loader gets them.
                        this.loader.loadCategories(checkNotNullParameter, categoryMap);
                        this.loader.loadFeedExts(checkNotNullParameter, feedExtMap);
                        // The second pass adds one FeedResultImpl per row, in the SQL order.
                        final ArrayList result = new ArrayList();
                        while (duplicatedStmt.step()) {
                            InoreaderFeed tmpFeed;
                            // Only a row whose ten columns are all NULL yields a null feed; its
                            // result entry is still added, with that null feed.
                            if (duplicatedStmt.isNull(indexId) && duplicatedStmt.isNull(indexFeedType) && duplicatedStmt.isNull(indexTitle) && duplicatedStmt.isNull(indexSortId) && duplicatedStmt.isNull(indexFirstItemMSec) && duplicatedStmt.isNull(indexUrl) && duplicatedStmt.isNull(indexWebsite) && duplicatedStmt.isNull(indexIconUrl) && duplicatedStmt.isNull(indexUnreadCount) && duplicatedStmt.isNull(indexNewestItemTimestampUsec)) {
                                tmpFeed = null;
                            } else {
                                final InoreaderFeed feed = new InoreaderFeed();
                                {
                                    // Text columns keep SQL NULL as Java null.
                                    if (duplicatedStmt.isNull(indexId)) {
                                        feed.id = null;
                                    } else {
                                        feed.id = duplicatedStmt.getText(indexId);
                                    }
                                    if (duplicatedStmt.isNull(indexFeedType)) {
                                        feed.feedType = null;
                                    } else {
                                        feed.feedType = duplicatedStmt.getText(indexFeedType);
                                    }
                                    if (duplicatedStmt.isNull(indexTitle)) {
                                        feed.title = null;
                                    } else {
                                        feed.title = duplicatedStmt.getText(indexTitle);
                                    }
                                    if (duplicatedStmt.isNull(indexSortId)) {
                                        feed.sortId = null;
                                    } else {
                                        feed.sortId = duplicatedStmt.getText(indexSortId);
                                    }
                                    // Numeric columns skip the null check and are read straight
                                    // through getLong.
                                    feed.firstItemMSec = duplicatedStmt.getLong(indexFirstItemMSec);
                                    if (duplicatedStmt.isNull(indexUrl)) {
                                        feed.url = null;
                                    } else {
                                        feed.url = duplicatedStmt.getText(indexUrl);
                                    }
                                    if (duplicatedStmt.isNull(indexWebsite)) {
                                        feed.website = null;
                                    } else {
                                        feed.website = duplicatedStmt.getText(indexWebsite);
                                    }
                                    if (duplicatedStmt.isNull(indexIconUrl)) {
                                        feed.iconUrl = null;
                                    } else {
                                        feed.iconUrl = duplicatedStmt.getText(indexIconUrl);
                                    }
                                    // The long is narrowed to int; a count of 4294967301 (2^32 +
                                    // 5) would come out as 5.
                                    feed.unreadCount = (int) duplicatedStmt.getLong(indexUnreadCount);
                                    feed.newestItemTimestampUsec = duplicatedStmt.getLong(indexNewestItemTimestampUsec);
                                }
                                tmpFeed = feed;
                            }
                            // key01 and key02 both re-read the id column, for the category lookup
                            // and the extension lookup.
                            String key01;
                            if (duplicatedStmt.isNull(indexId)) {
                                key01 = null;
                            } else {
                                key01 = duplicatedStmt.getText(indexId);
                            }
                            ArrayList categories;
                            // A row with an id gets the list registered for it in categoryMap; a
                            // NULL id gets a fresh empty list, not one from the map.
                            if (key01 != null) {
                                categories = (ArrayList) categoryMap.get(key01);
                            } else {
                                categories = new ArrayList();
                            }
                            String key02;
                            if (duplicatedStmt.isNull(indexId)) {
                                key02 = null;
                            } else {
                                key02 = duplicatedStmt.getText(indexId);
                            }
                            InoreaderFeedExt ext;
                            // ext stays null for a NULL id, and also when the map still holds null
                            // for that id after loadFeedExts.
                            if (key02 != null) {
                                ext = (InoreaderFeedExt) feedExtMap.get(key02);
                            } else {
                                ext = null;
                            }
                            final FeedResultImpl feedResultImpl = new FeedResultImpl();
                            feedResultImpl.feed = tmpFeed;
                            feedResultImpl.categories = categories;
                            feedResultImpl.feedExt = ext;
                            result.add(feedResultImpl);
                        }
                        // Returning inside the try still runs the finally, so the statement is
                        // closed before the list reaches the caller.
                        return result;
                    } finally {
                        duplicatedStmt.close();
                    }
                }
                // Reached for every variant except 0; the steps match case 0 except that ORDER BY
                // names inoreader_feeds.title.
                default: {
                    SQLiteConnection checkNotNullParameter2 = (SQLiteConnection) connection;
                    final String duplicatedKey2 = "SELECT * from inoreader_feeds ORDER BY inoreader_feeds.title ASC";
                    final SQLiteStatement duplicatedStmt2 = checkNotNullParameter2.prepare(duplicatedKey2);
                    try {
                        // These are the same lookups as in case 0; each index is relative to this
                        // statement's column order.
                        final int indexId2 = TaskUtils.getColumnIndexOrThrow(duplicatedStmt2, "id");
                        final int indexFeedType2 = TaskUtils.getColumnIndexOrThrow(duplicatedStmt2, "feedType");
                        final int indexTitle2 = TaskUtils.getColumnIndexOrThrow(duplicatedStmt2, "title");
                        final int indexSortId2 = TaskUtils.getColumnIndexOrThrow(duplicatedStmt2, "sortId");
                        final int indexFirstItemMSec2 = TaskUtils.getColumnIndexOrThrow(duplicatedStmt2, "firstItemMSec");
                        final int indexUrl2 = TaskUtils.getColumnIndexOrThrow(duplicatedStmt2, "url");
                        final int indexWebsite2 = TaskUtils.getColumnIndexOrThrow(duplicatedStmt2, "website");
                        final int indexIconUrl2 = TaskUtils.getColumnIndexOrThrow(duplicatedStmt2, "iconUrl");
                        final int indexUnreadCount2 = TaskUtils.getColumnIndexOrThrow(duplicatedStmt2, "unread_count");
                        final int indexNewestItemTimestampUsec2 = TaskUtils.getColumnIndexOrThrow(duplicatedStmt2, "newest_item");
                        // These hold the same placeholders as categoryMap and feedExtMap: an empty
                        // list or null per id.
                        final ArrayMap categoryMap2 = new ArrayMap(0);
                        final ArrayMap feedExtMap2 = new ArrayMap(0);
                        while (duplicatedStmt2.step()) {
                            // Null ids are skipped in this branch's first pass as well.
                            String id = null;
                            if (!duplicatedStmt2.isNull(indexId2)) {
                                id = duplicatedStmt2.getText(indexId2);
                            }
                            // Repeated ids keep their first list here too.
                            if (id != null && !categoryMap2.containsKey(id)) {
                                categoryMap2.put(id, new ArrayList());
                            }
                            String key00 = null;
                            if (!duplicatedStmt2.isNull(indexId2)) {
                                key00 = duplicatedStmt2.getText(indexId2);
                            }
                            if (key00 != null) {
                                feedExtMap2.put(key00, null);
                            }
                        }
                        // Rewinds to the first row before the loader calls, so the second pass
                        // reads the same rows.
                        duplicatedStmt2.reset();
                        // The loader calls receive the maps only after the first pass has
                        // finished, with the same connection.
                        this.loader.loadCategories(checkNotNullParameter2, categoryMap2);
                        this.loader.loadFeedExts(checkNotNullParameter2, feedExtMap2);
                        final ArrayList result2 = new ArrayList();
                        while (duplicatedStmt2.step()) {
                            InoreaderFeed tmpFeed;
                            // All ten columns being NULL gives a null feed, as in case 0.
                            if (duplicatedStmt2.isNull(indexId2) && duplicatedStmt2.isNull(indexFeedType2) && duplicatedStmt2.isNull(indexTitle2) && duplicatedStmt2.isNull(indexSortId2) && duplicatedStmt2.isNull(indexFirstItemMSec2) && duplicatedStmt2.isNull(indexUrl2) && duplicatedStmt2.isNull(indexWebsite2) && duplicatedStmt2.isNull(indexIconUrl2) && duplicatedStmt2.isNull(indexUnreadCount2) && duplicatedStmt2.isNull(indexNewestItemTimestampUsec2)) {
                                tmpFeed = null;
                            } else {
                                final InoreaderFeed feed = new InoreaderFeed();
                                {
                                    if (duplicatedStmt2.isNull(indexId2)) {
                                        feed.id = null;
                                    } else {
                                        feed.id = duplicatedStmt2.getText(indexId2);
                                    }
                                    if (duplicatedStmt2.isNull(indexFeedType2)) {
                                        feed.feedType = null;
                                    } else {
                                        feed.feedType = duplicatedStmt2.getText(indexFeedType2);
                                    }
                                    if (duplicatedStmt2.isNull(indexTitle2)) {
                                        feed.title = null;
                                    } else {
                                        feed.title = duplicatedStmt2.getText(indexTitle2);
                                    }
                                    if (duplicatedStmt2.isNull(indexSortId2)) {
                                        feed.sortId = null;
                                    } else {
                                        feed.sortId = duplicatedStmt2.getText(indexSortId2);
                                    }
                                    feed.firstItemMSec = duplicatedStmt2.getLong(indexFirstItemMSec2);
                                    if (duplicatedStmt2.isNull(indexUrl2)) {
                                        feed.url = null;
                                    } else {
                                        feed.url = duplicatedStmt2.getText(indexUrl2);
                                    }
                                    if (duplicatedStmt2.isNull(indexWebsite2)) {
                                        feed.website = null;
                                    } else {
                                        feed.website = duplicatedStmt2.getText(indexWebsite2);
                                    }
                                    if (duplicatedStmt2.isNull(indexIconUrl2)) {
                                        feed.iconUrl = null;
                                    } else {
                                        feed.iconUrl = duplicatedStmt2.getText(indexIconUrl2);
                                    }
                                    // The same int narrowing applies as in case 0.
                                    feed.unreadCount = (int) duplicatedStmt2.getLong(indexUnreadCount2);
                                    feed.newestItemTimestampUsec = duplicatedStmt2.getLong(indexNewestItemTimestampUsec2);
                                }
                                tmpFeed = feed;
                            }
                            String key01;
                            if (duplicatedStmt2.isNull(indexId2)) {
                                key01 = null;
                            } else {
                                key01 = duplicatedStmt2.getText(indexId2);
                            }
                            ArrayList categories;
                            // The category lookup matches case 0: the map's list for an id, an
                            // empty list for NULL.
                            if (key01 != null) {
                                categories = (ArrayList) categoryMap2.get(key01);
                            } else {
                                categories = new ArrayList();
                            }
                            String key02;
                            if (duplicatedStmt2.isNull(indexId2)) {
                                key02 = null;
                            } else {
                                key02 = duplicatedStmt2.getText(indexId2);
                            }
                            InoreaderFeedExt ext;
                            // The extension lookup is the same: null for a NULL id, or for an id
                            // the loader left null.
                            if (key02 != null) {
                                ext = (InoreaderFeedExt) feedExtMap2.get(key02);
                            } else {
                                ext = null;
                            }
                            // Each row, including all-NULL ones, adds exactly one entry to
                            // result2.
                            final FeedResultImpl feedResultImpl = new FeedResultImpl();
                            feedResultImpl.feed = tmpFeed;
                            feedResultImpl.categories = categories;
                            feedResultImpl.feedExt = ext;
                            result2.add(feedResultImpl);
                        }
                        // The finally closes duplicatedStmt2 before this list is returned.
                        return result2;
                    } finally {
                        duplicatedStmt2.close();
                    }
                }
            }
        } catch (Throwable thrown) {
            // The inner finally has already closed the statement when this runs; the throwable
            // leaves unwrapped, so callers see its original type.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * T is inferred as RuntimeException at the call, so no throws clause is needed. The cast to T
     * is unchecked after erasure, so the original throwable is thrown unchanged and the return
     * value is never produced.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
