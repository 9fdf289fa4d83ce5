/*
 * Runs one query function whose behaviour is fixed by an integer variant chosen at construction,
 * with the captured object in target cast to whatever that variant needs. Most database variants
 * follow one two-pass pattern. They run a fixed SQL query, walk the cursor once to collect
 * relation keys into maps, and pass those maps with the database to helper calls on target. They
 * then rewind the cursor and walk it again, building one model object per row and attaching
 * related values looked up by key. Two variants update a fragment's data binding from paging load
 * states, one calls a captured Function0, and every other variant hands the argument to a
 * LiveDataMediator.
 */
package unnamed;

import androidx.collection.LongSparseArray;
import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;

import java.util.ArrayList;

import brisarix.android.rss.reader.home.RecentlyReadFragment;
import brisarix.android.rss.reader.model.ArticleEntity;
import brisarix.android.rss.reader.model.Category;
import brisarix.android.rss.reader.model.Feed;
import brisarix.android.rss.reader.model.FeedlyArticle;
import brisarix.android.rss.reader.model.FeedlyArticleExt;
import brisarix.android.rss.reader.model.FeedlyExtendedArticle;
import brisarix.android.rss.reader.model.FeedlyFeed;
import brisarix.android.rss.reader.model.FeedlyFeedExt;
import brisarix.android.rss.reader.model.InoreaderArticle;
import brisarix.android.rss.reader.model.InstapaperEntityExt;
import brisarix.android.rss.reader.model.PocketEntityExt;
import kotlin.jvm.functions.Function0;

/**
 * Single function class whose behaviour is selected by {@code variant}; {@code target} holds the captured object.
 */
public final class MultiplexFunction implements QueryFunction {
    /**
     * Picks the branch in invoke. Only 0, 2, 5, 7, 8, 12, 16, 17 and 19 have their own branch, and
     * any other value falls to the default branch.
     */
    public final int variant;
    /**
     * Cast on each invoke to the type the variant expects: a fragment, a DAO-like helper, a
     * Function0 or a LiveDataMediator. A type that does not match surfaces as a
     * ClassCastException, which invoke rethrows unchanged.
     */
    public final Object target;

    /**
     * Reads every Feedly feed row ordered by title and returns a list of FeedlyFeedWithExt. Each
     * wrapper pairs the feed with a relation list and a FeedlyFeedExt, both keyed by the feed id.
     * The cursor is read twice: first to gather ids, then, after the two loader calls on target,
     * to build the wrappers. obj must be the Database. The finally block closes the cursor even
     * when a loader call or a column lookup throws.
     */
    private final Object loadFeedlyFeeds(Object obj) throws Exception {
        FeedlyFeedDao includedLayouts = (FeedlyFeedDao) this.target;
        Database db = (Database) obj;
        QueryCursor query = db.query("SELECT * from feedly_feeds ORDER BY title ASC ");
        ArrayList arrayList;
        try {
            // Column positions are looked up by name once, before any row is read, and the same
            // indexes are reused in both passes.
            int columnIndexOrThrow = TaskUtils.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = TaskUtils.getColumnIndexOrThrow(query, "title");
            int columnIndexOrThrow3 = TaskUtils.getColumnIndexOrThrow(query, "sortId");
            int columnIndexOrThrow4 = TaskUtils.getColumnIndexOrThrow(query, "added");
            int columnIndexOrThrow5 = TaskUtils.getColumnIndexOrThrow(query, "updated");
            int columnIndexOrThrow6 = TaskUtils.getColumnIndexOrThrow(query, "website");
            int columnIndexOrThrow7 = TaskUtils.getColumnIndexOrThrow(query, "visualUrl");
            int columnIndexOrThrow8 = TaskUtils.getColumnIndexOrThrow(query, "unread_count");
            // arrayMap maps each feed id to a list that will hold related rows, and arrayMap2 maps
            // the same ids to null until the extension loader has run.
            LookupMap arrayMap = new LookupMap(0);
            LookupMap arrayMap2 = new LookupMap(0);
            while (query.moveToNext()) {
                String string;
                if (query.isNull(columnIndexOrThrow)) {
                    string = null;
                } else {
                    string = query.getString(columnIndexOrThrow);
                }
                // The containsKey check keeps one list per id. With ids "a", "b", "a" the map ends
                // with two keys, and both "a" rows later receive the very same list instance.
                if (string != null && !arrayMap.containsKey(string)) {
                    arrayMap.put(string, new ArrayList<>());
                }
                String string2;
                if (query.isNull(columnIndexOrThrow)) {
                    string2 = null;
                } else {
                    string2 = query.getString(columnIndexOrThrow);
                }
                // A put with a null value only records the key. A repeated id just overwrites the
                // same null entry, so each id is passed to the loader once.
                if (string2 != null) {
                    arrayMap2.put(string2, null);
                }
            }
            // The second moveToNext loop relies on this rewind to start again from the first row.
            // Without it the second pass would find no rows and return an empty list.
            query.reset();
            // Both calls take the database and a key-filled map. The second pass then reads the
            // map values back as relation lists and FeedlyFeedExt objects, so these calls must sit
            // between the two passes.
            includedLayouts.loadRelations(db, arrayMap);
            includedLayouts.loadFeedExts(db, arrayMap2);
            arrayList = new ArrayList();
            while (query.moveToNext()) {
                FeedlyFeed feedlyFeed;
                // A row whose eight columns are all null yields a null feed, but a wrapper is
                // still added for it. The result therefore has exactly one entry per cursor row.
                if (query.isNull(columnIndexOrThrow) && query.isNull(columnIndexOrThrow2) && query.isNull(columnIndexOrThrow3) && query.isNull(columnIndexOrThrow4) && query.isNull(columnIndexOrThrow5) && query.isNull(columnIndexOrThrow6) && query.isNull(columnIndexOrThrow7) && query.isNull(columnIndexOrThrow8)) {
                    feedlyFeed = null;
                } else {
                    FeedlyFeed feedlyFeed2 = new FeedlyFeed();
                    if (query.isNull(columnIndexOrThrow)) {
                        feedlyFeed2.id = null;
                    } else {
                        feedlyFeed2.id = query.getString(columnIndexOrThrow);
                    }
                    if (query.isNull(columnIndexOrThrow2)) {
                        feedlyFeed2.title = null;
                    } else {
                        feedlyFeed2.title = query.getString(columnIndexOrThrow2);
                    }
                    if (query.isNull(columnIndexOrThrow3)) {
                        feedlyFeed2.sortId = null;
                    } else {
                        feedlyFeed2.sortId = query.getString(columnIndexOrThrow3);
                    }
                    // added and updated are read as plain longs with no null check, unlike the
                    // string columns around them.
                    feedlyFeed2.added = query.getLong(columnIndexOrThrow4);
                    feedlyFeed2.updated = query.getLong(columnIndexOrThrow5);
                    if (query.isNull(columnIndexOrThrow6)) {
                        feedlyFeed2.website = null;
                    } else {
                        feedlyFeed2.website = query.getString(columnIndexOrThrow6);
                    }
                    if (query.isNull(columnIndexOrThrow7)) {
                        feedlyFeed2.visualUrl = null;
                    } else {
                        feedlyFeed2.visualUrl = query.getString(columnIndexOrThrow7);
                    }
                    // The long is narrowed to int, which keeps only its low 32 bits. A stored
                    // count of 5 stays 5.
                    feedlyFeed2.unreadCount = (int) query.getLong(columnIndexOrThrow8);
                    feedlyFeed = feedlyFeed2;
                }
                String string3;
                if (query.isNull(columnIndexOrThrow)) {
                    string3 = null;
                } else {
                    string3 = query.getString(columnIndexOrThrow);
                }
                // Rows with a null id get a new empty list rather than a shared list from the map,
                // so relations is never null for those rows.
                ArrayList arrayList2 = string3 != null ? (ArrayList) arrayMap.get(string3) : new ArrayList<>();
                String string4;
                if (query.isNull(columnIndexOrThrow)) {
                    string4 = null;
                } else {
                    string4 = query.getString(columnIndexOrThrow);
                }
                // A null id gives a null extension. An id whose map entry still holds null after
                // the loader call also yields null here.
                FeedlyFeedExt feedlyFeedExt = string4 != null ? (FeedlyFeedExt) arrayMap2.get(string4) : null;
                FeedlyFeedWithExt feedlyFeedWrapper2 = new FeedlyFeedWithExt();
                feedlyFeedWrapper2.feed = feedlyFeed;
                feedlyFeedWrapper2.relations = arrayList2;
                feedlyFeedWrapper2.feedExt = feedlyFeedExt;
                arrayList.add(feedlyFeedWrapper2);
            }
        } finally {
            query.close();
        }
        return arrayList;
    }

    /**
     * Reads all Instapaper rows, newest time first, and builds one InstapaperArticleRow per row
     * with three attached objects: one keyed by bookmarkId and two keyed by the row's url. Keys
     * are gathered in a first pass, and three fetch calls on target receive those key sets. After
     * the rewind, a second pass copies the columns and looks up the related objects. obj must be
     * the Database, and the cursor is closed in finally.
     */
    private final Object loadInstapaperArticles(Object obj) throws Exception {
        ArticleDaoImpl articleDaoImpl = (ArticleDaoImpl) this.target;
        Database db = (Database) obj;
        QueryCursor query = db.query("SELECT * from instapaper_articles ORDER BY time DESC");
        ArrayList arrayList;
        try {
            int columnIndexOrThrow = TaskUtils.getColumnIndexOrThrow(query, "bookmarkId");
            int columnIndexOrThrow2 = TaskUtils.getColumnIndexOrThrow(query, "hash");
            int columnIndexOrThrow3 = TaskUtils.getColumnIndexOrThrow(query, "description");
            int columnIndexOrThrow4 = TaskUtils.getColumnIndexOrThrow(query, "privateSource");
            int columnIndexOrThrow5 = TaskUtils.getColumnIndexOrThrow(query, "title");
            int columnIndexOrThrow6 = TaskUtils.getColumnIndexOrThrow(query, "url");
            int columnIndexOrThrow7 = TaskUtils.getColumnIndexOrThrow(query, "progressTimestamp");
            int columnIndexOrThrow8 = TaskUtils.getColumnIndexOrThrow(query, "time");
            int columnIndexOrThrow9 = TaskUtils.getColumnIndexOrThrow(query, "progress");
            int columnIndexOrThrow10 = TaskUtils.getColumnIndexOrThrow(query, "starred");
            int columnIndexOrThrow11 = TaskUtils.getColumnIndexOrThrow(query, "type");
            // The bookmarkId key is a long, so it goes into a LongSparseArray. Both string maps
            // are keyed by url.
            LongSparseArray instapaperEntityMap = new LongSparseArray();
            LookupMap arrayMap = new LookupMap(0);
            LookupMap arrayMap2 = new LookupMap(0);
            while (query.moveToNext()) {
                // bookmarkId is read as a long with no null check, so every row adds a key here.
                instapaperEntityMap.put(query.getLong(columnIndexOrThrow), null);
                String string;
                if (query.isNull(columnIndexOrThrow6)) {
                    string = null;
                } else {
                    string = query.getString(columnIndexOrThrow6);
                }
                // Rows with a null url add no key to either string map, and later get null for
                // both url-keyed relations.
                if (string != null) {
                    arrayMap.put(string, null);
                }
                String string2;
                if (query.isNull(columnIndexOrThrow6)) {
                    string2 = null;
                } else {
                    string2 = query.getString(columnIndexOrThrow6);
                }
                if (string2 != null) {
                    arrayMap2.put(string2, null);
                }
            }
            query.reset();
            // The three fetch calls receive the key-only maps and must run before the second pass.
            // That pass reads the maps' values as InstapaperEntityExt, ArticleEntity and
            // InoreaderArticle.
            articleDaoImpl.fetchInstapaperExts(db, instapaperEntityMap);
            articleDaoImpl.fetchArticleEntities(db, arrayMap);
            articleDaoImpl.fetchInoreaderArticles(db, arrayMap2);
            arrayList = new ArrayList();
            while (query.moveToNext()) {
                // LongSparseArray.get returns null for a key with no entry, so such a row gets a
                // null mobilizedContent.
                InstapaperEntityExt instapaperEntityExt = (InstapaperEntityExt) instapaperEntityMap.get(query.getLong(columnIndexOrThrow));
                String string3;
                if (query.isNull(columnIndexOrThrow6)) {
                    string3 = null;
                } else {
                    string3 = query.getString(columnIndexOrThrow6);
                }
                // ArticleEntity and InoreaderArticle are both found by the same url string, so two
                // rows with equal urls share the same related objects.
                ArticleEntity articleEntity = string3 != null ? (ArticleEntity) arrayMap.get(string3) : null;
                String string4;
                if (query.isNull(columnIndexOrThrow6)) {
                    string4 = null;
                } else {
                    string4 = query.getString(columnIndexOrThrow6);
                }
                InoreaderArticle inoreaderArticle = string4 != null ? (InoreaderArticle) arrayMap2.get(string4) : null;
                // Unlike the feed and category loaders, this loop has no all-null check, so every
                // row yields a non-null object.
                InstapaperArticleRow instapaperArticle = new InstapaperArticleRow();
                instapaperArticle.bookmarkId = query.getLong(columnIndexOrThrow);
                if (query.isNull(columnIndexOrThrow2)) {
                    instapaperArticle.hash = null;
                } else {
                    instapaperArticle.hash = query.getString(columnIndexOrThrow2);
                }
                if (query.isNull(columnIndexOrThrow3)) {
                    instapaperArticle.description = null;
                } else {
                    instapaperArticle.description = query.getString(columnIndexOrThrow3);
                }
                if (query.isNull(columnIndexOrThrow4)) {
                    instapaperArticle.privateSource = null;
                } else {
                    instapaperArticle.privateSource = query.getString(columnIndexOrThrow4);
                }
                if (query.isNull(columnIndexOrThrow5)) {
                    instapaperArticle.title = null;
                } else {
                    instapaperArticle.title = query.getString(columnIndexOrThrow5);
                }
                if (query.isNull(columnIndexOrThrow6)) {
                    instapaperArticle.url = null;
                } else {
                    instapaperArticle.url = query.getString(columnIndexOrThrow6);
                }
                instapaperArticle.progressTimestamp = query.getLong(columnIndexOrThrow7);
                // time and progress are read as doubles. Because of the query's ORDER BY time
                // DESC, the list starts with the largest time.
                instapaperArticle.time = query.getDouble(columnIndexOrThrow8);
                instapaperArticle.progress = query.getDouble(columnIndexOrThrow9);
                if (query.isNull(columnIndexOrThrow10)) {
                    instapaperArticle.starred = null;
                } else {
                    instapaperArticle.starred = query.getString(columnIndexOrThrow10);
                }
                if (query.isNull(columnIndexOrThrow11)) {
                    instapaperArticle.type = null;
                } else {
                    instapaperArticle.type = query.getString(columnIndexOrThrow11);
                }
                // The relation objects are attached after all columns are copied; any of them may
                // be null.
                instapaperArticle.mobilizedContent = instapaperEntityExt;
                instapaperArticle.articleEntity = articleEntity;
                instapaperArticle.inoreaderArticle = inoreaderArticle;
                arrayList.add(instapaperArticle);
            }
        } finally {
            query.close();
        }
        return arrayList;
    }

    /**
     * Reads every Pocket row ordered by time_added, latest first, and builds a PocketArticle per
     * row with three relations. One relation is keyed by item_id, and the other two by given_url
     * rather than resolved_url. The two-pass pattern matches the other loaders. The list is
     * returned from inside try, and the finally block still closes the cursor before the caller
     * receives it.
     */
    private final Object loadPocketArticles(Object obj) throws Exception {
        ArticleLoader2 articleLoader2 = (ArticleLoader2) this.target;
        Database db = (Database) obj;
        QueryCursor query = db.query("SELECT * from pocket_articles ORDER BY time_added DESC");
        try {
            int columnIndexOrThrow = TaskUtils.getColumnIndexOrThrow(query, "item_id");
            int columnIndexOrThrow2 = TaskUtils.getColumnIndexOrThrow(query, "resolved_id");
            int columnIndexOrThrow3 = TaskUtils.getColumnIndexOrThrow(query, "given_url");
            int columnIndexOrThrow4 = TaskUtils.getColumnIndexOrThrow(query, "resolved_url");
            int columnIndexOrThrow5 = TaskUtils.getColumnIndexOrThrow(query, "given_title");
            int columnIndexOrThrow6 = TaskUtils.getColumnIndexOrThrow(query, "resolved_title");
            int columnIndexOrThrow7 = TaskUtils.getColumnIndexOrThrow(query, "favorite");
            int columnIndexOrThrow8 = TaskUtils.getColumnIndexOrThrow(query, "status");
            int columnIndexOrThrow9 = TaskUtils.getColumnIndexOrThrow(query, "excerpt");
            int columnIndexOrThrow10 = TaskUtils.getColumnIndexOrThrow(query, "is_article");
            int columnIndexOrThrow11 = TaskUtils.getColumnIndexOrThrow(query, "has_image");
            int columnIndexOrThrow12 = TaskUtils.getColumnIndexOrThrow(query, "has_video");
            int columnIndexOrThrow13 = TaskUtils.getColumnIndexOrThrow(query, "imageUrl");
            int columnIndexOrThrow14 = TaskUtils.getColumnIndexOrThrow(query, "word_count");
            int columnIndexOrThrow15 = TaskUtils.getColumnIndexOrThrow(query, "time_added");
            int columnIndexOrThrow16 = TaskUtils.getColumnIndexOrThrow(query, "time_updated");
            // arrayMap is keyed by item_id, while arrayMap2 and arrayMap3 are both keyed by
            // given_url. Rows sharing a given_url therefore receive the same ArticleEntity and
            // InoreaderArticle.
            LookupMap arrayMap = new LookupMap(0);
            LookupMap arrayMap2 = new LookupMap(0);
            LookupMap arrayMap3 = new LookupMap(0);
            while (query.moveToNext()) {
                String string;
                if (query.isNull(columnIndexOrThrow)) {
                    string = null;
                } else {
                    string = query.getString(columnIndexOrThrow);
                }
                // A null item_id adds no key, and that row later gets a null extra.
                if (string != null) {
                    arrayMap.put(string, null);
                }
                String string2;
                if (query.isNull(columnIndexOrThrow3)) {
                    string2 = null;
                } else {
                    string2 = query.getString(columnIndexOrThrow3);
                }
                if (string2 != null) {
                    arrayMap2.put(string2, null);
                }
                String string3;
                if (query.isNull(columnIndexOrThrow3)) {
                    string3 = null;
                } else {
                    string3 = query.getString(columnIndexOrThrow3);
                }
                if (string3 != null) {
                    arrayMap3.put(string3, null);
                }
            }
            query.reset();
            // The three calls run in this order, after the first pass has filled all three key
            // sets. The second pass then reads the maps' values.
            articleLoader2.__fetchRelationshippocketCacheExt(db, arrayMap);
            articleLoader2.__fetchRelationshiparticlesAsArticleEntity(db, arrayMap2);
            articleLoader2.__fetchRelationshipinoreaderArticlesAsInoreaderArticle(db, arrayMap3);
            ArrayList arrayList = new ArrayList();
            while (query.moveToNext()) {
                String string4;
                if (query.isNull(columnIndexOrThrow)) {
                    string4 = null;
                } else {
                    string4 = query.getString(columnIndexOrThrow);
                }
                PocketEntityExt pocketEntityExt = string4 != null ? (PocketEntityExt) arrayMap.get(string4) : null;
                String string5;
                if (query.isNull(columnIndexOrThrow3)) {
                    string5 = null;
                } else {
                    string5 = query.getString(columnIndexOrThrow3);
                }
                ArticleEntity articleEntity = string5 != null ? (ArticleEntity) arrayMap2.get(string5) : null;
                String string6;
                if (query.isNull(columnIndexOrThrow3)) {
                    string6 = null;
                } else {
                    string6 = query.getString(columnIndexOrThrow3);
                }
                InoreaderArticle inoreaderArticle = string6 != null ? (InoreaderArticle) arrayMap3.get(string6) : null;
                // Every column except time_added and time_updated is copied as a string or null,
                // including flag-like columns such as favorite, is_article and word_count.
                PocketArticle pocketArticle = new PocketArticle();
                if (query.isNull(columnIndexOrThrow)) {
                    pocketArticle.item_id = null;
                } else {
                    pocketArticle.item_id = query.getString(columnIndexOrThrow);
                }
                if (query.isNull(columnIndexOrThrow2)) {
                    pocketArticle.resolved_id = null;
                } else {
                    pocketArticle.resolved_id = query.getString(columnIndexOrThrow2);
                }
                if (query.isNull(columnIndexOrThrow3)) {
                    pocketArticle.given_url = null;
                } else {
                    pocketArticle.given_url = query.getString(columnIndexOrThrow3);
                }
                if (query.isNull(columnIndexOrThrow4)) {
                    pocketArticle.resolved_url = null;
                } else {
                    pocketArticle.resolved_url = query.getString(columnIndexOrThrow4);
                }
                if (query.isNull(columnIndexOrThrow5)) {
                    pocketArticle.given_title = null;
                } else {
                    pocketArticle.given_title = query.getString(columnIndexOrThrow5);
                }
                if (query.isNull(columnIndexOrThrow6)) {
                    pocketArticle.resolved_title = null;
                } else {
                    pocketArticle.resolved_title = query.getString(columnIndexOrThrow6);
                }
                if (query.isNull(columnIndexOrThrow7)) {
                    pocketArticle.favorite = null;
                } else {
                    pocketArticle.favorite = query.getString(columnIndexOrThrow7);
                }
                if (query.isNull(columnIndexOrThrow8)) {
                    pocketArticle.status = null;
                } else {
                    pocketArticle.status = query.getString(columnIndexOrThrow8);
                }
                if (query.isNull(columnIndexOrThrow9)) {
                    pocketArticle.excerpt = null;
                } else {
                    pocketArticle.excerpt = query.getString(columnIndexOrThrow9);
                }
                if (query.isNull(columnIndexOrThrow10)) {
                    pocketArticle.is_article = null;
                } else {
                    pocketArticle.is_article = query.getString(columnIndexOrThrow10);
                }
                if (query.isNull(columnIndexOrThrow11)) {
                    pocketArticle.has_image = null;
                } else {
                    pocketArticle.has_image = query.getString(columnIndexOrThrow11);
                }
                if (query.isNull(columnIndexOrThrow12)) {
                    pocketArticle.has_video = null;
                } else {
                    pocketArticle.has_video = query.getString(columnIndexOrThrow12);
                }
                if (query.isNull(columnIndexOrThrow13)) {
                    pocketArticle.imageUrl = null;
                } else {
                    pocketArticle.imageUrl = query.getString(columnIndexOrThrow13);
                }
                if (query.isNull(columnIndexOrThrow14)) {
                    pocketArticle.word_count = null;
                } else {
                    pocketArticle.word_count = query.getString(columnIndexOrThrow14);
                }
                // The two timestamps are read as longs without a null check.
                pocketArticle.timeAdded = query.getLong(columnIndexOrThrow15);
                pocketArticle.timeUpdated = query.getLong(columnIndexOrThrow16);
                pocketArticle.extra = pocketEntityExt;
                pocketArticle.article = articleEntity;
                pocketArticle.inoreaderArticle = inoreaderArticle;
                arrayList.add(pocketArticle);
            }
            // The finally block runs close before this list reaches the caller, so the cursor
            // never outlives the method.
            return arrayList;
        } finally {
            query.close();
        }
    }

    /**
     * This is the single entry point. The argument's type depends on the variant: a Database for
     * the query variants, CombinedLoadStates for the UI variants, a cursor, an index and so on. The
     * result is a list, VoidResult.INSTANCE, a string or null, depending on the branch.
     */
    @Override
    public final Object invoke(Object obj) {
        // Every branch runs inside this try, so any Throwable, including the checked exceptions
        // the loader methods declare, goes to sneakyThrow.
        try {
            switch (this.variant) {
                case 0: {
                    // Updates an article list fragment from paging load states. The adapter's item
                    // count goes to the binding, then a loading flag is set from the refresh
                    // state.
                    ArticleListFragment5 fragment = (ArticleListFragment5) this.target;
                    CombinedLoadStates loadStates = (CombinedLoadStates) obj;
                    // If the fragment is not added, nothing is touched and the call still returns
                    // VoidResult.INSTANCE.
                    if (fragment.isAdded()) {
                        int count = fragment.adapter.getItemCount();
                        fragment.binding.setProgress(count);
                        // A finished load and an error end the loading state the same way; the
                        // pull-to-refresh spinner ends with the sync (onDialogResult), since
                        // onDataChanged would start another refresh. Any other state changes nothing here.
                        LoadState refresh = loadStates.getRefresh();
                        // Only the refresh state is consulted; append and prepend states never
                        // change the flag here.
                        if (refresh instanceof LoadState.NotLoading) {
                            fragment.binding.setLoading(false);
                        } else if (refresh instanceof LoadState.Loading) {
                            fragment.binding.setLoading(true);
                        } else if (refresh instanceof LoadState.Error) {
                            fragment.binding.setLoading(false);
                        }
                    }
                    return VoidResult.INSTANCE;
                }
                case 2: {
                    // Loads articles with read_later = 1 and is_archived = 0, newest time_stamp
                    // first. Each article is paired with a Feed found by the article's id.
                    PaletteQuantizer readLaterDao = (PaletteQuantizer) this.target;
                    Database db = (Database) obj;
                    // The columns are listed explicitly, so the code below reads them by position:
                    // 0 id, 1 url, 2 title, 3 image_url, 4 channel_id, 5 time_stamp, 6 is_read, 7
                    // read_later, 8 is_favorite, 9 is_archived. Reordering the SELECT list shifts
                    // every one of those indexes.
                    QueryCursor query = db.query("SELECT articles.id, url, title, image_url, channel_id,  time_stamp, is_read, read_later, is_favorite, is_archived FROM articles WHERE read_later= 1 AND is_archived=0 ORDER BY time_stamp DESC");
                    ArrayList arrayList;
                    try {
                        LookupMap arrayMap = new LookupMap(0);
                        while (query.moveToNext()) {
                            String string;
                            if (query.isNull(0)) {
                                string = null;
                            } else {
                                string = query.getString(0);
                            }
                            // Each non-null id is recorded once with a null value, so fillFeedMap
                            // sees each id a single time.
                            if (string != null) {
                                arrayMap.put(string, null);
                            }
                        }
                        query.reset();
                        // fillFeedMap gets the id-keyed map between the passes. The second pass
                        // then reads the values as Feed objects.
                        readLaterDao.fillFeedMap(db, arrayMap);
                        arrayList = new ArrayList();
                        while (query.moveToNext()) {
                            ArticleEntity entity;
                            // Only a row with all ten columns null yields a null article, and a
                            // wrapper is still added for it.
                            if (query.isNull(0) && query.isNull(1) && query.isNull(2) && query.isNull(3) && query.isNull(4)
                                    && query.isNull(5) && query.isNull(6) && query.isNull(7) && query.isNull(8) && query.isNull(9)) {
                                entity = null;
                            } else {
                                entity = new ArticleEntity();
                                if (query.isNull(0)) {
                                    entity.id = null;
                                } else {
                                    entity.id = query.getString(0);
                                }
                                if (query.isNull(1)) {
                                    entity.url = null;
                                } else {
                                    entity.url = query.getString(1);
                                }
                                if (query.isNull(2)) {
                                    entity.title = null;
                                } else {
                                    entity.title = query.getString(2);
                                }
                                if (query.isNull(3)) {
                                    entity.imageUrl = null;
                                } else {
                                    entity.imageUrl = query.getString(3);
                                }
                                if (query.isNull(4)) {
                                    entity.channelId = null;
                                } else {
                                    entity.channelId = query.getString(4);
                                }
                                entity.timeStamp = query.getLong(5);
                                // The four flags are stored as integers and read as longs. Any
                                // non-zero value, such as 1 or 2, becomes true, and only 0 becomes
                                // false.
                                entity.isRead = (int) query.getLong(6) != 0;
                                entity.readLater = (int) query.getLong(7) != 0;
                                entity.isFavorite = (int) query.getLong(8) != 0;
                                entity.isArchived = (int) query.getLong(9) != 0;
                            }
                            String string;
                            if (query.isNull(0)) {
                                string = null;
                            } else {
                                string = query.getString(0);
                            }
                            // A null id, or an id left without a value in the map, gives a null
                            // feed.
                            Feed feed = string != null ? (Feed) arrayMap.get(string) : null;
                            ArticleWithFeed articleWithFeed = new ArticleWithFeed();
                            articleWithFeed.article = entity;
                            articleWithFeed.feed = feed;
                            arrayList.add(articleWithFeed);
                        }
                    } finally {
                        query.close();
                    }
                    return arrayList;
                }
                case 5: {
                    // Loads only categories that have at least one row in categoryfeedcrossref,
                    // because the plain JOIN drops categories without one. GROUP BY category_title
                    // leaves one row per title, and rows are ordered by sort_index, then title.
                    CategoryDao categoryDao = (CategoryDao) this.target;
                    Database db = (Database) obj;
                    QueryCursor query = db.query("SELECT * FROM subscription_category JOIN categoryfeedcrossref ON categoryfeedcrossref.categoryId= subscription_category.id GROUP BY subscription_category.category_title ORDER BY sort_index ASC, category_title ASC");
                    ArrayList arrayList;
                    try {
                        int columnIndexOrThrow = TaskUtils.getColumnIndexOrThrow(query, "id");
                        int columnIndexOrThrow2 = TaskUtils.getColumnIndexOrThrow(query, "category_title");
                        int columnIndexOrThrow3 = TaskUtils.getColumnIndexOrThrow(query, "subscription_sort_order");
                        int columnIndexOrThrow4 = TaskUtils.getColumnIndexOrThrow(query, "cat_article_sort_order");
                        int columnIndexOrThrow5 = TaskUtils.getColumnIndexOrThrow(query, "list_view_mode");
                        int columnIndexOrThrow6 = TaskUtils.getColumnIndexOrThrow(query, "article_list_filter");
                        int columnIndexOrThrow7 = TaskUtils.getColumnIndexOrThrow(query, "feeds_list_state");
                        int columnIndexOrThrow8 = TaskUtils.getColumnIndexOrThrow(query, "sort_index");
                        LookupMap arrayMap = new LookupMap(0);
                        while (query.moveToNext()) {
                            String string;
                            if (query.isNull(columnIndexOrThrow)) {
                                string = null;
                            } else {
                                string = query.getString(columnIndexOrThrow);
                            }
                            // One list is created per category id on first sight, and later rows
                            // with the same id reuse it.
                            if (string != null && !arrayMap.containsKey(string)) {
                                arrayMap.put(string, new ArrayList<>());
                            }
                        }
                        query.reset();
                        // After this call, the lists in the map are read back as each category's
                        // feeds.
                        categoryDao.fillCategoryFeeds(db, arrayMap);
                        arrayList = new ArrayList();
                        while (query.moveToNext()) {
                            Category category;
                            // A row with all eight columns null yields a null category, but still
                            // a wrapper.
                            if (query.isNull(columnIndexOrThrow) && query.isNull(columnIndexOrThrow2) && query.isNull(columnIndexOrThrow3) && query.isNull(columnIndexOrThrow4)
                                    && query.isNull(columnIndexOrThrow5) && query.isNull(columnIndexOrThrow6) && query.isNull(columnIndexOrThrow7) && query.isNull(columnIndexOrThrow8)) {
                                category = null;
                            } else {
                                category = new Category();
                                if (query.isNull(columnIndexOrThrow)) {
                                    category.id = null;
                                } else {
                                    category.id = query.getString(columnIndexOrThrow);
                                }
                                if (query.isNull(columnIndexOrThrow2)) {
                                    category.categoryTitle = null;
                                } else {
                                    category.categoryTitle = query.getString(columnIndexOrThrow2);
                                }
                                // The six settings columns are narrowed from long to int and read
                                // with no null check.
                                category.feedsSortOrder = (int) query.getLong(columnIndexOrThrow3);
                                category.articleSortOrder = (int) query.getLong(columnIndexOrThrow4);
                                category.listViewMode = (int) query.getLong(columnIndexOrThrow5);
                                category.articleFilter = (int) query.getLong(columnIndexOrThrow6);
                                category.feedsListState = (int) query.getLong(columnIndexOrThrow7);
                                category.sortIndex = (int) query.getLong(columnIndexOrThrow8);
                            }
                            String string;
                            if (query.isNull(columnIndexOrThrow)) {
                                string = null;
                            } else {
                                string = query.getString(columnIndexOrThrow);
                            }
                            // A null id gives a new empty list, so feeds is never null.
                            ArrayList feeds = string != null ? (ArrayList) arrayMap.get(string) : new ArrayList<>();
                            CategoryWithFeeds categoryWithFeeds = new CategoryWithFeeds();
                            categoryWithFeeds.category = category;
                            categoryWithFeeds.feeds = feeds;
                            arrayList.add(categoryWithFeeds);
                        }
                    } finally {
                        query.close();
                    }
                    return arrayList;
                }
                case 7: {
                    // Loads Feedly articles with read_later = 1, most recently published first.
                    // Each row becomes a FeedlyArticle with nested Visual, Summary, Content and
                    // Origin objects rebuilt from flat columns, paired with a FeedlyArticleExt
                    // looked up by id.
                    ArticleDao_Impl feedlyArticleDao = (ArticleDao_Impl) this.target;
                    Database db = (Database) obj;
                    QueryCursor query = db.query("SELECT * FROM feedly_articles WHERE read_later = 1 ORDER BY published DESC");
                    ArrayList arrayList;
                    try {
                        int columnIndexOrThrow = TaskUtils.getColumnIndexOrThrow(query, "id");
                        int columnIndexOrThrow2 = TaskUtils.getColumnIndexOrThrow(query, "url");
                        int columnIndexOrThrow3 = TaskUtils.getColumnIndexOrThrow(query, "title");
                        int columnIndexOrThrow4 = TaskUtils.getColumnIndexOrThrow(query, "author");
                        int columnIndexOrThrow5 = TaskUtils.getColumnIndexOrThrow(query, "published");
                        int columnIndexOrThrow6 = TaskUtils.getColumnIndexOrThrow(query, "updated");
                        int columnIndexOrThrow7 = TaskUtils.getColumnIndexOrThrow(query, "crawled");
                        int columnIndexOrThrow8 = TaskUtils.getColumnIndexOrThrow(query, "unread");
                        int columnIndexOrThrow9 = TaskUtils.getColumnIndexOrThrow(query, "alternate");
                        int columnIndexOrThrow10 = TaskUtils.getColumnIndexOrThrow(query, "tags");
                        int columnIndexOrThrow11 = TaskUtils.getColumnIndexOrThrow(query, "read_later");
                        int columnIndexOrThrow12 = TaskUtils.getColumnIndexOrThrow(query, "visual_url");
                        int columnIndexOrThrow13 = TaskUtils.getColumnIndexOrThrow(query, "summary_direction");
                        int columnIndexOrThrow14 = TaskUtils.getColumnIndexOrThrow(query, "summary");
                        int columnIndexOrThrow15 = TaskUtils.getColumnIndexOrThrow(query, "direction");
                        int columnIndexOrThrow16 = TaskUtils.getColumnIndexOrThrow(query, "content");
                        int columnIndexOrThrow17 = TaskUtils.getColumnIndexOrThrow(query, "feed_id");
                        int columnIndexOrThrow18 = TaskUtils.getColumnIndexOrThrow(query, "feed_title");
                        int columnIndexOrThrow19 = TaskUtils.getColumnIndexOrThrow(query, "feed_url");
                        LookupMap arrayMap = new LookupMap(0);
                        while (query.moveToNext()) {
                            String string;
                            if (query.isNull(columnIndexOrThrow)) {
                                string = null;
                            } else {
                                string = query.getString(columnIndexOrThrow);
                            }
                            // Ids are recorded with null values, so each distinct id reaches
                            // fetchArticleExtensions once.
                            if (string != null) {
                                arrayMap.put(string, null);
                            }
                        }
                        query.reset();
                        // fetchArticleExtensions gets the id-keyed map between the two passes. The
                        // second pass reads the values as FeedlyArticleExt.
                        feedlyArticleDao.fetchArticleExtensions(db, arrayMap);
                        arrayList = new ArrayList();
                        while (query.moveToNext()) {
                            FeedlyArticle article;
                            // Only when all nineteen columns are null is the article null; the
                            // wrapper is still added with whatever extension the id lookup gives.
                            if (query.isNull(columnIndexOrThrow) && query.isNull(columnIndexOrThrow2) && query.isNull(columnIndexOrThrow3) && query.isNull(columnIndexOrThrow4)
                                    && query.isNull(columnIndexOrThrow5) && query.isNull(columnIndexOrThrow6) && query.isNull(columnIndexOrThrow7) && query.isNull(columnIndexOrThrow8)
                                    && query.isNull(columnIndexOrThrow9) && query.isNull(columnIndexOrThrow10) && query.isNull(columnIndexOrThrow11)
                                    && query.isNull(columnIndexOrThrow12) && query.isNull(columnIndexOrThrow13) && query.isNull(columnIndexOrThrow14)
                                    && query.isNull(columnIndexOrThrow15) && query.isNull(columnIndexOrThrow16) && query.isNull(columnIndexOrThrow17)
                                    && query.isNull(columnIndexOrThrow18) && query.isNull(columnIndexOrThrow19)) {
                                article = null;
                            } else {
                                FeedlyArticle.Visual visual;
                                // A Visual is created only when visual_url is present, so any
                                // Visual built here carries that url.
                                if (!query.isNull(columnIndexOrThrow12)) {
                                    visual = new FeedlyArticle.Visual();
                                    if (query.isNull(columnIndexOrThrow12)) {
                                        visual.url = null;
                                    } else {
                                        visual.url = query.getString(columnIndexOrThrow12);
                                    }
                                } else {
                                    visual = null;
                                }
                                FeedlyArticle.Summary summary;
                                // A nested object is built when at least one of its columns is
                                // non-null. Example: summary_direction set and summary null gives
                                // a Summary whose content is null, while both null gives a null
                                // Summary. Content and Origin follow the same rule with their own
                                // columns.
                                if (query.isNull(columnIndexOrThrow13) && query.isNull(columnIndexOrThrow14)) {
                                    summary = null;
                                } else {
                                    summary = new FeedlyArticle.Summary();
                                    if (query.isNull(columnIndexOrThrow13)) {
                                        summary.direction = null;
                                    } else {
                                        summary.direction = query.getString(columnIndexOrThrow13);
                                    }
                                    if (query.isNull(columnIndexOrThrow14)) {
                                        summary.content = null;
                                    } else {
                                        summary.content = query.getString(columnIndexOrThrow14);
                                    }
                                }
                                FeedlyArticle.Content content;
                                if (query.isNull(columnIndexOrThrow15) && query.isNull(columnIndexOrThrow16)) {
                                    content = null;
                                } else {
                                    content = new FeedlyArticle.Content();
                                    if (query.isNull(columnIndexOrThrow15)) {
                                        content.direction = null;
                                    } else {
                                        content.direction = query.getString(columnIndexOrThrow15);
                                    }
                                    if (query.isNull(columnIndexOrThrow16)) {
                                        content.content = null;
                                    } else {
                                        content.content = query.getString(columnIndexOrThrow16);
                                    }
                                }
                                FeedlyArticle.Origin origin;
                                // Origin uses three columns, feed_id, feed_title and feed_url,
                                // which fill streamId, title and htmlUrl.
                                if (query.isNull(columnIndexOrThrow17) && query.isNull(columnIndexOrThrow18) && query.isNull(columnIndexOrThrow19)) {
                                    origin = null;
                                } else {
                                    origin = new FeedlyArticle.Origin();
                                    if (query.isNull(columnIndexOrThrow17)) {
                                        origin.streamId = null;
                                    } else {
                                        origin.streamId = query.getString(columnIndexOrThrow17);
                                    }
                                    if (query.isNull(columnIndexOrThrow18)) {
                                        origin.title = null;
                                    } else {
                                        origin.title = query.getString(columnIndexOrThrow18);
                                    }
                                    if (query.isNull(columnIndexOrThrow19)) {
                                        origin.htmlUrl = null;
                                    } else {
                                        origin.htmlUrl = query.getString(columnIndexOrThrow19);
                                    }
                                }
                                article = new FeedlyArticle();
                                if (query.isNull(columnIndexOrThrow)) {
                                    article.id = null;
                                } else {
                                    article.id = query.getString(columnIndexOrThrow);
                                }
                                if (query.isNull(columnIndexOrThrow2)) {
                                    article.url = null;
                                } else {
                                    article.url = query.getString(columnIndexOrThrow2);
                                }
                                if (query.isNull(columnIndexOrThrow3)) {
                                    article.title = null;
                                } else {
                                    article.title = query.getString(columnIndexOrThrow3);
                                }
                                if (query.isNull(columnIndexOrThrow4)) {
                                    article.author = null;
                                } else {
                                    article.author = query.getString(columnIndexOrThrow4);
                                }
                                article.published = query.getLong(columnIndexOrThrow5);
                                article.updated = query.getLong(columnIndexOrThrow6);
                                article.crawled = query.getLong(columnIndexOrThrow7);
                                article.unread = (int) query.getLong(columnIndexOrThrow8) != 0;
                                // The alternate and tags columns hold text that
                                // JsonListConverter.toList turns into lists. A null column passes
                                // null to toList.
                                article.alternate = JsonListConverter.toList(query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9));
                                article.tags = JsonListConverter.toList(query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10));
                                // read_later is decoded like unread: any non-zero value becomes
                                // true.
                                article.readLater = (int) query.getLong(columnIndexOrThrow11) != 0;
                                article.visual = visual;
                                article.summary = summary;
                                article.content = content;
                                // The Origin is stored as article.feed, so a row with all three
                                // feed_* columns null has a null feed.
                                article.feed = origin;
                            }
                            String string;
                            if (query.isNull(columnIndexOrThrow)) {
                                string = null;
                            } else {
                                string = query.getString(columnIndexOrThrow);
                            }
                            FeedlyArticleExt articleExt;
                            // A null id skips the map lookup and gives a null extension.
                            if (string != null) {
                                articleExt = (FeedlyArticleExt) arrayMap.get(string);
                            } else {
                                articleExt = null;
                            }
                            FeedlyExtendedArticle extendedArticle = new FeedlyExtendedArticle();
                            extendedArticle.article = article;
                            extendedArticle.articleExt = articleExt;
                            arrayList.add(extendedArticle);
                        }
                    } finally {
                        query.close();
                    }
                    return arrayList;
                }
                // Variants 8, 12 and 16 delegate to the loader methods above, passing the same
                // argument, which must be the Database.
                case 8:
                    return loadFeedlyFeeds(obj);
                case 12:
                    return loadInstapaperArticles(obj);
                case 16:
                    return loadPocketArticles(obj);
                case 17: {
                    // Handles load states for the recently read list in the same way as variant 0,
                    // except that the item count is written straight into the binding field.
                    RecentlyReadFragment fragment = (RecentlyReadFragment) this.target;
                    CombinedLoadStates loadStates = (CombinedLoadStates) obj;
                    if (fragment.isAdded()) {
                        int count = fragment.adapter.getItemCount();
                        // Unlike variant 0, there is no item-count listener or restore step; an
                        // error clears the loading flag like a finished load.
                        RecentlyReadBinding binding = fragment.binding;
                        // Because the field is set directly, the code marks the binding dirty
                        // itself. It sets bit 0x10 while holding the binding's lock, then notifies
                        // observers and requests a rebind.
                        binding.itemCount = count;
                        synchronized (binding) {
                            binding.dirtyFlags |= 0x10L;
                        }
                        binding.notifyChange();
                        binding.requestRebind();
                        // Only the refresh state is read, as in variant 0.
                        LoadState refresh = loadStates.getRefresh();
                        if (refresh instanceof LoadState.NotLoading) {
                            fragment.binding.setLoading(false);
                        } else if (refresh instanceof LoadState.Loading) {
                            fragment.binding.setLoading(true);
                        } else if (refresh instanceof LoadState.Error) {
                            fragment.binding.setLoading(false);
                        }
                    }
                    return VoidResult.INSTANCE;
                }
                case 19: {
                    // Ignores obj and returns whatever the captured Function0 returns, which may
                    // be null.
                    Function0 function = (Function0) this.target;
                    return function.invoke();
                }
                // Every variant without its own case treats target as a LiveDataMediator, sets obj
                // as its value, and returns VoidResult.INSTANCE.
                default:
                    ((LiveDataMediator) this.target).setValue(obj);
                    return VoidResult.INSTANCE;
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns normally. The throw keyword only satisfies Java's rules
            // for a method with a return value, and the original throwable propagates unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The variant is fixed for the object's lifetime. The constructor checks neither it nor obj's
     * type, so a mismatch shows only when invoke runs.
     */
    public MultiplexFunction(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    /** Rethrows any throwable, checked or not, without wrapping it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no cast happens at run time and the exact
        // throwable passed in is thrown. The declared RuntimeException return value is never
        // produced.
        throw (T) thrown;
    }
}
