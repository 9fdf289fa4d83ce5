package unnamed;

import android.view.View;

import brisarix.android.rss.reader.home.FavoriteFeedsFragment;
import brisarix.android.rss.reader.model.Feed;

/**
 * Row clicks of the home screen's favourite feeds (AccountFeedAdapter viewType 1): a click opens
 * the feed, or removes it from the favourites while the list is in edit mode; a long press starts
 * the edit mode.
 */
public final class FeedClickListener implements ItemClickListener, ItemClickHandler {
    public final FavoriteFeedsFragment fragment;

    public FeedClickListener(FavoriteFeedsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(int position, View view, Object item) {
        fragment.onFeedClick((Feed) item);
    }

    @Override
    public final void onItemMenuClick(Object item) {
        fragment.setEditMode(true);
    }
}
