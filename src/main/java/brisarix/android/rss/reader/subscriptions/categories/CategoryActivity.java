package brisarix.android.rss.reader.subscriptions.categories;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import brisarix.android.rss.reader.FragmentScreen;
import brisarix.android.rss.reader.R;
import unnamed.BaseActivity;
import unnamed.Feed2;
import unnamed.SubscriptionsSortLoader;

/**
 * The feeds of one category, opened from the category list when it is not inside MainActivity.
 * It hosts the same category fragment MainActivity shows in place, with the same arguments.
 */
public class CategoryActivity extends BaseActivity {

    public static final String KEY_CATEGORY_ID = "KEY_CATEGORY_ID";
    public static final String KEY_CATEGORY_TITLE = "KEY_CATEGORY_TITLE";
    public static final String KEY_ACCOUNT_TYPE = "KEY_ACCOUNT_TYPE";

    private ViewGroup root;

    public static Intent newIntent(Context context, Feed2 category) {
        Intent intent = new Intent(context, CategoryActivity.class);
        intent.putExtra(KEY_CATEGORY_ID, category.getId());
        intent.putExtra(KEY_CATEGORY_TITLE, category.getTitle());
        intent.putExtra(KEY_ACCOUNT_TYPE, category.getAccountType());
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The generic one-fragment screen (header with back button and title, fragment_container).
        root = FragmentScreen.setUp(this, R.layout.activity_choose_category, intent.getStringExtra(KEY_CATEGORY_TITLE));
        Bundle args = new Bundle();
        args.putString(KEY_CATEGORY_ID, intent.getStringExtra(KEY_CATEGORY_ID));
        args.putString(KEY_CATEGORY_TITLE, intent.getStringExtra(KEY_CATEGORY_TITLE));
        args.putInt(KEY_ACCOUNT_TYPE, intent.getIntExtra(KEY_ACCOUNT_TYPE, 0));
        FragmentScreen.show(this, savedInstanceState, new SubscriptionsSortLoader(), args);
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
