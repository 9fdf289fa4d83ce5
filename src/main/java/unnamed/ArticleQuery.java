/*
 * Runs one of five article lookups against the Database passed to invoke, chosen by mode, and maps
 * the rows into FeedArticleItem objects. Modes 0 and 1 look up a single article by id, and mode 0
 * also joins the two read-later tables. Mode 2 matches the author with LIKE, mode 3 matches five
 * text columns, and any other mode matches the title. The three list lookups leave out archived
 * articles. Each lookup steps through its cursor twice: the first pass gathers article ids into an
 * ArrayMap, that map goes to the dao's fillFeedMap, and after a reset the second pass builds items
 * and takes each feed from the map by article id.
 */
package unnamed;

import java.util.ArrayList;

import brisarix.android.rss.reader.model.ArticleEntity;
import brisarix.android.rss.reader.model.Feed;

public final class ArticleQuery implements QueryFunction {
    /**
     * 0 and 1 return one FeedArticleItem or null. 2, 3 and every other value return an ArrayList
     * of FeedArticleItem.
     */
    public final int mode;
    /**
     * Used only through fillFeedMap, once per lookup, between the two passes over the cursor.
     */
    public final PaletteQuantizer dao;
    /**
     * An article id in modes 0 and 1, and a LIKE pattern in the other modes. The pattern is bound
     * exactly as given, so any % or _ wildcards must already be in it.
     */
    public final String searchTerm;

    public ArticleQuery(PaletteQuantizer dao, String searchTerm, int mode) {
        this.mode = mode;
        this.dao = dao;
        this.searchTerm = searchTerm;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch runs inside this try so that checked exceptions from the cursor leave
        // through rethrow unwrapped.
        try {
            int mode = this.mode;
            String term = this.searchTerm;
            PaletteQuantizer dao = this.dao;
            // obj must be a Database in every branch; any other type fails the cast and the
            // ClassCastException is rethrown as it is.
            switch (mode) {
                case 0:
                    Database database = (Database) obj;
                    // The LEFT JOINs keep the article row when it has no matching pocket or
                    // instapaper row; pocketUrl and instapaperUrl are then null. If several joined
                    // rows match, only the first is read by the single step below.
                    QueryCursor c = database.prepare("SELECT articles.*, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM articles LEFT JOIN pocket_articles ON pocket_articles.given_url = articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = articles.url WHERE articles.id= ?");
                    try {
                        // A null id binds SQL NULL, and id = NULL is never true, so the cursor has
                        // no rows and invoke returns null.
                        if (term == null) {
                            c.bindNull(1);
                        } else {
                            c.bindText(1, term);
                        }
                        // Column positions are found by name because SELECT articles.* does not
                        // fix their order in the query text.
                        int columnIndexOrThrow = TaskUtils.getColumnIndexOrThrow(c, "id");
                        int columnIndexOrThrow2 = TaskUtils.getColumnIndexOrThrow(c, "url");
                        int columnIndexOrThrow3 = TaskUtils.getColumnIndexOrThrow(c, "title");
                        int columnIndexOrThrow4 = TaskUtils.getColumnIndexOrThrow(c, "desc");
                        int columnIndexOrThrow5 = TaskUtils.getColumnIndexOrThrow(c, "content");
                        int columnIndexOrThrow6 = TaskUtils.getColumnIndexOrThrow(c, "full_content");
                        int columnIndexOrThrow7 = TaskUtils.getColumnIndexOrThrow(c, "author");
                        int columnIndexOrThrow8 = TaskUtils.getColumnIndexOrThrow(c, "image_url");
                        int columnIndexOrThrow9 = TaskUtils.getColumnIndexOrThrow(c, "time_stamp");
                        int columnIndexOrThrow10 = TaskUtils.getColumnIndexOrThrow(c, "channel_id");
                        int columnIndexOrThrow11 = TaskUtils.getColumnIndexOrThrow(c, "is_read");
                        int columnIndexOrThrow12 = TaskUtils.getColumnIndexOrThrow(c, "read_later");
                        int columnIndexOrThrow13 = TaskUtils.getColumnIndexOrThrow(c, "is_favorite");
                        int columnIndexOrThrow14 = TaskUtils.getColumnIndexOrThrow(c, "is_archived");
                        int columnIndexOrThrow15 = TaskUtils.getColumnIndexOrThrow(c, "read_time_stamp");
                        int columnIndexOrThrow16 = TaskUtils.getColumnIndexOrThrow(c, "mobilized");
                        int columnIndexOrThrow17 = TaskUtils.getColumnIndexOrThrow(c, "pocketUrl");
                        int columnIndexOrThrow18 = TaskUtils.getColumnIndexOrThrow(c, "instapaperUrl");
                        // First pass collects the ids, the dao fills in their feeds, then the rows are read again.
                        ArrayMap arrayMap = new ArrayMap(0);
                        // This first pass only gathers the ids. It leaves the cursor past its last
                        // row, which is why the reset below is needed before any row can be read
                        // again.
                        while (c.step()) {
                            String articleId = c.isNull(columnIndexOrThrow) ? null : c.getText(columnIndexOrThrow);
                            if (articleId != null) {
                                arrayMap.put(articleId, null);
                            }
                        }
                        // Rewinds the statement so that the next step starts again at the first
                        // row. The bound id is left as it was.
                        c.reset();
                        // fillFeedMap must run after every id is in the map and before any item is
                        // built, because the feeds are read from the map in the second pass.
                        dao.fillFeedMap(database, arrayMap);
                        FeedArticleItem feedArticleItem = null;
                        // Only the first row becomes a result. With no row, feedArticleItem stays
                        // null and that null is returned.
                        if (c.step()) {
                            ArticleEntity articleEntity;
                            // The entity is null only when all sixteen article columns are null.
                            // Even then an item is still built, and it keeps the read-later urls
                            // and the feed.
                            if (c.isNull(columnIndexOrThrow) && c.isNull(columnIndexOrThrow2) && c.isNull(columnIndexOrThrow3) && c.isNull(columnIndexOrThrow4) && c.isNull(columnIndexOrThrow5) && c.isNull(columnIndexOrThrow6) && c.isNull(columnIndexOrThrow7) && c.isNull(columnIndexOrThrow8) && c.isNull(columnIndexOrThrow9) && c.isNull(columnIndexOrThrow10) && c.isNull(columnIndexOrThrow11) && c.isNull(columnIndexOrThrow12) && c.isNull(columnIndexOrThrow13) && c.isNull(columnIndexOrThrow14) && c.isNull(columnIndexOrThrow15) && c.isNull(columnIndexOrThrow16)) {
                                articleEntity = null;
                            } else {
                                articleEntity = new ArticleEntity();
                                if (c.isNull(columnIndexOrThrow)) {
                                    articleEntity.id = null;
                                } else {
                                    articleEntity.id = c.getText(columnIndexOrThrow);
                                }
                                if (c.isNull(columnIndexOrThrow2)) {
                                    articleEntity.url = null;
                                } else {
                                    articleEntity.url = c.getText(columnIndexOrThrow2);
                                }
                                if (c.isNull(columnIndexOrThrow3)) {
                                    articleEntity.title = null;
                                } else {
                                    articleEntity.title = c.getText(columnIndexOrThrow3);
                                }
                                if (c.isNull(columnIndexOrThrow4)) {
                                    articleEntity.description = null;
                                } else {
                                    articleEntity.description = c.getText(columnIndexOrThrow4);
                                }
                                if (c.isNull(columnIndexOrThrow5)) {
                                    articleEntity.content = null;
                                } else {
                                    articleEntity.content = c.getText(columnIndexOrThrow5);
                                }
                                if (c.isNull(columnIndexOrThrow6)) {
                                    articleEntity.fullContent = null;
                                } else {
                                    articleEntity.fullContent = c.getText(columnIndexOrThrow6);
                                }
                                if (c.isNull(columnIndexOrThrow7)) {
                                    articleEntity.author = null;
                                } else {
                                    articleEntity.author = c.getText(columnIndexOrThrow7);
                                }
                                if (c.isNull(columnIndexOrThrow8)) {
                                    articleEntity.imageUrl = null;
                                } else {
                                    articleEntity.imageUrl = c.getText(columnIndexOrThrow8);
                                }
                                // timeStamp is a primitive long and is read without a null check,
                                // unlike readTimeStamp below.
                                articleEntity.timeStamp = c.getLong(columnIndexOrThrow9);
                                if (c.isNull(columnIndexOrThrow10)) {
                                    articleEntity.channelId = null;
                                } else {
                                    articleEntity.channelId = c.getText(columnIndexOrThrow10);
                                }
                                // The flags are stored as integers, and any nonzero value is true:
                                // 1 gives true and 0 gives false.
                                articleEntity.isRead = ((int) c.getLong(columnIndexOrThrow11)) != 0;
                                articleEntity.readLater = ((int) c.getLong(columnIndexOrThrow12)) != 0;
                                articleEntity.isFavorite = ((int) c.getLong(columnIndexOrThrow13)) != 0;
                                articleEntity.isArchived = ((int) c.getLong(columnIndexOrThrow14)) != 0;
                                if (c.isNull(columnIndexOrThrow15)) {
                                    articleEntity.readTimeStamp = null;
                                } else {
                                    // Kept as a nullable Long so that an article with no read time
                                    // stays distinct from one read at time 0.
                                    articleEntity.readTimeStamp = Long.valueOf(c.getLong(columnIndexOrThrow15));
                                }
                                articleEntity.mobilized = ((int) c.getLong(columnIndexOrThrow16)) != 0;
                            }
                            // The id is read again here, apart from the entity, so that a feed is
                            // looked up even when the entity is null. A null id gives a null feed.
                            String articleId = c.isNull(columnIndexOrThrow) ? null : c.getText(columnIndexOrThrow);
                            Feed feed = articleId != null ? (Feed) arrayMap.get(articleId) : null;
                            FeedArticleItem feedArticleItem2 = new FeedArticleItem();
                            // pocketUrl is null when no pocket row was joined. An item can
                            // therefore be tested for a saved copy by checking this field.
                            if (c.isNull(columnIndexOrThrow17)) {
                                feedArticleItem2.pocketUrl = null;
                            } else {
                                feedArticleItem2.pocketUrl = c.getText(columnIndexOrThrow17);
                            }
                            if (c.isNull(columnIndexOrThrow18)) {
                                feedArticleItem2.instapaperUrl = null;
                            } else {
                                feedArticleItem2.instapaperUrl = c.getText(columnIndexOrThrow18);
                            }
                            feedArticleItem2.article = articleEntity;
                            feedArticleItem2.feed = feed;
                            feedArticleItem = feedArticleItem2;
                        }
                        return feedArticleItem;
                    } finally {
                        c.close();
                    }
                // Same lookup as mode 0 but from articles alone, so this branch never sets
                // pocketUrl or instapaperUrl.
                case 1:
                    Database database2 = (Database) obj;
                    // SELECT * does not fix the column order, so the indexes below are found by
                    // name as in mode 0.
                    QueryCursor c2 = database2.prepare("SELECT * FROM articles WHERE id= ?");
                    try {
                        // As in mode 0, a null id binds NULL, matches no row, and makes this
                        // branch return null.
                        if (term == null) {
                            c2.bindNull(1);
                        } else {
                            c2.bindText(1, term);
                        }
                        int columnIndexOrThrow19 = TaskUtils.getColumnIndexOrThrow(c2, "id");
                        int columnIndexOrThrow20 = TaskUtils.getColumnIndexOrThrow(c2, "url");
                        int columnIndexOrThrow21 = TaskUtils.getColumnIndexOrThrow(c2, "title");
                        int columnIndexOrThrow22 = TaskUtils.getColumnIndexOrThrow(c2, "desc");
                        int columnIndexOrThrow23 = TaskUtils.getColumnIndexOrThrow(c2, "content");
                        int columnIndexOrThrow24 = TaskUtils.getColumnIndexOrThrow(c2, "full_content");
                        int columnIndexOrThrow25 = TaskUtils.getColumnIndexOrThrow(c2, "author");
                        int columnIndexOrThrow26 = TaskUtils.getColumnIndexOrThrow(c2, "image_url");
                        int columnIndexOrThrow27 = TaskUtils.getColumnIndexOrThrow(c2, "time_stamp");
                        int columnIndexOrThrow28 = TaskUtils.getColumnIndexOrThrow(c2, "channel_id");
                        int columnIndexOrThrow29 = TaskUtils.getColumnIndexOrThrow(c2, "is_read");
                        int columnIndexOrThrow30 = TaskUtils.getColumnIndexOrThrow(c2, "read_later");
                        int columnIndexOrThrow31 = TaskUtils.getColumnIndexOrThrow(c2, "is_favorite");
                        int columnIndexOrThrow32 = TaskUtils.getColumnIndexOrThrow(c2, "is_archived");
                        int columnIndexOrThrow33 = TaskUtils.getColumnIndexOrThrow(c2, "read_time_stamp");
                        int columnIndexOrThrow34 = TaskUtils.getColumnIndexOrThrow(c2, "mobilized");
                        // The two-pass pattern is the same as in mode 0: gather the ids, reset,
                        // fill the feeds, then read the first row.
                        ArrayMap arrayMap2 = new ArrayMap(0);
                        while (c2.step()) {
                            String articleId = c2.isNull(columnIndexOrThrow19) ? null : c2.getText(columnIndexOrThrow19);
                            if (articleId != null) {
                                arrayMap2.put(articleId, null);
                            }
                        }
                        c2.reset();
                        dao.fillFeedMap(database2, arrayMap2);
                        FeedArticleItem feedArticleItem3 = null;
                        if (c2.step()) {
                            ArticleEntity articleEntity2;
                            if (c2.isNull(columnIndexOrThrow19) && c2.isNull(columnIndexOrThrow20) && c2.isNull(columnIndexOrThrow21) && c2.isNull(columnIndexOrThrow22) && c2.isNull(columnIndexOrThrow23) && c2.isNull(columnIndexOrThrow24) && c2.isNull(columnIndexOrThrow25) && c2.isNull(columnIndexOrThrow26) && c2.isNull(columnIndexOrThrow27) && c2.isNull(columnIndexOrThrow28) && c2.isNull(columnIndexOrThrow29) && c2.isNull(columnIndexOrThrow30) && c2.isNull(columnIndexOrThrow31) && c2.isNull(columnIndexOrThrow32) && c2.isNull(columnIndexOrThrow33) && c2.isNull(columnIndexOrThrow34)) {
                                articleEntity2 = null;
                            } else {
                                articleEntity2 = new ArticleEntity();
                                if (c2.isNull(columnIndexOrThrow19)) {
                                    articleEntity2.id = null;
                                } else {
                                    articleEntity2.id = c2.getText(columnIndexOrThrow19);
                                }
                                if (c2.isNull(columnIndexOrThrow20)) {
                                    articleEntity2.url = null;
                                } else {
                                    articleEntity2.url = c2.getText(columnIndexOrThrow20);
                                }
                                if (c2.isNull(columnIndexOrThrow21)) {
                                    articleEntity2.title = null;
                                } else {
                                    articleEntity2.title = c2.getText(columnIndexOrThrow21);
                                }
                                if (c2.isNull(columnIndexOrThrow22)) {
                                    articleEntity2.description = null;
                                } else {
                                    articleEntity2.description = c2.getText(columnIndexOrThrow22);
                                }
                                if (c2.isNull(columnIndexOrThrow23)) {
                                    articleEntity2.content = null;
                                } else {
                                    articleEntity2.content = c2.getText(columnIndexOrThrow23);
                                }
                                if (c2.isNull(columnIndexOrThrow24)) {
                                    articleEntity2.fullContent = null;
                                } else {
                                    articleEntity2.fullContent = c2.getText(columnIndexOrThrow24);
                                }
                                if (c2.isNull(columnIndexOrThrow25)) {
                                    articleEntity2.author = null;
                                } else {
                                    articleEntity2.author = c2.getText(columnIndexOrThrow25);
                                }
                                if (c2.isNull(columnIndexOrThrow26)) {
                                    articleEntity2.imageUrl = null;
                                } else {
                                    articleEntity2.imageUrl = c2.getText(columnIndexOrThrow26);
                                }
                                // As in mode 0, timeStamp is read without a null check, and the
                                // four flags below treat any nonzero integer as true.
                                articleEntity2.timeStamp = c2.getLong(columnIndexOrThrow27);
                                if (c2.isNull(columnIndexOrThrow28)) {
                                    articleEntity2.channelId = null;
                                } else {
                                    articleEntity2.channelId = c2.getText(columnIndexOrThrow28);
                                }
                                articleEntity2.isRead = ((int) c2.getLong(columnIndexOrThrow29)) != 0;
                                articleEntity2.readLater = ((int) c2.getLong(columnIndexOrThrow30)) != 0;
                                articleEntity2.isFavorite = ((int) c2.getLong(columnIndexOrThrow31)) != 0;
                                articleEntity2.isArchived = ((int) c2.getLong(columnIndexOrThrow32)) != 0;
                                if (c2.isNull(columnIndexOrThrow33)) {
                                    articleEntity2.readTimeStamp = null;
                                } else {
                                    articleEntity2.readTimeStamp = Long.valueOf(c2.getLong(columnIndexOrThrow33));
                                }
                                articleEntity2.mobilized = ((int) c2.getLong(columnIndexOrThrow34)) != 0;
                            }
                            String articleId = c2.isNull(columnIndexOrThrow19) ? null : c2.getText(columnIndexOrThrow19);
                            Feed feed2 = articleId != null ? (Feed) arrayMap2.get(articleId) : null;
                            FeedArticleItem feedArticleItem4 = new FeedArticleItem();
                            // The item built here carries only the article and its feed.
                            feedArticleItem4.article = articleEntity2;
                            feedArticleItem4.feed = feed2;
                            feedArticleItem3 = feedArticleItem4;
                        }
                        return feedArticleItem3;
                    } finally {
                        c2.close();
                    }
                case 2:
                    return queryByAuthor(obj);
                case 3:
                    return searchArticles(obj);
                // Any mode other than 0 to 3 lands here, so an out-of-range mode runs a title
                // search and does not fail.
                default:
                    Database database3 = (Database) obj;
                    // The selected columns are read by position in readListItem: 0 to 10 are the
                    // article fields and 11 to 12 the read-later urls. Changing this column list
                    // means changing that method too.
                    QueryCursor c3 = database3.prepare("SELECT articles.id, articles.url, articles.title, articles.`desc`, articles.image_url, articles.channel_id, articles.time_stamp, articles.is_read, articles.read_later, articles.is_favorite, articles.is_archived, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM articles LEFT JOIN pocket_articles ON pocket_articles.given_url = articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = articles.url WHERE articles.title LIKE ? AND articles.is_archived=0");
                    try {
                        // Bound as given. "%news%" matches any title that contains news, while
                        // "news" with no wildcard matches only a title equal to it; SQLite's LIKE
                        // ignores case for ASCII letters.
                        c3.bindText(1, term);
                        ArrayMap arrayMap3 = new ArrayMap(0);
                        while (c3.step()) {
                            String articleId = c3.isNull(0) ? null : c3.getText(0);
                            if (articleId != null) {
                                arrayMap3.put(articleId, null);
                            }
                        }
                        c3.reset();
                        dao.fillFeedMap(database3, arrayMap3);
                        ArrayList<FeedArticleItem> list = new ArrayList<>();
                        // One item per row, in the order SQLite returns them, since there is no
                        // ORDER BY. With no matching rows, the result is an empty list and not
                        // null.
                        while (c3.step()) {
                            list.add(readListItem(c3, arrayMap3));
                        }
                        return list;
                    } finally {
                        c3.close();
                    }
            }
        } catch (Throwable th) {
            // The throwable passes on with its own type, so callers see the original SQL or cast
            // exception and not a wrapper.
            throw rethrow(th);
        }
    }

    /**
     * Mode 2. It returns the non-archived articles whose author matches the pattern, built with
     * the same two passes and the same column layout as the title search.
     */
    private final Object queryByAuthor(Object obj) throws Exception {
        String term = this.searchTerm;
        Database database = (Database) obj;
        PaletteQuantizer dao = this.dao;
        QueryCursor c = database.prepare("SELECT articles.id, articles.url, articles.title, articles.`desc`, articles.image_url, articles.channel_id, articles.time_stamp, articles.is_read, articles.read_later, articles.is_favorite, articles.is_archived, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM articles LEFT JOIN pocket_articles ON pocket_articles.given_url = articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = articles.url WHERE articles.author LIKE ? AND is_archived=0");
        try {
            // The term is bound to the single placeholder exactly as given, so "%smith%" matches
            // any author containing smith.
            c.bindText(1, term);
            ArrayMap arrayMap = new ArrayMap(0);
            while (c.step()) {
                String articleId = c.isNull(0) ? null : c.getText(0);
                if (articleId != null) {
                    arrayMap.put(articleId, null);
                }
            }
            c.reset();
            // As in every branch, the feeds must be filled after the first pass and before
            // readListItem reads from the map.
            dao.fillFeedMap(database, arrayMap);
            ArrayList<FeedArticleItem> list = new ArrayList<>();
            while (c.step()) {
                list.add(readListItem(c, arrayMap));
            }
            return list;
        } finally {
            c.close();
        }
    }

    /**
     * Mode 3. A non-archived article matches when any one of title, content, desc, author or
     * full_content matches the pattern.
     */
    private final Object searchArticles(Object obj) throws Exception {
        String term = this.searchTerm;
        Database database = (Database) obj;
        PaletteQuantizer dao = this.dao;
        QueryCursor c = database.prepare("SELECT articles.id, articles.url, articles.title, articles.`desc`, articles.image_url, articles.channel_id, articles.time_stamp, articles.is_read, articles.read_later, articles.is_favorite, articles.is_archived, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM articles LEFT JOIN pocket_articles ON pocket_articles.given_url = articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = articles.url WHERE (articles.title LIKE ? OR articles.content LIKE ? OR articles.`desc` LIKE ? OR articles.author LIKE ? OR articles.full_content LIKE ?) AND articles.is_archived=0");
        try {
            // The same pattern fills all five placeholders. With "%rust%", an article that
            // mentions rust only in its full content still matches.
            c.bindText(1, term);
            c.bindText(2, term);
            c.bindText(3, term);
            c.bindText(4, term);
            c.bindText(5, term);
            ArrayMap arrayMap = new ArrayMap(0);
            while (c.step()) {
                String articleId = c.isNull(0) ? null : c.getText(0);
                if (articleId != null) {
                    arrayMap.put(articleId, null);
                }
            }
            c.reset();
            dao.fillFeedMap(database, arrayMap);
            ArrayList<FeedArticleItem> list = new ArrayList<>();
            // Duplicate article ids can only come from the joins, and each such row becomes its
            // own item.
            while (c.step()) {
                list.add(readListItem(c, arrayMap));
            }
            return list;
        } finally {
            c.close();
        }
    }

    // Reads one row of the list queries, whose columns 0-10 are the article and 11-12 the read-later urls.
    static FeedArticleItem readListItem(QueryCursor c, ArrayMap arrayMap) {
        // Unlike the single-article modes, the list layout has no content, full_content, author,
        // read_time_stamp or mobilized column, so those fields are never set on these entities.
        ArticleEntity articleEntity;
        // The entity is null only when all eleven article columns are null. Even then an item is
        // returned with its urls and feed.
        if (c.isNull(0) && c.isNull(1) && c.isNull(2) && c.isNull(3) && c.isNull(4) && c.isNull(5)
                && c.isNull(6) && c.isNull(7) && c.isNull(8) && c.isNull(9) && c.isNull(10)) {
            articleEntity = null;
        } else {
            articleEntity = new ArticleEntity();
            if (c.isNull(0)) {
                articleEntity.id = null;
            } else {
                articleEntity.id = c.getText(0);
            }
            if (c.isNull(1)) {
                articleEntity.url = null;
            } else {
                articleEntity.url = c.getText(1);
            }
            if (c.isNull(2)) {
                articleEntity.title = null;
            } else {
                articleEntity.title = c.getText(2);
            }
            if (c.isNull(3)) {
                articleEntity.description = null;
            } else {
                articleEntity.description = c.getText(3);
            }
            if (c.isNull(4)) {
                articleEntity.imageUrl = null;
            } else {
                articleEntity.imageUrl = c.getText(4);
            }
            if (c.isNull(5)) {
                articleEntity.channelId = null;
            } else {
                articleEntity.channelId = c.getText(5);
            }
            // Columns 6 to 10 are read as integers without a null check. Each flag is true for any
            // nonzero value.
            articleEntity.timeStamp = c.getLong(6);
            articleEntity.isRead = ((int) c.getLong(7)) != 0;
            articleEntity.readLater = ((int) c.getLong(8)) != 0;
            articleEntity.isFavorite = ((int) c.getLong(9)) != 0;
            articleEntity.isArchived = ((int) c.getLong(10)) != 0;
        }
        // The feed is looked up by the id in column 0, in the map filled by the caller before this
        // pass. An id that is missing from the map or null gives a null feed.
        String articleId = c.isNull(0) ? null : c.getText(0);
        Feed feed = articleId != null ? (Feed) arrayMap.get(articleId) : null;
        FeedArticleItem feedArticleItem = new FeedArticleItem();
        if (c.isNull(11)) {
            feedArticleItem.pocketUrl = null;
        } else {
            feedArticleItem.pocketUrl = c.getText(11);
        }
        if (c.isNull(12)) {
            feedArticleItem.instapaperUrl = null;
        } else {
            feedArticleItem.instapaperUrl = c.getText(12);
        }
        feedArticleItem.article = articleEntity;
        feedArticleItem.feed = feed;
        return feedArticleItem;
    }

    // Rethrows any throwable without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so a checked exception is thrown without being
        // declared. The RuntimeException return type lets callers write throw rethrow(th), so the
        // compiler sees that branch end.
        throw (T) thrown;
    }
}
