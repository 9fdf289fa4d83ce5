/*
 * Picks one of four SQL texts by kind, wraps it with its arguments in a BoundQuery, and builds an
 * InoreaderUnreadArticles source on the DAO's database from it. ArticleQueryFunction3 kind 20 then
 * reads that source's rows on the given connection and returns them. The object keeps only its
 * constructor values, so each invoke rebuilds the query from scratch.
 */
package unnamed;

import brisarix.android.rss.reader.data.PlumaDb_Impl;

/**
 * Loads the Inoreader articles of one category (kinds 0 and 1) or one feed (kinds 2 and 3) crawled
 * after the cutoff once, as a List of ArticleListItem, in the Inoreader sort order (0 newest crawl
 * first, 1 oldest first, 2 and 3 feed title descending and ascending). Kinds 0 and 3 list all of
 * them, kinds 1 and 2 only unread ones. The rows are read by the same loader as the paging source
 * (ArticleQueryFunction3 kind 20).
 */
public final class SourceArticlesLambda implements QueryFunction {
    /**
     * Its database must be a PlumaDb_Impl, or the cast in invoke throws a ClassCastException.
     */
    public final ArticleDao dao;
    /**
     * A category id for kinds 0 and 1 and a feed id for the other kinds; it fills the first
     * placeholder of each query.
     */
    public final String sourceId;
    /**
     * A strict lower bound on crawlTimeMSec, so an article crawled exactly at the cutoff is left
     * out.
     */
    public final long cutoff;
    /**
     * Fills the four ORDER BY placeholders. Each CASE gives NULL unless its number matches, so
     * only one term sorts. Example: 1 makes the first CASE NULL for every row, and the second then
     * sorts crawlTimeMSec ascending. A value outside 0 to 3 leaves the order unspecified.
     */
    public final int sortOrder;
    public final int kind;

    public SourceArticlesLambda(ArticleDao dao, String sourceId, long cutoff, int sortOrder, int kind) {
        this.dao = dao;
        this.sourceId = sourceId;
        this.cutoff = cutoff;
        this.sortOrder = sortOrder;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        String sql;
        // Any kind other than 0, 1 and 3 falls to default, the unread feed query, not only kind 2.
        switch (kind) {
            case 0:
                // The left joins keep articles that have no saved copy; pocketUrl and
                // instapaperUrl are null when the url is not in that service's table.
                sql = "SELECT inoreader_articles.*, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM inoreader_articles LEFT JOIN pocket_articles ON pocket_articles.given_url = inoreader_articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = inoreader_articles.url WHERE inoreader_articles.feed_id IN (SELECT inoreadercategoryfeedcrossref.feedId FROM inoreadercategoryfeedcrossref WHERE inoreadercategoryfeedcrossref.categoryId = ? ) AND crawlTimeMSec>? ORDER BY  CASE WHEN ? = 0 THEN crawlTimeMSec END DESC, CASE WHEN ? = 1 THEN crawlTimeMSec END ASC, CASE WHEN ? = 2 THEN feed_title END DESC, CASE WHEN ? = 3 THEN feed_title END ASC ";
                break;
            case 1:
                sql = "SELECT inoreader_articles.*, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM inoreader_articles LEFT JOIN pocket_articles ON pocket_articles.given_url = inoreader_articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = inoreader_articles.url WHERE inoreader_articles.feed_id IN (SELECT inoreadercategoryfeedcrossref.feedId FROM inoreadercategoryfeedcrossref WHERE inoreadercategoryfeedcrossref.categoryId = ? ) AND is_read=0 AND crawlTimeMSec>? ORDER BY  CASE WHEN ? = 0 THEN crawlTimeMSec END DESC, CASE WHEN ? = 1 THEN crawlTimeMSec END ASC, CASE WHEN ? = 2 THEN feed_title END DESC, CASE WHEN ? = 3 THEN feed_title END ASC ";
                break;
            case 3:
                sql = "SELECT inoreader_articles.*, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM inoreader_articles LEFT JOIN pocket_articles ON pocket_articles.given_url = inoreader_articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = inoreader_articles.url WHERE inoreader_articles.feed_id = ? AND crawlTimeMSec>? ORDER BY  CASE WHEN ? = 0 THEN crawlTimeMSec END DESC, CASE WHEN ? = 1 THEN crawlTimeMSec END ASC, CASE WHEN ? = 2 THEN feed_title END DESC, CASE WHEN ? = 3 THEN feed_title END ASC ";
                break;
            default:
                sql = "SELECT inoreader_articles.*, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM inoreader_articles LEFT JOIN pocket_articles ON pocket_articles.given_url = inoreader_articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = inoreader_articles.url WHERE inoreader_articles.feed_id = ? AND inoreader_articles.is_read = 0 AND crawlTimeMSec>? ORDER BY  CASE WHEN ? = 0 THEN crawlTimeMSec END DESC, CASE WHEN ? = 1 THEN crawlTimeMSec END ASC, CASE WHEN ? = 2 THEN feed_title END DESC, CASE WHEN ? = 3 THEN feed_title END ASC ";
                break;
        }
        // StatementBinder gets the values here; the placeholders expect sourceId, then cutoff,
        // then sortOrder four times.
        BoundQuery query = new BoundQuery(sql, new StatementBinder(sortOrder, kind, cutoff, sourceId));
        InoreaderUnreadArticles source = new InoreaderUnreadArticles(dao, query, (PlumaDb_Impl) dao.database);
        return new ArticleQueryFunction3(source, 20, query).invoke(connection);
    }
}
