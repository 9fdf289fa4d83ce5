package unnamed;

import android.os.Bundle;
import android.view.View;

import brisarix.android.rss.reader.R;

/**
 * Row click handlers by kind. Kind 9 (DiscoverFragment's category grid): a category tile opens
 * the feeds found for that category (FeedListFragment2, which searches by CAT_NAME) in the
 * screen's fragment container over the hidden grid, which keeps its view: Back shows it as it
 * was (a view built again took its search field's restored text as a search).
 */
public final class LongClickAction implements ItemClickListener, ItemClickHandler {
    public final Object target;
    public final int kind;

    public LongClickAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(int position, View view, Object item) {
        switch (kind) {
            case 9: {
                DiscoverFragment fragment = (DiscoverFragment) target;
                CategoryItem2 category = (CategoryItem2) item;
                if (!fragment.isAdded()) {
                    return;
                }
                FeedListFragment2 feedList = new FeedListFragment2();
                feedList.accountType = fragment.accountType;
                Bundle args = new Bundle();
                args.putString("CAT_NAME", category.title);
                feedList.setArguments(args);
                fragment.getParentFragmentManager().beginTransaction()
                        .hide(fragment)
                        .add(R.id.fragment_container, feedList, FeedListFragment2.class.getSimpleName())
                        .addToBackStack(null)
                        .commit();
                return;
            }
            case 22: {
                // CategoryListPresenter: a feed row of a Feedly category opens that feed.
                androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) target;
                String feedId = feedIdOf(item);
                if (!fragment.isAdded() || feedId == null) {
                    return;
                }
                fragment.startActivity(brisarix.android.rss.reader.subscriptions.FeedActivity.createIntent(2, fragment.requireContext(), feedId));
                return;
            }
            default:
                return;
        }
    }

    /** The id of a Feedly feed row (its settings source or its feedly_feeds row), or null. */
    private static String feedIdOf(Object item) {
        if (item instanceof FeedSettings) {
            return ((FeedSettings) item).getId();
        }
        if (item instanceof brisarix.android.rss.reader.model.FeedlyFeed) {
            return ((brisarix.android.rss.reader.model.FeedlyFeed) item).id;
        }
        return null;
    }

    @Override
    public final void onItemMenuClick(Object item) {
        switch (kind) {
            case 24: {
                // CategoryListPresenter: a Feedly feed row's menu opens the feed's menu sheet.
                androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) target;
                String feedId = feedIdOf(item);
                if (!fragment.isAdded() || feedId == null) {
                    return;
                }
                SubscriptionMenuFragment.newInstance(2, feedId)
                        .show(fragment.getChildFragmentManager(), SubscriptionMenuFragment.class.getSimpleName());
                return;
            }
            default:
                return;
        }
    }
}
