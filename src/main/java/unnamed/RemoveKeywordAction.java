package unnamed;

import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.model.Feed;
import brisarix.android.rss.reader.retrofit_response.convertors.KeywordConverter;

/**
 * Stores a local subscription's keyword list after a keyword was removed from it in memory: list 0
 * is the allowed keywords, list 1 the blocked ones (as RemoveKeywordAction2 for Inoreader).
 */
public final class RemoveKeywordAction implements Runnable {
    public final FeedFilterSource source;
    public final int list;

    public RemoveKeywordAction(FeedFilterSource source, int list) {
        this.source = source;
        this.list = list;
    }

    @Override
    public final void run() {
        Feed feed = this.source.feed;
        MediaNotificationHelper helper = AppContainer.getInstance().database.getMediaNotificationHelper();
        if (this.list == 0) {
            String keywords = KeywordConverter.fromKeywordList(feed.allowedKeywords);
            DbRunner.execute((PlumaDb_Impl) helper.database, false, true, new SqlUpdateFunction(keywords, feed.getId(), 14));
        } else {
            String keywords = KeywordConverter.fromKeywordList(feed.blockedKeywords);
            DbRunner.execute((PlumaDb_Impl) helper.database, false, true, new SqlUpdateFunction(keywords, feed.getId(), 13));
        }
    }
}
