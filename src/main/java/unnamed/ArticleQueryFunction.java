/*
 * Runs one of many database operations, chosen by an integer kind, behind the single invoke method
 * of QueryFunction. Owner and arg are fixed when the object is built, and invoke supplies the
 * per-call value. Kinds 6 to 20 share one two-pass cursor routine. They prepare the callback's
 * SQL, collect the distinct column-0 keys into an IdMap, rewind the cursor, let the query's
 * feedMapper fill that map, then read every row again into ArticleWithFeed items whose Feed comes
 * from the map. The other kinds hand work to DAO adapters, fill relation maps in place, load one
 * category with its feed list, or build a LiveData that watches two tables, and their failures
 * leave invoke unwrapped through rethrow.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;


import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.model.ArticleEntity;
import brisarix.android.rss.reader.model.Category;
import brisarix.android.rss.reader.model.Feed;
import brisarix.android.rss.reader.model.FeedlyArticleExt;

/**
 * All three fields are final, so an instance always runs the same kind with the same owner and
 * arg. Only the value passed to invoke changes from call to call, which lets one instance be
 * invoked repeatedly, for example once per database connection it is handed.
 */
public final class ArticleQueryFunction implements QueryFunction {
    /**
     * Picks the branch in invoke. 0 to 28, except 5, 26 and 27, are explicit cases. Any other value, including a
     * negative one, falls to the default branch.
     */
    public final int kind;
    /**
     * Receiver of the operation; its required type depends on kind. It is cast to PaletteQuantizer
     * for kinds 0, 1, 2 and 4, ArticleEntryDao for 3, ObservableQuery for 6 to 20, CategoryDao for
     * 21 to 24, and ArticleDao2 for 28 and the default branch. Kind 25 does not read it. A
     * mismatch surfaces as a ClassCastException from invoke.
     */
    public final Object owner;
    /**
     * Fixed per-instance input, whose type also depends on kind. It is the Database for 0, 4, 23
     * and 28, a List for 1 and 3, the entity to insert for 2, 21, 24 and the default branch, a
     * ContinuationCallback for 6 to 20, a String id for 22, and a Feed2 for 25.
     */
    public final Object arg;

    /**
     * Backs kind 10. Reads every row of the callback's query into an ArticleWithFeed, in cursor
     * order. Each row's Feed is resolved through a map that query.feedMapper fills between two
     * passes over the same cursor. Columns are addressed by fixed position 0 to 12, so the SQL
     * must select them in exactly that order, and a shorter select would fail on the first
     * out-of-range read.
     */
    private Object loadArticlesWithFeeds(Object database) throws Exception {
        ObservableQuery query = (ObservableQuery) owner;
        ContinuationCallback callback = (ContinuationCallback) arg;
        QueryCursor cursor = ((Database) database).prepare(callback.sql);
        // The callback's block receives the cursor right after prepare and before any moveToNext,
        // so whatever it applies to the cursor is in effect for both passes below.
        callback.block.invoke(cursor);
        try {
            // The first pass reads only column 0. Each non-null value is put with a null value
            // just to reserve a slot, so duplicates collapse: three rows with the same key make
            // one entry and later one filled Feed shared by all three items.
            int feedIdIdx = 0;
            IdMap feedMap = new IdMap(0);
            while (cursor.moveToNext()) {
                String key = cursor.isNull(feedIdIdx) ? null : cursor.getString(feedIdIdx);
                if (key != null) {
                    feedMap.put(key, null);
                }
            }
            // Rewinds so the second loop starts from the first row again. Without it, the second
            // loop's first moveToNext would return false and the method would return an empty
            // list.
            cursor.reset();

            // Must run after the key pass and before the row pass. The row pass reads Feeds only
            // from this map, so a key the mapper leaves mapped to null gives that row's item a
            // null feed.
            query.feedMapper.fillFeedMap((Database) database, feedMap);

            // Positions 0 to 10 make up the article block and 11 and 12 feed the item's two URL
            // fields. These are plain positions, not looked up by column name.
            int idxArticleId = 0, idxUrl = 1, idxTitle = 2, idxDesc = 3, idxImage = 4,
                    idxChannel = 5, idxTimestamp = 6, idxRead = 7, idxReadLater = 8,
                    idxFavorite = 9, idxArchived = 10, idxFeedId = 11, idxPocket = 12;

            ArrayList results = new ArrayList();
            while (cursor.moveToNext()) {
                ArticleWithFeed item;
                ArticleEntity article;
                Feed feed;

                // The article counts as absent only when all eleven article columns are NULL. In
                // that case the item is still added to the list, with article null but feed and
                // URL fields read as usual. A single non-NULL column, even just a flag, builds an
                // ArticleEntity.
                if (cursor.isNull(idxArticleId) && cursor.isNull(idxUrl) && cursor.isNull(idxTitle) &&
                        cursor.isNull(idxDesc) && cursor.isNull(idxImage) && cursor.isNull(idxChannel) &&
                        cursor.isNull(idxTimestamp) && cursor.isNull(idxRead) && cursor.isNull(idxReadLater) &&
                        cursor.isNull(idxFavorite) && cursor.isNull(idxArchived)) {
                    article = null;
                } else {
                    article = new ArticleEntity();
                    // String columns map NULL to null explicitly rather than relying on what
                    // getString returns for a NULL cell.
                    article.id = cursor.isNull(idxArticleId) ? null : cursor.getString(idxArticleId);
                    article.url = cursor.isNull(idxUrl) ? null : cursor.getString(idxUrl);
                    article.title = cursor.isNull(idxTitle) ? null : cursor.getString(idxTitle);
                    article.description = cursor.isNull(idxDesc) ? null : cursor.getString(idxDesc);
                    article.imageUrl = cursor.isNull(idxImage) ? null : cursor.getString(idxImage);
                    article.channelId = cursor.isNull(idxChannel) ? null : cursor.getString(idxChannel);
                    article.timeStamp = cursor.getLong(idxTimestamp);
                    // The long is narrowed to int before the test, so the flag is true whenever
                    // the low 32 bits are not all zero. For example, 1 gives true and 0 gives
                    // false. The same rule holds for the three flags below.
                    article.isRead = (int) cursor.getLong(idxRead) != 0;
                    article.readLater = (int) cursor.getLong(idxReadLater) != 0;
                    article.isFavorite = (int) cursor.getLong(idxFavorite) != 0;
                    article.isArchived = (int) cursor.getLong(idxArchived) != 0;
                }

                // The lookup key comes from column 0, the same column the first pass collected.
                // Every non-null key seen here therefore already has an entry in feedMap.
                String feedId = cursor.isNull(idxArticleId) ? null : cursor.getString(idxArticleId);
                if (feedId != null) {
                    // The cast expects fillFeedMap to have stored Feed objects. An entry it left
                    // at null simply yields a null feed, with no exception.
                    feed = (Feed) feedMap.get(feedId);
                } else {
                    feed = null;
                }

                item = new ArticleWithFeed();
                // Columns 11 and 12 go into the item's two URL fields, with NULL kept as null.
                item.pocketUrl = cursor.isNull(idxFeedId) ? null : cursor.getString(idxFeedId);
                item.instapaperUrl = cursor.isNull(idxPocket) ? null : cursor.getString(idxPocket);
                item.article = article;
                item.feed = feed;
                results.add(item);
            }
            // A query with no rows returns an empty list, not null.
            return results;
        } finally {
            // Closes the cursor on a normal return and on any exception raised inside the try,
            // including ones from feedMapper.fillFeedMap.
            cursor.close();
        }
    }

    /**
     * Runs the operation chosen by kind. The argument is the Database for most kinds. For 0, 4, 23
     * and 28 it is the map to fill, and for 25 the Integer index. Kind 1 returns null. Kinds 0,
     * 4, 23 and 28 return UnitValue.INSTANCE. The rest return
     * the result of the call or query.
     */
    @Override
    public final Object invoke(Object config) {
        Object result;
        try {
            // Each case either returns or throws, so no case falls through to the next one.
            switch (kind) {
                // The ArrayMap is filled in place by fillFeedMap, and the caller reads it after
                // invoke returns. UnitValue.INSTANCE only signals completion.
                case 0:
                    try {
                        ((PaletteQuantizer) owner).fillFeedMap((Database) arg, (androidx.collection.ArrayMap) config);
                        result = UnitValue.INSTANCE;
                    } catch (Throwable th) {
                        // The inner catch throws the same Throwable object again. The outer catch
                        // at the end of invoke catches it and throws it once more, so the caller
                        // still receives the original exception, not a wrapper.
                        throw rethrow(th);
                    }
                    return result;
                case 1:
                    // Here arg is the list of feeds and config the Database. Whatever insertFeeds
                    // does, this kind yields null.
                    try {
                        PaletteQuantizer holder = (PaletteQuantizer) owner;
                        List list = (List) arg;
                        ((FeedsDao) holder.updateAdapter).insertFeeds((Database) config, list);

                        result = null;
                    } catch (Throwable th2) {
                        throw rethrow(th2);
                    }
                    return result;
                case 2:
                    try {
                        PaletteQuantizer holder2 = (PaletteQuantizer) owner;
                        Object decoded = arg;
                        // Passes through whatever insertEntity returns for the arg entity, typed
                        // only as Object, so the caller must know the adapter's return type.
                        result = ((MultiEntityInsertAdapter) holder2.entityInsertAdapter)
                                .insertEntity((Database) config, decoded);
                    } catch (Throwable th3) {
                        throw rethrow(th3);
                    }
                    return result;
                // Links each article to its feed (arg: KeyValue rows, name the article id and value
                // the feed id), keeping links that are already there; returns null.
                case 3:
                    // Builds one DaoWriteCall of kind 5 per row and runs each one with the same
                    // config, so N rows make N separate writes and an empty list writes nothing. A
                    // row that is not a KeyValue fails its cast after the earlier rows have
                    // already been written.
                    for (Object row : (List) arg) {
                        ArticleFeedCrossRef link = new ArticleFeedCrossRef();
                        link.articleId = ((KeyValue) row).name;
                        link.feedId = ((KeyValue) row).value;
                        new DaoWriteCall((ArticleEntryDao) owner, 5, link).invoke(config);
                    }
                    return null;
                // Same call and same in-place filling as kind 0, with arg as the Database and
                // config as the ArrayMap.
                case 4:
                    try {
                        ((PaletteQuantizer) owner).fillFeedMap((Database) arg, (androidx.collection.ArrayMap) config);

                        result = UnitValue.INSTANCE;
                    } catch (Throwable th5) {
                        throw rethrow(th5);
                    }
                    return result;
                // Kinds 6 to 9 repeat the two-pass routine of loadArticlesWithFeeds inline, using
                // literal column numbers 0 to 12 instead of named indices. A change to the row
                // mapping has to be made in every copy.
                case 6:
                    ObservableQuery query = (ObservableQuery) owner;
                    ContinuationCallback callback = (ContinuationCallback) arg;
                    Database database3 = (Database) config;
                    QueryCursor cursor = database3.prepare(callback.sql);
                    // The block runs before the try, on a cursor that has not been read yet.
                    callback.block.invoke(cursor);
                    try {
                        // First pass collects each distinct non-null column-0 value once, each
                        // with a placeholder null value.
                        IdMap feedMap = new IdMap(0);
                        while (cursor.moveToNext()) {
                            String feedId = cursor.isNull(0) ? null : cursor.getString(0);
                            if (feedId != null) {
                                feedMap.put(feedId, null);
                            }
                        }
                        // Rewind is required because both loops read the same cursor. Without it
                        // the second loop would see no rows.
                        cursor.reset();

                        // Fills the Feed values for the collected keys. It has to happen between
                        // the passes, since only then is the key set complete.
                        query.feedMapper.fillFeedMap(database3, feedMap);

                        ArrayList list3 = new ArrayList();
                        while (cursor.moveToNext()) {
                            ArticleWithFeed item;
                            ArticleEntity article;
                            Feed feed;
                            // All eleven article columns NULL means this row carries no article.
                            // The item is still appended with article null.
                            if (cursor.isNull(0) && cursor.isNull(1) && cursor.isNull(2) && cursor.isNull(3) &&
                                    cursor.isNull(4) && cursor.isNull(5) && cursor.isNull(6) && cursor.isNull(7) &&
                                    cursor.isNull(8) && cursor.isNull(9) && cursor.isNull(10)) {
                                article = null;
                            } else {
                                article = new ArticleEntity();
                                article.id = cursor.isNull(0) ? null : cursor.getString(0);
                                article.url = cursor.isNull(1) ? null : cursor.getString(1);
                                article.title = cursor.isNull(2) ? null : cursor.getString(2);
                                article.description = cursor.isNull(3) ? null : cursor.getString(3);
                                article.imageUrl = cursor.isNull(4) ? null : cursor.getString(4);
                                article.channelId = cursor.isNull(5) ? null : cursor.getString(5);
                                article.timeStamp = cursor.getLong(6);
                                article.isRead = (int) cursor.getLong(7) != 0;
                                article.readLater = (int) cursor.getLong(8) != 0;
                                article.isFavorite = (int) cursor.getLong(9) != 0;
                                article.isArchived = (int) cursor.getLong(10) != 0;
                            }

                            // The feed key is read again from column 0, so it matches a key
                            // gathered in the first pass whenever it is non-null.
                            String feedId2 = cursor.isNull(0) ? null : cursor.getString(0);
                            if (feedId2 != null) {
                                feed = (Feed) feedMap.get(feedId2);
                            } else {
                                feed = null;
                            }

                            item = new ArticleWithFeed();
                            // Columns 11 and 12 become the two URL fields, independent of whether
                            // an article was built.
                            item.pocketUrl = cursor.isNull(11) ? null : cursor.getString(11);
                            item.instapaperUrl = cursor.isNull(12) ? null : cursor.getString(12);
                            item.article = article;
                            item.feed = feed;
                            list3.add(item);
                        }
                        // Row order of the result follows the cursor, so any ordering comes from
                        // the callback's SQL.
                        result = list3;
                    } finally {
                        // Closes the cursor whether the loops finish or throw.
                        cursor.close();
                    }
                    return result;
                // Same body as kind 6 under other variable names, again expecting columns 0 to 12
                // in the callback's SQL.
                case 7:
                    ObservableQuery query2 = (ObservableQuery) owner;
                    ContinuationCallback callback2 = (ContinuationCallback) arg;
                    Database database4 = (Database) config;
                    QueryCursor cursor2 = database4.prepare(callback2.sql);
                    callback2.block.invoke(cursor2);
                    try {
                        IdMap feedMap2 = new IdMap(0);
                        // Key pass over column 0; duplicates collapse into one map entry.
                        while (cursor2.moveToNext()) {
                            String feedId = cursor2.isNull(0) ? null : cursor2.getString(0);
                            if (feedId != null) {
                                feedMap2.put(feedId, null);
                            }
                        }
                        // Rewind before the row pass, which reuses the same cursor.
                        cursor2.reset();

                        query2.feedMapper.fillFeedMap(database4, feedMap2);

                        ArrayList list4 = new ArrayList();
                        while (cursor2.moveToNext()) {
                            ArticleWithFeed item2;
                            ArticleEntity article2;
                            Feed feed2;
                            // An all-NULL article block leaves article2 null, but the item is
                            // still added.
                            if (cursor2.isNull(0) && cursor2.isNull(1) && cursor2.isNull(2) && cursor2.isNull(3) &&
                                    cursor2.isNull(4) && cursor2.isNull(5) && cursor2.isNull(6) && cursor2.isNull(7) &&
                                    cursor2.isNull(8) && cursor2.isNull(9) && cursor2.isNull(10)) {
                                article2 = null;
                            } else {
                                article2 = new ArticleEntity();
                                article2.id = cursor2.isNull(0) ? null : cursor2.getString(0);
                                article2.url = cursor2.isNull(1) ? null : cursor2.getString(1);
                                article2.title = cursor2.isNull(2) ? null : cursor2.getString(2);
                                article2.description = cursor2.isNull(3) ? null : cursor2.getString(3);
                                article2.imageUrl = cursor2.isNull(4) ? null : cursor2.getString(4);
                                article2.channelId = cursor2.isNull(5) ? null : cursor2.getString(5);
                                article2.timeStamp = cursor2.getLong(6);
                                article2.isRead = (int) cursor2.getLong(7) != 0;
                                article2.readLater = (int) cursor2.getLong(8) != 0;
                                article2.isFavorite = (int) cursor2.getLong(9) != 0;
                                article2.isArchived = (int) cursor2.getLong(10) != 0;
                            }

                            String feedId3 = cursor2.isNull(0) ? null : cursor2.getString(0);
                            if (feedId3 != null) {
                                feed2 = (Feed) feedMap2.get(feedId3);
                            } else {
                                feed2 = null;
                            }

                            item2 = new ArticleWithFeed();
                            item2.pocketUrl = cursor2.isNull(11) ? null : cursor2.getString(11);
                            item2.instapaperUrl = cursor2.isNull(12) ? null : cursor2.getString(12);
                            item2.article = article2;
                            item2.feed = feed2;
                            list4.add(item2);
                        }
                        result = list4;
                    } finally {
                        cursor2.close();
                    }
                    return result;
                // Third copy of the same routine. The result is a List of ArticleWithFeed, empty
                // when the query returns no rows.
                case 8:
                    ObservableQuery query3 = (ObservableQuery) owner;
                    ContinuationCallback callback3 = (ContinuationCallback) arg;
                    Database database9 = (Database) config;
                    QueryCursor cursor5 = database9.prepare(callback3.sql);
                    callback3.block.invoke(cursor5);
                    try {
                        IdMap feedMap4 = new IdMap(0);
                        while (cursor5.moveToNext()) {
                            String feedId = cursor5.isNull(0) ? null : cursor5.getString(0);
                            if (feedId != null) {
                                feedMap4.put(feedId, null);
                            }
                        }
                        // Rewind so the row pass sees every row the key pass saw.
                        cursor5.reset();

                        query3.feedMapper.fillFeedMap(database9, feedMap4);

                        ArrayList list6 = new ArrayList();
                        while (cursor5.moveToNext()) {
                            ArticleWithFeed item;
                            ArticleEntity article;
                            Feed feed;
                            if (cursor5.isNull(0) && cursor5.isNull(1) && cursor5.isNull(2) && cursor5.isNull(3) &&
                                    cursor5.isNull(4) && cursor5.isNull(5) && cursor5.isNull(6) && cursor5.isNull(7) &&
                                    cursor5.isNull(8) && cursor5.isNull(9) && cursor5.isNull(10)) {
                                article = null;
                            } else {
                                article = new ArticleEntity();
                                article.id = cursor5.isNull(0) ? null : cursor5.getString(0);
                                article.url = cursor5.isNull(1) ? null : cursor5.getString(1);
                                article.title = cursor5.isNull(2) ? null : cursor5.getString(2);
                                article.description = cursor5.isNull(3) ? null : cursor5.getString(3);
                                article.imageUrl = cursor5.isNull(4) ? null : cursor5.getString(4);
                                article.channelId = cursor5.isNull(5) ? null : cursor5.getString(5);
                                article.timeStamp = cursor5.getLong(6);
                                article.isRead = (int) cursor5.getLong(7) != 0;
                                article.readLater = (int) cursor5.getLong(8) != 0;
                                article.isFavorite = (int) cursor5.getLong(9) != 0;
                                article.isArchived = (int) cursor5.getLong(10) != 0;
                            }

                            // Column 0 again serves as the map key for the Feed lookup.
                            String feedId5 = cursor5.isNull(0) ? null : cursor5.getString(0);
                            if (feedId5 != null) {
                                feed = (Feed) feedMap4.get(feedId5);
                            } else {
                                feed = null;
                            }

                            item = new ArticleWithFeed();
                            item.pocketUrl = cursor5.isNull(11) ? null : cursor5.getString(11);
                            item.instapaperUrl = cursor5.isNull(12) ? null : cursor5.getString(12);
                            item.article = article;
                            item.feed = feed;
                            list6.add(item);
                        }
                        result = list6;
                    } finally {
                        cursor5.close();
                    }
                    return result;
                // Fourth copy of the same routine, with cursor3 and feedMap3.
                case 9:
                    ObservableQuery query4 = (ObservableQuery) owner;
                    ContinuationCallback callback4 = (ContinuationCallback) arg;
                    Database database5 = (Database) config;
                    QueryCursor cursor3 = database5.prepare(callback4.sql);
                    callback4.block.invoke(cursor3);
                    try {
                        IdMap feedMap3 = new IdMap(0);
                        while (cursor3.moveToNext()) {
                            String feedId = cursor3.isNull(0) ? null : cursor3.getString(0);
                            if (feedId != null) {
                                feedMap3.put(feedId, null);
                            }
                        }
                        cursor3.reset();

                        // Feed values appear in feedMap3 only after this call, so moving it below
                        // the row loop would leave every feed null.
                        query4.feedMapper.fillFeedMap(database5, feedMap3);

                        ArrayList list5 = new ArrayList();
                        while (cursor3.moveToNext()) {
                            ArticleWithFeed item3;
                            ArticleEntity article3;
                            Feed feed3;
                            if (cursor3.isNull(0) && cursor3.isNull(1) && cursor3.isNull(2) && cursor3.isNull(3) &&
                                    cursor3.isNull(4) && cursor3.isNull(5) && cursor3.isNull(6) && cursor3.isNull(7) &&
                                    cursor3.isNull(8) && cursor3.isNull(9) && cursor3.isNull(10)) {
                                article3 = null;
                            } else {
                                article3 = new ArticleEntity();
                                article3.id = cursor3.isNull(0) ? null : cursor3.getString(0);
                                article3.url = cursor3.isNull(1) ? null : cursor3.getString(1);
                                article3.title = cursor3.isNull(2) ? null : cursor3.getString(2);
                                article3.description = cursor3.isNull(3) ? null : cursor3.getString(3);
                                article3.imageUrl = cursor3.isNull(4) ? null : cursor3.getString(4);
                                article3.channelId = cursor3.isNull(5) ? null : cursor3.getString(5);
                                article3.timeStamp = cursor3.getLong(6);
                                article3.isRead = (int) cursor3.getLong(7) != 0;
                                article3.readLater = (int) cursor3.getLong(8) != 0;
                                article3.isFavorite = (int) cursor3.getLong(9) != 0;
                                article3.isArchived = (int) cursor3.getLong(10) != 0;
                            }

                            // A null column-0 value skips the lookup and sets the feed to null
                            // directly.
                            String feedId4 = cursor3.isNull(0) ? null : cursor3.getString(0);
                            if (feedId4 != null) {
                                feed3 = (Feed) feedMap3.get(feedId4);
                            } else {
                                feed3 = null;
                            }

                            item3 = new ArticleWithFeed();
                            item3.pocketUrl = cursor3.isNull(11) ? null : cursor3.getString(11);
                            item3.instapaperUrl = cursor3.isNull(12) ? null : cursor3.getString(12);
                            item3.article = article3;
                            item3.feed = feed3;
                            list5.add(item3);
                        }
                        result = list5;
                    } finally {
                        cursor3.close();
                    }
                    return result;
                // Kinds 10 to 20 each call a private loader with config as the Database. Every
                // loader casts owner to ObservableQuery and arg to ContinuationCallback, and any
                // checked exception it throws leaves through the outer catch.
                case 10:
                    result = loadArticlesWithFeeds(config);
                    return result;
                case 11:
                    result = loadArticlesWithFeedsAndTimes(config);
                    return result;
                case 12:
                    result = loadArticlesWithFeedsAndDescriptions(config);
                    return result;
                case 13:
                    result = loadArticlesWithFeedsAndFlags(config);
                    return result;
                case 14:
                    // Kinds 14 and 15 read column 3 as a numeric readTimeStamp instead of a
                    // description string.
                    result = loadArticlesWithReadTimes(config);
                    return result;
                case 15:
                    result = loadArticlesWithReadTimesOnly(config);
                    return result;
                case 16:
                    // Kinds 16 and 17 expect 12 columns with no description column, so their
                    // positions differ from the other loaders from column 3 on.
                    result = loadArticlesWithoutDescriptions(config);
                    return result;
                case 17:
                    result = loadArticlesWithoutDescriptionsAndFlags(config);
                    return result;
                case 18:
                    result = loadArticlesWithDescriptionsAndFlags(config);
                    return result;
                case 19:
                    result = loadArticlesWithDescriptionsAndOrder(config);
                    return result;
                case 20:
                    result = loadArticlesWithDescriptionsAndSort(config);
                    return result;
                case 21:
                    // Inserts the Category through entityUpsertAdapter and passes its result back
                    // unchanged.
                    try {
                        CategoryDao holder4 = (CategoryDao) owner;
                        Category category = (Category) arg;
                        Database database6 = (Database) config;
                        result = ((MultiEntityInsertAdapter) holder4.entityUpsertAdapter)
                                .insertEntity(database6, category);
                    } catch (Throwable th10) {
                        throw rethrow(th10);
                    }
                    return result;
                case 22:
                    // Loads one category row by id together with its feed list, returning a
                    // CategoryWithFeeds, or null when no row matches.
                    try {
                        CategoryDao daoRef = (CategoryDao) owner;
                        String categoryId = (String) arg;
                        Database database7 = (Database) config;
                        // The one placeholder is bound at index 1, since binding indices start at
                        // 1.
                        QueryCursor cursor4 = database7.prepare("SELECT * FROM subscription_category WHERE subscription_category.id =?");
                        try {
                            // A null id is bound as SQL NULL. Under SQL comparison rules "id =
                            // NULL" is never true, so the cursor has no rows and the result is
                            // null.
                            if (categoryId == null) {
                                cursor4.bindNull(1);
                            } else {
                                cursor4.bindString(1, categoryId);
                            }

                            // Indices are looked up by column name here, so the column order of
                            // SELECT * does not matter, unlike the positional article loaders. A
                            // missing column throws before any row is read.
                            int idxId = TaskUtils.getColumnIndexOrThrow(cursor4, "id");
                            int idxTitle = TaskUtils.getColumnIndexOrThrow(cursor4, "category_title");
                            int idxFeedsSortOrder = TaskUtils.getColumnIndexOrThrow(cursor4, "subscription_sort_order");
                            int idxArticleSortOrder = TaskUtils.getColumnIndexOrThrow(cursor4, "cat_article_sort_order");
                            int idxListViewMode = TaskUtils.getColumnIndexOrThrow(cursor4, "list_view_mode");
                            int idxArticleFilter = TaskUtils.getColumnIndexOrThrow(cursor4, "article_list_filter");
                            int idxFeedsListState = TaskUtils.getColumnIndexOrThrow(cursor4, "feeds_list_state");
                            int idxSortIndex = TaskUtils.getColumnIndexOrThrow(cursor4, "sort_index");

                            // Maps each distinct non-null id to a fresh list. The containsKey
                            // check keeps the first list when an id repeats, so a later row cannot
                            // replace a list already handed out.
                            IdMap feedListMap = new IdMap(0);
                            while (cursor4.moveToNext()) {
                                String key = cursor4.isNull(idxId) ? null : cursor4.getString(idxId);
                                if (key != null && !feedListMap.containsKey(key)) {
                                    feedListMap.put(key, new ArrayList());
                                }
                            }
                            // Rewind so the single-row read below starts at the first row.
                            cursor4.reset();

                            // Runs after every id has its list and before the row is read, so the
                            // lists it fills are the ones placed into the result.
                            daoRef.fillCategoryMap(database7, feedListMap);

                            CategoryWithFeeds review = null;
                            // Only the first row is read, and any further rows are ignored. With
                            // no rows, review stays null and that null is returned.
                            if (cursor4.moveToNext()) {
                                Category category2 = null;
                                // A Category is built unless all eight columns are NULL, in which
                                // case the result still exists but its category is null.
                                if (!cursor4.isNull(idxId) || !cursor4.isNull(idxTitle) || !cursor4.isNull(idxFeedsSortOrder) ||
                                        !cursor4.isNull(idxArticleSortOrder) || !cursor4.isNull(idxListViewMode) ||
                                        !cursor4.isNull(idxArticleFilter) || !cursor4.isNull(idxFeedsListState) ||
                                        !cursor4.isNull(idxSortIndex)) {
                                    category2 = new Category();
                                    category2.id = cursor4.isNull(idxId) ? null : cursor4.getString(idxId);
                                    category2.categoryTitle = cursor4.isNull(idxTitle) ? null : cursor4.getString(idxTitle);
                                    // Integer columns are read as long and narrowed to int,
                                    // keeping only the low 32 bits.
                                    category2.feedsSortOrder = (int) cursor4.getLong(idxFeedsSortOrder);
                                    category2.articleSortOrder = (int) cursor4.getLong(idxArticleSortOrder);
                                    category2.listViewMode = (int) cursor4.getLong(idxListViewMode);
                                    category2.articleFilter = (int) cursor4.getLong(idxArticleFilter);
                                    category2.feedsListState = (int) cursor4.getLong(idxFeedsListState);
                                    category2.sortIndex = (int) cursor4.getLong(idxSortIndex);
                                }

                                // Reads the same id column the first pass used, so a non-null id
                                // finds the list stored for it.
                                String key2 = cursor4.isNull(idxId) ? null : cursor4.getString(idxId);

                                ArrayList feeds;
                                if (key2 != null) {
                                    feeds = (ArrayList) feedListMap.get(key2);
                                } else {
                                    // A NULL id gets a fresh empty list instead of a map lookup.
                                    feeds = new ArrayList();
                                }

                                review = new CategoryWithFeeds();
                                review.category = category2;
                                review.feeds = feeds;
                            }
                            // Holds either the single assembled result or null when the cursor was
                            // empty.
                            result = review;
                        } finally {
                            // Closes the cursor before the result is returned or any exception
                            // propagates.
                            cursor4.close();
                        }
                    } catch (Throwable th11) {
                        throw rethrow(th11);
                    }
                    return result;
                case 23:
                    // Here arg is the Database and config is the IdMap that fillCategoryMap fills
                    // in place; the return value only marks completion.
                    try {
                        ((CategoryDao) owner).fillCategoryMap((Database) arg, (IdMap) config);
                        result = UnitValue.INSTANCE;
                    } catch (Throwable th12) {
                        throw rethrow(th12);
                    }
                    return result;
                // Insert of one CategoryFeedCrossRef through the crossRefAdapter. The result
                // is passed through.
                case 24:
                    try {
                        CategoryDao holder5 = (CategoryDao) owner;
                        CategoryFeedCrossRef identity = (CategoryFeedCrossRef) arg;
                        result = ((MultiEntityInsertAdapter) holder5.crossRefAdapter)
                                .insertEntity((Database) config, identity);
                    } catch (Throwable th13) {
                        throw rethrow(th13);
                    }
                    return result;
                case 25:
                    // Owner is not read here. The database comes from the AppContainer singleton
                    // instead of from the arguments.
                    try {
                        Feed2 feed4 = (Feed2) arg;
                        Integer num = (Integer) config;
                        AppContainer container = AppContainer.getInstance();
                        // Unboxing a null Integer throws a NullPointerException here, which leaves
                        // invoke through rethrow.
                        int index = num;
                        PlumaDb loader = container.database;

                        // The feed id is read once, when invoke runs, and handed to
                        // SubscriptionUpdateFunction as a value, so later changes to the Feed2
                        // object are not seen.
                        String feedId5 = feed4.getId();

                        // Room's createLiveData returns at once without querying. The function
                        // runs when the LiveData is observed and again whenever the
                        // "subscriptions" or "categoryfeedcrossref" table is invalidated, and the
                        // true argument asks Room to run each computation inside a transaction.
                        result = ((PlumaDb_Impl) loader).getInvalidationTracker().createLiveData(new String[]{"subscriptions", "categoryfeedcrossref"}, true, new SubscriptionUpdateFunction(feedId5, index, 2, loader));
                    } catch (Throwable th14) {
                        throw rethrow(th14);
                    }
                    return result;
                case 28:
                    // loadArticleExts fills the given Map in place. The result is only the
                    // completion marker.
                    try {
                        ((ArticleDao2) owner).loadArticleExts((Database) arg, (java.util.Map) config);

                        result = UnitValue.INSTANCE;
                    } catch (Throwable th17) {
                        throw rethrow(th17);
                    }
                    return result;
                // Reached for every kind not listed above, not only 29. An unexpected kind ends up
                // here and fails on the ArticleDao2 cast unless owner happens to be one.
                default:
                    try {
                        ArticleDao2 dao = (ArticleDao2) owner;
                        FeedlyArticleExt feedlyArticle = (FeedlyArticleExt) arg;
                        // Passes back whatever insertAdapter.insertEntity returns for the arg
                        // entity.
                        result = dao.insertAdapter.insertEntity((Database) config, feedlyArticle);
                    } catch (Throwable th18) {
                        throw rethrow(th18);
                    }
                    return result;
            }
        } catch (Throwable thrown) {
            // Catches what the case bodies throw, including exceptions already rethrown by their
            // inner catches, and throws the same object once more without wrapping it.
            throw rethrow(thrown);
        }
    }

    /**
     * The parameter order is owner, kind, arg, which differs from the field order. Swapping the
     * first two arguments would not compile, because kind is an int.
     */
    public ArticleQueryFunction(Object obj, int i, Object obj2) {
        kind = i;
        owner = obj;
        arg = obj2;
    }

    /**
     * Backs kind 11. Its body maps the same thirteen columns in the same way as
     * loadArticlesWithFeeds, including column 3 as the description string. The only difference is
     * that the Database is cast once into a local.
     */
    private Object loadArticlesWithFeedsAndTimes(Object database) throws Exception {
        ObservableQuery query = (ObservableQuery) owner;
        ContinuationCallback callback = (ContinuationCallback) arg;
        Database database2 = (Database) database;
        QueryCursor cursor = database2.prepare(callback.sql);
        callback.block.invoke(cursor);
        try {
            // Key pass: distinct non-null column-0 values, each with a placeholder null value.
            IdMap feedMap = new IdMap(0);
            while (cursor.moveToNext()) {
                String key = cursor.isNull(0) ? null : cursor.getString(0);
                if (key != null) {
                    feedMap.put(key, null);
                }
            }
            // Rewind is needed because the row pass below reuses this cursor.
            cursor.reset();

            query.feedMapper.fillFeedMap(database2, feedMap);

            int idxArticleId = 0, idxUrl = 1, idxTitle = 2, idxDesc = 3, idxImage = 4,
                    idxChannel = 5, idxTimestamp = 6, idxRead = 7, idxReadLater = 8,
                    idxFavorite = 9, idxArchived = 10, idxFeedId = 11, idxPocket = 12;

            ArrayList features = new ArrayList();
            while (cursor.moveToNext()) {
                ArticleWithFeed item;
                ArticleEntity article;
                Feed feed;

                // A row with all eleven article columns NULL contributes an item whose article is
                // null.
                if (cursor.isNull(idxArticleId) && cursor.isNull(idxUrl) && cursor.isNull(idxTitle) &&
                        cursor.isNull(idxDesc) && cursor.isNull(idxImage) && cursor.isNull(idxChannel) &&
                        cursor.isNull(idxTimestamp) && cursor.isNull(idxRead) && cursor.isNull(idxReadLater) &&
                        cursor.isNull(idxFavorite) && cursor.isNull(idxArchived)) {
                    article = null;
                } else {
                    article = new ArticleEntity();
                    article.id = cursor.isNull(idxArticleId) ? null : cursor.getString(idxArticleId);
                    article.url = cursor.isNull(idxUrl) ? null : cursor.getString(idxUrl);
                    article.title = cursor.isNull(idxTitle) ? null : cursor.getString(idxTitle);
                    article.description = cursor.isNull(idxDesc) ? null : cursor.getString(idxDesc);
                    article.imageUrl = cursor.isNull(idxImage) ? null : cursor.getString(idxImage);
                    article.channelId = cursor.isNull(idxChannel) ? null : cursor.getString(idxChannel);
                    article.timeStamp = cursor.getLong(idxTimestamp);
                    article.isRead = (int) cursor.getLong(idxRead) != 0;
                    article.readLater = (int) cursor.getLong(idxReadLater) != 0;
                    article.isFavorite = (int) cursor.getLong(idxFavorite) != 0;
                    article.isArchived = (int) cursor.getLong(idxArchived) != 0;
                }

                // The feed key comes from column 0, matching the keys collected in the first pass.
                String feedId = cursor.isNull(idxArticleId) ? null : cursor.getString(idxArticleId);
                if (feedId != null) {
                    feed = (Feed) feedMap.get(feedId);
                } else {
                    feed = null;
                }

                item = new ArticleWithFeed();
                item.pocketUrl = cursor.isNull(idxFeedId) ? null : cursor.getString(idxFeedId);
                item.instapaperUrl = cursor.isNull(idxPocket) ? null : cursor.getString(idxPocket);
                item.article = article;
                item.feed = feed;
                features.add(item);
            }
            return features;
        } finally {
            // Closes the cursor on both normal and exceptional exit from the try.
            cursor.close();
        }
    }

    /**
     * Backs kind 12. Same column layout and mapping as loadArticlesWithFeeds, columns 0 to 12 by
     * position.
     */
    private Object loadArticlesWithFeedsAndDescriptions(Object database) throws Exception {
        ObservableQuery query = (ObservableQuery) owner;
        ContinuationCallback callback = (ContinuationCallback) arg;
        Database database2 = (Database) database;
        QueryCursor cursor = database2.prepare(callback.sql);
        callback.block.invoke(cursor);
        try {
            IdMap feedMap = new IdMap(0);
            while (cursor.moveToNext()) {
                String key = cursor.isNull(0) ? null : cursor.getString(0);
                if (key != null) {
                    feedMap.put(key, null);
                }
            }
            // Rewind between the key pass and the row pass over the same cursor.
            cursor.reset();

            // Fills Feeds for every collected key before any item is built.
            query.feedMapper.fillFeedMap(database2, feedMap);

            int idxArticleId = 0, idxUrl = 1, idxTitle = 2, idxDesc = 3, idxImage = 4,
                    idxChannel = 5, idxTimestamp = 6, idxRead = 7, idxReadLater = 8,
                    idxFavorite = 9, idxArchived = 10, idxFeedId = 11, idxPocket = 12;

            ArrayList features = new ArrayList();
            while (cursor.moveToNext()) {
                ArticleWithFeed item;
                ArticleEntity article;
                Feed feed;

                if (cursor.isNull(idxArticleId) && cursor.isNull(idxUrl) && cursor.isNull(idxTitle) &&
                        cursor.isNull(idxDesc) && cursor.isNull(idxImage) && cursor.isNull(idxChannel) &&
                        cursor.isNull(idxTimestamp) && cursor.isNull(idxRead) && cursor.isNull(idxReadLater) &&
                        cursor.isNull(idxFavorite) && cursor.isNull(idxArchived)) {
                    article = null;
                } else {
                    article = new ArticleEntity();
                    article.id = cursor.isNull(idxArticleId) ? null : cursor.getString(idxArticleId);
                    article.url = cursor.isNull(idxUrl) ? null : cursor.getString(idxUrl);
                    article.title = cursor.isNull(idxTitle) ? null : cursor.getString(idxTitle);
                    article.description = cursor.isNull(idxDesc) ? null : cursor.getString(idxDesc);
                    article.imageUrl = cursor.isNull(idxImage) ? null : cursor.getString(idxImage);
                    article.channelId = cursor.isNull(idxChannel) ? null : cursor.getString(idxChannel);
                    article.timeStamp = cursor.getLong(idxTimestamp);
                    article.isRead = (int) cursor.getLong(idxRead) != 0;
                    article.readLater = (int) cursor.getLong(idxReadLater) != 0;
                    article.isFavorite = (int) cursor.getLong(idxFavorite) != 0;
                    article.isArchived = (int) cursor.getLong(idxArchived) != 0;
                }

                // The lookup uses column 0, so a NULL there gives a null feed without touching the
                // map.
                String feedId = cursor.isNull(idxArticleId) ? null : cursor.getString(idxArticleId);
                if (feedId != null) {
                    feed = (Feed) feedMap.get(feedId);
                } else {
                    feed = null;
                }

                item = new ArticleWithFeed();
                item.pocketUrl = cursor.isNull(idxFeedId) ? null : cursor.getString(idxFeedId);
                item.instapaperUrl = cursor.isNull(idxPocket) ? null : cursor.getString(idxPocket);
                item.article = article;
                item.feed = feed;
                features.add(item);
            }
            return features;
        } finally {
            cursor.close();
        }
    }

    /**
     * Backs kind 15. Same 13-column layout as loadArticlesWithFeeds, except that column 3 is read
     * as a nullable number into readTimeStamp and description is never set.
     */
    private Object loadArticlesWithReadTimesOnly(Object database) throws Exception {
        ObservableQuery query = (ObservableQuery) owner;
        ContinuationCallback callback = (ContinuationCallback) arg;
        Database database2 = (Database) database;
        QueryCursor cursor = database2.prepare(callback.sql);
        callback.block.invoke(cursor);
        try {
            IdMap feedMap = new IdMap(0);
            while (cursor.moveToNext()) {
                String key = cursor.isNull(0) ? null : cursor.getString(0);
                if (key != null) {
                    feedMap.put(key, null);
                }
            }
            cursor.reset();

            // Must follow the key pass and the reset, so the map holds every key before the row
            // pass reads it.
            query.feedMapper.fillFeedMap(database2, feedMap);

            int idxArticleId = 0, idxUrl = 1, idxTitle = 2, idxDesc = 3, idxImage = 4,
                    idxChannel = 5, idxTimestamp = 6, idxRead = 7, idxReadLater = 8,
                    idxFavorite = 9, idxArchived = 10, idxFeedId = 11, idxPocket = 12;

            ArrayList features = new ArrayList();
            while (cursor.moveToNext()) {
                ArticleWithFeed item;
                ArticleEntity article;
                Feed feed;

                // The all-NULL test still includes column 3, so a row whose only non-NULL value is
                // the read time still builds an article.
                if (cursor.isNull(idxArticleId) && cursor.isNull(idxUrl) && cursor.isNull(idxTitle) &&
                        cursor.isNull(idxDesc) && cursor.isNull(idxImage) && cursor.isNull(idxChannel) &&
                        cursor.isNull(idxTimestamp) && cursor.isNull(idxRead) && cursor.isNull(idxReadLater) &&
                        cursor.isNull(idxFavorite) && cursor.isNull(idxArchived)) {
                    article = null;
                } else {
                    article = new ArticleEntity();
                    article.id = cursor.isNull(idxArticleId) ? null : cursor.getString(idxArticleId);
                    article.url = cursor.isNull(idxUrl) ? null : cursor.getString(idxUrl);
                    article.title = cursor.isNull(idxTitle) ? null : cursor.getString(idxTitle);
                    // The conditional has type Long, so a NULL cell gives null and any other value
                    // is boxed. For example, a cell holding 42 gives Long 42.
                    article.readTimeStamp = cursor.isNull(idxDesc) ? null : cursor.getLong(idxDesc);
                    article.imageUrl = cursor.isNull(idxImage) ? null : cursor.getString(idxImage);
                    article.channelId = cursor.isNull(idxChannel) ? null : cursor.getString(idxChannel);
                    article.timeStamp = cursor.getLong(idxTimestamp);
                    article.isRead = (int) cursor.getLong(idxRead) != 0;
                    article.readLater = (int) cursor.getLong(idxReadLater) != 0;
                    article.isFavorite = (int) cursor.getLong(idxFavorite) != 0;
                    article.isArchived = (int) cursor.getLong(idxArchived) != 0;
                }

                // Feed key from column 0, the same column the first pass collected.
                String feedId = cursor.isNull(idxArticleId) ? null : cursor.getString(idxArticleId);
                if (feedId != null) {
                    feed = (Feed) feedMap.get(feedId);
                } else {
                    feed = null;
                }

                item = new ArticleWithFeed();
                item.pocketUrl = cursor.isNull(idxFeedId) ? null : cursor.getString(idxFeedId);
                item.instapaperUrl = cursor.isNull(idxPocket) ? null : cursor.getString(idxPocket);
                item.article = article;
                item.feed = feed;
                features.add(item);
            }
            return features;
        } finally {
            cursor.close();
        }
    }

    /**
     * Backs kind 16. Expects twelve columns with no description, so from column 3 on every
     * position is one lower than in the 13-column loaders, and the URL fields come from 10 and 11.
     */
    private Object loadArticlesWithoutDescriptions(Object database) throws Exception {
        ObservableQuery query = (ObservableQuery) owner;
        ContinuationCallback callback = (ContinuationCallback) arg;
        Database database2 = (Database) database;
        QueryCursor cursor = database2.prepare(callback.sql);
        callback.block.invoke(cursor);
        try {
            // Key pass over column 0, which is the same position in every layout.
            IdMap feedMap = new IdMap(0);
            while (cursor.moveToNext()) {
                String key = cursor.isNull(0) ? null : cursor.getString(0);
                if (key != null) {
                    feedMap.put(key, null);
                }
            }
            // Rewind so both passes see the same rows.
            cursor.reset();

            query.feedMapper.fillFeedMap(database2, feedMap);

            int idxArticleId = 0, idxUrl = 1, idxTitle = 2, idxImage = 3,
                    idxChannel = 4, idxTimestamp = 5, idxRead = 6, idxReadLater = 7,
                    idxFavorite = 8, idxArchived = 9, idxFeedId = 10, idxPocket = 11;

            ArrayList features = new ArrayList();
            while (cursor.moveToNext()) {
                ArticleWithFeed item;
                ArticleEntity article;
                Feed feed;

                // Ten-column all-NULL test, matching the smaller article block 0 to 9.
                if (cursor.isNull(idxArticleId) && cursor.isNull(idxUrl) && cursor.isNull(idxTitle) &&
                        cursor.isNull(idxImage) && cursor.isNull(idxChannel) && cursor.isNull(idxTimestamp) &&
                        cursor.isNull(idxRead) && cursor.isNull(idxReadLater) && cursor.isNull(idxFavorite) &&
                        cursor.isNull(idxArchived)) {
                    article = null;
                } else {
                    // description is not assigned in this layout, so it keeps whatever default
                    // ArticleEntity gives it.
                    article = new ArticleEntity();
                    article.id = cursor.isNull(idxArticleId) ? null : cursor.getString(idxArticleId);
                    article.url = cursor.isNull(idxUrl) ? null : cursor.getString(idxUrl);
                    article.title = cursor.isNull(idxTitle) ? null : cursor.getString(idxTitle);
                    article.imageUrl = cursor.isNull(idxImage) ? null : cursor.getString(idxImage);
                    article.channelId = cursor.isNull(idxChannel) ? null : cursor.getString(idxChannel);
                    article.timeStamp = cursor.getLong(idxTimestamp);
                    article.isRead = (int) cursor.getLong(idxRead) != 0;
                    article.readLater = (int) cursor.getLong(idxReadLater) != 0;
                    article.isFavorite = (int) cursor.getLong(idxFavorite) != 0;
                    article.isArchived = (int) cursor.getLong(idxArchived) != 0;
                }

                String feedId = cursor.isNull(idxArticleId) ? null : cursor.getString(idxArticleId);
                if (feedId != null) {
                    feed = (Feed) feedMap.get(feedId);
                } else {
                    feed = null;
                }

                item = new ArticleWithFeed();
                // Columns 10 and 11 hold the two URL fields in this layout. Feeding a 13-column
                // query here would read the wrong cells without failing.
                item.pocketUrl = cursor.isNull(idxFeedId) ? null : cursor.getString(idxFeedId);
                item.instapaperUrl = cursor.isNull(idxPocket) ? null : cursor.getString(idxPocket);
                item.article = article;
                item.feed = feed;
                features.add(item);
            }
            return features;
        } finally {
            cursor.close();
        }
    }

    /**
     * Backs kind 13. Same 13-column mapping as loadArticlesWithFeeds, with column 3 as the
     * description.
     */
    private Object loadArticlesWithFeedsAndFlags(Object database) throws Exception {
        ObservableQuery query = (ObservableQuery) owner;
        ContinuationCallback callback = (ContinuationCallback) arg;
        Database database2 = (Database) database;
        QueryCursor cursor = database2.prepare(callback.sql);
        callback.block.invoke(cursor);
        try {
            IdMap feedMap = new IdMap(0);
            while (cursor.moveToNext()) {
                String key = cursor.isNull(0) ? null : cursor.getString(0);
                if (key != null) {
                    feedMap.put(key, null);
                }
            }
            // Rewind before the row pass reuses the cursor.
            cursor.reset();

            query.feedMapper.fillFeedMap(database2, feedMap);

            int idxArticleId = 0, idxUrl = 1, idxTitle = 2, idxDesc = 3, idxImage = 4,
                    idxChannel = 5, idxTimestamp = 6, idxRead = 7, idxReadLater = 8,
                    idxFavorite = 9, idxArchived = 10, idxFeedId = 11, idxPocket = 12;

            ArrayList features = new ArrayList();
            while (cursor.moveToNext()) {
                ArticleWithFeed item;
                ArticleEntity article;
                Feed feed;

                // An item is produced for every row, with article null when all eleven article
                // columns are NULL.
                if (cursor.isNull(idxArticleId) && cursor.isNull(idxUrl) && cursor.isNull(idxTitle) &&
                        cursor.isNull(idxDesc) && cursor.isNull(idxImage) && cursor.isNull(idxChannel) &&
                        cursor.isNull(idxTimestamp) && cursor.isNull(idxRead) && cursor.isNull(idxReadLater) &&
                        cursor.isNull(idxFavorite) && cursor.isNull(idxArchived)) {
                    article = null;
                } else {
                    article = new ArticleEntity();
                    article.id = cursor.isNull(idxArticleId) ? null : cursor.getString(idxArticleId);
                    article.url = cursor.isNull(idxUrl) ? null : cursor.getString(idxUrl);
                    article.title = cursor.isNull(idxTitle) ? null : cursor.getString(idxTitle);
                    article.description = cursor.isNull(idxDesc) ? null : cursor.getString(idxDesc);
                    article.imageUrl = cursor.isNull(idxImage) ? null : cursor.getString(idxImage);
                    article.channelId = cursor.isNull(idxChannel) ? null : cursor.getString(idxChannel);
                    article.timeStamp = cursor.getLong(idxTimestamp);
                    article.isRead = (int) cursor.getLong(idxRead) != 0;
                    article.readLater = (int) cursor.getLong(idxReadLater) != 0;
                    article.isFavorite = (int) cursor.getLong(idxFavorite) != 0;
                    article.isArchived = (int) cursor.getLong(idxArchived) != 0;
                }

                // Feed lookup by the column-0 value, which the first pass already placed in the
                // map.
                String feedId = cursor.isNull(idxArticleId) ? null : cursor.getString(idxArticleId);
                if (feedId != null) {
                    feed = (Feed) feedMap.get(feedId);
                } else {
                    feed = null;
                }

                item = new ArticleWithFeed();
                item.pocketUrl = cursor.isNull(idxFeedId) ? null : cursor.getString(idxFeedId);
                item.instapaperUrl = cursor.isNull(idxPocket) ? null : cursor.getString(idxPocket);
                item.article = article;
                item.feed = feed;
                features.add(item);
            }
            return features;
        } finally {
            cursor.close();
        }
    }

    /**
     * Backs kind 14. Same mapping as loadArticlesWithReadTimesOnly: column 3 is a nullable read
     * time and no description is read.
     */
    private Object loadArticlesWithReadTimes(Object database) throws Exception {
        ObservableQuery query = (ObservableQuery) owner;
        ContinuationCallback callback = (ContinuationCallback) arg;
        Database database2 = (Database) database;
        QueryCursor cursor = database2.prepare(callback.sql);
        callback.block.invoke(cursor);
        try {
            IdMap feedMap = new IdMap(0);
            while (cursor.moveToNext()) {
                String key = cursor.isNull(0) ? null : cursor.getString(0);
                if (key != null) {
                    feedMap.put(key, null);
                }
            }
            cursor.reset();

            // Populates the Feed values for the keys gathered above. It is called once per
            // invocation, not once per row.
            query.feedMapper.fillFeedMap(database2, feedMap);

            int idxArticleId = 0, idxUrl = 1, idxTitle = 2, idxDesc = 3, idxImage = 4,
                    idxChannel = 5, idxTimestamp = 6, idxRead = 7, idxReadLater = 8,
                    idxFavorite = 9, idxArchived = 10, idxFeedId = 11, idxPocket = 12;

            ArrayList features = new ArrayList();
            while (cursor.moveToNext()) {
                ArticleWithFeed item;
                ArticleEntity article;
                Feed feed;

                if (cursor.isNull(idxArticleId) && cursor.isNull(idxUrl) && cursor.isNull(idxTitle) &&
                        cursor.isNull(idxDesc) && cursor.isNull(idxImage) && cursor.isNull(idxChannel) &&
                        cursor.isNull(idxTimestamp) && cursor.isNull(idxRead) && cursor.isNull(idxReadLater) &&
                        cursor.isNull(idxFavorite) && cursor.isNull(idxArchived)) {
                    article = null;
                } else {
                    article = new ArticleEntity();
                    article.id = cursor.isNull(idxArticleId) ? null : cursor.getString(idxArticleId);
                    article.url = cursor.isNull(idxUrl) ? null : cursor.getString(idxUrl);
                    article.title = cursor.isNull(idxTitle) ? null : cursor.getString(idxTitle);
                    // NULL stays null, while any other value is boxed into a Long, for example 42
                    // becomes Long 42.
                    article.readTimeStamp = cursor.isNull(idxDesc) ? null : cursor.getLong(idxDesc);
                    article.imageUrl = cursor.isNull(idxImage) ? null : cursor.getString(idxImage);
                    article.channelId = cursor.isNull(idxChannel) ? null : cursor.getString(idxChannel);
                    article.timeStamp = cursor.getLong(idxTimestamp);
                    article.isRead = (int) cursor.getLong(idxRead) != 0;
                    article.readLater = (int) cursor.getLong(idxReadLater) != 0;
                    article.isFavorite = (int) cursor.getLong(idxFavorite) != 0;
                    article.isArchived = (int) cursor.getLong(idxArchived) != 0;
                }

                String feedId = cursor.isNull(idxArticleId) ? null : cursor.getString(idxArticleId);
                if (feedId != null) {
                    feed = (Feed) feedMap.get(feedId);
                } else {
                    feed = null;
                }

                item = new ArticleWithFeed();
                item.pocketUrl = cursor.isNull(idxFeedId) ? null : cursor.getString(idxFeedId);
                item.instapaperUrl = cursor.isNull(idxPocket) ? null : cursor.getString(idxPocket);
                item.article = article;
                item.feed = feed;
                features.add(item);
            }
            return features;
        } finally {
            cursor.close();
        }
    }

    /**
     * Backs kind 17. Same 12-column layout as loadArticlesWithoutDescriptions, with the URL fields
     * at 10 and 11.
     */
    private Object loadArticlesWithoutDescriptionsAndFlags(Object database) throws Exception {
        ObservableQuery query = (ObservableQuery) owner;
        ContinuationCallback callback = (ContinuationCallback) arg;
        Database database2 = (Database) database;
        QueryCursor cursor = database2.prepare(callback.sql);
        callback.block.invoke(cursor);
        try {
            IdMap feedMap = new IdMap(0);
            while (cursor.moveToNext()) {
                String key = cursor.isNull(0) ? null : cursor.getString(0);
                if (key != null) {
                    feedMap.put(key, null);
                }
            }
            // Rewind so the second loop begins at the first row again.
            cursor.reset();

            query.feedMapper.fillFeedMap(database2, feedMap);

            int idxArticleId = 0, idxUrl = 1, idxTitle = 2, idxImage = 3,
                    idxChannel = 4, idxTimestamp = 5, idxRead = 6, idxReadLater = 7,
                    idxFavorite = 8, idxArchived = 9, idxFeedId = 10, idxPocket = 11;

            ArrayList features = new ArrayList();
            while (cursor.moveToNext()) {
                ArticleWithFeed item;
                ArticleEntity article;
                Feed feed;

                // Only columns 0 to 9 decide whether an article exists, since there is no
                // description column.
                if (cursor.isNull(idxArticleId) && cursor.isNull(idxUrl) && cursor.isNull(idxTitle) &&
                        cursor.isNull(idxImage) && cursor.isNull(idxChannel) && cursor.isNull(idxTimestamp) &&
                        cursor.isNull(idxRead) && cursor.isNull(idxReadLater) && cursor.isNull(idxFavorite) &&
                        cursor.isNull(idxArchived)) {
                    article = null;
                } else {
                    article = new ArticleEntity();
                    article.id = cursor.isNull(idxArticleId) ? null : cursor.getString(idxArticleId);
                    article.url = cursor.isNull(idxUrl) ? null : cursor.getString(idxUrl);
                    article.title = cursor.isNull(idxTitle) ? null : cursor.getString(idxTitle);
                    article.imageUrl = cursor.isNull(idxImage) ? null : cursor.getString(idxImage);
                    article.channelId = cursor.isNull(idxChannel) ? null : cursor.getString(idxChannel);
                    article.timeStamp = cursor.getLong(idxTimestamp);
                    article.isRead = (int) cursor.getLong(idxRead) != 0;
                    article.readLater = (int) cursor.getLong(idxReadLater) != 0;
                    article.isFavorite = (int) cursor.getLong(idxFavorite) != 0;
                    article.isArchived = (int) cursor.getLong(idxArchived) != 0;
                }

                String feedId = cursor.isNull(idxArticleId) ? null : cursor.getString(idxArticleId);
                if (feedId != null) {
                    feed = (Feed) feedMap.get(feedId);
                } else {
                    feed = null;
                }

                item = new ArticleWithFeed();
                // Column 10 holds the first URL field here, not the timestamp position the
                // 13-column loaders use.
                item.pocketUrl = cursor.isNull(idxFeedId) ? null : cursor.getString(idxFeedId);
                item.instapaperUrl = cursor.isNull(idxPocket) ? null : cursor.getString(idxPocket);
                item.article = article;
                item.feed = feed;
                features.add(item);
            }
            return features;
        } finally {
            cursor.close();
        }
    }

    /**
     * Backs kind 18. Same 13-column positional mapping as loadArticlesWithFeeds.
     */
    private Object loadArticlesWithDescriptionsAndFlags(Object database) throws Exception {
        ObservableQuery query = (ObservableQuery) owner;
        ContinuationCallback callback = (ContinuationCallback) arg;
        Database database2 = (Database) database;
        QueryCursor cursor = database2.prepare(callback.sql);
        callback.block.invoke(cursor);
        try {
            IdMap feedMap = new IdMap(0);
            while (cursor.moveToNext()) {
                String key = cursor.isNull(0) ? null : cursor.getString(0);
                if (key != null) {
                    feedMap.put(key, null);
                }
            }
            cursor.reset();

            // Called after the key pass has collected every distinct non-null column-0 value.
            query.feedMapper.fillFeedMap(database2, feedMap);

            int idxArticleId = 0, idxUrl = 1, idxTitle = 2, idxDesc = 3, idxImage = 4,
                    idxChannel = 5, idxTimestamp = 6, idxRead = 7, idxReadLater = 8,
                    idxFavorite = 9, idxArchived = 10, idxFeedId = 11, idxPocket = 12;

            ArrayList features = new ArrayList();
            while (cursor.moveToNext()) {
                ArticleWithFeed item;
                ArticleEntity article;
                Feed feed;

                if (cursor.isNull(idxArticleId) && cursor.isNull(idxUrl) && cursor.isNull(idxTitle) &&
                        cursor.isNull(idxDesc) && cursor.isNull(idxImage) && cursor.isNull(idxChannel) &&
                        cursor.isNull(idxTimestamp) && cursor.isNull(idxRead) && cursor.isNull(idxReadLater) &&
                        cursor.isNull(idxFavorite) && cursor.isNull(idxArchived)) {
                    article = null;
                } else {
                    article = new ArticleEntity();
                    article.id = cursor.isNull(idxArticleId) ? null : cursor.getString(idxArticleId);
                    article.url = cursor.isNull(idxUrl) ? null : cursor.getString(idxUrl);
                    article.title = cursor.isNull(idxTitle) ? null : cursor.getString(idxTitle);
                    article.description = cursor.isNull(idxDesc) ? null : cursor.getString(idxDesc);
                    article.imageUrl = cursor.isNull(idxImage) ? null : cursor.getString(idxImage);
                    article.channelId = cursor.isNull(idxChannel) ? null : cursor.getString(idxChannel);
                    article.timeStamp = cursor.getLong(idxTimestamp);
                    article.isRead = (int) cursor.getLong(idxRead) != 0;
                    article.readLater = (int) cursor.getLong(idxReadLater) != 0;
                    article.isFavorite = (int) cursor.getLong(idxFavorite) != 0;
                    article.isArchived = (int) cursor.getLong(idxArchived) != 0;
                }

                // A non-null key here always has a map entry, because the first pass saw the same
                // column.
                String feedId = cursor.isNull(idxArticleId) ? null : cursor.getString(idxArticleId);
                if (feedId != null) {
                    feed = (Feed) feedMap.get(feedId);
                } else {
                    feed = null;
                }

                item = new ArticleWithFeed();
                item.pocketUrl = cursor.isNull(idxFeedId) ? null : cursor.getString(idxFeedId);
                item.instapaperUrl = cursor.isNull(idxPocket) ? null : cursor.getString(idxPocket);
                item.article = article;
                item.feed = feed;
                features.add(item);
            }
            return features;
        } finally {
            cursor.close();
        }
    }

    /**
     * Backs kind 19. Same 13-column positional mapping as loadArticlesWithFeeds, with result order
     * taken from the cursor.
     */
    private Object loadArticlesWithDescriptionsAndOrder(Object database) throws Exception {
        ObservableQuery query = (ObservableQuery) owner;
        ContinuationCallback callback = (ContinuationCallback) arg;
        Database database2 = (Database) database;
        QueryCursor cursor = database2.prepare(callback.sql);
        callback.block.invoke(cursor);
        try {
            IdMap feedMap = new IdMap(0);
            while (cursor.moveToNext()) {
                String key = cursor.isNull(0) ? null : cursor.getString(0);
                if (key != null) {
                    feedMap.put(key, null);
                }
            }
            // Rewind between the two passes.
            cursor.reset();

            query.feedMapper.fillFeedMap(database2, feedMap);

            int idxArticleId = 0, idxUrl = 1, idxTitle = 2, idxDesc = 3, idxImage = 4,
                    idxChannel = 5, idxTimestamp = 6, idxRead = 7, idxReadLater = 8,
                    idxFavorite = 9, idxArchived = 10, idxFeedId = 11, idxPocket = 12;

            ArrayList features = new ArrayList();
            while (cursor.moveToNext()) {
                ArticleWithFeed item;
                ArticleEntity article;
                Feed feed;

                if (cursor.isNull(idxArticleId) && cursor.isNull(idxUrl) && cursor.isNull(idxTitle) &&
                        cursor.isNull(idxDesc) && cursor.isNull(idxImage) && cursor.isNull(idxChannel) &&
                        cursor.isNull(idxTimestamp) && cursor.isNull(idxRead) && cursor.isNull(idxReadLater) &&
                        cursor.isNull(idxFavorite) && cursor.isNull(idxArchived)) {
                    article = null;
                } else {
                    article = new ArticleEntity();
                    article.id = cursor.isNull(idxArticleId) ? null : cursor.getString(idxArticleId);
                    article.url = cursor.isNull(idxUrl) ? null : cursor.getString(idxUrl);
                    article.title = cursor.isNull(idxTitle) ? null : cursor.getString(idxTitle);
                    article.description = cursor.isNull(idxDesc) ? null : cursor.getString(idxDesc);
                    article.imageUrl = cursor.isNull(idxImage) ? null : cursor.getString(idxImage);
                    article.channelId = cursor.isNull(idxChannel) ? null : cursor.getString(idxChannel);
                    article.timeStamp = cursor.getLong(idxTimestamp);
                    article.isRead = (int) cursor.getLong(idxRead) != 0;
                    article.readLater = (int) cursor.getLong(idxReadLater) != 0;
                    article.isFavorite = (int) cursor.getLong(idxFavorite) != 0;
                    article.isArchived = (int) cursor.getLong(idxArchived) != 0;
                }

                // Feed resolved from the map by the column-0 value, or null when that value is
                // NULL.
                String feedId = cursor.isNull(idxArticleId) ? null : cursor.getString(idxArticleId);
                if (feedId != null) {
                    feed = (Feed) feedMap.get(feedId);
                } else {
                    feed = null;
                }

                item = new ArticleWithFeed();
                item.pocketUrl = cursor.isNull(idxFeedId) ? null : cursor.getString(idxFeedId);
                item.instapaperUrl = cursor.isNull(idxPocket) ? null : cursor.getString(idxPocket);
                item.article = article;
                item.feed = feed;
                features.add(item);
            }
            return features;
        } finally {
            cursor.close();
        }
    }

    /**
     * Backs kind 20. Same 13-column positional mapping as loadArticlesWithFeeds.
     */
    private Object loadArticlesWithDescriptionsAndSort(Object database) throws Exception {
        ObservableQuery query = (ObservableQuery) owner;
        ContinuationCallback callback = (ContinuationCallback) arg;
        Database database2 = (Database) database;
        QueryCursor cursor = database2.prepare(callback.sql);
        callback.block.invoke(cursor);
        try {
            IdMap feedMap = new IdMap(0);
            while (cursor.moveToNext()) {
                String key = cursor.isNull(0) ? null : cursor.getString(0);
                if (key != null) {
                    feedMap.put(key, null);
                }
            }
            // Without this reset the row loop would start past the last row and return an empty
            // list.
            cursor.reset();

            query.feedMapper.fillFeedMap(database2, feedMap);

            int idxArticleId = 0, idxUrl = 1, idxTitle = 2, idxDesc = 3, idxImage = 4,
                    idxChannel = 5, idxTimestamp = 6, idxRead = 7, idxReadLater = 8,
                    idxFavorite = 9, idxArchived = 10, idxFeedId = 11, idxPocket = 12;

            ArrayList features = new ArrayList();
            while (cursor.moveToNext()) {
                ArticleWithFeed item;
                ArticleEntity article;
                Feed feed;

                if (cursor.isNull(idxArticleId) && cursor.isNull(idxUrl) && cursor.isNull(idxTitle) &&
                        cursor.isNull(idxDesc) && cursor.isNull(idxImage) && cursor.isNull(idxChannel) &&
                        cursor.isNull(idxTimestamp) && cursor.isNull(idxRead) && cursor.isNull(idxReadLater) &&
                        cursor.isNull(idxFavorite) && cursor.isNull(idxArchived)) {
                    article = null;
                } else {
                    article = new ArticleEntity();
                    article.id = cursor.isNull(idxArticleId) ? null : cursor.getString(idxArticleId);
                    article.url = cursor.isNull(idxUrl) ? null : cursor.getString(idxUrl);
                    article.title = cursor.isNull(idxTitle) ? null : cursor.getString(idxTitle);
                    article.description = cursor.isNull(idxDesc) ? null : cursor.getString(idxDesc);
                    article.imageUrl = cursor.isNull(idxImage) ? null : cursor.getString(idxImage);
                    article.channelId = cursor.isNull(idxChannel) ? null : cursor.getString(idxChannel);
                    article.timeStamp = cursor.getLong(idxTimestamp);
                    article.isRead = (int) cursor.getLong(idxRead) != 0;
                    article.readLater = (int) cursor.getLong(idxReadLater) != 0;
                    article.isFavorite = (int) cursor.getLong(idxFavorite) != 0;
                    article.isArchived = (int) cursor.getLong(idxArchived) != 0;
                }

                // Column 0 doubles as the feed key, consistent with the first pass.
                String feedId = cursor.isNull(idxArticleId) ? null : cursor.getString(idxArticleId);
                if (feedId != null) {
                    feed = (Feed) feedMap.get(feedId);
                } else {
                    feed = null;
                }

                item = new ArticleWithFeed();
                item.pocketUrl = cursor.isNull(idxFeedId) ? null : cursor.getString(idxFeedId);
                item.instapaperUrl = cursor.isNull(idxPocket) ? null : cursor.getString(idxPocket);
                item.article = article;
                item.feed = feed;
                features.add(item);
            }
            return features;
        } finally {
            // Closes the cursor on every exit from the try.
            cursor.close();
        }
    }

    // Rethrows any throwable unchanged without it having to be declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never throws a ClassCastException. At each
        // call site T is inferred as RuntimeException, which lets checked exceptions such as
        // IOException leave invoke undeclared. The method never returns normally, and the throw
        // written before each call only satisfies the compiler's flow check.
        throw (T) thrown;
    }
}
