package unnamed;

/** The Inoreader articles DAO; its queries run through DbExecutor with the Inoreader query lambdas. */
public class InoreaderArticleDaoImpl extends ArticleDao implements InoreaderDaoProvider, InoreaderDbProvider,
        InoreaderArticleDao {

    public final MultiEntityInsertAdapter insertAdapter = new MultiEntityInsertAdapter(0);

    public InoreaderArticleDaoImpl() {
    }
}
