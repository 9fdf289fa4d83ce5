package unnamed;

import brisarix.android.rss.reader.data.PlumaDb_Impl;

/**
 * Loads the starred Inoreader articles once, newest crawl first, as a List of ArticleListItem. The
 * rows are read by the same loader as the paging source (ArticleQueryFunction3 kind 20). kind only
 * tells the call sites apart.
 */
public final class UnifiedArticlesLambda implements QueryFunction {
    public final ArticleDao dao;
    public final int kind;

    public UnifiedArticlesLambda(ArticleDao dao, int kind) {
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        BoundQuery query = new BoundQuery("SELECT *, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM inoreader_articles LEFT JOIN pocket_articles ON pocket_articles.given_url = inoreader_articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = inoreader_articles.url LEFT JOIN inoreader_articles_ext ON inoreader_articles_ext.articleId = inoreader_articles.id WHERE is_starred = 1 ORDER BY crawlTimeMSec DESC", new WorkDatabaseTask(5));
        InoreaderUnreadArticles source = new InoreaderUnreadArticles(dao, query, (PlumaDb_Impl) dao.database);
        return new ArticleQueryFunction3(source, 20, query).invoke(connection);
    }
}
