/*
 * Shows an account's feed categories in a RecyclerView and handles the actions on them.
 * onViewCreated reads the selection arguments, builds the ArticleCache adapter and attaches drag
 * reordering. Clicks then either update the adapter's selectedIds and notify a SelectionHandler
 * activity, or open the category. Menu and dialog results arrive in onMenuItemSelected, which
 * branches on the result's kind and gets its category or feed through categoryOf or feedOf. OPML
 * import runs through a permission request, a file picker and OPMLImportActivity.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jaiselrahman.filepicker.activity.FilePickerActivity;

import java.util.ArrayList;
import java.util.List;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.discover.AddContentActivity;
import brisarix.android.rss.reader.iap.PurchaseProActivity;
import brisarix.android.rss.reader.main.MainActivity;
import brisarix.android.rss.reader.model.Account;
import brisarix.android.rss.reader.opml.OPMLImportActivity;
import brisarix.android.rss.reader.subscriptions.FeedAboutActivity;
import brisarix.android.rss.reader.subscriptions.categories.CategoryActivity;
import brisarix.android.rss.reader.subscriptions.categories.ChooseCategoryActivity;

public abstract class SubscriptionListFragment<C extends Feed2> extends BaseListFragment
        implements SelectionListener,
        ItemClickListener, LongClickListener,
        MessageCallback, RefreshListener, ItemClickHandler, DialogResultListener {

    /**
     * Read from KEY_SELECTION_MODE in onViewCreated. When true, clicks pick categories instead of
     * opening them, and onMessage accepts ids.
     */
    public boolean selectionMode;

    /**
     * Created in onViewCreated and null before that, which is why several handlers check it.
     */
    public ArticleCache categoryAdapter;

    /**
     * Opens the category chooser for selectedFeed; its result is handled by the callback
     * registered in onCreate.
     */
    public ActivityResultLauncher<Intent> pickerLauncher;

    public MainActivity mainActivity;

    /**
     * Set in onStart when the host is a MainActivity. onItemClick uses it to decide whether a
     * category opens in place or in its own activity.
     */
    public MainActivity parentMainActivity;

    /**
     * The feed last targeted by a mark-read confirmation or the category chooser. Results from
     * those flows are applied only when their feed id matches this feed.
     */
    public FeedSettings selectedFeed;

    /**
     * The host activity when it implements ListHost. It gets this fragment in onStart and is told
     * when reorder mode starts and finishes.
     */
    public ListHost selectionListener;

    /**
     * Read from KEY_MULTI_SELECTION. When true, clicks toggle many ids; when false, exactly one id
     * stays selected.
     */
    public boolean multiSelection;

    public abstract int getAccountType();

    /** The category list of an account type: the own (or local) account's, Inoreader's (1) or Feedly's (2). */
    public static SubscriptionListFragment forAccount(int accountType) {
        return accountType == Account.TYPE_INOREADER ? new InoreaderListFragment() : accountType == Account.TYPE_FEEDLY ? new CategoryListPresenter() : new FeedCategoriesFragment();
    }

    public abstract void onCategoriesLoaded(List<Feed2> items);

    public abstract void updateSelectionMode(boolean selectionMode);

    public abstract boolean onCategoryBound(final Feed2 category, RecyclerView recyclerView);

    /**
     * Returns null for any other kind of target, so the feed branches below skip results that
     * concern categories or plain ids.
     */
    public static FeedSettings feedOf(DialogResult result) {
        if (result.target instanceof FeedSettings) {
            return (FeedSettings) result.target;
        }
        return null;
    }

    public static Feed2 categoryOf(DialogResult result) {
        if (result.target instanceof Feed2) {
            return (Feed2) result.target;
        }
        return null;
    }

    @Override
    public final void onMenuItemSelected(DialogResult result) {
        // kind holds the id of the chosen menu or confirmation button. Ids that no branch matches
        // go to the superclass.
        final int id = result.kind;
        if (id == R.id.menu_update_all_button) {
            refreshAllFeeds();
        } else if (id == R.id.menu_rearrange__button) {
            // Reordering needs pro status; other users are sent to the purchase screen.
            if (!ProStatus.isProUser()) {
                PurchaseProActivity.launch(requireContext(), 0);
            } else {
                if (categoryAdapter != null) {
                    // A grid is swapped for a single vertical list while reordering; onUpdate
                    // restores the grid.
                    if (binding.gridContainer != null) {
                        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
                    }

                    categoryAdapter.reorderMode = true;
                    categoryAdapter.selectionMode = false;
                    categoryAdapter.rebuild();
                    // The button is disabled for the duration of reorder mode, and onUpdate
                    // enables it again when that mode ends.
                    if (fab.isEnabled()) {
                        fab.setEnabled(false);
                    }

                    if (selectionListener != null) {
                        selectionListener.onReorderStarted();
                    }
                }
            }
        } else if (id == R.id.menu_opml_import_button) {
            Context context = requireContext();
            // Both storage permissions must already be granted to open the picker. Otherwise they
            // are requested with code 548, which onRequestPermissionsResult checks.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                launchOpmlFilePicker(requireContext());
            } else {
                requestPermissions(
                        new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        },
                        548
                );
            }
        } else if (id == R.id.rename_button) {
            Feed2 category = categoryOf(result);
            if (category != null) {
                // When isAvailable is true for the category, renaming is refused with an alert.
                if (category.isAvailable(requireContext())) {
                    showAlert(R.drawable.round_info_black_24, getString(R.string.cat_rename_error));
                } else {
                    Bundle extras = StringUtils.bundleOf(
                            "KEY_CATEGORY_ID", category.getId(),
                            "KEY_ACCOUNT_TYPE", getAccountType()
                    );
                    RenameCategoryFragment dialog = new RenameCategoryFragment();
                    dialog.setArguments(extras);
                    dialog.showDialog(getChildFragmentManager());
                }
            }
        } else if (id == R.id.menu_delete_button) {
            Feed2 category = categoryOf(result);
            if (category != null) {
                if (category.isAvailable(requireContext())) {
                    showAlert(R.drawable.round_info_black_24, getString(R.string.cat_delete_error));
                } else {
                    Bundle extras = StringUtils.bundleOf(
                            "KEY_CATEGORY_ID", category.getId(),
                            "KEY_ACCOUNT_TYPE", category.getAccountType()
                    );
                    DeleteCategoryBottomSheet dialog = new DeleteCategoryBottomSheet();
                    // Not cancelable, so back presses and outside touches do not dismiss the
                    // sheet.
                    dialog.setCancelable(false);
                    dialog.setArguments(extras);
                    dialog.show(getChildFragmentManager());
                }
            }
        } else if (id == R.id.confirm_cat_delete_button) {
            Feed2 category = categoryOf(result);
            if (category != null) {
                // The confirmed deletion is handed to an ArticleReadTask, set as the category's
                // change listener.
                category.setOnChangeListener(new ArticleReadTask(this, 3, category));
            }
        } else if (id == R.id.menu_cat_mark_all_read_button) {
            Feed2 category = categoryOf(result);
            if (category != null) {
                boolean settingsFlag = ReaderSettings.reloadPending;
                // The confirmation preference defaults to true. When it is on, a sheet carrying
                // the category is shown and the confirm_mark_all_read_button branch handles the
                // answer; when it is off, the category is marked read at once.
                if (PreferenceManager.getDefaultSharedPreferences(Pluma.instance)
                        .getBoolean("KEY_MARK_READ_CONFIRMATION", true)) {
                    Bundle data = new Bundle();
                    data.putSerializable("KEY_SUBSCRIPTION_CATEGORY", category);
                    MarkReadConfirmationSheet sheet = new MarkReadConfirmationSheet();
                    sheet.setArguments(data);
                    sheet.show(getChildFragmentManager(), MarkReadConfirmationSheet.class.getSimpleName());
                } else {
                    category.markAllRead();
                }
            }
        } else if (id == R.id.confirm_mark_all_read_button) {
            Feed2 category = categoryOf(result);
            if (category != null) {
                category.markAllRead();
            } else if (result.target instanceof String) {
                String feedId = (String) result.target;
                if (selectedFeed != null && selectedFeed.getId().equals(feedId)) {
                    selectedFeed.markAllRead();
                }
            }
        } else if (id == R.id.menu_add_feed_fav_button ||
                id == R.id.menu_remove_feed_fav_button) {
            FeedSettings admin = feedOf(result);
            if (admin != null) {
                admin.toggleFavorites(requireContext());
            }
        } else if (id == R.id.menu_about_feed_button) {
            FeedSettings admin = feedOf(result);
            if (admin != null) {
                Intent intent = new Intent(getContext(), FeedAboutActivity.class);
                intent.putExtra("KEY_SUBSCRIPTION_ID", admin.getId());
                intent.putExtra("KEY_SUBSCRIPTION_TITLE", admin.getTitle());
                intent.putExtra("brisarix.android.rss.reader.subscriptions.KEY_ACCOUNT_TYPE", admin.getAccountType());
                startActivity(intent);
            }
        } else if (id == R.id.menu_mark_all_read_button) {
            FeedSettings admin = feedOf(result);
            if (admin != null) {
                boolean settingsFlag = ReaderSettings.reloadPending;
                if (PreferenceManager.getDefaultSharedPreferences(Pluma.instance)
                        .getBoolean("KEY_MARK_READ_CONFIRMATION", true)) {
                    // Stored so the confirmation, which carries only the feed id, can be resolved
                    // back to this feed object.
                    selectedFeed = admin;
                    String feedId = admin.getId();
                    Bundle data = new Bundle();
                    data.putString("KEY_FEED_ID", feedId);
                    MarkReadConfirmationSheet sheet = new MarkReadConfirmationSheet();
                    sheet.setArguments(data);
                    sheet.show(getChildFragmentManager(), MarkReadConfirmationSheet.class.getSimpleName());
                } else {
                    admin.markAllRead();
                }
            }
        } else if (id == R.id.menu_unsubscribe_button) {
            FeedSettings admin = feedOf(result);
            if (admin != null) {
                UnsubscribeFeedDialog.newInstance(admin.getAccountType(), admin.getId())
                        .show(getChildFragmentManager(), UnsubscribeFeedDialog.class.getSimpleName());
            }
        } else if (id == R.id.category_container) {
            FeedSettings admin = feedOf(result);
            if (admin != null) {
                // Stored so that pickerLauncher's callback can check the chooser's result against
                // this feed's id before applying the categories.
                selectedFeed = admin;
                Intent intent = ChooseCategoryActivity.newIntent(
                        requireContext(),
                        admin.getId(),
                        admin.getAccountType(),
                        admin.getCategoryIds(),
                        admin.getTopics(),
                        true);
                pickerLauncher.launch(intent);
            }
        } else {
            super.onMenuItemSelected(result);
        }
    }

    @Override
    public final void onMessage(String id) {
        // Ignored unless the fragment is attached, in selection mode and has an adapter.
        if (!isAdded() || !selectionMode || categoryAdapter == null) {
            return;
        }

        ArrayList<String> selection = categoryAdapter.selectedIds;
        // Unlike a click, a message only adds an id and never removes one, and the adapter is
        // rebuilt only when the id was actually added.
        if (!selection.contains(id)) {
            if (selection.add(id)) {
                categoryAdapter.rebuild();
            }
        }

        // Multi-selection reports the whole list to the activity, while single selection reports
        // only this id.
        if (multiSelection) {
            ArrayList<String> selectedCategories = selection;
            if (getActivity() instanceof SelectionHandler) {
                ((SelectionHandler) getActivity()).onSelectionListChanged(selectedCategories);
            }
        } else {
            if (getActivity() instanceof SelectionHandler) {
                ((SelectionHandler) getActivity()).onSelectionChanged(id);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here because the activity result API accepts registrations only before the
        // fragment is started, not when the chooser is opened later.
        pickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // The chosen categories are applied to the feed the chooser was opened for.
            Intent data = result.getData();
            if (result.getResultCode() == android.app.Activity.RESULT_OK && data != null && selectedFeed != null
                    && selectedFeed.getId().equals(data.getStringExtra("KEY_SUBSCRIPTION_ID"))) {
                selectedFeed.updateCategories(data.getStringArrayListExtra("KEY_SELECTED_CATEGORIES"));
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupReceivers();

        // When the category chooser hosts this fragment, that activity receives the fragment as
        // its callback, and the empty state speaks of categories instead of subscriptions.
        if (getActivity() instanceof ChooseCategoryActivity) {
            ChooseCategoryActivity receiver = (ChooseCategoryActivity) getActivity();
            receiver.callback = this;
            binding.emptyStateView.setMessage(getString(R.string.no_categories));
        } else {
            binding.emptyStateView.setMessage(getString(R.string.no_subscriptions));
        }

        ArrayList<String> selectedCategories = null;
        // Without arguments, both modes stay false and no categories start out selected.
        if (getArguments() != null) {
            multiSelection = getArguments().getBoolean("KEY_MULTI_SELECTION");
            selectionMode = getArguments().getBoolean("KEY_SELECTION_MODE");
            selectedCategories = getArguments().getStringArrayList("KEY_SELECTED_CATEGORIES");
        }

        if (!selectionMode) {
            requireActivity().setTitle(getString(R.string.feeds));
        }

        if (getActivity() instanceof ListHost) {
            selectionListener = (ListHost) getActivity();
            // The host's scroll listener follows this list's scrolling.
            binding.recyclerView.addOnScrollListener(selectionListener.getScrollListener());
        }

        List<Feed2> items = new ArrayList<>();
        boolean local = selectionMode;
        categoryAdapter = new ArticleCache(requireContext(), items, this);
        categoryAdapter.initialize();
        // A missing selection list is replaced with an empty one, since the click and message
        // handlers add to it and search it without null checks.
        categoryAdapter.selectedIds = selectedCategories;
        if (selectedCategories == null) {
            categoryAdapter.selectedIds = new ArrayList<>();
        }
        categoryAdapter.selectionMode = local;
        categoryAdapter.reorderMode = false;
        categoryAdapter.itemClickListener = this;
        categoryAdapter.itemClickHandler = this;
        categoryAdapter.longClickListener = this;
        // Layouts that contain gridContainer get a two-column staggered grid; all others get a
        // vertical list.
        binding.recyclerView.setLayoutManager(
                binding.gridContainer != null
                        ? new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                        : new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        );
        binding.recyclerView.setAdapter(categoryAdapter);
        requireContext();
        // Drag reordering reaches the adapter through DragCallback, which also gets this fragment.
        DragHelper orderChangeHandler = new DragHelper(new DragCallback(categoryAdapter, this));
        orderChangeHandler.attachTo(binding.recyclerView);

        // Subclasses adjust their views to the mode read from the arguments.
        updateSelectionMode(selectionMode);
    }

    public final void launchOpmlFilePicker(Context context) {
        Intent intent = new Intent(context, FilePickerActivity.class);
        FilePickerConfigBuilder settings = new FilePickerConfigBuilder();

        // Only non-empty .opml files can be picked, one at most, with no folder browsing or folder
        // selection.
        settings.skipZeroSizeFiles = true;
        settings.showFolders = false;
        settings.folderSelection = false;
        settings.showFiles = true;
        settings.maxSelection = 1;
        settings.suffixes = new String[]{"opml"};

        intent.putExtra("CONFIGS", new FilePickerConfig2(settings));
        // Request code 547 is the one onActivityResult matches.
        startActivityForResult(intent, 547);
    }

    @Override
    public final void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults
    ) {
        if (requestCode == 548) {
            // Only the first grant result is checked, which in the request's order belongs to
            // WRITE_EXTERNAL_STORAGE.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchOpmlFilePicker(requireContext());
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 547) {
            // A picker closed without a choice can return null data, which ends here.
            if (data == null) {
                return;
            }

            try {
                List<MediaItem> media = data.getParcelableArrayListExtra("MEDIA_FILES");
                // Only the first chosen file is imported, which matches the picker's limit of one.
                if (media != null && media.size() > 0) {
                    MediaItem file = media.get(0);
                    Intent intent = new Intent(requireContext(), OPMLImportActivity.class);
                    intent.putExtra("", file.path);
                    startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onUpdate() {
        if (isAdded()) {
            // While reordering, this call ends reorder mode; otherwise it opens the add-content
            // screen.
            if (categoryAdapter != null && categoryAdapter.reorderMode) {
                // Leave reorder mode
                if (binding.gridContainer != null) {
                    // Only grid layouts were switched to a list when reordering started, so only
                    // they get the grid back.
                    binding.recyclerView.setLayoutManager(
                            binding.gridContainer != null
                                    ? new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                                    : new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                    );
                }
                // Clearing both flags and rebuilding mirrors what the rearrange branch did to
                // enter reorder mode.
                categoryAdapter.reorderMode = false;
                categoryAdapter.selectionMode = false;
                categoryAdapter.rebuild();
                if (!fab.isEnabled()) {
                    fab.setEnabled(true);
                }

                if (selectionListener != null) {
                    selectionListener.onReorderFinished();
                }
            } else {
                Context ctx = requireContext();
                startActivity(new Intent(ctx, AddContentActivity.class));
            }
        }
    }

    /** The toolbar's overflow: the tab's options (update all, reorder, import OPML). */
    @Override
    public final void showOptionsDialog() {
        new SubscriptionsMenuSheet().show(getChildFragmentManager());
    }

    @Override
    public final void showAddDialog() {
        new NewCategoryDialog().show(getChildFragmentManager());
    }

    @Override
    public final void onRefresh() {
        if (isAdded()) {
            refreshAllFeeds();
        }
    }

    public final void refreshAllFeeds() {
        // prepareRefresh runs before startRefresh. The action string passed here is the one
        // onRefreshResult checks for.
        AppComponent.prepareRefresh();
        Context context = getContext();
        int accountType = getAccountType();
        AppComponent.startRefresh(accountType, context, "EXTRA_REFRESH_ALL_FOREGROUND");
    }

    @Override
    public final void onRefreshResult(int updateCount, String action, String errorMessage, boolean wasForeground) {
        // Results with no action, or with a different action, are ignored.
        if (action == null) {
            return;
        }

        if (action.equals("EXTRA_REFRESH_ALL_FOREGROUND")) {
            setRefreshingIndicator(false);
            setRefreshing(false);
            // A foreground refresh reports either the count or that nothing was new, and a
            // background refresh reports only a non-empty error. For example, updateCount 5 fills
            // the new-articles message with 5.
            if (wasForeground) {
                if (updateCount > 0) {
                    showAlert(R.drawable.round_new_releases_black_18, String.format(getString(R.string.new_articles_msg), updateCount));
                } else {
                    showAlert(R.drawable.ic_error, getString(R.string.no_new_articles_msg));
                }
            } else if (errorMessage != null && !errorMessage.isEmpty()) {
                showAlert(R.drawable.ic_error, errorMessage);
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Each start registers this fragment with the ListHost again.
        if (selectionListener != null) {
            selectionListener.setItems(this);
        }
        if (getActivity() instanceof MainActivity) {
            mainActivity = (MainActivity) getActivity();
        }

        if (getActivity() instanceof MainActivity) {
            parentMainActivity = (MainActivity) getActivity();
        }
    }

    @Override
    public final void onItemClick(int position, View view, Object item) {
        Feed2 category = (Feed2) item;
        if (selectionMode) {
            if (multiSelection) {
                // Multi-selection toggles the clicked id. Removing an id rebuilds the whole
                // adapter, while adding one refreshes only the row that indexOf finds.
                if (categoryAdapter.selectedIds.contains(category.getId())) {
                    if (categoryAdapter.selectedIds.remove(category.getId())) {
                        categoryAdapter.rebuild();
                    }
                } else {
                    if (!categoryAdapter.selectedIds.contains(category.getId()) &&
                            categoryAdapter.selectedIds.add(category.getId())) {
                        List items = categoryAdapter.items;
                        int index = items != null ? items.indexOf(category) : -1;
                        categoryAdapter.notifyItemRangeChanged(index, 1, null);
                    }
                }

                ArrayList<String> selectedCategories = categoryAdapter.selectedIds;
                if (getActivity() instanceof SelectionHandler) {
                    ((SelectionHandler) getActivity()).onSelectionListChanged(selectedCategories);
                }
            } else {
                // Single selection first clears all earlier ids, so exactly one id stays selected.
                categoryAdapter.selectedIds.clear();
                if (categoryAdapter.selectedIds.add(category.getId())) {
                    categoryAdapter.rebuild();
                }

                if (getActivity() instanceof SelectionHandler) {
                    ((SelectionHandler) getActivity()).onSelectionChanged(category.getId());
                }
            }
        } else {
            // Inside a MainActivity that has a current fragment, the category opens in place as a
            // SubscriptionsSortLoader given its id, title and account type. Otherwise
            // CategoryActivity is started.
            if (parentMainActivity != null && parentMainActivity.navigation.currentFragment != null) {
                Bundle args = new Bundle();
                args.putString("KEY_CATEGORY_ID", category.getId());
                args.putString("KEY_CATEGORY_TITLE", category.getTitle());
                args.putInt("KEY_ACCOUNT_TYPE", category.getAccountType());
                androidx.fragment.app.Fragment fragment = new SubscriptionsSortLoader();
                fragment.setArguments(args);
                parentMainActivity.showFragment(fragment);
                parentMainActivity.updateToolbar();
            } else {
                startActivity(
                        CategoryActivity.newIntent(requireContext(), category));
            }
        }
    }

    @Override
    public final void onItemMenuClick(Object item) {
        Feed2 category = (Feed2) item;
        // The category menu opens only while the fragment is attached, and it is keyed by the
        // category's id and account type.
        if (isAdded()) {
            Bundle extras = StringUtils.bundleOf(
                    "KEY_CATEGORY_ID", category.getId(),
                    "KEY_ACCOUNT_TYPE", category.getAccountType()
            );
            CategoryMenuFragment dialog = new CategoryMenuFragment();
            dialog.setArguments(extras);
            dialog.show(getChildFragmentManager());
        }
    }

}
