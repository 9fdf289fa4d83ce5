package unnamed;

import brisarix.android.rss.reader.data.PlumaDb_Impl;

/**
 * Loads the Inoreader articles crawled after the cutoff once, as a List of ArticleListItem, in the
 * Inoreader sort order (0 newest crawl first, 1 oldest first, 2 and 3 feed title descending and
 * ascending). Kind 1 lists all of them, any other kind (0) only unread ones. The rows are read by
 * the same loader as the paging source (ArticleQueryFunction3 kind 20).
 */
public final class ArticlesLambda implements QueryFunction {
    public final ArticleDao dao;
    public final long cutoff;
    public final int sortOrder;
    public final int kind;

    public ArticlesLambda(ArticleDao dao, long cutoff, int sortOrder, int kind) {
        this.dao = dao;
        this.cutoff = cutoff;
        this.sortOrder = sortOrder;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        BoundQuery query = new BoundQuery(kind == 1
                ? "SELECT inoreader_articles.*, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM inoreader_articles LEFT JOIN pocket_articles ON pocket_articles.given_url = inoreader_articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = inoreader_articles.url LEFT JOIN inoreader_articles_ext ON inoreader_articles_ext.articleId = inoreader_articles.id WHERE crawlTimeMSec>? ORDER BY  CASE WHEN ? = 0 THEN crawlTimeMSec END DESC, CASE WHEN ? = 1 THEN crawlTimeMSec END ASC, CASE WHEN ? = 2 THEN inoreader_articles.feed_title END DESC, CASE WHEN ? = 3 THEN inoreader_articles.feed_title END ASC "
                : "SELECT inoreader_articles.*, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM inoreader_articles LEFT JOIN pocket_articles ON pocket_articles.given_url = inoreader_articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = inoreader_articles.url LEFT JOIN inoreader_articles_ext ON inoreader_articles_ext.articleId = inoreader_articles.id WHERE is_read=0 AND crawlTimeMSec>? ORDER BY  CASE WHEN ? = 0 THEN crawlTimeMSec END DESC, CASE WHEN ? = 1 THEN crawlTimeMSec END ASC, CASE WHEN ? = 2 THEN feed_title END DESC, CASE WHEN ? = 3 THEN feed_title END ASC ",
                new TimeFilterArgs(sortOrder, cutoff, kind == 1 ? 7 : 6));
        InoreaderUnreadArticles source = new InoreaderUnreadArticles(dao, query, (PlumaDb_Impl) dao.database);
        return new ArticleQueryFunction3(source, 20, query).invoke(connection);
    }
}
