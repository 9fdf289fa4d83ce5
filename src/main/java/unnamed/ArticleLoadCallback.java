/*
 * Loads article list rows from the local database for one of two screens, chosen by queryType: 0
 * reads rows with read_later = 1, and any other value reads starred articles joined with
 * pocket_articles and instapaper_articles rows on the article URL. Each loader runs its query and
 * walks the cursor once to gather article ids as keys of an ArrayMap. It then rewinds, lets
 * ArticleDao.fetchArticleExts work on that map, and walks the cursor again to build one
 * ArticleListItem per row. Rows come back newest first by crawlTimeMSec, and the cursor is closed
 * in a finally block whether building succeeds or throws.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import brisarix.android.rss.reader.model.InoreaderArticle;
import brisarix.android.rss.reader.model.InoreaderArticleExt;

/**
 * Query callback whose invoke receives a Database; the DAO supplies the ext lookup and the topic
 * converter that both loaders need.
 */
public final class ArticleLoadCallback implements QueryFunction {
    /**
     * Selects the loader: 0 means read-later, and every other value, including negatives, means
     * starred.
     */
    public final int queryType;
    public final ArticleDao articleDao;

    public ArticleLoadCallback(ArticleDao dao, int i) {
        this.queryType = i;
        this.articleDao = dao;
    }

    @Override
    public final Object invoke(Object obj) {
        Object invoke;
        // Only 0 is matched explicitly, so an unknown type such as 2 runs the starred query.
        switch (this.queryType) {
            case 0:
                invoke = loadReadLaterArticles((Database) obj);
                return invoke;
            default:
                invoke = loadStarredArticles((Database) obj);
                return invoke;
        }
    }

    private final List<ArticleListItem> loadReadLaterArticles(Database database) {
        ArticleDao articleDao = this.articleDao;
        // The outer SELECT lists 18 columns in fixed order, so every cursor index below is
        // positional: 0 id through 12 read_time_stamp, 13 direction and 14 content for the
        // summary, and 15 to 17 feed_id, feed_title and feed_url for the origin. The LEFT JOIN
        // keeps articles that have no ext row and leaves the ext columns null. Reordering this
        // list requires renumbering every index in the method.
        QueryCursor cursor = database.prepare("SELECT `id`, `url`, `title`, `author`, `published`, `updated`, `is_read`, `is_starred`, `crawlTimeMSec`, `timestampUSec`, `canonical`, `categories`, `read_time_stamp`, `direction`, `content`, `feed_id`, `feed_title`, `feed_url` FROM (SELECT * FROM inoreader_articles LEFT JOIN inoreader_articles_ext ON inoreader_articles_ext.articleId = inoreader_articles.id WHERE read_later = 1 ORDER BY crawlTimeMSec DESC)");
        try {
            // Keys are article ids and values start as null placeholders; a repeated id collapses
            // to one key, so the map holds each id once.
            ArrayMap convert = new ArrayMap(0);
            while (cursor.step()) {
                String id = cursor.isNull(0) ? null : cursor.getText(0);
                if (id != null) {
                    convert.put(id, (Object) null);
                }
            }
            // Rewinds so the second pass sees the same rows; without it the building loop would
            // run zero times and return an empty list.
            cursor.reset();
            // Must run after the id pass and before building; the second pass reads from convert
            // whatever this call stored under each id, and an id it leaves at null yields a null
            // articleExt.
            articleDao.fetchArticleExts(database, convert);
            List<ArticleListItem> arrayList = new ArrayList<>();
            while (cursor.step()) {
                InoreaderArticle inoreaderArticle;
                InoreaderArticleExt inoreaderArticleExt;
                // An article object is built unless all 18 columns are null; if any one holds a
                // value, the article is created and its null text columns stay null.
                if (!(cursor.isNull(0) && cursor.isNull(1) && cursor.isNull(2) && cursor.isNull(3) && cursor.isNull(4)
                        && cursor.isNull(5) && cursor.isNull(6) && cursor.isNull(7) && cursor.isNull(8)
                        && cursor.isNull(9) && cursor.isNull(10) && cursor.isNull(11) && cursor.isNull(12)
                        && cursor.isNull(13) && cursor.isNull(14) && cursor.isNull(15) && cursor.isNull(16)
                        && cursor.isNull(17))) {
                    InoreaderArticle.Summary summary;
                    InoreaderArticle.Origin origin;
                    // The summary is left null only when both direction and content are null; one
                    // non-null value is enough to create it, e.g. content set and direction null
                    // gives a Summary whose direction is null.
                    if (cursor.isNull(13) && cursor.isNull(14)) {
                        summary = null;
                    } else {
                        InoreaderArticle.Summary summary2 = new InoreaderArticle.Summary();
                        if (cursor.isNull(13)) {
                            summary2.direction = null;
                        } else {
                            summary2.direction = cursor.getText(13);
                        }
                        if (cursor.isNull(14)) {
                            summary2.content = null;
                        } else {
                            summary2.content = cursor.getText(14);
                        }
                        summary = summary2;
                    }
                    // Same rule for the feed origin: all three feed columns must be null to skip
                    // it.
                    if (cursor.isNull(15) && cursor.isNull(16) && cursor.isNull(17)) {
                        origin = null;
                    } else {
                        InoreaderArticle.Origin origin2 = new InoreaderArticle.Origin();
                        if (cursor.isNull(15)) {
                            origin2.streamId = null;
                        } else {
                            origin2.streamId = cursor.getText(15);
                        }
                        if (cursor.isNull(16)) {
                            origin2.title = null;
                        } else {
                            origin2.title = cursor.getText(16);
                        }
                        if (cursor.isNull(17)) {
                            origin2.htmlUrl = null;
                        } else {
                            origin2.htmlUrl = cursor.getText(17);
                        }
                        origin = origin2;
                    }
                    InoreaderArticle article = new InoreaderArticle();
                    if (cursor.isNull(0)) {
                        article.id = null;
                    } else {
                        article.id = cursor.getText(0);
                    }
                    if (cursor.isNull(1)) {
                        article.url = null;
                    } else {
                        article.url = cursor.getText(1);
                    }
                    if (cursor.isNull(2)) {
                        article.title = null;
                    } else {
                        article.title = cursor.getText(2);
                    }
                    if (cursor.isNull(3)) {
                        article.author = null;
                    } else {
                        article.author = cursor.getText(3);
                    }
                    // Numeric columns are read without a null check, unlike the text columns and
                    // read_time_stamp.
                    article.published = cursor.getLong(4);
                    article.updated = cursor.getLong(5);
                    // Flags are stored as integers, and any nonzero value after narrowing to int
                    // counts as true, so 1 gives true and 0 gives false.
                    article.isRead = ((int) cursor.getLong(6)) != 0;
                    article.isStarred = ((int) cursor.getLong(7)) != 0;
                    article.crawlTimeMSec = cursor.getLong(8);
                    article.timestampUSec = cursor.getLong(9);
                    // Null text is passed through to the converter, which decides what a missing
                    // canonical becomes.
                    article.canonical = Converters.toCanonical(cursor.isNull(10) ? null : cursor.getText(10));
                    String categories;
                    if (cursor.isNull(11)) {
                        categories = null;
                    } else {
                        categories = cursor.getText(11);
                    }
                    // Category text, possibly null, is turned into a topic list by the DAO's
                    // converter, so both loaders decode it the same way.
                    article.categories = articleDao.topicConverter.toTopicList(categories);
                    // Kept as a boxed Long so a null timestamp stays null instead of becoming a
                    // number.
                    if (cursor.isNull(12)) {
                        article.readTimeStamp = null;
                    } else {
                        article.readTimeStamp = Long.valueOf(cursor.getLong(12));
                    }
                    article.summary = summary;
                    article.feed = origin;
                    inoreaderArticle = article;
                } else {
                    inoreaderArticle = null;
                }
                // The id is read again because the article is null for an all-null row, and the
                // ext lookup must still be keyed by the row's own id.
                String id;
                if (cursor.isNull(0)) {
                    id = null;
                } else {
                    id = cursor.getText(0);
                }
                if (id != null) {
                    inoreaderArticleExt = (InoreaderArticleExt) convert.get(id);
                } else {
                    inoreaderArticleExt = null;
                }
                // Every row yields an item, even when article and articleExt are both null, so the
                // list length equals the row count.
                ArticleListItem articleListItem = new ArticleListItem();
                articleListItem.article = inoreaderArticle;
                articleListItem.articleExt = inoreaderArticleExt;
                arrayList.add(articleListItem);
            }
            return arrayList;
        } finally {
            // Runs on return and on any exception, including one thrown by fetchArticleExts.
            cursor.close();
        }
    }

    private final List<ArticleListItem> loadStarredArticles(Database database) {
        ArticleDao articleDao = this.articleDao;
        // SELECT * over four tables fixes no column positions in the query text, so indices are
        // resolved by name below. Pocket rows match on given_url and Instapaper rows on url.
        // Because these are LEFT JOINs, an article with two matching rows in one of them appears
        // twice, while an article with none still appears with null service URLs. The aliases
        // pocketUrl and instapaperUrl give those values their own names.
        QueryCursor cursor = database.prepare("SELECT *, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM inoreader_articles LEFT JOIN pocket_articles ON pocket_articles.given_url = inoreader_articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = inoreader_articles.url LEFT JOIN inoreader_articles_ext ON inoreader_articles_ext.articleId = inoreader_articles.id WHERE is_starred = 1 ORDER BY crawlTimeMSec DESC");
        try {
            // Each index is looked up once, before any stepping, and reused for every row of both
            // passes.
            int idIndex = TaskUtils.getColumnIndexOrThrow(cursor, "id");
            int urlIndex = TaskUtils.getColumnIndexOrThrow(cursor, "url");
            int titleIndex = TaskUtils.getColumnIndexOrThrow(cursor, "title");
            int authorIndex = TaskUtils.getColumnIndexOrThrow(cursor, "author");
            int publishedIndex = TaskUtils.getColumnIndexOrThrow(cursor, "published");
            int updatedIndex = TaskUtils.getColumnIndexOrThrow(cursor, "updated");
            int isReadIndex = TaskUtils.getColumnIndexOrThrow(cursor, "is_read");
            int isStarredIndex = TaskUtils.getColumnIndexOrThrow(cursor, "is_starred");
            int crawlTimeIndex = TaskUtils.getColumnIndexOrThrow(cursor, "crawlTimeMSec");
            int timestampIndex = TaskUtils.getColumnIndexOrThrow(cursor, "timestampUSec");
            int canonicalIndex = TaskUtils.getColumnIndexOrThrow(cursor, "canonical");
            int categoriesIndex = TaskUtils.getColumnIndexOrThrow(cursor, "categories");
            int readTimeStampIndex = TaskUtils.getColumnIndexOrThrow(cursor, "read_time_stamp");
            int directionIndex = TaskUtils.getColumnIndexOrThrow(cursor, "direction");
            int contentIndex = TaskUtils.getColumnIndexOrThrow(cursor, "content");
            int feedIdIndex = TaskUtils.getColumnIndexOrThrow(cursor, "feed_id");
            int feedTitleIndex = TaskUtils.getColumnIndexOrThrow(cursor, "feed_title");
            int feedUrlIndex = TaskUtils.getColumnIndexOrThrow(cursor, "feed_url");
            int pocketUrlIndex = TaskUtils.getColumnIndexOrThrow(cursor, "pocketUrl");
            int instapaperUrlIndex = TaskUtils.getColumnIndexOrThrow(cursor, "instapaperUrl");
            // Same id-to-ext placeholder map as the read-later loader; duplicate rows of one
            // article share one key.
            ArrayMap convert = new ArrayMap(0);
            while (cursor.step()) {
                String id = cursor.isNull(idIndex) ? null : cursor.getText(idIndex);
                if (id != null) {
                    convert.put(id, (Object) null);
                }
            }
            // The rewind is required here as in the read-later loader, or the building loop sees
            // no rows.
            cursor.reset();
            articleDao.fetchArticleExts(database, convert);
            List<ArticleListItem> arrayList = new ArrayList<>();
            while (cursor.step()) {
                InoreaderArticle inoreaderArticle;
                String id;
                InoreaderArticleExt inoreaderArticleExt;
                // The all-null test covers only the 18 article columns, not pocketUrl or
                // instapaperUrl, so an item with a null article can still carry service URLs.
                if (!(cursor.isNull(idIndex) && cursor.isNull(urlIndex) && cursor.isNull(titleIndex)
                        && cursor.isNull(authorIndex) && cursor.isNull(publishedIndex) && cursor.isNull(updatedIndex)
                        && cursor.isNull(isReadIndex) && cursor.isNull(isStarredIndex) && cursor.isNull(crawlTimeIndex)
                        && cursor.isNull(timestampIndex) && cursor.isNull(canonicalIndex)
                        && cursor.isNull(categoriesIndex) && cursor.isNull(readTimeStampIndex)
                        && cursor.isNull(directionIndex) && cursor.isNull(contentIndex) && cursor.isNull(feedIdIndex)
                        && cursor.isNull(feedTitleIndex) && cursor.isNull(feedUrlIndex))) {
                    InoreaderArticle.Summary summary;
                    InoreaderArticle.Origin origin;
                    if (cursor.isNull(directionIndex) && cursor.isNull(contentIndex)) {
                        summary = null;
                    } else {
                        InoreaderArticle.Summary summary3 = new InoreaderArticle.Summary();
                        if (cursor.isNull(directionIndex)) {
                            summary3.direction = null;
                        } else {
                            summary3.direction = cursor.getText(directionIndex);
                        }
                        if (cursor.isNull(contentIndex)) {
                            summary3.content = null;
                        } else {
                            summary3.content = cursor.getText(contentIndex);
                        }
                        summary = summary3;
                    }
                    if (cursor.isNull(feedIdIndex) && cursor.isNull(feedTitleIndex) && cursor.isNull(feedUrlIndex)) {
                        origin = null;
                    } else {
                        InoreaderArticle.Origin origin2 = new InoreaderArticle.Origin();
                        if (cursor.isNull(feedIdIndex)) {
                            origin2.streamId = null;
                        } else {
                            origin2.streamId = cursor.getText(feedIdIndex);
                        }
                        if (cursor.isNull(feedTitleIndex)) {
                            origin2.title = null;
                        } else {
                            origin2.title = cursor.getText(feedTitleIndex);
                        }
                        if (cursor.isNull(feedUrlIndex)) {
                            origin2.htmlUrl = null;
                        } else {
                            origin2.htmlUrl = cursor.getText(feedUrlIndex);
                        }
                        origin = origin2;
                    }
                    InoreaderArticle article = new InoreaderArticle();
                    if (cursor.isNull(idIndex)) {
                        article.id = null;
                    } else {
                        article.id = cursor.getText(idIndex);
                    }
                    if (cursor.isNull(urlIndex)) {
                        article.url = null;
                    } else {
                        article.url = cursor.getText(urlIndex);
                    }
                    if (cursor.isNull(titleIndex)) {
                        article.title = null;
                    } else {
                        article.title = cursor.getText(titleIndex);
                    }
                    if (cursor.isNull(authorIndex)) {
                        article.author = null;
                    } else {
                        article.author = cursor.getText(authorIndex);
                    }
                    article.published = cursor.getLong(publishedIndex);
                    article.updated = cursor.getLong(updatedIndex);
                    article.isRead = ((int) cursor.getLong(isReadIndex)) != 0;
                    article.isStarred = ((int) cursor.getLong(isStarredIndex)) != 0;
                    article.crawlTimeMSec = cursor.getLong(crawlTimeIndex);
                    article.timestampUSec = cursor.getLong(timestampIndex);
                    article.canonical = Converters.toCanonical(cursor.isNull(canonicalIndex) ? null : cursor.getText(canonicalIndex));
                    String categories;
                    if (cursor.isNull(categoriesIndex)) {
                        categories = null;
                    } else {
                        categories = cursor.getText(categoriesIndex);
                    }
                    article.categories = articleDao.topicConverter.toTopicList(categories);
                    if (cursor.isNull(readTimeStampIndex)) {
                        article.readTimeStamp = null;
                    } else {
                        article.readTimeStamp = Long.valueOf(cursor.getLong(readTimeStampIndex));
                    }
                    article.summary = summary;
                    article.feed = origin;
                    inoreaderArticle = article;
                } else {
                    inoreaderArticle = null;
                }
                if (cursor.isNull(idIndex)) {
                    id = null;
                } else {
                    id = cursor.getText(idIndex);
                }
                if (id != null) {
                    inoreaderArticleExt = (InoreaderArticleExt) convert.get(id);
                } else {
                    inoreaderArticleExt = null;
                }
                ArticleListItem articleListItem = new ArticleListItem();
                // Service URLs are set on the item itself, not on the article, and stay null when
                // no joined row matched.
                if (cursor.isNull(pocketUrlIndex)) {
                    articleListItem.pocketUrl = null;
                } else {
                    articleListItem.pocketUrl = cursor.getText(pocketUrlIndex);
                }
                if (cursor.isNull(instapaperUrlIndex)) {
                    articleListItem.instapaperUrl = null;
                } else {
                    articleListItem.instapaperUrl = cursor.getText(instapaperUrlIndex);
                }
                articleListItem.article = inoreaderArticle;
                articleListItem.articleExt = inoreaderArticleExt;
                arrayList.add(articleListItem);
            }
            List<ArticleListItem> list = arrayList;
            return list;
        } finally {
            cursor.close();
        }
    }
}
