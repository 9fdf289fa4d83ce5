package unnamed;

import java.util.Map;

/** The Feedly articles DAO under the name most callers use; see FeedlyArticleDaoImpl. */
public abstract class ArticleDao2 extends ArticleDao_Impl implements FeedlyDaoProvider, FeedlyDao {

    public final MultiEntityInsertAdapter insertAdapter = new MultiEntityInsertAdapter(0);
    public final MultiEntityInsertAdapter updateAdapter = new MultiEntityInsertAdapter(1);

    protected ArticleDao2() {
    }

    @SuppressWarnings("rawtypes")
    public void loadArticleExts(Database database, Map map) {
        fetchArticleExtensions(database, map);
    }

    @SuppressWarnings("rawtypes")
    public void fillExtensions(Database database, Map map) {
        fetchArticleExtensions(database, map);
    }
}
