/*
 * Shared base for fragments that list feed subscriptions. It attaches a vertical RecyclerView and
 * a CategoryAdapter that reports clicks back here. Tapping an item opens the feed, and tapping its
 * menu opens a per-feed menu. Results from menus and sheets come back through onEvent, keyed by
 * the id of the button pressed. Subclasses fill the list in setupViews and implement sorting and
 * refreshing. selectedSubscription remembers which feed a confirmation sheet or category chooser
 * was opened for, and a later result is applied only when its id matches that feed.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.main.MainActivity;
import brisarix.android.rss.reader.subscriptions.FeedAboutActivity;
import brisarix.android.rss.reader.subscriptions.FeedActivity;
import brisarix.android.rss.reader.subscriptions.categories.ChooseCategoryActivity;

public abstract class BaseFeedListFragment<F extends FeedSettings> extends BaseListFragment implements ItemClickListener, ItemClickHandler, RefreshListener {

    /**
     * Created in onViewCreated, so it is null until the view exists.
     */
    public CategoryAdapter adapter;
    /**
     * Registered in onCreate, before the fragment starts, as the activity result API requires; it
     * is used to launch the category chooser.
     */
    public ActivityResultLauncher<Intent> activityResultLauncher;
    public FeedSettings selectedSubscription;

    @Override
    public final void onEvent(DialogResult dialogResult) {
        // actionId is the id of the button that produced the event. Each case checks the payload
        // type, and a payload of the wrong type makes that case do nothing.
        int dialogId = dialogResult.actionId;
        Object obj = dialogResult.payload;
        switch (dialogId) {
            // The feed is remembered and the chooser opens with its current categories and topics;
            // the callback registered in onCreate applies the choice.
            case brisarix.android.rss.reader.R.id.category_container:
                if (obj instanceof FeedSettings) {
                    FeedSettings subscription = (FeedSettings) obj;
                    this.selectedSubscription = subscription;

                    Intent intent = ChooseCategoryActivity.createIntent(requireContext(), subscription.getId(),
                            subscription.getAccountType(), subscription.getCategoryIds(),
                            subscription.getTopics(), true);

                    activityResultLauncher.launch(intent);
                }
                break;

            // The confirmation sheet returns only a feed id, so the feed is marked only if that id
            // matches the one remembered when the sheet opened.
            case brisarix.android.rss.reader.R.id.confirm_mark_all_read_button:
                if (obj instanceof String) {
                    String feedId = (String) obj;
                    FeedSettings selectedSubscription = this.selectedSubscription;
                    if (selectedSubscription != null && selectedSubscription.getId().equals(feedId)) {
                        this.selectedSubscription.markAllRead();
                    }
                }
                break;

            case brisarix.android.rss.reader.R.id.menu_about_feed_button:
                if (obj instanceof FeedSettings) {
                    FeedSettings subscription = (FeedSettings) obj;
                    Intent intent = new Intent(getContext(), FeedAboutActivity.class);
                    intent.putExtra("KEY_SUBSCRIPTION_ID", subscription.getId());
                    intent.putExtra("KEY_SUBSCRIPTION_TITLE", subscription.getTitle());
                    intent.putExtra("brisarix.android.rss.reader.subscriptions.KEY_ACCOUNT_TYPE", subscription.getAccountType());
                    startActivity(intent);
                }
                break;

            case brisarix.android.rss.reader.R.id.menu_add_feed_fav_button:
            // Both the add and the remove button call the same toggle on the feed.
            case brisarix.android.rss.reader.R.id.menu_remove_feed_fav_button:
                if (obj instanceof FeedSettings) {
                    ((FeedSettings) obj).toggleFavorites(requireContext());
                }
                break;

            case brisarix.android.rss.reader.R.id.menu_mark_all_read_button:
                if (obj instanceof FeedSettings) {
                    FeedSettings subscription = (FeedSettings) obj;
                    boolean alwaysRead = ReaderSettings.reloadPending;
                    // The confirmation preference defaults to true when unset. When it is on, a
                    // sheet carrying the feed id is shown and marking waits for
                    // confirm_mark_all_read_button; when it is off, the feed is marked at once.
                    if (PreferenceManager.getDefaultSharedPreferences(Pluma.appContext).getBoolean("KEY_MARK_READ_CONFIRMATION", true)) {
                        this.selectedSubscription = subscription;
                        String id = subscription.getId();
                        Bundle bundle = new Bundle();
                        bundle.putString("KEY_FEED_ID", id);

                        MarkReadConfirmationSheet sheet = new MarkReadConfirmationSheet();
                        sheet.setArguments(bundle);
                        sheet.show(getChildFragmentManager(), MarkReadConfirmationSheet.class.getSimpleName());
                    } else {
                        subscription.markAllRead();
                    }
                }
                break;

            case brisarix.android.rss.reader.R.id.menu_sort_button:
                // The sort sheet receives the subclass's current sort; its choice comes back as
                // apply_sort_button with an Integer payload.
                int existingSort = getExistingSort();
                Bundle bundle = new Bundle();
                bundle.putInt("KEY_EXISTING_SORT", existingSort);
                SortMenuFragment sheet = new SortMenuFragment();
                sheet.setArguments(bundle);
                sheet.show(getChildFragmentManager());
                break;

            case brisarix.android.rss.reader.R.id.menu_unsubscribe_button:
                if (obj instanceof FeedSettings) {
                    FeedSettings subscription = (FeedSettings) obj;
                    int accountType = subscription.getAccountType();
                    String feedId = subscription.getId();

                    // This dialog is shown on the parent fragment manager, while the other sheets
                    // use the child manager.
                    UnsubscribeFeedDialog.newInstance(accountType, feedId).show(getParentFragmentManager(), UnsubscribeFeedDialog.class.getSimpleName());
                }
                break;

            case brisarix.android.rss.reader.R.id.apply_sort_button:
                if (obj instanceof Integer) {
                    applySort((Integer) obj);
                }
                break;

            case brisarix.android.rss.reader.R.id.menu_update_all_button:
                // The menu action turns the refresh indicator on before asking the subclass to
                // refresh.
                setRefreshing(true);
                refreshFeeds();
                break;

            default:
                // Any id not handled here goes to the base list fragment.
                super.onEvent(dialogResult);
                break;
        }
    }

    @Override
    public final RecyclerView getRecyclerView() {
        return binding.content.recyclerView;
    }

    public final void observeOwner(LiveArticles vn) {
        // The observer is tied to the view lifecycle, so this must be called only after the view
        // is created; it stops when the view is destroyed.
        vn.observe(getViewLifecycleOwner(), new ResultObserver(this, 7));
    }

    public abstract void applySort(int sortOrder);

    public abstract int getExistingSort();

    public abstract void refreshFeeds();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // The chosen categories are applied to the subscription the chooser was opened for.
            Intent data = result.getData();
            // The result is ignored on cancel, when no data is returned, when nothing is
            // remembered, or when the returned id belongs to another feed.
            if (result.getResultCode() == android.app.Activity.RESULT_OK && data != null && selectedSubscription != null
                    && selectedSubscription.getId().equals(data.getStringExtra("KEY_SUBSCRIPTION_ID"))) {
                selectedSubscription.updateCategories(data.getStringArrayListExtra("KEY_SELECTED_CATEGORIES"));
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() instanceof MainActivity) {
            MainActivity activity = (MainActivity) getActivity();
        }
    }

    @Override
    public final void onItemClick(int position, View view, Object obj) {
        // Items must be FeedSettings; any other type throws ClassCastException here.
        FeedSettings subscription = (FeedSettings) obj;
        // The isAdded check drops clicks that arrive after the fragment has detached, when no
        // context is available.
        if (isAdded()) {
            Context context = getContext();
            String str = subscription.getId();
            startActivity(FeedActivity.createIntent(subscription.getAccountType(), context, str));
        }
    }

    @Override
    public final void onItemMenuClick(Object obj) {
        FeedSettings subscription = (FeedSettings) obj;
        (SubscriptionMenuFragment.newInstance(subscription.getAccountType(), subscription.getId())).show(getChildFragmentManager(), SubscriptionMenuFragment.class.getSimpleName());
    }

    public abstract void setupViews();

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        binding.content.emptyView.setMessage(getString(brisarix.android.rss.reader.R.string.no_feeds_in_category));

        // The adapter starts empty. setupViews runs last, so the adapter and layout manager are
        // already attached when the subclass fills the list.
        ArrayList list = new ArrayList<>();
        Context context = requireContext();
        CategoryAdapter multiTypeAdapter = new CategoryAdapter(context, list, 2);
        this.adapter = multiTypeAdapter;
        multiTypeAdapter.selectionListener = this;
        multiTypeAdapter.decorator = this;
        // Stable ids let RecyclerView keep item views across data updates.
        multiTypeAdapter.setHasStableIds(true);

        requireContext();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        binding.content.recyclerView.setLayoutManager(linearLayoutManager);
        binding.content.recyclerView.setAdapter(this.adapter);
        setupViews();
    }

    @Override
    public final void onRefresh() {
        // Pull-to-refresh calls refreshFeeds directly, without the setRefreshing(true) call the
        // menu action makes.
        refreshFeeds();
    }
}
