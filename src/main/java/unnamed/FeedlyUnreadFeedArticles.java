package unnamed;

import brisarix.android.rss.reader.data.PlumaDb_Impl;
import kotlin.coroutines.Continuation;

/** Paging source over the unread Feedly articles of one feed. Its rows are read by ArticleQueryFunction3 kind 1. */
public final class FeedlyUnreadFeedArticles extends ArticleQueryResult {
    public final ArticleDao2 dao;

    public FeedlyUnreadFeedArticles(ArticleDao2 dao, ContinuationCallback query, PlumaDb_Impl db, String... tables) {
        super(query, db, tables);
        this.dao = dao;
    }

    @Override
    public Object convert(ContinuationCallback pageQuery, Continuation continuation) {
        return DbExecutor.run(continuation, dao.database, true, true, new ArticleQueryFunction3(this, 1, pageQuery));
    }
}
