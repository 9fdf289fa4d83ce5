/*
 * Fragment that lists the feeds of one category in a RecyclerView. onViewCreated calls
 * reregisterEventBus, builds the adapter and sends a fetchCategoryFeeds search for the CAT_NAME
 * argument. The reply arrives as an ApiResponse event on an EventBus background thread in
 * feedsResponse, which passes the feeds to onFeedsLoaded to fill the adapter on the UI thread and
 * posts an ArticleReadTask with the same list to the background executor. Failures go to
 * showMessageSafely, and onDestroy unregisters from EventBus.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import brisarix.android.rss.reader.model.Account;
import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.api.FeedlyDiscoverService;
import brisarix.android.rss.reader.api.base.ApiHandler;
import brisarix.android.rss.reader.api.base.ApiRequestType;
import brisarix.android.rss.reader.api.base.ApiResponse;
import brisarix.android.rss.reader.model.FeedlyFeedDetail;
import brisarix.android.rss.reader.retrofit_response.FeedlyFeedsResponse;

public class FeedListFragment2 extends FeedSubscribeFragment {
    /**
     * Set in onCreateView; getRecyclerView and onFeedsLoaded read it, so they rely on the view
     * having been created.
     */
    public FragmentRecyclerBinding binding;
    /**
     * Null until onViewCreated builds it, which is why showSubscriptionState checks it.
     */
    public MultiTypeAdapter adapter;

    @Override
    public final RecyclerView getRecyclerView() {
        return binding.listContainer.recyclerView;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (FragmentRecyclerBinding) BindingInflater.inflate(
                brisarix.android.rss.reader.R.layout.fragment_recycler, layoutInflater, container);
        // The loading indicator stays on until onFeedsLoaded turns it off.
        binding.setShowLoading(true);
        return binding.root;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Guarded so unregister is only called while this fragment is registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * ASYNC delivery runs this off the main thread, so UI work is moved to runOnUiThread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void feedsResponse(ApiResponse<FeedlyFeedsResponse> response) {
        // Other requests can arrive as the same event type; only fetchCategoryFeeds replies are
        // handled here.
        if (response.getRequestType() != ApiRequestType.fetchCategoryFeeds) {
            return;
        }

        if (response.isSuccessful()) {
            FeedlyFeedsResponse feedlyResponse = response.getResponse().body;
            // A successful reply with no body or no feed list is dropped without a message,
            // leaving the loading view shown.
            if (feedlyResponse != null && feedlyResponse.getFeeds() != null) {
                List<FeedlyFeedDetail> items = feedlyResponse.getFeeds();

                onFeedsLoaded(items);

                // The task gets the same list object; onFeedsLoaded hands the adapter its own
                // ArrayList copy.
                Pluma.backgroundExecutor.post(new ArticleReadTask(this, 17, items));
            }

        } else {
            showMessageSafely(response.getErrorMessage());
        }
    }

    /** Shows the found feeds (called on the event thread; the list changes on the main thread). */
    public final void onFeedsLoaded(List<FeedlyFeedDetail> items) {
        runOnUiThread(() -> {
            // The fragment can be detached before the runnable runs; returning then keeps binding
            // and adapter untouched.
            if (!isAdded()) {
                return;
            }
            binding.setShowLoading(false);
            adapter.setItems(new ArrayList<>(items));
        });
    }

    @Override
    public final void showSubscriptionState() {
        // Skipped before onViewCreated has created the adapter.
        if (adapter != null) {
            adapter.refreshItems();
        }
    }

    @Override
    public final void bindDetail(FeedlyFeedDetail detail) {
        // Acts only while attached and only for one account type; the task is queued through
        // postToHandler, not run inline.
        if (isAdded() && accountType == Account.TYPE_PLUMA) {
            postToHandler(new ArticleReadTask(this, 16, detail));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        reregisterEventBus();

        reregisterEventBus();

        ArrayList<FeedlyFeedDetail> models = new ArrayList<>();
        // Starts empty; rows arrive later through onFeedsLoaded.
        this.adapter = new MultiTypeAdapter(requireContext(), models, 3);
        // Lets adapter callbacks reach this fragment.
        this.adapter.listener = this;
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL,
                false);
        binding.listContainer.recyclerView.setLayoutManager(linearLayoutManager);
        binding.listContainer.recyclerView.setAdapter(this.adapter);

        // Without arguments no request is sent, so the list stays empty with loading shown.
        if (getArguments() != null) {
             String catName = getArguments().getString("CAT_NAME");

             // Passes 50, the category name and the default locale's string form to search; the
             // reply comes back in feedsResponse.
             new ApiHandler<FeedlyFeedsResponse>().sendRequest(ApiRequestType.fetchCategoryFeeds,
                     FeedlyDiscoverService.getApi().
                             search(50, catName, Locale.getDefault().toString()));

        }
    }
}
