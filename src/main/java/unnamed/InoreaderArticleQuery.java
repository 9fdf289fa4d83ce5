/*
 * Reads Inoreader articles from SQLite through a given connection and returns them as a list of
 * ArticleListItem. kind picks the query: 0 keeps only unread rows (is_read=0), and any other value
 * keeps all rows. Both queries keep rows with crawlTimeMSec above minCrawlTime and sort by
 * sortOrder. Each branch steps its statement twice: the first pass gathers article ids into a map,
 * articleDao.fetchArticleExt fills that map between the passes, and the second pass builds one
 * item per row from its article, its ext entry looked up by id, and its pocketUrl and
 * instapaperUrl columns. The statement is closed in a finally block on every path.
 */
package unnamed;

import java.util.ArrayList;

import brisarix.android.rss.reader.model.InoreaderArticle;
import brisarix.android.rss.reader.model.InoreaderArticleExt;

@SuppressWarnings("unchecked")
public final class InoreaderArticleQuery implements QueryFunction {
  /**
   * 0 selects the unread-only query; every other value, such as 1 or -1, falls to the default
   * branch, which has no is_read filter.
   */
  public final int kind;

  /**
   * Supplies fetchArticleExt for the ext lookup and topicConverter for the categories column.
   */
  public final ArticleDao articleDao;

  /**
   * Exclusive lower bound on crawlTimeMSec, bound as the first query parameter.
   */
  public final long minCrawlTime;

  /**
   * Chooses one of four orderings: 0 sorts by crawlTimeMSec descending, 1 by crawlTimeMSec
   * ascending, 2 by feed_title descending and 3 by feed_title ascending. Any other value makes
   * every CASE yield NULL, so SQLite applies no defined order.
   */
  public final int sortOrder;

  /**
   * Only stores the four query inputs; nothing runs until invoke.
   */
  public InoreaderArticleQuery(ArticleDao articleDao, long minCrawlTime, int sortOrder, int kind) {
    this.kind = kind;
    this.articleDao = articleDao;
    this.minCrawlTime = minCrawlTime;
    this.sortOrder = sortOrder;
  }

  /**
   * _connection must be a SQLiteConnection, since both branches cast it. The result is an
   * ArrayList of ArticleListItem in query order.
   */
  @Override
  public final Object invoke(Object _connection) {
    int kind = this.kind;
    int sortOrder = this.sortOrder;
    long minCrawlTime = this.minCrawlTime;
    ArticleDao articleDao = this.articleDao;
    switch (kind) {
      case 0: {
        // Unread articles only
        SQLiteConnection connection = (SQLiteConnection) _connection;
        // The LEFT JOINs keep articles that have no matching pocket, instapaper or ext row; for
        // those articles pocketUrl and instapaperUrl come back NULL. Only inoreader_articles
        // columns and the two aliases are selected, so ext data arrives separately through
        // fetchArticleExt.
        SQLiteStatement statement = connection.prepare("SELECT inoreader_articles.*, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM inoreader_articles LEFT JOIN pocket_articles ON pocket_articles.given_url = inoreader_articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = inoreader_articles.url LEFT JOIN inoreader_articles_ext ON inoreader_articles_ext.articleId = inoreader_articles.id WHERE is_read=0 AND crawlTimeMSec>? ORDER BY  CASE WHEN ? = 0 THEN crawlTimeMSec END DESC, CASE WHEN ? = 1 THEN crawlTimeMSec END ASC, CASE WHEN ? = 2 THEN feed_title END DESC, CASE WHEN ? = 3 THEN feed_title END ASC ");
        ArrayList list;
        try {
          // Each CASE has its own placeholder, so sortOrder is bound to parameters 2 to 5. With
          // sortOrder 2, only the third CASE yields feed_title and the other three yield NULL for
          // every row, which leaves feed_title DESC as the effective sort key.
          statement.bindLong(1, minCrawlTime);
          long order = sortOrder;
          statement.bindLong(2, order);
          statement.bindLong(3, order);
          statement.bindLong(4, order);
          statement.bindLong(5, order);
          // Each lookup throws if the named column is missing, so a schema mismatch fails before
          // any row is read, and the finally block still closes the statement.
          int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
          int urlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "url");
          int titleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
          int authorIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "author");
          int publishedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "published");
          int updatedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updated");
          int isReadIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_read");
          int isStarredIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_starred");
          int crawlTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "crawlTimeMSec");
          int timestampIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timestampUSec");
          int canonicalIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "canonical");
          int categoriesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "categories");
          int readTimeStampIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "read_time_stamp");
          int directionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "direction");
          int contentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "content");
          int feedIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "feed_id");
          int feedTitleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "feed_title");
          int feedUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "feed_url");
          int pocketUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pocketUrl");
          int instapaperUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "instapaperUrl");
          // Keys are article ids and values stay null until fetchArticleExt runs; a repeated id is
          // stored once, and rows with a NULL id are left out.
          ArrayMap extById = new ArrayMap(0);
          // First pass: collect the article ids whose ext rows are loaded below
          while (statement.step()) {
            String articleId;
            if (statement.isNull(idIndex)) {
              articleId = null;
            } else {
              articleId = statement.getText(idIndex);
            }
            if (articleId != null) {
              extById.put(articleId, null);
            }
          }
          // Rewinds the statement so the second loop reads the same rows again from the start.
          statement.reset();
          // Must run after the first pass has gathered every id and before the second pass reads
          // the map; an id still mapped to null after this call gives its item a null articleExt.
          articleDao.fetchArticleExt(connection, extById);
          list = new ArrayList<>();
          while (statement.step()) {
            InoreaderArticle article;
            // The article is null only when all eighteen article columns are NULL; the item is
            // still added with its URL columns and its ext.
            if (statement.isNull(idIndex) && statement.isNull(urlIndex) && statement.isNull(titleIndex) && statement.isNull(authorIndex) && statement.isNull(publishedIndex)
                && statement.isNull(updatedIndex) && statement.isNull(isReadIndex) && statement.isNull(isStarredIndex) && statement.isNull(crawlTimeIndex)
                && statement.isNull(timestampIndex) && statement.isNull(canonicalIndex) && statement.isNull(categoriesIndex) && (statement.isNull(readTimeStampIndex)
                && (statement.isNull(directionIndex)
                && (statement.isNull(contentIndex) && (statement.isNull(feedIdIndex) && (statement.isNull(feedTitleIndex) && statement.isNull(feedUrlIndex))))))) {
              article = null;
            } else {
              InoreaderArticle.Summary summary;
              // A Summary is created when direction or content has a value; either one alone still
              // yields a Summary, with the other field null.
              if (statement.isNull(directionIndex) && statement.isNull(contentIndex)) {
                summary = null;
              } else {
                summary = new InoreaderArticle.Summary();
                if (statement.isNull(directionIndex)) {
                  summary.direction = null;
                } else {
                  summary.direction = statement.getText(directionIndex);
                }
                if (statement.isNull(contentIndex)) {
                  summary.content = null;
                } else {
                  summary.content = statement.getText(contentIndex);
                }
              }
              InoreaderArticle.Origin origin;
              // Likewise, the Origin is null only when feed_id, feed_title and feed_url are all
              // NULL.
              if (statement.isNull(feedIdIndex) && statement.isNull(feedTitleIndex) && statement.isNull(feedUrlIndex)) {
                origin = null;
              } else {
                origin = new InoreaderArticle.Origin();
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
              article = new InoreaderArticle();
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
              // These numeric columns are read without a null check; read_time_stamp below is the
              // only one kept as a nullable value.
              article.published = statement.getLong(publishedIndex);
              article.updated = statement.getLong(updatedIndex);
              // Any non-zero stored integer maps to true, so 1 gives true and 0 gives false.
              article.isRead = (int) statement.getLong(isReadIndex) != 0;
              article.isStarred = (int) statement.getLong(isStarredIndex) != 0;
              article.crawlTimeMSec = statement.getLong(crawlTimeIndex);
              article.timestampUSec = statement.getLong(timestampIndex);
              // A NULL canonical column is passed to the converter as null rather than skipped.
              article.canonical = ArticleConverters.toCanonical(statement.isNull(canonicalIndex) ? null : statement.getText(canonicalIndex));
              String categories;
              if (statement.isNull(categoriesIndex)) {
                categories = null;
              } else {
                categories = statement.getText(categoriesIndex);
              }
              // The categories text, or null, is turned into a topic list by the DAO's own
              // converter.
              article.categories = articleDao.topicConverter.toTopicList(categories);
              if (statement.isNull(readTimeStampIndex)) {
                article.readTimeStamp = null;
              } else {
                article.readTimeStamp = statement.getLong(readTimeStampIndex);
              }
              article.summary = summary;
              article.feed = origin;
            }
            String rowId;
            // The id is read again here for the ext lookup; a NULL id yields a null ext even when
            // other article fields have values.
            if (statement.isNull(idIndex)) {
              rowId = null;
            } else {
              rowId = statement.getText(idIndex);
            }
            InoreaderArticleExt ext;
            if (rowId != null) {
              ext = (InoreaderArticleExt) extById.get(rowId);
            } else {
              ext = null;
            }
            // One item is added per row whatever the nulls, so the list size equals the row count.
            ArticleListItem item = new ArticleListItem();
            if (statement.isNull(pocketUrlIndex)) {
              item.pocketUrl = null;
            } else {
              item.pocketUrl = statement.getText(pocketUrlIndex);
            }
            if (statement.isNull(instapaperUrlIndex)) {
              item.instapaperUrl = null;
            } else {
              item.instapaperUrl = statement.getText(instapaperUrlIndex);
            }
            item.article = article;
            item.articleExt = ext;
            list.add(item);
          }
        } finally {
          // Runs on success and on any exception above, so the prepared statement is released
          // either way.
          statement.close();
        }
        return list;
      }
      // Matches case 0 except that the WHERE clause has no is_read=0 filter and ORDER BY qualifies
      // feed_title with the table name.
      default: {
        SQLiteConnection connection = (SQLiteConnection) _connection;
        // Selects the same columns through the same joins as the unread query, so the column
        // lookups and row mapping below apply unchanged.
        SQLiteStatement statement = connection.prepare("SELECT inoreader_articles.*, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM inoreader_articles LEFT JOIN pocket_articles ON pocket_articles.given_url = inoreader_articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = inoreader_articles.url LEFT JOIN inoreader_articles_ext ON inoreader_articles_ext.articleId = inoreader_articles.id WHERE crawlTimeMSec>? ORDER BY  CASE WHEN ? = 0 THEN crawlTimeMSec END DESC, CASE WHEN ? = 1 THEN crawlTimeMSec END ASC, CASE WHEN ? = 2 THEN inoreader_articles.feed_title END DESC, CASE WHEN ? = 3 THEN inoreader_articles.feed_title END ASC ");
        ArrayList list;
        try {
          // Parameter 1 again takes minCrawlTime and parameters 2 to 5 take sortOrder; for
          // example, sortOrder 0 orders rows by crawlTimeMSec, newest first.
          statement.bindLong(1, minCrawlTime);
          long order = sortOrder;
          statement.bindLong(2, order);
          statement.bindLong(3, order);
          statement.bindLong(4, order);
          statement.bindLong(5, order);
          int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
          int urlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "url");
          int titleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
          int authorIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "author");
          int publishedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "published");
          int updatedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updated");
          int isReadIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_read");
          int isStarredIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_starred");
          int crawlTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "crawlTimeMSec");
          int timestampIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timestampUSec");
          int canonicalIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "canonical");
          int categoriesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "categories");
          int readTimeStampIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "read_time_stamp");
          int directionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "direction");
          int contentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "content");
          int feedIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "feed_id");
          int feedTitleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "feed_title");
          int feedUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "feed_url");
          int pocketUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pocketUrl");
          int instapaperUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "instapaperUrl");
          // Filled the same way as in case 0: ids as keys, with null values until fetchArticleExt
          // below.
          ArrayMap extById = new ArrayMap(0);
          // First pass: collect the article ids whose ext rows are loaded below
          while (statement.step()) {
            String articleId;
            if (statement.isNull(idIndex)) {
              articleId = null;
            } else {
              articleId = statement.getText(idIndex);
            }
            if (articleId != null) {
              extById.put(articleId, null);
            }
          }
          // Rewinds to the first row; at this point the map holds every non-NULL id in the result.
          statement.reset();
          articleDao.fetchArticleExt(connection, extById);
          list = new ArrayList<>();
          while (statement.step()) {
            InoreaderArticle article;
            // The same all-NULL test as in case 0, grouped differently; it covers the same
            // eighteen columns.
            if (statement.isNull(idIndex) && statement.isNull(urlIndex) && statement.isNull(titleIndex) && statement.isNull(authorIndex) && statement.isNull(publishedIndex)
                && statement.isNull(updatedIndex) && statement.isNull(isReadIndex) && statement.isNull(isStarredIndex) && statement.isNull(crawlTimeIndex)
                && statement.isNull(timestampIndex) && statement.isNull(canonicalIndex)
                && (statement.isNull(categoriesIndex) && (statement.isNull(readTimeStampIndex) && (statement.isNull(directionIndex) && statement.isNull(contentIndex))))
                && (statement.isNull(feedIdIndex) && (statement.isNull(feedTitleIndex) && statement.isNull(feedUrlIndex)))) {
              article = null;
            } else {
              InoreaderArticle.Summary summary;
              // Summary and Origin follow the same null rules as in case 0.
              if (statement.isNull(directionIndex) && statement.isNull(contentIndex)) {
                summary = null;
              } else {
                summary = new InoreaderArticle.Summary();
                if (statement.isNull(directionIndex)) {
                  summary.direction = null;
                } else {
                  summary.direction = statement.getText(directionIndex);
                }
                if (statement.isNull(contentIndex)) {
                  summary.content = null;
                } else {
                  summary.content = statement.getText(contentIndex);
                }
              }
              InoreaderArticle.Origin origin;
              if (statement.isNull(feedIdIndex) && statement.isNull(feedTitleIndex) && statement.isNull(feedUrlIndex)) {
                origin = null;
              } else {
                origin = new InoreaderArticle.Origin();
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
              article = new InoreaderArticle();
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
              // published, updated, crawlTimeMSec and timestampUSec are kept as raw longs, while
              // is_read and is_starred become booleans through a non-zero test.
              article.published = statement.getLong(publishedIndex);
              article.updated = statement.getLong(updatedIndex);
              article.isRead = (int) statement.getLong(isReadIndex) != 0;
              article.isStarred = (int) statement.getLong(isStarredIndex) != 0;
              article.crawlTimeMSec = statement.getLong(crawlTimeIndex);
              article.timestampUSec = statement.getLong(timestampIndex);
              // canonical goes through ArticleConverters in both branches, while categories use
              // the DAO's converter instead.
              article.canonical = ArticleConverters.toCanonical(statement.isNull(canonicalIndex) ? null : statement.getText(canonicalIndex));
              String categories;
              if (statement.isNull(categoriesIndex)) {
                categories = null;
              } else {
                categories = statement.getText(categoriesIndex);
              }
              article.categories = articleDao.topicConverter.toTopicList(categories);
              // read_time_stamp stays null rather than 0 when the column is NULL.
              if (statement.isNull(readTimeStampIndex)) {
                article.readTimeStamp = null;
              } else {
                article.readTimeStamp = statement.getLong(readTimeStampIndex);
              }
              article.summary = summary;
              article.feed = origin;
            }
            String rowId;
            if (statement.isNull(idIndex)) {
              rowId = null;
            } else {
              rowId = statement.getText(idIndex);
            }
            InoreaderArticleExt ext;
            // An id absent from the map, or still mapped to null, gives a null articleExt.
            if (rowId != null) {
              ext = (InoreaderArticleExt) extById.get(rowId);
            } else {
              ext = null;
            }
            // pocketUrl and instapaperUrl are NULL when the matching LEFT JOIN found no row, so
            // both stay null on the item.
            ArticleListItem item = new ArticleListItem();
            if (statement.isNull(pocketUrlIndex)) {
              item.pocketUrl = null;
            } else {
              item.pocketUrl = statement.getText(pocketUrlIndex);
            }
            if (statement.isNull(instapaperUrlIndex)) {
              item.instapaperUrl = null;
            } else {
              item.instapaperUrl = statement.getText(instapaperUrlIndex);
            }
            item.article = article;
            item.articleExt = ext;
            // Items keep the SQL order chosen by sortOrder.
            list.add(item);
          }
        } finally {
          // Closes the statement whether the mapping finished or threw.
          statement.close();
        }
        return list;
      }
    }
  }
}
