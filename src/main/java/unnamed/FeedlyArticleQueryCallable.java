/*
 * Runs one of two Feedly article queries against the Database passed to invoke and returns a list
 * of FeedlyExtendedArticle rows. queryType picks the query: 0 reads every article, and any other
 * value reads only those with unread=1. Both queries join the Pocket and Instapaper tables by URL
 * and order by sortMode. Each result is read in two passes over one cursor: the first collects
 * article ids into a map handed to loader.fillExtensions, and the second builds a FeedlyArticle
 * per row and pairs it with the joined URLs and the extension found by id. The cursor is closed on
 * every path, and any throwable leaves invoke unchecked.
 */
package unnamed;

import java.util.ArrayList;

import brisarix.android.rss.reader.model.FeedlyArticle;
import brisarix.android.rss.reader.model.FeedlyArticleExt;
import brisarix.android.rss.reader.model.FeedlyExtendedArticle;

public final class FeedlyArticleQueryCallable implements QueryFunction {
    /**
     * 0 selects the query over all articles; every other value selects the unread-only query in
     * the default branch.
     */
    public final int queryType;

    /**
     * Used only to fill the article extensions between the two cursor passes.
     */
    public final ArticleDao2 loader;

    /**
     * Bound into all four ORDER BY placeholders: 0 and 1 sort by published descending or
     * ascending, and 2 and 3 sort by feed title descending or ascending.
     */
    public final int sortMode;

    /**
     * queryArg is stored as queryType and decides which query invoke runs.
     */
    public FeedlyArticleQueryCallable(final ArticleDao2 loader, final int sortMode,
            final int queryArg) {
        this.queryType = queryArg;
        this.loader = loader;
        this.sortMode = sortMode;
    }

    @Override
    public final Object invoke(final Object input) {
        try {
            switch (this.queryType) {
                case 0: {
                    int sortOrder = this.sortMode;
                    ArticleDao2 dao = this.loader;
                    Database database = (Database) input;
                    // The LEFT JOINs keep every article and give pocketUrl or instapaperUrl as
                    // NULL when no row in that table has the same URL. Each CASE yields NULL
                    // unless its placeholder equals its number, so only one term orders the rows.
                    // For sortMode 2, the first two terms are NULL for every row and the third
                    // sorts by feed_title descending. A sortMode outside 0 to 3 makes every term
                    // NULL and leaves the order to the database.
                    String sql = "SELECT feedly_articles.*, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM feedly_articles LEFT JOIN pocket_articles ON pocket_articles.given_url = feedly_articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = feedly_articles.url LEFT JOIN feedly_articles_ext ON feedly_articles_ext.articleId = feedly_articles.id ORDER BY " + " CASE WHEN ? = 0 THEN published END DESC, CASE WHEN ? = 1 THEN published END ASC, CASE WHEN ? = 2 THEN feedly_articles.feed_title END DESC, CASE WHEN ? = 3 THEN feedly_articles.feed_title END ASC ";
                    QueryCursor statement = database.query(sql);
                    try {
                        // The same sortMode value goes into all four placeholders, one per CASE
                        // term.
                        statement.bindLong(1, sortOrder);
                        statement.bindLong(2, sortOrder);
                        statement.bindLong(3, sortOrder);
                        statement.bindLong(4, sortOrder);
                        // Column positions are looked up once by name, before either pass, so both
                        // loops read by index; the joined columns are found under their aliases
                        // pocketUrl and instapaperUrl.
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
                        // Keys are the article ids of this result, each put with a null value,
                        // which the second pass later reads back cast to FeedlyArticleExt.
                        CompactMap extensions = new CompactMap(0);
                        while (statement.moveToNext()) {
                            String articleId;
                            if (statement.isNull(idIndex)) {
                                articleId = null;
                            } else {
                                articleId = statement.getString(idIndex);
                            }
                            // Rows with a NULL id add no key, and they get no extension in the
                            // second pass.
                            if (articleId != null) {
                                extensions.put(articleId, null);
                            }
                        }

                        // After reset, the second pass walks the rows again with moveToNext.
                        // fillExtensions has to run between the passes so the lookups below see
                        // what it stored.
                        statement.reset();
                        dao.fillExtensions(database, extensions);
                        // One FeedlyExtendedArticle per cursor row, in query order.
                        ArrayList result = new ArrayList();
                        while (statement.moveToNext()) {
                            FeedlyArticle article = null;
                            // A FeedlyArticle is built only when at least one of its own nineteen
                            // columns is non-null. A row where all of them are NULL still yields
                            // an extended article, with article null and only the joined URLs set.
                            if (!statement.isNull(idIndex) || !statement.isNull(urlIndex) || !statement
                                    .isNull(titleIndex) || !statement.isNull(authorIndex) || !statement
                                    .isNull(publishedIndex) || !statement.isNull(updatedIndex) || !statement
                                    .isNull(crawledIndex) || !statement.isNull(unreadIndex) || !statement
                                    .isNull(alternateIndex) || !statement.isNull(tagsIndex) || !statement
                                    .isNull(readLaterIndex) || (!statement.isNull(visualUrlIndex)) ||
                                    (!statement.isNull(summaryDirectionIndex)) || (!statement.isNull
                                    (summaryIndex)) || (!statement.isNull(directionIndex)) || (!statement
                                    .isNull(contentIndex)) || (!statement.isNull(feedIdIndex)) ||
                                    (!statement.isNull(feedTitleIndex)) || (!statement.isNull(feedUrlIndex))) {
                                // Visual exists only when visual_url is non-null; otherwise the
                                // article's visual stays null.
                                FeedlyArticle.Visual visual = statement.isNull(visualUrlIndex)
                                        ? null : new FeedlyArticle.Visual();
                                if (!statement.isNull(visualUrlIndex)) {
                                    if (statement.isNull(visualUrlIndex)) {
                                        visual.url = null;
                                    } else {
                                        visual.url = statement.getString(visualUrlIndex);
                                    }
                                }

                                // Summary is created when either summary column is non-null. For
                                // example, summary_direction NULL with summary "text" gives a
                                // Summary whose direction is null and whose content is "text".
                                FeedlyArticle.Summary summary = !statement.isNull
                                        (summaryDirectionIndex) || !statement.isNull(summaryIndex)
                                        ? new FeedlyArticle.Summary() : null;
                                if (!statement.isNull(summaryDirectionIndex) || !statement.isNull(summaryIndex)) {
                                    if (statement.isNull(summaryDirectionIndex)) {
                                        summary.direction = null;
                                    } else {
                                        summary.direction = statement.getString(summaryDirectionIndex);
                                    }

                                    if (statement.isNull(summaryIndex)) {
                                        summary.content = null;
                                    } else {
                                        summary.content = statement.getString(summaryIndex);
                                    }
                                }

                                // Content follows the same rule, using the direction and content
                                // columns.
                                FeedlyArticle.Content content = !statement.isNull
                                        (directionIndex) || !statement.isNull(contentIndex)
                                        ? new FeedlyArticle.Content() : null;
                                if (!statement.isNull(directionIndex) || !statement.isNull(contentIndex)) {
                                    if (statement.isNull(directionIndex)) {
                                        content.direction = null;
                                    } else {
                                        content.direction = statement.getString(directionIndex);
                                    }

                                    if (statement.isNull(contentIndex)) {
                                        content.content = null;
                                    } else {
                                        content.content = statement.getString(contentIndex);
                                    }
                                }

                                // Origin is created when any of feed_id, feed_title or feed_url is
                                // non-null, and it maps them to streamId, title and htmlUrl.
                                FeedlyArticle.Origin origin = !statement.isNull(feedIdIndex)
                                        || !statement.isNull(feedTitleIndex) || !statement.isNull(feedUrlIndex)
                                        ? new FeedlyArticle.Origin() : null;
                                if (!statement.isNull(feedIdIndex) || !statement.isNull(feedTitleIndex)
                                        || !statement.isNull(feedUrlIndex)) {
                                    if (statement.isNull(feedIdIndex)) {
                                        origin.streamId = null;
                                    } else {
                                        origin.streamId = statement.getString(feedIdIndex);
                                    }

                                    if (statement.isNull(feedTitleIndex)) {
                                        origin.title = null;
                                    } else {
                                        origin.title = statement.getString(feedTitleIndex);
                                    }

                                    if (statement.isNull(feedUrlIndex)) {
                                        origin.htmlUrl = null;
                                    } else {
                                        origin.htmlUrl = statement.getString(feedUrlIndex);
                                    }
                                }

                                // The flat columns map one to one onto FeedlyArticle fields, and
                                // text columns keep NULL as null.
                                FeedlyArticle feedlyArticle = new FeedlyArticle();
                                if (statement.isNull(idIndex)) {
                                    feedlyArticle.id = null;
                                } else {
                                    feedlyArticle.id = statement.getString(idIndex);
                                }

                                if (statement.isNull(urlIndex)) {
                                    feedlyArticle.url = null;
                                } else {
                                    feedlyArticle.url = statement.getString(urlIndex);
                                }

                                if (statement.isNull(titleIndex)) {
                                    feedlyArticle.title = null;
                                } else {
                                    feedlyArticle.title = statement.getString(titleIndex);
                                }

                                if (statement.isNull(authorIndex)) {
                                    feedlyArticle.author = null;
                                } else {
                                    feedlyArticle.author = statement.getString(authorIndex);
                                }

                                feedlyArticle.published = statement.getLong(publishedIndex);
                                feedlyArticle.updated = statement.getLong(updatedIndex);
                                feedlyArticle.crawled = statement.getLong(crawledIndex);
                                // unread and read_later are stored as integers: the value is cast
                                // to int and any non-zero result counts as true, so 1 gives true
                                // and 0 gives false.
                                feedlyArticle.unread = (int) statement.getLong(unreadIndex) != 0;
                                String alternate = statement.isNull(alternateIndex) ? null : statement.getString(alternateIndex);
                                // alternate and tags are each a single text column turned into a
                                // list by Converters.toStringList; a NULL column passes null to
                                // it.
                                feedlyArticle.alternate = Converters.toStringList(alternate);
                                String tags = statement.isNull(tagsIndex) ? null : statement.getString(tagsIndex);
                                feedlyArticle.tags = Converters.toStringList(tags);
                                feedlyArticle.readLater = (int) statement.getLong(readLaterIndex) != 0;
                                // Attaches the nested objects built above; each is null when all
                                // of its columns were NULL.
                                feedlyArticle.visual = visual;
                                feedlyArticle.summary = summary;
                                feedlyArticle.content = content;
                                feedlyArticle.feed = origin;
                                article = feedlyArticle;
                            }

                            // The id is read again for the extension lookup. A NULL id, which
                            // every row without a FeedlyArticle has, gives a null articleExt.
                            String articleId;
                            if (statement.isNull(idIndex)) {
                                articleId = null;
                            } else {
                                articleId = statement.getString(idIndex);
                            }

                            // The cast relies on fillExtensions having left FeedlyArticleExt
                            // values, or null, under the keys.
                            FeedlyArticleExt articleExt = articleId != null ? (FeedlyArticleExt) extensions.get(articleId)
                                                                 : null;
                            FeedlyExtendedArticle extendedArticle = new FeedlyExtendedArticle();
                            // pocketUrl and instapaperUrl come from the LEFT JOINs, so each is
                            // null when the article URL has no match in that table.
                            if (statement.isNull(pocketUrlIndex)) {
                                extendedArticle.pocketUrl = null;
                            } else {
                                extendedArticle.pocketUrl = statement.getString(pocketUrlIndex);
                            }

                            if (statement.isNull(instapaperUrlIndex)) {
                                extendedArticle.instapaperUrl = null;
                            } else {
                                extendedArticle.instapaperUrl = statement.getString(instapaperUrlIndex);
                            }

                            // article may be null here while the URLs and extension are still set.
                            extendedArticle.article = article;
                            extendedArticle.articleExt = articleExt;
                            // Every cursor row adds exactly one element, so the list follows the
                            // ORDER BY order.
                            result.add(extendedArticle);
                        }

                        return result;
                    } finally {
                        // Closes the cursor on return and on any exception from binding, reading
                        // or fillExtensions.
                        statement.close();
                    }
                }
                // Taken for every queryType other than 0; it matches case 0 except for WHERE
                // unread=1 and the unqualified feed_title in ORDER BY.
                default: {
                    int sortOrder = this.sortMode;
                    ArticleDao2 dao = this.loader;
                    Database database = (Database) input;
                    // Only rows with unread=1 are returned, then ordered by the same CASE terms;
                    // for sortMode 1 only the second term is non-NULL, so the oldest published
                    // article comes first.
                    String sql = "SELECT feedly_articles.*, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM feedly_articles LEFT JOIN pocket_articles ON pocket_articles.given_url = feedly_articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = feedly_articles.url LEFT JOIN feedly_articles_ext ON feedly_articles_ext.articleId = feedly_articles.id WHERE unread=1 ORDER BY " + " CASE WHEN ? = 0 THEN published END DESC, CASE WHEN ? = 1 THEN published END ASC, CASE WHEN ? = 2 THEN feed_title END DESC, CASE WHEN ? = 3 THEN feed_title END ASC ";
                    QueryCursor statement = database.query(sql);
                    try {
                        // As in case 0, one sortMode value fills all four placeholders.
                        statement.bindLong(1, sortOrder);
                        statement.bindLong(2, sortOrder);
                        statement.bindLong(3, sortOrder);
                        statement.bindLong(4, sortOrder);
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
                        // Same two-pass scheme: ids are collected first, extensions are filled,
                        // and then the rows are read again.
                        CompactMap extensions = new CompactMap(0);
                        while (statement.moveToNext()) {
                            String articleId;
                            if (statement.isNull(idIndex)) {
                                articleId = null;
                            } else {
                                articleId = statement.getString(idIndex);
                            }

                            if (articleId != null) {
                                extensions.put(articleId, null);
                            }
                        }

                        // Rewind point for the second pass; fillExtensions stays after the first
                        // pass so every unread id is already in the map.
                        statement.reset();
                        dao.fillExtensions(database, extensions);
                        ArrayList result = new ArrayList();
                        while (statement.moveToNext()) {
                            FeedlyArticle article = null;
                            // Same all-NULL test as case 0, over the nineteen article columns.
                            if (!statement.isNull(idIndex) || !statement.isNull(urlIndex) || !statement
                                    .isNull(titleIndex) || !statement.isNull(authorIndex) || !statement.isNull
                                    (publishedIndex) || !statement.isNull(updatedIndex) || !statement.isNull(crawledIndex) ||
                                    (!statement.isNull(unreadIndex)) || (!statement.isNull(alternateIndex)) || (!statement
                                    .isNull(tagsIndex)) || (!statement.isNull(readLaterIndex)) || (!statement.isNull
                                    (visualUrlIndex)) || (!statement.isNull(summaryDirectionIndex)) || (!statement.isNull(summaryIndex))
                                    || (!statement.isNull(directionIndex)) || (!statement.isNull(contentIndex)) || (!statement
                                    .isNull(feedIdIndex)) || (!statement.isNull(feedTitleIndex)) || (!statement.isNull
                                    (feedUrlIndex))) {
                                FeedlyArticle.Visual visual = statement.isNull
                                        (visualUrlIndex) ? null : new FeedlyArticle.Visual();
                                if (!statement.isNull(visualUrlIndex)) {
                                    if (statement.isNull(visualUrlIndex)) {
                                        visual.url = null;
                                    } else {
                                        visual.url = statement.getString(visualUrlIndex);
                                    }
                                }

                                // Summary, Content and Origin each exist only when one of their
                                // columns is non-null, as in case 0.
                                FeedlyArticle.Summary summary = !statement
                                        .isNull(summaryDirectionIndex) || !statement.isNull(summaryIndex) ? new FeedlyArticle
                                        .Summary() : null;
                                if (!statement.isNull(summaryDirectionIndex) || !statement.isNull(summaryIndex)) {
                                    if (statement.isNull(summaryDirectionIndex)) {
                                        summary.direction = null;
                                    } else {
                                        summary.direction = statement.getString(summaryDirectionIndex);
                                    }

                                    if (statement.isNull(summaryIndex)) {
                                        summary.content = null;
                                    } else {
                                        summary.content = statement.getString(summaryIndex);
                                    }
                                }

                                FeedlyArticle.Content content = !statement
                                        .isNull(directionIndex) || !statement.isNull(contentIndex) ? new FeedlyArticle
                                        .Content() : null;
                                if (!statement.isNull(directionIndex) || !statement.isNull(contentIndex)) {
                                    if (statement.isNull(directionIndex)) {
                                        content.direction = null;
                                    } else {
                                        content.direction = statement.getString(directionIndex);
                                    }

                                    if (statement.isNull(contentIndex)) {
                                        content.content = null;
                                    } else {
                                        content.content = statement.getString(contentIndex);
                                    }
                                }

                                FeedlyArticle.Origin origin = !statement
                                        .isNull(feedIdIndex) || !statement.isNull(feedTitleIndex) || !statement.isNull
                                        (feedUrlIndex) ? new FeedlyArticle.Origin() : null;
                                if (!statement.isNull(feedIdIndex) || !statement.isNull(feedTitleIndex) || !statement.isNull
                                        (feedUrlIndex)) {
                                    if (statement.isNull(feedIdIndex)) {
                                        origin.streamId = null;
                                    } else {
                                        origin.streamId = statement.getString(feedIdIndex);
                                    }

                                    if (statement.isNull(feedTitleIndex)) {
                                        origin.title = null;
                                    } else {
                                        origin.title = statement.getString(feedTitleIndex);
                                    }

                                    if (statement.isNull(feedUrlIndex)) {
                                        origin.htmlUrl = null;
                                    } else {
                                        origin.htmlUrl = statement.getString(feedUrlIndex);
                                    }
                                }

                                // Built field by field exactly as in case 0.
                                FeedlyArticle feedlyArticle = new FeedlyArticle();
                                if (statement.isNull(idIndex)) {
                                    feedlyArticle.id = null;
                                } else {
                                    feedlyArticle.id = statement.getString(idIndex);
                                }

                                if (statement.isNull(urlIndex)) {
                                    feedlyArticle.url = null;
                                } else {
                                    feedlyArticle.url = statement.getString(urlIndex);
                                }

                                if (statement.isNull(titleIndex)) {
                                    feedlyArticle.title = null;
                                } else {
                                    feedlyArticle.title = statement.getString(titleIndex);
                                }

                                if (statement.isNull(authorIndex)) {
                                    feedlyArticle.author = null;
                                } else {
                                    feedlyArticle.author = statement.getString(authorIndex);
                                }

                                feedlyArticle.published = statement.getLong(publishedIndex);
                                feedlyArticle.updated = statement.getLong(updatedIndex);
                                feedlyArticle.crawled = statement.getLong(crawledIndex);
                                // Every row here has unread=1, so this flag is true for each
                                // article built.
                                feedlyArticle.unread = (int) statement.getLong(unreadIndex) != 0;
                                String alternate = statement.isNull(alternateIndex) ? null : statement.getString(alternateIndex);
                                feedlyArticle.alternate = Converters.toStringList(alternate);
                                String tags = statement.isNull(tagsIndex) ? null : statement.getString(tagsIndex);
                                feedlyArticle.tags = Converters.toStringList(tags);
                                feedlyArticle.readLater = (int) statement.getLong(readLaterIndex) != 0;
                                feedlyArticle.visual = visual;
                                feedlyArticle.summary = summary;
                                feedlyArticle.content = content;
                                feedlyArticle.feed = origin;
                                article = feedlyArticle;
                            }

                            String articleId;
                            if (statement.isNull(idIndex)) {
                                articleId = null;
                            } else {
                                articleId = statement.getString(idIndex);
                            }

                            // A NULL id, or an id with no extension stored in the map, leaves
                            // articleExt null.
                            FeedlyArticleExt articleExt = articleId != null ? (FeedlyArticleExt) extensions
                                    .get(articleId) : null;
                            FeedlyExtendedArticle extendedArticle = new FeedlyExtendedArticle();
                            // Joined URLs, null when the LEFT JOIN finds no match.
                            if (statement.isNull(pocketUrlIndex)) {
                                extendedArticle.pocketUrl = null;
                            } else {
                                extendedArticle.pocketUrl = statement.getString(pocketUrlIndex);
                            }

                            if (statement.isNull(instapaperUrlIndex)) {
                                extendedArticle.instapaperUrl = null;
                            } else {
                                extendedArticle.instapaperUrl = statement.getString(instapaperUrlIndex);
                            }

                            extendedArticle.article = article;
                            extendedArticle.articleExt = articleExt;
                            // Appended in cursor order, which is the unread-filtered ORDER BY
                            // order.
                            result.add(extendedArticle);
                        }

                        return result;
                    } finally {
                        // Closed on both normal return and failure.
                        statement.close();
                    }
                }
            }
        } catch (Throwable ex) {
            // rethrow never returns. Writing it as a throw lets the compiler treat the catch as
            // ending the method, while the original throwable propagates unwrapped.
            throw rethrow(ex);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no check happens and the throwable is thrown as
        // it is; callers infer T as RuntimeException and need no throws clause.
        throw (T) thrown;
    }
}
