/*
 * Lets the user pick categories for one feed. createIntent packs the feed id, account type,
 * preselected category ids, topics and the selection flag, and onCreate turns them into arguments
 * for the account's SubscriptionListFragment in selection mode. The fragment reports each change
 * through the SelectionHandler methods. Each of those methods replaces the pending result, so the
 * caller receives the selection as it stood when the screen closed. The add button works only
 * after the fragment has stored itself in callback.
 */
package brisarix.android.rss.reader.subscriptions.categories;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import brisarix.android.rss.reader.FragmentScreen;
import brisarix.android.rss.reader.R;
import unnamed.BaseActivity;
import unnamed.SelectionHandler;
import unnamed.SubscriptionListFragment;

/**
 * Picks the categories of a feed (feed menu category_container, feed settings, preview). It shows
 * the category list in selection mode; every change is returned at once as the activity result:
 * KEY_SELECTED_CATEGORIES (multi-selection) or KEY_SELECTED_CATEGORY (single), with the feed id
 * under KEY_SUBSCRIPTION_ID.
 */
public class ChooseCategoryActivity extends BaseActivity implements SelectionHandler {

    public static final String KEY_SUBSCRIPTION_ID = "KEY_SUBSCRIPTION_ID";
    public static final String KEY_ACCOUNT_TYPE = "KEY_ACCOUNT_TYPE";
    public static final String KEY_SELECTED_CATEGORIES = "KEY_SELECTED_CATEGORIES";
    public static final String KEY_SELECTED_CATEGORY = "KEY_SELECTED_CATEGORY";
    public static final String KEY_TOPICS = "KEY_TOPICS";
    public static final String KEY_MULTI_SELECTION = "KEY_MULTI_SELECTION";

    /** The list fragment, which registers itself here in onViewCreated. */
    public SubscriptionListFragment callback;

    private ViewGroup root;

    public static Intent createIntent(Context context, String feedId, int accountType,
                                      ArrayList<String> categoryIds, List<String> topics, boolean multiSelection) {
        Intent intent = new Intent(context, ChooseCategoryActivity.class);
        intent.putExtra(KEY_SUBSCRIPTION_ID, feedId);
        intent.putExtra(KEY_ACCOUNT_TYPE, accountType);
        // Null lists become empty ones, so the list fragment always gets a list, and the new
        // ArrayList keeps later edits to the caller's list out of the intent.
        intent.putStringArrayListExtra(KEY_SELECTED_CATEGORIES,
                categoryIds != null ? new ArrayList<>(categoryIds) : new ArrayList<>());
        intent.putStringArrayListExtra(KEY_TOPICS, topics != null ? new ArrayList<>(topics) : new ArrayList<>());
        intent.putExtra(KEY_MULTI_SELECTION, multiSelection);
        return intent;
    }

    /**
     * Same as createIntent, under a second name.
     */
    public static Intent newIntent(Context context, String feedId, int accountType,
                                   ArrayList<String> categoryIds, List<String> topics, boolean multiSelection) {
        return createIntent(context, feedId, accountType, categoryIds, topics, multiSelection);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = FragmentScreen.setUp(this, R.layout.activity_choose_category, getString(R.string.title_choose_category));
        // The header's add button opens the list's new-category dialog; the new category is then selected (onMessage).
        findViewById(R.id.add_button).setOnClickListener(v -> {
            // Until the fragment's onViewCreated has run, callback is null and a tap does nothing.
            if (callback != null) {
                callback.showAddDialog();
            }
        });
        Intent intent = getIntent();
        Bundle args = new Bundle();
        args.putBoolean("KEY_SELECTION_MODE", true);
        // Without the extra, the list allows several categories.
        args.putBoolean(KEY_MULTI_SELECTION, intent.getBooleanExtra(KEY_MULTI_SELECTION, true));
        // If the intent was not built by createIntent, these lists can be null.
        args.putStringArrayList(KEY_SELECTED_CATEGORIES, intent.getStringArrayListExtra(KEY_SELECTED_CATEGORIES));
        args.putStringArrayList(KEY_TOPICS, intent.getStringArrayListExtra(KEY_TOPICS));
        // The category list of the feed's account.
        FragmentScreen.show(this, savedInstanceState, SubscriptionListFragment.forAccount(intent.getIntExtra(KEY_ACCOUNT_TYPE, 0)), args);
    }

    /**
     * Multi-selection report: the feed id and a copy of the full selection become the pending
     * result. An empty selection is still returned with RESULT_OK.
     */
    @Override
    public void onSelectionListChanged(ArrayList<String> selectedCategories) {
        Intent data = new Intent();
        data.putExtra(KEY_SUBSCRIPTION_ID, getIntent().getStringExtra(KEY_SUBSCRIPTION_ID));
        data.putStringArrayListExtra(KEY_SELECTED_CATEGORIES, new ArrayList<>(selectedCategories));
        setResult(Activity.RESULT_OK, data);
    }

    /**
     * Single-selection report: the id goes under KEY_SELECTED_CATEGORY and also as a one-item list
     * under KEY_SELECTED_CATEGORIES, so a caller reading either key gets it. For example, choosing
     * "x" yields ["x"], and a null id yields a list holding null.
     */
    @Override
    public void onSelectionChanged(String categoryId) {
        Intent data = new Intent();
        data.putExtra(KEY_SUBSCRIPTION_ID, getIntent().getStringExtra(KEY_SUBSCRIPTION_ID));
        data.putExtra(KEY_SELECTED_CATEGORY, categoryId);
        ArrayList<String> list = new ArrayList<>();
        list.add(categoryId);
        data.putStringArrayListExtra(KEY_SELECTED_CATEGORIES, list);
        setResult(Activity.RESULT_OK, data);
    }

    @Override
    public ViewGroup getPaddedView() {
        return root;
    }

    @Override
    public View getSnackbarAnchor() {
        return findViewById(R.id.fragment_container);
    }
}
