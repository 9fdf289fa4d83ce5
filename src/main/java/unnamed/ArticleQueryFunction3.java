/*
 * Turns one kind number into one database callback: invoke switches on kind, casts owner and arg
 * to the types that branch expects and runs it against the input, which is usually a Database.
 * Most kinds run an article query taken from a ContinuationCallback, gather the article ids in a
 * first pass over the cursor, hand that id map to the owner's dao to load extension records, then
 * walk the rows again and build one wrapper per row that pairs the parsed article with the
 * extension found under its id. Kinds that build FeedlyArticle rows return lists of
 * FeedlyExtendedArticle, and kinds that build InoreaderArticle rows return lists of
 * ArticleListItem. The remaining kinds write entities through MultiEntityInsertAdapter writers,
 * pass a map to an ArticleDao, or load one category with its feeds and extension. Any Throwable
 * raised inside invoke leaves it unchanged through sneakyThrow, and the row reading of every
 * cursor sits in a try that closes the cursor both on return and on failure.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import brisarix.android.rss.reader.model.FeedlyArticle;
import brisarix.android.rss.reader.model.FeedlyArticleExt;
import brisarix.android.rss.reader.model.FeedlyCategory;
import brisarix.android.rss.reader.model.FeedlyCategoryExt;
import brisarix.android.rss.reader.model.FeedlyExtendedArticle;
import brisarix.android.rss.reader.model.InoreaderArticle;
import brisarix.android.rss.reader.model.InoreaderArticleExt;

// Database callbacks for the Feedly and Inoreader DAOs; kind selects which one runs.
public final class ArticleQueryFunction3 implements QueryFunction {
    /**
     * Fixed at construction, so one instance always takes the same branch of invoke; the owner and
     * arg passed with it must be of the types that branch casts to, or invoke fails with a
     * ClassCastException when it runs, not when the object is built.
     */
    public final int kind;
    /**
     * Its type depends on kind. It is a query object holding a dao for the article loaders; a
     * CategoryDao2, FeedlyFeedDao, HeadlineSourceDao or ArticleDao for the
     * other kinds.
     */
    public final Object owner;
    /**
     * Second operand of the chosen branch: a ContinuationCallback for the article loaders and the
     * default branch, the entity or list to write for kinds 9 to 11, 13, 14, 16 and 19, the
     * category id String for kind 12, and the Database itself for kind 18.
     */
    public final Object arg;

    /**
     * The parameter order is owner, kind, arg, unlike the field order; because all three operands
     * are typed Object, swapping owner and arg compiles and only fails at the first cast inside
     * invoke.
     */
    public ArticleQueryFunction3(Object owner, int kind, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    /**
     * Runs the callback chosen by kind. The input is a Database for the query and insert kinds, and
     * an ArrayMap for kind 18.
     */
    @Override
    public Object invoke(Object input) {
        // Every branch runs inside this one try, so checked exceptions declared by the private
        // loaders, and any other Throwable, leave through sneakyThrow without being wrapped, while
        // invoke itself declares nothing.
        try {
            // Kinds 0 to 8 build FeedlyExtendedArticle lists, 9 to 11 and 13, 14, 16 and 19 write
            // entities, 12 loads one category, 18 passes a caller's map to an ArticleDao, and 20
            // to 28 build ArticleListItem lists; 15 and 17 have no case of their own.
            switch (this.kind) {
                case 0:
                    // Case 0 is the inline form of the FeedlyExtendedArticle mapping, with a
                    // FeedlyStreamSource owner whose dao field loads the extensions; arg carries
                    // both the SQL text and the block that sees the new cursor.
                    FeedlyStreamSource p1 = (FeedlyStreamSource) owner;
                    ContinuationCallback p2 = (ContinuationCallback) arg;
                    Database database = (Database) input;
                    ArticleDao2 feedlyArticleDao = p1.dao;
                    // The query runs first and the block receives the cursor before any row is
                    // read, so whatever the block does to the cursor takes effect before the first
                    // moveToNext below.
                    SupportCatchCursor cursor = database.query(p2.sql);
                    p2.block.invoke(cursor);
                    // The finally closes the cursor on the normal return and on any failure during
                    // column lookup, extension loading or row parsing, so this branch never
                    // returns with the cursor still open.
                    try {
                        // Indices are resolved once by column name, before either pass, and reused
                        // for every row; the loops therefore do not depend on the column order the
                        // SQL produces, only on these names being present.
                        int _cursorIndexOfId = TaskUtils.getColumnIndexOrThrow(cursor, "id");
                        int _cursorIndexOfUrl = TaskUtils.getColumnIndexOrThrow(cursor, "url");
                        int _cursorIndexOfTitle = TaskUtils.getColumnIndexOrThrow(cursor, "title");
                        int _cursorIndexOfAuthor = TaskUtils.getColumnIndexOrThrow(cursor, "author");
                        int _cursorIndexOfPublished = TaskUtils.getColumnIndexOrThrow(cursor, "published");
                        int _cursorIndexOfUpdated = TaskUtils.getColumnIndexOrThrow(cursor, "updated");
                        int _cursorIndexOfCrawled = TaskUtils.getColumnIndexOrThrow(cursor, "crawled");
                        int _cursorIndexOfUnread = TaskUtils.getColumnIndexOrThrow(cursor, "unread");
                        int _cursorIndexOfAlternate = TaskUtils.getColumnIndexOrThrow(cursor, "alternate");
                        int _cursorIndexOfTags = TaskUtils.getColumnIndexOrThrow(cursor, "tags");
                        int _cursorIndexOfReadLater = TaskUtils.getColumnIndexOrThrow(cursor, "read_later");
                        int _cursorIndexOfVisualUrl = TaskUtils.getColumnIndexOrThrow(cursor, "visual_url");
                        // Two column pairs feed two different embedded objects: summary_direction
                        // and summary fill Summary, while direction and content fill Content;
                        // renaming one column in the SQL would move text silently between the two.
                        int _cursorIndexOfDirection = TaskUtils.getColumnIndexOrThrow(cursor, "summary_direction");
                        int _cursorIndexOfContent = TaskUtils.getColumnIndexOrThrow(cursor, "summary");
                        int _cursorIndexOfDirection_1 = TaskUtils.getColumnIndexOrThrow(cursor, "direction");
                        int _cursorIndexOfContent_1 = TaskUtils.getColumnIndexOrThrow(cursor, "content");
                        // The three feed_ columns fill the Origin, whose field names differ from
                        // the column names: feed_id becomes streamId, feed_title becomes title and
                        // feed_url becomes htmlUrl.
                        int _cursorIndexOfStreamId = TaskUtils.getColumnIndexOrThrow(cursor, "feed_id");
                        int _cursorIndexOfTitle_1 = TaskUtils.getColumnIndexOrThrow(cursor, "feed_title");
                        int _cursorIndexOfHtmlUrl = TaskUtils.getColumnIndexOrThrow(cursor, "feed_url");
                        // pocketUrl and instapaperUrl belong to the wrapper rather than the
                        // article, and they are left out of the all-null test below, so they are
                        // read even for rows with no article.
                        int _cursorIndexOfPocketUrl = TaskUtils.getColumnIndexOrThrow(cursor, "pocketUrl");
                        int _cursorIndexOfInstapaperUrl = TaskUtils.getColumnIndexOrThrow(cursor, "instapaperUrl");
                        // Keys are article ids and every value starts as null; the capacity
                        // argument of 0 only sets the initial size, and the map grows as ids are
                        // added.
                        ArrayMap _map = new ArrayMap(0);
                        // The first pass only gathers ids; repeated ids collapse into one key and
                        // rows with a NULL id add nothing, so rows with ids A, NULL, A and B leave
                        // exactly the keys A and B.
                        while (cursor.moveToNext()) {
                            String _fk;
                            _fk = null;
                            if (!cursor.isNull(_cursorIndexOfId)) {
                                _fk = cursor.getString(_cursorIndexOfId);
                            }
                            if (_fk != null) {
                                // The null value only marks the id as wanted; a key whose value is
                                // still null when the second pass reads it gives that row a null
                                // articleExt.
                                _map.put(_fk, null);
                            }
                        }
                        // The second loop walks the rows again with moveToNext, which relies on
                        // this reset bringing the cursor back to its start after the first loop
                        // consumed every row; removing it would leave the result list empty.
                        cursor.reset();
                        // One batched extension load for every collected id instead of a lookup
                        // per row; the dao receives this same map object, and the second pass
                        // reads values back from it by key.
                        feedlyArticleDao.loadArticleExts(database, _map);
                        // Gets one wrapper per row visited by the second pass, in cursor order; a
                        // query with no rows returns this list empty rather than null.
                        ArrayList _collectionResult = new ArrayList();
                        while (cursor.moveToNext()) {
                            FeedlyArticle _tmpArticle;
                            // A row counts as having no article only when all nineteen article
                            // columns are NULL; article is then null, yet the wrapper below is
                            // still built and added, so the list never skips a row.
                            if (cursor.isNull(_cursorIndexOfId) && cursor.isNull(_cursorIndexOfUrl) && cursor.isNull(_cursorIndexOfTitle) && cursor.isNull(_cursorIndexOfAuthor) && cursor.isNull(_cursorIndexOfPublished) && cursor.isNull(_cursorIndexOfUpdated) && cursor.isNull(_cursorIndexOfCrawled) && cursor.isNull(_cursorIndexOfUnread) && cursor.isNull(_cursorIndexOfAlternate) && cursor.isNull(_cursorIndexOfTags) && cursor.isNull(_cursorIndexOfReadLater) && cursor.isNull(_cursorIndexOfVisualUrl) && cursor.isNull(_cursorIndexOfDirection) && cursor.isNull(_cursorIndexOfContent) && cursor.isNull(_cursorIndexOfDirection_1) && cursor.isNull(_cursorIndexOfContent_1) && cursor.isNull(_cursorIndexOfStreamId) && cursor.isNull(_cursorIndexOfTitle_1) && cursor.isNull(_cursorIndexOfHtmlUrl)) {
                                _tmpArticle = null;
                            } else {
                                // Visual is created only when visual_url holds a value, so an
                                // article without an image gets a null visual rather than a Visual
                                // whose url is null.
                                FeedlyArticle.Visual _tmpVisual = null;
                                if (!cursor.isNull(_cursorIndexOfVisualUrl)) {
                                    _tmpVisual = new FeedlyArticle.Visual();
                                    if (cursor.isNull(_cursorIndexOfVisualUrl)) {
                                        _tmpVisual.url = null;
                                    } else {
                                        _tmpVisual.url = cursor.getString(_cursorIndexOfVisualUrl);
                                    }
                                }
                                FeedlyArticle.Summary _tmpSummary = null;
                                // Summary exists when either of its two columns is set, and a
                                // missing half stays null: summary_direction set with summary NULL
                                // gives a Summary that has a direction and a null content.
                                if (!cursor.isNull(_cursorIndexOfDirection) || !cursor.isNull(_cursorIndexOfContent)) {
                                    _tmpSummary = new FeedlyArticle.Summary();
                                    if (cursor.isNull(_cursorIndexOfDirection)) {
                                        _tmpSummary.direction = null;
                                    } else {
                                        _tmpSummary.direction = cursor.getString(_cursorIndexOfDirection);
                                    }
                                    if (cursor.isNull(_cursorIndexOfContent)) {
                                        _tmpSummary.content = null;
                                    } else {
                                        _tmpSummary.content = cursor.getString(_cursorIndexOfContent);
                                    }
                                }
                                FeedlyArticle.Content _tmpContent = null;
                                // Content follows the same either-column rule with the direction
                                // and content columns; both NULL leaves article.content null.
                                if (!cursor.isNull(_cursorIndexOfDirection_1) || !cursor.isNull(_cursorIndexOfContent_1)) {
                                    _tmpContent = new FeedlyArticle.Content();
                                    if (cursor.isNull(_cursorIndexOfDirection_1)) {
                                        _tmpContent.direction = null;
                                    } else {
                                        _tmpContent.direction = cursor.getString(_cursorIndexOfDirection_1);
                                    }
                                    if (cursor.isNull(_cursorIndexOfContent_1)) {
                                        _tmpContent.content = null;
                                    } else {
                                        _tmpContent.content = cursor.getString(_cursorIndexOfContent_1);
                                    }
                                }
                                FeedlyArticle.Origin _tmpOrigin = null;
                                // Origin is created when any of its three columns holds a value; a
                                // row with only feed_title set gets an Origin with that title and
                                // a null streamId and htmlUrl.
                                if (!cursor.isNull(_cursorIndexOfStreamId) || !cursor.isNull(_cursorIndexOfTitle_1) || !cursor.isNull(_cursorIndexOfHtmlUrl)) {
                                    _tmpOrigin = new FeedlyArticle.Origin();
                                    if (cursor.isNull(_cursorIndexOfStreamId)) {
                                        _tmpOrigin.streamId = null;
                                    } else {
                                        _tmpOrigin.streamId = cursor.getString(_cursorIndexOfStreamId);
                                    }
                                    if (cursor.isNull(_cursorIndexOfTitle_1)) {
                                        _tmpOrigin.title = null;
                                    } else {
                                        _tmpOrigin.title = cursor.getString(_cursorIndexOfTitle_1);
                                    }
                                    if (cursor.isNull(_cursorIndexOfHtmlUrl)) {
                                        _tmpOrigin.htmlUrl = null;
                                    } else {
                                        _tmpOrigin.htmlUrl = cursor.getString(_cursorIndexOfHtmlUrl);
                                    }
                                }
                                // The embedded objects are finished before the article itself is
                                // created and are attached at the end of this block, so each of
                                // them is either fully read from this row or null.
                                _tmpArticle = new FeedlyArticle();
                                if (cursor.isNull(_cursorIndexOfId)) {
                                    _tmpArticle.id = null;
                                } else {
                                    _tmpArticle.id = cursor.getString(_cursorIndexOfId);
                                }
                                if (cursor.isNull(_cursorIndexOfUrl)) {
                                    _tmpArticle.url = null;
                                } else {
                                    _tmpArticle.url = cursor.getString(_cursorIndexOfUrl);
                                }
                                if (cursor.isNull(_cursorIndexOfTitle)) {
                                    _tmpArticle.title = null;
                                } else {
                                    _tmpArticle.title = cursor.getString(_cursorIndexOfTitle);
                                }
                                if (cursor.isNull(_cursorIndexOfAuthor)) {
                                    _tmpArticle.author = null;
                                } else {
                                    _tmpArticle.author = cursor.getString(_cursorIndexOfAuthor);
                                }
                                // The three timestamps are primitives read without a null check,
                                // so a NULL in one of them yields whatever the cursor's getLong
                                // gives for NULL rather than a null value.
                                _tmpArticle.published = cursor.getLong(_cursorIndexOfPublished);
                                _tmpArticle.updated = cursor.getLong(_cursorIndexOfUpdated);
                                _tmpArticle.crawled = cursor.getLong(_cursorIndexOfCrawled);
                                // Flags are read as longs, narrowed to int and compared with 0:
                                // stored 1 or 2 gives true and 0 gives false, and 4294967296
                                // narrows to 0, so it also gives false.
                                _tmpArticle.unread = ((int) cursor.getLong(_cursorIndexOfUnread)) != 0;
                                String _tmp = cursor.isNull(_cursorIndexOfAlternate) ? null : cursor.getString(_cursorIndexOfAlternate);
                                // alternate and tags are each stored in one text column and turned
                                // into lists by Converters.toStringList; a NULL column is passed
                                // to it as null, and the list field gets whatever the converter
                                // returns for that.
                                _tmpArticle.alternate = Converters.toStringList(_tmp);
                                String _tmp_1 = cursor.isNull(_cursorIndexOfTags) ? null : cursor.getString(_cursorIndexOfTags);
                                _tmpArticle.tags = Converters.toStringList(_tmp_1);
                                _tmpArticle.readLater = ((int) cursor.getLong(_cursorIndexOfReadLater)) != 0;
                                _tmpArticle.visual = _tmpVisual;
                                _tmpArticle.summary = _tmpSummary;
                                _tmpArticle.content = _tmpContent;
                                _tmpArticle.feed = _tmpOrigin;
                            }
                            FeedlyArticle _tmp_2 = _tmpArticle;
                            // The lookup key comes from the same id column; a row whose article
                            // was judged absent always has a NULL id, so such a row also gets a
                            // null articleExt.
                            String _fk_2 = null;
                            if (!cursor.isNull(_cursorIndexOfId)) {
                                _fk_2 = cursor.getString(_cursorIndexOfId);
                            }
                            // The wrapper is created for every row, article or not, which keeps
                            // the result size equal to the number of rows the second pass visits.
                            FeedlyExtendedArticle feedlyExtendedArticle = new FeedlyExtendedArticle();
                            if (cursor.isNull(_cursorIndexOfPocketUrl)) {
                                feedlyExtendedArticle.pocketUrl = null;
                            } else {
                                feedlyExtendedArticle.pocketUrl = cursor.getString(_cursorIndexOfPocketUrl);
                            }
                            if (cursor.isNull(_cursorIndexOfInstapaperUrl)) {
                                feedlyExtendedArticle.instapaperUrl = null;
                            } else {
                                feedlyExtendedArticle.instapaperUrl = cursor.getString(_cursorIndexOfInstapaperUrl);
                            }
                            feedlyExtendedArticle.article = _tmp_2;
                            // Rows sharing an id receive the same FeedlyArticleExt instance from
                            // the map; a NULL id, or an id whose map value is still null, gives a
                            // null articleExt.
                            feedlyExtendedArticle.articleExt = _fk_2 != null ? (FeedlyArticleExt) _map.get(_fk_2) : null;
                            // Appending keeps cursor order, so any ORDER BY in the caller's SQL
                            // carries through to the returned list unchanged.
                            _collectionResult.add(feedlyExtendedArticle);
                        }
                        Object obj = _collectionResult;
                        return obj;
                    } finally {
                        // Closing in the finally runs after the list above is complete, since the
                        // return value is already held when the finally executes.
                        cursor.close();
                    }
                // Kinds 1 to 8 run the same row mapping as case 0 in private methods and differ
                // only in the owner type cast to reach the dao; kind 1 expects a
                // FeedlyUnreadFeedArticles owner.
                case 1:
                    return loadFeedlyStreamArticles(input);
                // Kind 2 expects a FeedQueryDataSource owner, whose ArticleDao2 sits in a field
                // named queryParams.
                case 2:
                    return loadFeedlyTagArticles(input);
                // Kind 3 expects a FeedlyCategoryFeedArticles owner.
                case 3:
                    return loadFeedlyCategoryArticles(input);
                // Kind 4 expects a FeedlyCategoryUnreadArticles owner.
                case 4:
                    return loadFeedlyUnreadArticles(input);
                // Kind 5 expects a FeedlySavedQuery owner.
                case 5:
                    return loadFeedlySavedArticles(input);
                // Kind 6 expects a FeedlyFeedArticles owner.
                case 6:
                    return loadFeedlyFeedArticles(input);
                // Kind 7 expects a DbQueryFlow owner, whose ArticleDao2 sits in a field named
                // sourceLoader.
                case 7:
                    return loadFeedlyReadLaterArticles(input);
                // Kind 8 expects a FeedlySearchQuery owner.
                case 8:
                    return loadFeedlySearchArticles(input);
                case 9:
                    // Kinds 9 to 11 insert one Feedly category record through one of
                    // CategoryDao2's writers and return insertEntity's result.
                    CategoryDao2 p1_2 = (CategoryDao2) owner;
                    // The arg is cast to FeedlyCategory before the writer is touched, so a wrong
                    // arg fails here before anything reaches the database.
                    FeedlyCategory entity = (FeedlyCategory) arg;
                    // active, pending and added are three separate writer fields of the
                    // CategoryDao2, each typed loosely and cast here; only the kind decides which
                    // one runs.
                    MultiEntityInsertAdapter adapter = (MultiEntityInsertAdapter) p1_2.active;

                    // The insert runs on the input Database, and whatever insertEntity returns
                    // becomes the result of invoke as it is.
                    return adapter.insertEntity((Database) input, entity);
                // Same shape as kind 9 with a FeedlyCategoryExt entity and the pending writer;
                // passing a FeedlyCategory to this kind fails at the cast of arg before any write.
                case 10:
                    CategoryDao2 fragmentStore = (CategoryDao2) owner;
                    FeedlyCategoryExt ext = (FeedlyCategoryExt) arg;
                    MultiEntityInsertAdapter pendingWriter = (MultiEntityInsertAdapter) fragmentStore.pending;

                    return pendingWriter.insertEntity((Database) input, ext);
                // Kind 11 writes one FeedlyCategoryFeedCrossRef through the added writer and, like
                // kinds 9 and 10, returns what insertEntity returns.
                case 11:
                    CategoryDao2 fragmentStore2 = (CategoryDao2) owner;
                    FeedlyCategoryFeedCrossRef crossRef = (FeedlyCategoryFeedCrossRef) arg;
                    MultiEntityInsertAdapter addedWriter = (MultiEntityInsertAdapter) fragmentStore2.added;

                    return addedWriter.insertEntity((Database) input, crossRef);
                case 12:
                    // Kind 12 expects arg to be the category id String and owner to be a
                    // CategoryDao2.
                    return loadFeedlyCategory(input);
                case 13:
                    // Kinds 13, 14 and 16 write a whole list through insertAll and return null, so
                    // callers get no per-entity result from them.
                    FeedlyFeedDao out = (FeedlyFeedDao) owner;
                    ArrayList gather = (ArrayList) arg;
                    MultiEntityInsertAdapter cursor2 = (MultiEntityInsertAdapter) out.insertAdapter;
                    // insertAll receives the list as given, with no copy or filtering here; an
                    // empty list is passed on to the writer as well.
                    cursor2.insertAll((Database) input, gather);
                    return null;
                case 14:
                    // Kind 14 takes the same FeedlyFeedDao owner type as kind 13 but writes
                    // through its extAdapter instead of its insertAdapter; arg is only checked to
                    // be a List, and the element type is left to the writer.
                    FeedlyFeedDao includedLayouts = (FeedlyFeedDao) owner;
                    List<?> gather2 = (List<?>) arg;
                    MultiEntityInsertAdapter listWriter = (MultiEntityInsertAdapter) includedLayouts.extAdapter;

                    listWriter.insertAll((Database) input, gather2);
                    return null;
                case 16:
                    // Kind 16 writes a list through the insertAdapter of a HeadlineSourceDao and
                    // returns null.
                    HeadlineSourceDao registry = (HeadlineSourceDao) owner;
                    List<?> list1 = (List<?>) arg;
                    MultiEntityInsertAdapter o = (MultiEntityInsertAdapter) registry.insertAdapter;

                    o.insertAll((Database) input, list1);
                    return null;
                case 18:
                    // Kind 18 swaps the roles of the operands: the Database comes from arg and the
                    // input is the ArrayMap of ids, so this instance is a callback over maps with
                    // a database fixed at construction.
                    ArticleDao articleDao = (ArticleDao) this.owner;
                    Database target = (Database) this.arg;
                    ArrayMap map = (ArrayMap) input;
                    // The dao works on the caller's own map object; the branch itself returns only
                    // UnitResult.INSTANCE, so anything loaded reaches the caller through that map.
                    articleDao.loadArticleExts(target, map);
                    return UnitResult.INSTANCE;
                case 19:
                    // Kind 19 writes one InoreaderArticleExt through the extWriter field of an
                    // ArticleDao and returns insertEntity's result.
                    ArticleDao articleDao2 = (ArticleDao) this.owner;
                    InoreaderArticleExt inoreaderArticleExt = (InoreaderArticleExt) this.arg;
                    Database db = (Database) input;
                    return articleDao2.extWriter.insertEntity(db, inoreaderArticleExt);
                case 20:
                    // Kinds 20 to 28 share the ArticleListItem mapping and differ only in the
                    // owner type that supplies the ArticleDao; kind 20 expects an
                    // InoreaderUnreadArticles owner.
                    return loadInoreaderStreamArticles(input);
                case 21:
                    // Kind 21 expects an InoreaderTagQuery owner.
                    return loadInoreaderTagArticles(input);
                case 22:
                    // Kind 22 expects an InoreaderCategoryQuery owner.
                    return loadInoreaderCategoryArticles(input);
                case 23:
                    // Kind 23 expects a RoomObservableQuery owner, whose ArticleDao sits in a
                    // field named wrapper.
                    return loadInoreaderUnreadArticles(input);
                case 24:
                    // Kind 24 expects an InoreaderStarredArticles owner.
                    return loadInoreaderSavedArticles(input);
                case 25:
                    // Kind 25 expects an InoreaderFeedArticles owner.
                    return loadInoreaderFeedArticles(input);
                case 26:
                    // Kind 26 expects an InoreaderFeedUnreadArticles owner.
                    return loadInoreaderReadLaterArticles(input);
                case 27:
                    // Kind 27 expects a RoomArticleQuery owner.
                    return loadInoreaderSearchArticles(input);
                case 28:
                    // Kind 28 expects a RoomFlowQuery owner.
                    return loadInoreaderStarredArticles(input);
                // Every kind not listed above, negative values included, lands here and expects a
                // ArticleSelector owner with a ContinuationCallback arg.
                default:
                    // The ArticleDao taken from the selector serves twice below: it loads the
                    // extensions and it supplies the converter that parses the categories column.
                    ArticleSelector dataSource = (ArticleSelector) this.owner;
                    ContinuationCallback p22 = (ContinuationCallback) this.arg;
                    Database connection = (Database) input;
                    ArticleDao dataSourceDao = dataSource.dao;
                    // As in case 0, the block sees the fresh cursor before the first row is read.
                    SupportCatchCursor cursor3 = connection.query(p22.sql);
                    p22.block.invoke(cursor3);

                    // The finally closes cursor3 whether the list is returned or a lookup, load or
                    // parse fails part way through.
                    try {
                        int _cursorIndexOfId = TaskUtils.getColumnIndexOrThrow(cursor3, "id");
                        int _cursorIndexOfUrl = TaskUtils.getColumnIndexOrThrow(cursor3, "url");
                        int _cursorIndexOfTitle = TaskUtils.getColumnIndexOrThrow(cursor3, "title");
                        int _cursorIndexOfAuthor = TaskUtils.getColumnIndexOrThrow(cursor3, "author");
                        int _cursorIndexOfPublished = TaskUtils.getColumnIndexOrThrow(cursor3, "published");
                        int _cursorIndexOfUpdated = TaskUtils.getColumnIndexOrThrow(cursor3, "updated");
                        // is_read and is_starred are integer flag columns that become the booleans
                        // isRead and isStarred.
                        int _cursorIndexOfIsRead = TaskUtils.getColumnIndexOrThrow(cursor3, "is_read");
                        int _cursorIndexOfIsStarred = TaskUtils.getColumnIndexOrThrow(cursor3, "is_starred");
                        // crawlTimeMSec and timestampUSec are copied as raw longs; no unit
                        // conversion happens here despite the different suffixes in the names.
                        int _cursorIndexOfCrawlTimeMSec = TaskUtils.getColumnIndexOrThrow(cursor3, "crawlTimeMSec");
                        int _cursorIndexOfTimestampUSec = TaskUtils.getColumnIndexOrThrow(cursor3, "timestampUSec");
                        int _cursorIndexOfCanonical = TaskUtils.getColumnIndexOrThrow(cursor3, "canonical");
                        int _cursorIndexOfCategories = TaskUtils.getColumnIndexOrThrow(cursor3, "categories");
                        int _cursorIndexOfReadTimeStamp = TaskUtils.getColumnIndexOrThrow(cursor3, "read_time_stamp");
                        // These rows have no separate summary columns: direction and content fill
                        // the article's Summary, and there is no Content or Visual object on this
                        // path.
                        int _cursorIndexOfDirection = TaskUtils.getColumnIndexOrThrow(cursor3, "direction");
                        int _cursorIndexOfContent = TaskUtils.getColumnIndexOrThrow(cursor3, "content");
                        int _cursorIndexOfStreamId = TaskUtils.getColumnIndexOrThrow(cursor3, "feed_id");
                        int _cursorIndexOfTitle_1 = TaskUtils.getColumnIndexOrThrow(cursor3, "feed_title");
                        int _cursorIndexOfHtmlUrl = TaskUtils.getColumnIndexOrThrow(cursor3, "feed_url");
                        int _cursorIndexOfPocketUrl = TaskUtils.getColumnIndexOrThrow(cursor3, "pocketUrl");
                        int _cursorIndexOfInstapaperUrl = TaskUtils.getColumnIndexOrThrow(cursor3, "instapaperUrl");
                        // Same id-to-extension map as in case 0, with null values until the dao
                        // has had the map.
                        ArrayMap _map = new ArrayMap(0);

                        // Collect the article ids whose extensions are loaded below
                        while (cursor3.moveToNext()) {
                            String _fk;
                            _fk = null;
                            if (!cursor3.isNull(_cursorIndexOfId)) {
                                _fk = cursor3.getString(_cursorIndexOfId);
                            }
                            if (_fk != null) {
                                _map.put(_fk, null);
                            }
                        }

                        // The rows are read a second time, so the cursor must be back at its start
                        // before the mapping loop; a missing reset would give an empty result.
                        cursor3.reset();
                        // Extensions for every collected id are requested in one call before any
                        // row is mapped, which keeps the second pass to plain map lookups.
                        dataSourceDao.loadArticleExts(connection, _map);

                        // One ArticleListItem per row, in cursor order; no rows give an empty
                        // list, never null.
                        ArrayList resultList = new ArrayList();

                        while (cursor3.moveToNext()) {
                            InoreaderArticle article;
                            // Eighteen columns decide whether the row has an article; pocketUrl
                            // and instapaperUrl are excluded, so an item can carry those URLs with
                            // a null article.
                            if (cursor3.isNull(_cursorIndexOfId)
                                    && cursor3.isNull(_cursorIndexOfUrl)
                                    && cursor3.isNull(_cursorIndexOfTitle)
                                    && cursor3.isNull(_cursorIndexOfAuthor)
                                    && cursor3.isNull(_cursorIndexOfPublished)
                                    && cursor3.isNull(_cursorIndexOfUpdated)
                                    && cursor3.isNull(_cursorIndexOfIsRead)
                                    && cursor3.isNull(_cursorIndexOfIsStarred)
                                    && cursor3.isNull(_cursorIndexOfCrawlTimeMSec)
                                    && cursor3.isNull(_cursorIndexOfTimestampUSec)
                                    && cursor3.isNull(_cursorIndexOfCanonical)
                                    && cursor3.isNull(_cursorIndexOfCategories)
                                    && cursor3.isNull(_cursorIndexOfReadTimeStamp)
                                    && cursor3.isNull(_cursorIndexOfDirection)
                                    && cursor3.isNull(_cursorIndexOfContent)
                                    && cursor3.isNull(_cursorIndexOfStreamId)
                                    && cursor3.isNull(_cursorIndexOfTitle_1)
                                    && cursor3.isNull(_cursorIndexOfHtmlUrl)) {
                                article = null;
                            } else {
                                InoreaderArticle.Summary summary = null;
                                // Summary is built when either direction or content is set; with
                                // direction NULL and content set it has a null direction and the
                                // content text.
                                if (!cursor3.isNull(_cursorIndexOfDirection) || !cursor3.isNull(_cursorIndexOfContent)) {
                                    summary = new InoreaderArticle.Summary();
                                    if (cursor3.isNull(_cursorIndexOfDirection)) {
                                        summary.direction = null;
                                    } else {
                                        summary.direction = cursor3.getString(_cursorIndexOfDirection);
                                    }
                                    if (cursor3.isNull(_cursorIndexOfContent)) {
                                        summary.content = null;
                                    } else {
                                        summary.content = cursor3.getString(_cursorIndexOfContent);
                                    }
                                }

                                InoreaderArticle.Origin origin = null;
                                // Origin needs only one of its three feed_ columns set; the others
                                // stay null in it.
                                if (!cursor3.isNull(_cursorIndexOfStreamId)
                                        || !cursor3.isNull(_cursorIndexOfTitle_1)
                                        || !cursor3.isNull(_cursorIndexOfHtmlUrl)) {
                                    origin = new InoreaderArticle.Origin();
                                    if (cursor3.isNull(_cursorIndexOfStreamId)) {
                                        origin.streamId = null;
                                    } else {
                                        origin.streamId = cursor3.getString(_cursorIndexOfStreamId);
                                    }
                                    if (cursor3.isNull(_cursorIndexOfTitle_1)) {
                                        origin.title = null;
                                    } else {
                                        origin.title = cursor3.getString(_cursorIndexOfTitle_1);
                                    }
                                    if (cursor3.isNull(_cursorIndexOfHtmlUrl)) {
                                        origin.htmlUrl = null;
                                    } else {
                                        origin.htmlUrl = cursor3.getString(_cursorIndexOfHtmlUrl);
                                    }
                                }

                                article = new InoreaderArticle();
                                if (cursor3.isNull(_cursorIndexOfId)) {
                                    article.id = null;
                                } else {
                                    article.id = cursor3.getString(_cursorIndexOfId);
                                }
                                if (cursor3.isNull(_cursorIndexOfUrl)) {
                                    article.url = null;
                                } else {
                                    article.url = cursor3.getString(_cursorIndexOfUrl);
                                }
                                if (cursor3.isNull(_cursorIndexOfTitle)) {
                                    article.title = null;
                                } else {
                                    article.title = cursor3.getString(_cursorIndexOfTitle);
                                }
                                if (cursor3.isNull(_cursorIndexOfAuthor)) {
                                    article.author = null;
                                } else {
                                    article.author = cursor3.getString(_cursorIndexOfAuthor);
                                }
                                // published and updated are primitives read without a null check,
                                // so a NULL in either gives whatever getLong returns for NULL.
                                article.published = cursor3.getLong(_cursorIndexOfPublished);
                                article.updated = cursor3.getLong(_cursorIndexOfUpdated);
                                // Both flags narrow the long to int before comparing with 0: 1
                                // gives true, 0 gives false, and 4294967296 narrows to 0 and gives
                                // false.
                                article.isRead = ((int) cursor3.getLong(_cursorIndexOfIsRead)) != 0;
                                article.isStarred = ((int) cursor3.getLong(_cursorIndexOfIsStarred)) != 0;
                                article.crawlTimeMSec = cursor3.getLong(_cursorIndexOfCrawlTimeMSec);
                                article.timestampUSec = cursor3.getLong(_cursorIndexOfTimestampUSec);
                                // canonical is one text column turned into a list by the static
                                // Converters.toStringList, receiving null when the column is NULL.
                                String _tmpCategory = cursor3.isNull(_cursorIndexOfCanonical)
                                        ? null
                                        : cursor3.getString(_cursorIndexOfCanonical);
                                article.canonical = Converters.toStringList(_tmpCategory);

                                String _tmpCategories;
                                if (cursor3.isNull(_cursorIndexOfCategories)) {
                                    _tmpCategories = null;
                                } else {
                                    _tmpCategories = cursor3.getString(_cursorIndexOfCategories);
                                }
                                // categories go through the converter held by the dao rather than
                                // the static Converters, so this mapping depends on the dao
                                // instance that the owner provides.
                                article.categories = dataSourceDao.converter.toTopicList(_tmpCategories);

                                // readTimeStamp keeps NULL as null instead of 0; a stored 42
                                // becomes the boxed value 42.
                                if (cursor3.isNull(_cursorIndexOfReadTimeStamp)) {
                                    article.readTimeStamp = null;
                                } else {
                                    article.readTimeStamp = cursor3.getLong(_cursorIndexOfReadTimeStamp);
                                }
                                article.summary = summary;
                                article.feed = origin;
                            }

                            // The id is read again for the lookup; a row with no article has a
                            // NULL id and therefore also gets a null articleExt.
                            String _fk;
                            if (cursor3.isNull(_cursorIndexOfId)) {
                                _fk = null;
                            } else {
                                _fk = cursor3.getString(_cursorIndexOfId);
                            }
                            // Two rows with the same id get the same InoreaderArticleExt instance;
                            // an id whose map value is still null gives null.
                            InoreaderArticleExt articleExt = _fk != null ? (InoreaderArticleExt) _map.get(_fk) : null;
                            // The item is built for every row, with or without an article, so the
                            // result size matches the number of rows visited.
                            ArticleListItem item = new ArticleListItem();
                            if (cursor3.isNull(_cursorIndexOfPocketUrl)) {
                                item.pocketUrl = null;
                            } else {
                                item.pocketUrl = cursor3.getString(_cursorIndexOfPocketUrl);
                            }
                            if (cursor3.isNull(_cursorIndexOfInstapaperUrl)) {
                                item.instapaperUrl = null;
                            } else {
                                item.instapaperUrl = cursor3.getString(_cursorIndexOfInstapaperUrl);
                            }
                            item.article = article;
                            item.articleExt = articleExt;
                            resultList.add(item);
                        }

                        Object resultObj = resultList;

                        return resultObj;

                    } finally {
                        // The finally releases cursor3 after the list is complete, on the return
                        // path as well as on failure.
                        cursor3.close();
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; the throw keyword here only tells the compiler
            // that this path ends.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Loads Feedly articles for a FeedlyUnreadFeedArticles owner, each paired with its FeedlyArticleExt.
     * Returns an ArrayList of FeedlyExtendedArticle with one element per cursor row; no rows gives
     * an empty list.
     */
    private Object loadFeedlyStreamArticles(Object connection) throws Exception {
        // Reached through kind 1; a non-matching owner fails at this cast, inside invoke's try,
        // before any query runs.
        ArticleDao2 dao = ((FeedlyUnreadFeedArticles) this.owner).dao;
        Database database = (Database) connection;
        // Both the SQL and the block come from arg, and the block gets the cursor before this
        // method reads any row; the owner contributes only the dao.
        SupportCatchCursor cursor = database.query(((ContinuationCallback) this.arg).sql);
        ((ContinuationCallback) this.arg).block.invoke(cursor);
        // The normal path closes the cursor just before returning and the catch closes it before
        // rethrowing, so each path out of the try closes it once.
        try {
            int idIndex = TaskUtils.getColumnIndexOrThrow(cursor, "id");
            int urlIndex = TaskUtils.getColumnIndexOrThrow(cursor, "url");
            int titleIndex = TaskUtils.getColumnIndexOrThrow(cursor, "title");
            int authorIndex = TaskUtils.getColumnIndexOrThrow(cursor, "author");
            int publishedIndex = TaskUtils.getColumnIndexOrThrow(cursor, "published");
            int updatedIndex = TaskUtils.getColumnIndexOrThrow(cursor, "updated");
            int crawledIndex = TaskUtils.getColumnIndexOrThrow(cursor, "crawled");
            int unreadIndex = TaskUtils.getColumnIndexOrThrow(cursor, "unread");
            int alternateIndex = TaskUtils.getColumnIndexOrThrow(cursor, "alternate");
            int tagsIndex = TaskUtils.getColumnIndexOrThrow(cursor, "tags");
            int readLaterIndex = TaskUtils.getColumnIndexOrThrow(cursor, "read_later");
            int visualUrlIndex = TaskUtils.getColumnIndexOrThrow(cursor, "visual_url");
            // summary_direction and summary fill Summary while direction and content fill Content;
            // the two pairs are not interchangeable.
            int summaryDirectionIndex = TaskUtils.getColumnIndexOrThrow(cursor, "summary_direction");
            int summaryContentIndex = TaskUtils.getColumnIndexOrThrow(cursor, "summary");
            int contentDirectionIndex = TaskUtils.getColumnIndexOrThrow(cursor, "direction");
            int contentTextIndex = TaskUtils.getColumnIndexOrThrow(cursor, "content");
            int streamIdIndex = TaskUtils.getColumnIndexOrThrow(cursor, "feed_id");
            int originTitleIndex = TaskUtils.getColumnIndexOrThrow(cursor, "feed_title");
            int htmlUrlIndex = TaskUtils.getColumnIndexOrThrow(cursor, "feed_url");
            int pocketUrlIndex = TaskUtils.getColumnIndexOrThrow(cursor, "pocketUrl");
            int instapaperUrlIndex = TaskUtils.getColumnIndexOrThrow(cursor, "instapaperUrl");
            // With rows whose ids are A, NULL, A and B, this map ends with the keys A and B, and
            // all four rows are still mapped in the second pass.
            ArrayMap extMap = new ArrayMap(0);
            while (cursor.moveToNext()) {
                String id = null;
                if (!cursor.isNull(idIndex)) {
                    id = cursor.getString(idIndex);
                }
                if (id != null) {
                    extMap.put(id, null);
                }
            }
            // The second loop re-reads the rows from the start, which depends on this reset after
            // the first loop left the cursor past its last row.
            cursor.reset();
            // The dao is handed the id map once for all rows; the lookups in the second loop read
            // whatever it left under each id.
            dao.loadArticleExts(database, extMap);
            ArrayList articles = new ArrayList();
            while (cursor.moveToNext()) {
                FeedlyArticle article;
                // A row is treated as article-less only when all nineteen article columns are
                // NULL; the wrapper is still added, so such a row shows up as an element with a
                // null article.
                if (cursor.isNull(idIndex)
                        && cursor.isNull(urlIndex)
                        && cursor.isNull(titleIndex)
                        && cursor.isNull(authorIndex)
                        && cursor.isNull(publishedIndex)
                        && cursor.isNull(updatedIndex)
                        && cursor.isNull(crawledIndex)
                        && cursor.isNull(unreadIndex)
                        && cursor.isNull(alternateIndex)
                        && cursor.isNull(tagsIndex)
                        && cursor.isNull(readLaterIndex)
                        && cursor.isNull(visualUrlIndex)
                        && cursor.isNull(summaryDirectionIndex)
                        && cursor.isNull(summaryContentIndex)
                        && cursor.isNull(contentDirectionIndex)
                        && cursor.isNull(contentTextIndex)
                        && cursor.isNull(streamIdIndex)
                        && cursor.isNull(originTitleIndex)
                        && cursor.isNull(htmlUrlIndex)) {
                    article = null;
                } else {
                    FeedlyArticle.Visual tmpVisual = null;
                    // A NULL visual_url leaves tmpVisual null, so article.visual is null instead
                    // of an empty Visual.
                    if (!cursor.isNull(visualUrlIndex)) {
                        tmpVisual = new FeedlyArticle.Visual();
                        if (cursor.isNull(visualUrlIndex)) {
                            tmpVisual.url = null;
                        } else {
                            tmpVisual.url = cursor.getString(visualUrlIndex);
                        }
                    }
                    FeedlyArticle.Summary tmpSummary = null;
                    // Summary is created when either of its columns is set; both NULL leaves
                    // article.summary null.
                    if (!cursor.isNull(summaryDirectionIndex)
                            || !cursor.isNull(summaryContentIndex)) {
                        tmpSummary = new FeedlyArticle.Summary();
                        if (cursor.isNull(summaryDirectionIndex)) {
                            tmpSummary.direction = null;
                        } else {
                            tmpSummary.direction = cursor.getString(summaryDirectionIndex);
                        }
                        if (cursor.isNull(summaryContentIndex)) {
                            tmpSummary.content = null;
                        } else {
                            tmpSummary.content = cursor.getString(summaryContentIndex);
                        }
                    }
                    FeedlyArticle.Content tmpContent = null;
                    if (!cursor.isNull(contentDirectionIndex)
                            || !cursor.isNull(contentTextIndex)) {
                        tmpContent = new FeedlyArticle.Content();
                        if (cursor.isNull(contentDirectionIndex)) {
                            tmpContent.direction = null;
                        } else {
                            tmpContent.direction = cursor.getString(contentDirectionIndex);
                        }
                        if (cursor.isNull(contentTextIndex)) {
                            tmpContent.content = null;
                        } else {
                            tmpContent.content = cursor.getString(contentTextIndex);
                        }
                    }
                    FeedlyArticle.Origin tmpOrigin = null;
                    // Origin is created when any feed_ column is set, so a row whose only feed
                    // data is a title still gets an Origin.
                    if (!cursor.isNull(streamIdIndex)
                            || !cursor.isNull(originTitleIndex)
                            || !cursor.isNull(htmlUrlIndex)) {
                        tmpOrigin = new FeedlyArticle.Origin();
                        if (cursor.isNull(streamIdIndex)) {
                            tmpOrigin.streamId = null;
                        } else {
                            tmpOrigin.streamId = cursor.getString(streamIdIndex);
                        }
                        if (cursor.isNull(originTitleIndex)) {
                            tmpOrigin.title = null;
                        } else {
                            tmpOrigin.title = cursor.getString(originTitleIndex);
                        }
                        if (cursor.isNull(htmlUrlIndex)) {
                            tmpOrigin.htmlUrl = null;
                        } else {
                            tmpOrigin.htmlUrl = cursor.getString(htmlUrlIndex);
                        }
                    }
                    article = new FeedlyArticle();
                    if (cursor.isNull(idIndex)) {
                        article.id = null;
                    } else {
                        article.id = cursor.getString(idIndex);
                    }
                    if (cursor.isNull(urlIndex)) {
                        article.url = null;
                    } else {
                        article.url = cursor.getString(urlIndex);
                    }
                    if (cursor.isNull(titleIndex)) {
                        article.title = null;
                    } else {
                        article.title = cursor.getString(titleIndex);
                    }
                    if (cursor.isNull(authorIndex)) {
                        article.author = null;
                    } else {
                        article.author = cursor.getString(authorIndex);
                    }
                    // published, updated and crawled are primitive longs read with no null check.
                    article.published = cursor.getLong(publishedIndex);
                    article.updated = cursor.getLong(updatedIndex);
                    article.crawled = cursor.getLong(crawledIndex);
                    // unread stored as 1 becomes true and 0 becomes false; the int narrowing means
                    // only the low 32 bits of the stored value decide.
                    article.unread = ((int) cursor.getLong(unreadIndex)) != 0;
                    String alternateJson = cursor.isNull(alternateIndex)
                            ? null
                            : cursor.getString(alternateIndex);
                    // alternate and tags each pass through Converters.toStringList, which receives
                    // null when the column is NULL.
                    article.alternate = Converters.toStringList(alternateJson);
                    String tagsJson = cursor.isNull(tagsIndex)
                            ? null
                            : cursor.getString(tagsIndex);
                    article.tags = Converters.toStringList(tagsJson);
                    article.readLater = ((int) cursor.getLong(readLaterIndex)) != 0;
                    article.visual = tmpVisual;
                    article.summary = tmpSummary;
                    article.content = tmpContent;
                    article.feed = tmpOrigin;
                }
                // The key is read from the id column again; an article-less row always has a NULL
                // id here, so it gets no extension.
                String key = null;
                if (!cursor.isNull(idIndex)) {
                    key = cursor.getString(idIndex);
                }
                // In the A, NULL, A, B example, both A rows share one FeedlyArticleExt instance
                // and the NULL row gets null.
                FeedlyArticleExt ext = key != null ? (FeedlyArticleExt) extMap.get(key) : null;
                // One wrapper per row, created whether or not an article was built, so the list
                // size equals the number of rows visited.
                FeedlyExtendedArticle extended = new FeedlyExtendedArticle();
                if (cursor.isNull(pocketUrlIndex)) {
                    extended.pocketUrl = null;
                } else {
                    extended.pocketUrl = cursor.getString(pocketUrlIndex);
                }
                if (cursor.isNull(instapaperUrlIndex)) {
                    extended.instapaperUrl = null;
                } else {
                    extended.instapaperUrl = cursor.getString(instapaperUrlIndex);
                }
                extended.article = article;
                extended.articleExt = ext;
                articles.add(extended);
            }
            Object obj = articles;
            // The cursor is closed here on success rather than in a finally; the catch below
            // covers every failure after the try begins.
            cursor.close();

            return obj;
        } catch (Throwable th) {
            // The throwable is rethrown unchanged after closing, and invoke then passes it on
            // through sneakyThrow.
            cursor.close();
            throw th;
        }
    }

    /**
     * Kind 8 runs here with a FeedlySearchQuery owner; the rows become FeedlyExtendedArticle
     * wrappers exactly as in loadFeedlyStreamArticles, and which rows appear is decided only by
     * the SQL in arg.
     */
    private Object loadFeedlySearchArticles(Object connection) throws Exception {
        ArticleDao2 dao = ((FeedlySearchQuery) this.owner).dao;
        Database database = (Database) connection;
        // The block receives the cursor before any row is read, so its effect on the cursor is in
        // place for both passes below.
        SupportCatchCursor cursor = database.query(((ContinuationCallback) this.arg).sql);
        ((ContinuationCallback) this.arg).block.invoke(cursor);
        try {
            int idIndex = TaskUtils.getColumnIndexOrThrow(cursor, "id");
            int urlIndex = TaskUtils.getColumnIndexOrThrow(cursor, "url");
            int titleIndex = TaskUtils.getColumnIndexOrThrow(cursor, "title");
            int authorIndex = TaskUtils.getColumnIndexOrThrow(cursor, "author");
            int publishedIndex = TaskUtils.getColumnIndexOrThrow(cursor, "published");
            int updatedIndex = TaskUtils.getColumnIndexOrThrow(cursor, "updated");
            int crawledIndex = TaskUtils.getColumnIndexOrThrow(cursor, "crawled");
            int unreadIndex = TaskUtils.getColumnIndexOrThrow(cursor, "unread");
            int alternateIndex = TaskUtils.getColumnIndexOrThrow(cursor, "alternate");
            int tagsIndex = TaskUtils.getColumnIndexOrThrow(cursor, "tags");
            int readLaterIndex = TaskUtils.getColumnIndexOrThrow(cursor, "read_later");
            int visualUrlIndex = TaskUtils.getColumnIndexOrThrow(cursor, "visual_url");
            int summaryDirectionIndex = TaskUtils.getColumnIndexOrThrow(cursor, "summary_direction");
            int summaryContentIndex = TaskUtils.getColumnIndexOrThrow(cursor, "summary");
            int contentDirectionIndex = TaskUtils.getColumnIndexOrThrow(cursor, "direction");
            int contentTextIndex = TaskUtils.getColumnIndexOrThrow(cursor, "content");
            int streamIdIndex = TaskUtils.getColumnIndexOrThrow(cursor, "feed_id");
            int originTitleIndex = TaskUtils.getColumnIndexOrThrow(cursor, "feed_title");
            int htmlUrlIndex = TaskUtils.getColumnIndexOrThrow(cursor, "feed_url");
            int pocketUrlIndex = TaskUtils.getColumnIndexOrThrow(cursor, "pocketUrl");
            int instapaperUrlIndex = TaskUtils.getColumnIndexOrThrow(cursor, "instapaperUrl");
            // Collects each distinct non-NULL id once; a result of three rows all with id A yields
            // a single key A.
            ArrayMap extMap = new ArrayMap(0);
            while (cursor.moveToNext()) {
                String id = null;
                if (!cursor.isNull(idIndex)) {
                    id = cursor.getString(idIndex);
                }
                if (id != null) {
                    extMap.put(id, null);
                }
            }
            // The rows are visited twice, so the cursor goes back to its start here before the
            // mapping loop.
            cursor.reset();
            // Extensions for all ids are requested in this single call, before any article object
            // exists.
            dao.loadArticleExts(database, extMap);
            ArrayList articles = new ArrayList();
            while (cursor.moveToNext()) {
                FeedlyArticle article;
                // For a row with all nineteen article columns NULL but pocketUrl set, the result
                // still gains an element whose article is null and whose pocketUrl holds that
                // value.
                if (cursor.isNull(idIndex)
                        && cursor.isNull(urlIndex)
                        && cursor.isNull(titleIndex)
                        && cursor.isNull(authorIndex)
                        && cursor.isNull(publishedIndex)
                        && cursor.isNull(updatedIndex)
                        && cursor.isNull(crawledIndex)
                        && cursor.isNull(unreadIndex)
                        && cursor.isNull(alternateIndex)
                        && cursor.isNull(tagsIndex)
                        && cursor.isNull(readLaterIndex)
                        && cursor.isNull(visualUrlIndex)
                        && cursor.isNull(summaryDirectionIndex)
                        && cursor.isNull(summaryContentIndex)
                        && cursor.isNull(contentDirectionIndex)
                        && cursor.isNull(contentTextIndex)
                        && cursor.isNull(streamIdIndex)
                        && cursor.isNull(originTitleIndex)
                        && cursor.isNull(htmlUrlIndex)) {
                    article = null;
                } else {
                    FeedlyArticle.Visual tmpVisual = null;
                    // Only a non-NULL visual_url produces a Visual.
                    if (!cursor.isNull(visualUrlIndex)) {
                        tmpVisual = new FeedlyArticle.Visual();
                        if (cursor.isNull(visualUrlIndex)) {
                            tmpVisual.url = null;
                        } else {
                            tmpVisual.url = cursor.getString(visualUrlIndex);
                        }
                    }
                    FeedlyArticle.Summary tmpSummary = null;
                    if (!cursor.isNull(summaryDirectionIndex)
                            || !cursor.isNull(summaryContentIndex)) {
                        tmpSummary = new FeedlyArticle.Summary();
                        if (cursor.isNull(summaryDirectionIndex)) {
                            tmpSummary.direction = null;
                        } else {
                            tmpSummary.direction = cursor.getString(summaryDirectionIndex);
                        }
                        if (cursor.isNull(summaryContentIndex)) {
                            tmpSummary.content = null;
                        } else {
                            tmpSummary.content = cursor.getString(summaryContentIndex);
                        }
                    }
                    FeedlyArticle.Content tmpContent = null;
                    // For direction NULL and content set, Content gets a null direction and the
                    // content text; both NULL leaves it null.
                    if (!cursor.isNull(contentDirectionIndex)
                            || !cursor.isNull(contentTextIndex)) {
                        tmpContent = new FeedlyArticle.Content();
                        if (cursor.isNull(contentDirectionIndex)) {
                            tmpContent.direction = null;
                        } else {
                            tmpContent.direction = cursor.getString(contentDirectionIndex);
                        }
                        if (cursor.isNull(contentTextIndex)) {
                            tmpContent.content = null;
                        } else {
                            tmpContent.content = cursor.getString(contentTextIndex);
                        }
                    }
                    FeedlyArticle.Origin tmpOrigin = null;
                    // Origin appears when any of feed_id, feed_title or feed_url is set, and its
                    // other fields stay null.
                    if (!cursor.isNull(streamIdIndex)
                            || !cursor.isNull(originTitleIndex)
                            || !cursor.isNull(htmlUrlIndex)) {
                        tmpOrigin = new FeedlyArticle.Origin();
                        if (cursor.isNull(streamIdIndex)) {
                            tmpOrigin.streamId = null;
                        } else {
                            tmpOrigin.streamId = cursor.getString(streamIdIndex);
                        }
                        if (cursor.isNull(originTitleIndex)) {
                            tmpOrigin.title = null;
                        } else {
                            tmpOrigin.title = cursor.getString(originTitleIndex);
                        }
                        if (cursor.isNull(htmlUrlIndex)) {
                            tmpOrigin.htmlUrl = null;
                        } else {
                            tmpOrigin.htmlUrl = cursor.getString(htmlUrlIndex);
                        }
                    }
                    article = new FeedlyArticle();
                    if (cursor.isNull(idIndex)) {
                        article.id = null;
                    } else {
                        article.id = cursor.getString(idIndex);
                    }
                    if (cursor.isNull(urlIndex)) {
                        article.url = null;
                    } else {
                        article.url = cursor.getString(urlIndex);
                    }
                    if (cursor.isNull(titleIndex)) {
                        article.title = null;
                    } else {
                        article.title = cursor.getString(titleIndex);
                    }
                    if (cursor.isNull(authorIndex)) {
                        article.author = null;
                    } else {
                        article.author = cursor.getString(authorIndex);
                    }
                    article.published = cursor.getLong(publishedIndex);
                    article.updated = cursor.getLong(updatedIndex);
                    article.crawled = cursor.getLong(crawledIndex);
                    // unread stored as 0 gives false; any stored value whose low 32 bits are not
                    // all zero gives true.
                    article.unread = ((int) cursor.getLong(unreadIndex)) != 0;
                    String alternateJson = cursor.isNull(alternateIndex)
                            ? null
                            : cursor.getString(alternateIndex);
                    article.alternate = Converters.toStringList(alternateJson);
                    String tagsJson = cursor.isNull(tagsIndex)
                            ? null
                            : cursor.getString(tagsIndex);
                    article.tags = Converters.toStringList(tagsJson);
                    // readLater uses the same narrowing and zero test as unread.
                    article.readLater = ((int) cursor.getLong(readLaterIndex)) != 0;
                    article.visual = tmpVisual;
                    article.summary = tmpSummary;
                    article.content = tmpContent;
                    article.feed = tmpOrigin;
                }
                String key = null;
                if (!cursor.isNull(idIndex)) {
                    key = cursor.getString(idIndex);
                }
                // A NULL id, or an id whose map value is still null, leaves articleExt null; rows
                // with equal ids share one extension object.
                FeedlyArticleExt ext = key != null ? (FeedlyArticleExt) extMap.get(key) : null;
                FeedlyExtendedArticle extended = new FeedlyExtendedArticle();
                if (cursor.isNull(pocketUrlIndex)) {
                    extended.pocketUrl = null;
                } else {
                    extended.pocketUrl = cursor.getString(pocketUrlIndex);
                }
                if (cursor.isNull(instapaperUrlIndex)) {
                    extended.instapaperUrl = null;
                } else {
                    extended.instapaperUrl = cursor.getString(instapaperUrlIndex);
                }
                extended.article = article;
                extended.articleExt = ext;
                // Rows are appended in cursor order, so the caller's ORDER BY decides the order of
                // the list.
                articles.add(extended);
            }
            Object obj = articles;
            // Closed on success just before returning; the catch below closes it on failure.
            cursor.close();

            return obj;
        } catch (Throwable th) {
            // The cursor is closed before the throwable is rethrown, so a failed search does not
            // leave it open.
            cursor.close();
            throw th;
        }
    }

    /**
     * Kind 5 runs here with a FeedlySavedQuery owner; rows map to FeedlyExtendedArticle exactly as
     * in loadFeedlyStreamArticles, and no row is dropped here, since the SQL in arg alone decides
     * which rows come back.
     */
    private Object loadFeedlySavedArticles(Object connection) throws Exception {
        ArticleDao2 dao = ((FeedlySavedQuery) this.owner).dao;
        Database database = (Database) connection;
        // The caller's block sees the cursor before the first pass starts.
        SupportCatchCursor cursor = database.query(((ContinuationCallback) this.arg).sql);
        ((ContinuationCallback) this.arg).block.invoke(cursor);
        // Every exit from this try closes the cursor once: on success just before return, on
        // failure in the catch.
        try {
            int idIndex = TaskUtils.getColumnIndexOrThrow(cursor, "id");
            int urlIndex = TaskUtils.getColumnIndexOrThrow(cursor, "url");
            int titleIndex = TaskUtils.getColumnIndexOrThrow(cursor, "title");
            int authorIndex = TaskUtils.getColumnIndexOrThrow(cursor, "author");
            int publishedIndex = TaskUtils.getColumnIndexOrThrow(cursor, "published");
            int updatedIndex = TaskUtils.getColumnIndexOrThrow(cursor, "updated");
            int crawledIndex = TaskUtils.getColumnIndexOrThrow(cursor, "crawled");
            int unreadIndex = TaskUtils.getColumnIndexOrThrow(cursor, "unread");
            int alternateIndex = TaskUtils.getColumnIndexOrThrow(cursor, "alternate");
            int tagsIndex = TaskUtils.getColumnIndexOrThrow(cursor, "tags");
            int readLaterIndex = TaskUtils.getColumnIndexOrThrow(cursor, "read_later");
            int visualUrlIndex = TaskUtils.getColumnIndexOrThrow(cursor, "visual_url");
            // summary_direction and summary go into Summary and direction and content into
            // Content, so both pairs must be present in the SQL.
            int summaryDirectionIndex = TaskUtils.getColumnIndexOrThrow(cursor, "summary_direction");
            int summaryContentIndex = TaskUtils.getColumnIndexOrThrow(cursor, "summary");
            int contentDirectionIndex = TaskUtils.getColumnIndexOrThrow(cursor, "direction");
            int contentTextIndex = TaskUtils.getColumnIndexOrThrow(cursor, "content");
            int streamIdIndex = TaskUtils.getColumnIndexOrThrow(cursor, "feed_id");
            int originTitleIndex = TaskUtils.getColumnIndexOrThrow(cursor, "feed_title");
            int htmlUrlIndex = TaskUtils.getColumnIndexOrThrow(cursor, "feed_url");
            int pocketUrlIndex = TaskUtils.getColumnIndexOrThrow(cursor, "pocketUrl");
            int instapaperUrlIndex = TaskUtils.getColumnIndexOrThrow(cursor, "instapaperUrl");
            // Keys are distinct non-NULL ids; their values stay null until the dao has had the
            // map.
            ArrayMap extMap = new ArrayMap(0);
            while (cursor.moveToNext()) {
                String id = null;
                if (!cursor.isNull(idIndex)) {
                    id = cursor.getString(idIndex);
                }
                if (id != null) {
                    extMap.put(id, null);
                }
            }
            // The second pass re-reads the same rows from the start, which needs this reset after
            // the first loop.
            cursor.reset();
            // The extension load sees every id at once; the later per-row lookups only read this
            // map.
            dao.loadArticleExts(database, extMap);
            ArrayList articles = new ArrayList();
            while (cursor.moveToNext()) {
                FeedlyArticle article;
                // Nineteen NULL article columns make article null, and the wrapper is still added
                // for that row.
                if (cursor.isNull(idIndex)
                        && cursor.isNull(urlIndex)
                        && cursor.isNull(titleIndex)
                        && cursor.isNull(authorIndex)
                        && cursor.isNull(publishedIndex)
                        && cursor.isNull(updatedIndex)
                        && cursor.isNull(crawledIndex)
                        && cursor.isNull(unreadIndex)
                        && cursor.isNull(alternateIndex)
                        && cursor.isNull(tagsIndex)
                        && cursor.isNull(readLaterIndex)
                        && cursor.isNull(visualUrlIndex)
                        && cursor.isNull(summaryDirectionIndex)
                        && cursor.isNull(summaryContentIndex)
                        && cursor.isNull(contentDirectionIndex)
                        && cursor.isNull(contentTextIndex)
                        && cursor.isNull(streamIdIndex)
                        && cursor.isNull(originTitleIndex)
                        && cursor.isNull(htmlUrlIndex)) {
                    article = null;
                } else {
                    FeedlyArticle.Visual tmpVisual = null;
                    if (!cursor.isNull(visualUrlIndex)) {
                        tmpVisual = new FeedlyArticle.Visual();
                        if (cursor.isNull(visualUrlIndex)) {
                            tmpVisual.url = null;
                        } else {
                            tmpVisual.url = cursor.getString(visualUrlIndex);
                        }
                    }
                    FeedlyArticle.Summary tmpSummary = null;
                    // Summary needs only one of its two columns; the missing one stays null inside
                    // it.
                    if (!cursor.isNull(summaryDirectionIndex)
                            || !cursor.isNull(summaryContentIndex)) {
                        tmpSummary = new FeedlyArticle.Summary();
                        if (cursor.isNull(summaryDirectionIndex)) {
                            tmpSummary.direction = null;
                        } else {
                            tmpSummary.direction = cursor.getString(summaryDirectionIndex);
                        }
                        if (cursor.isNull(summaryContentIndex)) {
                            tmpSummary.content = null;
                        } else {
                            tmpSummary.content = cursor.getString(summaryContentIndex);
                        }
                    }
                    FeedlyArticle.Content tmpContent = null;
                    if (!cursor.isNull(contentDirectionIndex)
                            || !cursor.isNull(contentTextIndex)) {
                        tmpContent = new FeedlyArticle.Content();
                        if (cursor.isNull(contentDirectionIndex)) {
                            tmpContent.direction = null;
                        } else {
                            tmpContent.direction = cursor.getString(contentDirectionIndex);
                        }
                        if (cursor.isNull(contentTextIndex)) {
                            tmpContent.content = null;
                        } else {
                            tmpContent.content = cursor.getString(contentTextIndex);
                        }
                    }
                    FeedlyArticle.Origin tmpOrigin = null;
                    if (!cursor.isNull(streamIdIndex)
                            || !cursor.isNull(originTitleIndex)
                            || !cursor.isNull(htmlUrlIndex)) {
                        tmpOrigin = new FeedlyArticle.Origin();
                        if (cursor.isNull(streamIdIndex)) {
                            tmpOrigin.streamId = null;
                        } else {
                            tmpOrigin.streamId = cursor.getString(streamIdIndex);
                        }
                        if (cursor.isNull(originTitleIndex)) {
                            tmpOrigin.title = null;
                        } else {
                            tmpOrigin.title = cursor.getString(originTitleIndex);
                        }
                        if (cursor.isNull(htmlUrlIndex)) {
                            tmpOrigin.htmlUrl = null;
                        } else {
                            tmpOrigin.htmlUrl = cursor.getString(htmlUrlIndex);
                        }
                    }
                    article = new FeedlyArticle();
                    if (cursor.isNull(idIndex)) {
                        article.id = null;
                    } else {
                        article.id = cursor.getString(idIndex);
                    }
                    if (cursor.isNull(urlIndex)) {
                        article.url = null;
                    } else {
                        article.url = cursor.getString(urlIndex);
                    }
                    if (cursor.isNull(titleIndex)) {
                        article.title = null;
                    } else {
                        article.title = cursor.getString(titleIndex);
                    }
                    if (cursor.isNull(authorIndex)) {
                        article.author = null;
                    } else {
                        article.author = cursor.getString(authorIndex);
                    }
                    // These timestamps are primitive longs with no null check, unlike
                    // readTimeStamp on the InoreaderArticle path, which keeps NULL as null.
                    article.published = cursor.getLong(publishedIndex);
                    article.updated = cursor.getLong(updatedIndex);
                    article.crawled = cursor.getLong(crawledIndex);
                    article.unread = ((int) cursor.getLong(unreadIndex)) != 0;
                    String alternateJson = cursor.isNull(alternateIndex)
                            ? null
                            : cursor.getString(alternateIndex);
                    // alternate goes through Converters.toStringList; a NULL column reaches it as
                    // null.
                    article.alternate = Converters.toStringList(alternateJson);
                    String tagsJson = cursor.isNull(tagsIndex)
                            ? null
                            : cursor.getString(tagsIndex);
                    // tags uses the same converter as alternate, so both columns share one stored
                    // text format.
                    article.tags = Converters.toStringList(tagsJson);
                    article.readLater = ((int) cursor.getLong(readLaterIndex)) != 0;
                    article.visual = tmpVisual;
                    article.summary = tmpSummary;
                    article.content = tmpContent;
                    article.feed = tmpOrigin;
                }
                String key = null;
                if (!cursor.isNull(idIndex)) {
                    key = cursor.getString(idIndex);
                }
                // Rows with equal ids share the same extension instance; a NULL id gives null.
                FeedlyArticleExt ext = key != null ? (FeedlyArticleExt) extMap.get(key) : null;
                // The wrapper is created for every row, so the list size matches the number of
                // rows visited.
                FeedlyExtendedArticle extended = new FeedlyExtendedArticle();
                if (cursor.isNull(pocketUrlIndex)) {
                    extended.pocketUrl = null;
                } else {
                    extended.pocketUrl = cursor.getString(pocketUrlIndex);
                }
                if (cursor.isNull(instapaperUrlIndex)) {
                    extended.instapaperUrl = null;
                } else {
                    extended.instapaperUrl = cursor.getString(instapaperUrlIndex);
                }
                extended.article = article;
                extended.articleExt = ext;
                articles.add(extended);
            }
            Object obj = articles;
            // Closed before returning; the catch below handles every failure after the try begins.
            cursor.close();

            return obj;
        } catch (Throwable th) {
            // Closed, then the same throwable is rethrown for invoke to pass on.
            cursor.close();
            throw th;
        }
    }

    /**
     * Kind 7 runs here with a DbQueryFlow owner; despite the method name, no row is filtered on
     * read_later here, and which rows come back depends only on the SQL in arg.
     */
    private Object loadFeedlyReadLaterArticles(Object connection) throws Exception {
        // The ArticleDao2 of a DbQueryFlow sits in its sourceLoader field, unlike the dao field
        // the other Feedly owners use.
        ArticleDao2 dao = ((DbQueryFlow) this.owner).sourceLoader;
        Database database = (Database) connection;
        // The block from arg gets the cursor before the first row is read.
        SupportCatchCursor cursor = database.query(((ContinuationCallback) this.arg).sql);
        ((ContinuationCallback) this.arg).block.invoke(cursor);
        // Success closes the cursor just before return and failure closes it in the catch, each
        // exactly once.
        try {
            int idIndex = TaskUtils.getColumnIndexOrThrow(cursor, "id");
            int urlIndex = TaskUtils.getColumnIndexOrThrow(cursor, "url");
            int titleIndex = TaskUtils.getColumnIndexOrThrow(cursor, "title");
            int authorIndex = TaskUtils.getColumnIndexOrThrow(cursor, "author");
            int publishedIndex = TaskUtils.getColumnIndexOrThrow(cursor, "published");
            int updatedIndex = TaskUtils.getColumnIndexOrThrow(cursor, "updated");
            int crawledIndex = TaskUtils.getColumnIndexOrThrow(cursor, "crawled");
            int unreadIndex = TaskUtils.getColumnIndexOrThrow(cursor, "unread");
            int alternateIndex = TaskUtils.getColumnIndexOrThrow(cursor, "alternate");
            int tagsIndex = TaskUtils.getColumnIndexOrThrow(cursor, "tags");
            int readLaterIndex = TaskUtils.getColumnIndexOrThrow(cursor, "read_later");
            int visualUrlIndex = TaskUtils.getColumnIndexOrThrow(cursor, "visual_url");
            int summaryDirectionIndex = TaskUtils.getColumnIndexOrThrow(cursor, "summary_direction");
            int summaryContentIndex = TaskUtils.getColumnIndexOrThrow(cursor, "summary");
            int contentDirectionIndex = TaskUtils.getColumnIndexOrThrow(cursor, "direction");
            int contentTextIndex = TaskUtils.getColumnIndexOrThrow(cursor, "content");
            int streamIdIndex = TaskUtils.getColumnIndexOrThrow(cursor, "feed_id");
            int originTitleIndex = TaskUtils.getColumnIndexOrThrow(cursor, "feed_title");
            int htmlUrlIndex = TaskUtils.getColumnIndexOrThrow(cursor, "feed_url");
            int pocketUrlIndex = TaskUtils.getColumnIndexOrThrow(cursor, "pocketUrl");
            int instapaperUrlIndex = TaskUtils.getColumnIndexOrThrow(cursor, "instapaperUrl");
            // The id map starts empty; rows with a NULL id add nothing, and repeated ids stay a
            // single key.
            ArrayMap extMap = new ArrayMap(0);
            while (cursor.moveToNext()) {
                String id = null;
                if (!cursor.isNull(idIndex)) {
                    id = cursor.getString(idIndex);
                }
                if (id != null) {
                    extMap.put(id, null);
                }
            }
            // The cursor must return to its start so the mapping loop can visit the rows again.
            cursor.reset();
            // One extension load covers every id gathered above.
            dao.loadArticleExts(database, extMap);
            ArrayList articles = new ArrayList();
            while (cursor.moveToNext()) {
                FeedlyArticle article;
                // When all nineteen article columns are NULL the article is null; pocketUrl and
                // instapaperUrl still fill the wrapper.
                if (cursor.isNull(idIndex)
                        && cursor.isNull(urlIndex)
                        && cursor.isNull(titleIndex)
                        && cursor.isNull(authorIndex)
                        && cursor.isNull(publishedIndex)
                        && cursor.isNull(updatedIndex)
                        && cursor.isNull(crawledIndex)
                        && cursor.isNull(unreadIndex)
                        && cursor.isNull(alternateIndex)
                        && cursor.isNull(tagsIndex)
                        && cursor.isNull(readLaterIndex)
                        && cursor.isNull(visualUrlIndex)
                        && cursor.isNull(summaryDirectionIndex)
                        && cursor.isNull(summaryContentIndex)
                        && cursor.isNull(contentDirectionIndex)
                        && cursor.isNull(contentTextIndex)
                        && cursor.isNull(streamIdIndex)
                        && cursor.isNull(originTitleIndex)
                        && cursor.isNull(htmlUrlIndex)) {
                    article = null;
                } else {
                    FeedlyArticle.Visual tmpVisual = null;
                    // A Visual is created only for a non-NULL visual_url.
                    if (!cursor.isNull(visualUrlIndex)) {
                        tmpVisual = new FeedlyArticle.Visual();
                        if (cursor.isNull(visualUrlIndex)) {
                            tmpVisual.url = null;
                        } else {
                            tmpVisual.url = cursor.getString(visualUrlIndex);
                        }
                    }
                    FeedlyArticle.Summary tmpSummary = null;
                    if (!cursor.isNull(summaryDirectionIndex)
                            || !cursor.isNull(summaryContentIndex)) {
                        tmpSummary = new FeedlyArticle.Summary();
                        if (cursor.isNull(summaryDirectionIndex)) {
                            tmpSummary.direction = null;
                        } else {
                            tmpSummary.direction = cursor.getString(summaryDirectionIndex);
                        }
                        if (cursor.isNull(summaryContentIndex)) {
                            tmpSummary.content = null;
                        } else {
                            tmpSummary.content = cursor.getString(summaryContentIndex);
                        }
                    }
                    FeedlyArticle.Content tmpContent = null;
                    // Content is created when direction or content is set; for both NULL,
                    // article.content stays null.
                    if (!cursor.isNull(contentDirectionIndex)
                            || !cursor.isNull(contentTextIndex)) {
                        tmpContent = new FeedlyArticle.Content();
                        if (cursor.isNull(contentDirectionIndex)) {
                            tmpContent.direction = null;
                        } else {
                            tmpContent.direction = cursor.getString(contentDirectionIndex);
                        }
                        if (cursor.isNull(contentTextIndex)) {
                            tmpContent.content = null;
                        } else {
                            tmpContent.content = cursor.getString(contentTextIndex);
                        }
                    }
                    FeedlyArticle.Origin tmpOrigin = null;
                    // Origin appears as soon as one of its three columns holds a value.
                    if (!cursor.isNull(streamIdIndex)
                            || !cursor.isNull(originTitleIndex)
                            || !cursor.isNull(htmlUrlIndex)) {
                        tmpOrigin = new FeedlyArticle.Origin();
                        if (cursor.isNull(streamIdIndex)) {
                            tmpOrigin.streamId = null;
                        } else {
                            tmpOrigin.streamId = cursor.getString(streamIdIndex);
                        }
                        if (cursor.isNull(originTitleIndex)) {
                            tmpOrigin.title = null;
                        } else {
                            tmpOrigin.title = cursor.getString(originTitleIndex);
                        }
                        if (cursor.isNull(htmlUrlIndex)) {
                            tmpOrigin.htmlUrl = null;
                        } else {
                            tmpOrigin.htmlUrl = cursor.getString(htmlUrlIndex);
                        }
                    }
                    article = new FeedlyArticle();
                    if (cursor.isNull(idIndex)) {
                        article.id = null;
                    } else {
                        article.id = cursor.getString(idIndex);
                    }
                    if (cursor.isNull(urlIndex)) {
                        article.url = null;
                    } else {
                        article.url = cursor.getString(urlIndex);
                    }
                    if (cursor.isNull(titleIndex)) {
                        article.title = null;
                    } else {
                        article.title = cursor.getString(titleIndex);
                    }
                    if (cursor.isNull(authorIndex)) {
                        article.author = null;
                    } else {
                        article.author = cursor.getString(authorIndex);
                    }
                    article.published = cursor.getLong(publishedIndex);
                    article.updated = cursor.getLong(updatedIndex);
                    article.crawled = cursor.getLong(crawledIndex);
                    article.unread = ((int) cursor.getLong(unreadIndex)) != 0;
                    String alternateJson = cursor.isNull(alternateIndex)
                            ? null
                            : cursor.getString(alternateIndex);
                    article.alternate = Converters.toStringList(alternateJson);
                    String tagsJson = cursor.isNull(tagsIndex)
                            ? null
                            : cursor.getString(tagsIndex);
                    article.tags = Converters.toStringList(tagsJson);
                    // read_later stored as 1 gives true and 0 gives false, read the same way as
                    // unread.
                    article.readLater = ((int) cursor.getLong(readLaterIndex)) != 0;
                    article.visual = tmpVisual;
                    article.summary = tmpSummary;
                    article.content = tmpContent;
                    article.feed = tmpOrigin;
                }
                String key = null;
                if (!cursor.isNull(idIndex)) {
                    key = cursor.getString(idIndex);
                }
                // The extension is found by article id; equal ids share one instance, and a NULL
                // id gives null.
                FeedlyArticleExt ext = key != null ? (FeedlyArticleExt) extMap.get(key) : null;
                // Every row yields one wrapper, whether or not an article was built.
                FeedlyExtendedArticle extended = new FeedlyExtendedArticle();
                if (cursor.isNull(pocketUrlIndex)) {
                    extended.pocketUrl = null;
                } else {
                    extended.pocketUrl = cursor.getString(pocketUrlIndex);
                }
                if (cursor.isNull(instapaperUrlIndex)) {
                    extended.instapaperUrl = null;
                } else {
                    extended.instapaperUrl = cursor.getString(instapaperUrlIndex);
                }
                extended.article = article;
                extended.articleExt = ext;
                articles.add(extended);
            }
            Object obj = articles;
            // Closed on the success path here; failures are handled by the catch below.
            cursor.close();

            return obj;
        } catch (Throwable th) {
            // Closed before the throwable is rethrown unchanged.
            cursor.close();
            throw th;
        }
    }

    /**
     * Same load as loadFeedlyStreamArticles, with the dao taken from a FeedlyFeedArticles owner.
     * Returns one FeedlyExtendedArticle per cursor row.
     */
    private Object loadFeedlyFeedArticles(Object connection) throws Exception {
        // Kind 6 reaches here; a non-matching owner fails at this cast before any query runs.
        ArticleDao2 dao = ((FeedlyFeedArticles) this.owner).dao;
        Database database = (Database) connection;
        // The block from arg acts on the cursor before both passes.
        SupportCatchCursor cursor = database.query(((ContinuationCallback) this.arg).sql);
        ((ContinuationCallback) this.arg).block.invoke(cursor);
        // The catch below closes and rethrows, and the success path closes before return.
        try {
            int idIndex = TaskUtils.getColumnIndexOrThrow(cursor, "id");
            int urlIndex = TaskUtils.getColumnIndexOrThrow(cursor, "url");
            int titleIndex = TaskUtils.getColumnIndexOrThrow(cursor, "title");
            int authorIndex = TaskUtils.getColumnIndexOrThrow(cursor, "author");
            int publishedIndex = TaskUtils.getColumnIndexOrThrow(cursor, "published");
            int updatedIndex = TaskUtils.getColumnIndexOrThrow(cursor, "updated");
            int crawledIndex = TaskUtils.getColumnIndexOrThrow(cursor, "crawled");
            int unreadIndex = TaskUtils.getColumnIndexOrThrow(cursor, "unread");
            int alternateIndex = TaskUtils.getColumnIndexOrThrow(cursor, "alternate");
            int tagsIndex = TaskUtils.getColumnIndexOrThrow(cursor, "tags");
            int readLaterIndex = TaskUtils.getColumnIndexOrThrow(cursor, "read_later");
            int visualUrlIndex = TaskUtils.getColumnIndexOrThrow(cursor, "visual_url");
            // Summary comes from summary_direction and summary, Content from direction and
            // content.
            int summaryDirectionIndex = TaskUtils.getColumnIndexOrThrow(cursor, "summary_direction");
            int summaryContentIndex = TaskUtils.getColumnIndexOrThrow(cursor, "summary");
            int contentDirectionIndex = TaskUtils.getColumnIndexOrThrow(cursor, "direction");
            int contentTextIndex = TaskUtils.getColumnIndexOrThrow(cursor, "content");
            int streamIdIndex = TaskUtils.getColumnIndexOrThrow(cursor, "feed_id");
            int originTitleIndex = TaskUtils.getColumnIndexOrThrow(cursor, "feed_title");
            int htmlUrlIndex = TaskUtils.getColumnIndexOrThrow(cursor, "feed_url");
            int pocketUrlIndex = TaskUtils.getColumnIndexOrThrow(cursor, "pocketUrl");
            int instapaperUrlIndex = TaskUtils.getColumnIndexOrThrow(cursor, "instapaperUrl");
            // Maps each distinct non-NULL article id to null until the dao has had the map.
            ArrayMap extMap = new ArrayMap(0);
            while (cursor.moveToNext()) {
                String id = null;
                if (!cursor.isNull(idIndex)) {
                    id = cursor.getString(idIndex);
                }
                if (id != null) {
                    extMap.put(id, null);
                }
            }
            // Brings the cursor back to its start for the mapping pass.
            cursor.reset();
            // All ids go to the dao in one call before any article is built.
            dao.loadArticleExts(database, extMap);
            ArrayList articles = new ArrayList();
            while (cursor.moveToNext()) {
                FeedlyArticle article;
                // An article-less row still yields a wrapper, with a null article and whatever the
                // two URL columns hold.
                if (cursor.isNull(idIndex)
                        && cursor.isNull(urlIndex)
                        && cursor.isNull(titleIndex)
                        && cursor.isNull(authorIndex)
                        && cursor.isNull(publishedIndex)
                        && cursor.isNull(updatedIndex)
                        && cursor.isNull(crawledIndex)
                        && cursor.isNull(unreadIndex)
                        && cursor.isNull(alternateIndex)
                        && cursor.isNull(tagsIndex)
                        && cursor.isNull(readLaterIndex)
                        && cursor.isNull(visualUrlIndex)
                        && cursor.isNull(summaryDirectionIndex)
                        && cursor.isNull(summaryContentIndex)
                        && cursor.isNull(contentDirectionIndex)
                        && cursor.isNull(contentTextIndex)
                        && cursor.isNull(streamIdIndex)
                        && cursor.isNull(originTitleIndex)
                        && cursor.isNull(htmlUrlIndex)) {
                    article = null;
                } else {
                    FeedlyArticle.Visual tmpVisual = null;
                    // Only a non-NULL visual_url creates a Visual.
                    if (!cursor.isNull(visualUrlIndex)) {
                        tmpVisual = new FeedlyArticle.Visual();
                        if (cursor.isNull(visualUrlIndex)) {
                            tmpVisual.url = null;
                        } else {
                            tmpVisual.url = cursor.getString(visualUrlIndex);
                        }
                    }
                    FeedlyArticle.Summary tmpSummary = null;
                    // Summary is created when either column is set, and the other field stays
                    // null.
                    if (!cursor.isNull(summaryDirectionIndex)
                            || !cursor.isNull(summaryContentIndex)) {
                        tmpSummary = new FeedlyArticle.Summary();
                        if (cursor.isNull(summaryDirectionIndex)) {
                            tmpSummary.direction = null;
                        } else {
                            tmpSummary.direction = cursor.getString(summaryDirectionIndex);
                        }
                        if (cursor.isNull(summaryContentIndex)) {
                            tmpSummary.content = null;
                        } else {
                            tmpSummary.content = cursor.getString(summaryContentIndex);
                        }
                    }
                    FeedlyArticle.Content tmpContent = null;
                    if (!cursor.isNull(contentDirectionIndex)
                            || !cursor.isNull(contentTextIndex)) {
                        tmpContent = new FeedlyArticle.Content();
                        if (cursor.isNull(contentDirectionIndex)) {
                            tmpContent.direction = null;
                        } else {
                            tmpContent.direction = cursor.getString(contentDirectionIndex);
                        }
                        if (cursor.isNull(contentTextIndex)) {
                            tmpContent.content = null;
                        } else {
                            tmpContent.content = cursor.getString(contentTextIndex);
                        }
                    }
                    FeedlyArticle.Origin tmpOrigin = null;
                    // Origin is created when any of its three feed_ columns is set.
                    if (!cursor.isNull(streamIdIndex)
                            || !cursor.isNull(originTitleIndex)
                            || !cursor.isNull(htmlUrlIndex)) {
                        tmpOrigin = new FeedlyArticle.Origin();
                        if (cursor.isNull(streamIdIndex)) {
                            tmpOrigin.streamId = null;
                        } else {
                            tmpOrigin.streamId = cursor.getString(streamIdIndex);
                        }
                        if (cursor.isNull(originTitleIndex)) {
                            tmpOrigin.title = null;
                        } else {
                            tmpOrigin.title = cursor.getString(originTitleIndex);
                        }
                        if (cursor.isNull(htmlUrlIndex)) {
                            tmpOrigin.htmlUrl = null;
                        } else {
                            tmpOrigin.htmlUrl = cursor.getString(htmlUrlIndex);
                        }
                    }
                    article = new FeedlyArticle();
                    if (cursor.isNull(idIndex)) {
                        article.id = null;
                    } else {
                        article.id = cursor.getString(idIndex);
                    }
                    if (cursor.isNull(urlIndex)) {
                        article.url = null;
                    } else {
                        article.url = cursor.getString(urlIndex);
                    }
                    if (cursor.isNull(titleIndex)) {
                        article.title = null;
                    } else {
                        article.title = cursor.getString(titleIndex);
                    }
                    if (cursor.isNull(authorIndex)) {
                        article.author = null;
                    } else {
                        article.author = cursor.getString(authorIndex);
                    }
                    article.published = cursor.getLong(publishedIndex);
                    article.updated = cursor.getLong(updatedIndex);
                    article.crawled = cursor.getLong(crawledIndex);
                    // unread narrows the stored long to int, then compares with 0.
                    article.unread = ((int) cursor.getLong(unreadIndex)) != 0;
                    String alternateJson = cursor.isNull(alternateIndex)
                            ? null
                            : cursor.getString(alternateIndex);
                    // alternate and tags are parsed by Converters.toStringList, which gets null
                    // for a NULL column.
                    article.alternate = Converters.toStringList(alternateJson);
                    String tagsJson = cursor.isNull(tagsIndex)
                            ? null
                            : cursor.getString(tagsIndex);
                    article.tags = Converters.toStringList(tagsJson);
                    article.readLater = ((int) cursor.getLong(readLaterIndex)) != 0;
                    article.visual = tmpVisual;
                    article.summary = tmpSummary;
                    article.content = tmpContent;
                    article.feed = tmpOrigin;
                }
                String key = null;
                if (!cursor.isNull(idIndex)) {
                    key = cursor.getString(idIndex);
                }
                // Equal ids share one extension instance; a NULL id, or a map value still null,
                // leaves articleExt null.
                FeedlyArticleExt ext = key != null ? (FeedlyArticleExt) extMap.get(key) : null;
                FeedlyExtendedArticle extended = new FeedlyExtendedArticle();
                if (cursor.isNull(pocketUrlIndex)) {
                    extended.pocketUrl = null;
                } else {
                    extended.pocketUrl = cursor.getString(pocketUrlIndex);
                }
                if (cursor.isNull(instapaperUrlIndex)) {
                    extended.instapaperUrl = null;
                } else {
                    extended.instapaperUrl = cursor.getString(instapaperUrlIndex);
                }
                extended.article = article;
                extended.articleExt = ext;
                articles.add(extended);
            }
            Object obj = articles;
            // Closed before returning the completed list.
            cursor.close();

            return obj;
        } catch (Throwable th) {
            // Closed, then rethrown unchanged.
            cursor.close();
            throw th;
        }
    }

    /**
     * Same load as loadFeedlyStreamArticles, with the dao taken from a FeedQueryDataSource owner.
     * Returns one FeedlyExtendedArticle per cursor row.
     */
    private Object loadFeedlyTagArticles(Object connection) throws Exception {
        // Kind 2 reaches here; the FeedQueryDataSource owner keeps its ArticleDao2 in a field
        // named queryParams.
        ArticleDao2 dao = ((FeedQueryDataSource) this.owner).queryParams;
        Database database = (Database) connection;
        // The cursor is named query in this method; the block from arg receives it before any row
        // is read.
        SupportCatchCursor query = database.query(((ContinuationCallback) this.arg).sql);
        ((ContinuationCallback) this.arg).block.invoke(query);
        // Both exits from this try close the cursor once, on success before return and on failure
        // in the catch.
        try {
            int idIndex = TaskUtils.getColumnIndexOrThrow(query, "id");
            int urlIndex = TaskUtils.getColumnIndexOrThrow(query, "url");
            int titleIndex = TaskUtils.getColumnIndexOrThrow(query, "title");
            int authorIndex = TaskUtils.getColumnIndexOrThrow(query, "author");
            int publishedIndex = TaskUtils.getColumnIndexOrThrow(query, "published");
            int updatedIndex = TaskUtils.getColumnIndexOrThrow(query, "updated");
            int crawledIndex = TaskUtils.getColumnIndexOrThrow(query, "crawled");
            int unreadIndex = TaskUtils.getColumnIndexOrThrow(query, "unread");
            int alternateIndex = TaskUtils.getColumnIndexOrThrow(query, "alternate");
            int tagsIndex = TaskUtils.getColumnIndexOrThrow(query, "tags");
            int readLaterIndex = TaskUtils.getColumnIndexOrThrow(query, "read_later");
            int visualUrlIndex = TaskUtils.getColumnIndexOrThrow(query, "visual_url");
            // The summary pair and the content pair come from different columns and must not be
            // swapped in the SQL.
            int summaryDirectionIndex = TaskUtils.getColumnIndexOrThrow(query, "summary_direction");
            int summaryContentIndex = TaskUtils.getColumnIndexOrThrow(query, "summary");
            int contentDirectionIndex = TaskUtils.getColumnIndexOrThrow(query, "direction");
            int contentTextIndex = TaskUtils.getColumnIndexOrThrow(query, "content");
            int streamIdIndex = TaskUtils.getColumnIndexOrThrow(query, "feed_id");
            int originTitleIndex = TaskUtils.getColumnIndexOrThrow(query, "feed_title");
            int htmlUrlIndex = TaskUtils.getColumnIndexOrThrow(query, "feed_url");
            int pocketUrlIndex = TaskUtils.getColumnIndexOrThrow(query, "pocketUrl");
            int instapaperUrlIndex = TaskUtils.getColumnIndexOrThrow(query, "instapaperUrl");
            // Rows with ids T1, T1 and NULL leave the single key T1 in this map.
            ArrayMap extMap = new ArrayMap(0);
            while (query.moveToNext()) {
                String id = null;
                if (!query.isNull(idIndex)) {
                    id = query.getString(idIndex);
                }
                if (id != null) {
                    extMap.put(id, null);
                }
            }
            // The mapping loop needs the cursor back at its start after the id pass.
            query.reset();
            // The dao gets every collected id in this one call.
            dao.loadArticleExts(database, extMap);
            ArrayList articles = new ArrayList();
            while (query.moveToNext()) {
                FeedlyArticle article;
                // In the T1, T1, NULL example the NULL row has a NULL id, so it is only
                // article-less if the other eighteen article columns are NULL too; otherwise it
                // gets an article with a null id.
                if (query.isNull(idIndex)
                        && query.isNull(urlIndex)
                        && query.isNull(titleIndex)
                        && query.isNull(authorIndex)
                        && query.isNull(publishedIndex)
                        && query.isNull(updatedIndex)
                        && query.isNull(crawledIndex)
                        && query.isNull(unreadIndex)
                        && query.isNull(alternateIndex)
                        && query.isNull(tagsIndex)
                        && query.isNull(readLaterIndex)
                        && query.isNull(visualUrlIndex)
                        && query.isNull(summaryDirectionIndex)
                        && query.isNull(summaryContentIndex)
                        && query.isNull(contentDirectionIndex)
                        && query.isNull(contentTextIndex)
                        && query.isNull(streamIdIndex)
                        && query.isNull(originTitleIndex)
                        && query.isNull(htmlUrlIndex)) {
                    article = null;
                } else {
                    FeedlyArticle.Visual tmpVisual = null;
                    // A Visual exists only for a non-NULL visual_url.
                    if (!query.isNull(visualUrlIndex)) {
                        tmpVisual = new FeedlyArticle.Visual();
                        if (query.isNull(visualUrlIndex)) {
                            tmpVisual.url = null;
                        } else {
                            tmpVisual.url = query.getString(visualUrlIndex);
                        }
                    }
                    FeedlyArticle.Summary tmpSummary = null;
                    if (!query.isNull(summaryDirectionIndex)
                            || !query.isNull(summaryContentIndex)) {
                        tmpSummary = new FeedlyArticle.Summary();
                        if (query.isNull(summaryDirectionIndex)) {
                            tmpSummary.direction = null;
                        } else {
                            tmpSummary.direction = query.getString(summaryDirectionIndex);
                        }
                        if (query.isNull(summaryContentIndex)) {
                            tmpSummary.content = null;
                        } else {
                            tmpSummary.content = query.getString(summaryContentIndex);
                        }
                    }
                    FeedlyArticle.Content tmpContent = null;
                    // Content is created when direction or content holds a value.
                    if (!query.isNull(contentDirectionIndex)
                            || !query.isNull(contentTextIndex)) {
                        tmpContent = new FeedlyArticle.Content();
                        if (query.isNull(contentDirectionIndex)) {
                            tmpContent.direction = null;
                        } else {
                            tmpContent.direction = query.getString(contentDirectionIndex);
                        }
                        if (query.isNull(contentTextIndex)) {
                            tmpContent.content = null;
                        } else {
                            tmpContent.content = query.getString(contentTextIndex);
                        }
                    }
                    FeedlyArticle.Origin tmpOrigin = null;
                    // Origin is created when any feed_ column holds a value.
                    if (!query.isNull(streamIdIndex)
                            || !query.isNull(originTitleIndex)
                            || !query.isNull(htmlUrlIndex)) {
                        tmpOrigin = new FeedlyArticle.Origin();
                        if (query.isNull(streamIdIndex)) {
                            tmpOrigin.streamId = null;
                        } else {
                            tmpOrigin.streamId = query.getString(streamIdIndex);
                        }
                        if (query.isNull(originTitleIndex)) {
                            tmpOrigin.title = null;
                        } else {
                            tmpOrigin.title = query.getString(originTitleIndex);
                        }
                        if (query.isNull(htmlUrlIndex)) {
                            tmpOrigin.htmlUrl = null;
                        } else {
                            tmpOrigin.htmlUrl = query.getString(htmlUrlIndex);
                        }
                    }
                    article = new FeedlyArticle();
                    if (query.isNull(idIndex)) {
                        article.id = null;
                    } else {
                        article.id = query.getString(idIndex);
                    }
                    if (query.isNull(urlIndex)) {
                        article.url = null;
                    } else {
                        article.url = query.getString(urlIndex);
                    }
                    if (query.isNull(titleIndex)) {
                        article.title = null;
                    } else {
                        article.title = query.getString(titleIndex);
                    }
                    if (query.isNull(authorIndex)) {
                        article.author = null;
                    } else {
                        article.author = query.getString(authorIndex);
                    }
                    article.published = query.getLong(publishedIndex);
                    article.updated = query.getLong(updatedIndex);
                    article.crawled = query.getLong(crawledIndex);
                    // unread and readLater below use the same narrowing to int and test against 0.
                    article.unread = ((int) query.getLong(unreadIndex)) != 0;
                    String alternateJson = query.isNull(alternateIndex)
                            ? null
                            : query.getString(alternateIndex);
                    // alternate and tags are each converted from one text column into a list.
                    article.alternate = Converters.toStringList(alternateJson);
                    String tagsJson = query.isNull(tagsIndex)
                            ? null
                            : query.getString(tagsIndex);
                    article.tags = Converters.toStringList(tagsJson);
                    article.readLater = ((int) query.getLong(readLaterIndex)) != 0;
                    article.visual = tmpVisual;
                    article.summary = tmpSummary;
                    article.content = tmpContent;
                    article.feed = tmpOrigin;
                }
                String key = null;
                if (!query.isNull(idIndex)) {
                    key = query.getString(idIndex);
                }
                // Both T1 rows share the same FeedlyArticleExt; the NULL-id row gets null.
                FeedlyArticleExt ext = key != null ? (FeedlyArticleExt) extMap.get(key) : null;
                // One wrapper per visited row keeps the list size equal to the row count.
                FeedlyExtendedArticle extended = new FeedlyExtendedArticle();
                if (query.isNull(pocketUrlIndex)) {
                    extended.pocketUrl = null;
                } else {
                    extended.pocketUrl = query.getString(pocketUrlIndex);
                }
                if (query.isNull(instapaperUrlIndex)) {
                    extended.instapaperUrl = null;
                } else {
                    extended.instapaperUrl = query.getString(instapaperUrlIndex);
                }
                extended.article = article;
                extended.articleExt = ext;
                articles.add(extended);
            }
            Object obj = articles;
            // Closed before the list is returned.
            query.close();

            return obj;
        } catch (Throwable th) {
            // Closed before the throwable is passed on.
            query.close();
            throw th;
        }
    }

    /**
     * Same load as loadFeedlyStreamArticles, with the dao taken from a FeedlyCategoryFeedArticles owner.
     * Returns one FeedlyExtendedArticle per cursor row.
     */
    private Object loadFeedlyCategoryArticles(Object connection) throws Exception {
        // Kind 3 reaches here with a FeedlyCategoryFeedArticles owner; a mismatch fails at this
        // cast.
        ArticleDao2 dao = ((FeedlyCategoryFeedArticles) this.owner).dao;
        Database database = (Database) connection;
        // The caller's SQL and block come from arg; the owner supplies only the dao.
        SupportCatchCursor query = database.query(((ContinuationCallback) this.arg).sql);
        ((ContinuationCallback) this.arg).block.invoke(query);
        // Success closes the cursor before return, and the catch closes it on failure.
        try {
            int idIndex = TaskUtils.getColumnIndexOrThrow(query, "id");
            int urlIndex = TaskUtils.getColumnIndexOrThrow(query, "url");
            int titleIndex = TaskUtils.getColumnIndexOrThrow(query, "title");
            int authorIndex = TaskUtils.getColumnIndexOrThrow(query, "author");
            int publishedIndex = TaskUtils.getColumnIndexOrThrow(query, "published");
            int updatedIndex = TaskUtils.getColumnIndexOrThrow(query, "updated");
            int crawledIndex = TaskUtils.getColumnIndexOrThrow(query, "crawled");
            int unreadIndex = TaskUtils.getColumnIndexOrThrow(query, "unread");
            int alternateIndex = TaskUtils.getColumnIndexOrThrow(query, "alternate");
            int tagsIndex = TaskUtils.getColumnIndexOrThrow(query, "tags");
            int readLaterIndex = TaskUtils.getColumnIndexOrThrow(query, "read_later");
            int visualUrlIndex = TaskUtils.getColumnIndexOrThrow(query, "visual_url");
            // summary_direction and summary feed Summary; direction and content feed Content.
            int summaryDirectionIndex = TaskUtils.getColumnIndexOrThrow(query, "summary_direction");
            int summaryContentIndex = TaskUtils.getColumnIndexOrThrow(query, "summary");
            int contentDirectionIndex = TaskUtils.getColumnIndexOrThrow(query, "direction");
            int contentTextIndex = TaskUtils.getColumnIndexOrThrow(query, "content");
            int streamIdIndex = TaskUtils.getColumnIndexOrThrow(query, "feed_id");
            int originTitleIndex = TaskUtils.getColumnIndexOrThrow(query, "feed_title");
            int htmlUrlIndex = TaskUtils.getColumnIndexOrThrow(query, "feed_url");
            int pocketUrlIndex = TaskUtils.getColumnIndexOrThrow(query, "pocketUrl");
            int instapaperUrlIndex = TaskUtils.getColumnIndexOrThrow(query, "instapaperUrl");
            // Gathers each distinct non-NULL id once, each with a null value.
            ArrayMap extMap = new ArrayMap(0);
            while (query.moveToNext()) {
                String id = null;
                if (!query.isNull(idIndex)) {
                    id = query.getString(idIndex);
                }
                if (id != null) {
                    extMap.put(id, null);
                }
            }
            // The rows are read again from the start in the mapping loop.
            query.reset();
            // Extensions for every id are loaded before any row is mapped.
            dao.loadArticleExts(database, extMap);
            ArrayList articles = new ArrayList();
            while (query.moveToNext()) {
                FeedlyArticle article;
                // All nineteen article columns NULL means no article; the wrapper is still added.
                if (query.isNull(idIndex)
                        && query.isNull(urlIndex)
                        && query.isNull(titleIndex)
                        && query.isNull(authorIndex)
                        && query.isNull(publishedIndex)
                        && query.isNull(updatedIndex)
                        && query.isNull(crawledIndex)
                        && query.isNull(unreadIndex)
                        && query.isNull(alternateIndex)
                        && query.isNull(tagsIndex)
                        && query.isNull(readLaterIndex)
                        && query.isNull(visualUrlIndex)
                        && query.isNull(summaryDirectionIndex)
                        && query.isNull(summaryContentIndex)
                        && query.isNull(contentDirectionIndex)
                        && query.isNull(contentTextIndex)
                        && query.isNull(streamIdIndex)
                        && query.isNull(originTitleIndex)
                        && query.isNull(htmlUrlIndex)) {
                    article = null;
                } else {
                    FeedlyArticle.Visual tmpVisual = null;
                    // A NULL visual_url leaves the article without a Visual.
                    if (!query.isNull(visualUrlIndex)) {
                        tmpVisual = new FeedlyArticle.Visual();
                        if (query.isNull(visualUrlIndex)) {
                            tmpVisual.url = null;
                        } else {
                            tmpVisual.url = query.getString(visualUrlIndex);
                        }
                    }
                    FeedlyArticle.Summary tmpSummary = null;
                    // Summary is built when either of its columns is set.
                    if (!query.isNull(summaryDirectionIndex)
                            || !query.isNull(summaryContentIndex)) {
                        tmpSummary = new FeedlyArticle.Summary();
                        if (query.isNull(summaryDirectionIndex)) {
                            tmpSummary.direction = null;
                        } else {
                            tmpSummary.direction = query.getString(summaryDirectionIndex);
                        }
                        if (query.isNull(summaryContentIndex)) {
                            tmpSummary.content = null;
                        } else {
                            tmpSummary.content = query.getString(summaryContentIndex);
                        }
                    }
                    FeedlyArticle.Content tmpContent = null;
                    if (!query.isNull(contentDirectionIndex)
                            || !query.isNull(contentTextIndex)) {
                        tmpContent = new FeedlyArticle.Content();
                        if (query.isNull(contentDirectionIndex)) {
                            tmpContent.direction = null;
                        } else {
                            tmpContent.direction = query.getString(contentDirectionIndex);
                        }
                        if (query.isNull(contentTextIndex)) {
                            tmpContent.content = null;
                        } else {
                            tmpContent.content = query.getString(contentTextIndex);
                        }
                    }
                    FeedlyArticle.Origin tmpOrigin = null;
                    // Origin needs only one of feed_id, feed_title or feed_url.
                    if (!query.isNull(streamIdIndex)
                            || !query.isNull(originTitleIndex)
                            || !query.isNull(htmlUrlIndex)) {
                        tmpOrigin = new FeedlyArticle.Origin();
                        if (query.isNull(streamIdIndex)) {
                            tmpOrigin.streamId = null;
                        } else {
                            tmpOrigin.streamId = query.getString(streamIdIndex);
                        }
                        if (query.isNull(originTitleIndex)) {
                            tmpOrigin.title = null;
                        } else {
                            tmpOrigin.title = query.getString(originTitleIndex);
                        }
                        if (query.isNull(htmlUrlIndex)) {
                            tmpOrigin.htmlUrl = null;
                        } else {
                            tmpOrigin.htmlUrl = query.getString(htmlUrlIndex);
                        }
                    }
                    article = new FeedlyArticle();
                    if (query.isNull(idIndex)) {
                        article.id = null;
                    } else {
                        article.id = query.getString(idIndex);
                    }
                    if (query.isNull(urlIndex)) {
                        article.url = null;
                    } else {
                        article.url = query.getString(urlIndex);
                    }
                    if (query.isNull(titleIndex)) {
                        article.title = null;
                    } else {
                        article.title = query.getString(titleIndex);
                    }
                    if (query.isNull(authorIndex)) {
                        article.author = null;
                    } else {
                        article.author = query.getString(authorIndex);
                    }
                    // These three timestamps are primitives read without a null check.
                    article.published = query.getLong(publishedIndex);
                    article.updated = query.getLong(updatedIndex);
                    article.crawled = query.getLong(crawledIndex);
                    article.unread = ((int) query.getLong(unreadIndex)) != 0;
                    String alternateJson = query.isNull(alternateIndex)
                            ? null
                            : query.getString(alternateIndex);
                    article.alternate = Converters.toStringList(alternateJson);
                    String tagsJson = query.isNull(tagsIndex)
                            ? null
                            : query.getString(tagsIndex);
                    article.tags = Converters.toStringList(tagsJson);
                    // read_later stored as 0 gives false and any value with non-zero low 32 bits
                    // gives true.
                    article.readLater = ((int) query.getLong(readLaterIndex)) != 0;
                    article.visual = tmpVisual;
                    article.summary = tmpSummary;
                    article.content = tmpContent;
                    article.feed = tmpOrigin;
                }
                String key = null;
                if (!query.isNull(idIndex)) {
                    key = query.getString(idIndex);
                }
                // Equal ids share one extension instance; a NULL id gives null.
                FeedlyArticleExt ext = key != null ? (FeedlyArticleExt) extMap.get(key) : null;
                FeedlyExtendedArticle extended = new FeedlyExtendedArticle();
                if (query.isNull(pocketUrlIndex)) {
                    extended.pocketUrl = null;
                } else {
                    extended.pocketUrl = query.getString(pocketUrlIndex);
                }
                if (query.isNull(instapaperUrlIndex)) {
                    extended.instapaperUrl = null;
                } else {
                    extended.instapaperUrl = query.getString(instapaperUrlIndex);
                }
                extended.article = article;
                extended.articleExt = ext;
                articles.add(extended);
            }
            Object obj = articles;
            // Closed before return on the success path.
            query.close();

            return obj;
        } catch (Throwable th) {
            // Closed, then the throwable is rethrown for invoke.
            query.close();
            throw th;
        }
    }

    /**
     * Same load as loadFeedlyStreamArticles, with the dao taken from a FeedlyCategoryUnreadArticles owner.
     * Returns one FeedlyExtendedArticle per cursor row.
     */
    private Object loadFeedlyUnreadArticles(Object connection) throws Exception {
        // Kind 4 reaches here with a FeedlyCategoryUnreadArticles owner; the unread column is only
        // mapped into the article here, not used to drop rows, so the SQL in arg alone decides
        // which rows appear.
        ArticleDao2 dao = ((FeedlyCategoryUnreadArticles) this.owner).dao;
        Database database = (Database) connection;
        // The block receives the cursor before the first pass.
        SupportCatchCursor query = database.query(((ContinuationCallback) this.arg).sql);
        ((ContinuationCallback) this.arg).block.invoke(query);
        // Each exit from this try closes the cursor exactly once.
        try {
            int idIndex = TaskUtils.getColumnIndexOrThrow(query, "id");
            int urlIndex = TaskUtils.getColumnIndexOrThrow(query, "url");
            int titleIndex = TaskUtils.getColumnIndexOrThrow(query, "title");
            int authorIndex = TaskUtils.getColumnIndexOrThrow(query, "author");
            int publishedIndex = TaskUtils.getColumnIndexOrThrow(query, "published");
            int updatedIndex = TaskUtils.getColumnIndexOrThrow(query, "updated");
            int crawledIndex = TaskUtils.getColumnIndexOrThrow(query, "crawled");
            int unreadIndex = TaskUtils.getColumnIndexOrThrow(query, "unread");
            int alternateIndex = TaskUtils.getColumnIndexOrThrow(query, "alternate");
            int tagsIndex = TaskUtils.getColumnIndexOrThrow(query, "tags");
            int readLaterIndex = TaskUtils.getColumnIndexOrThrow(query, "read_later");
            int visualUrlIndex = TaskUtils.getColumnIndexOrThrow(query, "visual_url");
            // The summary and content pairs are read from different column names and fill
            // different objects.
            int summaryDirectionIndex = TaskUtils.getColumnIndexOrThrow(query, "summary_direction");
            int summaryContentIndex = TaskUtils.getColumnIndexOrThrow(query, "summary");
            int contentDirectionIndex = TaskUtils.getColumnIndexOrThrow(query, "direction");
            int contentTextIndex = TaskUtils.getColumnIndexOrThrow(query, "content");
            int streamIdIndex = TaskUtils.getColumnIndexOrThrow(query, "feed_id");
            int originTitleIndex = TaskUtils.getColumnIndexOrThrow(query, "feed_title");
            int htmlUrlIndex = TaskUtils.getColumnIndexOrThrow(query, "feed_url");
            int pocketUrlIndex = TaskUtils.getColumnIndexOrThrow(query, "pocketUrl");
            int instapaperUrlIndex = TaskUtils.getColumnIndexOrThrow(query, "instapaperUrl");
            // Distinct non-NULL ids become keys with null values.
            ArrayMap extMap = new ArrayMap(0);
            while (query.moveToNext()) {
                String id = null;
                if (!query.isNull(idIndex)) {
                    id = query.getString(idIndex);
                }
                if (id != null) {
                    extMap.put(id, null);
                }
            }
            // The cursor goes back to its start for the second pass.
            query.reset();
            // One call loads extensions for every id gathered above.
            dao.loadArticleExts(database, extMap);
            ArrayList articles = new ArrayList();
            while (query.moveToNext()) {
                FeedlyArticle article;
                // A row with all nineteen article columns NULL produces a wrapper with a null
                // article.
                if (query.isNull(idIndex)
                        && query.isNull(urlIndex)
                        && query.isNull(titleIndex)
                        && query.isNull(authorIndex)
                        && query.isNull(publishedIndex)
                        && query.isNull(updatedIndex)
                        && query.isNull(crawledIndex)
                        && query.isNull(unreadIndex)
                        && query.isNull(alternateIndex)
                        && query.isNull(tagsIndex)
                        && query.isNull(readLaterIndex)
                        && query.isNull(visualUrlIndex)
                        && query.isNull(summaryDirectionIndex)
                        && query.isNull(summaryContentIndex)
                        && query.isNull(contentDirectionIndex)
                        && query.isNull(contentTextIndex)
                        && query.isNull(streamIdIndex)
                        && query.isNull(originTitleIndex)
                        && query.isNull(htmlUrlIndex)) {
                    article = null;
                } else {
                    FeedlyArticle.Visual tmpVisual = null;
                    // Visual is built only when visual_url is set.
                    if (!query.isNull(visualUrlIndex)) {
                        tmpVisual = new FeedlyArticle.Visual();
                        if (query.isNull(visualUrlIndex)) {
                            tmpVisual.url = null;
                        } else {
                            tmpVisual.url = query.getString(visualUrlIndex);
                        }
                    }
                    FeedlyArticle.Summary tmpSummary = null;
                    if (!query.isNull(summaryDirectionIndex)
                            || !query.isNull(summaryContentIndex)) {
                        tmpSummary = new FeedlyArticle.Summary();
                        if (query.isNull(summaryDirectionIndex)) {
                            tmpSummary.direction = null;
                        } else {
                            tmpSummary.direction = query.getString(summaryDirectionIndex);
                        }
                        if (query.isNull(summaryContentIndex)) {
                            tmpSummary.content = null;
                        } else {
                            tmpSummary.content = query.getString(summaryContentIndex);
                        }
                    }
                    FeedlyArticle.Content tmpContent = null;
                    // Content is built when either direction or content is set.
                    if (!query.isNull(contentDirectionIndex)
                            || !query.isNull(contentTextIndex)) {
                        tmpContent = new FeedlyArticle.Content();
                        if (query.isNull(contentDirectionIndex)) {
                            tmpContent.direction = null;
                        } else {
                            tmpContent.direction = query.getString(contentDirectionIndex);
                        }
                        if (query.isNull(contentTextIndex)) {
                            tmpContent.content = null;
                        } else {
                            tmpContent.content = query.getString(contentTextIndex);
                        }
                    }
                    FeedlyArticle.Origin tmpOrigin = null;
                    // Origin is built when any of its three columns is set.
                    if (!query.isNull(streamIdIndex)
                            || !query.isNull(originTitleIndex)
                            || !query.isNull(htmlUrlIndex)) {
                        tmpOrigin = new FeedlyArticle.Origin();
                        if (query.isNull(streamIdIndex)) {
                            tmpOrigin.streamId = null;
                        } else {
                            tmpOrigin.streamId = query.getString(streamIdIndex);
                        }
                        if (query.isNull(originTitleIndex)) {
                            tmpOrigin.title = null;
                        } else {
                            tmpOrigin.title = query.getString(originTitleIndex);
                        }
                        if (query.isNull(htmlUrlIndex)) {
                            tmpOrigin.htmlUrl = null;
                        } else {
                            tmpOrigin.htmlUrl = query.getString(htmlUrlIndex);
                        }
                    }
                    article = new FeedlyArticle();
                    if (query.isNull(idIndex)) {
                        article.id = null;
                    } else {
                        article.id = query.getString(idIndex);
                    }
                    if (query.isNull(urlIndex)) {
                        article.url = null;
                    } else {
                        article.url = query.getString(urlIndex);
                    }
                    if (query.isNull(titleIndex)) {
                        article.title = null;
                    } else {
                        article.title = query.getString(titleIndex);
                    }
                    if (query.isNull(authorIndex)) {
                        article.author = null;
                    } else {
                        article.author = query.getString(authorIndex);
                    }
                    article.published = query.getLong(publishedIndex);
                    article.updated = query.getLong(updatedIndex);
                    article.crawled = query.getLong(crawledIndex);
                    // Stored 1 gives unread true; a stored 0 gives false.
                    article.unread = ((int) query.getLong(unreadIndex)) != 0;
                    String alternateJson = query.isNull(alternateIndex)
                            ? null
                            : query.getString(alternateIndex);
                    // alternate and tags go through Converters.toStringList, receiving null for
                    // NULL columns.
                    article.alternate = Converters.toStringList(alternateJson);
                    String tagsJson = query.isNull(tagsIndex)
                            ? null
                            : query.getString(tagsIndex);
                    article.tags = Converters.toStringList(tagsJson);
                    article.readLater = ((int) query.getLong(readLaterIndex)) != 0;
                    article.visual = tmpVisual;
                    article.summary = tmpSummary;
                    article.content = tmpContent;
                    article.feed = tmpOrigin;
                }
                String key = null;
                if (!query.isNull(idIndex)) {
                    key = query.getString(idIndex);
                }
                // Equal ids share one extension instance; a NULL id gives null.
                FeedlyArticleExt ext = key != null ? (FeedlyArticleExt) extMap.get(key) : null;
                FeedlyExtendedArticle extended = new FeedlyExtendedArticle();
                if (query.isNull(pocketUrlIndex)) {
                    extended.pocketUrl = null;
                } else {
                    extended.pocketUrl = query.getString(pocketUrlIndex);
                }
                if (query.isNull(instapaperUrlIndex)) {
                    extended.instapaperUrl = null;
                } else {
                    extended.instapaperUrl = query.getString(instapaperUrlIndex);
                }
                extended.article = article;
                extended.articleExt = ext;
                articles.add(extended);
            }
            Object obj = articles;
            // Closed just before returning the list.
            query.close();

            return obj;
        } catch (Throwable th) {
            // Closed, then the same throwable is rethrown.
            query.close();
            throw th;
        }
    }

    /**
     * Loads Inoreader articles for an InoreaderStarredArticles owner, each paired with its
     * InoreaderArticleExt. Returns an ArrayList of ArticleListItem with one element per cursor
     * row; no rows gives an empty list.
     */
    private Object loadInoreaderSavedArticles(Object connection) throws Exception {
        // Kind 24 reaches here; the cast fails unless owner is an InoreaderStarredArticles.
        ArticleDao dao = ((InoreaderStarredArticles) this.owner).dao;
        Database database = (Database) connection;
        // The block from arg sees the cursor before any row is read.
        SupportCatchCursor query = database.query(((ContinuationCallback) this.arg).sql);
        ((ContinuationCallback) this.arg).block.invoke(query);
        // Success closes before return and the catch closes on failure, once each.
        try {
            int idIndex = TaskUtils.getColumnIndexOrThrow(query, "id");
            int urlIndex = TaskUtils.getColumnIndexOrThrow(query, "url");
            int titleIndex = TaskUtils.getColumnIndexOrThrow(query, "title");
            int authorIndex = TaskUtils.getColumnIndexOrThrow(query, "author");
            int publishedIndex = TaskUtils.getColumnIndexOrThrow(query, "published");
            int updatedIndex = TaskUtils.getColumnIndexOrThrow(query, "updated");
            int isReadIndex = TaskUtils.getColumnIndexOrThrow(query, "is_read");
            int isStarredIndex = TaskUtils.getColumnIndexOrThrow(query, "is_starred");
            int crawlTimeIndex = TaskUtils.getColumnIndexOrThrow(query, "crawlTimeMSec");
            int timestampIndex = TaskUtils.getColumnIndexOrThrow(query, "timestampUSec");
            int canonicalIndex = TaskUtils.getColumnIndexOrThrow(query, "canonical");
            int categoriesIndex = TaskUtils.getColumnIndexOrThrow(query, "categories");
            int readTimeStampIndex = TaskUtils.getColumnIndexOrThrow(query, "read_time_stamp");
            // direction and content fill the Summary; this row shape has no Content or Visual
            // object.
            int directionIndex = TaskUtils.getColumnIndexOrThrow(query, "direction");
            int contentIndex = TaskUtils.getColumnIndexOrThrow(query, "content");
            int streamIdIndex = TaskUtils.getColumnIndexOrThrow(query, "feed_id");
            int originTitleIndex = TaskUtils.getColumnIndexOrThrow(query, "feed_title");
            int htmlUrlIndex = TaskUtils.getColumnIndexOrThrow(query, "feed_url");
            int pocketUrlIndex = TaskUtils.getColumnIndexOrThrow(query, "pocketUrl");
            int instapaperUrlIndex = TaskUtils.getColumnIndexOrThrow(query, "instapaperUrl");
            // Rows with ids X, X and Y leave the keys X and Y with null values.
            ArrayMap extMap = new ArrayMap(0);
            while (query.moveToNext()) {
                String id = null;
                if (!query.isNull(idIndex)) {
                    id = query.getString(idIndex);
                }
                if (id != null) {
                    extMap.put(id, null);
                }
            }
            // The mapping pass reads the rows again from the start.
            query.reset();
            // One call hands every id to the dao before items are built.
            dao.loadArticleExts(database, extMap);
            ArrayList items = new ArrayList();
            while (query.moveToNext()) {
                InoreaderArticle article;
                // Eighteen NULL article columns make article null; the item is still added.
                if (query.isNull(idIndex)
                        && query.isNull(urlIndex)
                        && query.isNull(titleIndex)
                        && query.isNull(authorIndex)
                        && query.isNull(publishedIndex)
                        && query.isNull(updatedIndex)
                        && query.isNull(isReadIndex)
                        && query.isNull(isStarredIndex)
                        && query.isNull(crawlTimeIndex)
                        && query.isNull(timestampIndex)
                        && query.isNull(canonicalIndex)
                        && query.isNull(categoriesIndex)
                        && query.isNull(readTimeStampIndex)
                        && query.isNull(directionIndex)
                        && query.isNull(contentIndex)
                        && query.isNull(streamIdIndex)
                        && query.isNull(originTitleIndex)
                        && query.isNull(htmlUrlIndex)) {
                    article = null;
                } else {
                    InoreaderArticle.Summary tmpSummary = null;
                    // Summary appears when either direction or content is set; the other field
                    // stays null.
                    if (!query.isNull(directionIndex) || !query.isNull(contentIndex)) {
                        tmpSummary = new InoreaderArticle.Summary();
                        if (query.isNull(directionIndex)) {
                            tmpSummary.direction = null;
                        } else {
                            tmpSummary.direction = query.getString(directionIndex);
                        }
                        if (query.isNull(contentIndex)) {
                            tmpSummary.content = null;
                        } else {
                            tmpSummary.content = query.getString(contentIndex);
                        }
                    }
                    InoreaderArticle.Origin tmpOrigin = null;
                    // Origin appears when any of feed_id, feed_title or feed_url is set.
                    if (!query.isNull(streamIdIndex)
                            || !query.isNull(originTitleIndex)
                            || !query.isNull(htmlUrlIndex)) {
                        tmpOrigin = new InoreaderArticle.Origin();
                        if (query.isNull(streamIdIndex)) {
                            tmpOrigin.streamId = null;
                        } else {
                            tmpOrigin.streamId = query.getString(streamIdIndex);
                        }
                        if (query.isNull(originTitleIndex)) {
                            tmpOrigin.title = null;
                        } else {
                            tmpOrigin.title = query.getString(originTitleIndex);
                        }
                        if (query.isNull(htmlUrlIndex)) {
                            tmpOrigin.htmlUrl = null;
                        } else {
                            tmpOrigin.htmlUrl = query.getString(htmlUrlIndex);
                        }
                    }
                    article = new InoreaderArticle();
                    if (query.isNull(idIndex)) {
                        article.id = null;
                    } else {
                        article.id = query.getString(idIndex);
                    }
                    if (query.isNull(urlIndex)) {
                        article.url = null;
                    } else {
                        article.url = query.getString(urlIndex);
                    }
                    if (query.isNull(titleIndex)) {
                        article.title = null;
                    } else {
                        article.title = query.getString(titleIndex);
                    }
                    if (query.isNull(authorIndex)) {
                        article.author = null;
                    } else {
                        article.author = query.getString(authorIndex);
                    }
                    article.published = query.getLong(publishedIndex);
                    article.updated = query.getLong(updatedIndex);
                    // is_read and is_starred narrow to int and compare with 0: 1 gives true and 0
                    // false.
                    article.isRead = ((int) query.getLong(isReadIndex)) != 0;
                    article.isStarred = ((int) query.getLong(isStarredIndex)) != 0;
                    // crawlTimeMSec and timestampUSec are primitive longs with no null check.
                    article.crawlTimeMSec = query.getLong(crawlTimeIndex);
                    article.timestampUSec = query.getLong(timestampIndex);
                    String tagsJson = query.isNull(canonicalIndex)
                            ? null
                            : query.getString(canonicalIndex);
                    // tagsJson holds the canonical column here; Converters.toStringList turns it
                    // into a list and receives null for NULL.
                    article.canonical = Converters.toStringList(tagsJson);
                    String categoriesJson = query.isNull(categoriesIndex)
                            ? null
                            : query.getString(categoriesIndex);
                    // categories use the dao's own converter, so the owner's dao decides how this
                    // column is parsed.
                    article.categories = dao.converter.toTopicList(categoriesJson);
                    // readTimeStamp keeps NULL as null, while a stored value such as 42 becomes a
                    // boxed 42.
                    if (query.isNull(readTimeStampIndex)) {
                        article.readTimeStamp = null;
                    } else {
                        article.readTimeStamp = query.getLong(readTimeStampIndex);
                    }
                    article.summary = tmpSummary;
                    article.feed = tmpOrigin;
                }
                String key = null;
                if (!query.isNull(idIndex)) {
                    key = query.getString(idIndex);
                }
                // Both X rows get the same InoreaderArticleExt; a NULL id gives null.
                InoreaderArticleExt ext = key != null ? (InoreaderArticleExt) extMap.get(key) : null;
                // Every visited row yields one item, so the list size equals the row count.
                ArticleListItem listItem = new ArticleListItem();
                if (query.isNull(pocketUrlIndex)) {
                    listItem.pocketUrl = null;
                } else {
                    listItem.pocketUrl = query.getString(pocketUrlIndex);
                }
                if (query.isNull(instapaperUrlIndex)) {
                    listItem.instapaperUrl = null;
                } else {
                    listItem.instapaperUrl = query.getString(instapaperUrlIndex);
                }
                listItem.article = article;
                listItem.articleExt = ext;
                items.add(listItem);
            }
            Object obj = items;
            // Closed before the list is returned.
            query.close();

            return obj;
        } catch (Throwable th) {
            // Closed before rethrowing unchanged.
            query.close();
            throw th;
        }
    }

    /**
     * Same load as loadInoreaderSavedArticles, with the dao taken from a RoomArticleQuery
     * owner. Returns one ArticleListItem per cursor row.
     */
    private Object loadInoreaderSearchArticles(Object connection) throws Exception {
        // Kind 27 reaches here; the cast fails unless owner is a RoomArticleQuery.
        ArticleDao dao = ((RoomArticleQuery) this.owner).dao;
        Database database = (Database) connection;
        // Both the SQL and the block come from arg.
        SupportCatchCursor query = database.query(((ContinuationCallback) this.arg).sql);
        ((ContinuationCallback) this.arg).block.invoke(query);
        // Each exit from the try closes the cursor exactly once.
        try {
            int idIndex = TaskUtils.getColumnIndexOrThrow(query, "id");
            int urlIndex = TaskUtils.getColumnIndexOrThrow(query, "url");
            int titleIndex = TaskUtils.getColumnIndexOrThrow(query, "title");
            int authorIndex = TaskUtils.getColumnIndexOrThrow(query, "author");
            int publishedIndex = TaskUtils.getColumnIndexOrThrow(query, "published");
            int updatedIndex = TaskUtils.getColumnIndexOrThrow(query, "updated");
            int isReadIndex = TaskUtils.getColumnIndexOrThrow(query, "is_read");
            int isStarredIndex = TaskUtils.getColumnIndexOrThrow(query, "is_starred");
            int crawlTimeIndex = TaskUtils.getColumnIndexOrThrow(query, "crawlTimeMSec");
            int timestampIndex = TaskUtils.getColumnIndexOrThrow(query, "timestampUSec");
            int canonicalIndex = TaskUtils.getColumnIndexOrThrow(query, "canonical");
            int categoriesIndex = TaskUtils.getColumnIndexOrThrow(query, "categories");
            int readTimeStampIndex = TaskUtils.getColumnIndexOrThrow(query, "read_time_stamp");
            // Summary comes from direction and content on this path.
            int directionIndex = TaskUtils.getColumnIndexOrThrow(query, "direction");
            int contentIndex = TaskUtils.getColumnIndexOrThrow(query, "content");
            int streamIdIndex = TaskUtils.getColumnIndexOrThrow(query, "feed_id");
            int originTitleIndex = TaskUtils.getColumnIndexOrThrow(query, "feed_title");
            int htmlUrlIndex = TaskUtils.getColumnIndexOrThrow(query, "feed_url");
            int pocketUrlIndex = TaskUtils.getColumnIndexOrThrow(query, "pocketUrl");
            int instapaperUrlIndex = TaskUtils.getColumnIndexOrThrow(query, "instapaperUrl");
            // Distinct non-NULL ids become keys with null values.
            ArrayMap extMap = new ArrayMap(0);
            while (query.moveToNext()) {
                String id = null;
                if (!query.isNull(idIndex)) {
                    id = query.getString(idIndex);
                }
                if (id != null) {
                    extMap.put(id, null);
                }
            }
            // Brings the cursor back to its start for the mapping pass.
            query.reset();
            // Extensions for every id are requested in one call.
            dao.loadArticleExts(database, extMap);
            ArrayList items = new ArrayList();
            while (query.moveToNext()) {
                InoreaderArticle article;
                // Only when all eighteen article columns are NULL is the article null; the item is
                // added either way.
                if (query.isNull(idIndex)
                        && query.isNull(urlIndex)
                        && query.isNull(titleIndex)
                        && query.isNull(authorIndex)
                        && query.isNull(publishedIndex)
                        && query.isNull(updatedIndex)
                        && query.isNull(isReadIndex)
                        && query.isNull(isStarredIndex)
                        && query.isNull(crawlTimeIndex)
                        && query.isNull(timestampIndex)
                        && query.isNull(canonicalIndex)
                        && query.isNull(categoriesIndex)
                        && query.isNull(readTimeStampIndex)
                        && query.isNull(directionIndex)
                        && query.isNull(contentIndex)
                        && query.isNull(streamIdIndex)
                        && query.isNull(originTitleIndex)
                        && query.isNull(htmlUrlIndex)) {
                    article = null;
                } else {
                    InoreaderArticle.Summary tmpSummary = null;
                    // Summary is built when either of its columns is set.
                    if (!query.isNull(directionIndex) || !query.isNull(contentIndex)) {
                        tmpSummary = new InoreaderArticle.Summary();
                        if (query.isNull(directionIndex)) {
                            tmpSummary.direction = null;
                        } else {
                            tmpSummary.direction = query.getString(directionIndex);
                        }
                        if (query.isNull(contentIndex)) {
                            tmpSummary.content = null;
                        } else {
                            tmpSummary.content = query.getString(contentIndex);
                        }
                    }
                    InoreaderArticle.Origin tmpOrigin = null;
                    // Origin is built when any feed_ column is set.
                    if (!query.isNull(streamIdIndex)
                            || !query.isNull(originTitleIndex)
                            || !query.isNull(htmlUrlIndex)) {
                        tmpOrigin = new InoreaderArticle.Origin();
                        if (query.isNull(streamIdIndex)) {
                            tmpOrigin.streamId = null;
                        } else {
                            tmpOrigin.streamId = query.getString(streamIdIndex);
                        }
                        if (query.isNull(originTitleIndex)) {
                            tmpOrigin.title = null;
                        } else {
                            tmpOrigin.title = query.getString(originTitleIndex);
                        }
                        if (query.isNull(htmlUrlIndex)) {
                            tmpOrigin.htmlUrl = null;
                        } else {
                            tmpOrigin.htmlUrl = query.getString(htmlUrlIndex);
                        }
                    }
                    article = new InoreaderArticle();
                    if (query.isNull(idIndex)) {
                        article.id = null;
                    } else {
                        article.id = query.getString(idIndex);
                    }
                    if (query.isNull(urlIndex)) {
                        article.url = null;
                    } else {
                        article.url = query.getString(urlIndex);
                    }
                    if (query.isNull(titleIndex)) {
                        article.title = null;
                    } else {
                        article.title = query.getString(titleIndex);
                    }
                    if (query.isNull(authorIndex)) {
                        article.author = null;
                    } else {
                        article.author = query.getString(authorIndex);
                    }
                    article.published = query.getLong(publishedIndex);
                    article.updated = query.getLong(updatedIndex);
                    // Flags compare the narrowed int with 0, so stored 4294967296 reads as false.
                    article.isRead = ((int) query.getLong(isReadIndex)) != 0;
                    article.isStarred = ((int) query.getLong(isStarredIndex)) != 0;
                    article.crawlTimeMSec = query.getLong(crawlTimeIndex);
                    article.timestampUSec = query.getLong(timestampIndex);
                    String tagsJson = query.isNull(canonicalIndex)
                            ? null
                            : query.getString(canonicalIndex);
                    // canonical is parsed by the static converter from one text column.
                    article.canonical = Converters.toStringList(tagsJson);
                    String categoriesJson = query.isNull(categoriesIndex)
                            ? null
                            : query.getString(categoriesIndex);
                    // categories go through the converter of the dao taken from the owner.
                    article.categories = dao.converter.toTopicList(categoriesJson);
                    // NULL read_time_stamp stays null instead of turning into 0.
                    if (query.isNull(readTimeStampIndex)) {
                        article.readTimeStamp = null;
                    } else {
                        article.readTimeStamp = query.getLong(readTimeStampIndex);
                    }
                    article.summary = tmpSummary;
                    article.feed = tmpOrigin;
                }
                String key = null;
                if (!query.isNull(idIndex)) {
                    key = query.getString(idIndex);
                }
                // Equal ids share one extension; a NULL id gives null.
                InoreaderArticleExt ext = key != null ? (InoreaderArticleExt) extMap.get(key) : null;
                ArticleListItem listItem = new ArticleListItem();
                if (query.isNull(pocketUrlIndex)) {
                    listItem.pocketUrl = null;
                } else {
                    listItem.pocketUrl = query.getString(pocketUrlIndex);
                }
                if (query.isNull(instapaperUrlIndex)) {
                    listItem.instapaperUrl = null;
                } else {
                    listItem.instapaperUrl = query.getString(instapaperUrlIndex);
                }
                listItem.article = article;
                listItem.articleExt = ext;
                items.add(listItem);
            }
            Object obj = items;
            // Closed before returning.
            query.close();

            return obj;
        } catch (Throwable th) {
            // Closed, then rethrown unchanged.
            query.close();
            throw th;
        }
    }

    /**
     * Same load as loadInoreaderSavedArticles, with the dao taken from an InoreaderFeedUnreadArticles
     * owner. Returns one ArticleListItem per cursor row.
     */
    private Object loadInoreaderReadLaterArticles(Object connection) throws Exception {
        // Kind 26 reaches here; the cast fails unless owner is an InoreaderFeedUnreadArticles, and
        // is_read is only mapped here, never used to drop a row.
        ArticleDao dao = ((InoreaderFeedUnreadArticles) this.owner).dao;
        Database database = (Database) connection;
        // The block from arg acts on the cursor before the id pass.
        SupportCatchCursor query = database.query(((ContinuationCallback) this.arg).sql);
        ((ContinuationCallback) this.arg).block.invoke(query);
        // Success and failure paths each close the cursor once.
        try {
            int idIndex = TaskUtils.getColumnIndexOrThrow(query, "id");
            int urlIndex = TaskUtils.getColumnIndexOrThrow(query, "url");
            int titleIndex = TaskUtils.getColumnIndexOrThrow(query, "title");
            int authorIndex = TaskUtils.getColumnIndexOrThrow(query, "author");
            int publishedIndex = TaskUtils.getColumnIndexOrThrow(query, "published");
            int updatedIndex = TaskUtils.getColumnIndexOrThrow(query, "updated");
            int isReadIndex = TaskUtils.getColumnIndexOrThrow(query, "is_read");
            int isStarredIndex = TaskUtils.getColumnIndexOrThrow(query, "is_starred");
            int crawlTimeIndex = TaskUtils.getColumnIndexOrThrow(query, "crawlTimeMSec");
            int timestampIndex = TaskUtils.getColumnIndexOrThrow(query, "timestampUSec");
            int canonicalIndex = TaskUtils.getColumnIndexOrThrow(query, "canonical");
            int categoriesIndex = TaskUtils.getColumnIndexOrThrow(query, "categories");
            int readTimeStampIndex = TaskUtils.getColumnIndexOrThrow(query, "read_time_stamp");
            // direction and content fill the Summary; there is no Content object for these rows.
            int directionIndex = TaskUtils.getColumnIndexOrThrow(query, "direction");
            int contentIndex = TaskUtils.getColumnIndexOrThrow(query, "content");
            int streamIdIndex = TaskUtils.getColumnIndexOrThrow(query, "feed_id");
            int originTitleIndex = TaskUtils.getColumnIndexOrThrow(query, "feed_title");
            int htmlUrlIndex = TaskUtils.getColumnIndexOrThrow(query, "feed_url");
            int pocketUrlIndex = TaskUtils.getColumnIndexOrThrow(query, "pocketUrl");
            int instapaperUrlIndex = TaskUtils.getColumnIndexOrThrow(query, "instapaperUrl");
            // Keys are distinct non-NULL ids with null placeholders.
            ArrayMap extMap = new ArrayMap(0);
            while (query.moveToNext()) {
                String id = null;
                if (!query.isNull(idIndex)) {
                    id = query.getString(idIndex);
                }
                if (id != null) {
                    extMap.put(id, null);
                }
            }
            // The cursor is returned to its start so the rows can be mapped.
            query.reset();
            // The dao receives every id in a single call.
            dao.loadArticleExts(database, extMap);
            ArrayList items = new ArrayList();
            while (query.moveToNext()) {
                InoreaderArticle article;
                // An all-NULL article row yields an item with a null article but possibly non-null
                // URLs.
                if (query.isNull(idIndex)
                        && query.isNull(urlIndex)
                        && query.isNull(titleIndex)
                        && query.isNull(authorIndex)
                        && query.isNull(publishedIndex)
                        && query.isNull(updatedIndex)
                        && query.isNull(isReadIndex)
                        && query.isNull(isStarredIndex)
                        && query.isNull(crawlTimeIndex)
                        && query.isNull(timestampIndex)
                        && query.isNull(canonicalIndex)
                        && query.isNull(categoriesIndex)
                        && query.isNull(readTimeStampIndex)
                        && query.isNull(directionIndex)
                        && query.isNull(contentIndex)
                        && query.isNull(streamIdIndex)
                        && query.isNull(originTitleIndex)
                        && query.isNull(htmlUrlIndex)) {
                    article = null;
                } else {
                    InoreaderArticle.Summary tmpSummary = null;
                    // Summary appears when direction or content is set.
                    if (!query.isNull(directionIndex) || !query.isNull(contentIndex)) {
                        tmpSummary = new InoreaderArticle.Summary();
                        if (query.isNull(directionIndex)) {
                            tmpSummary.direction = null;
                        } else {
                            tmpSummary.direction = query.getString(directionIndex);
                        }
                        if (query.isNull(contentIndex)) {
                            tmpSummary.content = null;
                        } else {
                            tmpSummary.content = query.getString(contentIndex);
                        }
                    }
                    InoreaderArticle.Origin tmpOrigin = null;
                    // Origin appears when one of the three feed_ columns is set.
                    if (!query.isNull(streamIdIndex)
                            || !query.isNull(originTitleIndex)
                            || !query.isNull(htmlUrlIndex)) {
                        tmpOrigin = new InoreaderArticle.Origin();
                        if (query.isNull(streamIdIndex)) {
                            tmpOrigin.streamId = null;
                        } else {
                            tmpOrigin.streamId = query.getString(streamIdIndex);
                        }
                        if (query.isNull(originTitleIndex)) {
                            tmpOrigin.title = null;
                        } else {
                            tmpOrigin.title = query.getString(originTitleIndex);
                        }
                        if (query.isNull(htmlUrlIndex)) {
                            tmpOrigin.htmlUrl = null;
                        } else {
                            tmpOrigin.htmlUrl = query.getString(htmlUrlIndex);
                        }
                    }
                    article = new InoreaderArticle();
                    if (query.isNull(idIndex)) {
                        article.id = null;
                    } else {
                        article.id = query.getString(idIndex);
                    }
                    if (query.isNull(urlIndex)) {
                        article.url = null;
                    } else {
                        article.url = query.getString(urlIndex);
                    }
                    if (query.isNull(titleIndex)) {
                        article.title = null;
                    } else {
                        article.title = query.getString(titleIndex);
                    }
                    if (query.isNull(authorIndex)) {
                        article.author = null;
                    } else {
                        article.author = query.getString(authorIndex);
                    }
                    article.published = query.getLong(publishedIndex);
                    article.updated = query.getLong(updatedIndex);
                    // isRead and isStarred come from integer columns compared with 0 after
                    // narrowing to int.
                    article.isRead = ((int) query.getLong(isReadIndex)) != 0;
                    article.isStarred = ((int) query.getLong(isStarredIndex)) != 0;
                    article.crawlTimeMSec = query.getLong(crawlTimeIndex);
                    article.timestampUSec = query.getLong(timestampIndex);
                    String tagsJson = query.isNull(canonicalIndex)
                            ? null
                            : query.getString(canonicalIndex);
                    // canonical is converted by Converters.toStringList, which receives null for
                    // NULL.
                    article.canonical = Converters.toStringList(tagsJson);
                    String categoriesJson = query.isNull(categoriesIndex)
                            ? null
                            : query.getString(categoriesIndex);
                    // categories depend on the dao's converter instance.
                    article.categories = dao.converter.toTopicList(categoriesJson);
                    // readTimeStamp is the only nullable number in this row; NULL stays null.
                    if (query.isNull(readTimeStampIndex)) {
                        article.readTimeStamp = null;
                    } else {
                        article.readTimeStamp = query.getLong(readTimeStampIndex);
                    }
                    article.summary = tmpSummary;
                    article.feed = tmpOrigin;
                }
                String key = null;
                if (!query.isNull(idIndex)) {
                    key = query.getString(idIndex);
                }
                // Equal ids share one extension instance; a NULL id gives null.
                InoreaderArticleExt ext = key != null ? (InoreaderArticleExt) extMap.get(key) : null;
                ArticleListItem listItem = new ArticleListItem();
                if (query.isNull(pocketUrlIndex)) {
                    listItem.pocketUrl = null;
                } else {
                    listItem.pocketUrl = query.getString(pocketUrlIndex);
                }
                if (query.isNull(instapaperUrlIndex)) {
                    listItem.instapaperUrl = null;
                } else {
                    listItem.instapaperUrl = query.getString(instapaperUrlIndex);
                }
                listItem.article = article;
                listItem.articleExt = ext;
                items.add(listItem);
            }
            Object obj = items;
            // Closed before returning the list.
            query.close();

            return obj;
        } catch (Throwable th) {
            // Closed before rethrowing.
            query.close();
            throw th;
        }
    }

    /**
     * Same load as loadInoreaderSavedArticles, with the dao taken from an InoreaderFeedArticles
     * owner. Returns one ArticleListItem per cursor row.
     */
    private Object loadInoreaderFeedArticles(Object connection) throws Exception {
        // Kind 25 reaches here; the cast fails unless owner is an InoreaderFeedArticles.
        ArticleDao dao = ((InoreaderFeedArticles) this.owner).dao;
        Database database = (Database) connection;
        // The block gets the cursor before the id pass starts.
        SupportCatchCursor query = database.query(((ContinuationCallback) this.arg).sql);
        ((ContinuationCallback) this.arg).block.invoke(query);
        // The cursor is closed once on each path out of the try.
        try {
            int idIndex = TaskUtils.getColumnIndexOrThrow(query, "id");
            int urlIndex = TaskUtils.getColumnIndexOrThrow(query, "url");
            int titleIndex = TaskUtils.getColumnIndexOrThrow(query, "title");
            int authorIndex = TaskUtils.getColumnIndexOrThrow(query, "author");
            int publishedIndex = TaskUtils.getColumnIndexOrThrow(query, "published");
            int updatedIndex = TaskUtils.getColumnIndexOrThrow(query, "updated");
            int isReadIndex = TaskUtils.getColumnIndexOrThrow(query, "is_read");
            int isStarredIndex = TaskUtils.getColumnIndexOrThrow(query, "is_starred");
            int crawlTimeIndex = TaskUtils.getColumnIndexOrThrow(query, "crawlTimeMSec");
            int timestampIndex = TaskUtils.getColumnIndexOrThrow(query, "timestampUSec");
            int canonicalIndex = TaskUtils.getColumnIndexOrThrow(query, "canonical");
            int categoriesIndex = TaskUtils.getColumnIndexOrThrow(query, "categories");
            int readTimeStampIndex = TaskUtils.getColumnIndexOrThrow(query, "read_time_stamp");
            // direction and content make up the Summary of these rows.
            int directionIndex = TaskUtils.getColumnIndexOrThrow(query, "direction");
            int contentIndex = TaskUtils.getColumnIndexOrThrow(query, "content");
            int streamIdIndex = TaskUtils.getColumnIndexOrThrow(query, "feed_id");
            int originTitleIndex = TaskUtils.getColumnIndexOrThrow(query, "feed_title");
            int htmlUrlIndex = TaskUtils.getColumnIndexOrThrow(query, "feed_url");
            int pocketUrlIndex = TaskUtils.getColumnIndexOrThrow(query, "pocketUrl");
            int instapaperUrlIndex = TaskUtils.getColumnIndexOrThrow(query, "instapaperUrl");
            // Holds each distinct non-NULL id with a null value.
            ArrayMap extMap = new ArrayMap(0);
            while (query.moveToNext()) {
                String id = null;
                if (!query.isNull(idIndex)) {
                    id = query.getString(idIndex);
                }
                if (id != null) {
                    extMap.put(id, null);
                }
            }
            // Returns the cursor to its start for the mapping loop.
            query.reset();
            // One extension load for all ids before mapping.
            dao.loadArticleExts(database, extMap);
            ArrayList items = new ArrayList();
            while (query.moveToNext()) {
                InoreaderArticle article;
                // Eighteen NULL article columns give a null article; the item is still added.
                if (query.isNull(idIndex)
                        && query.isNull(urlIndex)
                        && query.isNull(titleIndex)
                        && query.isNull(authorIndex)
                        && query.isNull(publishedIndex)
                        && query.isNull(updatedIndex)
                        && query.isNull(isReadIndex)
                        && query.isNull(isStarredIndex)
                        && query.isNull(crawlTimeIndex)
                        && query.isNull(timestampIndex)
                        && query.isNull(canonicalIndex)
                        && query.isNull(categoriesIndex)
                        && query.isNull(readTimeStampIndex)
                        && query.isNull(directionIndex)
                        && query.isNull(contentIndex)
                        && query.isNull(streamIdIndex)
                        && query.isNull(originTitleIndex)
                        && query.isNull(htmlUrlIndex)) {
                    article = null;
                } else {
                    InoreaderArticle.Summary tmpSummary = null;
                    // Summary is created when either of its columns is set.
                    if (!query.isNull(directionIndex) || !query.isNull(contentIndex)) {
                        tmpSummary = new InoreaderArticle.Summary();
                        if (query.isNull(directionIndex)) {
                            tmpSummary.direction = null;
                        } else {
                            tmpSummary.direction = query.getString(directionIndex);
                        }
                        if (query.isNull(contentIndex)) {
                            tmpSummary.content = null;
                        } else {
                            tmpSummary.content = query.getString(contentIndex);
                        }
                    }
                    InoreaderArticle.Origin tmpOrigin = null;
                    // Origin is created when any of its columns is set.
                    if (!query.isNull(streamIdIndex)
                            || !query.isNull(originTitleIndex)
                            || !query.isNull(htmlUrlIndex)) {
                        tmpOrigin = new InoreaderArticle.Origin();
                        if (query.isNull(streamIdIndex)) {
                            tmpOrigin.streamId = null;
                        } else {
                            tmpOrigin.streamId = query.getString(streamIdIndex);
                        }
                        if (query.isNull(originTitleIndex)) {
                            tmpOrigin.title = null;
                        } else {
                            tmpOrigin.title = query.getString(originTitleIndex);
                        }
                        if (query.isNull(htmlUrlIndex)) {
                            tmpOrigin.htmlUrl = null;
                        } else {
                            tmpOrigin.htmlUrl = query.getString(htmlUrlIndex);
                        }
                    }
                    article = new InoreaderArticle();
                    if (query.isNull(idIndex)) {
                        article.id = null;
                    } else {
                        article.id = query.getString(idIndex);
                    }
                    if (query.isNull(urlIndex)) {
                        article.url = null;
                    } else {
                        article.url = query.getString(urlIndex);
                    }
                    if (query.isNull(titleIndex)) {
                        article.title = null;
                    } else {
                        article.title = query.getString(titleIndex);
                    }
                    if (query.isNull(authorIndex)) {
                        article.author = null;
                    } else {
                        article.author = query.getString(authorIndex);
                    }
                    article.published = query.getLong(publishedIndex);
                    article.updated = query.getLong(updatedIndex);
                    // Stored 2 gives true as well as 1; only a narrowed value of 0 gives false.
                    article.isRead = ((int) query.getLong(isReadIndex)) != 0;
                    article.isStarred = ((int) query.getLong(isStarredIndex)) != 0;
                    article.crawlTimeMSec = query.getLong(crawlTimeIndex);
                    article.timestampUSec = query.getLong(timestampIndex);
                    String tagsJson = query.isNull(canonicalIndex)
                            ? null
                            : query.getString(canonicalIndex);
                    // canonical becomes a list through Converters.toStringList.
                    article.canonical = Converters.toStringList(tagsJson);
                    String categoriesJson = query.isNull(categoriesIndex)
                            ? null
                            : query.getString(categoriesIndex);
                    // categories become a topic list through the dao's converter.
                    article.categories = dao.converter.toTopicList(categoriesJson);
                    // A NULL read_time_stamp leaves readTimeStamp null.
                    if (query.isNull(readTimeStampIndex)) {
                        article.readTimeStamp = null;
                    } else {
                        article.readTimeStamp = query.getLong(readTimeStampIndex);
                    }
                    article.summary = tmpSummary;
                    article.feed = tmpOrigin;
                }
                String key = null;
                if (!query.isNull(idIndex)) {
                    key = query.getString(idIndex);
                }
                // Rows sharing an id share the extension; a NULL id gives null.
                InoreaderArticleExt ext = key != null ? (InoreaderArticleExt) extMap.get(key) : null;
                ArticleListItem listItem = new ArticleListItem();
                if (query.isNull(pocketUrlIndex)) {
                    listItem.pocketUrl = null;
                } else {
                    listItem.pocketUrl = query.getString(pocketUrlIndex);
                }
                if (query.isNull(instapaperUrlIndex)) {
                    listItem.instapaperUrl = null;
                } else {
                    listItem.instapaperUrl = query.getString(instapaperUrlIndex);
                }
                listItem.article = article;
                listItem.articleExt = ext;
                items.add(listItem);
            }
            Object obj = items;
            // Closed before return.
            query.close();

            return obj;
        } catch (Throwable th) {
            // Closed before the throwable is rethrown.
            query.close();
            throw th;
        }
    }

    /**
     * Reads the category whose id equals the String in arg, plus its feeds and extension, as one
     * CategoryState, and returns null when nothing matches. Only the first matching row is mapped,
     * and the owner must be a CategoryDao2, which loads the related records into the two maps
     * built here.
     */
    private Object loadFeedlyCategory(Object connection) throws Exception {
        Database database = (Database) connection;
        // Unlike the article loaders, the SQL is fixed in this method and has one placeholder
        // instead of coming from a ContinuationCallback.
        SupportCatchCursor cursor = database.query("SELECT * FROM feedly_categories WHERE feedly_categories.id =? ");

        // The finally closes the cursor on every exit, including the null result and any failure.
        try {
            CategoryState _result;
            String tmpId = ((String) this.arg);
            // Placeholders are numbered from 1, so index 1 is the single ? in the WHERE clause;
            // the id is bound before the first moveToNext.
            cursor.bindString(1, tmpId);

            // Only three columns are read, and the category itself is built from exactly these
            // three.
            int _cursorIndexOfId = TaskUtils.getColumnIndexOrThrow(cursor, "id");
            int _cursorIndexOfLabel = TaskUtils.getColumnIndexOrThrow(cursor, "label");
            int _cursorIndexOfUnreadCount = TaskUtils.getColumnIndexOrThrow(cursor, "unread_count");
            // Maps category id to a feed list; each key gets an empty ArrayList in the pass below
            // before the map goes to loadFeedsForCategories.
            ArrayMap _collectionItem = new ArrayMap(0);

            // Maps category id to an extension, with null values until the map has gone to
            // loadCategoryExts.
            ArrayMap _collectionItem_1 = new ArrayMap(0);

            // One pass fills both maps from the id column; since the SQL matches a single id, the
            // rows read here normally add one key to each map.
            while (cursor.moveToNext()) {
                String _fk;
                _fk = null;
                if (!cursor.isNull(_cursorIndexOfId)) {
                    _fk = cursor.getString(_cursorIndexOfId);
                }
                if (_fk != null) {
                    // containsKey keeps an existing list, so a second row with the same id does
                    // not replace the list the first row created.
                    if (!_collectionItem.containsKey(_fk)) {
                        ArrayList _collection = new ArrayList();
                        _collectionItem.put(_fk, _collection);
                    }
                }
                String _fk_1;
                _fk_1 = null;
                if (!cursor.isNull(_cursorIndexOfId)) {
                    _fk_1 = cursor.getString(_cursorIndexOfId);
                }
                if (_fk_1 != null) {
                    _collectionItem_1.put(_fk_1, null);
                }
            }
            // The row is read again after the key pass, which needs the cursor back at its start.
            cursor.reset();
            CategoryDao2 p0 = (CategoryDao2) this.owner;
            // Feeds and extensions are loaded after the key pass and before the row is mapped, so
            // the lookups below read whatever these two loads left in the maps.
            p0.loadFeedsForCategories(database, _collectionItem);
            CategoryDao2 p0_1 = (CategoryDao2) this.owner;
            p0_1.loadCategoryExts(database, _collectionItem_1);

            // if rather than while: only the first row becomes the result, further rows are
            // ignored, and no row at all gives a null result.
            if (cursor.moveToNext()) {

                FeedlyCategory _tmpCategory = null;
                // The category is null only when id, label and unread_count are all NULL;
                // otherwise a row with id c1, label NULL and unread_count 3 gives id c1, a null
                // label and unreadCount 3.
                if (!cursor.isNull(_cursorIndexOfId) || !cursor.isNull(_cursorIndexOfLabel) || !cursor.isNull(_cursorIndexOfUnreadCount)) {
                    _tmpCategory = new FeedlyCategory();
                    if (cursor.isNull(_cursorIndexOfId)) {
                        _tmpCategory.id = null;
                    } else {
                        _tmpCategory.id = cursor.getString(_cursorIndexOfId);
                    }
                    if (cursor.isNull(_cursorIndexOfLabel)) {
                        _tmpCategory.label = null;
                    } else {
                        _tmpCategory.label = cursor.getString(_cursorIndexOfLabel);
                    }
                    // unread_count is narrowed from long to int and has no null check.
                    _tmpCategory.unreadCount = (int) cursor.getLong(_cursorIndexOfUnreadCount);
                }

                ArrayList _tmpFeedsCollection = null;
                String _fk_2;
                _fk_2 = null;
                if (!cursor.isNull(_cursorIndexOfId)) {
                    _fk_2 = cursor.getString(_cursorIndexOfId);
                }
                // A non-NULL id takes the feed list from the map, which the first pass seeded with
                // an empty list for that id; a NULL id gets a new empty list instead of null.
                if (_fk_2 != null) {
                    _tmpFeedsCollection = (ArrayList) _collectionItem.get(_fk_2);
                } else {
                    _tmpFeedsCollection = new ArrayList();
                }

                FeedlyCategoryExt _tmpExt = null;
                String _fk_3;
                _fk_3 = null;
                if (!cursor.isNull(_cursorIndexOfId)) {
                    _fk_3 = cursor.getString(_cursorIndexOfId);
                }
                // The extension comes from the same id; a NULL id, or an id whose map value is
                // still null, gives a null categoryExt.
                if (_fk_3 != null) {
                    _tmpExt = ((FeedlyCategoryExt) _collectionItem_1.get(_fk_3));
                } else {
                    _tmpExt = null;
                }
                // CategoryState is created whenever a row exists, even if its category field comes
                // out null.
                _result = new CategoryState();
                _result.category = _tmpCategory;
                _result.feeds = _tmpFeedsCollection;
                _result.categoryExt = _tmpExt;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            cursor.close();
        }
    }

    /**
     * Same load as loadInoreaderSavedArticles, with the dao taken from a RoomFlowQuery
     * owner. Returns one ArticleListItem per cursor row.
     */
    private Object loadInoreaderStarredArticles(Object connection) throws Exception {
        // Kind 28 reaches here; the cast fails unless owner is a RoomFlowQuery.
        ArticleDao dao = ((RoomFlowQuery) this.owner).dao;
        Database database = (Database) connection;
        // The block from arg receives the cursor before any row is read.
        SupportCatchCursor query = database.query(((ContinuationCallback) this.arg).sql);
        ((ContinuationCallback) this.arg).block.invoke(query);
        // Success closes before return and the catch closes on failure, once each.
        try {
            int idIndex = TaskUtils.getColumnIndexOrThrow(query, "id");
            int urlIndex = TaskUtils.getColumnIndexOrThrow(query, "url");
            int titleIndex = TaskUtils.getColumnIndexOrThrow(query, "title");
            int authorIndex = TaskUtils.getColumnIndexOrThrow(query, "author");
            int publishedIndex = TaskUtils.getColumnIndexOrThrow(query, "published");
            int updatedIndex = TaskUtils.getColumnIndexOrThrow(query, "updated");
            int isReadIndex = TaskUtils.getColumnIndexOrThrow(query, "is_read");
            int isStarredIndex = TaskUtils.getColumnIndexOrThrow(query, "is_starred");
            int crawlTimeIndex = TaskUtils.getColumnIndexOrThrow(query, "crawlTimeMSec");
            int timestampIndex = TaskUtils.getColumnIndexOrThrow(query, "timestampUSec");
            int canonicalIndex = TaskUtils.getColumnIndexOrThrow(query, "canonical");
            int categoriesIndex = TaskUtils.getColumnIndexOrThrow(query, "categories");
            int readTimeStampIndex = TaskUtils.getColumnIndexOrThrow(query, "read_time_stamp");
            // direction and content form the Summary; these rows have no Content or Visual.
            int directionIndex = TaskUtils.getColumnIndexOrThrow(query, "direction");
            int contentIndex = TaskUtils.getColumnIndexOrThrow(query, "content");
            int streamIdIndex = TaskUtils.getColumnIndexOrThrow(query, "feed_id");
            int originTitleIndex = TaskUtils.getColumnIndexOrThrow(query, "feed_title");
            int htmlUrlIndex = TaskUtils.getColumnIndexOrThrow(query, "feed_url");
            int pocketUrlIndex = TaskUtils.getColumnIndexOrThrow(query, "pocketUrl");
            int instapaperUrlIndex = TaskUtils.getColumnIndexOrThrow(query, "instapaperUrl");
            // Rows with ids S, NULL, S leave only the key S.
            ArrayMap extMap = new ArrayMap(0);
            while (query.moveToNext()) {
                String id = null;
                if (!query.isNull(idIndex)) {
                    id = query.getString(idIndex);
                }
                if (id != null) {
                    extMap.put(id, null);
                }
            }
            // The mapping pass starts again from the first row.
            query.reset();
            // The dao gets the whole id map in one call.
            dao.loadArticleExts(database, extMap);
            ArrayList items = new ArrayList();
            while (query.moveToNext()) {
                InoreaderArticle article;
                // An all-NULL article row still yields an item, with a null article.
                if (query.isNull(idIndex)
                        && query.isNull(urlIndex)
                        && query.isNull(titleIndex)
                        && query.isNull(authorIndex)
                        && query.isNull(publishedIndex)
                        && query.isNull(updatedIndex)
                        && query.isNull(isReadIndex)
                        && query.isNull(isStarredIndex)
                        && query.isNull(crawlTimeIndex)
                        && query.isNull(timestampIndex)
                        && query.isNull(canonicalIndex)
                        && query.isNull(categoriesIndex)
                        && query.isNull(readTimeStampIndex)
                        && query.isNull(directionIndex)
                        && query.isNull(contentIndex)
                        && query.isNull(streamIdIndex)
                        && query.isNull(originTitleIndex)
                        && query.isNull(htmlUrlIndex)) {
                    article = null;
                } else {
                    InoreaderArticle.Summary tmpSummary = null;
                    // Summary is built when either direction or content is set.
                    if (!query.isNull(directionIndex) || !query.isNull(contentIndex)) {
                        tmpSummary = new InoreaderArticle.Summary();
                        if (query.isNull(directionIndex)) {
                            tmpSummary.direction = null;
                        } else {
                            tmpSummary.direction = query.getString(directionIndex);
                        }
                        if (query.isNull(contentIndex)) {
                            tmpSummary.content = null;
                        } else {
                            tmpSummary.content = query.getString(contentIndex);
                        }
                    }
                    InoreaderArticle.Origin tmpOrigin = null;
                    // Origin is built when any feed_ column is set.
                    if (!query.isNull(streamIdIndex)
                            || !query.isNull(originTitleIndex)
                            || !query.isNull(htmlUrlIndex)) {
                        tmpOrigin = new InoreaderArticle.Origin();
                        if (query.isNull(streamIdIndex)) {
                            tmpOrigin.streamId = null;
                        } else {
                            tmpOrigin.streamId = query.getString(streamIdIndex);
                        }
                        if (query.isNull(originTitleIndex)) {
                            tmpOrigin.title = null;
                        } else {
                            tmpOrigin.title = query.getString(originTitleIndex);
                        }
                        if (query.isNull(htmlUrlIndex)) {
                            tmpOrigin.htmlUrl = null;
                        } else {
                            tmpOrigin.htmlUrl = query.getString(htmlUrlIndex);
                        }
                    }
                    article = new InoreaderArticle();
                    if (query.isNull(idIndex)) {
                        article.id = null;
                    } else {
                        article.id = query.getString(idIndex);
                    }
                    if (query.isNull(urlIndex)) {
                        article.url = null;
                    } else {
                        article.url = query.getString(urlIndex);
                    }
                    if (query.isNull(titleIndex)) {
                        article.title = null;
                    } else {
                        article.title = query.getString(titleIndex);
                    }
                    if (query.isNull(authorIndex)) {
                        article.author = null;
                    } else {
                        article.author = query.getString(authorIndex);
                    }
                    article.published = query.getLong(publishedIndex);
                    article.updated = query.getLong(updatedIndex);
                    article.isRead = ((int) query.getLong(isReadIndex)) != 0;
                    // isStarred is only mapped from the column here; no row is dropped by it.
                    article.isStarred = ((int) query.getLong(isStarredIndex)) != 0;
                    article.crawlTimeMSec = query.getLong(crawlTimeIndex);
                    article.timestampUSec = query.getLong(timestampIndex);
                    String tagsJson = query.isNull(canonicalIndex)
                            ? null
                            : query.getString(canonicalIndex);
                    // canonical goes through the static Converters.toStringList.
                    article.canonical = Converters.toStringList(tagsJson);
                    String categoriesJson = query.isNull(categoriesIndex)
                            ? null
                            : query.getString(categoriesIndex);
                    // categories go through the dao's converter.
                    article.categories = dao.converter.toTopicList(categoriesJson);
                    // NULL read_time_stamp stays null.
                    if (query.isNull(readTimeStampIndex)) {
                        article.readTimeStamp = null;
                    } else {
                        article.readTimeStamp = query.getLong(readTimeStampIndex);
                    }
                    article.summary = tmpSummary;
                    article.feed = tmpOrigin;
                }
                String key = null;
                if (!query.isNull(idIndex)) {
                    key = query.getString(idIndex);
                }
                // Both S rows share one extension; the NULL-id row gets null.
                InoreaderArticleExt ext = key != null ? (InoreaderArticleExt) extMap.get(key) : null;
                ArticleListItem listItem = new ArticleListItem();
                if (query.isNull(pocketUrlIndex)) {
                    listItem.pocketUrl = null;
                } else {
                    listItem.pocketUrl = query.getString(pocketUrlIndex);
                }
                if (query.isNull(instapaperUrlIndex)) {
                    listItem.instapaperUrl = null;
                } else {
                    listItem.instapaperUrl = query.getString(instapaperUrlIndex);
                }
                listItem.article = article;
                listItem.articleExt = ext;
                items.add(listItem);
            }
            Object obj = items;
            // Closed before returning.
            query.close();

            return obj;
        } catch (Throwable th) {
            // Closed before rethrowing.
            query.close();
            throw th;
        }
    }

    /**
     * Kind 21 runs here with an InoreaderTagQuery owner; rows become ArticleListItem objects
     * exactly as in loadInoreaderSavedArticles, and the SQL in arg alone decides which rows
     * appear.
     */
    private Object loadInoreaderTagArticles(Object connection) throws Exception {
        ArticleDao dao = ((InoreaderTagQuery) this.owner).dao;
        Database database = (Database) connection;
        // The block from arg sees the cursor before the first pass.
        SupportCatchCursor query = database.query(((ContinuationCallback) this.arg).sql);
        ((ContinuationCallback) this.arg).block.invoke(query);
        // Each path out of the try closes the cursor exactly once.
        try {
            int idIndex = TaskUtils.getColumnIndexOrThrow(query, "id");
            int urlIndex = TaskUtils.getColumnIndexOrThrow(query, "url");
            int titleIndex = TaskUtils.getColumnIndexOrThrow(query, "title");
            int authorIndex = TaskUtils.getColumnIndexOrThrow(query, "author");
            int publishedIndex = TaskUtils.getColumnIndexOrThrow(query, "published");
            int updatedIndex = TaskUtils.getColumnIndexOrThrow(query, "updated");
            int isReadIndex = TaskUtils.getColumnIndexOrThrow(query, "is_read");
            int isStarredIndex = TaskUtils.getColumnIndexOrThrow(query, "is_starred");
            int crawlTimeIndex = TaskUtils.getColumnIndexOrThrow(query, "crawlTimeMSec");
            int timestampIndex = TaskUtils.getColumnIndexOrThrow(query, "timestampUSec");
            int canonicalIndex = TaskUtils.getColumnIndexOrThrow(query, "canonical");
            int categoriesIndex = TaskUtils.getColumnIndexOrThrow(query, "categories");
            int readTimeStampIndex = TaskUtils.getColumnIndexOrThrow(query, "read_time_stamp");
            // direction and content make up the Summary here.
            int directionIndex = TaskUtils.getColumnIndexOrThrow(query, "direction");
            int contentIndex = TaskUtils.getColumnIndexOrThrow(query, "content");
            int streamIdIndex = TaskUtils.getColumnIndexOrThrow(query, "feed_id");
            int originTitleIndex = TaskUtils.getColumnIndexOrThrow(query, "feed_title");
            int htmlUrlIndex = TaskUtils.getColumnIndexOrThrow(query, "feed_url");
            int pocketUrlIndex = TaskUtils.getColumnIndexOrThrow(query, "pocketUrl");
            int instapaperUrlIndex = TaskUtils.getColumnIndexOrThrow(query, "instapaperUrl");
            // Distinct non-NULL ids become keys with null values.
            ArrayMap extMap = new ArrayMap(0);
            while (query.moveToNext()) {
                String id = null;
                if (!query.isNull(idIndex)) {
                    id = query.getString(idIndex);
                }
                if (id != null) {
                    extMap.put(id, null);
                }
            }
            // The rows are walked again from the start in the mapping loop.
            query.reset();
            // All ids go to the dao in one call before mapping.
            dao.loadArticleExts(database, extMap);
            ArrayList items = new ArrayList();
            while (query.moveToNext()) {
                InoreaderArticle article;
                // All eighteen article columns NULL means a null article; the item is still added.
                if (query.isNull(idIndex)
                        && query.isNull(urlIndex)
                        && query.isNull(titleIndex)
                        && query.isNull(authorIndex)
                        && query.isNull(publishedIndex)
                        && query.isNull(updatedIndex)
                        && query.isNull(isReadIndex)
                        && query.isNull(isStarredIndex)
                        && query.isNull(crawlTimeIndex)
                        && query.isNull(timestampIndex)
                        && query.isNull(canonicalIndex)
                        && query.isNull(categoriesIndex)
                        && query.isNull(readTimeStampIndex)
                        && query.isNull(directionIndex)
                        && query.isNull(contentIndex)
                        && query.isNull(streamIdIndex)
                        && query.isNull(originTitleIndex)
                        && query.isNull(htmlUrlIndex)) {
                    article = null;
                } else {
                    InoreaderArticle.Summary tmpSummary = null;
                    // Summary appears when either of its columns is set.
                    if (!query.isNull(directionIndex) || !query.isNull(contentIndex)) {
                        tmpSummary = new InoreaderArticle.Summary();
                        if (query.isNull(directionIndex)) {
                            tmpSummary.direction = null;
                        } else {
                            tmpSummary.direction = query.getString(directionIndex);
                        }
                        if (query.isNull(contentIndex)) {
                            tmpSummary.content = null;
                        } else {
                            tmpSummary.content = query.getString(contentIndex);
                        }
                    }
                    InoreaderArticle.Origin tmpOrigin = null;
                    // Origin appears when any feed_ column is set.
                    if (!query.isNull(streamIdIndex)
                            || !query.isNull(originTitleIndex)
                            || !query.isNull(htmlUrlIndex)) {
                        tmpOrigin = new InoreaderArticle.Origin();
                        if (query.isNull(streamIdIndex)) {
                            tmpOrigin.streamId = null;
                        } else {
                            tmpOrigin.streamId = query.getString(streamIdIndex);
                        }
                        if (query.isNull(originTitleIndex)) {
                            tmpOrigin.title = null;
                        } else {
                            tmpOrigin.title = query.getString(originTitleIndex);
                        }
                        if (query.isNull(htmlUrlIndex)) {
                            tmpOrigin.htmlUrl = null;
                        } else {
                            tmpOrigin.htmlUrl = query.getString(htmlUrlIndex);
                        }
                    }
                    article = new InoreaderArticle();
                    if (query.isNull(idIndex)) {
                        article.id = null;
                    } else {
                        article.id = query.getString(idIndex);
                    }
                    if (query.isNull(urlIndex)) {
                        article.url = null;
                    } else {
                        article.url = query.getString(urlIndex);
                    }
                    if (query.isNull(titleIndex)) {
                        article.title = null;
                    } else {
                        article.title = query.getString(titleIndex);
                    }
                    if (query.isNull(authorIndex)) {
                        article.author = null;
                    } else {
                        article.author = query.getString(authorIndex);
                    }
                    article.published = query.getLong(publishedIndex);
                    article.updated = query.getLong(updatedIndex);
                    // Flags are true for any value whose low 32 bits are not all zero.
                    article.isRead = ((int) query.getLong(isReadIndex)) != 0;
                    article.isStarred = ((int) query.getLong(isStarredIndex)) != 0;
                    article.crawlTimeMSec = query.getLong(crawlTimeIndex);
                    article.timestampUSec = query.getLong(timestampIndex);
                    String tagsJson = query.isNull(canonicalIndex)
                            ? null
                            : query.getString(canonicalIndex);
                    // canonical becomes a list via Converters.toStringList.
                    article.canonical = Converters.toStringList(tagsJson);
                    String categoriesJson = query.isNull(categoriesIndex)
                            ? null
                            : query.getString(categoriesIndex);
                    // categories are parsed by the dao's converter.
                    article.categories = dao.converter.toTopicList(categoriesJson);
                    // readTimeStamp keeps NULL as null.
                    if (query.isNull(readTimeStampIndex)) {
                        article.readTimeStamp = null;
                    } else {
                        article.readTimeStamp = query.getLong(readTimeStampIndex);
                    }
                    article.summary = tmpSummary;
                    article.feed = tmpOrigin;
                }
                String key = null;
                if (!query.isNull(idIndex)) {
                    key = query.getString(idIndex);
                }
                // Equal ids share one extension; a NULL id gives null.
                InoreaderArticleExt ext = key != null ? (InoreaderArticleExt) extMap.get(key) : null;
                ArticleListItem listItem = new ArticleListItem();
                if (query.isNull(pocketUrlIndex)) {
                    listItem.pocketUrl = null;
                } else {
                    listItem.pocketUrl = query.getString(pocketUrlIndex);
                }
                if (query.isNull(instapaperUrlIndex)) {
                    listItem.instapaperUrl = null;
                } else {
                    listItem.instapaperUrl = query.getString(instapaperUrlIndex);
                }
                listItem.article = article;
                listItem.articleExt = ext;
                items.add(listItem);
            }
            Object obj = items;
            // Closed before returning the list.
            query.close();

            return obj;
        } catch (Throwable th) {
            // Closed, then rethrown unchanged.
            query.close();
            throw th;
        }
    }

    /**
     * Kind 22 runs here with an InoreaderCategoryQuery owner; the row mapping matches
     * loadInoreaderSavedArticles, and only the SQL in arg selects which articles come back.
     */
    private Object loadInoreaderCategoryArticles(Object connection) throws Exception {
        ArticleDao dao = ((InoreaderCategoryQuery) this.owner).dao;
        Database database = (Database) connection;
        // The block receives the cursor before either pass reads a row.
        SupportCatchCursor query = database.query(((ContinuationCallback) this.arg).sql);
        ((ContinuationCallback) this.arg).block.invoke(query);
        // Success closes before return and failure closes in the catch.
        try {
            int idIndex = TaskUtils.getColumnIndexOrThrow(query, "id");
            int urlIndex = TaskUtils.getColumnIndexOrThrow(query, "url");
            int titleIndex = TaskUtils.getColumnIndexOrThrow(query, "title");
            int authorIndex = TaskUtils.getColumnIndexOrThrow(query, "author");
            int publishedIndex = TaskUtils.getColumnIndexOrThrow(query, "published");
            int updatedIndex = TaskUtils.getColumnIndexOrThrow(query, "updated");
            int isReadIndex = TaskUtils.getColumnIndexOrThrow(query, "is_read");
            int isStarredIndex = TaskUtils.getColumnIndexOrThrow(query, "is_starred");
            int crawlTimeIndex = TaskUtils.getColumnIndexOrThrow(query, "crawlTimeMSec");
            int timestampIndex = TaskUtils.getColumnIndexOrThrow(query, "timestampUSec");
            int canonicalIndex = TaskUtils.getColumnIndexOrThrow(query, "canonical");
            int categoriesIndex = TaskUtils.getColumnIndexOrThrow(query, "categories");
            int readTimeStampIndex = TaskUtils.getColumnIndexOrThrow(query, "read_time_stamp");
            // direction and content fill the Summary on this path.
            int directionIndex = TaskUtils.getColumnIndexOrThrow(query, "direction");
            int contentIndex = TaskUtils.getColumnIndexOrThrow(query, "content");
            int streamIdIndex = TaskUtils.getColumnIndexOrThrow(query, "feed_id");
            int originTitleIndex = TaskUtils.getColumnIndexOrThrow(query, "feed_title");
            int htmlUrlIndex = TaskUtils.getColumnIndexOrThrow(query, "feed_url");
            int pocketUrlIndex = TaskUtils.getColumnIndexOrThrow(query, "pocketUrl");
            int instapaperUrlIndex = TaskUtils.getColumnIndexOrThrow(query, "instapaperUrl");
            // Holds each distinct non-NULL id once, with a null value.
            ArrayMap extMap = new ArrayMap(0);
            while (query.moveToNext()) {
                String id = null;
                if (!query.isNull(idIndex)) {
                    id = query.getString(idIndex);
                }
                if (id != null) {
                    extMap.put(id, null);
                }
            }
            // Returns the cursor to its start for the second pass.
            query.reset();
            // Extensions for every id are requested at once.
            dao.loadArticleExts(database, extMap);
            ArrayList items = new ArrayList();
            while (query.moveToNext()) {
                InoreaderArticle article;
                // A row with no article data still adds an item with a null article.
                if (query.isNull(idIndex)
                        && query.isNull(urlIndex)
                        && query.isNull(titleIndex)
                        && query.isNull(authorIndex)
                        && query.isNull(publishedIndex)
                        && query.isNull(updatedIndex)
                        && query.isNull(isReadIndex)
                        && query.isNull(isStarredIndex)
                        && query.isNull(crawlTimeIndex)
                        && query.isNull(timestampIndex)
                        && query.isNull(canonicalIndex)
                        && query.isNull(categoriesIndex)
                        && query.isNull(readTimeStampIndex)
                        && query.isNull(directionIndex)
                        && query.isNull(contentIndex)
                        && query.isNull(streamIdIndex)
                        && query.isNull(originTitleIndex)
                        && query.isNull(htmlUrlIndex)) {
                    article = null;
                } else {
                    InoreaderArticle.Summary tmpSummary = null;
                    // Summary is created when direction or content holds a value.
                    if (!query.isNull(directionIndex) || !query.isNull(contentIndex)) {
                        tmpSummary = new InoreaderArticle.Summary();
                        if (query.isNull(directionIndex)) {
                            tmpSummary.direction = null;
                        } else {
                            tmpSummary.direction = query.getString(directionIndex);
                        }
                        if (query.isNull(contentIndex)) {
                            tmpSummary.content = null;
                        } else {
                            tmpSummary.content = query.getString(contentIndex);
                        }
                    }
                    InoreaderArticle.Origin tmpOrigin = null;
                    // Origin is created when any of its columns holds a value.
                    if (!query.isNull(streamIdIndex)
                            || !query.isNull(originTitleIndex)
                            || !query.isNull(htmlUrlIndex)) {
                        tmpOrigin = new InoreaderArticle.Origin();
                        if (query.isNull(streamIdIndex)) {
                            tmpOrigin.streamId = null;
                        } else {
                            tmpOrigin.streamId = query.getString(streamIdIndex);
                        }
                        if (query.isNull(originTitleIndex)) {
                            tmpOrigin.title = null;
                        } else {
                            tmpOrigin.title = query.getString(originTitleIndex);
                        }
                        if (query.isNull(htmlUrlIndex)) {
                            tmpOrigin.htmlUrl = null;
                        } else {
                            tmpOrigin.htmlUrl = query.getString(htmlUrlIndex);
                        }
                    }
                    article = new InoreaderArticle();
                    if (query.isNull(idIndex)) {
                        article.id = null;
                    } else {
                        article.id = query.getString(idIndex);
                    }
                    if (query.isNull(urlIndex)) {
                        article.url = null;
                    } else {
                        article.url = query.getString(urlIndex);
                    }
                    if (query.isNull(titleIndex)) {
                        article.title = null;
                    } else {
                        article.title = query.getString(titleIndex);
                    }
                    if (query.isNull(authorIndex)) {
                        article.author = null;
                    } else {
                        article.author = query.getString(authorIndex);
                    }
                    article.published = query.getLong(publishedIndex);
                    article.updated = query.getLong(updatedIndex);
                    // isRead and isStarred compare the narrowed stored value with 0.
                    article.isRead = ((int) query.getLong(isReadIndex)) != 0;
                    article.isStarred = ((int) query.getLong(isStarredIndex)) != 0;
                    article.crawlTimeMSec = query.getLong(crawlTimeIndex);
                    article.timestampUSec = query.getLong(timestampIndex);
                    String tagsJson = query.isNull(canonicalIndex)
                            ? null
                            : query.getString(canonicalIndex);
                    // canonical is converted with Converters.toStringList.
                    article.canonical = Converters.toStringList(tagsJson);
                    String categoriesJson = query.isNull(categoriesIndex)
                            ? null
                            : query.getString(categoriesIndex);
                    // categories rely on the dao's converter instance.
                    article.categories = dao.converter.toTopicList(categoriesJson);
                    // NULL read_time_stamp stays null rather than 0.
                    if (query.isNull(readTimeStampIndex)) {
                        article.readTimeStamp = null;
                    } else {
                        article.readTimeStamp = query.getLong(readTimeStampIndex);
                    }
                    article.summary = tmpSummary;
                    article.feed = tmpOrigin;
                }
                String key = null;
                if (!query.isNull(idIndex)) {
                    key = query.getString(idIndex);
                }
                // Equal ids share one extension object; a NULL id gives null.
                InoreaderArticleExt ext = key != null ? (InoreaderArticleExt) extMap.get(key) : null;
                ArticleListItem listItem = new ArticleListItem();
                if (query.isNull(pocketUrlIndex)) {
                    listItem.pocketUrl = null;
                } else {
                    listItem.pocketUrl = query.getString(pocketUrlIndex);
                }
                if (query.isNull(instapaperUrlIndex)) {
                    listItem.instapaperUrl = null;
                } else {
                    listItem.instapaperUrl = query.getString(instapaperUrlIndex);
                }
                listItem.article = article;
                listItem.articleExt = ext;
                items.add(listItem);
            }
            Object obj = items;
            // Closed before returning.
            query.close();

            return obj;
        } catch (Throwable th) {
            // Closed, then the same throwable is rethrown.
            query.close();
            throw th;
        }
    }

    /**
     * Same load as loadInoreaderSavedArticles, with the dao taken from a RoomObservableQuery
     * owner. Returns one ArticleListItem per cursor row.
     */
    private Object loadInoreaderUnreadArticles(Object connection) throws Exception {
        // Kind 23 reaches here; a RoomObservableQuery keeps its ArticleDao in a field named
        // wrapper.
        ArticleDao dao = ((RoomObservableQuery) this.owner).wrapper;
        Database database = (Database) connection;
        // The block from arg acts on the cursor before the first row is read.
        SupportCatchCursor query = database.query(((ContinuationCallback) this.arg).sql);
        ((ContinuationCallback) this.arg).block.invoke(query);
        // Each exit from the try closes the cursor exactly once.
        try {
            int idIndex = TaskUtils.getColumnIndexOrThrow(query, "id");
            int urlIndex = TaskUtils.getColumnIndexOrThrow(query, "url");
            int titleIndex = TaskUtils.getColumnIndexOrThrow(query, "title");
            int authorIndex = TaskUtils.getColumnIndexOrThrow(query, "author");
            int publishedIndex = TaskUtils.getColumnIndexOrThrow(query, "published");
            int updatedIndex = TaskUtils.getColumnIndexOrThrow(query, "updated");
            int isReadIndex = TaskUtils.getColumnIndexOrThrow(query, "is_read");
            int isStarredIndex = TaskUtils.getColumnIndexOrThrow(query, "is_starred");
            int crawlTimeIndex = TaskUtils.getColumnIndexOrThrow(query, "crawlTimeMSec");
            int timestampIndex = TaskUtils.getColumnIndexOrThrow(query, "timestampUSec");
            int canonicalIndex = TaskUtils.getColumnIndexOrThrow(query, "canonical");
            int categoriesIndex = TaskUtils.getColumnIndexOrThrow(query, "categories");
            int readTimeStampIndex = TaskUtils.getColumnIndexOrThrow(query, "read_time_stamp");
            // direction and content form the Summary here.
            int directionIndex = TaskUtils.getColumnIndexOrThrow(query, "direction");
            int contentIndex = TaskUtils.getColumnIndexOrThrow(query, "content");
            int streamIdIndex = TaskUtils.getColumnIndexOrThrow(query, "feed_id");
            int originTitleIndex = TaskUtils.getColumnIndexOrThrow(query, "feed_title");
            int htmlUrlIndex = TaskUtils.getColumnIndexOrThrow(query, "feed_url");
            int pocketUrlIndex = TaskUtils.getColumnIndexOrThrow(query, "pocketUrl");
            int instapaperUrlIndex = TaskUtils.getColumnIndexOrThrow(query, "instapaperUrl");
            // Distinct non-NULL ids become keys with null values.
            ArrayMap extMap = new ArrayMap(0);
            while (query.moveToNext()) {
                String id = null;
                if (!query.isNull(idIndex)) {
                    id = query.getString(idIndex);
                }
                if (id != null) {
                    extMap.put(id, null);
                }
            }
            // The mapping pass needs the cursor back at its first row.
            query.reset();
            // One call loads extensions for every collected id.
            dao.loadArticleExts(database, extMap);
            ArrayList items = new ArrayList();
            while (query.moveToNext()) {
                InoreaderArticle article;
                // Eighteen NULL article columns give a null article; the item still joins the
                // list.
                if (query.isNull(idIndex)
                        && query.isNull(urlIndex)
                        && query.isNull(titleIndex)
                        && query.isNull(authorIndex)
                        && query.isNull(publishedIndex)
                        && query.isNull(updatedIndex)
                        && query.isNull(isReadIndex)
                        && query.isNull(isStarredIndex)
                        && query.isNull(crawlTimeIndex)
                        && query.isNull(timestampIndex)
                        && query.isNull(canonicalIndex)
                        && query.isNull(categoriesIndex)
                        && query.isNull(readTimeStampIndex)
                        && query.isNull(directionIndex)
                        && query.isNull(contentIndex)
                        && query.isNull(streamIdIndex)
                        && query.isNull(originTitleIndex)
                        && query.isNull(htmlUrlIndex)) {
                    article = null;
                } else {
                    InoreaderArticle.Summary tmpSummary = null;
                    // Summary is built when either of its two columns is set.
                    if (!query.isNull(directionIndex) || !query.isNull(contentIndex)) {
                        tmpSummary = new InoreaderArticle.Summary();
                        if (query.isNull(directionIndex)) {
                            tmpSummary.direction = null;
                        } else {
                            tmpSummary.direction = query.getString(directionIndex);
                        }
                        if (query.isNull(contentIndex)) {
                            tmpSummary.content = null;
                        } else {
                            tmpSummary.content = query.getString(contentIndex);
                        }
                    }
                    InoreaderArticle.Origin tmpOrigin = null;
                    // Origin is built when any of its three columns is set.
                    if (!query.isNull(streamIdIndex)
                            || !query.isNull(originTitleIndex)
                            || !query.isNull(htmlUrlIndex)) {
                        tmpOrigin = new InoreaderArticle.Origin();
                        if (query.isNull(streamIdIndex)) {
                            tmpOrigin.streamId = null;
                        } else {
                            tmpOrigin.streamId = query.getString(streamIdIndex);
                        }
                        if (query.isNull(originTitleIndex)) {
                            tmpOrigin.title = null;
                        } else {
                            tmpOrigin.title = query.getString(originTitleIndex);
                        }
                        if (query.isNull(htmlUrlIndex)) {
                            tmpOrigin.htmlUrl = null;
                        } else {
                            tmpOrigin.htmlUrl = query.getString(htmlUrlIndex);
                        }
                    }
                    article = new InoreaderArticle();
                    if (query.isNull(idIndex)) {
                        article.id = null;
                    } else {
                        article.id = query.getString(idIndex);
                    }
                    if (query.isNull(urlIndex)) {
                        article.url = null;
                    } else {
                        article.url = query.getString(urlIndex);
                    }
                    if (query.isNull(titleIndex)) {
                        article.title = null;
                    } else {
                        article.title = query.getString(titleIndex);
                    }
                    if (query.isNull(authorIndex)) {
                        article.author = null;
                    } else {
                        article.author = query.getString(authorIndex);
                    }
                    article.published = query.getLong(publishedIndex);
                    article.updated = query.getLong(updatedIndex);
                    // isRead is only mapped here; rows are not filtered on it, whatever the method
                    // name suggests.
                    article.isRead = ((int) query.getLong(isReadIndex)) != 0;
                    article.isStarred = ((int) query.getLong(isStarredIndex)) != 0;
                    article.crawlTimeMSec = query.getLong(crawlTimeIndex);
                    article.timestampUSec = query.getLong(timestampIndex);
                    String tagsJson = query.isNull(canonicalIndex)
                            ? null
                            : query.getString(canonicalIndex);
                    // canonical passes through Converters.toStringList.
                    article.canonical = Converters.toStringList(tagsJson);
                    String categoriesJson = query.isNull(categoriesIndex)
                            ? null
                            : query.getString(categoriesIndex);
                    // categories pass through the dao's converter.
                    article.categories = dao.converter.toTopicList(categoriesJson);
                    // readTimeStamp is null for a NULL column.
                    if (query.isNull(readTimeStampIndex)) {
                        article.readTimeStamp = null;
                    } else {
                        article.readTimeStamp = query.getLong(readTimeStampIndex);
                    }
                    article.summary = tmpSummary;
                    article.feed = tmpOrigin;
                }
                String key = null;
                if (!query.isNull(idIndex)) {
                    key = query.getString(idIndex);
                }
                // Equal ids share one extension; a NULL id gives null.
                InoreaderArticleExt ext = key != null ? (InoreaderArticleExt) extMap.get(key) : null;
                ArticleListItem listItem = new ArticleListItem();
                if (query.isNull(pocketUrlIndex)) {
                    listItem.pocketUrl = null;
                } else {
                    listItem.pocketUrl = query.getString(pocketUrlIndex);
                }
                if (query.isNull(instapaperUrlIndex)) {
                    listItem.instapaperUrl = null;
                } else {
                    listItem.instapaperUrl = query.getString(instapaperUrlIndex);
                }
                listItem.article = article;
                listItem.articleExt = ext;
                items.add(listItem);
            }
            Object obj = items;
            // Closed before returning the list.
            query.close();

            return obj;
        } catch (Throwable th) {
            // Closed before rethrowing unchanged.
            query.close();
            throw th;
        }
    }

    /**
     * Same load as loadInoreaderSavedArticles, with the dao taken from an InoreaderUnreadArticles
     * owner. Returns one ArticleListItem per cursor row.
     */
    private Object loadInoreaderStreamArticles(Object connection) throws Exception {
        // Kind 20 reaches here; the cast fails unless owner is an InoreaderUnreadArticles.
        ArticleDao dao = ((InoreaderUnreadArticles) this.owner).dao;
        Database database = (Database) connection;
        // The caller's block sees the cursor before the id pass.
        SupportCatchCursor query = database.query(((ContinuationCallback) this.arg).sql);
        ((ContinuationCallback) this.arg).block.invoke(query);
        // Both exits from the try close the cursor once.
        try {
            int idIndex = TaskUtils.getColumnIndexOrThrow(query, "id");
            int urlIndex = TaskUtils.getColumnIndexOrThrow(query, "url");
            int titleIndex = TaskUtils.getColumnIndexOrThrow(query, "title");
            int authorIndex = TaskUtils.getColumnIndexOrThrow(query, "author");
            int publishedIndex = TaskUtils.getColumnIndexOrThrow(query, "published");
            int updatedIndex = TaskUtils.getColumnIndexOrThrow(query, "updated");
            int isReadIndex = TaskUtils.getColumnIndexOrThrow(query, "is_read");
            int isStarredIndex = TaskUtils.getColumnIndexOrThrow(query, "is_starred");
            int crawlTimeIndex = TaskUtils.getColumnIndexOrThrow(query, "crawlTimeMSec");
            int timestampIndex = TaskUtils.getColumnIndexOrThrow(query, "timestampUSec");
            int canonicalIndex = TaskUtils.getColumnIndexOrThrow(query, "canonical");
            int categoriesIndex = TaskUtils.getColumnIndexOrThrow(query, "categories");
            int readTimeStampIndex = TaskUtils.getColumnIndexOrThrow(query, "read_time_stamp");
            // direction and content are the Summary columns for these rows.
            int directionIndex = TaskUtils.getColumnIndexOrThrow(query, "direction");
            int contentIndex = TaskUtils.getColumnIndexOrThrow(query, "content");
            int streamIdIndex = TaskUtils.getColumnIndexOrThrow(query, "feed_id");
            int originTitleIndex = TaskUtils.getColumnIndexOrThrow(query, "feed_title");
            int htmlUrlIndex = TaskUtils.getColumnIndexOrThrow(query, "feed_url");
            int pocketUrlIndex = TaskUtils.getColumnIndexOrThrow(query, "pocketUrl");
            int instapaperUrlIndex = TaskUtils.getColumnIndexOrThrow(query, "instapaperUrl");
            // Rows with ids P, Q, P leave keys P and Q with null values.
            ArrayMap extMap = new ArrayMap(0);
            while (query.moveToNext()) {
                String id = null;
                if (!query.isNull(idIndex)) {
                    id = query.getString(idIndex);
                }
                if (id != null) {
                    extMap.put(id, null);
                }
            }
            // The rows are mapped in a second walk from the start.
            query.reset();
            // The dao receives every id in one call.
            dao.loadArticleExts(database, extMap);
            ArrayList items = new ArrayList();
            while (query.moveToNext()) {
                InoreaderArticle article;
                // An article-less row still adds an item with a null article.
                if (query.isNull(idIndex)
                        && query.isNull(urlIndex)
                        && query.isNull(titleIndex)
                        && query.isNull(authorIndex)
                        && query.isNull(publishedIndex)
                        && query.isNull(updatedIndex)
                        && query.isNull(isReadIndex)
                        && query.isNull(isStarredIndex)
                        && query.isNull(crawlTimeIndex)
                        && query.isNull(timestampIndex)
                        && query.isNull(canonicalIndex)
                        && query.isNull(categoriesIndex)
                        && query.isNull(readTimeStampIndex)
                        && query.isNull(directionIndex)
                        && query.isNull(contentIndex)
                        && query.isNull(streamIdIndex)
                        && query.isNull(originTitleIndex)
                        && query.isNull(htmlUrlIndex)) {
                    article = null;
                } else {
                    InoreaderArticle.Summary tmpSummary = null;
                    // Summary appears when direction or content is set.
                    if (!query.isNull(directionIndex) || !query.isNull(contentIndex)) {
                        tmpSummary = new InoreaderArticle.Summary();
                        if (query.isNull(directionIndex)) {
                            tmpSummary.direction = null;
                        } else {
                            tmpSummary.direction = query.getString(directionIndex);
                        }
                        if (query.isNull(contentIndex)) {
                            tmpSummary.content = null;
                        } else {
                            tmpSummary.content = query.getString(contentIndex);
                        }
                    }
                    InoreaderArticle.Origin tmpOrigin = null;
                    // Origin appears when any feed_ column is set.
                    if (!query.isNull(streamIdIndex)
                            || !query.isNull(originTitleIndex)
                            || !query.isNull(htmlUrlIndex)) {
                        tmpOrigin = new InoreaderArticle.Origin();
                        if (query.isNull(streamIdIndex)) {
                            tmpOrigin.streamId = null;
                        } else {
                            tmpOrigin.streamId = query.getString(streamIdIndex);
                        }
                        if (query.isNull(originTitleIndex)) {
                            tmpOrigin.title = null;
                        } else {
                            tmpOrigin.title = query.getString(originTitleIndex);
                        }
                        if (query.isNull(htmlUrlIndex)) {
                            tmpOrigin.htmlUrl = null;
                        } else {
                            tmpOrigin.htmlUrl = query.getString(htmlUrlIndex);
                        }
                    }
                    article = new InoreaderArticle();
                    if (query.isNull(idIndex)) {
                        article.id = null;
                    } else {
                        article.id = query.getString(idIndex);
                    }
                    if (query.isNull(urlIndex)) {
                        article.url = null;
                    } else {
                        article.url = query.getString(urlIndex);
                    }
                    if (query.isNull(titleIndex)) {
                        article.title = null;
                    } else {
                        article.title = query.getString(titleIndex);
                    }
                    if (query.isNull(authorIndex)) {
                        article.author = null;
                    } else {
                        article.author = query.getString(authorIndex);
                    }
                    article.published = query.getLong(publishedIndex);
                    article.updated = query.getLong(updatedIndex);
                    // Stored 1 gives true and 0 gives false for both flags.
                    article.isRead = ((int) query.getLong(isReadIndex)) != 0;
                    article.isStarred = ((int) query.getLong(isStarredIndex)) != 0;
                    article.crawlTimeMSec = query.getLong(crawlTimeIndex);
                    article.timestampUSec = query.getLong(timestampIndex);
                    String tagsJson = query.isNull(canonicalIndex)
                            ? null
                            : query.getString(canonicalIndex);
                    // canonical becomes a list via the static converter.
                    article.canonical = Converters.toStringList(tagsJson);
                    String categoriesJson = query.isNull(categoriesIndex)
                            ? null
                            : query.getString(categoriesIndex);
                    // categories are parsed with the dao's converter.
                    article.categories = dao.converter.toTopicList(categoriesJson);
                    // A NULL read_time_stamp stays null.
                    if (query.isNull(readTimeStampIndex)) {
                        article.readTimeStamp = null;
                    } else {
                        article.readTimeStamp = query.getLong(readTimeStampIndex);
                    }
                    article.summary = tmpSummary;
                    article.feed = tmpOrigin;
                }
                String key = null;
                if (!query.isNull(idIndex)) {
                    key = query.getString(idIndex);
                }
                // Both P rows share one InoreaderArticleExt, and Q gets its own.
                InoreaderArticleExt ext = key != null ? (InoreaderArticleExt) extMap.get(key) : null;
                ArticleListItem listItem = new ArticleListItem();
                if (query.isNull(pocketUrlIndex)) {
                    listItem.pocketUrl = null;
                } else {
                    listItem.pocketUrl = query.getString(pocketUrlIndex);
                }
                if (query.isNull(instapaperUrlIndex)) {
                    listItem.instapaperUrl = null;
                } else {
                    listItem.instapaperUrl = query.getString(instapaperUrlIndex);
                }
                listItem.article = article;
                listItem.articleExt = ext;
                items.add(listItem);
            }
            Object obj = items;
            // Closed before returning the list.
            query.close();

            return obj;
        } catch (Throwable th) {
            // Closed, then rethrown unchanged.
            query.close();
            throw th;
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no check happens at run time and the original
        // throwable is thrown as it is; at the call site T is inferred as RuntimeException, which
        // is why invoke need not declare checked exceptions.
        throw (T) thrown;
    }

}
