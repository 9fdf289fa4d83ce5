package unnamed;

import brisarix.android.rss.reader.data.PlumaDb_Impl;
import kotlin.coroutines.Continuation;

/** Paging source over the Inoreader articles of one feed. Its rows are read by ArticleQueryFunction3 kind 25. */
public final class InoreaderFeedArticles extends ArticleQueryResult {
    public final ArticleDao dao;

    public InoreaderFeedArticles(ArticleDao dao, ContinuationCallback query, PlumaDb_Impl db, String... tables) {
        super(query, db, tables);
        this.dao = dao;
    }

    @Override
    public Object convert(ContinuationCallback pageQuery, Continuation continuation) {
        return DbExecutor.run(continuation, dao.database, true, true, new ArticleQueryFunction3(this, 25, pageQuery));
    }
}
