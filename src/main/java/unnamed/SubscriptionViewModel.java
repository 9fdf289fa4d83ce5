package unnamed;

import androidx.lifecycle.ViewModel;

import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;

/**
 * ViewModel of the subscription screens (SubscriptionSelectFragment, SubscriptionMenuFragment).
 * getLiveData gives the Inoreader account's feeds (FeedResultImpl rows) for the widget's feed
 * choice; it follows later changes of the feed tables.
 */
public class SubscriptionViewModel extends ViewModel {
    public TopicSyncer liveData;

    public final TopicSyncer getLiveData() {
        if (liveData == null) {
            PlumaDb database = AppContainer.getInstance().database;
            // An empty title filter: every feed (InoreaderFeedQuery kind 2, as ArticleRepository.observeName).
            liveData = ((PlumaDb_Impl) database.feedDao().database).getInvalidationTracker()
                    .createLiveData(new String[]{"inoreader_categories", "inoreader_feeds_ext", "inoreader_feeds",
                            "inoreadercategoryfeedcrossref"}, true, new InoreaderFeedQuery(database.getInoreaderRoomLoader(), "", 2));
        }
        return liveData;
    }
}
