/*
 * Database query result that loads its data through sourceLoader's database. loadFlow hands
 * DbExecutor.execute an ArticleQueryFunction3 built with variant 7, this query and the callback,
 * together with two true flags.
 */
package unnamed;

import brisarix.android.rss.reader.data.PlumaDb_Impl;
import kotlin.coroutines.Continuation;

public final class DbQueryFlow extends ArticleQueryResult {
    public final ArticleDao2 sourceLoader;

    /**
     * The callback, database and table names go to the superclass; sourceLoader is kept only for
     * loadFlow.
     */
    public DbQueryFlow(ArticleDao2 sourceLoader, ContinuationCallback callback, PlumaDb_Impl db, String... homeFeedTableName) {
        super(callback, db, homeFeedTableName);
        this.sourceLoader = sourceLoader;
    }

    @Override
    public final Object loadFlow(ContinuationCallback continuationCallback, Continuation continuation) {
        return DbExecutor.execute(continuation, this.sourceLoader.database, true, true, new ArticleQueryFunction3(this, 7, continuationCallback));
    }
}
