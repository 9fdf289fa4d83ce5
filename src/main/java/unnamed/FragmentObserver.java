package unnamed;

import androidx.lifecycle.Observer;

import java.util.List;

/**
 * Hands a LiveData value to the fragment that observes it; kind picks the fragment.
 * 23: HeadlinesSourcesFragment, the headline_sources rows for its list.
 * 3: FeedCategoriesFragment, its categories with their feeds.
 * Kinds 1 (ChipListFragment) and 29 (TopStoriesFragment) belong to their screens and are not
 * written here yet.
 */
public final class FragmentObserver implements Observer<Object> {
    public final Object fragment;
    public final int kind;

    public FragmentObserver(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 23: {
                HeadlinesSourcesFragment sourcesFragment = (HeadlinesSourcesFragment) fragment;
                if (sourcesFragment.isAdded() && value != null) {
                    sourcesFragment.adapter.setItems((List) value);
                }
                return;
            }
            case 3: {
                // FeedCategoriesFragment: the categories with their feeds. The feeds come as Feed
                // rows and are shown as FeedFilterSource; then the list is handed on like every
                // category list (ResultObserver 3).
                FeedCategoriesFragment categoriesFragment = (FeedCategoriesFragment) fragment;
                List categories = (List) value;
                if (categories != null) {
                    for (Object item : categories) {
                        CategoryWithFeeds category = (CategoryWithFeeds) item;
                        if (category.feeds == null) {
                            continue;
                        }
                        java.util.ArrayList feeds = new java.util.ArrayList();
                        for (Object feed : category.feeds) {
                            if (feed instanceof brisarix.android.rss.reader.model.Feed) {
                                FeedFilterSource source = new FeedFilterSource();
                                source.feed = (brisarix.android.rss.reader.model.Feed) feed;
                                feeds.add(source);
                            } else {
                                feeds.add(feed);
                            }
                        }
                        category.feeds = feeds;
                    }
                    if (categoriesFragment.isAdded()) {
                        categoriesFragment.onCategoriesLoaded(categories);
                    }
                }
                new ResultObserver(categoriesFragment, 3).accept(categories);
                return;
            }
            default:
                return;
        }
    }
}
