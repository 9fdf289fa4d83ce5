/*
 * Shows a grid of nine fixed topic categories and, once the user types, swaps it for a list of
 * feed search results. Keystrokes are debounced on the main-thread handler for 500 ms before
 * searchRunnable runs. Search requests go out through ApiHandler, and their replies come back as
 * EventBus events to the ASYNC subscribers, which hand UI work to the main thread. The
 * subscribe-topic button turns a query into a Google News RSS feed and adds it through a dialog,
 * through the sync account's keyword-alert API, or as a locally stored Feed. onCreateView must run
 * first, since every other method reads binding.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.api.FeedlyDiscoverService;
import brisarix.android.rss.reader.api.PlumaRestService;
import brisarix.android.rss.reader.api.base.ApiHandler;
import brisarix.android.rss.reader.api.base.ApiRequestType;
import brisarix.android.rss.reader.api.base.ApiResponse;
import brisarix.android.rss.reader.model.Feed;
import brisarix.android.rss.reader.model.FeedlyFeedDetail;
import brisarix.android.rss.reader.model.PlumaAddKeywordAlertRequest;
import brisarix.android.rss.reader.retrofit_response.FeedlyFeedsResponse;
import brisarix.android.rss.reader.retrofit_response.PlumaFeedResponse;
import brisarix.android.rss.reader.views.AutoFitGridLayoutManager;

public class DiscoverFragment extends FeedSubscribeFragment implements TextWatcher, View.OnClickListener {

    /**
     * Inflated in onCreateView; the rest of the fragment reads it, so none of them can run before
     * that.
     */
    public DiscoverBinding binding;

    /**
     * Adapter for the category grid, built in onViewCreated with view type 1 and restored when
     * search mode is left.
     */
    public MultiTypeAdapter categoryAdapter;
    /**
     * Adapter for search results with view type 3; null until onViewCreated or setAdapterList
     * creates it, which is why readers check for null.
     */
    public MultiTypeAdapter searchAdapter;
    /**
     * Query text that onClick appends to the Google News topic URL on the non-dialog subscribe
     * path.
     */
    public String searchQuery;
    /**
     * Debounce task, created on the first keystroke and then reused: each later keystroke removes
     * and re-posts this same instance.
     */
    public FragmentAction searchRunnable;
    /**
     * Latest text seen by onTextChanged.
     */
    public String searchText;

    public static final int DEFAULT_INDEX = 0;

    public String pendingTopic;


    @Override
    public RecyclerView getRecyclerView() {
        return binding.listLayout.recyclerView;
    }

    @Override
    public void showSubscriptionState() {
        // Only the search list reflects subscription state here; the category grid is left
        // untouched.
        if (searchAdapter != null) {
            searchAdapter.refresh();
        }
    }

    @Override
    public void bindDetail(FeedlyFeedDetail feedlyFeedDetail) {
        // Drops the detail when the fragment is detached, so nothing is posted for a view that is
        // gone.
        if (!isAdded()) return;
        postToHandler(new ActionRunnable(this, 7, feedlyFeedDetail));
    }

    /**
     * A non-empty query asks the discover API for up to 50 feeds in the default locale's language
     * tag, and the reply lands in feedsResponse. An empty query sends nothing and just resets the
     * empty state to its search prompt.
     */
    public void performSearch(String q) {
        if (q.length() > 0) {
            // The spinner is shown only when the list is currently empty, so earlier results stay
            // visible while a refined query loads.
            if (0 == (searchAdapter != null ? searchAdapter.itemCount() : 0)) {
                binding.setLoading(true);
            }
            new ApiHandler()
                    .sendRequest(ApiRequestType.fetchFeeds, FeedlyDiscoverService.getApi().search(50, q, Locale.getDefault().toString()));
            // Empty-state text is set before any reply arrives, so a search that returns nothing
            // already shows the right message.
            binding.listLayout.emptyState.setTitle(getString(R.string.nothing_found_msg));
            binding.listLayout.emptyState.setMessage(getString(R.string.try_something_else_msg));
            binding.listLayout.emptyState.icon.setImageResource(R.drawable.empty_state_icon);
        } else {
            binding.listLayout.emptyState.setTitle(getString(R.string.search_by_name_msg));
            binding.listLayout.emptyState.setMessage(null);
            binding.listLayout.emptyState.icon.setImageResource(R.drawable.online_search_illustration);
            // With no request in flight, the item count is refreshed from whatever the search list
            // already holds.
            binding.setItemCount(searchAdapter != null ? searchAdapter.itemCount() : 0);
        }
    }

    @Override
    public void onFeedSubscribed(String pendingTopic) {
        // A matching id means the dialog subscription started by this fragment finished. The
        // button stops spinning and takes the accent tint, and pendingTopic is cleared so a repeat
        // of the id goes to the superclass.
        if (this.pendingTopic != null && this.pendingTopic.equals(pendingTopic)) {
            binding.setSubscribing(false);
            binding.subscribeIcon.setColorFilter(ReaderSettings.appTheme.selectedAccentColor);
            binding.refreshBindings();
            this.pendingTopic = null;
        } else super.onFeedSubscribed(pendingTopic);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        this.binding = (DiscoverBinding) BindingInflater.inflate(R.layout.fragment_discover, inflater, container);
        // Loading stays on until onViewCreated has filled the category grid.
        binding.setLoading(true);
        return this.binding.root;
    }

    /**
     * The list argument is used only when searchAdapter does not exist yet; otherwise the existing
     * adapter is kept. Either way the recycler becomes an unpadded vertical list.
     */
    public void setAdapterList(ArrayList list) {
        if (searchAdapter == null) {
            final Context context = requireContext();
            searchAdapter = new MultiTypeAdapter(context, list, 3);
            searchAdapter.listener = this;
        }
        binding.listLayout.recyclerView.setPadding(0, 0, 0, 0);
        requireContext();
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the normal top-to-bottom
        // order.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(requireContext(), 1, false);
        binding.listLayout.recyclerView.setLayoutManager(mLayoutManager);
        binding.listLayout.recyclerView.setAdapter(searchAdapter);
    }

    @Override
    public void onViewCreated(View view, Bundle args) {
        reregisterEventBus();
        // The nine categories are fixed here in display order, each a localized title plus an
        // icon.
        final ArrayList categoryItems = new ArrayList();
        final String artsCategory = getString(R.string.arts);
        final CategoryItem2 category = new CategoryItem2(artsCategory, R.drawable.arts);
        categoryItems.add(category);
        categoryItems.add(new CategoryItem2(getString(R.string.technology), R.drawable.tech));
        categoryItems.add(new CategoryItem2(getString(R.string.science), R.drawable.science));
        categoryItems.add(new CategoryItem2(getString(R.string.weather), R.drawable.weather));
        categoryItems.add(new CategoryItem2(getString(R.string.business), R.drawable.business));
        categoryItems.add(new CategoryItem2(getString(R.string.magazines), R.drawable.magazines));
        categoryItems.add(new CategoryItem2(getString(R.string.media), R.drawable.media));
        categoryItems.add(new CategoryItem2(getString(R.string.sports), R.drawable.cat_sports));
        categoryItems.add(new CategoryItem2(getString(R.string.education), R.drawable.education));

        final ArrayList searchItems = new ArrayList();
        final Context searchContext = requireContext();
        // A fresh, empty search adapter replaces any earlier one; it stays empty until a search
        // reply fills it.
        searchAdapter = new MultiTypeAdapter(searchContext, searchItems, 3);
        searchAdapter.listener = this;
        final Context categoryContext = requireContext();
        categoryAdapter = new MultiTypeAdapter(categoryContext, categoryItems, 1);
        // Category taps go to a separate listener object, while search items report back to this
        // fragment.
        categoryAdapter.listener = new LongClickAction(this, 9);
        final float maxItemWidth = getResources().getDimension(R.dimen.grid_item_width);
        final Context layoutContext = requireContext();
        // Grid cells are sized from the grid_item_width dimension; onClick rebuilds the same
        // layout when search mode is left.
        AutoFitGridLayoutManager layoutManager = new AutoFitGridLayoutManager(layoutContext, (int) maxItemWidth);
        binding.listLayout.recyclerView.setLayoutManager(layoutManager);
        binding.listLayout.recyclerView.setAdapter(categoryAdapter);
        binding.searchInput.setOnFocusChangeListener(new FocusDispatcher(this, 0));
        final float gridPadding = getResources().getDimension(R.dimen.grid_padding);
        // Side padding belongs only to the grid; setAdapterList sets it back to zero for the list.
        binding.listLayout.recyclerView.setPadding((int) gridPadding, 0, (int) gridPadding, 0);
        // Item count 9 from the fixed list, so the grid is shown rather than an empty state.
        binding.setItemCount(categoryItems.size());
        binding.setLoading(false);
        binding.clearSearchButton.setOnClickListener(this);
        binding.subscribeTopicButton.setOnClickListener(this);
        binding.searchInput.addTextChangedListener(this);
        binding.listLayout.recyclerView.addOnScrollListener(new ScrollListener(this, 2));
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void feedsResponse(ApiResponse<FeedlyFeedsResponse> apiResponse) {
        // Generic types are erased, so every ApiResponse event reaches this method; the request
        // type picks out search replies.
        if (apiResponse.getRequestType() == ApiRequestType.fetchFeeds) {
            if (apiResponse.isSuccessful()) {
                final FeedlyFeedsResponse feedsResponse = apiResponse.getResponse().body;
                if (feedsResponse != null && feedsResponse.getFeeds() != null) {
                    // Subscription flags are applied on this background thread, before the feeds
                    // are handed to the main thread for display.
                    updateSubscribedState(feedsResponse.getFeeds());
                    Pluma.app.postOnMain(new ActionRunnable(this, 9, feedsResponse));
                } else {
                    // A successful reply without a body or a feed list is treated as an error;
                    // loading stops, but the item count is left as it was.
                    this.showMessageSafely(apiResponse.getErrorMessage());
                    binding.setLoading(false);
                }
            } else {
                this.showMessageSafely(apiResponse.getErrorMessage());
                // On failure the item count is taken from the current search list, so earlier
                // results or the empty state stay consistent.
                binding.setItemCount(searchAdapter != null ? searchAdapter.itemCount() : 0);
                binding.setLoading(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The clear button works in two steps: first it empties the text, then a second press with
        // empty text leaves search mode.
        if (v.getId() == R.id.clear_search_query_button) {
            Editable editable = binding.searchInput.getText();
            Objects.requireNonNull(editable);
            boolean empty = editable.toString().isEmpty();
            if (!empty) {
                // setText("") re-enters onTextChanged, which reschedules the debounced runnable
                // with empty text.
                binding.searchInput.setText("");
            } else {
                // Leaving search mode restores the grid layout, adapter and padding exactly as
                // onViewCreated set them, then hides the keyboard.
                binding.searchInput.clearFocus();
                binding.setSearchMode(false);
                binding.setItemCount(categoryAdapter != null ? categoryAdapter.itemCount() : 0);
                final float maxItemWidth = getResources().getDimension(R.dimen.grid_item_width);
                AutoFitGridLayoutManager layoutManager = new AutoFitGridLayoutManager(this.requireContext(), (int) maxItemWidth);
                binding.listLayout.recyclerView.setLayoutManager(layoutManager);
                binding.listLayout.recyclerView.setAdapter(categoryAdapter);
                final float gridPadding = getResources().getDimension(R.dimen.grid_padding);
                binding.listLayout.recyclerView.setPadding((int) gridPadding, 0, (int) gridPadding, 0);
                hideKeyboard(binding.searchInput);
            }
        } else {
            final View clickedView = v;
            if (clickedView.getId() == R.id.subscribe_topic_button) {
                // The dialog path records pendingTopic while opening the dialog, so
                // onFeedSubscribed can tell this subscription apart from others.
                if (binding.subscribeViaDialog) {
                    final String newQuery = this.binding.topicQuery;
                    final String feedUrl = "https://news.google.com/news/rss/headlines?q=";
                    BaseFragment3.newInstance(0, pendingTopic = "feed/" + feedUrl + newQuery)
                            .show(getChildFragmentManager(), BaseFragment3.class.getSimpleName());
                } else {
                    // This path builds the URL from searchQuery rather than binding.topicQuery.
                    final String topicUrlPrefix = "https://news.google.com/news/rss/headlines?q=";
                    final String query = searchQuery;
                    final String topicUrl = topicUrlPrefix + query;

                    // With a sync account the topic is added server-side; the method returns
                    // early, and the reply is handled in plumaAddGoogleKeywordResponse.
                    if (AppContainer.getInstance().hasSyncAccount()) {
                        showAlert(R.drawable.ic_notification, getString(R.string.adding_keyword_to_account));
                        PlumaAddKeywordAlertRequest request = new PlumaAddKeywordAlertRequest();
                        request.url = topicUrl;
                        request.keyword = query;
                        new ApiHandler()
                                .sendRequest(ApiRequestType.plumaAddGoogleKeywordAlert,
                                        PlumaRestService.getApi().addGoogleKeywordAlert(request));
                        return;
                    }

                    // Without an account a Feed is built locally from the topic URL and query and
                    // handed to the disk I/O executor, so the main thread does no storage work.
                    final Feed googleFeed = new Feed(topicUrl, "https://news.google.com/news",
                            searchQuery, getString(R.string.custom_google_news_topic), ReaderSettings.getListViewMode());
                    Pluma.app.runOnDiskIo(new ActionRunnable(this, 8, googleFeed));
                }
            }
        }

    }

    @Override
    public void beforeTextChanged(final CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(final CharSequence charSequence, int i, int i2, int i3) {
        Objects.toString(charSequence);
        // Only the first keystroke after leaving search mode swaps the grid for an emptied search
        // list; later keystrokes skip this.
        if (!binding.searchMode) {
            binding.setSearchMode(true);
            if (searchAdapter == null) {
                final ArrayList emptyItems = new ArrayList();
                this.setAdapterList(emptyItems);
            } else {
                searchAdapter.setItems(new ArrayList());
                // The grid's adapter gives way to the (emptied) search list.
                this.setAdapterList(new ArrayList());
            }
        }
        searchText = charSequence.toString();
        // Removing the pending callback restarts the 500 ms timer on every keystroke. Typing "abc"
        // quickly gives a single run, 500 ms after the "c".
        if (searchRunnable != null) {
            ((MainThreadExecutor) Pluma.app.executors.mainThread).handler.removeCallbacks(searchRunnable);
        }
        if ((searchRunnable) == null) {
            searchRunnable = new FragmentAction(this, 1);
        }
        ((MainThreadExecutor) Pluma.app.executors.mainThread).handler.postDelayed(searchRunnable, 500L);
    }

    @Override
    public void afterTextChanged(final Editable editable) {
    }

    /**
     * The checks run in order: attached, request type, success, response and body present, feed
     * present, feed id matching the current topic. Only a reply that passes all of them posts the
     * UI action.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void plumaAddGoogleKeywordResponse(final ApiResponse<PlumaFeedResponse> apiResponse) {
        if (!isAdded()) {
            return;
        }
        if (apiResponse.getRequestType() != ApiRequestType.plumaAddGoogleKeywordAlert) {
            return;
        }
        if (!apiResponse.isSuccessful()) {
            this.showMessageSafely(apiResponse.getErrorMessage());
            return;
        }
        if ((apiResponse.getResponse() == null)) {
            return;
        }
        if ((apiResponse.getResponse().body) == null) {
            return;
        }
        final PlumaFeedResponse feedResponse = apiResponse.getResponse().body;
        final String feedPrefix = "feed/https://news.google.com/news/rss/headlines?q=";
        // Comparing against the id built from topicQuery keeps a reply meant for another topic
        // from updating this screen.
        final String feedId = feedPrefix + binding.topicQuery;
        if ((feedResponse.feed) == null) {
            return;
        }
        if (!feedResponse.feed.id.equals(feedId)) {
            return;
        }
        this.runOnUiThread(new FragmentAction(this, 0));
    }

}
