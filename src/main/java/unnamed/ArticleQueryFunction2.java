/*
 * Each branch of invoke prepares one SQL statement, binds minTimeStamp and sortOrder, and then
 * walks the result rows twice. The first pass only collects the column 0 text of each row as keys
 * of feedMap, with null values. collector.fillFeedMap then receives the same connection and that
 * map. After statement.reset, the second pass rereads the rows and builds each ArticleEntity,
 * wrapping it with the Feed read from feedMap and the pocket_articles and instapaper_articles URL
 * columns. The fields are set once in the constructor and only read in invoke, so one instance can
 * run its query more than once. Branches differ only in the WHERE clause and in whether desc is
 * selected, which shifts later column indexes by one.
 */
package unnamed;

import java.util.ArrayList;

import brisarix.android.rss.reader.model.ArticleEntity;
import brisarix.android.rss.reader.model.Feed;

/**
 * Runs one of four article list queries, chosen by queryType, and pairs each
 * article with its feed and its Pocket and Instapaper links.
 */
public final class ArticleQueryFunction2 implements QueryFunction {
    /**
     * Picks the WHERE clause. 0 gives favorites, 1 gives articles whose channel_id is not in
     * headline_sources, and 2 gives those same articles limited to unread. Any other value gives
     * unread favorites. Every clause also requires is_archived=0.
     */
    public final int queryType;
    /**
     * Receives the connection and the key map between the two passes. It must be non-null, because
     * invoke calls getClass on it before any statement is prepared.
     */
    public final PaletteQuantizer collector;
    /**
     * Bound to the first placeholder as a strict lower bound on time_stamp, so an article whose
     * time_stamp equals this value is left out.
     */
    public final long minTimeStamp;
    /**
     * Bound to all four ORDER BY placeholders: 0 sorts by time_stamp newest first, 1 oldest first,
     * 4 by title descending and 5 by title ascending. Any other value makes every CASE yield NULL,
     * so the query imposes no order on the rows.
     */
    public final int sortOrder;

    /**
     * The parameter order differs from the field order, with queryType passed last, so callers
     * must keep that order.
     */
    public ArticleQueryFunction2(PaletteQuantizer collector, long minTimeStamp, int sortOrder, int queryType) {
        this.queryType = queryType;
        this.collector = collector;
        this.minTimeStamp = minTimeStamp;
        this.sortOrder = sortOrder;
    }

    @Override
    public final Object invoke(Object input) {
        int type = this.queryType;
        int order = this.sortOrder;
        long time = this.minTimeStamp;
        PaletteQuantizer collector = this.collector;
        switch(type) {
            case 0: {
                SQLiteConnection connection = (SQLiteConnection)input;
                // A null collector throws NullPointerException here, before a statement is opened,
                // so no statement is left unclosed.
                collector.getClass();
                // Favorites query without the desc column: article fields are columns 0 to 9 and
                // the two URL columns are 10 and 11. The LEFT JOINs keep articles with no matching
                // row, leaving those columns NULL. An article matched by several joined rows
                // appears once per match.
                QueryCursor statement = connection.prepare("SELECT articles.id, articles.url, articles.title, articles.image_url, articles.channel_id,  articles.time_stamp, articles.is_read, articles.read_later, articles.is_favorite, articles.is_archived, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM articles LEFT JOIN pocket_articles ON pocket_articles.given_url = articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = articles.url WHERE articles.is_favorite = 1 AND articles.is_archived=0 AND time_stamp>? ORDER BY  CASE WHEN ? = 0 THEN articles.time_stamp END DESC, CASE WHEN ? = 1 THEN articles.time_stamp END ASC, CASE WHEN ? = 4 THEN articles.title END DESC, CASE WHEN ? = 5 THEN articles.title END ASC ");
                ArrayList result;
                try {
                    statement.bindLong(1, time);
                    // Reuses the long local to hold sortOrder widened from int, so placeholder 1
                    // gets the cutoff time and placeholders 2 to 5 all get the sort order.
                    time = order;
                    statement.bindLong(2, time);
                    statement.bindLong(3, time);
                    statement.bindLong(4, time);
                    statement.bindLong(5, time);
                    ArrayMap feedMap = new ArrayMap(0);
                    while(true) {
                        boolean hasRow = statement.step();
                        if(!hasRow) {
                            break;
                        }
                        // A row whose column 0 is NULL adds no key, so fillFeedMap is only handed
                        // non-null values.
                        String articleId = statement.isNull(0) ? null : statement.getText(0);
                        if (articleId != null) {
                            feedMap.put(articleId, null);
                        }

                    }

                    // Rewinds the statement so the second loop reads the same rows again from the
                    // first one, with the same bound values.
                    statement.reset();
                    // Runs after every key is gathered and before any item is built. The second
                    // pass only reads feedMap, so whatever this call stores there is what the
                    // items receive.
                    collector.fillFeedMap(connection, feedMap);
                    result = new ArrayList();
                    while(true) {
                        boolean hasNext = statement.step();
                        if(!hasNext) {
                            break;
                        }
                        // An ArticleEntity is created unless columns 0 to 9 are all NULL. In that
                        // case item.article is null, but the item is still added with its URL
                        // columns.
                        ArticleEntity article = statement.isNull(0) && statement.isNull(1) && statement.isNull(2) && (statement.isNull(3)) && (statement.isNull(4)) && (statement.isNull(5)) && (statement.isNull(6)) && (statement.isNull(7)) && (statement.isNull(8)) && (statement.isNull(9)) ? null : new ArticleEntity();
                        if (article != null) {
                            if (statement.isNull(0)) {
                                article.id = null;
                            }
                            else {
                                article.id = statement.getText(0);
                            }

                            if (statement.isNull(1)) {
                                article.url = null;
                            }
                            else {
                                article.url = statement.getText(1);
                            }

                            if (statement.isNull(2)) {
                                article.title = null;
                            }
                            else {
                                article.title = statement.getText(2);
                            }

                            if (statement.isNull(3)) {
                                article.imageUrl = null;
                            }
                            else {
                                article.imageUrl = statement.getText(3);
                            }

                            if (statement.isNull(4)) {
                                article.channelId = null;
                            }
                            else {
                                article.channelId = statement.getText(4);
                            }

                            // time_stamp and the four flags are read with getLong and no NULL
                            // check. Each flag is true for any nonzero stored value; for example,
                            // 1 gives true and 0 gives false.
                            article.timeStamp = statement.getLong(5);
                            boolean flag = (int)statement.getLong(6) != 0 ? true : false;
                            article.isRead = flag;
                            flag = (int)statement.getLong(7) != 0 ? true : false;
                            article.readLater = flag;
                            flag = (int)statement.getLong(8) != 0 ? true : false;
                            article.isFavorite = flag;
                            flag = (int)statement.getLong(9) != 0 ? true : false;
                            article.isArchived = flag;
                        }

                        // The feed key is column 0 again, the same value the first pass stored. A
                        // NULL there gives a null feed without any map lookup.
                        String feedKey = statement.isNull(0) ? null : statement.getText(0);
                        Feed feed = feedKey != null ? (Feed) feedMap.get(feedKey) : null;
                        ArticleWithFeed item = new ArticleWithFeed();
                        // The join equates given_url with articles.url, so column 10 is either
                        // NULL or this article's own URL.
                        if (statement.isNull(10)) {
                            item.pocketUrl = null;
                        }
                        else {
                            item.pocketUrl = statement.getText(10);
                        }

                        if (statement.isNull(11)) {
                            item.instapaperUrl = null;
                        }
                        else {
                            item.instapaperUrl = statement.getText(11);
                        }

                        // Items are appended in step order, so the list keeps the ORDER BY result.
                        item.article = article;
                        item.feed = feed;
                        result.add(item);
                    }

                }
                finally {
                    // Runs on every exit from the try, including an exception from binding,
                    // stepping or fillFeedMap. The list is returned only after the statement is
                    // closed.
                    statement.close();
                }

                return result;
            }
            case 1: {
                SQLiteConnection connection = (SQLiteConnection)input;
                collector.getClass();
                // Keeps articles whose channel_id is absent from headline_sources, and selects
                // desc as column 3. Every later index therefore moves up by one compared with case
                // 0: time_stamp is at 6, the flags at 7 to 10 and the URL columns at 11 and 12. If
                // the subquery returns any NULL id, NOT IN matches no row and the list comes back
                // empty.
                QueryCursor statement = connection.prepare("SELECT articles.id, articles.url, articles.title, `desc`, image_url, channel_id,   time_stamp, is_read, read_later, is_favorite, is_archived, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM articles LEFT JOIN pocket_articles ON pocket_articles.given_url = articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = articles.url WHERE channel_id NOT IN (SELECT headline_sources.id FROM headline_sources) AND is_archived=0 AND time_stamp>? ORDER BY  CASE WHEN ? = 0 THEN articles.time_stamp END DESC, CASE WHEN ? = 1 THEN articles.time_stamp END ASC, CASE WHEN ? = 4 THEN articles.title END DESC, CASE WHEN ? = 5 THEN articles.title END ASC ");
                ArrayList result;
                try {
                    statement.bindLong(1, time);
                    // Example: sortOrder 1 is bound into all four CASE tests. Only the second CASE
                    // is then non-NULL, so rows come oldest time_stamp first.
                    time = order;
                    statement.bindLong(2, time);
                    statement.bindLong(3, time);
                    statement.bindLong(4, time);
                    statement.bindLong(5, time);
                    ArrayMap feedMap = new ArrayMap(0);
                    while(true) {
                        boolean hasRow = statement.step();
                        if(!hasRow) {
                            break;
                        }
                        String articleId = statement.isNull(0) ? null : statement.getText(0);
                        if (articleId != null) {
                            feedMap.put(articleId, null);
                        }

                    }

                    statement.reset();
                    collector.fillFeedMap(connection, feedMap);
                    result = new ArrayList();
                    while(true) {
                        boolean hasNext = statement.step();
                        if(!hasNext) {
                            break;
                        }
                        // With desc included, all eleven article columns, 0 to 10, must be NULL
                        // for the article to be skipped.
                        ArticleEntity article = statement.isNull(0) && statement.isNull(1) && statement.isNull(2) && (statement.isNull(3)) && (statement.isNull(4)) && (statement.isNull(5)) && (statement.isNull(6)) && (statement.isNull(7)) && (statement.isNull(8)) && (statement.isNull(9)) && (statement.isNull(10)) ? null : new ArticleEntity();
                        if (article != null) {
                            if (statement.isNull(0)) {
                                article.id = null;
                            }
                            else {
                                article.id = statement.getText(0);
                            }

                            if (statement.isNull(1)) {
                                article.url = null;
                            }
                            else {
                                article.url = statement.getText(1);
                            }

                            if (statement.isNull(2)) {
                                article.title = null;
                            }
                            else {
                                article.title = statement.getText(2);
                            }

                            if (statement.isNull(3)) {
                                article.description = null;
                            }
                            else {
                                // Only cases 1 and 2 read desc, so the other two branches never
                                // assign description.
                                article.description = statement.getText(3);
                            }

                            if (statement.isNull(4)) {
                                article.imageUrl = null;
                            }
                            else {
                                article.imageUrl = statement.getText(4);
                            }

                            if (statement.isNull(5)) {
                                article.channelId = null;
                            }
                            else {
                                article.channelId = statement.getText(5);
                            }

                            // Column 6 holds time_stamp here because desc sits before it.
                            article.timeStamp = statement.getLong(6);
                            boolean flag = (int)statement.getLong(7) != 0 ? true : false;
                            article.isRead = flag;
                            flag = (int)statement.getLong(8) != 0 ? true : false;
                            article.readLater = flag;
                            flag = (int)statement.getLong(9) != 0 ? true : false;
                            article.isFavorite = flag;
                            flag = (int)statement.getLong(10) != 0 ? true : false;
                            article.isArchived = flag;
                        }

                        String feedKey = statement.isNull(0) ? null : statement.getText(0);
                        Feed feed = feedKey != null ? (Feed) feedMap.get(feedKey) : null;
                        ArticleWithFeed item = new ArticleWithFeed();
                        // The URL columns are 11 and 12 in this layout, one past their place in
                        // case 0.
                        if (statement.isNull(11)) {
                            item.pocketUrl = null;
                        }
                        else {
                            item.pocketUrl = statement.getText(11);
                        }

                        if (statement.isNull(12)) {
                            item.instapaperUrl = null;
                        }
                        else {
                            item.instapaperUrl = statement.getText(12);
                        }

                        item.article = article;
                        item.feed = feed;
                        result.add(item);
                    }

                }
                finally {
                    statement.close();
                }

                return result;
            }
            case 2: {
                SQLiteConnection connection = (SQLiteConnection)input;
                collector.getClass();
                // Case 1 with is_read = 0 added, so it returns the unread subset of that list with
                // the same column layout.
                QueryCursor statement = connection.prepare("SELECT articles.id, articles.url, articles.title, `desc`, image_url, channel_id,   time_stamp, is_read, read_later, is_favorite, is_archived, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM articles LEFT JOIN pocket_articles ON pocket_articles.given_url = articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = articles.url WHERE channel_id NOT IN (SELECT headline_sources.id FROM headline_sources) AND is_read = 0 AND is_archived=0 AND time_stamp>? ORDER BY  CASE WHEN ? = 0 THEN articles.time_stamp END DESC, CASE WHEN ? = 1 THEN articles.time_stamp END ASC, CASE WHEN ? = 4 THEN articles.title END DESC, CASE WHEN ? = 5 THEN articles.title END ASC ");
                ArrayList result;
                try {
                    // Example: minTimeStamp 1000 and sortOrder 4 bind 1000 once and 4 four times.
                    // Only rows with time_stamp above 1000 remain, sorted by title descending.
                    statement.bindLong(1, time);
                    time = order;
                    statement.bindLong(2, time);
                    statement.bindLong(3, time);
                    statement.bindLong(4, time);
                    statement.bindLong(5, time);
                    ArrayMap feedMap = new ArrayMap(0);
                    while(true) {
                        boolean hasRow = statement.step();
                        if(!hasRow) {
                            break;
                        }
                        String articleId = statement.isNull(0) ? null : statement.getText(0);
                        if (articleId != null) {
                            feedMap.put(articleId, null);
                        }

                    }

                    // The second pass must see the same rows the keys came from. Only reset runs
                    // between the two loops, so the bound values stay in place.
                    statement.reset();
                    collector.fillFeedMap(connection, feedMap);
                    result = new ArrayList();
                    while(true) {
                        boolean hasNext = statement.step();
                        if(!hasNext) {
                            break;
                        }
                        // The article is null only when columns 0 to 10 are all NULL. The URL
                        // columns 11 and 12 do not count toward that test.
                        ArticleEntity article = statement.isNull(0) && statement.isNull(1) && statement.isNull(2) && (statement.isNull(3)) && (statement.isNull(4)) && (statement.isNull(5)) && (statement.isNull(6)) && (statement.isNull(7)) && (statement.isNull(8)) && (statement.isNull(9)) && (statement.isNull(10)) ? null : new ArticleEntity();
                        if (article != null) {
                            if (statement.isNull(0)) {
                                article.id = null;
                            }
                            else {
                                article.id = statement.getText(0);
                            }

                            if (statement.isNull(1)) {
                                article.url = null;
                            }
                            else {
                                article.url = statement.getText(1);
                            }

                            if (statement.isNull(2)) {
                                article.title = null;
                            }
                            else {
                                article.title = statement.getText(2);
                            }

                            if (statement.isNull(3)) {
                                article.description = null;
                            }
                            else {
                                article.description = statement.getText(3);
                            }

                            if (statement.isNull(4)) {
                                article.imageUrl = null;
                            }
                            else {
                                article.imageUrl = statement.getText(4);
                            }

                            if (statement.isNull(5)) {
                                article.channelId = null;
                            }
                            else {
                                article.channelId = statement.getText(5);
                            }

                            article.timeStamp = statement.getLong(6);
                            boolean flag = (int)statement.getLong(7) != 0 ? true : false;
                            article.isRead = flag;
                            flag = (int)statement.getLong(8) != 0 ? true : false;
                            article.readLater = flag;
                            flag = (int)statement.getLong(9) != 0 ? true : false;
                            article.isFavorite = flag;
                            flag = (int)statement.getLong(10) != 0 ? true : false;
                            // is_archived is always read as false here, because the WHERE clause
                            // only passes rows with is_archived=0.
                            article.isArchived = flag;
                        }

                        String feedKey = statement.isNull(0) ? null : statement.getText(0);
                        Feed feed = feedKey != null ? (Feed) feedMap.get(feedKey) : null;
                        ArticleWithFeed item = new ArticleWithFeed();
                        if (statement.isNull(11)) {
                            item.pocketUrl = null;
                        }
                        else {
                            item.pocketUrl = statement.getText(11);
                        }

                        if (statement.isNull(12)) {
                            item.instapaperUrl = null;
                        }
                        else {
                            item.instapaperUrl = statement.getText(12);
                        }

                        item.article = article;
                        item.feed = feed;
                        result.add(item);
                    }

                }
                finally {
                    statement.close();
                }

                return result;
            }
            // Reached for queryType 3 and for every value outside 0 to 2, including negative ones.
            default: {
                SQLiteConnection connection = (SQLiteConnection)input;
                collector.getClass();
                // Favorites that are also unread. Like case 0 it omits desc, so it uses the
                // ten-column article layout with the URL columns at 10 and 11.
                QueryCursor statement = connection.prepare("SELECT articles.id, articles.url, articles.title, articles.image_url, articles.channel_id,  articles.time_stamp, articles.is_read, articles.read_later, articles.is_favorite, articles.is_archived, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM articles LEFT JOIN pocket_articles ON pocket_articles.given_url = articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = articles.url WHERE articles.is_favorite = 1 AND articles.is_read=0 AND articles.is_archived=0 AND time_stamp>? ORDER BY  CASE WHEN ? = 0 THEN articles.time_stamp END DESC, CASE WHEN ? = 1 THEN articles.time_stamp END ASC, CASE WHEN ? = 4 THEN articles.title END DESC, CASE WHEN ? = 5 THEN articles.title END ASC ");
                ArrayList result;
                try {
                    statement.bindLong(1, time);
                    time = order;
                    statement.bindLong(2, time);
                    statement.bindLong(3, time);
                    statement.bindLong(4, time);
                    statement.bindLong(5, time);
                    ArrayMap feedMap = new ArrayMap(0);
                    while(true) {
                        boolean hasRow = statement.step();
                        if(!hasRow) {
                            break;
                        }
                        String articleId = statement.isNull(0) ? null : statement.getText(0);
                        if (articleId != null) {
                            feedMap.put(articleId, null);
                        }

                    }

                    statement.reset();
                    collector.fillFeedMap(connection, feedMap);
                    result = new ArrayList();
                    while(true) {
                        boolean hasNext = statement.step();
                        if(!hasNext) {
                            break;
                        }
                        // Uses the same ten-column null test as case 0.
                        ArticleEntity article = statement.isNull(0) && statement.isNull(1) && statement.isNull(2) && (statement.isNull(3)) && (statement.isNull(4)) && (statement.isNull(5)) && (statement.isNull(6)) && (statement.isNull(7)) && (statement.isNull(8)) && (statement.isNull(9)) ? null : new ArticleEntity();
                        if (article != null) {
                            if (statement.isNull(0)) {
                                article.id = null;
                            }
                            else {
                                article.id = statement.getText(0);
                            }

                            if (statement.isNull(1)) {
                                article.url = null;
                            }
                            else {
                                article.url = statement.getText(1);
                            }

                            if (statement.isNull(2)) {
                                article.title = null;
                            }
                            else {
                                article.title = statement.getText(2);
                            }

                            if (statement.isNull(3)) {
                                article.imageUrl = null;
                            }
                            else {
                                article.imageUrl = statement.getText(3);
                            }

                            if (statement.isNull(4)) {
                                article.channelId = null;
                            }
                            else {
                                article.channelId = statement.getText(4);
                            }

                            article.timeStamp = statement.getLong(5);
                            boolean flag = (int)statement.getLong(6) != 0 ? true : false;
                            // is_read is always false here, because the WHERE clause only passes
                            // rows with is_read=0.
                            article.isRead = flag;
                            flag = (int)statement.getLong(7) != 0 ? true : false;
                            article.readLater = flag;
                            flag = (int)statement.getLong(8) != 0 ? true : false;
                            article.isFavorite = flag;
                            flag = (int)statement.getLong(9) != 0 ? true : false;
                            article.isArchived = flag;
                        }

                        // The key is read before the URL columns but looked up only after
                        // item.article is set. The feed is the same as in the other branches,
                        // because this loop only reads feedMap.
                        String feedKey = statement.isNull(0) ? null : statement.getText(0);
                        ArticleWithFeed item = new ArticleWithFeed();
                        if (statement.isNull(10)) {
                            item.pocketUrl = null;
                        }
                        else {
                            item.pocketUrl = statement.getText(10);
                        }

                        if (statement.isNull(11)) {
                            item.instapaperUrl = null;
                        }
                        else {
                            item.instapaperUrl = statement.getText(11);
                        }

                        item.article = article;
                        Feed feed = feedKey != null ? (Feed) feedMap.get(feedKey) : null;
                        item.feed = feed;
                        result.add(item);
                    }

                }
                finally {
                    // Closed in every outcome, as in the other branches.
                    statement.close();
                }

                return result;
            }
        }

    }
}
