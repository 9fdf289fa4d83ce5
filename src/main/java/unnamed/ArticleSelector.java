/*
 * Wraps an article query so that each call runs a suspending database operation through the DAO's
 * database.
 */
package unnamed;

import brisarix.android.rss.reader.data.PlumaDb_Impl;
import kotlin.coroutines.Continuation;

public final class ArticleSelector extends ArticleQueryResult {
    public final ArticleDao dao;

    public ArticleSelector(ArticleDao dao, ContinuationCallback continuationCallback, PlumaDb_Impl database, String... strArr) {
        super(continuationCallback, database, strArr);
        this.dao = dao;
    }

    @Override
    public final Object call(ContinuationCallback continuationCallback, Continuation continuation) {
        // The work is an ArticleQueryFunction3 holding this selector, selector value 29 and the
        // caller's callback, run with both executor flags set to true.
        return DbExecutor.executeSuspending(continuation, this.dao.database, true, true, new ArticleQueryFunction3(this, 29, continuationCallback));
    }
}
