/*
 * A single ResultCallback whose type picks one of three targets. Type 0 loads a list of stories
 * into the top stories pager. Type 1 copies the selected state of trending feeds from a
 * HeadlineSource list into an onboarding activity's toggles and then queues a follow-up task. Any
 * other type stores FeedSettings on a fragment. Binding fields are updated by setting the value,
 * OR-ing a dirty bit under the binding's lock, then notifying and requesting a rebind.
 */
package unnamed;

import java.util.List;

import brisarix.android.rss.reader.onboarding.TrendingPrefsActivity;

public final class ResultConsumer implements ResultCallback {

    public final Object target;
    public final int type;

    public ResultConsumer(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void accept(Object data) {
        switch (type) {
            case 0: {
                TopStoriesFragment2 fragment2 = (TopStoriesFragment2) target;
                List items = (List) data;
                // Loading is cleared before the null check, so a null result still ends the
                // loading state.
                fragment2.topStoriesPagerBinding.setLoading(false);
                if (items != null) {
                    // The first result creates and attaches the adapter; later results replace its
                    // list and refresh it.
                    if (fragment2.storyAdapter == null) {
                        StoryAdapter adapter = new StoryAdapter(fragment2.getContext(), fragment2);
                        adapter.items = items;
                        fragment2.storyAdapter = adapter;
                        fragment2.topStoriesPagerBinding.recyclerView.setAdapter(adapter);
                    } else {
                        fragment2.storyAdapter.items = items;
                        fragment2.storyAdapter.refresh();
                    }

                    fragment2.topStoriesPagerBinding.itemCount = items.size();
                    synchronized (fragment2.topStoriesPagerBinding) {
                        // Dirty bit 4 is set under the binding's own lock, as for the other
                        // binding flags in this file.
                        fragment2.topStoriesPagerBinding.dirtyFlags |= 4L;
                    }
                    fragment2.topStoriesPagerBinding.notifyPropertyChanged();
                    fragment2.topStoriesPagerBinding.requestRebind();

                    if (fragment2.articleAdapter != null) {
                        // The same items are passed to the article adapter for preloading when
                        // that adapter exists.
                        fragment2.articleAdapter.preload(items);
                    }

                    fragment2.topStoriesPagerBinding.setLoading(false);
                }
                break;
            }

            case 1: {
                TrendingPrefsActivity activity = (TrendingPrefsActivity) target;
                List<HeadlineSource> items = (List<HeadlineSource>) data;
                // Does nothing when the activity is destroyed or no list arrived.
                if (activity.isDestroyed() || items == null) {
                    return;
                }
                for (HeadlineSource item : items) {
                    // Each of the three fixed feed URLs sets one toggle and one dirty bit (1, 4
                    // and 2); other URLs are ignored.
                    switch (item.url) {
                        case "feed/https://www.reddit.com/r/worldnews/.rss":
                            activity.prefs.redditNews = item.selected;
                            synchronized (activity.prefs) {
                                activity.prefs.dirtyFlags |= 1L;
                            }
                            activity.prefs.notifyPropertyChanged();
                            activity.prefs.requestRebind();
                            break;
                        case "feed/https://www.yahoo.com/news/rss/world":
                            activity.prefs.yahooNews = item.selected;
                            synchronized (activity.prefs) {
                                activity.prefs.dirtyFlags |= 4L;
                            }
                            activity.prefs.notifyPropertyChanged();
                            activity.prefs.requestRebind();
                            break;
                        case "feed/https://news.google.com/news/rss/headlines":
                            activity.prefs.googleNews = item.selected;
                            synchronized (activity.prefs) {
                                activity.prefs.dirtyFlags |= 2L;
                            }
                            activity.prefs.notifyPropertyChanged();
                            activity.prefs.requestRebind();
                            break;
                    }
                }
                // Runs after the whole list is applied and passes whether any of the three toggles
                // is on to a TaskRunnable of kind 4.
                AppContainer.execute(new TaskRunnable(AppContainer.getInstance(), activity.prefs.redditNews
                        || activity.prefs.yahooNews || activity.prefs.googleNews, 4));
                break;
            }

            default: {
                BaseFragment3 fragment3 = (BaseFragment3) target;
                FeedSettings feedSettings = (FeedSettings) data;
                // Settings are stored only when the fragment is ready and the data is non-null;
                // otherwise the result is dropped.
                if (fragment3.isReady() && feedSettings != null) {
                    fragment3.selectedFeed = feedSettings;
                }
                break;
            }

        }
    }
}
