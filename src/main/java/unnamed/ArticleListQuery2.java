/*
 * Builds lists of article rows for one category or one feed, each joined by article URL with any
 * matching rows from the Pocket and Instapaper tables. The constructor fixes a target id, a
 * crawl-time floor, a sort mode and a mode. invoke then receives the database, picks one of four
 * queries by mode, binds those values and maps each result row to an ArticleListItem. Every query
 * path reads its cursor twice: a first pass gathers article ids into a map,
 * ArticleDao.fetchArticleExts is handed that map, and a second pass builds the items and attaches
 * whatever the map holds for each id. Each path closes its cursor in a finally block and returns
 * the items in the order the SQL sorts them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import brisarix.android.rss.reader.model.InoreaderArticle;
import brisarix.android.rss.reader.model.InoreaderArticleExt;

/**
 * The four modes differ only in the WHERE clause. Mode 0 takes every article whose feed the
 * cross-reference table links to category targetId, and mode 1 adds is_read = 0 to that. Mode 2
 * takes the unread articles of feed targetId, and any other mode takes every article of that feed.
 * All fields are final and set once, so an instance runs the same query with the same bound values
 * each time invoke is called.
 */
public final class ArticleListQuery2 implements QueryFunction{
    /**
     * Holds the ArticleDao, not a connection. The DAO supplies fetchArticleExts and
     * topicConverter, while the connection itself arrives as invoke's argument.
     */
    public final ArticleDao database;
    /**
     * Chooses the query in invoke. The values 0, 1 and 2 have their own branches; every other
     * value, such as 3 or -1, falls to the single-feed branch, which does not filter on is_read.
     */
    public final int mode;

    /**
     * Lower bound on crawlTimeMSec, compared with a strict greater-than. With 1000, an article
     * crawled at 1000 is left out and one crawled at 1001 is kept.
     */
    public final long sinceCrawlTime;
    /**
     * Category id for modes 0 and 1, feed id for every other mode. When null it is bound as SQL
     * NULL, and because an equality test against NULL is never true, the query then returns no
     * rows.
     */
    public final String targetId;

    /**
     * Bound into all four ORDER BY CASE tests: 0 sorts by crawl time newest first, 1 oldest first,
     * 2 by feed title descending and 3 ascending. Any other value makes every CASE yield NULL, so
     * the SQL imposes no order on the rows.
     */
    public final int sortMode;

    /**
     * Only stores the arguments; no query runs until invoke is called. The mode argument comes
     * last even though it decides which query runs.
     */
    public ArticleListQuery2(ArticleDao database, String targetId, long sinceCrawlTime, int sortMode, int mode) {
        this.mode = mode;
        this.database = database;
        this.targetId = targetId;
        this.sinceCrawlTime = sinceCrawlTime;
        this.sortMode = sortMode;
    }

    /**
     * Takes the open database as an untyped argument and returns a List of ArticleListItem typed
     * as Object. Each branch casts the argument to Database, so any other type fails with a
     * ClassCastException before a statement is prepared.
     */
    @Override 
    public final Object invoke(Object object) {
        // Modes 1 and 2 delegate to private methods, while modes 0 and default are written inline;
        // all four share the same column mapping and two-pass reading.
        switch (this.mode) {
            // Mode 0 returns every article, read or unread, from all feeds that the
            // cross-reference table links to category targetId.
            case 0: {
                // Fields are copied into locals so the rest of the branch reads them without going
                // back to this.
                ArticleDao articleDao = this.database;
                final String targetId = this.targetId;
                final long sinceCrawlTime = this.sinceCrawlTime;
                final int sortMode = this.sortMode;
                // The connection comes from invoke's argument and is used both to prepare the
                // statement and to load extensions.
                Database __db = (Database) object;
                // The LEFT JOINs keep an article even when no Pocket or Instapaper row shares its
                // URL, leaving pocketUrl or instapaperUrl NULL. If one URL matched several rows in
                // either table, the article would come back once per match. The subquery turns the
                // category id into the set of its feed ids.
                final String _sql = "SELECT inoreader_articles.*, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM inoreader_articles LEFT JOIN pocket_articles ON pocket_articles.given_url = inoreader_articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = inoreader_articles.url WHERE inoreader_articles.feed_id IN (SELECT inoreadercategoryfeedcrossref.feedId FROM inoreadercategoryfeedcrossref WHERE inoreadercategoryfeedcrossref.categoryId = ? ) AND crawlTimeMSec>? ORDER BY  CASE WHEN ? = 0 THEN crawlTimeMSec END DESC, CASE WHEN ? = 1 THEN crawlTimeMSec END ASC, CASE WHEN ? = 2 THEN feed_title END DESC, CASE WHEN ? = 3 THEN feed_title END ASC ";
                // The statement is prepared before the try, so the finally block only ever closes
                // a statement that was actually created.
                final QueryCursor _stmt = __db.prepare(_sql);
                try {
                    // Placeholders are numbered from 1 in the order they appear in the SQL:
                    // category id, crawl floor, then the four sort tests.
                    int _argIndex = 1;
                    // A null targetId is bound as NULL rather than as text, so the category test
                    // matches nothing and the list comes back empty.
                    if (targetId == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindText(_argIndex, targetId);
                    }
                    _argIndex = 2;
                    // Fills the crawlTimeMSec > ? test with the stored floor.
                    _stmt.bindLong(_argIndex, sinceCrawlTime);
                    // The same sort mode fills placeholders 3 to 6 because each CASE in the ORDER
                    // BY compares its own placeholder. Each of the four must get the value for the
                    // chosen ordering to take effect.
                    _argIndex = 3;
                    long _tmpSortMode = sortMode;
                    _stmt.bindLong(_argIndex, _tmpSortMode);
                    _argIndex = 4;
                    _tmpSortMode = (long) sortMode;
                    _stmt.bindLong(_argIndex, _tmpSortMode);
                    _argIndex = 5;
                    _tmpSortMode = (long) sortMode;
                    _stmt.bindLong(_argIndex, _tmpSortMode);
                    _argIndex = 6;
                    _tmpSortMode = (long) sortMode;
                    _stmt.bindLong(_argIndex, _tmpSortMode);
                    // Column positions are looked up once, before any row is stepped, so every row
                    // read below uses fixed indexes.
                    final int _cursorIndexOfId = TaskUtils.getColumnIndexOrThrow(_stmt, "id");
                    final int _cursorIndexOfUrl = TaskUtils.getColumnIndexOrThrow(_stmt, "url");
                    final int _cursorIndexOfTitle = TaskUtils.getColumnIndexOrThrow(_stmt, "title");
                    final int _cursorIndexOfAuthor = TaskUtils.getColumnIndexOrThrow(_stmt, "author");
                    final int _cursorIndexOfPublished = TaskUtils.getColumnIndexOrThrow(_stmt, "published");
                    final int _cursorIndexOfUpdated = TaskUtils.getColumnIndexOrThrow(_stmt, "updated");
                    final int _cursorIndexOfIsRead = TaskUtils.getColumnIndexOrThrow(_stmt, "is_read");
                    final int _cursorIndexOfIsStarred = TaskUtils.getColumnIndexOrThrow(_stmt, "is_starred");
                    final int _cursorIndexOfCrawlTimeMSec = TaskUtils.getColumnIndexOrThrow(_stmt, "crawlTimeMSec");
                    final int _cursorIndexOfTimestampUSec = TaskUtils.getColumnIndexOrThrow(_stmt, "timestampUSec");
                    final int _cursorIndexOfCanonical = TaskUtils.getColumnIndexOrThrow(_stmt, "canonical");
                    final int _cursorIndexOfCategories = TaskUtils.getColumnIndexOrThrow(_stmt, "categories");
                    final int _cursorIndexOfReadTimeStamp = TaskUtils.getColumnIndexOrThrow(_stmt, "read_time_stamp");
                    final int _cursorIndexOfDirection = TaskUtils.getColumnIndexOrThrow(_stmt, "direction");
                    final int _cursorIndexOfContent = TaskUtils.getColumnIndexOrThrow(_stmt, "content");
                    // The article's feed_id column later becomes Origin.streamId, not a field of
                    // the article itself.
                    final int _cursorIndexOfStreamId = TaskUtils.getColumnIndexOrThrow(_stmt, "feed_id");
                    // Despite its name, this index points at feed_title, the feed's title, and is
                    // kept separate from the article title index above.
                    final int _cursorIndexOfTitle1 = TaskUtils.getColumnIndexOrThrow(_stmt, "feed_title");
                    final int _cursorIndexOfHtmlUrl = TaskUtils.getColumnIndexOrThrow(_stmt, "feed_url");
                    // pocketUrl and instapaperUrl exist only as aliases in the SELECT list, not as
                    // article columns.
                    final int _cursorIndexOfPocketUrl = TaskUtils.getColumnIndexOrThrow(_stmt, "pocketUrl");
                    final int _cursorIndexOfInstapaperUrl = TaskUtils.getColumnIndexOrThrow(_stmt, "instapaperUrl");
                    // First pass collects article ids so their extensions can be loaded in one batch
                    final CompactMap _mapArticleExt = new CompactMap(0);
                    while (_stmt.step()) {
                        final String _tmpKey = _stmt.isNull(_cursorIndexOfId) ? null : _stmt.getText(_cursorIndexOfId);
                        if (_tmpKey != null) {
                            final InoreaderArticleExt _orphan = null;
                            _mapArticleExt.put(_tmpKey, _orphan);
                        }
                    }
                    // Rewinds the cursor so the second loop walks the same rows again from the
                    // first one.
                    _stmt.reset();
                    // Runs after every id is in the map and before any item is built. Whatever
                    // this call leaves stored under an id is what the second pass attaches, and an
                    // id still mapped to null gets a null articleExt.
                    articleDao.fetchArticleExts(__db, _mapArticleExt);
                    // Items are appended in cursor order, so the list keeps the ORDER BY chosen by
                    // sortMode.
                    final List<ArticleListItem> _result = new ArrayList<ArticleListItem>();
                    while (_stmt.step()) {
                        InoreaderArticle _tmpArticle;
                        // The article is null only when all eighteen entity columns are NULL; the
                        // pocketUrl and instapaperUrl columns are not part of this test. Even then
                        // an item is still added, carrying only those URLs and the extension
                        // lookup.
                        if (_stmt.isNull(_cursorIndexOfId) && _stmt.isNull(_cursorIndexOfUrl) && _stmt.isNull(_cursorIndexOfTitle) && _stmt.isNull(_cursorIndexOfAuthor) && _stmt.isNull(_cursorIndexOfPublished) && _stmt.isNull(_cursorIndexOfUpdated) && _stmt.isNull(_cursorIndexOfIsRead) && _stmt.isNull(_cursorIndexOfIsStarred) && _stmt.isNull(_cursorIndexOfCrawlTimeMSec) && _stmt.isNull(_cursorIndexOfTimestampUSec) && _stmt.isNull(_cursorIndexOfCanonical) && _stmt.isNull(_cursorIndexOfCategories) && _stmt.isNull(_cursorIndexOfReadTimeStamp) && _stmt.isNull(_cursorIndexOfDirection) && _stmt.isNull(_cursorIndexOfContent) && _stmt.isNull(_cursorIndexOfStreamId) && _stmt.isNull(_cursorIndexOfTitle1) && _stmt.isNull(_cursorIndexOfHtmlUrl)) {
                            _tmpArticle = null;
                        } else {
                            InoreaderArticle.Summary _tmpSummary;
                            // The summary is null only when both direction and content are NULL.
                            // If just one of them has a value, a Summary is built with the other
                            // field left null.
                            if (_stmt.isNull(_cursorIndexOfDirection) && _stmt.isNull(_cursorIndexOfContent)) {
                                _tmpSummary = null;
                            } else {
                                _tmpSummary = new InoreaderArticle.Summary();
                                if (_stmt.isNull(_cursorIndexOfDirection)) {
                                    _tmpSummary.direction = null;
                                } else {
                                    _tmpSummary.direction = _stmt.getText(_cursorIndexOfDirection);
                                }
                                if (_stmt.isNull(_cursorIndexOfContent)) {
                                    _tmpSummary.content = null;
                                } else {
                                    _tmpSummary.content = _stmt.getText(_cursorIndexOfContent);
                                }
                            }
                            InoreaderArticle.Origin _tmpOrigin;
                            // The origin is null only when feed_id, feed_title and feed_url are
                            // all NULL. A single non-NULL column is enough to build an Origin.
                            if (_stmt.isNull(_cursorIndexOfStreamId) && _stmt.isNull(_cursorIndexOfTitle1) && _stmt.isNull(_cursorIndexOfHtmlUrl)) {
                                _tmpOrigin = null;
                            } else {
                                _tmpOrigin = new InoreaderArticle.Origin();
                                if (_stmt.isNull(_cursorIndexOfStreamId)) {
                                    _tmpOrigin.streamId = null;
                                } else {
                                    _tmpOrigin.streamId = _stmt.getText(_cursorIndexOfStreamId);
                                }
                                if (_stmt.isNull(_cursorIndexOfTitle1)) {
                                    _tmpOrigin.title = null;
                                } else {
                                    _tmpOrigin.title = _stmt.getText(_cursorIndexOfTitle1);
                                }
                                if (_stmt.isNull(_cursorIndexOfHtmlUrl)) {
                                    _tmpOrigin.htmlUrl = null;
                                } else {
                                    _tmpOrigin.htmlUrl = _stmt.getText(_cursorIndexOfHtmlUrl);
                                }
                            }
                            // The nested Summary and Origin are built first and attached after the
                            // scalar fields, at the end of this block.
                            _tmpArticle = new InoreaderArticle();
                            if (_stmt.isNull(_cursorIndexOfId)) {
                                _tmpArticle.id = null;
                            } else {
                                _tmpArticle.id = _stmt.getText(_cursorIndexOfId);
                            }
                            if (_stmt.isNull(_cursorIndexOfUrl)) {
                                _tmpArticle.url = null;
                            } else {
                                _tmpArticle.url = _stmt.getText(_cursorIndexOfUrl);
                            }
                            if (_stmt.isNull(_cursorIndexOfTitle)) {
                                _tmpArticle.title = null;
                            } else {
                                _tmpArticle.title = _stmt.getText(_cursorIndexOfTitle);
                            }
                            if (_stmt.isNull(_cursorIndexOfAuthor)) {
                                _tmpArticle.author = null;
                            } else {
                                _tmpArticle.author = _stmt.getText(_cursorIndexOfAuthor);
                            }
                            // The numeric fields are read without a NULL check because they are
                            // stored as primitives.
                            _tmpArticle.published = (long) _stmt.getLong(_cursorIndexOfPublished);
                            _tmpArticle.updated = (long) _stmt.getLong(_cursorIndexOfUpdated);
                            // Stored integers become booleans: 0 gives false and any other int
                            // value, such as 1, gives true.
                            _tmpArticle.isRead = ((int) _stmt.getLong(_cursorIndexOfIsRead)) != 0;
                            _tmpArticle.isStarred = ((int) _stmt.getLong(_cursorIndexOfIsStarred)) != 0;
                            _tmpArticle.crawlTimeMSec = (long) _stmt.getLong(_cursorIndexOfCrawlTimeMSec);
                            _tmpArticle.timestampUSec = (long) _stmt.getLong(_cursorIndexOfTimestampUSec);
                            String _tmpCanonical;
                            if (_stmt.isNull(_cursorIndexOfCanonical)) {
                                _tmpCanonical = null;
                            } else {
                                _tmpCanonical = _stmt.getText(_cursorIndexOfCanonical);
                            }
                            // The raw canonical text, which may be null, goes to
                            // Converters.toCanonical to become the article's canonical value.
                            _tmpArticle.canonical = Converters.toCanonical(_tmpCanonical);
                            String _tmpCategories;
                            if (_stmt.isNull(_cursorIndexOfCategories)) {
                                _tmpCategories = null;
                            } else {
                                _tmpCategories = _stmt.getText(_cursorIndexOfCategories);
                            }
                            // The categories text, null included, is converted by the DAO's
                            // topicConverter, which is why the DAO rather than a static helper is
                            // needed here.
                            _tmpArticle.categories = articleDao.topicConverter.toTopicList(_tmpCategories);
                            // readTimeStamp is boxed, so a NULL column stays null instead of
                            // turning into 0.
                            if (_stmt.isNull(_cursorIndexOfReadTimeStamp)) {
                                _tmpArticle.readTimeStamp = null;
                            } else {
                                _tmpArticle.readTimeStamp = _stmt.getLong(_cursorIndexOfReadTimeStamp);
                            }
                            _tmpArticle.summary = _tmpSummary;
                            _tmpArticle.feed = _tmpOrigin;
                        }
                        // The id is read again here because the article above may be null. A NULL
                        // id skips the map lookup and leaves the extension null.
                        final String _tmpKey = _stmt.isNull(_cursorIndexOfId) ? null : _stmt.getText(_cursorIndexOfId);
                        InoreaderArticleExt _tmpArticleExt;
                        if (_tmpKey != null) {
                            _tmpArticleExt = (InoreaderArticleExt) _mapArticleExt.get(_tmpKey);
                        } else {
                            _tmpArticleExt = null;
                        }
                        // Each row yields exactly one item, so the list has as many entries as the
                        // cursor has rows.
                        final ArticleListItem _item = new ArticleListItem();
                        // pocketUrl stays null when the LEFT JOIN found no Pocket row with a
                        // matching given_url.
                        if (_stmt.isNull(_cursorIndexOfPocketUrl)) {
                            _item.pocketUrl = null;
                        } else {
                            _item.pocketUrl = _stmt.getText(_cursorIndexOfPocketUrl);
                        }
                        // instapaperUrl stays null when no Instapaper row had the same url.
                        if (_stmt.isNull(_cursorIndexOfInstapaperUrl)) {
                            _item.instapaperUrl = null;
                        } else {
                            _item.instapaperUrl = _stmt.getText(_cursorIndexOfInstapaperUrl);
                        }
                        _item.article = _tmpArticle;
                        _item.articleExt = _tmpArticleExt;
                        _result.add(_item);
                    }
                    // An empty cursor gives an empty list, not null.
                    return _result;
                } finally {
                    // Runs on the normal return and on any exception from binding, column lookup,
                    // conversion or fetchArticleExts, so the cursor is closed on every path.
                    _stmt.close();
                }
            }
            // Mode 1 keeps mode 0's category subquery and adds an unread filter.
            case 1:
                return queryUnreadInCategory(object);
            // Mode 2 keeps the default branch's single-feed test and adds an unread filter.
            case 2:
                return queryUnreadInFeed(object);
            // Any mode other than 0, 1 or 2 lands here: every article, read or unread, whose
            // feed_id equals targetId.
            default: {
                ArticleDao articleDao2 = this.database;
                final String targetId2 = this.targetId;
                final long sinceCrawlTime3 = this.sinceCrawlTime;
                final int sortMode4 = this.sortMode;
                // The cast fails with a ClassCastException if invoke was given anything other than
                // a Database.
                Database currentDb = (Database) object;
                // Same SELECT, joins and ORDER BY as mode 0; only the WHERE clause changes,
                // comparing feed_id directly with the first placeholder instead of going through
                // the cross-reference subquery.
                final String _sql = "SELECT inoreader_articles.*, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM inoreader_articles LEFT JOIN pocket_articles ON pocket_articles.given_url = inoreader_articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = inoreader_articles.url WHERE inoreader_articles.feed_id = ? AND crawlTimeMSec>? ORDER BY  CASE WHEN ? = 0 THEN crawlTimeMSec END DESC, CASE WHEN ? = 1 THEN crawlTimeMSec END ASC, CASE WHEN ? = 2 THEN feed_title END DESC, CASE WHEN ? = 3 THEN feed_title END ASC ";
                // Prepared outside the try, as in mode 0, so the finally block never sees an
                // unassigned statement.
                final QueryCursor _stmt2 = currentDb.prepare(_sql);
                try {
                    int _argIndex2 = 1;
                    // A null feed id is bound as NULL, which matches no row, so the result is an
                    // empty list.
                    if (targetId2 == null) {
                        _stmt2.bindNull(_argIndex2);
                    } else {
                        _stmt2.bindText(_argIndex2, targetId2);
                    }
                    _argIndex2 = 2;
                    // Placeholder 2 is the strict lower bound on crawlTimeMSec.
                    _stmt2.bindLong(_argIndex2, sinceCrawlTime3);
                    // Placeholders 3 to 6 all receive the sort mode; with 2, only the third CASE
                    // yields a value, so rows sort by feed_title descending.
                    _argIndex2 = 3;
                    long _tmpSortMode2 = sortMode4;
                    _stmt2.bindLong(_argIndex2, _tmpSortMode2);
                    _argIndex2 = 4;
                    _tmpSortMode2 = (long) sortMode4;
                    _stmt2.bindLong(_argIndex2, _tmpSortMode2);
                    _argIndex2 = 5;
                    _tmpSortMode2 = (long) sortMode4;
                    _stmt2.bindLong(_argIndex2, _tmpSortMode2);
                    _argIndex2 = 6;
                    _tmpSortMode2 = (long) sortMode4;
                    _stmt2.bindLong(_argIndex2, _tmpSortMode2);
                    // Indexes are resolved before stepping and reused in both passes over the
                    // cursor.
                    final int _cursorIndexOfId2 = TaskUtils.getColumnIndexOrThrow(_stmt2, "id");
                    final int _cursorIndexOfUrl2 = TaskUtils.getColumnIndexOrThrow(_stmt2, "url");
                    final int _cursorIndexOfTitle2 = TaskUtils.getColumnIndexOrThrow(_stmt2, "title");
                    final int _cursorIndexOfAuthor2 = TaskUtils.getColumnIndexOrThrow(_stmt2, "author");
                    final int _cursorIndexOfPublished2 = TaskUtils.getColumnIndexOrThrow(_stmt2, "published");
                    final int _cursorIndexOfUpdated2 = TaskUtils.getColumnIndexOrThrow(_stmt2, "updated");
                    final int _cursorIndexOfIsRead2 = TaskUtils.getColumnIndexOrThrow(_stmt2, "is_read");
                    final int _cursorIndexOfIsStarred2 = TaskUtils.getColumnIndexOrThrow(_stmt2, "is_starred");
                    final int _cursorIndexOfCrawlTimeMSec2 = TaskUtils.getColumnIndexOrThrow(_stmt2, "crawlTimeMSec");
                    final int _cursorIndexOfTimestampUSec2 = TaskUtils.getColumnIndexOrThrow(_stmt2, "timestampUSec");
                    final int _cursorIndexOfCanonical2 = TaskUtils.getColumnIndexOrThrow(_stmt2, "canonical");
                    final int _cursorIndexOfCategories2 = TaskUtils.getColumnIndexOrThrow(_stmt2, "categories");
                    final int _cursorIndexOfReadTimeStamp2 = TaskUtils.getColumnIndexOrThrow(_stmt2, "read_time_stamp");
                    final int _cursorIndexOfDirection2 = TaskUtils.getColumnIndexOrThrow(_stmt2, "direction");
                    final int _cursorIndexOfContent2 = TaskUtils.getColumnIndexOrThrow(_stmt2, "content");
                    final int _cursorIndexOfStreamId2 = TaskUtils.getColumnIndexOrThrow(_stmt2, "feed_id");
                    final int _cursorIndexOfTitle3 = TaskUtils.getColumnIndexOrThrow(_stmt2, "feed_title");
                    final int _cursorIndexOfHtmlUrl2 = TaskUtils.getColumnIndexOrThrow(_stmt2, "feed_url");
                    final int _cursorIndexOfPocketUrl2 = TaskUtils.getColumnIndexOrThrow(_stmt2, "pocketUrl");
                    final int _cursorIndexOfInstapaperUrl2 = TaskUtils.getColumnIndexOrThrow(_stmt2, "instapaperUrl");
                    // First pass collects article ids so their extensions can be loaded in one batch
                    final CompactMap _mapArticleExt2 = new CompactMap(0);
                    // First pass: only ids are read, and NULL ids are skipped, so the map holds
                    // each distinct non-null id once.
                    while (_stmt2.step()) {
                        final String _tmpKey2 = _stmt2.isNull(_cursorIndexOfId2) ? null : _stmt2.getText(_cursorIndexOfId2);
                        if (_tmpKey2 != null) {
                            final InoreaderArticleExt _orphan2 = null;
                            _mapArticleExt2.put(_tmpKey2, _orphan2);
                        }
                    }
                    // Without this rewind, the second loop would start where the first one stopped
                    // instead of at the first row.
                    _stmt2.reset();
                    // The map is filled in before building items, so every item in the loop below
                    // can find its extension with a single get.
                    articleDao2.fetchArticleExts(currentDb, _mapArticleExt2);
                    final List<ArticleListItem> _result2 = new ArrayList<ArticleListItem>();
                    while (_stmt2.step()) {
                        InoreaderArticle _tmpArticle2;
                        // If every entity column is NULL, the item carries no article but still
                        // gets its Pocket and Instapaper URLs.
                        if (_stmt2.isNull(_cursorIndexOfId2) && _stmt2.isNull(_cursorIndexOfUrl2) && _stmt2.isNull(_cursorIndexOfTitle2) && _stmt2.isNull(_cursorIndexOfAuthor2) && _stmt2.isNull(_cursorIndexOfPublished2) && _stmt2.isNull(_cursorIndexOfUpdated2) && _stmt2.isNull(_cursorIndexOfIsRead2) && _stmt2.isNull(_cursorIndexOfIsStarred2) && _stmt2.isNull(_cursorIndexOfCrawlTimeMSec2) && _stmt2.isNull(_cursorIndexOfTimestampUSec2) && _stmt2.isNull(_cursorIndexOfCanonical2) && _stmt2.isNull(_cursorIndexOfCategories2) && _stmt2.isNull(_cursorIndexOfReadTimeStamp2) && _stmt2.isNull(_cursorIndexOfDirection2) && _stmt2.isNull(_cursorIndexOfContent2) && _stmt2.isNull(_cursorIndexOfStreamId2) && _stmt2.isNull(_cursorIndexOfTitle3) && _stmt2.isNull(_cursorIndexOfHtmlUrl2)) {
                            _tmpArticle2 = null;
                        } else {
                            InoreaderArticle.Summary _tmpSummary2;
                            // A Summary exists when at least one of direction or content is
                            // present.
                            if (_stmt2.isNull(_cursorIndexOfDirection2) && _stmt2.isNull(_cursorIndexOfContent2)) {
                                _tmpSummary2 = null;
                            } else {
                                _tmpSummary2 = new InoreaderArticle.Summary();
                                if (_stmt2.isNull(_cursorIndexOfDirection2)) {
                                    _tmpSummary2.direction = null;
                                } else {
                                    _tmpSummary2.direction = _stmt2.getText(_cursorIndexOfDirection2);
                                }
                                if (_stmt2.isNull(_cursorIndexOfContent2)) {
                                    _tmpSummary2.content = null;
                                } else {
                                    _tmpSummary2.content = _stmt2.getText(_cursorIndexOfContent2);
                                }
                            }
                            InoreaderArticle.Origin _tmpOrigin2;
                            // An Origin exists when at least one of the three feed columns is
                            // present.
                            if (_stmt2.isNull(_cursorIndexOfStreamId2) && _stmt2.isNull(_cursorIndexOfTitle3) && _stmt2.isNull(_cursorIndexOfHtmlUrl2)) {
                                _tmpOrigin2 = null;
                            } else {
                                _tmpOrigin2 = new InoreaderArticle.Origin();
                                if (_stmt2.isNull(_cursorIndexOfStreamId2)) {
                                    _tmpOrigin2.streamId = null;
                                } else {
                                    _tmpOrigin2.streamId = _stmt2.getText(_cursorIndexOfStreamId2);
                                }
                                if (_stmt2.isNull(_cursorIndexOfTitle3)) {
                                    _tmpOrigin2.title = null;
                                } else {
                                    _tmpOrigin2.title = _stmt2.getText(_cursorIndexOfTitle3);
                                }
                                if (_stmt2.isNull(_cursorIndexOfHtmlUrl2)) {
                                    _tmpOrigin2.htmlUrl = null;
                                } else {
                                    _tmpOrigin2.htmlUrl = _stmt2.getText(_cursorIndexOfHtmlUrl2);
                                }
                            }
                            _tmpArticle2 = new InoreaderArticle();
                            if (_stmt2.isNull(_cursorIndexOfId2)) {
                                _tmpArticle2.id = null;
                            } else {
                                _tmpArticle2.id = _stmt2.getText(_cursorIndexOfId2);
                            }
                            if (_stmt2.isNull(_cursorIndexOfUrl2)) {
                                _tmpArticle2.url = null;
                            } else {
                                _tmpArticle2.url = _stmt2.getText(_cursorIndexOfUrl2);
                            }
                            if (_stmt2.isNull(_cursorIndexOfTitle2)) {
                                _tmpArticle2.title = null;
                            } else {
                                _tmpArticle2.title = _stmt2.getText(_cursorIndexOfTitle2);
                            }
                            if (_stmt2.isNull(_cursorIndexOfAuthor2)) {
                                _tmpArticle2.author = null;
                            } else {
                                _tmpArticle2.author = _stmt2.getText(_cursorIndexOfAuthor2);
                            }
                            // Primitive fields are read without a NULL check, unlike the text
                            // fields above.
                            _tmpArticle2.published = (long) _stmt2.getLong(_cursorIndexOfPublished2);
                            _tmpArticle2.updated = (long) _stmt2.getLong(_cursorIndexOfUpdated2);
                            // isRead and isStarred turn 0 into false and any other value into
                            // true.
                            _tmpArticle2.isRead = ((int) _stmt2.getLong(_cursorIndexOfIsRead2)) != 0;
                            _tmpArticle2.isStarred = ((int) _stmt2.getLong(_cursorIndexOfIsStarred2)) != 0;
                            _tmpArticle2.crawlTimeMSec = (long) _stmt2.getLong(_cursorIndexOfCrawlTimeMSec2);
                            _tmpArticle2.timestampUSec = (long) _stmt2.getLong(_cursorIndexOfTimestampUSec2);
                            String _tmpCanonical2;
                            if (_stmt2.isNull(_cursorIndexOfCanonical2)) {
                                _tmpCanonical2 = null;
                            } else {
                                _tmpCanonical2 = _stmt2.getText(_cursorIndexOfCanonical2);
                            }
                            // Null canonical text is still passed to the converter rather than
                            // skipped.
                            _tmpArticle2.canonical = Converters.toCanonical(_tmpCanonical2);
                            String _tmpCategories2;
                            if (_stmt2.isNull(_cursorIndexOfCategories2)) {
                                _tmpCategories2 = null;
                            } else {
                                _tmpCategories2 = _stmt2.getText(_cursorIndexOfCategories2);
                            }
                            // The category text becomes a topic list through the DAO's converter.
                            _tmpArticle2.categories = articleDao2.topicConverter.toTopicList(_tmpCategories2);
                            // A NULL read timestamp stays null instead of becoming 0.
                            if (_stmt2.isNull(_cursorIndexOfReadTimeStamp2)) {
                                _tmpArticle2.readTimeStamp = null;
                            } else {
                                _tmpArticle2.readTimeStamp = _stmt2.getLong(_cursorIndexOfReadTimeStamp2);
                            }
                            _tmpArticle2.summary = _tmpSummary2;
                            _tmpArticle2.feed = _tmpOrigin2;
                        }
                        // The key is taken from the row, not from the article, because the article
                        // may be null while the row is still added.
                        final String _tmpKey2 = _stmt2.isNull(_cursorIndexOfId2) ? null : _stmt2.getText(_cursorIndexOfId2);
                        InoreaderArticleExt _tmpArticleExt2;
                        if (_tmpKey2 != null) {
                            // Rows that share an id receive the same extension object from the
                            // map.
                            _tmpArticleExt2 = (InoreaderArticleExt) _mapArticleExt2.get(_tmpKey2);
                        } else {
                            _tmpArticleExt2 = null;
                        }
                        final ArticleListItem _item2 = new ArticleListItem();
                        // Both URLs come from the LEFT JOINs and are null when there was no match.
                        if (_stmt2.isNull(_cursorIndexOfPocketUrl2)) {
                            _item2.pocketUrl = null;
                        } else {
                            _item2.pocketUrl = _stmt2.getText(_cursorIndexOfPocketUrl2);
                        }
                        if (_stmt2.isNull(_cursorIndexOfInstapaperUrl2)) {
                            _item2.instapaperUrl = null;
                        } else {
                            _item2.instapaperUrl = _stmt2.getText(_cursorIndexOfInstapaperUrl2);
                        }
                        _item2.article = _tmpArticle2;
                        _item2.articleExt = _tmpArticleExt2;
                        _result2.add(_item2);
                    }
                    // Rows come back in the order set by the ORDER BY, which depends on the bound
                    // sort mode.
                    return _result2;
                } finally {
                    // Closes the statement whether the loop finished or threw.
                    _stmt2.close();
                }
            }
        }
    }

    /**
     * Mode 1: articles from feeds linked to category targetId that are still unread and were
     * crawled after sinceCrawlTime. It reads the cursor twice and maps rows exactly as mode 0
     * does; only the SQL adds the unread filter.
     */
    private final Object queryUnreadInCategory(Object object) {
        ArticleDao articleDao = this.database;
        final String targetId = this.targetId;
        final long sinceCrawlTime = this.sinceCrawlTime;
        final int sortMode = this.sortMode;
        // Casting here means a wrong argument type fails before any statement is prepared.
        Database __db = (Database) object;
        // Identical to mode 0's SQL except for is_read=0. Because of that filter every returned
        // article has is_read 0, so the isRead mapped below is always false.
        final String _sql = "SELECT inoreader_articles.*, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM inoreader_articles LEFT JOIN pocket_articles ON pocket_articles.given_url = inoreader_articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = inoreader_articles.url WHERE inoreader_articles.feed_id IN (SELECT inoreadercategoryfeedcrossref.feedId FROM inoreadercategoryfeedcrossref WHERE inoreadercategoryfeedcrossref.categoryId = ? ) AND is_read=0 AND crawlTimeMSec>? ORDER BY  CASE WHEN ? = 0 THEN crawlTimeMSec END DESC, CASE WHEN ? = 1 THEN crawlTimeMSec END ASC, CASE WHEN ? = 2 THEN feed_title END DESC, CASE WHEN ? = 3 THEN feed_title END ASC ";
        // Prepared before the try, so there is nothing to close if preparing fails.
        final QueryCursor _stmt = __db.prepare(_sql);
        try {
            int _argIndex = 1;
            // A null category id becomes NULL, which makes the subquery empty and the result list
            // empty.
            if (targetId == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindText(_argIndex, targetId);
            }
            _argIndex = 2;
            // Strict bound: with a floor of 0, rows crawled at time 0 are excluded.
            _stmt.bindLong(_argIndex, sinceCrawlTime);
            // The sort mode repeats in placeholders 3 to 6, one per CASE in the ORDER BY.
            _argIndex = 3;
            long _tmpSortMode = sortMode;
            _stmt.bindLong(_argIndex, _tmpSortMode);
            _argIndex = 4;
            _tmpSortMode = sortMode;
            _stmt.bindLong(_argIndex, _tmpSortMode);
            _argIndex = 5;
            _tmpSortMode = sortMode;
            _stmt.bindLong(_argIndex, _tmpSortMode);
            _argIndex = 6;
            _tmpSortMode = sortMode;
            _stmt.bindLong(_argIndex, _tmpSortMode);
            // Column indexes are taken by name once, before the first step.
            final int _cursorIndexOfId = TaskUtils.getColumnIndexOrThrow(_stmt, "id");
            final int _cursorIndexOfUrl = TaskUtils.getColumnIndexOrThrow(_stmt, "url");
            final int _cursorIndexOfTitle = TaskUtils.getColumnIndexOrThrow(_stmt, "title");
            final int _cursorIndexOfAuthor = TaskUtils.getColumnIndexOrThrow(_stmt, "author");
            final int _cursorIndexOfPublished = TaskUtils.getColumnIndexOrThrow(_stmt, "published");
            final int _cursorIndexOfUpdated = TaskUtils.getColumnIndexOrThrow(_stmt, "updated");
            final int _cursorIndexOfIsRead = TaskUtils.getColumnIndexOrThrow(_stmt, "is_read");
            final int _cursorIndexOfIsStarred = TaskUtils.getColumnIndexOrThrow(_stmt, "is_starred");
            final int _cursorIndexOfCrawlTimeMSec = TaskUtils.getColumnIndexOrThrow(_stmt, "crawlTimeMSec");
            final int _cursorIndexOfTimestampUSec = TaskUtils.getColumnIndexOrThrow(_stmt, "timestampUSec");
            final int _cursorIndexOfCanonical = TaskUtils.getColumnIndexOrThrow(_stmt, "canonical");
            final int _cursorIndexOfCategories = TaskUtils.getColumnIndexOrThrow(_stmt, "categories");
            final int _cursorIndexOfReadTimeStamp = TaskUtils.getColumnIndexOrThrow(_stmt, "read_time_stamp");
            final int _cursorIndexOfDirection = TaskUtils.getColumnIndexOrThrow(_stmt, "direction");
            final int _cursorIndexOfContent = TaskUtils.getColumnIndexOrThrow(_stmt, "content");
            final int _cursorIndexOfStreamId = TaskUtils.getColumnIndexOrThrow(_stmt, "feed_id");
            final int _cursorIndexOfTitle1 = TaskUtils.getColumnIndexOrThrow(_stmt, "feed_title");
            final int _cursorIndexOfHtmlUrl = TaskUtils.getColumnIndexOrThrow(_stmt, "feed_url");
            final int _cursorIndexOfPocketUrl = TaskUtils.getColumnIndexOrThrow(_stmt, "pocketUrl");
            final int _cursorIndexOfInstapaperUrl = TaskUtils.getColumnIndexOrThrow(_stmt, "instapaperUrl");
            // First pass collects article ids so their extensions can be loaded in one batch
            final CompactMap _mapArticleExt = new CompactMap(0);
            while (_stmt.step()) {
                String _tmpKey0 = _stmt.isNull(_cursorIndexOfId) ? null : _stmt.getText(_cursorIndexOfId);
                if (_tmpKey0 != null) {
                    // The explicit null placeholder marks the id as wanted; repeats collapse into
                    // one key.
                    _mapArticleExt.put(_tmpKey0, (InoreaderArticleExt) null);
                }
            }
            // Rewinds the cursor for the second pass over the same rows.
            _stmt.reset();
            // Between the two passes, the DAO receives the connection and the id map; the second
            // loop reads back whatever is stored under each id.
            articleDao.fetchArticleExts(__db, _mapArticleExt);
            final List<ArticleListItem> _result = new ArrayList<ArticleListItem>();
            while (_stmt.step()) {
                InoreaderArticle _tmpArticle;
                // An article is built unless all entity columns are NULL; the join aliases are
                // ignored by this test.
                if (_stmt.isNull(_cursorIndexOfId) && _stmt.isNull(_cursorIndexOfUrl) && _stmt.isNull(_cursorIndexOfTitle) && _stmt.isNull(_cursorIndexOfAuthor) && _stmt.isNull(_cursorIndexOfPublished) && _stmt.isNull(_cursorIndexOfUpdated) && _stmt.isNull(_cursorIndexOfIsRead) && _stmt.isNull(_cursorIndexOfIsStarred) && _stmt.isNull(_cursorIndexOfCrawlTimeMSec) && _stmt.isNull(_cursorIndexOfTimestampUSec) && _stmt.isNull(_cursorIndexOfCanonical) && _stmt.isNull(_cursorIndexOfCategories) && _stmt.isNull(_cursorIndexOfReadTimeStamp) && _stmt.isNull(_cursorIndexOfDirection) && _stmt.isNull(_cursorIndexOfContent) && _stmt.isNull(_cursorIndexOfStreamId) && _stmt.isNull(_cursorIndexOfTitle1) && _stmt.isNull(_cursorIndexOfHtmlUrl)) {
                    _tmpArticle = null;
                } else {
                    // Written as a positive test, this matches mode 0: a Summary is created as
                    // soon as direction or content is non-NULL.
                    InoreaderArticle.Summary _tmpSummary = null;
                    if (!_stmt.isNull(_cursorIndexOfDirection) || !_stmt.isNull(_cursorIndexOfContent)) {
                        _tmpSummary = new InoreaderArticle.Summary();
                        if (_stmt.isNull(_cursorIndexOfDirection)) {
                            _tmpSummary.direction = null;
                        } else {
                            _tmpSummary.direction = _stmt.getText(_cursorIndexOfDirection);
                        }
                        if (_stmt.isNull(_cursorIndexOfContent)) {
                            _tmpSummary.content = null;
                        } else {
                            _tmpSummary.content = _stmt.getText(_cursorIndexOfContent);
                        }
                    }
                    // An Origin is created when any of feed_id, feed_title or feed_url is
                    // non-NULL, the same rule as mode 0.
                    InoreaderArticle.Origin _tmpOrigin = null;
                    if (!_stmt.isNull(_cursorIndexOfStreamId) || !_stmt.isNull(_cursorIndexOfTitle1) || !_stmt.isNull(_cursorIndexOfHtmlUrl)) {
                        _tmpOrigin = new InoreaderArticle.Origin();
                        if (_stmt.isNull(_cursorIndexOfStreamId)) {
                            _tmpOrigin.streamId = null;
                        } else {
                            _tmpOrigin.streamId = _stmt.getText(_cursorIndexOfStreamId);
                        }
                        if (_stmt.isNull(_cursorIndexOfTitle1)) {
                            _tmpOrigin.title = null;
                        } else {
                            _tmpOrigin.title = _stmt.getText(_cursorIndexOfTitle1);
                        }
                        if (_stmt.isNull(_cursorIndexOfHtmlUrl)) {
                            _tmpOrigin.htmlUrl = null;
                        } else {
                            _tmpOrigin.htmlUrl = _stmt.getText(_cursorIndexOfHtmlUrl);
                        }
                    }
                    // Text fields get null for NULL columns; primitive fields below are read
                    // directly.
                    _tmpArticle = new InoreaderArticle();
                    if (_stmt.isNull(_cursorIndexOfId)) {
                        _tmpArticle.id = null;
                    } else {
                        _tmpArticle.id = _stmt.getText(_cursorIndexOfId);
                    }
                    if (_stmt.isNull(_cursorIndexOfUrl)) {
                        _tmpArticle.url = null;
                    } else {
                        _tmpArticle.url = _stmt.getText(_cursorIndexOfUrl);
                    }
                    if (_stmt.isNull(_cursorIndexOfTitle)) {
                        _tmpArticle.title = null;
                    } else {
                        _tmpArticle.title = _stmt.getText(_cursorIndexOfTitle);
                    }
                    if (_stmt.isNull(_cursorIndexOfAuthor)) {
                        _tmpArticle.author = null;
                    } else {
                        _tmpArticle.author = _stmt.getText(_cursorIndexOfAuthor);
                    }
                    _tmpArticle.published = (long) _stmt.getLong(_cursorIndexOfPublished);
                    _tmpArticle.updated = (long) _stmt.getLong(_cursorIndexOfUpdated);
                    // This flag gives the same result as the != 0 test used elsewhere: it starts
                    // true and drops to false only when is_starred is 0.
                    boolean _tmp = true;
                    // Under this query's is_read=0 filter, this is always false.
                    _tmpArticle.isRead = ((int) _stmt.getLong(_cursorIndexOfIsRead)) != 0;
                    if (((int) _stmt.getLong(_cursorIndexOfIsStarred)) == 0) {
                        _tmp = false;
                    }
                    _tmpArticle.isStarred = _tmp;
                    _tmpArticle.crawlTimeMSec = (long) _stmt.getLong(_cursorIndexOfCrawlTimeMSec);
                    _tmpArticle.timestampUSec = (long) _stmt.getLong(_cursorIndexOfTimestampUSec);
                    // A NULL canonical column becomes a null string, which the converter still
                    // receives.
                    String _tmpCanonical = _stmt.isNull(_cursorIndexOfCanonical) ? null : _stmt.getText(_cursorIndexOfCanonical);
                    _tmpArticle.canonical = Converters.toCanonical(_tmpCanonical);
                    // The DAO's topicConverter parses the stored categories text, null included.
                    String _tmpCategories = _stmt.isNull(_cursorIndexOfCategories) ? null : _stmt.getText(_cursorIndexOfCategories);
                    _tmpArticle.categories = articleDao.topicConverter.toTopicList(_tmpCategories);
                    // The read timestamp is boxed, so NULL stays null rather than 0.
                    if (_stmt.isNull(_cursorIndexOfReadTimeStamp)) {
                        _tmpArticle.readTimeStamp = null;
                    } else {
                        _tmpArticle.readTimeStamp = _stmt.getLong(_cursorIndexOfReadTimeStamp);
                    }
                    _tmpArticle.summary = _tmpSummary;
                    _tmpArticle.feed = _tmpOrigin;
                }
                // The key comes from the row rather than the article, which may be null.
                String _tmpKey = _stmt.isNull(_cursorIndexOfId) ? null : _stmt.getText(_cursorIndexOfId);
                // The extension stays null for a NULL id or for an id the map still holds as null.
                InoreaderArticleExt _tmpArticleExt = null;
                if (_tmpKey != null) {
                    _tmpArticleExt = (InoreaderArticleExt) _mapArticleExt.get(_tmpKey);
                }
                // One item per cursor row, carrying the article, its extension and both joined
                // URLs.
                ArticleListItem _item = new ArticleListItem();
                if (_stmt.isNull(_cursorIndexOfPocketUrl)) {
                    _item.pocketUrl = null;
                } else {
                    _item.pocketUrl = _stmt.getText(_cursorIndexOfPocketUrl);
                }
                if (_stmt.isNull(_cursorIndexOfInstapaperUrl)) {
                    _item.instapaperUrl = null;
                } else {
                    _item.instapaperUrl = _stmt.getText(_cursorIndexOfInstapaperUrl);
                }
                _item.article = _tmpArticle;
                _item.articleExt = _tmpArticleExt;
                _result.add(_item);
            }
            // An empty cursor gives an empty list.
            return _result;
        } finally {
            // The statement is closed on both the return path and the exception path.
            _stmt.close();
        }
    }

    /**
     * Mode 2: unread articles of the single feed targetId crawled after sinceCrawlTime. It has the
     * same two-pass structure and row mapping as queryUnreadInCategory; only the feed test in the
     * SQL changes.
     */
    private final Object queryUnreadInFeed(Object object) {
        ArticleDao articleDao = this.database;
        final String targetId = this.targetId;
        final long sinceCrawlTime = this.sinceCrawlTime;
        final int sortMode = this.sortMode;
        // The argument must be a Database, or the cast throws before anything is prepared.
        Database __db = (Database) object;
        // Compares feed_id directly with placeholder 1 and filters on inoreader_articles.is_read =
        // 0, so every returned article maps to isRead false.
        final String _sql = "SELECT inoreader_articles.*, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM inoreader_articles LEFT JOIN pocket_articles ON pocket_articles.given_url = inoreader_articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = inoreader_articles.url WHERE inoreader_articles.feed_id = ? AND inoreader_articles.is_read = 0 AND crawlTimeMSec>? ORDER BY  CASE WHEN ? = 0 THEN crawlTimeMSec END DESC, CASE WHEN ? = 1 THEN crawlTimeMSec END ASC, CASE WHEN ? = 2 THEN feed_title END DESC, CASE WHEN ? = 3 THEN feed_title END ASC ";
        // Created before the try so the finally block closes only a real statement.
        final QueryCursor _stmt = __db.prepare(_sql);
        try {
            int _argIndex = 1;
            // A null feed id is bound as NULL and matches no row.
            if (targetId == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindText(_argIndex, targetId);
            }
            _argIndex = 2;
            // Rows must have a crawlTimeMSec strictly above this value.
            _stmt.bindLong(_argIndex, sinceCrawlTime);
            // Placeholders 3 to 6 share the sort mode; with 1, only the second CASE yields a
            // value, so the oldest crawl comes first.
            _argIndex = 3;
            long _tmpSortMode = sortMode;
            _stmt.bindLong(_argIndex, _tmpSortMode);
            _argIndex = 4;
            _tmpSortMode = sortMode;
            _stmt.bindLong(_argIndex, _tmpSortMode);
            _argIndex = 5;
            _tmpSortMode = sortMode;
            _stmt.bindLong(_argIndex, _tmpSortMode);
            _argIndex = 6;
            _tmpSortMode = sortMode;
            _stmt.bindLong(_argIndex, _tmpSortMode);
            // Every index is found before stepping and shared by both passes.
            final int _cursorIndexOfId = TaskUtils.getColumnIndexOrThrow(_stmt, "id");
            final int _cursorIndexOfUrl = TaskUtils.getColumnIndexOrThrow(_stmt, "url");
            final int _cursorIndexOfTitle = TaskUtils.getColumnIndexOrThrow(_stmt, "title");
            final int _cursorIndexOfAuthor = TaskUtils.getColumnIndexOrThrow(_stmt, "author");
            final int _cursorIndexOfPublished = TaskUtils.getColumnIndexOrThrow(_stmt, "published");
            final int _cursorIndexOfUpdated = TaskUtils.getColumnIndexOrThrow(_stmt, "updated");
            final int _cursorIndexOfIsRead = TaskUtils.getColumnIndexOrThrow(_stmt, "is_read");
            final int _cursorIndexOfIsStarred = TaskUtils.getColumnIndexOrThrow(_stmt, "is_starred");
            final int _cursorIndexOfCrawlTimeMSec = TaskUtils.getColumnIndexOrThrow(_stmt, "crawlTimeMSec");
            final int _cursorIndexOfTimestampUSec = TaskUtils.getColumnIndexOrThrow(_stmt, "timestampUSec");
            final int _cursorIndexOfCanonical = TaskUtils.getColumnIndexOrThrow(_stmt, "canonical");
            final int _cursorIndexOfCategories = TaskUtils.getColumnIndexOrThrow(_stmt, "categories");
            final int _cursorIndexOfReadTimeStamp = TaskUtils.getColumnIndexOrThrow(_stmt, "read_time_stamp");
            final int _cursorIndexOfDirection = TaskUtils.getColumnIndexOrThrow(_stmt, "direction");
            final int _cursorIndexOfContent = TaskUtils.getColumnIndexOrThrow(_stmt, "content");
            final int _cursorIndexOfStreamId = TaskUtils.getColumnIndexOrThrow(_stmt, "feed_id");
            final int _cursorIndexOfTitle1 = TaskUtils.getColumnIndexOrThrow(_stmt, "feed_title");
            final int _cursorIndexOfHtmlUrl = TaskUtils.getColumnIndexOrThrow(_stmt, "feed_url");
            final int _cursorIndexOfPocketUrl = TaskUtils.getColumnIndexOrThrow(_stmt, "pocketUrl");
            final int _cursorIndexOfInstapaperUrl = TaskUtils.getColumnIndexOrThrow(_stmt, "instapaperUrl");
            // First pass collects article ids so their extensions can be loaded in one batch
            final CompactMap _mapArticleExt = new CompactMap(0);
            while (_stmt.step()) {
                String _tmpKey = _stmt.isNull(_cursorIndexOfId) ? null : _stmt.getText(_cursorIndexOfId);
                if (_tmpKey != null) {
                    _mapArticleExt.put(_tmpKey, (InoreaderArticleExt) null);
                }
            }
            // Rewinds the cursor so the same rows are read again, now fully.
            _stmt.reset();
            // Extensions are requested once for all ids before any item exists.
            articleDao.fetchArticleExts(__db, _mapArticleExt);
            final List<ArticleListItem> _result = new ArrayList<>();
            while (_stmt.step()) {
                InoreaderArticle _tmpArticle;
                // Only a row with all eighteen entity columns NULL yields a null article.
                if (_stmt.isNull(_cursorIndexOfId) && _stmt.isNull(_cursorIndexOfUrl) && _stmt.isNull(_cursorIndexOfTitle) && _stmt.isNull(_cursorIndexOfAuthor) && _stmt.isNull(_cursorIndexOfPublished) && _stmt.isNull(_cursorIndexOfUpdated) && _stmt.isNull(_cursorIndexOfIsRead) && _stmt.isNull(_cursorIndexOfIsStarred) && _stmt.isNull(_cursorIndexOfCrawlTimeMSec) && _stmt.isNull(_cursorIndexOfTimestampUSec) && _stmt.isNull(_cursorIndexOfCanonical) && _stmt.isNull(_cursorIndexOfCategories) && _stmt.isNull(_cursorIndexOfReadTimeStamp) && _stmt.isNull(_cursorIndexOfDirection) && _stmt.isNull(_cursorIndexOfContent) && _stmt.isNull(_cursorIndexOfStreamId) && _stmt.isNull(_cursorIndexOfTitle1) && _stmt.isNull(_cursorIndexOfHtmlUrl)) {
                    _tmpArticle = null;
                } else {
                    // A Summary is built when either direction or content has a value.
                    InoreaderArticle.Summary _tmpSummary = null;
                    if (!_stmt.isNull(_cursorIndexOfDirection) || !_stmt.isNull(_cursorIndexOfContent)) {
                        _tmpSummary = new InoreaderArticle.Summary();
                        if (_stmt.isNull(_cursorIndexOfDirection)) {
                            _tmpSummary.direction = null;
                        } else {
                            _tmpSummary.direction = _stmt.getText(_cursorIndexOfDirection);
                        }
                        if (_stmt.isNull(_cursorIndexOfContent)) {
                            _tmpSummary.content = null;
                        } else {
                            _tmpSummary.content = _stmt.getText(_cursorIndexOfContent);
                        }
                    }
                    // An Origin is built when any of the three feed columns has a value.
                    InoreaderArticle.Origin _tmpOrigin = null;
                    if (!_stmt.isNull(_cursorIndexOfStreamId) || !_stmt.isNull(_cursorIndexOfTitle1) || !_stmt.isNull(_cursorIndexOfHtmlUrl)) {
                        _tmpOrigin = new InoreaderArticle.Origin();
                        if (_stmt.isNull(_cursorIndexOfStreamId)) {
                            _tmpOrigin.streamId = null;
                        } else {
                            _tmpOrigin.streamId = _stmt.getText(_cursorIndexOfStreamId);
                        }
                        if (_stmt.isNull(_cursorIndexOfTitle1)) {
                            _tmpOrigin.title = null;
                        } else {
                            _tmpOrigin.title = _stmt.getText(_cursorIndexOfTitle1);
                        }
                        if (_stmt.isNull(_cursorIndexOfHtmlUrl)) {
                            _tmpOrigin.htmlUrl = null;
                        } else {
                            _tmpOrigin.htmlUrl = _stmt.getText(_cursorIndexOfHtmlUrl);
                        }
                    }
                    _tmpArticle = new InoreaderArticle();
                    if (_stmt.isNull(_cursorIndexOfId)) {
                        _tmpArticle.id = null;
                    } else {
                        _tmpArticle.id = _stmt.getText(_cursorIndexOfId);
                    }
                    if (_stmt.isNull(_cursorIndexOfUrl)) {
                        _tmpArticle.url = null;
                    } else {
                        _tmpArticle.url = _stmt.getText(_cursorIndexOfUrl);
                    }
                    if (_stmt.isNull(_cursorIndexOfTitle)) {
                        _tmpArticle.title = null;
                    } else {
                        _tmpArticle.title = _stmt.getText(_cursorIndexOfTitle);
                    }
                    if (_stmt.isNull(_cursorIndexOfAuthor)) {
                        _tmpArticle.author = null;
                    } else {
                        _tmpArticle.author = _stmt.getText(_cursorIndexOfAuthor);
                    }
                    // Primitive columns are read as longs without NULL checks.
                    _tmpArticle.published = (long) _stmt.getLong(_cursorIndexOfPublished);
                    _tmpArticle.updated = (long) _stmt.getLong(_cursorIndexOfUpdated);
                    // Same result as the != 0 form: is_starred 0 gives false, any other value
                    // true.
                    boolean _tmp = true;
                    _tmpArticle.isRead = ((int) _stmt.getLong(_cursorIndexOfIsRead)) != 0;
                    if (((int) _stmt.getLong(_cursorIndexOfIsStarred)) == 0) {
                        _tmp = false;
                    }
                    _tmpArticle.isStarred = _tmp;
                    _tmpArticle.crawlTimeMSec = (long) _stmt.getLong(_cursorIndexOfCrawlTimeMSec);
                    _tmpArticle.timestampUSec = (long) _stmt.getLong(_cursorIndexOfTimestampUSec);
                    // Canonical text, possibly null, is passed to Converters.toCanonical.
                    String _tmpCanonical = _stmt.isNull(_cursorIndexOfCanonical) ? null : _stmt.getText(_cursorIndexOfCanonical);
                    _tmpArticle.canonical = Converters.toCanonical(_tmpCanonical);
                    // The categories text becomes a topic list through the DAO's converter.
                    String _tmpCategories = _stmt.isNull(_cursorIndexOfCategories) ? null : _stmt.getText(_cursorIndexOfCategories);
                    _tmpArticle.categories = articleDao.topicConverter.toTopicList(_tmpCategories);
                    // Keeps a NULL read time as null rather than 0.
                    if (_stmt.isNull(_cursorIndexOfReadTimeStamp)) {
                        _tmpArticle.readTimeStamp = null;
                    } else {
                        _tmpArticle.readTimeStamp = _stmt.getLong(_cursorIndexOfReadTimeStamp);
                    }
                    _tmpArticle.summary = _tmpSummary;
                    _tmpArticle.feed = _tmpOrigin;
                }
                // The lookup key comes from the row, because the article can be null.
                String _tmpKey = _stmt.isNull(_cursorIndexOfId) ? null : _stmt.getText(_cursorIndexOfId);
                InoreaderArticleExt _tmpArticleExt = null;
                if (_tmpKey != null) {
                    _tmpArticleExt = (InoreaderArticleExt) _mapArticleExt.get(_tmpKey);
                }
                // Each row becomes one item, whether or not its article or extension is null.
                ArticleListItem _item = new ArticleListItem();
                if (_stmt.isNull(_cursorIndexOfPocketUrl)) {
                    _item.pocketUrl = null;
                } else {
                    _item.pocketUrl = _stmt.getText(_cursorIndexOfPocketUrl);
                }
                if (_stmt.isNull(_cursorIndexOfInstapaperUrl)) {
                    _item.instapaperUrl = null;
                } else {
                    _item.instapaperUrl = _stmt.getText(_cursorIndexOfInstapaperUrl);
                }
                _item.article = _tmpArticle;
                _item.articleExt = _tmpArticleExt;
                _result.add(_item);
            }
            // The list follows cursor order and is empty when no rows matched.
            return _result;
        } finally {
            // Closes the cursor whether the method returns normally or throws.
            _stmt.close();
        }
    }
}
