package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The Pocket bookmarks list (PocketArticlesFragment): every pocket_articles row, newest time_added
 * first (WorkDatabaseTask 2), each loaded with its related rows as PocketArticleLoader does for one.
 */
public final class PocketListQuery implements QueryFunction {
    public final ArticleLoader2 dao;

    public PocketListQuery(ArticleLoader2 dao) {
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object database) {
        List ids = (List) new WorkDatabaseTask(2).invoke(database);
        ArrayList<PocketArticle> articles = new ArrayList<>();
        for (Object id : ids) {
            if (id == null) {
                continue;
            }
            PocketArticle article = (PocketArticle) new PocketArticleLoader(dao, (String) id, 0).invoke(database);
            if (article != null) {
                articles.add(article);
            }
        }
        return articles;
    }
}
