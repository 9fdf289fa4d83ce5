package unnamed;

import brisarix.android.rss.reader.data.PlumaDb_Impl;
import kotlin.coroutines.Continuation;

/** Paging source over the unread Inoreader articles. Its rows are read by ArticleQueryFunction3 kind 20. */
public final class InoreaderUnreadArticles extends ArticleQueryResult {
    public final ArticleDao dao;

    public InoreaderUnreadArticles(ArticleDao dao, ContinuationCallback query, PlumaDb_Impl db, String... tables) {
        super(query, db, tables);
        this.dao = dao;
    }

    @Override
    public Object convert(ContinuationCallback pageQuery, Continuation continuation) {
        return DbExecutor.run(continuation, dao.database, true, true, new ArticleQueryFunction3(this, 20, pageQuery));
    }
}
