/*
 * Runs an ArticleDao query through DbExecutor on the DAO's database, delivering results to the
 * given callback within a coroutine continuation.
 */
package unnamed;

import brisarix.android.rss.reader.data.PlumaDb_Impl;
import kotlin.coroutines.Continuation;

public final class RoomArticleQuery extends ArticleQueryResult {
    public final ArticleDao dao;

    @Override
    public final Object convert(ContinuationCallback callback, Continuation continuation) {
        return DbExecutor.run(continuation, this.dao.database, true, true, new ArticleQueryFunction3(this, 27, callback));
    }

    /**
     * The adapter, database and table names go to ArticleQueryResult; the DAO is kept for convert.
     */
    public RoomArticleQuery(ArticleDao dao, ContinuationCallback queryResultAdapter, PlumaDb_Impl database, String... tableNames) {
        super(queryResultAdapter, database, tableNames);
        this.dao = dao;
    }
}
