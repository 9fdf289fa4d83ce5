/*
 * Loads articles from a SQLite database and wraps each one in an ArticleListItem with its
 * extension record and, for most query types, the URLs from the pocket_articles and
 * instapaper_articles tables that match the article's url. An instance is built once with a DAO, a
 * text argument and a query type. invoke then receives the Database, prepares the SQL chosen by
 * the type, binds the text and maps rows to objects. Every branch steps its statement twice: the
 * first pass gathers article ids, fetchArticleExts is called with them, and after a reset the
 * second pass builds the items and looks up each extension by id. Types 0 and 1 return one item or
 * null, the others return a list, and the statement is closed on every path.
 */
package unnamed;

import java.util.ArrayList;

import brisarix.android.rss.reader.model.InoreaderArticle;
import brisarix.android.rss.reader.model.InoreaderArticleExt;

/**
 * All state is final and set in the constructor, so repeated invoke calls on one instance run the
 * same query with the same argument against whichever Database is passed in.
 */
public final class ArticleLoader implements QueryFunction {
    /**
     * Selects the SQL in invoke. 0 loads one article by id with both joined URLs, 1 loads one
     * article by id without them, 2 searches title, content and author, and 3 searches title only.
     * Any other value, negative ones included, falls to the default branch, which searches author
     * only.
     */
    public final int queryType;
    /**
     * Used for fetchArticleExts between the two passes and for its topicConverter, which turns the
     * stored categories text into the article's category list.
     */
    public final ArticleDao repository;
    /**
     * Bound into every placeholder of the chosen statement. It is an exact article id for types 0
     * and 1 and a substring to search for otherwise. A null is bound as SQL NULL.
     */
    public final String query;

    /**
     * The parameter order (DAO, text, type) differs from the field declaration order, so callers
     * must pass the type last.
     */
    public ArticleLoader(ArticleDao articleDao, String str, int i) {
        this.queryType = i;
        this.repository = articleDao;
        this.query = str;
    }

    /**
     * The argument must be a Database; a wrong type fails the cast inside the try and is rethrown
     * unchanged. The result is an ArticleListItem or null for types 0 and 1, and an ArrayList of
     * ArticleListItem, empty when nothing matches, for every other type.
     */
    @Override
    public final Object invoke(Object obj) {
        // The try covers the whole switch so that any Throwable, checked or not, from preparing,
        // binding, stepping or converting leaves through sneakyThrow with its original type.
        try {
            switch (this.queryType) {
                // Single-article lookup by id that also fills pocketUrl and instapaperUrl on the
                // returned item.
                case 0:
                    Database database = (Database) obj;
                    // The LEFT JOINs keep the article row even when no read-later row matches, so
                    // the aliases are just NULL then. For example, an article whose url appears
                    // only in instapaper_articles yields pocketUrl NULL and instapaperUrl set. The
                    // ext table is joined, but only inoreader_articles.* and the two aliases are
                    // selected, so the extension itself arrives through the id map below.
                    SQLiteStatement statement = database.prepare("SELECT inoreader_articles.*, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM inoreader_articles LEFT JOIN pocket_articles ON pocket_articles.given_url = inoreader_articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = inoreader_articles.url LEFT JOIN inoreader_articles_ext ON inoreader_articles_ext.articleId = inoreader_articles.id WHERE id= ?");
                    String str = this.query;
                    try {
                        // With a null id the condition becomes id = NULL, which is never true in
                        // SQL, so no row comes back and the branch returns null.
                        if (str == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindText(1, str);
                        }
                        // Each column position is resolved by name once, before any stepping, so
                        // both passes and the row mapping below reuse the same indices.
                        int columnIndexOrThrow = TaskUtils.getColumnIndexOrThrow(statement, "id");
                        int columnIndexOrThrow2 = TaskUtils.getColumnIndexOrThrow(statement, "url");
                        int columnIndexOrThrow3 = TaskUtils.getColumnIndexOrThrow(statement, "title");
                        int columnIndexOrThrow4 = TaskUtils.getColumnIndexOrThrow(statement, "author");
                        int columnIndexOrThrow5 = TaskUtils.getColumnIndexOrThrow(statement, "published");
                        int columnIndexOrThrow6 = TaskUtils.getColumnIndexOrThrow(statement, "updated");
                        int columnIndexOrThrow7 = TaskUtils.getColumnIndexOrThrow(statement, "is_read");
                        int columnIndexOrThrow8 = TaskUtils.getColumnIndexOrThrow(statement, "is_starred");
                        int columnIndexOrThrow9 = TaskUtils.getColumnIndexOrThrow(statement, "crawlTimeMSec");
                        int columnIndexOrThrow10 = TaskUtils.getColumnIndexOrThrow(statement, "timestampUSec");
                        int columnIndexOrThrow11 = TaskUtils.getColumnIndexOrThrow(statement, "canonical");
                        int columnIndexOrThrow12 = TaskUtils.getColumnIndexOrThrow(statement, "categories");
                        int columnIndexOrThrow13 = TaskUtils.getColumnIndexOrThrow(statement, "read_time_stamp");
                        int columnIndexOrThrow14 = TaskUtils.getColumnIndexOrThrow(statement, "direction");
                        int columnIndexOrThrow15 = TaskUtils.getColumnIndexOrThrow(statement, "content");
                        int columnIndexOrThrow16 = TaskUtils.getColumnIndexOrThrow(statement, "feed_id");
                        int columnIndexOrThrow17 = TaskUtils.getColumnIndexOrThrow(statement, "feed_title");
                        int columnIndexOrThrow18 = TaskUtils.getColumnIndexOrThrow(statement, "feed_url");
                        // These two names are the SQL aliases from the SELECT, not table columns,
                        // so they resolve only because the query spells them out.
                        int columnIndexOrThrow19 = TaskUtils.getColumnIndexOrThrow(statement, "pocketUrl");
                        int columnIndexOrThrow20 = TaskUtils.getColumnIndexOrThrow(statement, "instapaperUrl");
                        // First pass collects the article ids so their extensions are loaded in one go.
                        KeySet keySet = new KeySet(0);
                        // A row with a NULL id is skipped, so the map only ever holds real ids.
                        // That row can still become an item in the second pass, but with no
                        // extension.
                        while (statement.step()) {
                            String id = statement.isNull(columnIndexOrThrow) ? null : statement.getText(columnIndexOrThrow);
                            if (id != null) {
                                keySet.put(id, null);
                            }
                        }
                        // The first loop has consumed every row, so the statement is rewound.
                        // Without this the step below would find nothing and the branch would
                        // always return null. The bound id stays in place for the re-run.
                        statement.reset();
                        // Runs after the first pass so the map holds every id before extensions
                        // are fetched. The second pass then reads each extension back from the
                        // same map by id.
                        this.repository.fetchArticleExts(database, keySet);
                        // Stays null when the query yields no row, which is what the caller gets
                        // for an unknown or null id.
                        ArticleListItem articleListItem = null;
                        // Only the first row is turned into an item; if the joins produce more
                        // than one row for the id, the rest are ignored.
                        if (statement.step()) {
                            InoreaderArticle inoreaderArticle = null;
                            // The article object is built unless all eighteen article columns are
                            // NULL. If any single one, such as title, has a value, the article is
                            // created, and absent columns become null or zero.
                            if (!(statement.isNull(columnIndexOrThrow) && statement.isNull(columnIndexOrThrow2) && statement.isNull(columnIndexOrThrow3) && statement.isNull(columnIndexOrThrow4) && statement.isNull(columnIndexOrThrow5) && statement.isNull(columnIndexOrThrow6) && statement.isNull(columnIndexOrThrow7) && statement.isNull(columnIndexOrThrow8) && statement.isNull(columnIndexOrThrow9) && statement.isNull(columnIndexOrThrow10) && statement.isNull(columnIndexOrThrow11) && statement.isNull(columnIndexOrThrow12) && statement.isNull(columnIndexOrThrow13) && statement.isNull(columnIndexOrThrow14) && statement.isNull(columnIndexOrThrow15) && statement.isNull(columnIndexOrThrow16) && statement.isNull(columnIndexOrThrow17) && statement.isNull(columnIndexOrThrow18))) {
                                InoreaderArticle.Summary summary = null;
                                // A summary exists when direction or content is non-NULL. A row
                                // with content "<p>x</p>" and no direction gets a summary whose
                                // direction is null. When both are NULL, summary stays null rather
                                // than being an empty object.
                                if (!(statement.isNull(columnIndexOrThrow14) && statement.isNull(columnIndexOrThrow15))) {
                                    summary = new InoreaderArticle.Summary();
                                    summary.direction = statement.isNull(columnIndexOrThrow14) ? null : statement.getText(columnIndexOrThrow14);
                                    summary.content = statement.isNull(columnIndexOrThrow15) ? null : statement.getText(columnIndexOrThrow15);
                                }
                                InoreaderArticle.Origin origin = null;
                                // Same rule for the feed: any one of feed_id, feed_title or
                                // feed_url being non-NULL creates the Origin, and the missing
                                // parts stay null inside it.
                                if (!(statement.isNull(columnIndexOrThrow16) && statement.isNull(columnIndexOrThrow17) && statement.isNull(columnIndexOrThrow18))) {
                                    origin = new InoreaderArticle.Origin();
                                    origin.streamId = statement.isNull(columnIndexOrThrow16) ? null : statement.getText(columnIndexOrThrow16);
                                    origin.title = statement.isNull(columnIndexOrThrow17) ? null : statement.getText(columnIndexOrThrow17);
                                    origin.htmlUrl = statement.isNull(columnIndexOrThrow18) ? null : statement.getText(columnIndexOrThrow18);
                                }
                                inoreaderArticle = new InoreaderArticle();
                                // Text columns are null-checked one by one, so a NULL maps to a
                                // Java null rather than to an empty string.
                                inoreaderArticle.id = statement.isNull(columnIndexOrThrow) ? null : statement.getText(columnIndexOrThrow);
                                inoreaderArticle.url = statement.isNull(columnIndexOrThrow2) ? null : statement.getText(columnIndexOrThrow2);
                                inoreaderArticle.title = statement.isNull(columnIndexOrThrow3) ? null : statement.getText(columnIndexOrThrow3);
                                inoreaderArticle.author = statement.isNull(columnIndexOrThrow4) ? null : statement.getText(columnIndexOrThrow4);
                                // The numeric time columns are read with getLong and no NULL
                                // check, unlike readTimeStamp below, so these fields always hold a
                                // primitive value.
                                inoreaderArticle.published = statement.getLong(columnIndexOrThrow5);
                                inoreaderArticle.updated = statement.getLong(columnIndexOrThrow6);
                                // The stored integer is narrowed to int and compared with zero, so
                                // 1 gives true and 0 gives false. Only the low 32 bits take part
                                // in the comparison.
                                inoreaderArticle.isRead = ((int) statement.getLong(columnIndexOrThrow7)) != 0;
                                inoreaderArticle.isStarred = ((int) statement.getLong(columnIndexOrThrow8)) != 0;
                                inoreaderArticle.crawlTimeMSec = statement.getLong(columnIndexOrThrow9);
                                inoreaderArticle.timestampUSec = statement.getLong(columnIndexOrThrow10);
                                // The canonical text is converted by Converters, and a NULL column
                                // is passed on as a null argument rather than being skipped.
                                inoreaderArticle.canonical = Converters.toCanonical(statement.isNull(columnIndexOrThrow11) ? null : statement.getText(columnIndexOrThrow11));
                                // Categories go through the DAO's topicConverter instance, so the
                                // list type depends on that converter, and a NULL column reaches
                                // it as null.
                                inoreaderArticle.categories = this.repository.topicConverter.toTopicList(statement.isNull(columnIndexOrThrow12) ? null : statement.getText(columnIndexOrThrow12));
                                // Boxed so that a NULL column stays null instead of collapsing to
                                // 0, which lets callers tell "no read time" apart from a real
                                // value.
                                inoreaderArticle.readTimeStamp = statement.isNull(columnIndexOrThrow13) ? null : Long.valueOf(statement.getLong(columnIndexOrThrow13));
                                inoreaderArticle.summary = summary;
                                inoreaderArticle.feed = origin;
                            }
                            // The item is created whenever a row exists, even if the article
                            // itself stayed null because every article column was NULL.
                            articleListItem = new ArticleListItem();
                            articleListItem.pocketUrl = statement.isNull(columnIndexOrThrow19) ? null : statement.getText(columnIndexOrThrow19);
                            articleListItem.instapaperUrl = statement.isNull(columnIndexOrThrow20) ? null : statement.getText(columnIndexOrThrow20);
                            articleListItem.article = inoreaderArticle;
                            // The extension is whatever fetchArticleExts stored under this id, or
                            // null when the id is NULL or nothing was stored for it.
                            articleListItem.articleExt = statement.isNull(columnIndexOrThrow) ? null : (InoreaderArticleExt) keySet.get(statement.getText(columnIndexOrThrow));
                        }
                        // Returning inside the try still runs the finally, so the statement is
                        // closed before the caller receives the item.
                        return articleListItem;
                    } finally {
                        // Closes the statement on every exit from this branch, whether it returns
                        // normally or throws.
                        statement.close();
                    }
                // Same id lookup as case 0 but against inoreader_articles alone, with no
                // read-later joins and no pocketUrl or instapaperUrl on the result.
                case 1:
                    Database database2 = (Database) obj;
                    // SELECT * from a single table returns only the article columns, so only those
                    // positions are resolved below.
                    SQLiteStatement statement2 = database2.prepare("SELECT * from inoreader_articles WHERE id= ?");
                    String str2 = this.query;
                    try {
                        // A null id binds NULL, which matches no row, so this branch then returns
                        // null.
                        if (str2 == null) {
                            statement2.bindNull(1);
                        } else {
                            statement2.bindText(1, str2);
                        }
                        // These local names repeat ones used in case 0, but each branch is its own
                        // scope and these positions belong to statement2.
                        int columnIndexOrThrow19 = TaskUtils.getColumnIndexOrThrow(statement2, "id");
                        int columnIndexOrThrow20 = TaskUtils.getColumnIndexOrThrow(statement2, "url");
                        int columnIndexOrThrow21 = TaskUtils.getColumnIndexOrThrow(statement2, "title");
                        int columnIndexOrThrow22 = TaskUtils.getColumnIndexOrThrow(statement2, "author");
                        int columnIndexOrThrow23 = TaskUtils.getColumnIndexOrThrow(statement2, "published");
                        int columnIndexOrThrow24 = TaskUtils.getColumnIndexOrThrow(statement2, "updated");
                        int columnIndexOrThrow25 = TaskUtils.getColumnIndexOrThrow(statement2, "is_read");
                        int columnIndexOrThrow26 = TaskUtils.getColumnIndexOrThrow(statement2, "is_starred");
                        int columnIndexOrThrow27 = TaskUtils.getColumnIndexOrThrow(statement2, "crawlTimeMSec");
                        int columnIndexOrThrow28 = TaskUtils.getColumnIndexOrThrow(statement2, "timestampUSec");
                        int columnIndexOrThrow29 = TaskUtils.getColumnIndexOrThrow(statement2, "canonical");
                        int columnIndexOrThrow30 = TaskUtils.getColumnIndexOrThrow(statement2, "categories");
                        int columnIndexOrThrow31 = TaskUtils.getColumnIndexOrThrow(statement2, "read_time_stamp");
                        int columnIndexOrThrow32 = TaskUtils.getColumnIndexOrThrow(statement2, "direction");
                        int columnIndexOrThrow33 = TaskUtils.getColumnIndexOrThrow(statement2, "content");
                        int columnIndexOrThrow34 = TaskUtils.getColumnIndexOrThrow(statement2, "feed_id");
                        int columnIndexOrThrow35 = TaskUtils.getColumnIndexOrThrow(statement2, "feed_title");
                        int columnIndexOrThrow36 = TaskUtils.getColumnIndexOrThrow(statement2, "feed_url");
                        // First pass for this branch; it works like case 0 and uses its own map,
                        // so results never mix between branches or calls.
                        KeySet keySet3 = new KeySet(0);
                        while (statement2.step()) {
                            String id2 = statement2.isNull(columnIndexOrThrow19) ? null : statement2.getText(columnIndexOrThrow19);
                            if (id2 != null) {
                                keySet3.put(id2, null);
                            }
                        }
                        // Rewind before the mapping pass; otherwise step would report no row and
                        // the branch would return null even for an existing id.
                        statement2.reset();
                        // The extensions must be loaded before the mapping pass, because the
                        // item's articleExt is read from this map.
                        this.repository.fetchArticleExts(database2, keySet3);
                        ArticleListItem articleListItem2 = null;
                        // Only the first row is mapped. Since id is selected from one table
                        // without joins, an id matches at most the rows stored under it.
                        if (statement2.step()) {
                            InoreaderArticle inoreaderArticle = null;
                            // Same all-NULL rule as case 0: a single non-NULL article column is
                            // enough to build the article.
                            if (!(statement2.isNull(columnIndexOrThrow19) && statement2.isNull(columnIndexOrThrow20) && statement2.isNull(columnIndexOrThrow21) && statement2.isNull(columnIndexOrThrow22) && statement2.isNull(columnIndexOrThrow23) && statement2.isNull(columnIndexOrThrow24) && statement2.isNull(columnIndexOrThrow25) && statement2.isNull(columnIndexOrThrow26) && statement2.isNull(columnIndexOrThrow27) && statement2.isNull(columnIndexOrThrow28) && statement2.isNull(columnIndexOrThrow29) && statement2.isNull(columnIndexOrThrow30) && statement2.isNull(columnIndexOrThrow31) && statement2.isNull(columnIndexOrThrow32) && statement2.isNull(columnIndexOrThrow33) && statement2.isNull(columnIndexOrThrow34) && statement2.isNull(columnIndexOrThrow35) && statement2.isNull(columnIndexOrThrow36))) {
                                InoreaderArticle.Summary summary = null;
                                if (!(statement2.isNull(columnIndexOrThrow32) && statement2.isNull(columnIndexOrThrow33))) {
                                    summary = new InoreaderArticle.Summary();
                                    summary.direction = statement2.isNull(columnIndexOrThrow32) ? null : statement2.getText(columnIndexOrThrow32);
                                    summary.content = statement2.isNull(columnIndexOrThrow33) ? null : statement2.getText(columnIndexOrThrow33);
                                }
                                InoreaderArticle.Origin origin = null;
                                if (!(statement2.isNull(columnIndexOrThrow34) && statement2.isNull(columnIndexOrThrow35) && statement2.isNull(columnIndexOrThrow36))) {
                                    origin = new InoreaderArticle.Origin();
                                    origin.streamId = statement2.isNull(columnIndexOrThrow34) ? null : statement2.getText(columnIndexOrThrow34);
                                    origin.title = statement2.isNull(columnIndexOrThrow35) ? null : statement2.getText(columnIndexOrThrow35);
                                    origin.htmlUrl = statement2.isNull(columnIndexOrThrow36) ? null : statement2.getText(columnIndexOrThrow36);
                                }
                                inoreaderArticle = new InoreaderArticle();
                                inoreaderArticle.id = statement2.isNull(columnIndexOrThrow19) ? null : statement2.getText(columnIndexOrThrow19);
                                inoreaderArticle.url = statement2.isNull(columnIndexOrThrow20) ? null : statement2.getText(columnIndexOrThrow20);
                                inoreaderArticle.title = statement2.isNull(columnIndexOrThrow21) ? null : statement2.getText(columnIndexOrThrow21);
                                inoreaderArticle.author = statement2.isNull(columnIndexOrThrow22) ? null : statement2.getText(columnIndexOrThrow22);
                                inoreaderArticle.published = statement2.getLong(columnIndexOrThrow23);
                                inoreaderArticle.updated = statement2.getLong(columnIndexOrThrow24);
                                inoreaderArticle.isRead = ((int) statement2.getLong(columnIndexOrThrow25)) != 0;
                                inoreaderArticle.isStarred = ((int) statement2.getLong(columnIndexOrThrow26)) != 0;
                                inoreaderArticle.crawlTimeMSec = statement2.getLong(columnIndexOrThrow27);
                                inoreaderArticle.timestampUSec = statement2.getLong(columnIndexOrThrow28);
                                inoreaderArticle.canonical = Converters.toCanonical(statement2.isNull(columnIndexOrThrow29) ? null : statement2.getText(columnIndexOrThrow29));
                                inoreaderArticle.categories = this.repository.topicConverter.toTopicList(statement2.isNull(columnIndexOrThrow30) ? null : statement2.getText(columnIndexOrThrow30));
                                inoreaderArticle.readTimeStamp = statement2.isNull(columnIndexOrThrow31) ? null : Long.valueOf(statement2.getLong(columnIndexOrThrow31));
                                inoreaderArticle.summary = summary;
                                inoreaderArticle.feed = origin;
                            }
                            // pocketUrl and instapaperUrl are never assigned here, so they keep
                            // whatever ArticleListItem's constructor leaves in them.
                            articleListItem2 = new ArticleListItem();
                            articleListItem2.article = inoreaderArticle;
                            // The extension is matched by the row's id text, the same key that was
                            // put into keySet3 during the first pass.
                            articleListItem2.articleExt = statement2.isNull(columnIndexOrThrow19) ? null : (InoreaderArticleExt) keySet3.get(statement2.getText(columnIndexOrThrow19));
                        }
                        return articleListItem2;
                    } finally {
                        statement2.close();
                    }
                // Free-text search that matches the argument anywhere in title, content or author
                // and returns every matching row as a list.
                case 2:
                    Database database3 = (Database) obj;
                    // Each placeholder sits between two '%' wildcards, so an argument "java"
                    // matches "Learning Java" in a title. SQLite's default LIKE ignores ASCII
                    // case. The three conditions are ORed, so a row needs only one match. An empty
                    // argument turns each pattern into '%%', which matches any non-NULL text.
                    // There is no ORDER BY, so rows come in whatever order SQLite produces.
                    SQLiteStatement statement3 = database3.prepare("SELECT *, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM inoreader_articles LEFT JOIN pocket_articles ON pocket_articles.given_url = inoreader_articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = inoreader_articles.url WHERE inoreader_articles.title LIKE '%' || ? || '%' OR inoreader_articles.content LIKE '%' || ? || '%' OR inoreader_articles.author LIKE '%' || ? || '%' ");
                    String str3 = this.query;
                    try {
                        // The same argument fills all three placeholders, one per searched column,
                        // so the three bind steps must stay in step with the three ? marks.
                        if (str3 == null) {
                            statement3.bindNull(1);
                        } else {
                            statement3.bindText(1, str3);
                        }
                        // With a null argument every bound placeholder is NULL, and '%' || NULL ||
                        // '%' is NULL, so no LIKE is true and the branch returns an empty list.
                        if (str3 == null) {
                            statement3.bindNull(2);
                        } else {
                            statement3.bindText(2, str3);
                        }
                        if (str3 == null) {
                            statement3.bindNull(3);
                        } else {
                            statement3.bindText(3, str3);
                        }
                        // Positions are resolved by name once for statement3; the last two are the
                        // pocketUrl and instapaperUrl aliases from the SELECT.
                        int columnIndexOrThrow37 = TaskUtils.getColumnIndexOrThrow(statement3, "id");
                        int columnIndexOrThrow38 = TaskUtils.getColumnIndexOrThrow(statement3, "url");
                        int columnIndexOrThrow39 = TaskUtils.getColumnIndexOrThrow(statement3, "title");
                        int columnIndexOrThrow40 = TaskUtils.getColumnIndexOrThrow(statement3, "author");
                        int columnIndexOrThrow41 = TaskUtils.getColumnIndexOrThrow(statement3, "published");
                        int columnIndexOrThrow42 = TaskUtils.getColumnIndexOrThrow(statement3, "updated");
                        int columnIndexOrThrow43 = TaskUtils.getColumnIndexOrThrow(statement3, "is_read");
                        int columnIndexOrThrow44 = TaskUtils.getColumnIndexOrThrow(statement3, "is_starred");
                        int columnIndexOrThrow45 = TaskUtils.getColumnIndexOrThrow(statement3, "crawlTimeMSec");
                        int columnIndexOrThrow46 = TaskUtils.getColumnIndexOrThrow(statement3, "timestampUSec");
                        int columnIndexOrThrow47 = TaskUtils.getColumnIndexOrThrow(statement3, "canonical");
                        int columnIndexOrThrow48 = TaskUtils.getColumnIndexOrThrow(statement3, "categories");
                        int columnIndexOrThrow49 = TaskUtils.getColumnIndexOrThrow(statement3, "read_time_stamp");
                        int columnIndexOrThrow50 = TaskUtils.getColumnIndexOrThrow(statement3, "direction");
                        int columnIndexOrThrow51 = TaskUtils.getColumnIndexOrThrow(statement3, "content");
                        int columnIndexOrThrow52 = TaskUtils.getColumnIndexOrThrow(statement3, "feed_id");
                        int columnIndexOrThrow53 = TaskUtils.getColumnIndexOrThrow(statement3, "feed_title");
                        int columnIndexOrThrow54 = TaskUtils.getColumnIndexOrThrow(statement3, "feed_url");
                        int columnIndexOrThrow55 = TaskUtils.getColumnIndexOrThrow(statement3, "pocketUrl");
                        int columnIndexOrThrow56 = TaskUtils.getColumnIndexOrThrow(statement3, "instapaperUrl");
                        // Collects every matching id before mapping, so the extensions for the
                        // whole result are fetched with a single fetchArticleExts call rather than
                        // once per row.
                        KeySet keySet5 = new KeySet(0);
                        while (statement3.step()) {
                            String id3 = statement3.isNull(columnIndexOrThrow37) ? null : statement3.getText(columnIndexOrThrow37);
                            if (id3 != null) {
                                keySet5.put(id3, null);
                            }
                        }
                        // Rewinds the search so the mapping loop sees the rows again. All three
                        // bound values stay in place, so the rows are the same as in the first
                        // pass.
                        statement3.reset();
                        this.repository.fetchArticleExts(database3, keySet5);
                        // An empty list, not null, is returned when no row matches.
                        ArrayList arrayList = new ArrayList();
                        // Unlike the id lookups, this loop maps every row, so the list has one
                        // item per result row in step order.
                        while (statement3.step()) {
                            InoreaderArticle inoreaderArticle = null;
                            // Each row decides for itself whether it has an article: a row whose
                            // eighteen article columns are all NULL still adds an item, with a
                            // null article.
                            if (!(statement3.isNull(columnIndexOrThrow37) && statement3.isNull(columnIndexOrThrow38) && statement3.isNull(columnIndexOrThrow39) && statement3.isNull(columnIndexOrThrow40) && statement3.isNull(columnIndexOrThrow41) && statement3.isNull(columnIndexOrThrow42) && statement3.isNull(columnIndexOrThrow43) && statement3.isNull(columnIndexOrThrow44) && statement3.isNull(columnIndexOrThrow45) && statement3.isNull(columnIndexOrThrow46) && statement3.isNull(columnIndexOrThrow47) && statement3.isNull(columnIndexOrThrow48) && statement3.isNull(columnIndexOrThrow49) && statement3.isNull(columnIndexOrThrow50) && statement3.isNull(columnIndexOrThrow51) && statement3.isNull(columnIndexOrThrow52) && statement3.isNull(columnIndexOrThrow53) && statement3.isNull(columnIndexOrThrow54))) {
                                InoreaderArticle.Summary summary = null;
                                if (!(statement3.isNull(columnIndexOrThrow50) && statement3.isNull(columnIndexOrThrow51))) {
                                    summary = new InoreaderArticle.Summary();
                                    summary.direction = statement3.isNull(columnIndexOrThrow50) ? null : statement3.getText(columnIndexOrThrow50);
                                    summary.content = statement3.isNull(columnIndexOrThrow51) ? null : statement3.getText(columnIndexOrThrow51);
                                }
                                InoreaderArticle.Origin origin = null;
                                if (!(statement3.isNull(columnIndexOrThrow52) && statement3.isNull(columnIndexOrThrow53) && statement3.isNull(columnIndexOrThrow54))) {
                                    origin = new InoreaderArticle.Origin();
                                    origin.streamId = statement3.isNull(columnIndexOrThrow52) ? null : statement3.getText(columnIndexOrThrow52);
                                    origin.title = statement3.isNull(columnIndexOrThrow53) ? null : statement3.getText(columnIndexOrThrow53);
                                    origin.htmlUrl = statement3.isNull(columnIndexOrThrow54) ? null : statement3.getText(columnIndexOrThrow54);
                                }
                                inoreaderArticle = new InoreaderArticle();
                                inoreaderArticle.id = statement3.isNull(columnIndexOrThrow37) ? null : statement3.getText(columnIndexOrThrow37);
                                inoreaderArticle.url = statement3.isNull(columnIndexOrThrow38) ? null : statement3.getText(columnIndexOrThrow38);
                                inoreaderArticle.title = statement3.isNull(columnIndexOrThrow39) ? null : statement3.getText(columnIndexOrThrow39);
                                inoreaderArticle.author = statement3.isNull(columnIndexOrThrow40) ? null : statement3.getText(columnIndexOrThrow40);
                                inoreaderArticle.published = statement3.getLong(columnIndexOrThrow41);
                                inoreaderArticle.updated = statement3.getLong(columnIndexOrThrow42);
                                inoreaderArticle.isRead = ((int) statement3.getLong(columnIndexOrThrow43)) != 0;
                                inoreaderArticle.isStarred = ((int) statement3.getLong(columnIndexOrThrow44)) != 0;
                                inoreaderArticle.crawlTimeMSec = statement3.getLong(columnIndexOrThrow45);
                                inoreaderArticle.timestampUSec = statement3.getLong(columnIndexOrThrow46);
                                inoreaderArticle.canonical = Converters.toCanonical(statement3.isNull(columnIndexOrThrow47) ? null : statement3.getText(columnIndexOrThrow47));
                                inoreaderArticle.categories = this.repository.topicConverter.toTopicList(statement3.isNull(columnIndexOrThrow48) ? null : statement3.getText(columnIndexOrThrow48));
                                inoreaderArticle.readTimeStamp = statement3.isNull(columnIndexOrThrow49) ? null : Long.valueOf(statement3.getLong(columnIndexOrThrow49));
                                inoreaderArticle.summary = summary;
                                inoreaderArticle.feed = origin;
                            }
                            // A fresh item per row, so the items in the list share no mutable
                            // state with each other.
                            ArticleListItem articleListItem3 = new ArticleListItem();
                            articleListItem3.pocketUrl = statement3.isNull(columnIndexOrThrow55) ? null : statement3.getText(columnIndexOrThrow55);
                            articleListItem3.instapaperUrl = statement3.isNull(columnIndexOrThrow56) ? null : statement3.getText(columnIndexOrThrow56);
                            articleListItem3.article = inoreaderArticle;
                            // Rows that carry the same id get the same extension object from the
                            // map, since the lookup is by id.
                            articleListItem3.articleExt = statement3.isNull(columnIndexOrThrow37) ? null : (InoreaderArticleExt) keySet5.get(statement3.getText(columnIndexOrThrow37));
                            arrayList.add(articleListItem3);
                        }
                        // The finally still runs after this return, so the statement is closed
                        // before the list reaches the caller.
                        return arrayList;
                    } finally {
                        statement3.close();
                    }
                // Title-only search: the same row mapping as case 2 but with a single placeholder.
                case 3:
                    Database database4 = (Database) obj;
                    // One wildcard pattern on title; for an argument "news", a title "Weekly News"
                    // matches but an author "news desk" does not.
                    SQLiteStatement statement4 = database4.prepare("SELECT *, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM inoreader_articles LEFT JOIN pocket_articles ON pocket_articles.given_url = inoreader_articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = inoreader_articles.url WHERE inoreader_articles.title LIKE '%' || ? || '%'");
                    String str4 = this.query;
                    try {
                        // A null argument makes the pattern NULL, no title matches, and the branch
                        // returns an empty list.
                        if (str4 == null) {
                            statement4.bindNull(1);
                        } else {
                            statement4.bindText(1, str4);
                        }
                        // Same column set as case 2, resolved again because each prepared
                        // statement has its own result layout.
                        int columnIndexOrThrow57 = TaskUtils.getColumnIndexOrThrow(statement4, "id");
                        int columnIndexOrThrow58 = TaskUtils.getColumnIndexOrThrow(statement4, "url");
                        int columnIndexOrThrow59 = TaskUtils.getColumnIndexOrThrow(statement4, "title");
                        int columnIndexOrThrow60 = TaskUtils.getColumnIndexOrThrow(statement4, "author");
                        int columnIndexOrThrow61 = TaskUtils.getColumnIndexOrThrow(statement4, "published");
                        int columnIndexOrThrow62 = TaskUtils.getColumnIndexOrThrow(statement4, "updated");
                        int columnIndexOrThrow63 = TaskUtils.getColumnIndexOrThrow(statement4, "is_read");
                        int columnIndexOrThrow64 = TaskUtils.getColumnIndexOrThrow(statement4, "is_starred");
                        int columnIndexOrThrow65 = TaskUtils.getColumnIndexOrThrow(statement4, "crawlTimeMSec");
                        int columnIndexOrThrow66 = TaskUtils.getColumnIndexOrThrow(statement4, "timestampUSec");
                        int columnIndexOrThrow67 = TaskUtils.getColumnIndexOrThrow(statement4, "canonical");
                        int columnIndexOrThrow68 = TaskUtils.getColumnIndexOrThrow(statement4, "categories");
                        int columnIndexOrThrow69 = TaskUtils.getColumnIndexOrThrow(statement4, "read_time_stamp");
                        int columnIndexOrThrow70 = TaskUtils.getColumnIndexOrThrow(statement4, "direction");
                        int columnIndexOrThrow71 = TaskUtils.getColumnIndexOrThrow(statement4, "content");
                        int columnIndexOrThrow72 = TaskUtils.getColumnIndexOrThrow(statement4, "feed_id");
                        int columnIndexOrThrow73 = TaskUtils.getColumnIndexOrThrow(statement4, "feed_title");
                        int columnIndexOrThrow74 = TaskUtils.getColumnIndexOrThrow(statement4, "feed_url");
                        int columnIndexOrThrow75 = TaskUtils.getColumnIndexOrThrow(statement4, "pocketUrl");
                        int columnIndexOrThrow76 = TaskUtils.getColumnIndexOrThrow(statement4, "instapaperUrl");
                        // First pass over the title matches, skipping rows with a NULL id.
                        KeySet keySet7 = new KeySet(0);
                        while (statement4.step()) {
                            String id4 = statement4.isNull(columnIndexOrThrow57) ? null : statement4.getText(columnIndexOrThrow57);
                            if (id4 != null) {
                                keySet7.put(id4, null);
                            }
                        }
                        // Rewind so the mapping loop can step through the same title matches again
                        // with the same bound pattern.
                        statement4.reset();
                        this.repository.fetchArticleExts(database4, keySet7);
                        // Stays empty when no title matches the pattern.
                        ArrayList arrayList2 = new ArrayList();
                        // One ArticleListItem per result row, in step order.
                        while (statement4.step()) {
                            InoreaderArticle inoreaderArticle2 = null;
                            // As in the other branches, an article object is built unless all
                            // eighteen article columns are NULL.
                            if (!(statement4.isNull(columnIndexOrThrow57) && statement4.isNull(columnIndexOrThrow58) && statement4.isNull(columnIndexOrThrow59) && statement4.isNull(columnIndexOrThrow60) && statement4.isNull(columnIndexOrThrow61) && statement4.isNull(columnIndexOrThrow62) && statement4.isNull(columnIndexOrThrow63) && statement4.isNull(columnIndexOrThrow64) && statement4.isNull(columnIndexOrThrow65) && statement4.isNull(columnIndexOrThrow66) && statement4.isNull(columnIndexOrThrow67) && statement4.isNull(columnIndexOrThrow68) && statement4.isNull(columnIndexOrThrow69) && statement4.isNull(columnIndexOrThrow70) && statement4.isNull(columnIndexOrThrow71) && statement4.isNull(columnIndexOrThrow72) && statement4.isNull(columnIndexOrThrow73) && statement4.isNull(columnIndexOrThrow74))) {
                                InoreaderArticle.Summary summary = null;
                                if (!(statement4.isNull(columnIndexOrThrow70) && statement4.isNull(columnIndexOrThrow71))) {
                                    summary = new InoreaderArticle.Summary();
                                    summary.direction = statement4.isNull(columnIndexOrThrow70) ? null : statement4.getText(columnIndexOrThrow70);
                                    summary.content = statement4.isNull(columnIndexOrThrow71) ? null : statement4.getText(columnIndexOrThrow71);
                                }
                                InoreaderArticle.Origin origin = null;
                                if (!(statement4.isNull(columnIndexOrThrow72) && statement4.isNull(columnIndexOrThrow73) && statement4.isNull(columnIndexOrThrow74))) {
                                    origin = new InoreaderArticle.Origin();
                                    origin.streamId = statement4.isNull(columnIndexOrThrow72) ? null : statement4.getText(columnIndexOrThrow72);
                                    origin.title = statement4.isNull(columnIndexOrThrow73) ? null : statement4.getText(columnIndexOrThrow73);
                                    origin.htmlUrl = statement4.isNull(columnIndexOrThrow74) ? null : statement4.getText(columnIndexOrThrow74);
                                }
                                inoreaderArticle2 = new InoreaderArticle();
                                inoreaderArticle2.id = statement4.isNull(columnIndexOrThrow57) ? null : statement4.getText(columnIndexOrThrow57);
                                inoreaderArticle2.url = statement4.isNull(columnIndexOrThrow58) ? null : statement4.getText(columnIndexOrThrow58);
                                inoreaderArticle2.title = statement4.isNull(columnIndexOrThrow59) ? null : statement4.getText(columnIndexOrThrow59);
                                inoreaderArticle2.author = statement4.isNull(columnIndexOrThrow60) ? null : statement4.getText(columnIndexOrThrow60);
                                inoreaderArticle2.published = statement4.getLong(columnIndexOrThrow61);
                                inoreaderArticle2.updated = statement4.getLong(columnIndexOrThrow62);
                                inoreaderArticle2.isRead = ((int) statement4.getLong(columnIndexOrThrow63)) != 0;
                                inoreaderArticle2.isStarred = ((int) statement4.getLong(columnIndexOrThrow64)) != 0;
                                inoreaderArticle2.crawlTimeMSec = statement4.getLong(columnIndexOrThrow65);
                                inoreaderArticle2.timestampUSec = statement4.getLong(columnIndexOrThrow66);
                                inoreaderArticle2.canonical = Converters.toCanonical(statement4.isNull(columnIndexOrThrow67) ? null : statement4.getText(columnIndexOrThrow67));
                                inoreaderArticle2.categories = this.repository.topicConverter.toTopicList(statement4.isNull(columnIndexOrThrow68) ? null : statement4.getText(columnIndexOrThrow68));
                                inoreaderArticle2.readTimeStamp = statement4.isNull(columnIndexOrThrow69) ? null : Long.valueOf(statement4.getLong(columnIndexOrThrow69));
                                inoreaderArticle2.summary = summary;
                                inoreaderArticle2.feed = origin;
                            }
                            // The read-later URLs are copied as found; an article with no row in
                            // either table gets null for both.
                            ArticleListItem articleListItem4 = new ArticleListItem();
                            articleListItem4.pocketUrl = statement4.isNull(columnIndexOrThrow75) ? null : statement4.getText(columnIndexOrThrow75);
                            articleListItem4.instapaperUrl = statement4.isNull(columnIndexOrThrow76) ? null : statement4.getText(columnIndexOrThrow76);
                            articleListItem4.article = inoreaderArticle2;
                            // The extension lookup depends on fetchArticleExts having run with
                            // keySet7 before this loop.
                            articleListItem4.articleExt = statement4.isNull(columnIndexOrThrow57) ? null : (InoreaderArticleExt) keySet7.get(statement4.getText(columnIndexOrThrow57));
                            arrayList2.add(articleListItem4);
                        }
                        return arrayList2;
                    } finally {
                        // Closes statement4 whether the list is returned or an exception is on its
                        // way out.
                        statement4.close();
                    }
                // Reached for any queryType other than 0 to 3 and searches the author column only.
                default:
                    Database database5 = (Database) obj;
                    // For an argument "smith", authors "Smithers" and "J. Smith" both match,
                    // because the pattern is wrapped in wildcards on both sides.
                    SQLiteStatement statement5 = database5.prepare("SELECT *, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM inoreader_articles LEFT JOIN pocket_articles ON pocket_articles.given_url = inoreader_articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = inoreader_articles.url WHERE inoreader_articles.author LIKE '%' || ? || '%'");
                    String str5 = this.query;
                    try {
                        // A null argument binds NULL, so the LIKE is never true and an empty list
                        // comes back.
                        if (str5 == null) {
                            statement5.bindNull(1);
                        } else {
                            statement5.bindText(1, str5);
                        }
                        int columnIndexOrThrow77 = TaskUtils.getColumnIndexOrThrow(statement5, "id");
                        int columnIndexOrThrow78 = TaskUtils.getColumnIndexOrThrow(statement5, "url");
                        int columnIndexOrThrow79 = TaskUtils.getColumnIndexOrThrow(statement5, "title");
                        int columnIndexOrThrow80 = TaskUtils.getColumnIndexOrThrow(statement5, "author");
                        int columnIndexOrThrow81 = TaskUtils.getColumnIndexOrThrow(statement5, "published");
                        int columnIndexOrThrow82 = TaskUtils.getColumnIndexOrThrow(statement5, "updated");
                        int columnIndexOrThrow83 = TaskUtils.getColumnIndexOrThrow(statement5, "is_read");
                        int columnIndexOrThrow84 = TaskUtils.getColumnIndexOrThrow(statement5, "is_starred");
                        int columnIndexOrThrow85 = TaskUtils.getColumnIndexOrThrow(statement5, "crawlTimeMSec");
                        int columnIndexOrThrow86 = TaskUtils.getColumnIndexOrThrow(statement5, "timestampUSec");
                        int columnIndexOrThrow87 = TaskUtils.getColumnIndexOrThrow(statement5, "canonical");
                        int columnIndexOrThrow88 = TaskUtils.getColumnIndexOrThrow(statement5, "categories");
                        int columnIndexOrThrow89 = TaskUtils.getColumnIndexOrThrow(statement5, "read_time_stamp");
                        int columnIndexOrThrow90 = TaskUtils.getColumnIndexOrThrow(statement5, "direction");
                        int columnIndexOrThrow91 = TaskUtils.getColumnIndexOrThrow(statement5, "content");
                        int columnIndexOrThrow92 = TaskUtils.getColumnIndexOrThrow(statement5, "feed_id");
                        int columnIndexOrThrow93 = TaskUtils.getColumnIndexOrThrow(statement5, "feed_title");
                        int columnIndexOrThrow94 = TaskUtils.getColumnIndexOrThrow(statement5, "feed_url");
                        int columnIndexOrThrow95 = TaskUtils.getColumnIndexOrThrow(statement5, "pocketUrl");
                        int columnIndexOrThrow96 = TaskUtils.getColumnIndexOrThrow(statement5, "instapaperUrl");
                        // Gathers the ids of all author matches so their extensions are fetched in
                        // one call.
                        KeySet keySet9 = new KeySet(0);
                        while (statement5.step()) {
                            String id5 = statement5.isNull(columnIndexOrThrow77) ? null : statement5.getText(columnIndexOrThrow77);
                            if (id5 != null) {
                                keySet9.put(id5, null);
                            }
                        }
                        // Without this rewind the mapping loop below would see no rows and every
                        // author search would return an empty list.
                        statement5.reset();
                        this.repository.fetchArticleExts(database5, keySet9);
                        // Collects one item per author match; it stays empty when nothing matches.
                        ArrayList arrayList3 = new ArrayList();
                        // Second pass over the same rows; the per-row mapping matches the other
                        // list branches.
                        while (statement5.step()) {
                            InoreaderArticle inoreaderArticle3 = null;
                            // The article is left null only when every one of the eighteen article
                            // columns is NULL.
                            if (!(statement5.isNull(columnIndexOrThrow77) && statement5.isNull(columnIndexOrThrow78) && statement5.isNull(columnIndexOrThrow79) && statement5.isNull(columnIndexOrThrow80) && statement5.isNull(columnIndexOrThrow81) && statement5.isNull(columnIndexOrThrow82) && statement5.isNull(columnIndexOrThrow83) && statement5.isNull(columnIndexOrThrow84) && statement5.isNull(columnIndexOrThrow85) && statement5.isNull(columnIndexOrThrow86) && statement5.isNull(columnIndexOrThrow87) && statement5.isNull(columnIndexOrThrow88) && statement5.isNull(columnIndexOrThrow89) && statement5.isNull(columnIndexOrThrow90) && statement5.isNull(columnIndexOrThrow91) && statement5.isNull(columnIndexOrThrow92) && statement5.isNull(columnIndexOrThrow93) && statement5.isNull(columnIndexOrThrow94))) {
                                InoreaderArticle.Summary summary = null;
                                if (!(statement5.isNull(columnIndexOrThrow90) && statement5.isNull(columnIndexOrThrow91))) {
                                    summary = new InoreaderArticle.Summary();
                                    summary.direction = statement5.isNull(columnIndexOrThrow90) ? null : statement5.getText(columnIndexOrThrow90);
                                    summary.content = statement5.isNull(columnIndexOrThrow91) ? null : statement5.getText(columnIndexOrThrow91);
                                }
                                InoreaderArticle.Origin origin = null;
                                if (!(statement5.isNull(columnIndexOrThrow92) && statement5.isNull(columnIndexOrThrow93) && statement5.isNull(columnIndexOrThrow94))) {
                                    origin = new InoreaderArticle.Origin();
                                    origin.streamId = statement5.isNull(columnIndexOrThrow92) ? null : statement5.getText(columnIndexOrThrow92);
                                    origin.title = statement5.isNull(columnIndexOrThrow93) ? null : statement5.getText(columnIndexOrThrow93);
                                    origin.htmlUrl = statement5.isNull(columnIndexOrThrow94) ? null : statement5.getText(columnIndexOrThrow94);
                                }
                                inoreaderArticle3 = new InoreaderArticle();
                                inoreaderArticle3.id = statement5.isNull(columnIndexOrThrow77) ? null : statement5.getText(columnIndexOrThrow77);
                                inoreaderArticle3.url = statement5.isNull(columnIndexOrThrow78) ? null : statement5.getText(columnIndexOrThrow78);
                                inoreaderArticle3.title = statement5.isNull(columnIndexOrThrow79) ? null : statement5.getText(columnIndexOrThrow79);
                                inoreaderArticle3.author = statement5.isNull(columnIndexOrThrow80) ? null : statement5.getText(columnIndexOrThrow80);
                                inoreaderArticle3.published = statement5.getLong(columnIndexOrThrow81);
                                inoreaderArticle3.updated = statement5.getLong(columnIndexOrThrow82);
                                inoreaderArticle3.isRead = ((int) statement5.getLong(columnIndexOrThrow83)) != 0;
                                inoreaderArticle3.isStarred = ((int) statement5.getLong(columnIndexOrThrow84)) != 0;
                                inoreaderArticle3.crawlTimeMSec = statement5.getLong(columnIndexOrThrow85);
                                inoreaderArticle3.timestampUSec = statement5.getLong(columnIndexOrThrow86);
                                inoreaderArticle3.canonical = Converters.toCanonical(statement5.isNull(columnIndexOrThrow87) ? null : statement5.getText(columnIndexOrThrow87));
                                inoreaderArticle3.categories = this.repository.topicConverter.toTopicList(statement5.isNull(columnIndexOrThrow88) ? null : statement5.getText(columnIndexOrThrow88));
                                inoreaderArticle3.readTimeStamp = statement5.isNull(columnIndexOrThrow89) ? null : Long.valueOf(statement5.getLong(columnIndexOrThrow89));
                                inoreaderArticle3.summary = summary;
                                inoreaderArticle3.feed = origin;
                            }
                            // The read-later URLs come from the LEFT JOIN aliases and are null
                            // when no matching row exists.
                            ArticleListItem articleListItem5 = new ArticleListItem();
                            articleListItem5.pocketUrl = statement5.isNull(columnIndexOrThrow95) ? null : statement5.getText(columnIndexOrThrow95);
                            articleListItem5.instapaperUrl = statement5.isNull(columnIndexOrThrow96) ? null : statement5.getText(columnIndexOrThrow96);
                            articleListItem5.article = inoreaderArticle3;
                            // The extension is found by the row id; a NULL id gives a null
                            // extension without a map lookup.
                            articleListItem5.articleExt = statement5.isNull(columnIndexOrThrow77) ? null : (InoreaderArticleExt) keySet9.get(statement5.getText(columnIndexOrThrow77));
                            arrayList3.add(articleListItem5);
                        }
                        // The finally closes statement5 before the list is handed back.
                        return arrayList3;
                    } finally {
                        statement5.close();
                    }
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns normally. The throw keyword here only lets the compiler
            // see that this path ends, and the caught throwable leaves invoke unchanged.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any exception unchanged without having to declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast to T is not checked at run time, so no ClassCastException
        // occurs here. The original throwable, checked or not, propagates with its own type and
        // stack trace.
        throw (T) thrown;
    }
}
