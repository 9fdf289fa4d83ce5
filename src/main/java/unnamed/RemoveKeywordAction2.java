package unnamed;

import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.model.InoreaderFeedExt;
import brisarix.android.rss.reader.retrofit_response.convertors.KeywordConverter;

/**
 * Stores an Inoreader feed's keyword list after a keyword was removed from it in memory: list 0 is
 * the allowed keywords, list 1 the blocked ones. The whole serialised list is written.
 */
public final class RemoveKeywordAction2 implements Runnable {
    public final InoreaderFeedSource holder;
    public final int list;

    public RemoveKeywordAction2(InoreaderFeedSource holder, int list) {
        this.holder = holder;
        this.list = list;
    }

    @Override
    public final void run() {
        PlumaDb database = ArticleRepository.getInstance().database;
        FeedDao feedDao = database.getFeedDao();
        InoreaderFeedExt feedExt = this.holder.feedExt;
        if (this.list == 0) {
            String keywords = KeywordConverter.fromKeywordList(feedExt.allowedKeywords);
            DbTransactions.performBlocking((PlumaDb_Impl) feedDao.database, false, true, new SqlUpdateFunction(keywords, feedExt.feedId, 12));
        } else {
            String keywords = KeywordConverter.fromKeywordList(feedExt.blockedKeywords);
            DbTransactions.performBlocking((PlumaDb_Impl) feedDao.database, false, true, new SqlUpdateFunction(keywords, feedExt.feedId, 11));
        }
    }
}
