package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import brisarix.android.rss.reader.model.Account;
import brisarix.android.rss.reader.data.PlumaDb_Impl;

/**
 * Loads one subscription as FeedSettings for the screens that show or edit it (the feed's
 * settings fragment and FeedActivity's header). The value follows later writes to the feed.
 */
public class SubscriptionSettingsViewModel extends ViewModel {

    /**
     * accountType 0 is the local account: the subscriptions row with id subscriptionId with its
     * categories (FeedQuery 3: a FeedWithLists), or null when there is no such row.
     * accountType 2 is Feedly: the feedly_feeds row with its settings and categories
     * (FeedlyFeedWithExt, a FeedlyFeedSource), or null.
     * accountType 1 is Inoreader: the inoreader_feeds row with its folders (FeedResultImpl), or null.
     */
    public LiveData<Object> getSubscription(int accountType, String subscriptionId) {
        if (accountType == Account.TYPE_INOREADER) {
            return (LiveData) ArticleRepository.getInstance().observeCategories(subscriptionId);
        }
        if (accountType == Account.TYPE_FEEDLY) {
            return (LiveData) FeedRepository.getInstance().observeFeeds(subscriptionId);
        }
        MediaNotificationHelper dao = AppContainer.getInstance().database.getMediaNotificationHelper();
        return (LiveData) ((PlumaDb_Impl) dao.database).getInvalidationTracker().createLiveData(
                new String[]{"subscriptions", "CategoryFeedCrossRef", "subscription_category"}, false, new FeedQuery(dao, subscriptionId, 3));
    }
}
