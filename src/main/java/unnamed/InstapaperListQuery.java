package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The Instapaper bookmarks list (InstapaperArticlesFragment): every instapaper_articles row, newest
 * first (CaseDispatcher 25, the ids the reader pages through), each loaded as InstapaperArticleQuery
 * loads one.
 */
public final class InstapaperListQuery implements QueryFunction {
    public final ArticleDaoImpl dao;

    public InstapaperListQuery(ArticleDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object database) {
        List ids = (List) new CaseDispatcher(25).invoke(database);
        ArrayList<InstapaperArticleRow> articles = new ArrayList<>();
        for (Object id : ids) {
            InstapaperArticleRow article = (InstapaperArticleRow) new InstapaperArticleQuery(dao, (String) id, 1).invoke(database);
            if (article != null) {
                articles.add(article);
            }
        }
        return articles;
    }
}
