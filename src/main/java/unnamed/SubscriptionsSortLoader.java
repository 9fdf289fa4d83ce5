/*
 * Binds the subscriptions sort order to a feed, building the switchMap live data only once per
 * holder and caching it in feedHolder.sortLiveData so later binds reuse it.
 */
package unnamed;

public class SubscriptionsSortLoader extends CategoryFragment<FeedFilterSource> {
    @Override
    public final void bindViewModel(Feed2 feedView, FeedQueryHolder feedHolder) {
        ObservableData liveData = feedHolder.sortLiveData;

        if (liveData == null) {
            String key = "KEY_SUBSCRIPTIONS_SORT_ORDER";

            liveData = LiveDataTransforms.switchMap(feedHolder.settings.getString(key, feedView.getViewType()), new CategoryFeedsQuery(feedHolder, feedView));

            feedHolder.sortLiveData = liveData;
        }

        observeOwner(liveData);
    }
}
