/*
 * Loads Feedly articles from the database as a list of FeedlyExtendedArticle objects. Each article
 * comes with its Pocket and Instapaper URLs, matched on the article URL, and with a
 * FeedlyArticleExt record looked up by article id. The mode field picks one of four queries: a
 * single feed or a whole category, each either with every article or with unread articles only.
 * Every query runs in two passes over the same prepared statement. The first pass gathers article
 * ids so ArticleDao2.loadArticleExts can fill their extensions in one batch, and the second pass
 * builds the result objects. invoke is the single entry point, and it rethrows any failure
 * unchanged.
 */
package unnamed;

import java.util.ArrayList;

import brisarix.android.rss.reader.model.FeedlyArticle;
import brisarix.android.rss.reader.model.FeedlyArticleExt;
import brisarix.android.rss.reader.model.FeedlyExtendedArticle;

/**
 * A QueryFunction whose invoke receives the open Database and returns the article list. Everything
 * it needs is fixed at construction, so one instance runs the same query each time it is invoked.
 */
public final class FeedlyExtendedArticleLoader implements QueryFunction {
    /**
     * Selects the query in invoke: 0 is every article of one feed, 1 is unread articles of a
     * category, 2 is every article of a category, and any other value, such as 3 or -1, is unread
     * articles of one feed.
     */
    public final int mode;
    /**
     * Used only to call loadArticleExts between the two passes over the result rows.
     */
    public final ArticleDao2 loader;
    /**
     * Bound to the first placeholder. In modes 0 and default it is matched against
     * feedly_articles.feed_id. In modes 1 and 2 it is matched against
     * FeedlyCategoryFeedCrossRef.categoryId, so it then carries a category id despite its name.
     */
    public final String feedId;
    /**
     * Bound to the four ORDER BY placeholders: 0 sorts by published newest first, 1 by published
     * oldest first, 2 by feed_title descending, and 3 by feed_title ascending. Any other value
     * matches none of the CASE branches, so the query imposes no order.
     */
    public final int sortOrder;

    /**
     * Stores the arguments with no checks, so any mode or sortOrder value is accepted here and
     * only interpreted when the query runs.
     */
    public FeedlyExtendedArticleLoader(ArticleDao2 articleDao2, String feedId, int sortOrder, int mode) {
        this.mode = mode;
        this.loader = articleDao2;
        this.feedId = feedId;
        this.sortOrder = sortOrder;
    }

    /**
     * Runs the category query restricted to unread=1 and returns an ArrayList of
     * FeedlyExtendedArticle typed as Object. invoke calls it for mode 1. Exceptions from the
     * statement propagate to invoke, which rethrows them.
     */
    private final Object loadUnreadForCategory(Object arg) throws Exception {
        ArticleDao2 loader = this.loader;
        int sortOrder = this.sortOrder;
        // The argument must be a Database; anything else raises ClassCastException here, before a
        // statement is prepared.
        Database database = (Database) arg;
        // The subquery expands the category in feedId into its feed ids through
        // FeedlyCategoryFeedCrossRef. The two LEFT JOINs keep every matching article even when it
        // has no Pocket or Instapaper row, and in that case the joined URL columns come back NULL.
        RawQuery statement = database.prepare("SELECT feedly_articles.*, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM feedly_articles LEFT JOIN pocket_articles ON pocket_articles.given_url = feedly_articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = feedly_articles.url WHERE feedly_articles.feed_id IN (SELECT FeedlyCategoryFeedCrossRef.feedId FROM FeedlyCategoryFeedCrossRef WHERE FeedlyCategoryFeedCrossRef.categoryId = ? ) AND unread=1 ORDER BY  CASE WHEN ? = 0 THEN published END DESC, CASE WHEN ? = 1 THEN published END ASC, CASE WHEN ? = 2 THEN feed_title END DESC, CASE WHEN ? = 3 THEN feed_title END ASC ");
        String feedId = this.feedId;
        ArrayList<FeedlyExtendedArticle> list;
        try {
            // A null feedId binds SQL NULL, and categoryId = NULL is never true in SQL, so the
            // subquery yields no feeds and the method returns an empty list rather than failing.
            if (feedId == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, feedId);
            }
            // The same value fills all four CASE placeholders. With sortOrder 1, only the second
            // CASE yields published and the other three yield NULL for every row. Those NULL keys
            // tie, so ascending published alone decides the order.
            long sortValue = sortOrder;
            statement.bindLong(2, sortValue);
            statement.bindLong(3, sortValue);
            statement.bindLong(4, sortValue);
            statement.bindLong(5, sortValue);
            // Column positions are resolved by name once, before any row is read, so both loops
            // can read by index. A rename in the table or in the query aliases has to be matched
            // in these strings.
            int idIndex = TaskUtils.getColumnIndexOrThrow(statement, "id");
            int urlIndex = TaskUtils.getColumnIndexOrThrow(statement, "url");
            int titleIndex = TaskUtils.getColumnIndexOrThrow(statement, "title");
            int authorIndex = TaskUtils.getColumnIndexOrThrow(statement, "author");
            int publishedIndex = TaskUtils.getColumnIndexOrThrow(statement, "published");
            int updatedIndex = TaskUtils.getColumnIndexOrThrow(statement, "updated");
            int crawledIndex = TaskUtils.getColumnIndexOrThrow(statement, "crawled");
            int unreadIndex = TaskUtils.getColumnIndexOrThrow(statement, "unread");
            int alternateIndex = TaskUtils.getColumnIndexOrThrow(statement, "alternate");
            int tagsIndex = TaskUtils.getColumnIndexOrThrow(statement, "tags");
            int readLaterIndex = TaskUtils.getColumnIndexOrThrow(statement, "read_later");
            int visualUrlIndex = TaskUtils.getColumnIndexOrThrow(statement, "visual_url");
            int summaryDirectionIndex = TaskUtils.getColumnIndexOrThrow(statement, "summary_direction");
            int summaryIndex = TaskUtils.getColumnIndexOrThrow(statement, "summary");
            int directionIndex = TaskUtils.getColumnIndexOrThrow(statement, "direction");
            int contentIndex = TaskUtils.getColumnIndexOrThrow(statement, "content");
            int feedIdIndex = TaskUtils.getColumnIndexOrThrow(statement, "feed_id");
            int feedTitleIndex = TaskUtils.getColumnIndexOrThrow(statement, "feed_title");
            int feedUrlIndex = TaskUtils.getColumnIndexOrThrow(statement, "feed_url");
            // pocketUrl and instapaperUrl exist only as aliases in the SELECT above, so this
            // lookup depends on that query text and not on any table column.
            int pocketUrlIndex = TaskUtils.getColumnIndexOrThrow(statement, "pocketUrl");
            int instapaperUrlIndex = TaskUtils.getColumnIndexOrThrow(statement, "instapaperUrl");
            // Article ids collected in the first pass become keys with null values. An id seen
            // twice, for example when a join returns an article more than once, occupies a single
            // key.
            ArrayMap extMap = new ArrayMap(0);
            // first pass: collect article ids so their extensions can be loaded in one batch
            while (statement.step()) {
                String id;
                if (statement.isNull(idIndex)) {
                    id = null;
                } else {
                    id = statement.getText(idIndex);
                }
                // Rows with a NULL id add nothing to the map, and the second pass gives them a
                // null articleExt.
                if (id != null) {
                    extMap.put(id, null);
                }
            }
            // The code relies on reset rewinding the statement, with the bindings above still in
            // place, so the second loop walks the same rows again. Without it the second loop
            // would begin where the first one ended.
            statement.reset();
            // Must run after the id collection and before the second pass, because the second pass
            // reads each extension back from extMap by id. It is called even when the map is
            // empty.
            loader.loadArticleExts(database, extMap);
            list = new ArrayList<>();
            // Builds one FeedlyExtendedArticle per row, in query order, so the list follows the
            // ORDER BY chosen by sortOrder.
            while (statement.step()) {
                FeedlyArticle article;
                // The article is left null only when all nineteen feedly_articles columns are
                // NULL. The Pocket and Instapaper columns are excluded from this test, so an
                // article with no joined links still counts as present.
                if (statement.isNull(idIndex) && statement.isNull(urlIndex) && statement.isNull(titleIndex)
                        && statement.isNull(authorIndex) && statement.isNull(publishedIndex)
                        && statement.isNull(updatedIndex) && statement.isNull(crawledIndex)
                        && statement.isNull(unreadIndex) && statement.isNull(alternateIndex)
                        && statement.isNull(tagsIndex) && statement.isNull(readLaterIndex)
                        && statement.isNull(visualUrlIndex) && statement.isNull(summaryDirectionIndex)
                        && statement.isNull(summaryIndex) && statement.isNull(directionIndex)
                        && statement.isNull(contentIndex) && statement.isNull(feedIdIndex)
                        && statement.isNull(feedTitleIndex) && statement.isNull(feedUrlIndex)) {
                    article = null;
                } else {
                    FeedlyArticle.Visual visual;
                    // A Visual object is created only when visual_url holds a value; otherwise
                    // article.visual stays null instead of pointing at an empty Visual.
                    if (!statement.isNull(visualUrlIndex)) {
                        visual = new FeedlyArticle.Visual();
                        if (statement.isNull(visualUrlIndex)) {
                            visual.url = null;
                        } else {
                            visual.url = statement.getText(visualUrlIndex);
                        }
                    } else {
                        visual = null;
                    }
                    FeedlyArticle.Summary summary;
                    // Summary is null only when both its columns are NULL. If summary_direction is
                    // set but summary is NULL, a Summary is still built, with null content.
                    if (statement.isNull(summaryDirectionIndex) && statement.isNull(summaryIndex)) {
                        summary = null;
                    } else {
                        summary = new FeedlyArticle.Summary();
                        if (statement.isNull(summaryDirectionIndex)) {
                            summary.direction = null;
                        } else {
                            summary.direction = statement.getText(summaryDirectionIndex);
                        }
                        if (statement.isNull(summaryIndex)) {
                            summary.content = null;
                        } else {
                            summary.content = statement.getText(summaryIndex);
                        }
                    }
                    FeedlyArticle.Content content;
                    // Content follows the same rule as Summary: the direction and content columns
                    // must both be NULL for the field to be null.
                    if (statement.isNull(directionIndex) && statement.isNull(contentIndex)) {
                        content = null;
                    } else {
                        content = new FeedlyArticle.Content();
                        if (statement.isNull(directionIndex)) {
                            content.direction = null;
                        } else {
                            content.direction = statement.getText(directionIndex);
                        }
                        if (statement.isNull(contentIndex)) {
                            content.content = null;
                        } else {
                            content.content = statement.getText(contentIndex);
                        }
                    }
                    FeedlyArticle.Origin origin;
                    // The three feed columns become the Origin: feed_id is stored as streamId and
                    // feed_url as htmlUrl. Origin is null only when all three are NULL.
                    if (statement.isNull(feedIdIndex) && statement.isNull(feedTitleIndex) && statement.isNull(feedUrlIndex)) {
                        origin = null;
                    } else {
                        origin = new FeedlyArticle.Origin();
                        if (statement.isNull(feedIdIndex)) {
                            origin.streamId = null;
                        } else {
                            origin.streamId = statement.getText(feedIdIndex);
                        }
                        if (statement.isNull(feedTitleIndex)) {
                            origin.title = null;
                        } else {
                            origin.title = statement.getText(feedTitleIndex);
                        }
                        if (statement.isNull(feedUrlIndex)) {
                            origin.htmlUrl = null;
                        } else {
                            origin.htmlUrl = statement.getText(feedUrlIndex);
                        }
                    }
                    article = new FeedlyArticle();
                    if (statement.isNull(idIndex)) {
                        article.id = null;
                    } else {
                        article.id = statement.getText(idIndex);
                    }
                    if (statement.isNull(urlIndex)) {
                        article.url = null;
                    } else {
                        article.url = statement.getText(urlIndex);
                    }
                    if (statement.isNull(titleIndex)) {
                        article.title = null;
                    } else {
                        article.title = statement.getText(titleIndex);
                    }
                    if (statement.isNull(authorIndex)) {
                        article.author = null;
                    } else {
                        article.author = statement.getText(authorIndex);
                    }
                    // The three timestamps and the two flags are read with getLong and no isNull
                    // check, unlike the text columns above them.
                    article.published = statement.getLong(publishedIndex);
                    article.updated = statement.getLong(updatedIndex);
                    article.crawled = statement.getLong(crawledIndex);
                    // The stored long is narrowed to int before the comparison, so 1 gives true
                    // and 0 gives false. Only the low 32 bits decide the result.
                    article.unread = (int) statement.getLong(unreadIndex) != 0;
                    // A NULL alternate or tags column reaches Converters.toStringList as null, so
                    // its null handling decides what those fields hold.
                    article.alternate = Converters.toStringList(statement.isNull(alternateIndex) ? null : statement.getText(alternateIndex));
                    article.tags = Converters.toStringList(statement.isNull(tagsIndex) ? null : statement.getText(tagsIndex));
                    article.readLater = (int) statement.getLong(readLaterIndex) != 0;
                    article.visual = visual;
                    article.summary = summary;
                    article.content = content;
                    article.feed = origin;
                }
                // The id is read again here, outside the article branch, so the extension lookup
                // also runs for rows whose article came out null.
                String id;
                if (statement.isNull(idIndex)) {
                    id = null;
                } else {
                    id = statement.getText(idIndex);
                }
                FeedlyArticleExt articleExt;
                if (id != null) {
                    // Returns whatever loadArticleExts left under this id in extMap; ids it did
                    // not fill still hold the null placed in the first pass.
                    articleExt = (FeedlyArticleExt) extMap.get(id);
                } else {
                    articleExt = null;
                }
                FeedlyExtendedArticle extendedArticle = new FeedlyExtendedArticle();
                // pocketUrl is non-null only when a pocket_articles row has given_url equal to the
                // article URL, and in that case it simply repeats that URL.
                if (statement.isNull(pocketUrlIndex)) {
                    extendedArticle.pocketUrl = null;
                } else {
                    extendedArticle.pocketUrl = statement.getText(pocketUrlIndex);
                }
                if (statement.isNull(instapaperUrlIndex)) {
                    extendedArticle.instapaperUrl = null;
                } else {
                    extendedArticle.instapaperUrl = statement.getText(instapaperUrlIndex);
                }
                // The entry is added even when article is null, so list size always equals the
                // number of rows the query returned.
                extendedArticle.article = article;
                extendedArticle.articleExt = articleExt;
                list.add(extendedArticle);
            }
        } finally {
            // The finally block closes the statement on success and on every exception, including
            // failures in bind, getColumnIndexOrThrow or loadArticleExts.
            statement.close();
        }
        // Returns the filled list; when the query returns no rows it is an empty ArrayList, never
        // null.
        return list;
    }

    /**
     * Same two-pass loading as loadUnreadForCategory, but the query has no unread filter, so it
     * returns read and unread articles of every feed in the category. invoke calls it for mode 2.
     */
    private final Object loadAllForCategory(Object arg) throws Exception {
        ArticleDao2 loader = this.loader;
        int sortOrder = this.sortOrder;
        Database database = (Database) arg;
        // This query differs from the unread category query only by the missing unread=1
        // condition. A change to the column list or the joins must be made in all four query
        // strings, or the index lookups below will no longer match.
        RawQuery statement = database.prepare("SELECT feedly_articles.*, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM feedly_articles LEFT JOIN pocket_articles ON pocket_articles.given_url = feedly_articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = feedly_articles.url WHERE feedly_articles.feed_id IN (SELECT FeedlyCategoryFeedCrossRef.feedId FROM FeedlyCategoryFeedCrossRef WHERE FeedlyCategoryFeedCrossRef.categoryId = ? ) ORDER BY  CASE WHEN ? = 0 THEN published END DESC, CASE WHEN ? = 1 THEN published END ASC, CASE WHEN ? = 2 THEN feed_title END DESC, CASE WHEN ? = 3 THEN feed_title END ASC ");
        String feedId = this.feedId;
        ArrayList<FeedlyExtendedArticle> list;
        try {
            // A null category id binds NULL and, as in the unread variant, matches no
            // cross-reference rows, which yields an empty list.
            if (feedId == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, feedId);
            }
            // For example, sortOrder 2 makes only the third CASE non-NULL, so rows sort by
            // feed_title descending. Articles with the same feed_title are left in no defined
            // order.
            long sortValue = sortOrder;
            statement.bindLong(2, sortValue);
            statement.bindLong(3, sortValue);
            statement.bindLong(4, sortValue);
            statement.bindLong(5, sortValue);
            int idIndex = TaskUtils.getColumnIndexOrThrow(statement, "id");
            int urlIndex = TaskUtils.getColumnIndexOrThrow(statement, "url");
            int titleIndex = TaskUtils.getColumnIndexOrThrow(statement, "title");
            int authorIndex = TaskUtils.getColumnIndexOrThrow(statement, "author");
            int publishedIndex = TaskUtils.getColumnIndexOrThrow(statement, "published");
            int updatedIndex = TaskUtils.getColumnIndexOrThrow(statement, "updated");
            int crawledIndex = TaskUtils.getColumnIndexOrThrow(statement, "crawled");
            int unreadIndex = TaskUtils.getColumnIndexOrThrow(statement, "unread");
            int alternateIndex = TaskUtils.getColumnIndexOrThrow(statement, "alternate");
            int tagsIndex = TaskUtils.getColumnIndexOrThrow(statement, "tags");
            int readLaterIndex = TaskUtils.getColumnIndexOrThrow(statement, "read_later");
            int visualUrlIndex = TaskUtils.getColumnIndexOrThrow(statement, "visual_url");
            int summaryDirectionIndex = TaskUtils.getColumnIndexOrThrow(statement, "summary_direction");
            int summaryIndex = TaskUtils.getColumnIndexOrThrow(statement, "summary");
            int directionIndex = TaskUtils.getColumnIndexOrThrow(statement, "direction");
            int contentIndex = TaskUtils.getColumnIndexOrThrow(statement, "content");
            int feedIdIndex = TaskUtils.getColumnIndexOrThrow(statement, "feed_id");
            int feedTitleIndex = TaskUtils.getColumnIndexOrThrow(statement, "feed_title");
            int feedUrlIndex = TaskUtils.getColumnIndexOrThrow(statement, "feed_url");
            int pocketUrlIndex = TaskUtils.getColumnIndexOrThrow(statement, "pocketUrl");
            int instapaperUrlIndex = TaskUtils.getColumnIndexOrThrow(statement, "instapaperUrl");
            // Keys are unique ids from the first pass, so loadArticleExts sees each article once
            // however many joined rows it produced.
            ArrayMap extMap = new ArrayMap(0);
            // first pass: collect article ids so their extensions can be loaded in one batch
            while (statement.step()) {
                String id;
                if (statement.isNull(idIndex)) {
                    id = null;
                } else {
                    id = statement.getText(idIndex);
                }
                if (id != null) {
                    extMap.put(id, null);
                }
            }
            // The rewind must come after the id-collecting loop and before loadArticleExts is
            // consumed; moving it after the second loop leaves that loop with no rows.
            statement.reset();
            // Shares the open database with the statement that is still prepared, and fills the
            // extensions that the second pass reads back from extMap.
            loader.loadArticleExts(database, extMap);
            list = new ArrayList<>();
            while (statement.step()) {
                FeedlyArticle article;
                // With feedly_articles on the left of both joins, each row carries the article's
                // own columns, so this all-null case arises only if every one of them is stored as
                // NULL.
                if (statement.isNull(idIndex) && statement.isNull(urlIndex) && statement.isNull(titleIndex)
                        && statement.isNull(authorIndex) && statement.isNull(publishedIndex)
                        && statement.isNull(updatedIndex) && statement.isNull(crawledIndex)
                        && statement.isNull(unreadIndex) && statement.isNull(alternateIndex)
                        && statement.isNull(tagsIndex) && statement.isNull(readLaterIndex)
                        && statement.isNull(visualUrlIndex) && statement.isNull(summaryDirectionIndex)
                        && statement.isNull(summaryIndex) && statement.isNull(directionIndex)
                        && statement.isNull(contentIndex) && statement.isNull(feedIdIndex)
                        && statement.isNull(feedTitleIndex) && statement.isNull(feedUrlIndex)) {
                    article = null;
                } else {
                    FeedlyArticle.Visual visual;
                    // The inner isNull check repeats the outer one, so within this branch
                    // visual.url is always set from visual_url.
                    if (!statement.isNull(visualUrlIndex)) {
                        visual = new FeedlyArticle.Visual();
                        if (statement.isNull(visualUrlIndex)) {
                            visual.url = null;
                        } else {
                            visual.url = statement.getText(visualUrlIndex);
                        }
                    } else {
                        visual = null;
                    }
                    FeedlyArticle.Summary summary;
                    if (statement.isNull(summaryDirectionIndex) && statement.isNull(summaryIndex)) {
                        summary = null;
                    } else {
                        summary = new FeedlyArticle.Summary();
                        if (statement.isNull(summaryDirectionIndex)) {
                            summary.direction = null;
                        } else {
                            summary.direction = statement.getText(summaryDirectionIndex);
                        }
                        if (statement.isNull(summaryIndex)) {
                            summary.content = null;
                        } else {
                            summary.content = statement.getText(summaryIndex);
                        }
                    }
                    FeedlyArticle.Content content;
                    // Content is built when direction or content has a value, for example
                    // direction set with a NULL content column.
                    if (statement.isNull(directionIndex) && statement.isNull(contentIndex)) {
                        content = null;
                    } else {
                        content = new FeedlyArticle.Content();
                        if (statement.isNull(directionIndex)) {
                            content.direction = null;
                        } else {
                            content.direction = statement.getText(directionIndex);
                        }
                        if (statement.isNull(contentIndex)) {
                            content.content = null;
                        } else {
                            content.content = statement.getText(contentIndex);
                        }
                    }
                    FeedlyArticle.Origin origin;
                    if (statement.isNull(feedIdIndex) && statement.isNull(feedTitleIndex) && statement.isNull(feedUrlIndex)) {
                        origin = null;
                    } else {
                        origin = new FeedlyArticle.Origin();
                        if (statement.isNull(feedIdIndex)) {
                            origin.streamId = null;
                        } else {
                            origin.streamId = statement.getText(feedIdIndex);
                        }
                        if (statement.isNull(feedTitleIndex)) {
                            origin.title = null;
                        } else {
                            origin.title = statement.getText(feedTitleIndex);
                        }
                        if (statement.isNull(feedUrlIndex)) {
                            origin.htmlUrl = null;
                        } else {
                            origin.htmlUrl = statement.getText(feedUrlIndex);
                        }
                    }
                    // The FeedlyArticle is filled only after its Visual, Summary, Content and
                    // Origin parts are decided, so each of those fields is either a fully read
                    // object or null.
                    article = new FeedlyArticle();
                    if (statement.isNull(idIndex)) {
                        article.id = null;
                    } else {
                        article.id = statement.getText(idIndex);
                    }
                    if (statement.isNull(urlIndex)) {
                        article.url = null;
                    } else {
                        article.url = statement.getText(urlIndex);
                    }
                    if (statement.isNull(titleIndex)) {
                        article.title = null;
                    } else {
                        article.title = statement.getText(titleIndex);
                    }
                    if (statement.isNull(authorIndex)) {
                        article.author = null;
                    } else {
                        article.author = statement.getText(authorIndex);
                    }
                    article.published = statement.getLong(publishedIndex);
                    article.updated = statement.getLong(updatedIndex);
                    article.crawled = statement.getLong(crawledIndex);
                    // unread is read for every row here, since this query does not filter on it; 0
                    // becomes false and 1 becomes true.
                    article.unread = (int) statement.getLong(unreadIndex) != 0;
                    article.alternate = Converters.toStringList(statement.isNull(alternateIndex) ? null : statement.getText(alternateIndex));
                    // tags, like alternate, is stored as one text column and split into a list by
                    // Converters.toStringList.
                    article.tags = Converters.toStringList(statement.isNull(tagsIndex) ? null : statement.getText(tagsIndex));
                    article.readLater = (int) statement.getLong(readLaterIndex) != 0;
                    article.visual = visual;
                    article.summary = summary;
                    article.content = content;
                    article.feed = origin;
                }
                String id;
                if (statement.isNull(idIndex)) {
                    id = null;
                } else {
                    id = statement.getText(idIndex);
                }
                FeedlyArticleExt articleExt;
                // A null id skips the map lookup entirely, so articleExt is null for that row.
                if (id != null) {
                    articleExt = (FeedlyArticleExt) extMap.get(id);
                } else {
                    articleExt = null;
                }
                FeedlyExtendedArticle extendedArticle = new FeedlyExtendedArticle();
                // If several pocket_articles or instapaper_articles rows share an article URL, the
                // LEFT JOIN repeats the article once per match, and each copy becomes its own list
                // entry.
                if (statement.isNull(pocketUrlIndex)) {
                    extendedArticle.pocketUrl = null;
                } else {
                    extendedArticle.pocketUrl = statement.getText(pocketUrlIndex);
                }
                if (statement.isNull(instapaperUrlIndex)) {
                    extendedArticle.instapaperUrl = null;
                } else {
                    extendedArticle.instapaperUrl = statement.getText(instapaperUrlIndex);
                }
                // The wrapper keeps article, articleExt and the two URLs side by side; none of
                // them is checked for null here.
                extendedArticle.article = article;
                extendedArticle.articleExt = articleExt;
                list.add(extendedArticle);
            }
        } finally {
            // Closing here also covers the case where the second loop throws partway through,
            // leaving the partly filled list unreturned.
            statement.close();
        }
        // Returns the list typed as Object, matching what invoke hands back.
        return list;
    }

    /**
     * Dispatches on mode to one of four queries and returns the resulting list. Every Throwable
     * from any branch, including those from the two private loaders, is caught and rethrown
     * unchanged through sneakyThrow, so invoke declares no checked exceptions.
     */
    @Override
    public final Object invoke(Object arg) {
        try {
            // Copies of the fields are used by the inline branches below; the private loaders read
            // the fields themselves.
            int mode = this.mode;
            int sortOrder = this.sortOrder;
            String feedId = this.feedId;
            ArticleDao2 loader = this.loader;
            // Modes 0 and the default branch query a single feed inline, while modes 1 and 2
            // delegate to the category loaders.
            switch (mode) {
                // Mode 0: every article of the feed whose id is feedId, read or unread.
                case 0: {
                    // arg is cast before prepare, so a non-Database argument fails before any
                    // statement exists to close.
                    Database database = (Database) arg;
                    // The feed is matched directly on feed_id with no cross-reference subquery.
                    // The select list matches the category queries, so the same column lookups
                    // apply.
                    RawQuery statement = database.prepare("SELECT feedly_articles.*, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM feedly_articles LEFT JOIN pocket_articles ON pocket_articles.given_url = feedly_articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = feedly_articles.url WHERE feedly_articles.feed_id = ? ORDER BY  CASE WHEN ? = 0 THEN published END DESC, CASE WHEN ? = 1 THEN published END ASC, CASE WHEN ? = 2 THEN feed_title END DESC, CASE WHEN ? = 3 THEN feed_title END ASC ");
                    ArrayList<FeedlyExtendedArticle> list;
                    try {
                        // With a null feedId the condition becomes feed_id = NULL, which SQL never
                        // treats as true, so the list comes back empty.
                        if (feedId == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindText(1, feedId);
                        }
                        // The int sortOrder widens to long without change; for example 3 binds 3
                        // and sorts by feed_title ascending.
                        long sortValue = sortOrder;
                        statement.bindLong(2, sortValue);
                        statement.bindLong(3, sortValue);
                        statement.bindLong(4, sortValue);
                        statement.bindLong(5, sortValue);
                        int idIndex = TaskUtils.getColumnIndexOrThrow(statement, "id");
                        int urlIndex = TaskUtils.getColumnIndexOrThrow(statement, "url");
                        int titleIndex = TaskUtils.getColumnIndexOrThrow(statement, "title");
                        int authorIndex = TaskUtils.getColumnIndexOrThrow(statement, "author");
                        int publishedIndex = TaskUtils.getColumnIndexOrThrow(statement, "published");
                        int updatedIndex = TaskUtils.getColumnIndexOrThrow(statement, "updated");
                        int crawledIndex = TaskUtils.getColumnIndexOrThrow(statement, "crawled");
                        int unreadIndex = TaskUtils.getColumnIndexOrThrow(statement, "unread");
                        int alternateIndex = TaskUtils.getColumnIndexOrThrow(statement, "alternate");
                        int tagsIndex = TaskUtils.getColumnIndexOrThrow(statement, "tags");
                        int readLaterIndex = TaskUtils.getColumnIndexOrThrow(statement, "read_later");
                        int visualUrlIndex = TaskUtils.getColumnIndexOrThrow(statement, "visual_url");
                        int summaryDirectionIndex = TaskUtils.getColumnIndexOrThrow(statement, "summary_direction");
                        int summaryIndex = TaskUtils.getColumnIndexOrThrow(statement, "summary");
                        int directionIndex = TaskUtils.getColumnIndexOrThrow(statement, "direction");
                        int contentIndex = TaskUtils.getColumnIndexOrThrow(statement, "content");
                        int feedIdIndex = TaskUtils.getColumnIndexOrThrow(statement, "feed_id");
                        int feedTitleIndex = TaskUtils.getColumnIndexOrThrow(statement, "feed_title");
                        int feedUrlIndex = TaskUtils.getColumnIndexOrThrow(statement, "feed_url");
                        int pocketUrlIndex = TaskUtils.getColumnIndexOrThrow(statement, "pocketUrl");
                        int instapaperUrlIndex = TaskUtils.getColumnIndexOrThrow(statement, "instapaperUrl");
                        // Starts empty; the first loop adds one key per distinct non-null article
                        // id.
                        ArrayMap extMap = new ArrayMap(0);
                        // first pass: collect article ids so their extensions can be loaded in one batch
                        while (statement.step()) {
                            String id;
                            if (statement.isNull(idIndex)) {
                                id = null;
                            } else {
                                id = statement.getText(idIndex);
                            }
                            if (id != null) {
                                extMap.put(id, null);
                            }
                        }
                        // Rewinds the statement so the second loop can re-read the rows the first
                        // loop already consumed.
                        statement.reset();
                        // The extensions are fetched once for all collected ids instead of once
                        // per article row.
                        loader.loadArticleExts(database, extMap);
                        list = new ArrayList<>();
                        while (statement.step()) {
                            FeedlyArticle article;
                            // Only the columns of feedly_articles take part in this test;
                            // pocketUrl and instapaperUrl are read separately below.
                            if (statement.isNull(idIndex) && statement.isNull(urlIndex) && statement.isNull(titleIndex)
                                    && statement.isNull(authorIndex) && statement.isNull(publishedIndex)
                                    && statement.isNull(updatedIndex) && statement.isNull(crawledIndex)
                                    && statement.isNull(unreadIndex) && statement.isNull(alternateIndex)
                                    && statement.isNull(tagsIndex) && statement.isNull(readLaterIndex)
                                    && statement.isNull(visualUrlIndex) && statement.isNull(summaryDirectionIndex)
                                    && statement.isNull(summaryIndex) && statement.isNull(directionIndex)
                                    && statement.isNull(contentIndex) && statement.isNull(feedIdIndex)
                                    && statement.isNull(feedTitleIndex) && statement.isNull(feedUrlIndex)) {
                                article = null;
                            } else {
                                FeedlyArticle.Visual visual;
                                // A Visual exists only if visual_url is non-NULL, so a null
                                // article.visual means there is no image URL.
                                if (!statement.isNull(visualUrlIndex)) {
                                    visual = new FeedlyArticle.Visual();
                                    if (statement.isNull(visualUrlIndex)) {
                                        visual.url = null;
                                    } else {
                                        visual.url = statement.getText(visualUrlIndex);
                                    }
                                } else {
                                    visual = null;
                                }
                                FeedlyArticle.Summary summary;
                                if (statement.isNull(summaryDirectionIndex) && statement.isNull(summaryIndex)) {
                                    summary = null;
                                } else {
                                    summary = new FeedlyArticle.Summary();
                                    if (statement.isNull(summaryDirectionIndex)) {
                                        summary.direction = null;
                                    } else {
                                        summary.direction = statement.getText(summaryDirectionIndex);
                                    }
                                    if (statement.isNull(summaryIndex)) {
                                        summary.content = null;
                                    } else {
                                        summary.content = statement.getText(summaryIndex);
                                    }
                                }
                                FeedlyArticle.Content content;
                                if (statement.isNull(directionIndex) && statement.isNull(contentIndex)) {
                                    content = null;
                                } else {
                                    content = new FeedlyArticle.Content();
                                    if (statement.isNull(directionIndex)) {
                                        content.direction = null;
                                    } else {
                                        content.direction = statement.getText(directionIndex);
                                    }
                                    if (statement.isNull(contentIndex)) {
                                        content.content = null;
                                    } else {
                                        content.content = statement.getText(contentIndex);
                                    }
                                }
                                FeedlyArticle.Origin origin;
                                // For a row of this feed, feed_id equals feedId and so is
                                // non-NULL, which means origin is always built in this branch.
                                if (statement.isNull(feedIdIndex) && statement.isNull(feedTitleIndex) && statement.isNull(feedUrlIndex)) {
                                    origin = null;
                                } else {
                                    origin = new FeedlyArticle.Origin();
                                    if (statement.isNull(feedIdIndex)) {
                                        origin.streamId = null;
                                    } else {
                                        origin.streamId = statement.getText(feedIdIndex);
                                    }
                                    if (statement.isNull(feedTitleIndex)) {
                                        origin.title = null;
                                    } else {
                                        origin.title = statement.getText(feedTitleIndex);
                                    }
                                    if (statement.isNull(feedUrlIndex)) {
                                        origin.htmlUrl = null;
                                    } else {
                                        origin.htmlUrl = statement.getText(feedUrlIndex);
                                    }
                                }
                                article = new FeedlyArticle();
                                if (statement.isNull(idIndex)) {
                                    article.id = null;
                                } else {
                                    article.id = statement.getText(idIndex);
                                }
                                if (statement.isNull(urlIndex)) {
                                    article.url = null;
                                } else {
                                    article.url = statement.getText(urlIndex);
                                }
                                if (statement.isNull(titleIndex)) {
                                    article.title = null;
                                } else {
                                    article.title = statement.getText(titleIndex);
                                }
                                if (statement.isNull(authorIndex)) {
                                    article.author = null;
                                } else {
                                    article.author = statement.getText(authorIndex);
                                }
                                article.published = statement.getLong(publishedIndex);
                                article.updated = statement.getLong(updatedIndex);
                                article.crawled = statement.getLong(crawledIndex);
                                // Both flags narrow the long to int and compare with zero: 1 gives
                                // true and 0 gives false.
                                article.unread = (int) statement.getLong(unreadIndex) != 0;
                                article.alternate = Converters.toStringList(statement.isNull(alternateIndex) ? null : statement.getText(alternateIndex));
                                article.tags = Converters.toStringList(statement.isNull(tagsIndex) ? null : statement.getText(tagsIndex));
                                article.readLater = (int) statement.getLong(readLaterIndex) != 0;
                                article.visual = visual;
                                article.summary = summary;
                                article.content = content;
                                article.feed = origin;
                            }
                            String id;
                            if (statement.isNull(idIndex)) {
                                id = null;
                            } else {
                                id = statement.getText(idIndex);
                            }
                            FeedlyArticleExt articleExt;
                            if (id != null) {
                                // Reads the extension that loadArticleExts stored for this id; an
                                // id it left unfilled gives null.
                                articleExt = (FeedlyArticleExt) extMap.get(id);
                            } else {
                                articleExt = null;
                            }
                            FeedlyExtendedArticle extendedArticle = new FeedlyExtendedArticle();
                            // A NULL here means no pocket_articles row has given_url equal to this
                            // article's URL.
                            if (statement.isNull(pocketUrlIndex)) {
                                extendedArticle.pocketUrl = null;
                            } else {
                                extendedArticle.pocketUrl = statement.getText(pocketUrlIndex);
                            }
                            if (statement.isNull(instapaperUrlIndex)) {
                                extendedArticle.instapaperUrl = null;
                            } else {
                                extendedArticle.instapaperUrl = statement.getText(instapaperUrlIndex);
                            }
                            extendedArticle.article = article;
                            extendedArticle.articleExt = articleExt;
                            list.add(extendedArticle);
                        }
                    } finally {
                        // The statement is closed whether the loops finish or throw, before any
                        // exception reaches the catch in invoke.
                        statement.close();
                    }
                    // Returns straight from the switch; each branch returns, so no control path
                    // falls through.
                    return list;
                }
                // Mode 1: feedId is treated as a category id, and only unread articles are
                // returned.
                case 1:
                    return loadUnreadForCategory(arg);
                // Mode 2: feedId is treated as a category id, and every article is returned.
                case 2:
                    return loadAllForCategory(arg);
                // Every mode other than 0, 1 and 2 ends here, including negative values, and loads
                // unread articles of a single feed.
                default: {
                    Database database = (Database) arg;
                    // The only single-feed query with a filter: feedly_articles.unread = 1 keeps
                    // unread rows, so every article built here has unread true.
                    RawQuery statement = database.prepare("SELECT feedly_articles.*, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM feedly_articles LEFT JOIN pocket_articles ON pocket_articles.given_url = feedly_articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = feedly_articles.url WHERE feedly_articles.feed_id = ? AND feedly_articles.unread = 1 ORDER BY  CASE WHEN ? = 0 THEN published END DESC, CASE WHEN ? = 1 THEN published END ASC, CASE WHEN ? = 2 THEN feed_title END DESC, CASE WHEN ? = 3 THEN feed_title END ASC ");
                    ArrayList<FeedlyExtendedArticle> list;
                    try {
                        // A null feedId binds NULL and matches no row, which yields an empty list.
                        if (feedId == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindText(1, feedId);
                        }
                        // With sortOrder 5, all four CASE expressions are NULL for every row, so
                        // every row ties and the query leaves the order to the database.
                        long sortValue = sortOrder;
                        statement.bindLong(2, sortValue);
                        statement.bindLong(3, sortValue);
                        statement.bindLong(4, sortValue);
                        statement.bindLong(5, sortValue);
                        int idIndex = TaskUtils.getColumnIndexOrThrow(statement, "id");
                        int urlIndex = TaskUtils.getColumnIndexOrThrow(statement, "url");
                        int titleIndex = TaskUtils.getColumnIndexOrThrow(statement, "title");
                        int authorIndex = TaskUtils.getColumnIndexOrThrow(statement, "author");
                        int publishedIndex = TaskUtils.getColumnIndexOrThrow(statement, "published");
                        int updatedIndex = TaskUtils.getColumnIndexOrThrow(statement, "updated");
                        int crawledIndex = TaskUtils.getColumnIndexOrThrow(statement, "crawled");
                        int unreadIndex = TaskUtils.getColumnIndexOrThrow(statement, "unread");
                        int alternateIndex = TaskUtils.getColumnIndexOrThrow(statement, "alternate");
                        int tagsIndex = TaskUtils.getColumnIndexOrThrow(statement, "tags");
                        int readLaterIndex = TaskUtils.getColumnIndexOrThrow(statement, "read_later");
                        int visualUrlIndex = TaskUtils.getColumnIndexOrThrow(statement, "visual_url");
                        int summaryDirectionIndex = TaskUtils.getColumnIndexOrThrow(statement, "summary_direction");
                        int summaryIndex = TaskUtils.getColumnIndexOrThrow(statement, "summary");
                        int directionIndex = TaskUtils.getColumnIndexOrThrow(statement, "direction");
                        int contentIndex = TaskUtils.getColumnIndexOrThrow(statement, "content");
                        int feedIdIndex = TaskUtils.getColumnIndexOrThrow(statement, "feed_id");
                        int feedTitleIndex = TaskUtils.getColumnIndexOrThrow(statement, "feed_title");
                        int feedUrlIndex = TaskUtils.getColumnIndexOrThrow(statement, "feed_url");
                        int pocketUrlIndex = TaskUtils.getColumnIndexOrThrow(statement, "pocketUrl");
                        int instapaperUrlIndex = TaskUtils.getColumnIndexOrThrow(statement, "instapaperUrl");
                        // Only ids are stored at this stage; the values stay null until
                        // loadArticleExts runs.
                        ArrayMap extMap = new ArrayMap(0);
                        // first pass: collect article ids so their extensions can be loaded in one batch
                        while (statement.step()) {
                            String id;
                            if (statement.isNull(idIndex)) {
                                id = null;
                            } else {
                                id = statement.getText(idIndex);
                            }
                            if (id != null) {
                                extMap.put(id, null);
                            }
                        }
                        // Both loops share one statement, so the rewind between them is what lets
                        // the rows be read twice.
                        statement.reset();
                        // The second loop below depends on this call having run, because it takes
                        // each extension from extMap.
                        loader.loadArticleExts(database, extMap);
                        list = new ArrayList<>();
                        while (statement.step()) {
                            FeedlyArticle article;
                            // A row counts as having no article only when every feedly_articles
                            // column is NULL; otherwise an article is built.
                            if (statement.isNull(idIndex) && statement.isNull(urlIndex) && statement.isNull(titleIndex)
                                    && statement.isNull(authorIndex) && statement.isNull(publishedIndex)
                                    && statement.isNull(updatedIndex) && statement.isNull(crawledIndex)
                                    && statement.isNull(unreadIndex) && statement.isNull(alternateIndex)
                                    && statement.isNull(tagsIndex) && statement.isNull(readLaterIndex)
                                    && statement.isNull(visualUrlIndex) && statement.isNull(summaryDirectionIndex)
                                    && statement.isNull(summaryIndex) && statement.isNull(directionIndex)
                                    && statement.isNull(contentIndex) && statement.isNull(feedIdIndex)
                                    && statement.isNull(feedTitleIndex) && statement.isNull(feedUrlIndex)) {
                                article = null;
                            } else {
                                FeedlyArticle.Visual visual;
                                if (!statement.isNull(visualUrlIndex)) {
                                    visual = new FeedlyArticle.Visual();
                                    if (statement.isNull(visualUrlIndex)) {
                                        visual.url = null;
                                    } else {
                                        visual.url = statement.getText(visualUrlIndex);
                                    }
                                } else {
                                    visual = null;
                                }
                                FeedlyArticle.Summary summary;
                                if (statement.isNull(summaryDirectionIndex) && statement.isNull(summaryIndex)) {
                                    summary = null;
                                } else {
                                    summary = new FeedlyArticle.Summary();
                                    if (statement.isNull(summaryDirectionIndex)) {
                                        summary.direction = null;
                                    } else {
                                        summary.direction = statement.getText(summaryDirectionIndex);
                                    }
                                    if (statement.isNull(summaryIndex)) {
                                        summary.content = null;
                                    } else {
                                        summary.content = statement.getText(summaryIndex);
                                    }
                                }
                                FeedlyArticle.Content content;
                                if (statement.isNull(directionIndex) && statement.isNull(contentIndex)) {
                                    // Content stays null only when both direction and content are
                                    // NULL.
                                    content = null;
                                } else {
                                    content = new FeedlyArticle.Content();
                                    if (statement.isNull(directionIndex)) {
                                        content.direction = null;
                                    } else {
                                        content.direction = statement.getText(directionIndex);
                                    }
                                    if (statement.isNull(contentIndex)) {
                                        content.content = null;
                                    } else {
                                        content.content = statement.getText(contentIndex);
                                    }
                                }
                                FeedlyArticle.Origin origin;
                                if (statement.isNull(feedIdIndex) && statement.isNull(feedTitleIndex) && statement.isNull(feedUrlIndex)) {
                                    origin = null;
                                } else {
                                    origin = new FeedlyArticle.Origin();
                                    if (statement.isNull(feedIdIndex)) {
                                        origin.streamId = null;
                                    } else {
                                        origin.streamId = statement.getText(feedIdIndex);
                                    }
                                    if (statement.isNull(feedTitleIndex)) {
                                        origin.title = null;
                                    } else {
                                        origin.title = statement.getText(feedTitleIndex);
                                    }
                                    if (statement.isNull(feedUrlIndex)) {
                                        origin.htmlUrl = null;
                                    } else {
                                        origin.htmlUrl = statement.getText(feedUrlIndex);
                                    }
                                }
                                article = new FeedlyArticle();
                                if (statement.isNull(idIndex)) {
                                    article.id = null;
                                } else {
                                    article.id = statement.getText(idIndex);
                                }
                                if (statement.isNull(urlIndex)) {
                                    article.url = null;
                                } else {
                                    article.url = statement.getText(urlIndex);
                                }
                                if (statement.isNull(titleIndex)) {
                                    article.title = null;
                                } else {
                                    article.title = statement.getText(titleIndex);
                                }
                                if (statement.isNull(authorIndex)) {
                                    article.author = null;
                                } else {
                                    article.author = statement.getText(authorIndex);
                                }
                                article.published = statement.getLong(publishedIndex);
                                article.updated = statement.getLong(updatedIndex);
                                article.crawled = statement.getLong(crawledIndex);
                                // Since this query keeps only unread = 1, this check always yields
                                // true for the rows it returns.
                                article.unread = (int) statement.getLong(unreadIndex) != 0;
                                article.alternate = Converters.toStringList(statement.isNull(alternateIndex) ? null : statement.getText(alternateIndex));
                                article.tags = Converters.toStringList(statement.isNull(tagsIndex) ? null : statement.getText(tagsIndex));
                                article.readLater = (int) statement.getLong(readLaterIndex) != 0;
                                article.visual = visual;
                                article.summary = summary;
                                article.content = content;
                                article.feed = origin;
                            }
                            String id;
                            if (statement.isNull(idIndex)) {
                                id = null;
                            } else {
                                id = statement.getText(idIndex);
                            }
                            FeedlyArticleExt articleExt;
                            if (id != null) {
                                // The cast to FeedlyArticleExt expects loadArticleExts to have
                                // stored objects of that type under the ids.
                                articleExt = (FeedlyArticleExt) extMap.get(id);
                            } else {
                                articleExt = null;
                            }
                            FeedlyExtendedArticle extendedArticle = new FeedlyExtendedArticle();
                            if (statement.isNull(pocketUrlIndex)) {
                                extendedArticle.pocketUrl = null;
                            } else {
                                extendedArticle.pocketUrl = statement.getText(pocketUrlIndex);
                            }
                            // instapaperUrl is non-null only when an instapaper_articles row has a
                            // url equal to this article's URL.
                            if (statement.isNull(instapaperUrlIndex)) {
                                extendedArticle.instapaperUrl = null;
                            } else {
                                extendedArticle.instapaperUrl = statement.getText(instapaperUrlIndex);
                            }
                            extendedArticle.article = article;
                            extendedArticle.articleExt = articleExt;
                            list.add(extendedArticle);
                        }
                    } finally {
                        // Closing in finally releases the statement even if loadArticleExts or a
                        // read throws.
                        statement.close();
                    }
                    // Returns the list of unread articles for the single feed, empty when none
                    // match.
                    return list;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow throws itself and never returns, so this throw statement is never
            // reached. It exists only so the compiler sees that the catch block ends.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions from the query helpers without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At run time the cast to T is erased and checks nothing, so the original Throwable,
        // checked or not, propagates unchanged and without a wrapper.
        throw (T) thrown;
    }
}
