package unnamed;

import brisarix.android.rss.reader.data.PlumaDb_Impl;
import kotlin.coroutines.Continuation;

/** Paging source over Feedly articles (its list query is built by the caller). Its rows are read by ArticleQueryFunction3 kind 8. */
public final class FeedlySearchQuery extends ArticleQueryResult {
    public final ArticleDao2 dao;

    public FeedlySearchQuery(ArticleDao2 dao, ContinuationCallback query, PlumaDb_Impl db, String... tables) {
        super(query, db, tables);
        this.dao = dao;
    }

    @Override
    public Object convert(ContinuationCallback pageQuery, Continuation continuation) {
        return DbExecutor.run(continuation, dao.database, true, true, new ArticleQueryFunction3(this, 8, pageQuery));
    }
}
