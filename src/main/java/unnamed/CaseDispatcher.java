/*
 * Bundles many small database operations behind one QueryFunction, choosing the operation by the
 * kind number fixed at construction. Every kind except 8 and 27 casts the argument to Database,
 * prepares one SQL statement, steps it, and closes it in a finally block so the statement is
 * released even when stepping or reading throws. Update and delete kinds return the
 * DatabaseUtils.changes value or null, count and sum kinds return an Integer, and list kinds build
 * an ArrayList of model objects or strings. Kind 8 hands back its argument and kind 27 runs a
 * Function0 without touching the database. Any failure leaves through sneakyThrow unchanged.
 */
package unnamed;

import android.util.Log;


import java.util.ArrayList;

import brisarix.android.rss.reader.model.InoreaderCategory;
import brisarix.android.rss.reader.model.InoreaderFeed;
import brisarix.android.rss.reader.model.PendingMarker;
import kotlin.jvm.functions.Function0;

public final class CaseDispatcher implements QueryFunction {
    /**
     * Set by the caller and never changed; a value with no matching case, such as 7, runs the
     * default branch that clears pending_markers.
     */
    public final int kind;

    public CaseDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Catches every Throwable, including a ClassCastException when the argument does not match
        // the kind, and rethrows it as is so the caller sees the original exception.
        try {
            switch (this.kind) {
                case 0:
                    Database __db = (Database) obj;
                    // Marks every unread feedly article as read; the changes value is read after
                    // step() and before the finally block closes the statement.
                    QueryCursor _stmt = __db.prepare("UPDATE feedly_articles SET unread= 0 WHERE unread=1 ");
                    try {
                        _stmt.step();
                        return DatabaseUtils.changes(__db);
                    } finally {
                        _stmt.close();
                    }
                case 1:
                    Database __db2 = (Database) obj;
                    // Zeroes every feedly category's unread_count; unlike kind 0 it reports no
                    // change count and returns null after closing.
                    QueryCursor _stmt2 = __db2.prepare("UPDATE feedly_categories SET unread_count= 0 ");
                    try {
                        _stmt2.step();
                    } finally {
                        _stmt2.close();
                    }
                    return null;
                case 2:
                    Database __db3 = (Database) obj;
                    // Removes feedly categories that no cross-reference row points to, such as a
                    // category whose last feed link was deleted, and returns the changes value.
                    QueryCursor _stmt3 = __db3.prepare("DELETE FROM feedly_categories WHERE feedly_categories.id NOT IN  (SELECT FEEDLYCATEGORYFEEDCROSSREF.categoryId FROM FEEDLYCATEGORYFEEDCROSSREF) ");
                    try {
                        _stmt3.step();
                        return DatabaseUtils.changes(__db3);
                    } finally {
                        _stmt3.close();
                    }
                case 3:
                    Database __db4 = (Database) obj;
                    // Recomputes each feedly category's unread_count as the sum over the feeds
                    // linked to it through FEEDLYCATEGORYFEEDCROSSREF. Example: linked feeds with
                    // 2 and 7 unread give 9; a category with no linked feeds gets IFNULL's 0
                    // instead of NULL.
                    QueryCursor _stmt4 = __db4.prepare("UPDATE feedly_categories SET unread_count = (SELECT IFNULL(SUM(feedly_feeds.unread_count), 0) FROM feedly_feeds WHERE feedly_feeds.id IN (SELECT FEEDLYCATEGORYFEEDCROSSREF.feedId FROM FEEDLYCATEGORYFEEDCROSSREF WHERE FEEDLYCATEGORYFEEDCROSSREF.categoryId = feedly_categories.id)) ");
                    try {
                        _stmt4.step();
                        return DatabaseUtils.changes(__db4);
                    } finally {
                        _stmt4.close();
                    }
                case 4:
                    Database __db5 = (Database) obj;
                    QueryCursor _stmt5 = __db5.prepare("SELECT SUM(feedly_feeds.unread_count) FROM feedly_feeds ");
                    try {
                        // SUM yields one row, so the 0 branch only covers step() returning false.
                        // The long is narrowed to int, e.g. unread counts 3 and 5 give Integer 8;
                        // a total above Integer.MAX_VALUE would wrap in the cast.
                        int _result = _stmt5.step() ? (int) _stmt5.getLong(0) : 0;
                        return Integer.valueOf(_result);
                    } finally {
                        _stmt5.close();
                    }
                case 5:
                    Database __db6 = (Database) obj;
                    QueryCursor _stmt6 = __db6.prepare("SELECT COUNT(feedly_feeds.id) FROM feedly_feeds ");
                    try {
                        // Counts feedly feed ids; COUNT over an empty table gives 0, narrowed to
                        // int like the sum above.
                        int _result2 = _stmt6.step() ? (int) _stmt6.getLong(0) : 0;
                        return Integer.valueOf(_result2);
                    } finally {
                        _stmt6.close();
                    }
                case 6:
                    Database __db7 = (Database) obj;
                    // Zeroes unread_count on every feedly feed and returns null rather than a
                    // change count.
                    QueryCursor _stmt7 = __db7.prepare("UPDATE feedly_feeds SET unread_count= 0 ");
                    try {
                        _stmt7.step();
                    } finally {
                        _stmt7.close();
                    }
                    return null;
                // Does no database work and passes the argument back unchanged, whatever its type.
                case 8:
                    return obj;
                case 9:
                    Database __db8 = (Database) obj;
                    QueryCursor _stmt8 = __db8.prepare("SELECT * from headline_sources");
                    try {
                        // Column positions are looked up by name once, before the row loop, so the
                        // order of columns in SELECT * does not affect the mapping.
                        int _columnIndexOfId = TaskUtils.getColumnIndexOrThrow(_stmt8, "id");
                        int _columnIndexOfUrl = TaskUtils.getColumnIndexOrThrow(_stmt8, "url");
                        int _columnIndexOfTitle = TaskUtils.getColumnIndexOrThrow(_stmt8, "title");
                        int _columnIndexOfWebsite = TaskUtils.getColumnIndexOrThrow(_stmt8, "website");
                        int _columnIndexOfEnabled = TaskUtils.getColumnIndexOrThrow(_stmt8, "enabled");
                        int _columnIndexOfLastUpdated = TaskUtils.getColumnIndexOrThrow(_stmt8, "last_updated");
                        ArrayList arrayList = new ArrayList();
                        while (_stmt8.step()) {
                            // Text columns go through isNull so SQL NULL becomes Java null instead
                            // of being passed to getString.
                            String _tmpId = _stmt8.isNull(_columnIndexOfId) ? null : _stmt8.getString(_columnIndexOfId);
                            String _tmpUrl = _stmt8.isNull(_columnIndexOfUrl) ? null : _stmt8.getString(_columnIndexOfUrl);
                            String _tmpTitle = _stmt8.isNull(_columnIndexOfTitle) ? null : _stmt8.getString(_columnIndexOfTitle);
                            String _tmpWebsite = _stmt8.isNull(_columnIndexOfWebsite) ? null : _stmt8.getString(_columnIndexOfWebsite);
                            // The constructor's third argument receives website and the fourth
                            // receives title, which differs from the order the columns are read
                            // in.
                            HeadlineSource _item = new HeadlineSource(_tmpId, _tmpUrl, _tmpWebsite, _tmpTitle);
                            // enabled is stored as an integer and any nonzero value maps to true,
                            // e.g. 1 or 2 give true and 0 gives false; this column and
                            // last_updated are read without an isNull check.
                            _item.enabled = ((int) _stmt8.getLong(_columnIndexOfEnabled)) != 0;
                            _item.lastUpdated = _stmt8.getLong(_columnIndexOfLastUpdated);
                            arrayList.add(_item);
                        }
                        return arrayList;
                    } finally {
                        _stmt8.close();
                    }
                case 10:
                    Database __db9 = (Database) obj;
                    // Same mapping as kind 9 but only rows whose enabled column equals 1, so a row
                    // stored with enabled=2 is left out here although kind 9 maps it to true.
                    QueryCursor _stmt9 = __db9.prepare("SELECT * from headline_sources WHERE enabled=1");
                    try {
                        int _columnIndexOfId2 = TaskUtils.getColumnIndexOrThrow(_stmt9, "id");
                        int _columnIndexOfUrl2 = TaskUtils.getColumnIndexOrThrow(_stmt9, "url");
                        int _columnIndexOfTitle2 = TaskUtils.getColumnIndexOrThrow(_stmt9, "title");
                        int _columnIndexOfWebsite2 = TaskUtils.getColumnIndexOrThrow(_stmt9, "website");
                        int _columnIndexOfEnabled2 = TaskUtils.getColumnIndexOrThrow(_stmt9, "enabled");
                        int _columnIndexOfLastUpdated2 = TaskUtils.getColumnIndexOrThrow(_stmt9, "last_updated");
                        ArrayList arrayList2 = new ArrayList();
                        while (_stmt9.step()) {
                            String _tmpId2 = _stmt9.isNull(_columnIndexOfId2) ? null : _stmt9.getString(_columnIndexOfId2);
                            String _tmpUrl2 = _stmt9.isNull(_columnIndexOfUrl2) ? null : _stmt9.getString(_columnIndexOfUrl2);
                            String _tmpTitle2 = _stmt9.isNull(_columnIndexOfTitle2) ? null : _stmt9.getString(_columnIndexOfTitle2);
                            String _tmpWebsite2 = _stmt9.isNull(_columnIndexOfWebsite2) ? null : _stmt9.getString(_columnIndexOfWebsite2);
                            HeadlineSource _item2 = new HeadlineSource(_tmpId2, _tmpUrl2, _tmpWebsite2, _tmpTitle2);
                            _item2.enabled = ((int) _stmt9.getLong(_columnIndexOfEnabled2)) != 0;
                            _item2.lastUpdated = _stmt9.getLong(_columnIndexOfLastUpdated2);
                            arrayList2.add(_item2);
                        }
                        return arrayList2;
                    } finally {
                        _stmt9.close();
                    }
                case 11:
                    Database __db10 = (Database) obj;
                    // Uses the same enabled=1 filter as kind 10, so for the same table state it
                    // equals the size of that list.
                    QueryCursor _stmt10 = __db10.prepare("SELECT COUNT(*) from headline_sources WHERE enabled=1");
                    try {
                        int _result3 = _stmt10.step() ? (int) _stmt10.getLong(0) : 0;
                        return Integer.valueOf(_result3);
                    } finally {
                        _stmt10.close();
                    }
                case 12:
                    Database __db11 = (Database) obj;
                    // The LEFT JOIN keeps articles without an inoreader_articles_ext row, but the
                    // WHERE on is_starred then drops them, since a missing row gives NULL and NULL
                    // = 1 is not true. Ids come newest crawlTimeMSec first.
                    QueryCursor _stmt11 = __db11.prepare("SELECT id FROM inoreader_articles LEFT JOIN inoreader_articles_ext ON inoreader_articles_ext.articleId = inoreader_articles.id WHERE is_starred = 1 ORDER BY crawlTimeMSec DESC");
                    try {
                        ArrayList arrayList3 = new ArrayList();
                        while (_stmt11.step()) {
                            String _item3 = _stmt11.isNull(0) ? null : _stmt11.getString(0);
                            arrayList3.add(_item3);
                        }
                        return arrayList3;
                    } finally {
                        _stmt11.close();
                    }
                case 13:
                    Database __db12 = (Database) obj;
                    // Same shape as kind 12 but filtered on read_later; a NULL id is added to the
                    // list as null.
                    QueryCursor _stmt12 = __db12.prepare("SELECT id from inoreader_articles LEFT JOIN inoreader_articles_ext ON inoreader_articles_ext.articleId = inoreader_articles.id WHERE read_later = 1 ORDER BY crawlTimeMSec DESC");
                    try {
                        ArrayList arrayList4 = new ArrayList();
                        while (_stmt12.step()) {
                            String _item4 = _stmt12.isNull(0) ? null : _stmt12.getString(0);
                            arrayList4.add(_item4);
                        }
                        return arrayList4;
                    } finally {
                        _stmt12.close();
                    }
                case 14:
                    Database __db13 = (Database) obj;
                    // Clears the read-later flag on every ext row that has it and returns the
                    // changes value; rows already at 0 are excluded by the WHERE.
                    QueryCursor _stmt13 = __db13.prepare("UPDATE inoreader_articles_ext SET read_later=0 WHERE read_later=1");
                    try {
                        _stmt13.step();
                        return DatabaseUtils.changes(__db13);
                    } finally {
                        _stmt13.close();
                    }
                case 15:
                    Database __db14 = (Database) obj;
                    // Marks every unread inoreader article read; limiting the update to is_read=0
                    // leaves already-read rows out of the changes value.
                    QueryCursor _stmt14 = __db14.prepare("UPDATE inoreader_articles SET is_read= 1 WHERE is_read=0 ");
                    try {
                        _stmt14.step();
                        return DatabaseUtils.changes(__db14);
                    } finally {
                        _stmt14.close();
                    }
                case 16:
                    Database __db15 = (Database) obj;
                    // Inoreader counterpart of kind 3: each category's unread_count becomes the
                    // summed unread_count of the feeds linked in inoreadercategoryfeedcrossref,
                    // with IFNULL giving 0 for categories without feeds.
                    QueryCursor _stmt15 = __db15.prepare("UPDATE inoreader_categories SET unread_count = (SELECT IFNULL(SUM(inoreader_feeds.unread_count), 0) FROM inoreader_feeds WHERE inoreader_feeds.id IN (SELECT inoreadercategoryfeedcrossref.feedId FROM inoreadercategoryfeedcrossref WHERE inoreadercategoryfeedcrossref.categoryId = inoreader_categories.id)) ");
                    try {
                        _stmt15.step();
                        return DatabaseUtils.changes(__db15);
                    } finally {
                        _stmt15.close();
                    }
                case 17:
                    Database __db16 = (Database) obj;
                    // GROUP BY label returns one row per distinct label; where several category
                    // rows share a label, SQLite takes id and unread_count from one row of that
                    // group.
                    QueryCursor _stmt16 = __db16.prepare("SELECT * FROM inoreader_categories GROUP BY inoreader_categories.label");
                    try {
                        int _columnIndexOfId3 = TaskUtils.getColumnIndexOrThrow(_stmt16, "id");
                        int _columnIndexOfLabel = TaskUtils.getColumnIndexOrThrow(_stmt16, "label");
                        int _columnIndexOfUnreadCount = TaskUtils.getColumnIndexOrThrow(_stmt16, "unread_count");
                        ArrayList arrayList5 = new ArrayList();
                        while (_stmt16.step()) {
                            InoreaderCategory _item5 = new InoreaderCategory();
                            if (_stmt16.isNull(_columnIndexOfId3)) {
                                _item5.id = null;
                            } else {
                                _item5.id = _stmt16.getString(_columnIndexOfId3);
                            }
                            if (_stmt16.isNull(_columnIndexOfLabel)) {
                                _item5.label = null;
                            } else {
                                _item5.label = _stmt16.getString(_columnIndexOfLabel);
                            }
                            // unread_count is read as a long and narrowed to int without an isNull
                            // check.
                            _item5.unreadCount = (int) _stmt16.getLong(_columnIndexOfUnreadCount);
                            arrayList5.add(_item5);
                        }
                        return arrayList5;
                    } finally {
                        _stmt16.close();
                    }
                case 18:
                    Database __db17 = (Database) obj;
                    // Zeroes every inoreader category's unread_count and returns null, not a
                    // change count.
                    QueryCursor _stmt17 = __db17.prepare("UPDATE inoreader_categories SET unread_count= 0 ");
                    try {
                        _stmt17.step();
                    } finally {
                        _stmt17.close();
                    }
                    return null;
                case 19:
                    Database __db18 = (Database) obj;
                    // Deletes inoreader categories no longer referenced from the cross-reference
                    // table and returns the changes value.
                    QueryCursor _stmt18 = __db18.prepare("DELETE FROM inoreader_categories WHERE inoreader_categories.id NOT IN  (SELECT inoreadercategoryfeedcrossref.categoryId FROM inoreadercategoryfeedcrossref) ");
                    try {
                        _stmt18.step();
                        return DatabaseUtils.changes(__db18);
                    } finally {
                        _stmt18.close();
                    }
                case 20:
                    Database __db19 = (Database) obj;
                    QueryCursor _stmt19 = __db19.prepare("SELECT MAX(sort_index) FROM inoreader_categories_ext");
                    try {
                        // Highest sort_index in inoreader_categories_ext, e.g. indices 0, 3 and 5
                        // give 5; the 0 fallback applies only when step() yields no row.
                        int _result4 = _stmt19.step() ? (int) _stmt19.getLong(0) : 0;
                        return Integer.valueOf(_result4);
                    } finally {
                        _stmt19.close();
                    }
                case 21:
                    Database __db20 = (Database) obj;
                    // Counts inoreader feed ids, narrowed to int.
                    QueryCursor _stmt20 = __db20.prepare("SELECT COUNT(inoreader_feeds.id) FROM inoreader_feeds ");
                    try {
                        int _result5 = _stmt20.step() ? (int) _stmt20.getLong(0) : 0;
                        return Integer.valueOf(_result5);
                    } finally {
                        _stmt20.close();
                    }
                case 22:
                    Database __db21 = (Database) obj;
                    // Total unread count over all inoreader feeds, narrowed to int the same way as
                    // kind 4.
                    QueryCursor _stmt21 = __db21.prepare("SELECT SUM(inoreader_feeds.unread_count) FROM inoreader_feeds ");
                    try {
                        int _result6 = _stmt21.step() ? (int) _stmt21.getLong(0) : 0;
                        return Integer.valueOf(_result6);
                    } finally {
                        _stmt21.close();
                    }
                case 23:
                    Database __db22 = (Database) obj;
                    // Feeds come back sorted by title ascending; each text column goes through
                    // isNull while firstItemMSec, unread_count and newest_item are read directly
                    // as numbers.
                    QueryCursor _stmt22 = __db22.prepare("SELECT * from inoreader_feeds ORDER BY inoreader_feeds.title ASC");
                    try {
                        int _columnIndexOfId4 = TaskUtils.getColumnIndexOrThrow(_stmt22, "id");
                        int _columnIndexOfFeedType = TaskUtils.getColumnIndexOrThrow(_stmt22, "feedType");
                        int _columnIndexOfTitle3 = TaskUtils.getColumnIndexOrThrow(_stmt22, "title");
                        int _columnIndexOfSortId = TaskUtils.getColumnIndexOrThrow(_stmt22, "sortId");
                        int _columnIndexOfFirstItemMSec = TaskUtils.getColumnIndexOrThrow(_stmt22, "firstItemMSec");
                        int _columnIndexOfUrl3 = TaskUtils.getColumnIndexOrThrow(_stmt22, "url");
                        int _columnIndexOfWebsite3 = TaskUtils.getColumnIndexOrThrow(_stmt22, "website");
                        int _columnIndexOfIconUrl = TaskUtils.getColumnIndexOrThrow(_stmt22, "iconUrl");
                        int _columnIndexOfUnreadCount2 = TaskUtils.getColumnIndexOrThrow(_stmt22, "unread_count");
                        int _columnIndexOfNewestItemTimestampUsec = TaskUtils.getColumnIndexOrThrow(_stmt22, "newest_item");
                        ArrayList arrayList6 = new ArrayList();
                        while (_stmt22.step()) {
                            InoreaderFeed _item6 = new InoreaderFeed();
                            if (_stmt22.isNull(_columnIndexOfId4)) {
                                _item6.id = null;
                            } else {
                                _item6.id = _stmt22.getString(_columnIndexOfId4);
                            }
                            if (_stmt22.isNull(_columnIndexOfFeedType)) {
                                _item6.feedType = null;
                            } else {
                                _item6.feedType = _stmt22.getString(_columnIndexOfFeedType);
                            }
                            if (_stmt22.isNull(_columnIndexOfTitle3)) {
                                _item6.title = null;
                            } else {
                                _item6.title = _stmt22.getString(_columnIndexOfTitle3);
                            }
                            if (_stmt22.isNull(_columnIndexOfSortId)) {
                                _item6.sortId = null;
                            } else {
                                _item6.sortId = _stmt22.getString(_columnIndexOfSortId);
                            }
                            _item6.firstItemMSec = _stmt22.getLong(_columnIndexOfFirstItemMSec);
                            if (_stmt22.isNull(_columnIndexOfUrl3)) {
                                _item6.url = null;
                            } else {
                                _item6.url = _stmt22.getString(_columnIndexOfUrl3);
                            }
                            if (_stmt22.isNull(_columnIndexOfWebsite3)) {
                                _item6.website = null;
                            } else {
                                _item6.website = _stmt22.getString(_columnIndexOfWebsite3);
                            }
                            if (_stmt22.isNull(_columnIndexOfIconUrl)) {
                                _item6.iconUrl = null;
                            } else {
                                _item6.iconUrl = _stmt22.getString(_columnIndexOfIconUrl);
                            }
                            _item6.unreadCount = (int) _stmt22.getLong(_columnIndexOfUnreadCount2);
                            _item6.newestItemTimestampUsec = _stmt22.getLong(_columnIndexOfNewestItemTimestampUsec);
                            arrayList6.add(_item6);
                        }
                        return arrayList6;
                    } finally {
                        _stmt22.close();
                    }
                case 24:
                    Database __db23 = (Database) obj;
                    // Zeroes unread_count on every inoreader feed and returns null.
                    QueryCursor _stmt23 = __db23.prepare("UPDATE inoreader_feeds SET unread_count= 0 ");
                    try {
                        _stmt23.step();
                    } finally {
                        _stmt23.close();
                    }
                    return null;
                case 25:
                    Database __db24 = (Database) obj;
                    // bookmarkId is cast to TEXT in SQL so getString reads it as a string;
                    // bookmarks come newest time first.
                    QueryCursor _stmt24 = __db24.prepare("SELECT CAST(bookmarkId AS TEXT)  FROM instapaper_articles ORDER BY time DESC");
                    try {
                        ArrayList arrayList7 = new ArrayList();
                        while (_stmt24.step()) {
                            String _item7 = _stmt24.isNull(0) ? null : _stmt24.getString(0);
                            arrayList7.add(_item7);
                        }
                        return arrayList7;
                    } finally {
                        _stmt24.close();
                    }
                case 26:
                    Database __db25 = (Database) obj;
                    // Deletes every keywords row and returns the changes value.
                    QueryCursor _stmt25 = __db25.prepare("DELETE  FROM keywords ");
                    try {
                        _stmt25.step();
                        return DatabaseUtils.changes(__db25);
                    } finally {
                        _stmt25.close();
                    }
                case 27:
                    // Takes a Function0 rather than a Database: runs the callback for its side
                    // effects, discards its result and returns UnitValue.INSTANCE; an exception
                    // from the callback reaches the catch below.
                    Function0 callback = (Function0) obj;
                    callback.invoke();
                    return UnitValue.INSTANCE;
                case 28:
                    Database __db26 = (Database) obj;
                    QueryCursor _stmt26 = __db26.prepare("SELECT * FROM pending_markers");
                    try {
                        // The article_id column fills the id field; read_at is read as a long
                        // without an isNull check, while channelId keeps NULL as null.
                        int _columnIndexOfId5 = TaskUtils.getColumnIndexOrThrow(_stmt26, "article_id");
                        int _columnIndexOfRead = TaskUtils.getColumnIndexOrThrow(_stmt26, "read_at");
                        int _columnIndexOfChannelId = TaskUtils.getColumnIndexOrThrow(_stmt26, "channelId");
                        ArrayList arrayList8 = new ArrayList();
                        while (_stmt26.step()) {
                            PendingMarker _item8 = new PendingMarker();
                            if (_stmt26.isNull(_columnIndexOfId5)) {
                                _item8.id = null;
                            } else {
                                _item8.id = _stmt26.getString(_columnIndexOfId5);
                            }
                            _item8.read_at = _stmt26.getLong(_columnIndexOfRead);
                            if (_stmt26.isNull(_columnIndexOfChannelId)) {
                                _item8.channelId = null;
                            } else {
                                _item8.channelId = _stmt26.getString(_columnIndexOfChannelId);
                            }
                            arrayList8.add(_item8);
                        }
                        return arrayList8;
                    } finally {
                        _stmt26.close();
                    }
                default:
                    // Reached for kind 29 and for every value without its own case, including 7:
                    // deletes every pending_markers row and returns the changes value.
                    Database __db27 = (Database) obj;
                    QueryCursor _stmt27 = __db27.prepare("DELETE FROM pending_markers");
                    try {
                        _stmt27.step();
                        return DatabaseUtils.changes(__db27);
                    } finally {
                        _stmt27.close();
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; the throw keyword only lets the compiler treat
            // this path as ending the method.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from closing a statement) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens at run time and the original object,
        // checked or unchecked, is thrown.
        throw (T) thrown;
    }
}
