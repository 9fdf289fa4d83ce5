package unnamed;

import brisarix.android.rss.reader.data.PlumaDb_Impl;
import kotlin.coroutines.Continuation;

/** Paging source over the starred Inoreader articles. Its rows are read by ArticleQueryFunction3 kind 24. */
public final class InoreaderStarredArticles extends ArticleQueryResult {
    public final ArticleDao dao;

    public InoreaderStarredArticles(ArticleDao dao, ContinuationCallback query, PlumaDb_Impl db, String... tables) {
        super(query, db, tables);
        this.dao = dao;
    }

    @Override
    public Object convert(ContinuationCallback pageQuery, Continuation continuation) {
        return DbExecutor.run(continuation, dao.database, true, true, new ArticleQueryFunction3(this, 24, pageQuery));
    }
}
