package unnamed;

import brisarix.android.rss.reader.data.Rows;

/**
 * Stores one article-feed link (ArticleFeedCrossRef), keeping an equal link that is already there;
 * returns how many rows were added. kind tells the merged writes apart; 5 is the one the callers use.
 */
public final class DaoWriteCall implements QueryFunction {
    public final ArticleEntryDao dao;
    public final int kind;
    public final ArticleFeedCrossRef link;

    public DaoWriteCall(ArticleEntryDao dao, int kind, ArticleFeedCrossRef link) {
        this.dao = dao;
        this.kind = kind;
        this.link = link;
    }

    @Override
    public Object invoke(Object connection) {
        return Rows.update((Database) connection, "INSERT OR IGNORE INTO ArticleFeedCrossRef (articleId, feedId) VALUES (?, ?)",
                link.articleId, link.feedId);
    }
}
