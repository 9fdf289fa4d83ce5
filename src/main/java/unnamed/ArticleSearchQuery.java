/*
 * Runs one of four article queries against a Database passed to invoke and maps the joined rows
 * into FeedlyExtendedArticle objects. The integer given at construction picks the query. Every
 * branch follows the same order: prepare the SQL, bind the stored query text, resolve column
 * positions by name, and walk the cursor once to gather article ids into a LookupMap. It then
 * rewinds, hands that map to the loader's fetchArticleExtensions, and walks the rows again to
 * build results that take their extension from the map. The id lookup returns one object or null,
 * and the three text searches return an ArrayList. Each branch closes its cursor in a finally
 * block, and failures leave invoke through sneakyThrow unwrapped.
 */
package unnamed;

import java.util.ArrayList;

import brisarix.android.rss.reader.model.FeedlyArticle;
import brisarix.android.rss.reader.model.FeedlyArticleExt;
import brisarix.android.rss.reader.model.FeedlyExtendedArticle;

/**
 * Holds the branch selector, the loader and the query text in final fields. An instance therefore
 * runs the same statement with the same argument on every call to invoke, and only the Database
 * passed in changes between calls.
 */
public final class ArticleSearchQuery implements QueryFunction {
    /**
     * Selects the branch in invoke. 0 is the lookup by id, 1 the author search and 2 the combined
     * title, content and author search. Any other value, such as 3 or -1, falls to the default
     * title search.
     */
    public final int $$id;
    /**
     * Supplies fetchArticleExtensions, which every branch calls with its Database and its map of
     * ids between the two passes over the cursor.
     */
    public final ArticleDao_Impl $articleLoader;
    /**
     * Text bound to every placeholder of the chosen statement. A null is bound as SQL NULL rather
     * than skipped, so each parameter is always set before the first step.
     */
    public final String $query;

    /**
     * The arguments come in the order loader, query text, branch selector, which differs from the
     * order the fields are declared in.
     */
    public ArticleSearchQuery(ArticleDao_Impl articleLoader, String str, int i) {
        this.$$id = i;
        this.$articleLoader = articleLoader;
        this.$query = str;
    }

    @Override
    public final Object invoke(Object obj) {
        // The catch spans the whole switch. Checked exceptions from the two helpers, which declare
        // throws Exception, can leave invoke that way even though invoke as written declares none.
        try {
            ArticleDao_Impl this$0;
            switch (this.$$id) {
                // Looks up a single article by its id. Rows of the two link tables are matched by
                // url, and the extension table is matched by article id.
                case 0:
                    this$0 = this.$articleLoader;
                    Database database = (Database) obj;
                    // The WHERE compares id with the bound value, so a null query gives a NULL
                    // comparison that matches no row, and the branch returns null. Only the
                    // feedly_articles columns and the two url aliases are selected, so the joined
                    // extension table adds no columns to the cursor.
                    QueryCursor prepare = database.prepare("SELECT feedly_articles.*, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM feedly_articles " + "LEFT JOIN pocket_articles ON pocket_articles.given_url = feedly_articles.url " + "LEFT JOIN instapaper_articles ON instapaper_articles.url = feedly_articles.url " + "LEFT JOIN feedly_articles_ext ON feedly_articles_ext.articleId = feedly_articles.id " + "WHERE id= ?");
                    String str = this.$query;
                    try {
                        // Binding runs inside the try, so a failure while binding still reaches
                        // the finally that closes the cursor.
                        if (str != null) {
                            prepare.bindText(1, str);
                        } else {
                            prepare.bindNull(1);
                        }
                        // Each column position is looked up once by name before any row is read.
                        // The mapping below therefore keeps working if the column order of the
                        // select changes.
                        int columnIndexOrThrow = TaskUtils.getColumnIndexOrThrow(prepare, "id");
                        int columnIndexOrThrow2 = TaskUtils.getColumnIndexOrThrow(prepare, "url");
                        int columnIndexOrThrow3 = TaskUtils.getColumnIndexOrThrow(prepare, "title");
                        int columnIndexOrThrow4 = TaskUtils.getColumnIndexOrThrow(prepare, "author");
                        int columnIndexOrThrow5 = TaskUtils.getColumnIndexOrThrow(prepare, "published");
                        int columnIndexOrThrow6 = TaskUtils.getColumnIndexOrThrow(prepare, "updated");
                        int columnIndexOrThrow7 = TaskUtils.getColumnIndexOrThrow(prepare, "crawled");
                        int columnIndexOrThrow8 = TaskUtils.getColumnIndexOrThrow(prepare, "unread");
                        int columnIndexOrThrow9 = TaskUtils.getColumnIndexOrThrow(prepare, "alternate");
                        int columnIndexOrThrow10 = TaskUtils.getColumnIndexOrThrow(prepare, "tags");
                        int columnIndexOrThrow11 = TaskUtils.getColumnIndexOrThrow(prepare, "read_later");
                        int columnIndexOrThrow12 = TaskUtils.getColumnIndexOrThrow(prepare, "visual_url");
                        int columnIndexOrThrow13 = TaskUtils.getColumnIndexOrThrow(prepare, "summary_direction");
                        int columnIndexOrThrow14 = TaskUtils.getColumnIndexOrThrow(prepare, "summary");
                        int columnIndexOrThrow15 = TaskUtils.getColumnIndexOrThrow(prepare, "direction");
                        int columnIndexOrThrow16 = TaskUtils.getColumnIndexOrThrow(prepare, "content");
                        int columnIndexOrThrow17 = TaskUtils.getColumnIndexOrThrow(prepare, "feed_id");
                        int columnIndexOrThrow18 = TaskUtils.getColumnIndexOrThrow(prepare, "feed_title");
                        int columnIndexOrThrow19 = TaskUtils.getColumnIndexOrThrow(prepare, "feed_url");
                        int columnIndexOrThrow20 = TaskUtils.getColumnIndexOrThrow(prepare, "pocketUrl");
                        int columnIndexOrThrow21 = TaskUtils.getColumnIndexOrThrow(prepare, "instapaperUrl");
                        // First pass. Every non-null id becomes a key with a null value. Duplicate
                        // ids, which arise when a join yields several rows for one article,
                        // collapse into one key, so fetchArticleExtensions receives each id once.
                        LookupMap lookupMap = new LookupMap(0);
                        while (prepare.step()) {
                            String r = prepare.isNull(columnIndexOrThrow) ? null : prepare.getText(columnIndexOrThrow);
                            if (r != null) {
                                lookupMap.put(r, null);
                            }
                        }
                        // The first loop stepped through every row. Rewinding lets the next step
                        // read the first row again instead of continuing after the last one.
                        prepare.reset();
                        // Must run after the map holds every id and before any item is built,
                        // because each item below takes its extension straight from this map by
                        // id.
                        this$0.fetchArticleExtensions(database, lookupMap);
                        // Stays null when the cursor yields no row, and that null is what the
                        // caller gets for an unknown id.
                        FeedlyExtendedArticle feedlyExtendedArticle = null;
                        // Only the first row is read. If the joins return several rows for one
                        // article, for example two link rows sharing its url, the later rows are
                        // ignored, although their ids were already added to the map.
                        if (prepare.step()) {
                            feedlyExtendedArticle = new FeedlyExtendedArticle();
                            FeedlyArticleExt articleExt = null;
                            // The article is left null only when all nineteen feedly_articles
                            // columns are NULL. A single non-null column, such as a title alone,
                            // is enough to build it. The pocketUrl and instapaperUrl aliases take
                            // no part in this test.
                            if (prepare.isNull(columnIndexOrThrow) && prepare.isNull(columnIndexOrThrow2) && prepare.isNull(columnIndexOrThrow3) && prepare.isNull(columnIndexOrThrow4) && prepare.isNull(columnIndexOrThrow5) && prepare.isNull(columnIndexOrThrow6) && prepare.isNull(columnIndexOrThrow7) && prepare.isNull(columnIndexOrThrow8) && prepare.isNull(columnIndexOrThrow9) && prepare.isNull(columnIndexOrThrow10) && prepare.isNull(columnIndexOrThrow11) && prepare.isNull(columnIndexOrThrow12) && prepare.isNull(columnIndexOrThrow13) && prepare.isNull(columnIndexOrThrow14) && prepare.isNull(columnIndexOrThrow15) && prepare.isNull(columnIndexOrThrow16) && prepare.isNull(columnIndexOrThrow17) && prepare.isNull(columnIndexOrThrow18) && prepare.isNull(columnIndexOrThrow19)) {
                                feedlyExtendedArticle.article = null;
                            } else {
                                FeedlyArticle feedlyArticle = new FeedlyArticle();
                                // Each text column is tested with isNull first, so a NULL becomes
                                // a Java null instead of depending on what getText returns for it.
                                feedlyArticle.id = prepare.isNull(columnIndexOrThrow) ? null : prepare.getText(columnIndexOrThrow);
                                feedlyArticle.url = prepare.isNull(columnIndexOrThrow2) ? null : prepare.getText(columnIndexOrThrow2);
                                feedlyArticle.title = prepare.isNull(columnIndexOrThrow3) ? null : prepare.getText(columnIndexOrThrow3);
                                feedlyArticle.author = prepare.isNull(columnIndexOrThrow4) ? null : prepare.getText(columnIndexOrThrow4);
                                // The three time columns are read as longs with no null test, so
                                // they are copied as getLong reports them.
                                feedlyArticle.published = prepare.getLong(columnIndexOrThrow5);
                                feedlyArticle.updated = prepare.getLong(columnIndexOrThrow6);
                                feedlyArticle.crawled = prepare.getLong(columnIndexOrThrow7);
                                // The stored integer becomes a boolean by narrowing to int and
                                // comparing with zero, so 1 gives true and 0 gives false.
                                feedlyArticle.unread = ((int) prepare.getLong(columnIndexOrThrow8)) != 0;
                                // alternate and tags are stored as text and turned into their
                                // field type by Converters.fromString, which is passed null when
                                // the column is NULL.
                                feedlyArticle.alternate = Converters.fromString(prepare.isNull(columnIndexOrThrow9) ? null : prepare.getText(columnIndexOrThrow9));
                                feedlyArticle.tags = Converters.fromString(prepare.isNull(columnIndexOrThrow10) ? null : prepare.getText(columnIndexOrThrow10));
                                feedlyArticle.readLater = ((int) prepare.getLong(columnIndexOrThrow11)) != 0;
                                // A Visual is created only when visual_url is not NULL. An article
                                // without that url has a null visual rather than an empty Visual.
                                FeedlyArticle.Visual visual = prepare.isNull(columnIndexOrThrow12) && prepare.isNull(columnIndexOrThrow12) ? null : new FeedlyArticle.Visual();
                                if (visual != null) {
                                    visual.url = prepare.isNull(columnIndexOrThrow12) ? null : prepare.getText(columnIndexOrThrow12);
                                }
                                feedlyArticle.visual = visual;
                                // A Summary is created when summary_direction or summary holds a
                                // value. If only one is set, the object still exists and its other
                                // field is null.
                                FeedlyArticle.Summary summary = prepare.isNull(columnIndexOrThrow13) && prepare.isNull(columnIndexOrThrow14) ? null : new FeedlyArticle.Summary();
                                if (summary != null) {
                                    summary.direction = prepare.isNull(columnIndexOrThrow13) ? null : prepare.getText(columnIndexOrThrow13);
                                    summary.content = prepare.isNull(columnIndexOrThrow14) ? null : prepare.getText(columnIndexOrThrow14);
                                }
                                feedlyArticle.summary = summary;
                                // The body follows the same rule. A Content object is made when
                                // direction or content holds a value, and it is null only when
                                // both are NULL.
                                FeedlyArticle.Content content = prepare.isNull(columnIndexOrThrow15) && prepare.isNull(columnIndexOrThrow16) ? null : new FeedlyArticle.Content();
                                if (content != null) {
                                    content.direction = prepare.isNull(columnIndexOrThrow15) ? null : prepare.getText(columnIndexOrThrow15);
                                    content.content = prepare.isNull(columnIndexOrThrow16) ? null : prepare.getText(columnIndexOrThrow16);
                                }
                                feedlyArticle.content = content;
                                // The feed origin is rebuilt from feed_id, feed_title and feed_url
                                // into streamId, title and htmlUrl. It is null only when all three
                                // columns are NULL.
                                FeedlyArticle.Origin origin = prepare.isNull(columnIndexOrThrow17) && prepare.isNull(columnIndexOrThrow18) && prepare.isNull(columnIndexOrThrow19) ? null : new FeedlyArticle.Origin();
                                if (origin != null) {
                                    origin.streamId = prepare.isNull(columnIndexOrThrow17) ? null : prepare.getText(columnIndexOrThrow17);
                                    origin.title = prepare.isNull(columnIndexOrThrow18) ? null : prepare.getText(columnIndexOrThrow18);
                                    origin.htmlUrl = prepare.isNull(columnIndexOrThrow19) ? null : prepare.getText(columnIndexOrThrow19);
                                }
                                feedlyArticle.feed = origin;
                                feedlyExtendedArticle.article = feedlyArticle;
                            }
                            // The id is read again for the map lookup even when article was left
                            // null. A row with a NULL id gets no extension.
                            String r2 = prepare.isNull(columnIndexOrThrow) ? null : prepare.getText(columnIndexOrThrow);
                            if (r2 != null) {
                                // The first pass seeded every key with null. An id whose value was
                                // never replaced by fetchArticleExtensions therefore still yields
                                // null here.
                                articleExt = (FeedlyArticleExt) lookupMap.get(r2);
                            }
                            feedlyExtendedArticle.articleExt = articleExt;
                            // Both urls come from the LEFT JOINs. Each is null when no row in its
                            // joined table shares the article's url.
                            feedlyExtendedArticle.pocketUrl = prepare.isNull(columnIndexOrThrow20) ? null : prepare.getText(columnIndexOrThrow20);
                            feedlyExtendedArticle.instapaperUrl = prepare.isNull(columnIndexOrThrow21) ? null : prepare.getText(columnIndexOrThrow21);
                        }
                        // Returning from inside the try still runs the finally, so the cursor is
                        // closed whether an article was found or not.
                        return feedlyExtendedArticle;
                    } finally {
                        prepare.close();
                    }
                // Branches 1 and 2 go to private helpers that follow the same two-pass pattern but
                // return lists.
                case 1:
                    return queryByAuthor(obj);
                case 2:
                    return searchByTitleContentAuthor(obj);
                // Title search, reached for every selector value other than 0, 1 and 2.
                default:
                    this$0 = this.$articleLoader;
                    Database database2 = (Database) obj;
                    // The pattern '%' || ? || '%' matches a title containing the bound text
                    // anywhere, so "news" matches "Daily news digest". LIKE wildcards in the text
                    // keep their meaning: "_" stands for any one character, and "%" for any run. A
                    // null text turns the whole pattern NULL, so nothing matches and the list
                    // comes back empty.
                    QueryCursor prepare2 = database2.prepare("SELECT *, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM feedly_articles " + "LEFT JOIN pocket_articles ON pocket_articles.given_url = feedly_articles.url " + "LEFT JOIN instapaper_articles ON instapaper_articles.url = feedly_articles.url " + "WHERE feedly_articles.title LIKE '%' || ? || '%'");
                    String str3 = this.$query;
                    try {
                        if (str3 != null) {
                            prepare2.bindText(1, str3);
                        } else {
                            prepare2.bindNull(1);
                        }
                        // Positions are resolved for the same twenty-one names as the id lookup,
                        // so the mapping code below reads the same fields.
                        int columnIndexOrThrow22 = TaskUtils.getColumnIndexOrThrow(prepare2, "id");
                        int columnIndexOrThrow23 = TaskUtils.getColumnIndexOrThrow(prepare2, "url");
                        int columnIndexOrThrow24 = TaskUtils.getColumnIndexOrThrow(prepare2, "title");
                        int columnIndexOrThrow25 = TaskUtils.getColumnIndexOrThrow(prepare2, "author");
                        int columnIndexOrThrow26 = TaskUtils.getColumnIndexOrThrow(prepare2, "published");
                        int columnIndexOrThrow27 = TaskUtils.getColumnIndexOrThrow(prepare2, "updated");
                        int columnIndexOrThrow28 = TaskUtils.getColumnIndexOrThrow(prepare2, "crawled");
                        int columnIndexOrThrow29 = TaskUtils.getColumnIndexOrThrow(prepare2, "unread");
                        int columnIndexOrThrow30 = TaskUtils.getColumnIndexOrThrow(prepare2, "alternate");
                        int columnIndexOrThrow31 = TaskUtils.getColumnIndexOrThrow(prepare2, "tags");
                        int columnIndexOrThrow32 = TaskUtils.getColumnIndexOrThrow(prepare2, "read_later");
                        int columnIndexOrThrow33 = TaskUtils.getColumnIndexOrThrow(prepare2, "visual_url");
                        int columnIndexOrThrow34 = TaskUtils.getColumnIndexOrThrow(prepare2, "summary_direction");
                        int columnIndexOrThrow35 = TaskUtils.getColumnIndexOrThrow(prepare2, "summary");
                        int columnIndexOrThrow36 = TaskUtils.getColumnIndexOrThrow(prepare2, "direction");
                        int columnIndexOrThrow37 = TaskUtils.getColumnIndexOrThrow(prepare2, "content");
                        int columnIndexOrThrow38 = TaskUtils.getColumnIndexOrThrow(prepare2, "feed_id");
                        int columnIndexOrThrow39 = TaskUtils.getColumnIndexOrThrow(prepare2, "feed_title");
                        int columnIndexOrThrow40 = TaskUtils.getColumnIndexOrThrow(prepare2, "feed_url");
                        int columnIndexOrThrow41 = TaskUtils.getColumnIndexOrThrow(prepare2, "pocketUrl");
                        int columnIndexOrThrow42 = TaskUtils.getColumnIndexOrThrow(prepare2, "instapaperUrl");
                        // The same first pass as the lookup. Distinct non-null ids become keys
                        // with null values, so an article matched through several joined rows is
                        // passed to fetchArticleExtensions once.
                        LookupMap lookupMap2 = new LookupMap(0);
                        while (prepare2.step()) {
                            String r3 = prepare2.isNull(columnIndexOrThrow22) ? null : prepare2.getText(columnIndexOrThrow22);
                            if (r3 != null) {
                                lookupMap2.put(r3, null);
                            }
                        }
                        // Rewinds so that the building loop below walks every matched row from the
                        // first one.
                        prepare2.reset();
                        // Called once for the whole result, after all ids are known, rather than
                        // once per row.
                        this$0.fetchArticleExtensions(database2, lookupMap2);
                        // Starts empty and stays empty when nothing matches, so the caller gets an
                        // empty list, never null.
                        ArrayList arrayList2 = new ArrayList();
                        // Unlike the lookup, every row becomes one item in cursor order. An
                        // article joined to several link rows appears once per row.
                        while (prepare2.step()) {
                            FeedlyExtendedArticle feedlyExtendedArticle2 = new FeedlyExtendedArticle();
                            FeedlyArticleExt articleExt2 = null;
                            // Same rule as the lookup: article stays null only if all nineteen
                            // article columns are NULL.
                            if (prepare2.isNull(columnIndexOrThrow22) && prepare2.isNull(columnIndexOrThrow23) && prepare2.isNull(columnIndexOrThrow24) && prepare2.isNull(columnIndexOrThrow25) && prepare2.isNull(columnIndexOrThrow26) && prepare2.isNull(columnIndexOrThrow27) && prepare2.isNull(columnIndexOrThrow28) && prepare2.isNull(columnIndexOrThrow29) && prepare2.isNull(columnIndexOrThrow30) && prepare2.isNull(columnIndexOrThrow31) && prepare2.isNull(columnIndexOrThrow32) && prepare2.isNull(columnIndexOrThrow33) && prepare2.isNull(columnIndexOrThrow34) && prepare2.isNull(columnIndexOrThrow35) && prepare2.isNull(columnIndexOrThrow36) && prepare2.isNull(columnIndexOrThrow37) && prepare2.isNull(columnIndexOrThrow38) && prepare2.isNull(columnIndexOrThrow39) && prepare2.isNull(columnIndexOrThrow40)) {
                                feedlyExtendedArticle2.article = null;
                            } else {
                                FeedlyArticle feedlyArticle2 = new FeedlyArticle();
                                feedlyArticle2.id = prepare2.isNull(columnIndexOrThrow22) ? null : prepare2.getText(columnIndexOrThrow22);
                                feedlyArticle2.url = prepare2.isNull(columnIndexOrThrow23) ? null : prepare2.getText(columnIndexOrThrow23);
                                feedlyArticle2.title = prepare2.isNull(columnIndexOrThrow24) ? null : prepare2.getText(columnIndexOrThrow24);
                                feedlyArticle2.author = prepare2.isNull(columnIndexOrThrow25) ? null : prepare2.getText(columnIndexOrThrow25);
                                feedlyArticle2.published = prepare2.getLong(columnIndexOrThrow26);
                                feedlyArticle2.updated = prepare2.getLong(columnIndexOrThrow27);
                                feedlyArticle2.crawled = prepare2.getLong(columnIndexOrThrow28);
                                feedlyArticle2.unread = ((int) prepare2.getLong(columnIndexOrThrow29)) != 0;
                                feedlyArticle2.alternate = Converters.fromString(prepare2.isNull(columnIndexOrThrow30) ? null : prepare2.getText(columnIndexOrThrow30));
                                feedlyArticle2.tags = Converters.fromString(prepare2.isNull(columnIndexOrThrow31) ? null : prepare2.getText(columnIndexOrThrow31));
                                feedlyArticle2.readLater = ((int) prepare2.getLong(columnIndexOrThrow32)) != 0;
                                // A Visual exists only when visual_url is non-null. Summary,
                                // Content and Origin below each need at least one of their own
                                // columns to be non-null.
                                FeedlyArticle.Visual visual2 = prepare2.isNull(columnIndexOrThrow33) && prepare2.isNull(columnIndexOrThrow33) ? null : new FeedlyArticle.Visual();
                                if (visual2 != null) {
                                    visual2.url = prepare2.isNull(columnIndexOrThrow33) ? null : prepare2.getText(columnIndexOrThrow33);
                                }
                                feedlyArticle2.visual = visual2;
                                FeedlyArticle.Summary summary2 = prepare2.isNull(columnIndexOrThrow34) && prepare2.isNull(columnIndexOrThrow35) ? null : new FeedlyArticle.Summary();
                                if (summary2 != null) {
                                    summary2.direction = prepare2.isNull(columnIndexOrThrow34) ? null : prepare2.getText(columnIndexOrThrow34);
                                    summary2.content = prepare2.isNull(columnIndexOrThrow35) ? null : prepare2.getText(columnIndexOrThrow35);
                                }
                                feedlyArticle2.summary = summary2;
                                FeedlyArticle.Content content2 = prepare2.isNull(columnIndexOrThrow36) && prepare2.isNull(columnIndexOrThrow37) ? null : new FeedlyArticle.Content();
                                if (content2 != null) {
                                    content2.direction = prepare2.isNull(columnIndexOrThrow36) ? null : prepare2.getText(columnIndexOrThrow36);
                                    content2.content = prepare2.isNull(columnIndexOrThrow37) ? null : prepare2.getText(columnIndexOrThrow37);
                                }
                                feedlyArticle2.content = content2;
                                FeedlyArticle.Origin origin2 = prepare2.isNull(columnIndexOrThrow38) && prepare2.isNull(columnIndexOrThrow39) && prepare2.isNull(columnIndexOrThrow40) ? null : new FeedlyArticle.Origin();
                                if (origin2 != null) {
                                    origin2.streamId = prepare2.isNull(columnIndexOrThrow38) ? null : prepare2.getText(columnIndexOrThrow38);
                                    origin2.title = prepare2.isNull(columnIndexOrThrow39) ? null : prepare2.getText(columnIndexOrThrow39);
                                    origin2.htmlUrl = prepare2.isNull(columnIndexOrThrow40) ? null : prepare2.getText(columnIndexOrThrow40);
                                }
                                feedlyArticle2.feed = origin2;
                                feedlyExtendedArticle2.article = feedlyArticle2;
                            }
                            // The extension is looked up by id. It is null when the id is NULL or
                            // when no value replaced the seeded null.
                            String r4 = prepare2.isNull(columnIndexOrThrow22) ? null : prepare2.getText(columnIndexOrThrow22);
                            if (r4 != null) {
                                articleExt2 = (FeedlyArticleExt) lookupMap2.get(r4);
                            }
                            feedlyExtendedArticle2.articleExt = articleExt2;
                            feedlyExtendedArticle2.pocketUrl = prepare2.isNull(columnIndexOrThrow41) ? null : prepare2.getText(columnIndexOrThrow41);
                            feedlyExtendedArticle2.instapaperUrl = prepare2.isNull(columnIndexOrThrow42) ? null : prepare2.getText(columnIndexOrThrow42);
                            // The statement has no ORDER BY, so items are appended in whatever
                            // order the database returns the rows.
                            arrayList2.add(feedlyExtendedArticle2);
                        }
                        return arrayList2;
                    } finally {
                        // Runs on every exit path, including exceptions from Converters or from
                        // the extension fetch.
                        prepare2.close();
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally. Its RuntimeException return type only lets this
            // line be written as a throw, so the compiler sees the branch end, while the original
            // exception propagates unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Author search. It uses the same two-pass build as the title search, with the LIKE pattern
     * applied to feedly_articles.author. It returns an ArrayList that is empty when nothing
     * matches or the query text is null.
     */
    private final Object queryByAuthor(Object obj) throws Exception {
        ArticleDao_Impl this$0;
        this$0 = this.$articleLoader;
        Database resultSet = (Database) obj;
        // The text can sit anywhere in the author, so "ar" matches both "Mark" and "Clara". Rows
        // whose author is NULL never match.
        QueryCursor resultCursor = resultSet.prepare("SELECT *, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM feedly_articles " + "LEFT JOIN pocket_articles ON pocket_articles.given_url = feedly_articles.url " + "LEFT JOIN instapaper_articles ON instapaper_articles.url = feedly_articles.url " + "WHERE feedly_articles.author LIKE '%' || ? || '%'");
        String q = this.$query;
        try {
            // A null query binds NULL, and the pattern then compares as NULL for every row, which
            // keeps every row out of the result.
            if (q != null) {
                resultCursor.bindText(1, q);
            } else {
                resultCursor.bindNull(1);
            }
            // Positions are resolved once, before the first step, and reused for both passes.
            int _cursorIndexOfId = TaskUtils.getColumnIndexOrThrow(resultCursor, "id");
            int _cursorIndexOfUrl = TaskUtils.getColumnIndexOrThrow(resultCursor, "url");
            int _cursorIndexOfTitle = TaskUtils.getColumnIndexOrThrow(resultCursor, "title");
            int _cursorIndexOfAuthor = TaskUtils.getColumnIndexOrThrow(resultCursor, "author");
            int _cursorIndexOfPublished = TaskUtils.getColumnIndexOrThrow(resultCursor, "published");
            int _cursorIndexOfUpdated = TaskUtils.getColumnIndexOrThrow(resultCursor, "updated");
            int _cursorIndexOfCrawled = TaskUtils.getColumnIndexOrThrow(resultCursor, "crawled");
            int _cursorIndexOfUnread = TaskUtils.getColumnIndexOrThrow(resultCursor, "unread");
            int _cursorIndexOfAlternate = TaskUtils.getColumnIndexOrThrow(resultCursor, "alternate");
            int _cursorIndexOfTags = TaskUtils.getColumnIndexOrThrow(resultCursor, "tags");
            int _cursorIndexOfReadLater = TaskUtils.getColumnIndexOrThrow(resultCursor, "read_later");
            int _cursorIndexOfVisualUrl = TaskUtils.getColumnIndexOrThrow(resultCursor, "visual_url");
            int _cursorIndexOfSummaryDirection = TaskUtils.getColumnIndexOrThrow(resultCursor, "summary_direction");
            int _cursorIndexOfSummaryContent = TaskUtils.getColumnIndexOrThrow(resultCursor, "summary");
            int _cursorIndexOfContentDirection = TaskUtils.getColumnIndexOrThrow(resultCursor, "direction");
            int _cursorIndexOfContent = TaskUtils.getColumnIndexOrThrow(resultCursor, "content");
            int _cursorIndexOfStreamId = TaskUtils.getColumnIndexOrThrow(resultCursor, "feed_id");
            int _cursorIndexOfOriginTitle = TaskUtils.getColumnIndexOrThrow(resultCursor, "feed_title");
            int _cursorIndexOfHtmlUrl = TaskUtils.getColumnIndexOrThrow(resultCursor, "feed_url");
            int _cursorIndexOfPocketUrl = TaskUtils.getColumnIndexOrThrow(resultCursor, "pocketUrl");
            int _cursorIndexOfInstapaperUrl = TaskUtils.getColumnIndexOrThrow(resultCursor, "instapaperUrl");
            // Keys are the distinct non-null ids of the matched rows, each with a null value until
            // fetchArticleExtensions runs.
            LookupMap _relationCollectionMap = new LookupMap(0);
            while (resultCursor.step()) {
                String string = resultCursor.isNull(_cursorIndexOfId) ? null : resultCursor.getText(_cursorIndexOfId);
                if (string != null) {
                    _relationCollectionMap.put(string, null);
                }
            }
            // Needed because the loop above stepped through every row, and the build loop must see
            // them all again.
            resultCursor.reset();
            // Runs between the two passes, so every item built below can take its extension from
            // the map.
            this$0.fetchArticleExtensions(resultSet, _relationCollectionMap);
            // Returned as is, and empty when no author matched.
            final ArrayList<FeedlyExtendedArticle> _result = new ArrayList();
            while (resultCursor.step()) {
                final FeedlyExtendedArticle _item = new FeedlyExtendedArticle();
                // The article is null only if every one of the nineteen article columns is NULL.
                // The link urls are still read for such a row.
                if (resultCursor.isNull(_cursorIndexOfId) && resultCursor.isNull(_cursorIndexOfUrl) && resultCursor.isNull(_cursorIndexOfTitle) && resultCursor.isNull(_cursorIndexOfAuthor) && resultCursor.isNull(_cursorIndexOfPublished) && resultCursor.isNull(_cursorIndexOfUpdated) && resultCursor.isNull(_cursorIndexOfCrawled) && resultCursor.isNull(_cursorIndexOfUnread) && resultCursor.isNull(_cursorIndexOfAlternate) && resultCursor.isNull(_cursorIndexOfTags) && resultCursor.isNull(_cursorIndexOfReadLater) && resultCursor.isNull(_cursorIndexOfVisualUrl) && resultCursor.isNull(_cursorIndexOfSummaryDirection) && resultCursor.isNull(_cursorIndexOfSummaryContent) && resultCursor.isNull(_cursorIndexOfContentDirection) && resultCursor.isNull(_cursorIndexOfContent) && resultCursor.isNull(_cursorIndexOfStreamId) && resultCursor.isNull(_cursorIndexOfOriginTitle) && resultCursor.isNull(_cursorIndexOfHtmlUrl)) {
                    _item.article = null;
                } else {
                    final FeedlyArticle _tmpArticle = new FeedlyArticle();
                    _tmpArticle.id = resultCursor.isNull(_cursorIndexOfId) ? null : resultCursor.getText(_cursorIndexOfId);
                    _tmpArticle.url = resultCursor.isNull(_cursorIndexOfUrl) ? null : resultCursor.getText(_cursorIndexOfUrl);
                    _tmpArticle.title = resultCursor.isNull(_cursorIndexOfTitle) ? null : resultCursor.getText(_cursorIndexOfTitle);
                    _tmpArticle.author = resultCursor.isNull(_cursorIndexOfAuthor) ? null : resultCursor.getText(_cursorIndexOfAuthor);
                    _tmpArticle.published = resultCursor.getLong(_cursorIndexOfPublished);
                    _tmpArticle.updated = resultCursor.getLong(_cursorIndexOfUpdated);
                    _tmpArticle.crawled = resultCursor.getLong(_cursorIndexOfCrawled);
                    // 1 becomes true and 0 becomes false, and read_later below uses the same rule.
                    _tmpArticle.unread = ((int) resultCursor.getLong(_cursorIndexOfUnread)) != 0;
                    _tmpArticle.alternate = Converters.fromString(resultCursor.isNull(_cursorIndexOfAlternate) ? null : resultCursor.getText(_cursorIndexOfAlternate));
                    _tmpArticle.tags = Converters.fromString(resultCursor.isNull(_cursorIndexOfTags) ? null : resultCursor.getText(_cursorIndexOfTags));
                    _tmpArticle.readLater = ((int) resultCursor.getLong(_cursorIndexOfReadLater)) != 0;
                    // Each nested part is created only when at least one of its columns has a
                    // value, so absent data shows up as a null field, not an empty object.
                    final FeedlyArticle.Visual _tmp = resultCursor.isNull(_cursorIndexOfVisualUrl) && resultCursor.isNull(_cursorIndexOfVisualUrl) ? null : new FeedlyArticle.Visual();
                    if (_tmp != null) {
                        _tmp.url = resultCursor.isNull(_cursorIndexOfVisualUrl) ? null : resultCursor.getText(_cursorIndexOfVisualUrl);
                    }
                    _tmpArticle.visual = _tmp;
                    final FeedlyArticle.Summary _tmp_1 = resultCursor.isNull(_cursorIndexOfSummaryDirection) && resultCursor.isNull(_cursorIndexOfSummaryContent) ? null : new FeedlyArticle.Summary();
                    if (_tmp_1 != null) {
                        _tmp_1.direction = resultCursor.isNull(_cursorIndexOfSummaryDirection) ? null : resultCursor.getText(_cursorIndexOfSummaryDirection);
                        _tmp_1.content = resultCursor.isNull(_cursorIndexOfSummaryContent) ? null : resultCursor.getText(_cursorIndexOfSummaryContent);
                    }
                    _tmpArticle.summary = _tmp_1;
                    final FeedlyArticle.Content _tmp_2 = resultCursor.isNull(_cursorIndexOfContentDirection) && resultCursor.isNull(_cursorIndexOfContent) ? null : new FeedlyArticle.Content();
                    if (_tmp_2 != null) {
                        _tmp_2.direction = resultCursor.isNull(_cursorIndexOfContentDirection) ? null : resultCursor.getText(_cursorIndexOfContentDirection);
                        _tmp_2.content = resultCursor.isNull(_cursorIndexOfContent) ? null : resultCursor.getText(_cursorIndexOfContent);
                    }
                    _tmpArticle.content = _tmp_2;
                    final FeedlyArticle.Origin _tmp_3 = resultCursor.isNull(_cursorIndexOfStreamId) && resultCursor.isNull(_cursorIndexOfOriginTitle) && resultCursor.isNull(_cursorIndexOfHtmlUrl) ? null : new FeedlyArticle.Origin();
                    if (_tmp_3 != null) {
                        _tmp_3.streamId = resultCursor.isNull(_cursorIndexOfStreamId) ? null : resultCursor.getText(_cursorIndexOfStreamId);
                        _tmp_3.title = resultCursor.isNull(_cursorIndexOfOriginTitle) ? null : resultCursor.getText(_cursorIndexOfOriginTitle);
                        _tmp_3.htmlUrl = resultCursor.isNull(_cursorIndexOfHtmlUrl) ? null : resultCursor.getText(_cursorIndexOfHtmlUrl);
                    }
                    _tmpArticle.feed = _tmp_3;
                    _item.article = _tmpArticle;
                }
                // Reads the id again as the map key. A NULL id skips the lookup and leaves the
                // extension null.
                final String _tmpKey = resultCursor.isNull(_cursorIndexOfId) ? null : resultCursor.getText(_cursorIndexOfId);
                FeedlyArticleExt _tmpArticleExt = null;
                if (_tmpKey != null) {
                    _tmpArticleExt = (FeedlyArticleExt) _relationCollectionMap.get(_tmpKey);
                }
                _item.articleExt = _tmpArticleExt;
                // Null when the LEFT JOIN found no row with the article's url.
                _item.pocketUrl = resultCursor.isNull(_cursorIndexOfPocketUrl) ? null : resultCursor.getText(_cursorIndexOfPocketUrl);
                _item.instapaperUrl = resultCursor.isNull(_cursorIndexOfInstapaperUrl) ? null : resultCursor.getText(_cursorIndexOfInstapaperUrl);
                _result.add(_item);
            }
            // The finally below still closes the cursor after this return.
            return _result;
        } finally {
            // Closes the cursor on normal return and on any exception from binding, stepping,
            // conversion or the extension fetch.
            resultCursor.close();
        }
    }

    /**
     * Combined search. A row is kept when title, content or author contains the text. The build
     * steps match the author search, and the result is an ArrayList that may be empty.
     */
    private final Object searchByTitleContentAuthor(Object obj) throws Exception {
        ArticleDao_Impl this$0;
        this$0 = this.$articleLoader;
        Database resultSet = (Database) obj;
        // OR means an article matching in two columns still gives one row per joined row, not two.
        // A NULL in one column only fails that column's test and does not hide a match in the
        // others.
        QueryCursor resultCursor = resultSet.prepare("SELECT *, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM feedly_articles " + "LEFT JOIN pocket_articles ON pocket_articles.given_url = feedly_articles.url " + "LEFT JOIN instapaper_articles ON instapaper_articles.url = feedly_articles.url " + "WHERE feedly_articles.title LIKE '%' || ? || '%' OR feedly_articles.content LIKE '%' || ? || '%' OR feedly_articles.author LIKE '%' || ? || '%' ");
        String q = this.$query;
        try {
            // the same query text is bound to all three placeholders
            for (int index = 1; index <= 3; index++) {
                // A null query puts NULL in all three placeholders. Every LIKE then yields NULL,
                // the WHERE is never true and the list comes back empty.
                if (q != null) {
                    resultCursor.bindText(index, q);
                } else {
                    resultCursor.bindNull(index);
                }
            }
            // Resolved against the same column names as the other branches, including content,
            // which here is also one of the searched columns.
            int _cursorIndexOfId = TaskUtils.getColumnIndexOrThrow(resultCursor, "id");
            int _cursorIndexOfUrl = TaskUtils.getColumnIndexOrThrow(resultCursor, "url");
            int _cursorIndexOfTitle = TaskUtils.getColumnIndexOrThrow(resultCursor, "title");
            int _cursorIndexOfAuthor = TaskUtils.getColumnIndexOrThrow(resultCursor, "author");
            int _cursorIndexOfPublished = TaskUtils.getColumnIndexOrThrow(resultCursor, "published");
            int _cursorIndexOfUpdated = TaskUtils.getColumnIndexOrThrow(resultCursor, "updated");
            int _cursorIndexOfCrawled = TaskUtils.getColumnIndexOrThrow(resultCursor, "crawled");
            int _cursorIndexOfUnread = TaskUtils.getColumnIndexOrThrow(resultCursor, "unread");
            int _cursorIndexOfAlternate = TaskUtils.getColumnIndexOrThrow(resultCursor, "alternate");
            int _cursorIndexOfTags = TaskUtils.getColumnIndexOrThrow(resultCursor, "tags");
            int _cursorIndexOfReadLater = TaskUtils.getColumnIndexOrThrow(resultCursor, "read_later");
            int _cursorIndexOfVisualUrl = TaskUtils.getColumnIndexOrThrow(resultCursor, "visual_url");
            int _cursorIndexOfSummaryDirection = TaskUtils.getColumnIndexOrThrow(resultCursor, "summary_direction");
            int _cursorIndexOfSummaryContent = TaskUtils.getColumnIndexOrThrow(resultCursor, "summary");
            int _cursorIndexOfContentDirection = TaskUtils.getColumnIndexOrThrow(resultCursor, "direction");
            int _cursorIndexOfContent = TaskUtils.getColumnIndexOrThrow(resultCursor, "content");
            int _cursorIndexOfStreamId = TaskUtils.getColumnIndexOrThrow(resultCursor, "feed_id");
            int _cursorIndexOfOriginTitle = TaskUtils.getColumnIndexOrThrow(resultCursor, "feed_title");
            int _cursorIndexOfHtmlUrl = TaskUtils.getColumnIndexOrThrow(resultCursor, "feed_url");
            int _cursorIndexOfPocketUrl = TaskUtils.getColumnIndexOrThrow(resultCursor, "pocketUrl");
            int _cursorIndexOfInstapaperUrl = TaskUtils.getColumnIndexOrThrow(resultCursor, "instapaperUrl");
            // The first pass fills this map with each distinct non-null id, so
            // fetchArticleExtensions is called once for the whole result.
            LookupMap _relationCollectionMap = new LookupMap(0);
            while (resultCursor.step()) {
                String string = resultCursor.isNull(_cursorIndexOfId) ? null : resultCursor.getText(_cursorIndexOfId);
                if (string != null) {
                    _relationCollectionMap.put(string, null);
                }
            }
            // Rewinds after the id pass so the build loop starts from the first matched row.
            resultCursor.reset();
            // Must come before the loop below, which reads extensions from the map as it builds
            // each item.
            this$0.fetchArticleExtensions(resultSet, _relationCollectionMap);
            final ArrayList<FeedlyExtendedArticle> _result = new ArrayList();
            while (resultCursor.step()) {
                final FeedlyExtendedArticle _item = new FeedlyExtendedArticle();
                // Same null-article rule as the other branches: only an all-NULL set of nineteen
                // article columns leaves article null.
                if (resultCursor.isNull(_cursorIndexOfId) && resultCursor.isNull(_cursorIndexOfUrl) && resultCursor.isNull(_cursorIndexOfTitle) && resultCursor.isNull(_cursorIndexOfAuthor) && resultCursor.isNull(_cursorIndexOfPublished) && resultCursor.isNull(_cursorIndexOfUpdated) && resultCursor.isNull(_cursorIndexOfCrawled) && resultCursor.isNull(_cursorIndexOfUnread) && resultCursor.isNull(_cursorIndexOfAlternate) && resultCursor.isNull(_cursorIndexOfTags) && resultCursor.isNull(_cursorIndexOfReadLater) && resultCursor.isNull(_cursorIndexOfVisualUrl) && resultCursor.isNull(_cursorIndexOfSummaryDirection) && resultCursor.isNull(_cursorIndexOfSummaryContent) && resultCursor.isNull(_cursorIndexOfContentDirection) && resultCursor.isNull(_cursorIndexOfContent) && resultCursor.isNull(_cursorIndexOfStreamId) && resultCursor.isNull(_cursorIndexOfOriginTitle) && resultCursor.isNull(_cursorIndexOfHtmlUrl)) {
                    _item.article = null;
                } else {
                    final FeedlyArticle _tmpArticle = new FeedlyArticle();
                    _tmpArticle.id = resultCursor.isNull(_cursorIndexOfId) ? null : resultCursor.getText(_cursorIndexOfId);
                    _tmpArticle.url = resultCursor.isNull(_cursorIndexOfUrl) ? null : resultCursor.getText(_cursorIndexOfUrl);
                    _tmpArticle.title = resultCursor.isNull(_cursorIndexOfTitle) ? null : resultCursor.getText(_cursorIndexOfTitle);
                    _tmpArticle.author = resultCursor.isNull(_cursorIndexOfAuthor) ? null : resultCursor.getText(_cursorIndexOfAuthor);
                    _tmpArticle.published = resultCursor.getLong(_cursorIndexOfPublished);
                    _tmpArticle.updated = resultCursor.getLong(_cursorIndexOfUpdated);
                    _tmpArticle.crawled = resultCursor.getLong(_cursorIndexOfCrawled);
                    _tmpArticle.unread = ((int) resultCursor.getLong(_cursorIndexOfUnread)) != 0;
                    _tmpArticle.alternate = Converters.fromString(resultCursor.isNull(_cursorIndexOfAlternate) ? null : resultCursor.getText(_cursorIndexOfAlternate));
                    _tmpArticle.tags = Converters.fromString(resultCursor.isNull(_cursorIndexOfTags) ? null : resultCursor.getText(_cursorIndexOfTags));
                    _tmpArticle.readLater = ((int) resultCursor.getLong(_cursorIndexOfReadLater)) != 0;
                    final FeedlyArticle.Visual _tmp = resultCursor.isNull(_cursorIndexOfVisualUrl) && resultCursor.isNull(_cursorIndexOfVisualUrl) ? null : new FeedlyArticle.Visual();
                    if (_tmp != null) {
                        _tmp.url = resultCursor.isNull(_cursorIndexOfVisualUrl) ? null : resultCursor.getText(_cursorIndexOfVisualUrl);
                    }
                    _tmpArticle.visual = _tmp;
                    final FeedlyArticle.Summary _tmp_1 = resultCursor.isNull(_cursorIndexOfSummaryDirection) && resultCursor.isNull(_cursorIndexOfSummaryContent) ? null : new FeedlyArticle.Summary();
                    if (_tmp_1 != null) {
                        _tmp_1.direction = resultCursor.isNull(_cursorIndexOfSummaryDirection) ? null : resultCursor.getText(_cursorIndexOfSummaryDirection);
                        _tmp_1.content = resultCursor.isNull(_cursorIndexOfSummaryContent) ? null : resultCursor.getText(_cursorIndexOfSummaryContent);
                    }
                    _tmpArticle.summary = _tmp_1;
                    final FeedlyArticle.Content _tmp_2 = resultCursor.isNull(_cursorIndexOfContentDirection) && resultCursor.isNull(_cursorIndexOfContent) ? null : new FeedlyArticle.Content();
                    if (_tmp_2 != null) {
                        _tmp_2.direction = resultCursor.isNull(_cursorIndexOfContentDirection) ? null : resultCursor.getText(_cursorIndexOfContentDirection);
                        _tmp_2.content = resultCursor.isNull(_cursorIndexOfContent) ? null : resultCursor.getText(_cursorIndexOfContent);
                    }
                    _tmpArticle.content = _tmp_2;
                    final FeedlyArticle.Origin _tmp_3 = resultCursor.isNull(_cursorIndexOfStreamId) && resultCursor.isNull(_cursorIndexOfOriginTitle) && resultCursor.isNull(_cursorIndexOfHtmlUrl) ? null : new FeedlyArticle.Origin();
                    if (_tmp_3 != null) {
                        _tmp_3.streamId = resultCursor.isNull(_cursorIndexOfStreamId) ? null : resultCursor.getText(_cursorIndexOfStreamId);
                        _tmp_3.title = resultCursor.isNull(_cursorIndexOfOriginTitle) ? null : resultCursor.getText(_cursorIndexOfOriginTitle);
                        _tmp_3.htmlUrl = resultCursor.isNull(_cursorIndexOfHtmlUrl) ? null : resultCursor.getText(_cursorIndexOfHtmlUrl);
                    }
                    _tmpArticle.feed = _tmp_3;
                    _item.article = _tmpArticle;
                }
                // Extension lookup by id, null for a NULL id or an id whose seeded null was not
                // replaced.
                final String _tmpKey = resultCursor.isNull(_cursorIndexOfId) ? null : resultCursor.getText(_cursorIndexOfId);
                FeedlyArticleExt _tmpArticleExt = null;
                if (_tmpKey != null) {
                    _tmpArticleExt = (FeedlyArticleExt) _relationCollectionMap.get(_tmpKey);
                }
                _item.articleExt = _tmpArticleExt;
                _item.pocketUrl = resultCursor.isNull(_cursorIndexOfPocketUrl) ? null : resultCursor.getText(_cursorIndexOfPocketUrl);
                _item.instapaperUrl = resultCursor.isNull(_cursorIndexOfInstapaperUrl) ? null : resultCursor.getText(_cursorIndexOfInstapaperUrl);
                // Items keep the cursor's order, and an article joined to several link rows is
                // added once per row.
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closed on every path out of the try, whether results were returned or an exception
            // was thrown.
            resultCursor.close();
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast checks nothing at runtime. At the call site T is inferred
        // as an unchecked type, so a checked exception passes through without a throws clause.
        throw (T) thrown;
    }
}
