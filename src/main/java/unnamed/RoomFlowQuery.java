/*
 * Article query whose execute runs ArticleQueryFunction3 variant 28 through
 * DbExecutor.performSuspending on the DAO's database. The callback goes to that function and the
 * coroutine continuation goes to the executor.
 */
package unnamed;

import brisarix.android.rss.reader.data.PlumaDb_Impl;
import kotlin.coroutines.Continuation;

public final class RoomFlowQuery extends ArticleQueryResult {
    public final ArticleDao dao;

    public RoomFlowQuery(ArticleDao articleDao, ContinuationCallback continuationCallback, PlumaDb_Impl plumaDb_Impl, String... strArr) {
        super(continuationCallback, plumaDb_Impl, strArr);
        this.dao = articleDao;
    }

    @Override // unnamed.ArticleQueryResult
    public final Object execute(ContinuationCallback continuation, Continuation continuation2) {
        return DbExecutor.performSuspending(continuation2, this.dao.db, true, true, new ArticleQueryFunction3(this, 28, continuation));
    }
}
