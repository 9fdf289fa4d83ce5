package brisarix.android.rss.reader.subscriptions.categories;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import brisarix.android.rss.reader.model.Account;
import brisarix.android.rss.reader.FragmentScreen;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.data.DaoBase;
import unnamed.ArticleRepository;
import unnamed.BaseActivity;
import unnamed.CallbackDispatcher;
import unnamed.CategoryActivityBinding;
import unnamed.CategoryDao;
import unnamed.CategoryDaoQuery;
import unnamed.CategoryFragment;
import unnamed.Feed2;
import unnamed.FeedRepository;
import unnamed.FeedlyCategoryDao;
import unnamed.InvalidationAction;
import unnamed.MultiplexFunction;
import unnamed.QueryFunction;

/**
 * The feeds of the account's categories, one page per category, opened from the category list when
 * it is not inside MainActivity; it starts on the category that was clicked. Each page is the
 * category fragment MainActivity shows in place, with the same arguments. The header shows the
 * title of the category on screen and a button for its options.
 */
public class CategoryActivity extends BaseActivity {

    public static final String KEY_CATEGORY_ID = "KEY_CATEGORY_ID";
    public static final String KEY_CATEGORY_TITLE = "KEY_CATEGORY_TITLE";
    public static final String KEY_ACCOUNT_TYPE = "KEY_ACCOUNT_TYPE";

    private ViewGroup root;
    public CategoryActivityBinding binding;
    public CategoryPagerAdapter adapter;
    /** The account's categories (Feed2), as last loaded; the adapter holds the same list. */
    public List categories;
    /** Set once the pager has been moved to the clicked category (CallbackDispatcher 1). */
    public boolean initialized;
    /** The screen's options popup, once built; ActionClickListener 2 shows it. */
    public androidx.appcompat.widget.PopupMenu optionsMenu;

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
        // The generic screen header (back button and title) over the pager.
        root = FragmentScreen.setUp(this, R.layout.activity_category, intent.getStringExtra(KEY_CATEGORY_TITLE));
        binding = new CategoryActivityBinding(root);
        adapter = new CategoryPagerAdapter(this);
        binding.pager.setAdapter(adapter);
        // The header's options button opens the shown category's options (sort, update).
        findViewById(R.id.action_button).setOnClickListener(v -> {
            androidx.fragment.app.Fragment page = adapter.getItemCount() == 0 ? null : getSupportFragmentManager()
                    .findFragmentByTag("f" + adapter.getItemId(binding.pager.getCurrentItem()));
            if (page instanceof CategoryFragment) {
                ((CategoryFragment) page).showCategoryDialog();
            }
        });
        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (position < adapter.getItemCount()) {
                    String title = adapter.getCategory(position).getTitle();
                    binding.title.setText(title);
                    setTitle(title);
                }
            }
        });
        // The categories of the clicked category's account, re-read when they change.
        int accountType = intent.getIntExtra(KEY_ACCOUNT_TYPE, 0);
        DaoBase dao;
        String[] tables;
        QueryFunction query;
        if (accountType == Account.TYPE_INOREADER) {
            CategoryDao categoryDao = ArticleRepository.getInstance().database.getCategoryDao();
            dao = categoryDao;
            tables = new String[]{"inoreader_categories_ext", "inoreader_categories"};
            query = new CategoryDaoQuery(categoryDao, 1);
        } else if (accountType == Account.TYPE_FEEDLY) {
            FeedlyCategoryDao feedlyCategoryDao = FeedRepository.getInstance().db.feedlyCategoryDao();
            dao = feedlyCategoryDao;
            tables = new String[]{"feedly_categories_ext", "feedly_categories"};
            query = new InvalidationAction(feedlyCategoryDao, 1);
        } else {
            CategoryDao categoryDao = ArticleRepository.getInstance().database.getCategoryDao();
            dao = categoryDao;
            tables = new String[]{"CategoryFeedCrossRef", "subscription_category"};
            query = new MultiplexFunction(categoryDao, 5);
        }
        dao.db.getInvalidationTracker().createLiveData(tables, true, query)
                .observe(this, new CallbackDispatcher(this, 1, intent.getStringExtra(KEY_CATEGORY_ID)));
    }

    @Override
    public ViewGroup getPaddedView() {
        return root;
    }

    @Override
    public View getSnackbarAnchor() {
        return binding.pager;
    }
}
