package brisarix.android.rss.reader.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.model.Feed;
import brisarix.android.rss.reader.subscriptions.FeedActivity;
import unnamed.AccountFeedAdapter;
import unnamed.ActionClickListener;
import unnamed.AppContainer;
import unnamed.BaseFragment;
import unnamed.FavoriteFeedsBinding;
import unnamed.FeedFilterSource;
import unnamed.ResultObserver;
import unnamed.SubscriptionQuery;

/**
 * Home screen section (fragment_home's favorite_feeds_fragment) with the own account's favourite
 * feeds as a horizontal strip; it hides itself while there are none. The list reloads whenever the
 * subscriptions change (ResultObserver 17). A click opens the feed; a long press starts the edit
 * mode, in which a click removes the feed from the favourites and the done button
 * (ActionClickListener 8) ends it.
 */
public class FavoriteFeedsFragment extends BaseFragment {
    public FavoriteFeedsBinding binding;
    /** The same binding, under the name the done button's listener uses. */
    public FavoriteFeedsBinding listBinding;
    public AccountFeedAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FavoriteFeedsBinding.inflate(inflater, container);
        listBinding = binding;
        return binding.root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        binding.feedsRecycler.setNestedScrollingEnabled(false);
        binding.feedsRecycler.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        binding.doneButton.setOnClickListener(new ActionClickListener(this, 8));
        PlumaDb database = AppContainer.getInstance().database;
        // SubscriptionQuery 4 reads the subscriptions marked favourite.
        ((PlumaDb_Impl) database).getInvalidationTracker()
                .createLiveData(new String[]{"subscriptions"}, false, new SubscriptionQuery(database.getMediaNotificationHelper(), 4))
                .observe(getViewLifecycleOwner(), new ResultObserver(this, 17));
    }

    /** Shows or hides the rows' edit state and the done button. */
    public final void setEditMode(boolean editMode) {
        if (!isAdded() || adapter == null) {
            return;
        }
        adapter.showFavorites = editMode;
        adapter.refresh();
        binding.setEditMode(editMode);
    }

    public final void onFeedClick(Feed feed) {
        if (!isAdded() || feed == null) {
            return;
        }
        if (adapter != null && adapter.showFavorites) {
            FeedFilterSource source = new FeedFilterSource();
            source.feed = feed;
            source.toggleFavorites(requireContext());
            return;
        }
        startActivity(FeedActivity.createIntent(0, requireContext(), feed.id));
    }
}
