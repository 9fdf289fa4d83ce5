package unnamed;

import android.view.View;

import brisarix.android.rss.reader.subscriptions.FeedActivity;

/**
 * Listens to the feed rows nested in a category of a subscriptions list (FeedCategoriesFragment,
 * InoreaderListFragment): a click opens the feed, the row menu opens the feed's menu sheet.
 */
public final class CategoryActionListener implements ItemClickListener, ItemClickHandler {
    public final SubscriptionListFragment fragment;

    public CategoryActionListener(SubscriptionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, View view, Object item) {
        if (!fragment.isAdded() || !(item instanceof FeedSettings)) {
            return;
        }
        FeedSettings feed = (FeedSettings) item;
        fragment.startActivity(FeedActivity.createIntent(feed.getAccountType(), fragment.requireContext(), feed.getId()));
    }

    @Override
    public void onItemMenuClick(Object item) {
        if (!fragment.isAdded() || !(item instanceof FeedSettings)) {
            return;
        }
        FeedSettings feed = (FeedSettings) item;
        SubscriptionMenuFragment.newInstance(feed.getAccountType(), feed.getId())
                .show(fragment.getChildFragmentManager(), SubscriptionMenuFragment.class.getSimpleName());
    }
}
