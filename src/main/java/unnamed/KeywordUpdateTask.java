/*
 * Runnable that performs one feed update in the database, chosen by taskType. Type 0 appends the
 * keyword to the feed's blocked or allowed keyword list, depending on the feed's filter type, and
 * writes the whole serialized list back. Any other type writes the keyword string itself against
 * the feed id.
 */
package unnamed;

import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.model.InoreaderFeedExt;
import brisarix.android.rss.reader.retrofit_response.convertors.KeywordConverter;

public final class KeywordUpdateTask implements Runnable {
    public final int taskType;
    public final InoreaderFeedSource holder;
    public final String keyword;

    public KeywordUpdateTask(InoreaderFeedSource inoreaderFeedSource, String keyword, int taskType) {
        this.taskType = taskType;
        this.holder = inoreaderFeedSource;
        this.keyword = keyword;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int taskType = this.taskType;
        String keyword = this.keyword;
        InoreaderFeedSource holder = this.holder;
        switch (taskType) {
            case 0: {
                PlumaDb database = ArticleRepository.getInstance().database;
                InoreaderFeedExt feedExt = holder.feedExt;
                int filterType = feedExt.filterType;
                // Filter type 0 edits the blocked list (update 11) and 1 edits the allowed list
                // (update 12); other filter types change nothing. The in-memory list is changed
                // before the write, so it keeps the keyword even if the write fails.
                if (filterType == 0) {
                    feedExt.blockedKeywords.add(keyword);
                    FeedDao feedDao = database.getFeedDao();
                    InoreaderFeedExt currentExt = holder.feedExt;
                    String feedId = currentExt.feedId;
                    String keywords = KeywordConverter.fromKeywordList(currentExt.blockedKeywords);
                    DbTransactions.performBlocking((PlumaDb_Impl) feedDao.database, false, true, new SqlUpdateFunction(keywords, feedId, 11));
                } else if (filterType == 1) {
                    feedExt.allowedKeywords.add(keyword);
                    FeedDao feedDao = database.getFeedDao();
                    InoreaderFeedExt currentExt = holder.feedExt;
                    String feedId = currentExt.feedId;
                    String keywords = KeywordConverter.fromKeywordList(currentExt.allowedKeywords);
                    DbTransactions.performBlocking((PlumaDb_Impl) feedDao.database, false, true, new SqlUpdateFunction(keywords, feedId, 12));
                }
                break;
            }
            default: {
                // Unlike type 0, this path takes the database from AppContainer and uses the
                // feed's own id rather than the extension's feedId.
                FeedDao feedDao = AppContainer.getInstance().database.getFeedDao();
                String id = holder.feed.getId();
                DbTransactions.performBlocking((PlumaDb_Impl) feedDao.database, false, true, new SqlUpdateFunction(keyword, id, 10));
                break;
            }
        }
    }
}
