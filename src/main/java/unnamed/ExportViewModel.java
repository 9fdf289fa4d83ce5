package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;

/** The local subscriptions, each a FeedWithLists with its categories, for the OPML export list. */
public class ExportViewModel extends AndroidViewModel {

    public final LiveData<Object> subscriptions;

    public ExportViewModel(Application application) {
        super(application);
        PlumaDb database = AppContainer.getInstance().database;
        // SubscriptionQuery 1: every subscription with its categories (the OPML folders).
        subscriptions = (LiveData) ((PlumaDb_Impl) database).getInvalidationTracker().createLiveData(
                new String[]{"subscriptions", "CategoryFeedCrossRef", "subscription_category"}, false,
                new SubscriptionQuery(database.getMediaNotificationHelper(), 1));
    }
}
