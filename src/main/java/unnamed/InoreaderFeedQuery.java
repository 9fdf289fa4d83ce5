/*
 * Reads Inoreader feeds with their categories and extension data from the database, as a
 * QueryFunction whose argument is a DatabaseHelper. kind 0 and kind 1 run the same lookup of one
 * feed by id through the category cross-ref and return a single FeedResultImpl or null. Any other
 * kind searches titles for feedId and returns a list. Each path makes two passes over one prepared
 * statement: the first collects feed ids as keys of two IndexedMaps, dao.loadCategories and
 * dao.loadFeedExts then fill those maps, and after a reset the second pass builds results and
 * attaches map entries by id. The statement is closed in a finally block on every path.
 */
package unnamed;

import java.util.ArrayList;

import brisarix.android.rss.reader.model.InoreaderCategory;
import brisarix.android.rss.reader.model.InoreaderFeed;
import brisarix.android.rss.reader.model.InoreaderFeedExt;

public final class InoreaderFeedQuery implements QueryFunction {

    /**
     * Selects the query: 0 and 1 look up one feed, and every other value runs the title search.
     */
    public final int kind;
    /**
     * Fills the category and extension maps between the two passes over the statement.
     */
    public final InoreaderRoomLoader dao;
    /**
     * The feed id for kinds 0 and 1, and the title search text for the others. A null value is
     * bound as SQL NULL, which makes both = and LIKE come out unknown, so no row matches and the
     * result is null or an empty list.
     */
    public final String feedId;

    public InoreaderFeedQuery(InoreaderRoomLoader dao, String feedId, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.feedId = feedId;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                DatabaseHelper db = (DatabaseHelper) obj;
                // The inner join gives one row per category link, so a feed in three categories
                // yields three rows and a feed with no link yields none, which makes the result
                // null. The outer SELECT fixes the column order, so the indexes below can be the
                // constants 0 to 9.
                QueryCursor _stmt = db.prepare("SELECT `id`, `feedType`, `title`, `sortId`, `firstItemMSec`, `url`, `website`, `iconUrl`, `unread_count`, `newest_item` FROM (SELECT * FROM inoreader_feeds JOIN inoreadercategoryfeedcrossref ON inoreadercategoryfeedcrossref.feedId = inoreader_feeds.id WHERE id = ?)");
                try {
                    if (feedId == null) {
                        // Statement parameters count from 1, so the single ? is index 1.
                        _stmt.bindNull(1);
                    } else {
                        _stmt.bindString(1, feedId);
                    }
                    // Both keys read column 0, which the outer SELECT makes the id.
                    final int _columnIndexOfFeedId = 0;
                    final int _columnIndexOfId = 0;
                    final IndexedMap<String, ArrayList<InoreaderCategory>> _collectionCategories = new IndexedMap<String, ArrayList<InoreaderCategory>>(0);
                    final IndexedMap<String, InoreaderFeedExt> _collectionFeedExts = new IndexedMap<String, InoreaderFeedExt>(0);
                    // First pass: only keys are gathered here. The containsKey check keeps one
                    // list per id when the join repeats a feed, and the extension map gets a null
                    // placeholder per id that the dao can fill.
                    while (_stmt.step()) {
                        final String _tmpKey;
                        if (_stmt.isNull(_columnIndexOfFeedId)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _stmt.getText(_columnIndexOfFeedId);
                        }
                        if (_tmpKey != null && !_collectionCategories.containsKey(_tmpKey)) {
                            _collectionCategories.put(_tmpKey, new ArrayList<InoreaderCategory>());
                        }
                        final String _tmpKey_1;
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmpKey_1 = null;
                        } else {
                            _tmpKey_1 = _stmt.getText(_columnIndexOfId);
                        }
                        if (_tmpKey_1 != null) {
                            _collectionFeedExts.put(_tmpKey_1, null);
                        }
                    }
                    // Rewinds the statement so the second pass below steps over the same rows
                    // again, now that the maps are about to be filled.
                    _stmt.reset();
                    // The maps must be seeded before these calls and read only after them. Each
                    // dao call receives every collected id at once in its map.
                    dao.loadCategories(db, _collectionCategories);
                    dao.loadFeedExts(db, _collectionFeedExts);
                    // Only the first row becomes a result. For a feed in categories x and y, the
                    // second row is never read, but the categories list is keyed by id and so
                    // covers both. With no row at all the method returns null.
                    if (_stmt.step()) {
                        final FeedResultImpl _resultObj = new FeedResultImpl();
                        final InoreaderFeed _tmpFeed;
                        // Indexes follow the outer SELECT order, from id at 0 to newest_item at 9.
                        final int _tmpId = 0;
                        final int _tmpFeedType = 1;
                        final int _tmpTitle = 2;
                        final int _tmpSortId = 3;
                        final int _tmpFirstItemMSec = 4;
                        final int _tmpUrl = 5;
                        final int _tmpWebsite = 6;
                        final int _tmpIconUrl = 7;
                        final int _tmpUnreadCount = 8;
                        final int _tmpNewestItemTimestampUsec = 9;
                        // The feed object is null only when all ten columns are null. One non-null
                        // column is enough to build it, with the other text columns left null.
                        if (!(_stmt.isNull(_tmpId) && _stmt.isNull(_tmpFeedType) && _stmt.isNull(_tmpTitle) && _stmt.isNull(_tmpSortId) && _stmt.isNull(_tmpFirstItemMSec) && _stmt.isNull(_tmpUrl) && _stmt.isNull(_tmpWebsite) && _stmt.isNull(_tmpIconUrl) && _stmt.isNull(_tmpUnreadCount) && _stmt.isNull(_tmpNewestItemTimestampUsec))) {
                            _tmpFeed = new InoreaderFeed();
                            if (_stmt.isNull(_tmpId)) {
                                _tmpFeed.id = null;
                            } else {
                                _tmpFeed.id = _stmt.getText(_tmpId);
                            }
                            if (_stmt.isNull(_tmpFeedType)) {
                                _tmpFeed.feedType = null;
                            } else {
                                _tmpFeed.feedType = _stmt.getText(_tmpFeedType);
                            }
                            if (_stmt.isNull(_tmpTitle)) {
                                _tmpFeed.title = null;
                            } else {
                                _tmpFeed.title = _stmt.getText(_tmpTitle);
                            }
                            if (_stmt.isNull(_tmpSortId)) {
                                _tmpFeed.sortId = null;
                            } else {
                                _tmpFeed.sortId = _stmt.getText(_tmpSortId);
                            }
                            // The numeric columns are read with getLong without the null check
                            // that the text columns get.
                            _tmpFeed.firstItemMSec = _stmt.getLong(_tmpFirstItemMSec);
                            if (_stmt.isNull(_tmpUrl)) {
                                _tmpFeed.url = null;
                            } else {
                                _tmpFeed.url = _stmt.getText(_tmpUrl);
                            }
                            if (_stmt.isNull(_tmpWebsite)) {
                                _tmpFeed.website = null;
                            } else {
                                _tmpFeed.website = _stmt.getText(_tmpWebsite);
                            }
                            if (_stmt.isNull(_tmpIconUrl)) {
                                _tmpFeed.iconUrl = null;
                            } else {
                                _tmpFeed.iconUrl = _stmt.getText(_tmpIconUrl);
                            }
                            // unread_count is narrowed to int by the cast, so a stored value of
                            // 2147483648 would wrap to -2147483648.
                            _tmpFeed.unreadCount = (int) _stmt.getLong(_tmpUnreadCount);
                            _tmpFeed.newestItemTimestampUsec = _stmt.getLong(_tmpNewestItemTimestampUsec);
                        } else {
                            _tmpFeed = null;
                        }
                        final ArrayList<InoreaderCategory> _tmpCategoriesCollection;
                        final String _tmpKey_2;
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmpKey_2 = null;
                        } else {
                            _tmpKey_2 = _stmt.getText(_columnIndexOfId);
                        }
                        // A non-null id was seeded as a key in the first pass, so this lookup
                        // returns that entry as it stands after loadCategories. A null id gets a
                        // new empty list, so categories is not null on that path.
                        if (_tmpKey_2 != null) {
                            _tmpCategoriesCollection = _collectionCategories.get(_tmpKey_2);
                        } else {
                            _tmpCategoriesCollection = new ArrayList<InoreaderCategory>();
                        }
                        final InoreaderFeedExt _tmpExtCollection;
                        final String _tmpKey_3;
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmpKey_3 = null;
                        } else {
                            _tmpKey_3 = _stmt.getText(_columnIndexOfId);
                        }
                        // The extension entry started as null in the first pass, so it stays null
                        // unless loadFeedExts stored an object for this id. A null id also gives
                        // null.
                        if (_tmpKey_3 != null) {
                            _tmpExtCollection = _collectionFeedExts.get(_tmpKey_3);
                        } else {
                            _tmpExtCollection = null;
                        }
                        // feed can be null while categories is a non-null list, so callers check
                        // feed separately.
                        _resultObj.feed = _tmpFeed;
                        _resultObj.categories = _tmpCategoriesCollection;
                        _resultObj.feedExt = _tmpExtCollection;
                        return _resultObj;
                    } else {
                        return null;
                    }
                } finally {
                    _stmt.close();
                }
            }
            // Runs the same statement, binding and mapping as kind 0, so both kinds give the same
            // result for the same feedId.
            case 1: {
                DatabaseHelper db = (DatabaseHelper) obj;
                QueryCursor _stmt = db.prepare("SELECT `id`, `feedType`, `title`, `sortId`, `firstItemMSec`, `url`, `website`, `iconUrl`, `unread_count`, `newest_item` FROM (SELECT * FROM inoreader_feeds JOIN inoreadercategoryfeedcrossref ON inoreadercategoryfeedcrossref.feedId = inoreader_feeds.id WHERE id = ?)");
                try {
                    if (feedId == null) {
                        _stmt.bindNull(1);
                    } else {
                        _stmt.bindString(1, feedId);
                    }
                    final int _columnIndexOfFeedId = 0;
                    final int _columnIndexOfId = 0;
                    final IndexedMap<String, ArrayList<InoreaderCategory>> _collectionCategories = new IndexedMap<String, ArrayList<InoreaderCategory>>(0);
                    final IndexedMap<String, InoreaderFeedExt> _collectionFeedExts = new IndexedMap<String, InoreaderFeedExt>(0);
                    while (_stmt.step()) {
                        final String _tmpKey;
                        if (_stmt.isNull(_columnIndexOfFeedId)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _stmt.getText(_columnIndexOfFeedId);
                        }
                        if (_tmpKey != null && !_collectionCategories.containsKey(_tmpKey)) {
                            _collectionCategories.put(_tmpKey, new ArrayList<InoreaderCategory>());
                        }
                        final String _tmpKey_1;
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmpKey_1 = null;
                        } else {
                            _tmpKey_1 = _stmt.getText(_columnIndexOfId);
                        }
                        if (_tmpKey_1 != null) {
                            _collectionFeedExts.put(_tmpKey_1, null);
                        }
                    }
                    _stmt.reset();
                    dao.loadCategories(db, _collectionCategories);
                    dao.loadFeedExts(db, _collectionFeedExts);
                    if (_stmt.step()) {
                        final FeedResultImpl _resultObj = new FeedResultImpl();
                        final InoreaderFeed _tmpFeed;
                        final int _tmpId = 0;
                        final int _tmpFeedType = 1;
                        final int _tmpTitle = 2;
                        final int _tmpSortId = 3;
                        final int _tmpFirstItemMSec = 4;
                        final int _tmpUrl = 5;
                        final int _tmpWebsite = 6;
                        final int _tmpIconUrl = 7;
                        final int _tmpUnreadCount = 8;
                        final int _tmpNewestItemTimestampUsec = 9;
                        if (!(_stmt.isNull(_tmpId) && _stmt.isNull(_tmpFeedType) && _stmt.isNull(_tmpTitle) && _stmt.isNull(_tmpSortId) && _stmt.isNull(_tmpFirstItemMSec) && _stmt.isNull(_tmpUrl) && _stmt.isNull(_tmpWebsite) && _stmt.isNull(_tmpIconUrl) && _stmt.isNull(_tmpUnreadCount) && _stmt.isNull(_tmpNewestItemTimestampUsec))) {
                            _tmpFeed = new InoreaderFeed();
                            if (_stmt.isNull(_tmpId)) {
                                _tmpFeed.id = null;
                            } else {
                                _tmpFeed.id = _stmt.getText(_tmpId);
                            }
                            if (_stmt.isNull(_tmpFeedType)) {
                                _tmpFeed.feedType = null;
                            } else {
                                _tmpFeed.feedType = _stmt.getText(_tmpFeedType);
                            }
                            if (_stmt.isNull(_tmpTitle)) {
                                _tmpFeed.title = null;
                            } else {
                                _tmpFeed.title = _stmt.getText(_tmpTitle);
                            }
                            if (_stmt.isNull(_tmpSortId)) {
                                _tmpFeed.sortId = null;
                            } else {
                                _tmpFeed.sortId = _stmt.getText(_tmpSortId);
                            }
                            _tmpFeed.firstItemMSec = _stmt.getLong(_tmpFirstItemMSec);
                            if (_stmt.isNull(_tmpUrl)) {
                                _tmpFeed.url = null;
                            } else {
                                _tmpFeed.url = _stmt.getText(_tmpUrl);
                            }
                            if (_stmt.isNull(_tmpWebsite)) {
                                _tmpFeed.website = null;
                            } else {
                                _tmpFeed.website = _stmt.getText(_tmpWebsite);
                            }
                            if (_stmt.isNull(_tmpIconUrl)) {
                                _tmpFeed.iconUrl = null;
                            } else {
                                _tmpFeed.iconUrl = _stmt.getText(_tmpIconUrl);
                            }
                            _tmpFeed.unreadCount = (int) _stmt.getLong(_tmpUnreadCount);
                            _tmpFeed.newestItemTimestampUsec = _stmt.getLong(_tmpNewestItemTimestampUsec);
                        } else {
                            _tmpFeed = null;
                        }
                        final ArrayList<InoreaderCategory> _tmpCategoriesCollection;
                        final String _tmpKey_2;
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmpKey_2 = null;
                        } else {
                            _tmpKey_2 = _stmt.getText(_columnIndexOfId);
                        }
                        if (_tmpKey_2 != null) {
                            _tmpCategoriesCollection = _collectionCategories.get(_tmpKey_2);
                        } else {
                            _tmpCategoriesCollection = new ArrayList<InoreaderCategory>();
                        }
                        final InoreaderFeedExt _tmpExtCollection;
                        final String _tmpKey_3;
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmpKey_3 = null;
                        } else {
                            _tmpKey_3 = _stmt.getText(_columnIndexOfId);
                        }
                        if (_tmpKey_3 != null) {
                            _tmpExtCollection = _collectionFeedExts.get(_tmpKey_3);
                        } else {
                            _tmpExtCollection = null;
                        }
                        _resultObj.feed = _tmpFeed;
                        _resultObj.categories = _tmpCategoriesCollection;
                        _resultObj.feedExt = _tmpExtCollection;
                        return _resultObj;
                    } else {
                        return null;
                    }
                } finally {
                    _stmt.close();
                }
            }
            default: {
                DatabaseHelper db = (DatabaseHelper) obj;
                // feedId is placed between % wildcards, so any title containing it matches, and a
                // % or _ inside feedId also acts as a wildcard.
                QueryCursor _stmt = db.prepare("SELECT * FROM inoreader_feeds WHERE title LIKE '%' || ? || '%'");
                try {
                    if (feedId == null) {
                        _stmt.bindNull(1);
                    } else {
                        _stmt.bindString(1, feedId);
                    }
                    // With SELECT * the column order is set by the table, so each index is looked
                    // up by name once before the loops start.
                    final int _columnIndexOfFeedId = TaskUtils.getColumnIndexOrThrow(_stmt, "id");
                    // The id column serves as both the category key and the extension key.
                    final int _columnIndexOfId = _columnIndexOfFeedId;
                    final int _columnIndexOfFeedType = TaskUtils.getColumnIndexOrThrow(_stmt, "feedType");
                    final int _columnIndexOfTitle = TaskUtils.getColumnIndexOrThrow(_stmt, "title");
                    final int _columnIndexOfSortId = TaskUtils.getColumnIndexOrThrow(_stmt, "sortId");
                    final int _columnIndexOfFirstItemMSec = TaskUtils.getColumnIndexOrThrow(_stmt, "firstItemMSec");
                    final int _columnIndexOfUrl = TaskUtils.getColumnIndexOrThrow(_stmt, "url");
                    final int _columnIndexOfWebsite = TaskUtils.getColumnIndexOrThrow(_stmt, "website");
                    final int _columnIndexOfIconUrl = TaskUtils.getColumnIndexOrThrow(_stmt, "iconUrl");
                    final int _columnIndexOfUnreadCount = TaskUtils.getColumnIndexOrThrow(_stmt, "unread_count");
                    final int _columnIndexOfNewestItemTimestampUsec = TaskUtils.getColumnIndexOrThrow(_stmt, "newest_item");
                    final IndexedMap<String, ArrayList<InoreaderCategory>> _collectionCategories = new IndexedMap<String, ArrayList<InoreaderCategory>>(0);
                    final IndexedMap<String, InoreaderFeedExt> _collectionFeedExts = new IndexedMap<String, InoreaderFeedExt>(0);
                    // Same key-gathering pass as in kinds 0 and 1. Here no join is made, so each
                    // row is one feed.
                    while (_stmt.step()) {
                        final String _tmpKey;
                        if (_stmt.isNull(_columnIndexOfFeedId)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _stmt.getText(_columnIndexOfFeedId);
                        }
                        if (_tmpKey != null && !_collectionCategories.containsKey(_tmpKey)) {
                            _collectionCategories.put(_tmpKey, new ArrayList<InoreaderCategory>());
                        }
                        final String _tmpKey_1;
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmpKey_1 = null;
                        } else {
                            _tmpKey_1 = _stmt.getText(_columnIndexOfId);
                        }
                        if (_tmpKey_1 != null) {
                            _collectionFeedExts.put(_tmpKey_1, null);
                        }
                    }
                    _stmt.reset();
                    dao.loadCategories(db, _collectionCategories);
                    dao.loadFeedExts(db, _collectionFeedExts);
                    // Unlike kinds 0 and 1, every row becomes a result. No match gives an empty
                    // list, never null.
                    final ArrayList<FeedResultImpl> _result = new ArrayList<FeedResultImpl>();
                    while (_stmt.step()) {
                        final FeedResultImpl _item;
                        final InoreaderFeed _tmpFeed;
                        final int _tmpId = _columnIndexOfFeedId;
                        final int _tmpFeedType = _columnIndexOfFeedType;
                        final int _tmpTitle = _columnIndexOfTitle;
                        final int _tmpSortId = _columnIndexOfSortId;
                        final int _tmpFirstItemMSec = _columnIndexOfFirstItemMSec;
                        final int _tmpUrl = _columnIndexOfUrl;
                        final int _tmpWebsite = _columnIndexOfWebsite;
                        final int _tmpIconUrl = _columnIndexOfIconUrl;
                        final int _tmpUnreadCount = _columnIndexOfUnreadCount;
                        final int _tmpNewestItemTimestampUsec = _columnIndexOfNewestItemTimestampUsec;
                        // Same all-null rule as above: a row gets a null feed only if all ten
                        // columns are null.
                        if (!(_stmt.isNull(_tmpId) && _stmt.isNull(_tmpFeedType) && _stmt.isNull(_tmpTitle) && _stmt.isNull(_tmpSortId) && _stmt.isNull(_tmpFirstItemMSec) && _stmt.isNull(_tmpUrl) && _stmt.isNull(_tmpWebsite) && _stmt.isNull(_tmpIconUrl) && _stmt.isNull(_tmpUnreadCount) && _stmt.isNull(_tmpNewestItemTimestampUsec))) {
                            _tmpFeed = new InoreaderFeed();
                            if (_stmt.isNull(_tmpId)) {
                                _tmpFeed.id = null;
                            } else {
                                _tmpFeed.id = _stmt.getText(_tmpId);
                            }
                            if (_stmt.isNull(_tmpFeedType)) {
                                _tmpFeed.feedType = null;
                            } else {
                                _tmpFeed.feedType = _stmt.getText(_tmpFeedType);
                            }
                            if (_stmt.isNull(_tmpTitle)) {
                                _tmpFeed.title = null;
                            } else {
                                _tmpFeed.title = _stmt.getText(_tmpTitle);
                            }
                            if (_stmt.isNull(_tmpSortId)) {
                                _tmpFeed.sortId = null;
                            } else {
                                _tmpFeed.sortId = _stmt.getText(_tmpSortId);
                            }
                            _tmpFeed.firstItemMSec = _stmt.getLong(_tmpFirstItemMSec);
                            if (_stmt.isNull(_tmpUrl)) {
                                _tmpFeed.url = null;
                            } else {
                                _tmpFeed.url = _stmt.getText(_tmpUrl);
                            }
                            if (_stmt.isNull(_tmpWebsite)) {
                                _tmpFeed.website = null;
                            } else {
                                _tmpFeed.website = _stmt.getText(_tmpWebsite);
                            }
                            if (_stmt.isNull(_tmpIconUrl)) {
                                _tmpFeed.iconUrl = null;
                            } else {
                                _tmpFeed.iconUrl = _stmt.getText(_tmpIconUrl);
                            }
                            _tmpFeed.unreadCount = (int) _stmt.getLong(_tmpUnreadCount);
                            _tmpFeed.newestItemTimestampUsec = _stmt.getLong(_tmpNewestItemTimestampUsec);
                        } else {
                            _tmpFeed = null;
                        }
                        final ArrayList<InoreaderCategory> _tmpCategoriesCollection;
                        final String _tmpKey_2;
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmpKey_2 = null;
                        } else {
                            _tmpKey_2 = _stmt.getText(_columnIndexOfId);
                        }
                        if (_tmpKey_2 != null) {
                            _tmpCategoriesCollection = _collectionCategories.get(_tmpKey_2);
                        } else {
                            _tmpCategoriesCollection = new ArrayList<InoreaderCategory>();
                        }
                        final InoreaderFeedExt _tmpExtCollection;
                        final String _tmpKey_3;
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmpKey_3 = null;
                        } else {
                            _tmpKey_3 = _stmt.getText(_columnIndexOfId);
                        }
                        if (_tmpKey_3 != null) {
                            _tmpExtCollection = _collectionFeedExts.get(_tmpKey_3);
                        } else {
                            _tmpExtCollection = null;
                        }
                        // Each row gets its own FeedResultImpl, but the categories list comes from
                        // the shared map, so results with the same id would share one list object.
                        _item = new FeedResultImpl();
                        _item.feed = _tmpFeed;
                        _item.categories = _tmpCategoriesCollection;
                        _item.feedExt = _tmpExtCollection;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // close runs on every exit, including the return inside the try and any
                    // exception from the dao calls.
                    _stmt.close();
                }
            }
        }
    }
}
