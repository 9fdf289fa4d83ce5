/*
 * Runs one of four article-list SELECT queries on a database connection and turns each result row
 * into a FeedArticleItem. Each item holds the article, an optional Feed, and any matching
 * pocketUrl and instapaperUrl. The constructor fixes which query runs and its parameters. invoke,
 * called with the connection, prepares the statement, binds the id, the lower time bound and the
 * sort mode, then reads the rows twice. The first pass gathers keys into a map that feedResolver
 * fills, and the second builds the items and looks up each item's Feed in that map. The statement
 * is closed on every exit, and any throwable leaves invoke unwrapped.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import brisarix.android.rss.reader.model.ArticleEntity;
import brisarix.android.rss.reader.model.Feed;

public final class ArticleListQuery implements QueryFunction {
    /**
     * Selects the query: 0 lists a category's feeds, 1 lists one channel, and 2 lists the unread
     * articles of one channel. Any other value runs the unread category query. All four leave out
     * archived articles.
     */
    public final int kind;
    public final PaletteQuantizer feedResolver;
    /**
     * Bound to the first placeholder. For kind 0 and the default it is compared with
     * categoryfeedcrossref.categoryId, and for kinds 1 and 2 with articles.channel_id. A null is
     * bound as SQL NULL, which no equality or IN test matches, so the result is then an empty
     * list.
     */
    public final String channelId;
    /**
     * Exclusive lower bound on articles.time_stamp: only strictly greater values pass, so an
     * article stamped exactly at this value is left out.
     */
    public final long sinceTimeStamp;
    /**
     * Bound to four placeholders, one per ORDER BY CASE: 0 sorts newest first, 1 oldest first, 4
     * by title descending and 5 by title ascending. Any other value, such as 2, makes every CASE
     * yield NULL for every row, so the row order is left to the database.
     */
    public final int sortMode;

    public ArticleListQuery(PaletteQuantizer feedResolver, String channelId, long sinceTimeStamp, int sortMode, int kind) {
        this.kind = kind;
        this.feedResolver = feedResolver;
        this.channelId = channelId;
        this.sinceTimeStamp = sinceTimeStamp;
        this.sortMode = sortMode;
    }

    /**
     * connectionObject must be a Database; otherwise the cast throws ClassCastException, which the
     * outer catch passes on unchanged.
     */
    @Override // unnamed.QueryFunction
    public final Object invoke(Object connectionObject) {
        // Each case returns from inside its own try, so nothing runs after the switch. The catch
        // sees failures from the statement, from the cast and from feedResolver.
        try {
            switch (this.kind) {
                case 0: {
                    Database connection = (Database) connectionObject;
                    // Kind 0 lists articles from every feed linked to the category in parameter 1,
                    // minus feeds listed in headline_sources and minus archived articles. The LEFT
                    // JOINs keep articles that have no Pocket or Instapaper match, with those
                    // columns NULL. An article whose URL matches several rows in one joined table
                    // appears once per match.
                    QueryCursor statement = connection.prepare("SELECT articles.id, articles.url, articles.title, articles.`desc`, articles.image_url, articles.channel_id,  articles.time_stamp, articles.is_read, articles.read_later, articles.is_favorite, articles.is_archived, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM articles LEFT JOIN pocket_articles ON pocket_articles.given_url = articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = articles.url WHERE channel_id IN (SELECT categoryfeedcrossref.feedId FROM categoryfeedcrossref WHERE categoryfeedcrossref.categoryId=?) AND channel_id NOT IN (SELECT headline_sources.id FROM headline_sources) AND is_archived=0 AND time_stamp>? ORDER BY  CASE WHEN ? = 0 THEN articles.time_stamp END DESC, CASE WHEN ? = 1 THEN articles.time_stamp END ASC, CASE WHEN ? = 4 THEN articles.title END DESC, CASE WHEN ? = 5 THEN articles.title END ASC ");
                    try {
                        // Placeholders are numbered from 1 in query order: 1 is the id, 2 the time
                        // bound, and 3 to 6 the four CASE tests.
                        if (this.channelId == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindText(1, this.channelId);
                        }
                        statement.bindLong(2, this.sinceTimeStamp);
                        // The same sortMode fills all four CASE placeholders. With sortMode 1,
                        // only the second CASE yields time_stamp, so rows come oldest first and
                        // the other three sort keys are NULL everywhere.
                        statement.bindLong(3, this.sortMode);
                        statement.bindLong(4, this.sortMode);
                        statement.bindLong(5, this.sortMode);
                        statement.bindLong(6, this.sortMode);
                        // Keys gathered in the first pass, each mapped to null until fillFeedMap
                        // runs. A repeated key is stored once, so ten rows sharing a value give
                        // one entry.
                        ArrayMap<String, Feed> feedByChannelId = new ArrayMap<>(0);
                        // First pass reads only column 0, articles.id, of each row; a row where it
                        // is NULL adds nothing.
                        while (statement.step()) {
                            String tmpKey = statement.isNull(0) ? null : statement.getText(0);
                            if (tmpKey != null) {
                                feedByChannelId.put(tmpKey, null);
                            }
                        }
                        // Rewinds the statement so the second loop walks the same rows again. The
                        // map has to be filled before that loop, because each item's Feed is read
                        // from it.
                        statement.reset();
                        // Gets the open connection and the key set. Whatever value it leaves under
                        // a key becomes that row's feed, and a key it leaves null gives a null
                        // feed.
                        this.feedResolver.fillFeedMap(connection, feedByChannelId);
                        List<FeedArticleItem> result = new ArrayList<>();
                        while (statement.step()) {
                            // The article stays null only when all eleven article columns, 0
                            // through 10, are NULL. A single non-null column is enough to build
                            // one, with the other text fields then null.
                            ArticleEntity article = statement.isNull(0) && statement.isNull(1) && statement.isNull(2) && statement.isNull(3) && statement.isNull(4) && statement.isNull(5) && statement.isNull(6) && statement.isNull(7) && statement.isNull(8) && statement.isNull(9) && statement.isNull(10) ? null : new ArticleEntity();
                            if (article != null) {
                                article.id = statement.isNull(0) ? null : statement.getText(0);
                                article.url = statement.isNull(1) ? null : statement.getText(1);
                                article.title = statement.isNull(2) ? null : statement.getText(2);
                                article.description = statement.isNull(3) ? null : statement.getText(3);
                                article.imageUrl = statement.isNull(4) ? null : statement.getText(4);
                                article.channelId = statement.isNull(5) ? null : statement.getText(5);
                                article.timeStamp = statement.getLong(6);
                                // Flags are stored as integers and narrowed to int before the
                                // test: 0 reads as false, and any value whose low 32 bits are
                                // non-zero, such as 1, reads as true.
                                article.isRead = ((int) statement.getLong(7)) != 0;
                                article.readLater = ((int) statement.getLong(8)) != 0;
                                article.isFavorite = ((int) statement.getLong(9)) != 0;
                                article.isArchived = ((int) statement.getLong(10)) != 0;
                            }
                            // Uses the same column 0 value that served as the key in the first
                            // pass, so this row finds the entry fillFeedMap filled for it.
                            String feedKey = statement.isNull(0) ? null : statement.getText(0);
                            Feed feed = feedKey != null ? feedByChannelId.get(feedKey) : null;
                            FeedArticleItem item = new FeedArticleItem();
                            // Columns 11 and 12 come from the LEFT JOINs and are read even when
                            // the article is null. They are NULL when no Pocket or Instapaper row
                            // shares the article URL.
                            item.pocketUrl = statement.isNull(11) ? null : statement.getText(11);
                            item.instapaperUrl = statement.isNull(12) ? null : statement.getText(12);
                            item.article = article;
                            item.feed = feed;
                            // One item per row, added in query order, so the list keeps the
                            // ordering chosen by sortMode.
                            result.add(item);
                        }
                        // A query with no rows gives an empty list, not null.
                        return result;
                    } finally {
                        // Runs on return and on any throw, including one from fillFeedMap.
                        statement.close();
                    }
                }
                case 1: {
                    Database connection = (Database) connectionObject;
                    // Kind 1 lists all non-archived articles of the single channel in parameter 1,
                    // with no category or headline_sources filter. Binding and the two-pass read
                    // follow kind 0.
                    QueryCursor statement = connection.prepare("SELECT articles.id, articles.url, articles.title, articles.`desc`, articles.image_url, articles.channel_id, articles.time_stamp, articles.is_read, articles.read_later, articles.is_favorite, articles.is_archived, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM articles LEFT JOIN pocket_articles ON pocket_articles.given_url = articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = articles.url WHERE articles.channel_id = ? AND articles.is_archived=0 AND time_stamp>? ORDER BY  CASE WHEN ? = 0 THEN articles.time_stamp END DESC, CASE WHEN ? = 1 THEN articles.time_stamp END ASC, CASE WHEN ? = 4 THEN articles.title END DESC, CASE WHEN ? = 5 THEN articles.title END ASC ");
                    try {
                        if (this.channelId == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindText(1, this.channelId);
                        }
                        statement.bindLong(2, this.sinceTimeStamp);
                        statement.bindLong(3, this.sortMode);
                        statement.bindLong(4, this.sortMode);
                        statement.bindLong(5, this.sortMode);
                        statement.bindLong(6, this.sortMode);
                        ArrayMap<String, Feed> feedByChannelId = new ArrayMap<>(0);
                        while (statement.step()) {
                            String tmpKey = statement.isNull(0) ? null : statement.getText(0);
                            if (tmpKey != null) {
                                feedByChannelId.put(tmpKey, null);
                            }
                        }
                        statement.reset();
                        this.feedResolver.fillFeedMap(connection, feedByChannelId);
                        List<FeedArticleItem> result = new ArrayList<>();
                        while (statement.step()) {
                            ArticleEntity article = statement.isNull(0) && statement.isNull(1) && statement.isNull(2) && statement.isNull(3) && statement.isNull(4) && statement.isNull(5) && statement.isNull(6) && statement.isNull(7) && statement.isNull(8) && statement.isNull(9) && statement.isNull(10) ? null : new ArticleEntity();
                            if (article != null) {
                                article.id = statement.isNull(0) ? null : statement.getText(0);
                                article.url = statement.isNull(1) ? null : statement.getText(1);
                                article.title = statement.isNull(2) ? null : statement.getText(2);
                                article.description = statement.isNull(3) ? null : statement.getText(3);
                                article.imageUrl = statement.isNull(4) ? null : statement.getText(4);
                                article.channelId = statement.isNull(5) ? null : statement.getText(5);
                                article.timeStamp = statement.getLong(6);
                                article.isRead = ((int) statement.getLong(7)) != 0;
                                article.readLater = ((int) statement.getLong(8)) != 0;
                                article.isFavorite = ((int) statement.getLong(9)) != 0;
                                article.isArchived = ((int) statement.getLong(10)) != 0;
                            }
                            String feedKey = statement.isNull(0) ? null : statement.getText(0);
                            Feed feed = feedKey != null ? feedByChannelId.get(feedKey) : null;
                            FeedArticleItem item = new FeedArticleItem();
                            item.pocketUrl = statement.isNull(11) ? null : statement.getText(11);
                            item.instapaperUrl = statement.isNull(12) ? null : statement.getText(12);
                            item.article = article;
                            item.feed = feed;
                            result.add(item);
                        }
                        return result;
                    } finally {
                        statement.close();
                    }
                }
                case 2: {
                    Database connection = (Database) connectionObject;
                    // Kind 2 is kind 1 with is_read=0 added, so only unread, non-archived articles
                    // of the channel newer than sinceTimeStamp are listed.
                    QueryCursor statement = connection.prepare("SELECT articles.id, articles.url, articles.title, articles.`desc`, articles.image_url, articles.channel_id, articles.time_stamp, articles.is_read, articles.read_later, articles.is_favorite, articles.is_archived, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM articles LEFT JOIN pocket_articles ON pocket_articles.given_url = articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = articles.url WHERE articles.channel_id = ? AND articles.is_archived=0 AND articles.is_read=0 AND time_stamp>? ORDER BY  CASE WHEN ? = 0 THEN articles.time_stamp END DESC, CASE WHEN ? = 1 THEN articles.time_stamp END ASC, CASE WHEN ? = 4 THEN articles.title END DESC, CASE WHEN ? = 5 THEN articles.title END ASC ");
                    try {
                        if (this.channelId == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindText(1, this.channelId);
                        }
                        statement.bindLong(2, this.sinceTimeStamp);
                        statement.bindLong(3, this.sortMode);
                        statement.bindLong(4, this.sortMode);
                        statement.bindLong(5, this.sortMode);
                        statement.bindLong(6, this.sortMode);
                        ArrayMap<String, Feed> feedByChannelId = new ArrayMap<>(0);
                        while (statement.step()) {
                            String tmpKey = statement.isNull(0) ? null : statement.getText(0);
                            if (tmpKey != null) {
                                feedByChannelId.put(tmpKey, null);
                            }
                        }
                        statement.reset();
                        this.feedResolver.fillFeedMap(connection, feedByChannelId);
                        List<FeedArticleItem> result = new ArrayList<>();
                        while (statement.step()) {
                            ArticleEntity article = statement.isNull(0) && statement.isNull(1) && statement.isNull(2) && statement.isNull(3) && statement.isNull(4) && statement.isNull(5) && statement.isNull(6) && statement.isNull(7) && statement.isNull(8) && statement.isNull(9) && statement.isNull(10) ? null : new ArticleEntity();
                            if (article != null) {
                                article.id = statement.isNull(0) ? null : statement.getText(0);
                                article.url = statement.isNull(1) ? null : statement.getText(1);
                                article.title = statement.isNull(2) ? null : statement.getText(2);
                                article.description = statement.isNull(3) ? null : statement.getText(3);
                                article.imageUrl = statement.isNull(4) ? null : statement.getText(4);
                                article.channelId = statement.isNull(5) ? null : statement.getText(5);
                                article.timeStamp = statement.getLong(6);
                                article.isRead = ((int) statement.getLong(7)) != 0;
                                article.readLater = ((int) statement.getLong(8)) != 0;
                                article.isFavorite = ((int) statement.getLong(9)) != 0;
                                article.isArchived = ((int) statement.getLong(10)) != 0;
                            }
                            String feedKey = statement.isNull(0) ? null : statement.getText(0);
                            Feed feed = feedKey != null ? feedByChannelId.get(feedKey) : null;
                            FeedArticleItem item = new FeedArticleItem();
                            item.pocketUrl = statement.isNull(11) ? null : statement.getText(11);
                            item.instapaperUrl = statement.isNull(12) ? null : statement.getText(12);
                            item.article = article;
                            item.feed = feed;
                            result.add(item);
                        }
                        return result;
                    } finally {
                        statement.close();
                    }
                }
                default: {
                    Database connection = (Database) connectionObject;
                    // Any other kind, for example 3 or -1, runs the category query of kind 0 with
                    // is_read = 0 added, so headline sources stay excluded and only unread
                    // articles remain.
                    QueryCursor statement = connection.prepare("SELECT articles.id, articles.url, articles.title, `desc`, image_url, channel_id,   time_stamp, is_read, read_later, is_favorite, is_archived, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM articles LEFT JOIN pocket_articles ON pocket_articles.given_url = articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = articles.url WHERE channel_id IN (SELECT categoryfeedcrossref.feedId FROM categoryfeedcrossref WHERE categoryfeedcrossref.categoryId=?) AND channel_id NOT IN (SELECT headline_sources.id FROM headline_sources) AND is_read = 0 AND is_archived=0 AND time_stamp>? ORDER BY  CASE WHEN ? = 0 THEN articles.time_stamp END DESC, CASE WHEN ? = 1 THEN articles.time_stamp END ASC, CASE WHEN ? = 4 THEN articles.title END DESC, CASE WHEN ? = 5 THEN articles.title END ASC ");
                    try {
                        if (this.channelId == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindText(1, this.channelId);
                        }
                        statement.bindLong(2, this.sinceTimeStamp);
                        statement.bindLong(3, this.sortMode);
                        statement.bindLong(4, this.sortMode);
                        statement.bindLong(5, this.sortMode);
                        statement.bindLong(6, this.sortMode);
                        ArrayMap<String, Feed> feedByChannelId = new ArrayMap<>(0);
                        while (statement.step()) {
                            String tmpKey = statement.isNull(0) ? null : statement.getText(0);
                            if (tmpKey != null) {
                                feedByChannelId.put(tmpKey, null);
                            }
                        }
                        statement.reset();
                        this.feedResolver.fillFeedMap(connection, feedByChannelId);
                        List<FeedArticleItem> result = new ArrayList<>();
                        while (statement.step()) {
                            ArticleEntity article = statement.isNull(0) && statement.isNull(1) && statement.isNull(2) && statement.isNull(3) && statement.isNull(4) && statement.isNull(5) && statement.isNull(6) && statement.isNull(7) && statement.isNull(8) && statement.isNull(9) && statement.isNull(10) ? null : new ArticleEntity();
                            if (article != null) {
                                article.id = statement.isNull(0) ? null : statement.getText(0);
                                article.url = statement.isNull(1) ? null : statement.getText(1);
                                article.title = statement.isNull(2) ? null : statement.getText(2);
                                article.description = statement.isNull(3) ? null : statement.getText(3);
                                article.imageUrl = statement.isNull(4) ? null : statement.getText(4);
                                article.channelId = statement.isNull(5) ? null : statement.getText(5);
                                article.timeStamp = statement.getLong(6);
                                article.isRead = ((int) statement.getLong(7)) != 0;
                                article.readLater = ((int) statement.getLong(8)) != 0;
                                article.isFavorite = ((int) statement.getLong(9)) != 0;
                                article.isArchived = ((int) statement.getLong(10)) != 0;
                            }
                            String feedKey = statement.isNull(0) ? null : statement.getText(0);
                            Feed feed = feedKey != null ? feedByChannelId.get(feedKey) : null;
                            FeedArticleItem item = new FeedArticleItem();
                            item.pocketUrl = statement.isNull(11) ? null : statement.getText(11);
                            item.instapaperUrl = statement.isNull(12) ? null : statement.getText(12);
                            item.article = article;
                            item.feed = feed;
                            result.add(item);
                        }
                        return result;
                    } finally {
                        statement.close();
                    }
                }
            }
        } catch (Throwable error) {
            // rethrowUnchecked never returns; the throw here only lets the compiler treat this as
            // the end of invoke. The original throwable, checked or not, propagates without
            // wrapping.
            throw rethrowUnchecked(error);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it never fails and the very object passed in is
        // thrown as is.
        throw (T) thrown;
    }
}
