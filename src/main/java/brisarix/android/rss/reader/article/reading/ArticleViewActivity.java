/*
 * Hosts a full-screen article reader that pages through articles with a view pager and picks which
 * article list to show from the extras of the launching intent. The static intentFor builders
 * write those extras. onCreate reads them, picks a live query over the local database or the
 * Inoreader or Feedly store, and observes it with a ResultCallback2 that is given this activity,
 * the starting URL and the live list. Pages talk back through the click, item and container
 * callbacks. The toolbar helpers are static and take the activity or binding as parameters, and a
 * theme change rebuilds the pager adapter and records a result for the caller.
 */
package brisarix.android.rss.reader.article.reading;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import brisarix.android.rss.reader.model.Account;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;

import unnamed.ErrorLog;
import unnamed.ViewClickHandler;
import unnamed.ArticleRowQuery;
import unnamed.ArticleRepository;
import unnamed.WorkDatabaseTask;
import unnamed.BaseActivity;
import unnamed.AppContainer;
import unnamed.HostHolder;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import unnamed.DataBindingUtil;
import unnamed.ArticleDaoImpl;
import unnamed.DialogHandle;
import unnamed.ClickAction;
import unnamed.DatabaseQueryTask2;
import unnamed.DatabaseQuery;
import unnamed.ArticleDao;
import unnamed.FeedSettings;
import unnamed.LifecycleCallbacks;
import androidx.appcompat.widget.TooltipCompat;
import unnamed.ArticleDao2;
import unnamed.ResultCallback2;
import unnamed.ItemCallback2;
import unnamed.Navigator;
import unnamed.InoreaderDaoProvider;
import unnamed.ArticleContainer;
import unnamed.ReaderSettings;
import unnamed.FeedlyDaoProvider;
import unnamed.ImageViewer;
import unnamed.StringUtils;
import unnamed.ArticleLoader2;
import unnamed.ArticleItem;
import unnamed.ArticlePagerAdapter;
import unnamed.ActivityArticleViewBinding;
import unnamed.DbQueryFunction;
import unnamed.AppViewModel3;
import unnamed.FeedlyQueryTask;
import unnamed.LiveArticles;
import unnamed.CaseDispatcher;
import unnamed.ArticleAdapter;
import unnamed.SyncTaskRunnable;
import unnamed.ArticleQueryTask;
import unnamed.FeedRepository;

public class ArticleViewActivity extends BaseActivity implements View.OnClickListener, ItemCallback2, ArticleContainer, LifecycleCallbacks, HostHolder {

    /**
     * Fallback for missing account-type and view-mode extras. A view mode of 0 makes onCreate take
     * its last branch, which chooses between the category, subscription and all-articles queries.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Assigned by setContentView in onCreate. The toolbar helpers, snackbar anchor and padded view
     * all read it, so none of them may run before onCreate has set it.
     */
    public ActivityArticleViewBinding binding;
    /**
     * Replaced on every theme change. Its articleUrls may be null, so both readers of it
     * substitute an empty list before use.
     */
    public ArticlePagerAdapter adapter;

    /**
     * Stays null until a page registers a handler through onSelect, and onClick skips forwarding
     * while it is null.
     */
    public ViewClickHandler clickListener;

    @Override
    public final void onToolbarTap() {
        onToolbarTap(this);
    }

    /** onToolbarTap for a reader screen of activity, PreviewArticlePagerFragment's too. */
    public static void onToolbarTap(BaseActivity activity) {

        // With the status bar shown, a tap only toggles the navigation bar. The insets branch
        // below runs only when hideStatusBar is on.
        if (!ReaderSettings.hideStatusBar) {
            activity.toggleNavigationBar();
            return;
        }

        // The insetsApplied flag picks which of the two BaseActivity calls runs on this tap.
        if (activity.insetsApplied)
            activity.resetSystemBars();
        else
            activity.applyLightSystemBars();

    }

    /**
     * Opens one article by URL in view mode 4, which onCreate maps to the query over "articles"
     * and "headline_sources". No account type is written, so onCreate reads 0 and does not take
     * the -1 abort.
     */
    public static Intent intentForUrl(Context context, String articleUrl) {
        Intent intent = new Intent(context, ArticleViewActivity.class);
        intent.putExtra("KEY_ARTICLE_URL", articleUrl);
        intent.putExtra("KEY_VIEW_MODE", 4);
        return intent;
    }

    /**
     * No view mode is written, so onCreate reads 0 and takes its last branch. There a non-empty
     * categoryId wins over any subscription id and selects the category cross-reference query for
     * the account type.
     */
    public static Intent intentForCategory(Context context, int accountType,
                                           String categoryId, String articleUrl,
                                           int articleFilter, int sortOrder) {
        Intent intent = new Intent(context, ArticleViewActivity.class);
        intent.putExtra("KEY_ACCOUNT_TYPE", accountType);
        intent.putExtra("KEY_ARTICLE_URL", articleUrl);
        intent.putExtra("KEY_CATEGORY_ID", categoryId);
        intent.putExtra("KEY_VIEW_FILTER", articleFilter);
        intent.putExtra("KEY_SORT_ORDER", sortOrder);
        return intent;
    }

    /**
     * Copies account type, id, filter and sort order from the FeedSettings. No category id or view
     * mode is set, so onCreate reaches the subscription branch when the id is non-empty and the
     * all-articles branch when it is empty.
     */
    public static Intent intentForSubscription(Context context,
                                               FeedSettings subscription,
                                               String articleUrl) {
        Intent intent = new Intent(context, ArticleViewActivity.class);
        intent.putExtra("KEY_ACCOUNT_TYPE", subscription.getAccountType());
        intent.putExtra("KEY_ARTICLE_URL", articleUrl);
        intent.putExtra("KEY_SUBSCRIPTION_ID", subscription.getId());
        intent.putExtra("KEY_VIEW_FILTER", subscription.getArticleFilter());
        intent.putExtra("KEY_SORT_ORDER", subscription.getArticleSortOrder());
        return intent;
    }

    /**
     * View mode 1 lists every article of the account. For Inoreader, onCreate ignores the filter
     * and sort extras. For other accounts, a filter of 1 selects one local query and any other
     * value a second, both with the given sort order.
     */
    public static Intent intentForArticles(Context context,
                                           String articleUrl, int accountType,
                                           int articleFilter, int articleSortOrder) {
        Intent intent = new Intent(context, ArticleViewActivity.class);
        intent.putExtra("KEY_ARTICLE_URL", articleUrl);
        intent.putExtra("KEY_ACCOUNT_TYPE", accountType);
        intent.putExtra("KEY_VIEW_MODE", 1);
        intent.putExtra("KEY_VIEW_FILTER", articleFilter);
        intent.putExtra("KEY_SORT_ORDER", articleSortOrder);
        return intent;
    }

    @Override
    public final void onThemeChanged() {
        // Reapplies the theme, system-bar colours and toolbar tint before the pager is rebuilt.
        applyTheme(this, binding);

        // A null URL list becomes empty so the new adapter always gets a non-null list.
        List<String> list = adapter.articleUrls;

        if (list == null)
            list = new ArrayList<>();

        // The current page is saved before setAdapter. Swapping a ViewPager's adapter would
        // otherwise leave it on the first page.
        int currentIndex = binding.viewPager.getCurrentItem();

        // The old adapter's two type values and its mark-read flag are read here and handed to the
        // new adapter's constructor below.
        int rType = adapter.bookmarkType;
        int bType = adapter.readType;

        boolean markArticleRead = adapter.markReadOnOpen;

        adapter = new ArticlePagerAdapter(getSupportFragmentManager(), list, bType, rType, markArticleRead);

        binding.viewPager.setAdapter(adapter);

        binding.viewPager.setCurrentItem(currentIndex);

        // Each theme change sets RESULT_OK with KEY_THEME_UPDATE true, replacing any earlier
        // result with the same values, so the caller sees the flag once this activity finishes.
        Intent resultIntent = new Intent();
        resultIntent.putExtra("KEY_THEME_UPDATE", true);
        setResult(RESULT_OK, resultIntent);
    }

    /** The reader toolbar's (binding) buttons to listener, with their tooltips, PreviewArticlePagerFragment's too. */
    public static void setUpToolbar(Context context, ActivityArticleViewBinding binding, View.OnClickListener listener) {
        // All four buttons share one listener. For this activity that is onClick, which dispatches
        // on the view id.
        binding.backButton.setOnClickListener(listener);
        binding.overflowButton.setOnClickListener(listener);
        binding.fontButton.setOnClickListener(listener);
        binding.switchModeButton.setOnClickListener(listener);

        // Tooltips come from string resources. TooltipCompat shows them on long press and on hover
        // where supported.
        TooltipCompat.setTooltipText(binding.backButton, context.getString(R.string.back));
        TooltipCompat.setTooltipText(binding.overflowButton, context.getString(R.string.overflow_menu));
        TooltipCompat.setTooltipText(binding.fontButton, context.getString(R.string.adjust_fonts_button));
        TooltipCompat.setTooltipText(binding.switchModeButton, context.getString(R.string.switch_view_mode));
    }

    /** The new theme on activity and on its reader toolbar (binding), PreviewArticlePagerFragment's too. */
    public static void applyTheme(BaseActivity activity, ActivityArticleViewBinding binding) {
        // setTheme changes the style used for views inflated after this call. Views already on
        // screen are recoloured by hand below.
        activity.setTheme(ReaderSettings.appTheme.styleResourceId);
        activity.setNavigationBarColorAdaptive(ReaderSettings.appTheme.navigationBarColor);

        // When the status bar is hidden, transparent bars are not applied, which matches the check
        // onCreate makes.
        if (ReaderSettings.hideStatusBar) {
            int color = ReaderSettings.appTheme.selectedBackgroundColor;
        } else {
            activity.applyTransparentSystemBars();
        }

        // The toolbar and padded view both take selectedBackgroundColor. tintChildren then walks
        // the toolbar and recolours its icons and divider.
        binding.toolbar.setBackgroundColor(ReaderSettings.appTheme.selectedBackgroundColor);
        binding.paddedView.setBackgroundColor(ReaderSettings.appTheme.selectedBackgroundColor);
        tintChildren(binding.toolbar);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before setUpToolbar, the adapter setup and any toolbar helper
        // read it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_article_view);

        // Transparent bars are applied only while the status bar is shown, which is the same rule
        // applyTheme follows on later theme changes.
        if (!ReaderSettings.hideStatusBar)
            applyTransparentSystemBars();

        String subscriptionId = getIntent().getStringExtra("KEY_SUBSCRIPTION_ID");
        // A missing extra reads as DEFAULT_VALUE (0). Only an explicit -1 aborts, and the return
        // keeps the rest of setup from running on a finishing activity.
        int accountType = getIntent().getIntExtra("KEY_ACCOUNT_TYPE", DEFAULT_VALUE);

        if (accountType == -1) {
            Toast.makeText(this, getString(R.string.generic_error_message), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        setUpToolbar(this, binding, this);

        String articleUrl = getIntent().getStringExtra("KEY_ARTICLE_URL");
        // Missing extras give view mode 0, filter 1 and sort order 0. Filter 1 also turns
        // mark-read on below.
        int viewMode = getIntent().getIntExtra("KEY_VIEW_MODE", DEFAULT_VALUE);
        int filter = getIntent().getIntExtra("KEY_VIEW_FILTER", 1);
        int sortOrder = getIntent().getIntExtra("KEY_SORT_ORDER", 0);

        // bookmarkType maps to bType as 1→2 and 2→3, and any other value keeps 0. For example, a
        // launch with KEY_BOOKMARK_TYPE 2 gives bType 3.
        int bookmarkType = getIntent().getIntExtra("KEY_BOOKMARK_TYPE", 0);

        int bType = 0;

        boolean markArticleRead;

        if (bookmarkType == 1)
            bType = 2;
        else if (bookmarkType == 2)
            bType = 3;

        // Mark-read is on for view modes 5 and 6 or when the filter is 1. For example, a category
        // launch with filter 2 and view mode 0 gives false.
        markArticleRead = (viewMode == 5)
                || (viewMode == 6)
                || (filter == 1);

        // The adapter starts with an empty URL list, so the pager shows no pages until the
        // observed query below delivers results.
        adapter = new ArticlePagerAdapter(getSupportFragmentManager(), new ArrayList<>(),
                accountType, bType, markArticleRead);
        binding.viewPager.setAdapter(adapter);

        // This builds the provider by hand from the activity's own store, factory and creation
        // extras, as the Kotlin viewModels() helper does.
        androidx.lifecycle.ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        CreationExtras extras = getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, factory, extras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(AppViewModel3.class);
        // The key below is "androidx.lifecycle.ViewModelProvider.DefaultKey:" followed by this
        // name, the same default key ViewModelProvider.get(Class) uses. Any other default lookup
        // of AppViewModel3 in this activity therefore gets the same instance.
        String qualifiedName = modelClass.getQualifiedName();

        // A Kotlin class has no qualified name only when it is local or anonymous. That case skips
        // all setup and falls through to ErrorLog.fail.
        if (qualifiedName != null) {
            // Local-account queries use this store's database. Inoreader and Feedly queries use
            // the databases held by the ArticleRepository and FeedRepository singletons.
            AppContainer store = ((AppViewModel3) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass)).store;

            // Every branch below assigns this from Room's InvalidationTracker.createLiveData with
            // inTransaction false. The query reruns whenever one of the listed tables changes.
            LiveArticles articles;

            // View mode 1 means all articles of the account. Inoreader watches both of its article
            // tables, and local accounts split on filter 1.
            if (viewMode == 1) {
                if (accountType == Account.TYPE_INOREADER) {
                    articles = ((ArticleDao) ArticleRepository.getInstance().database.inoreaderDao()).db
                            .getInvalidationTracker()
                            .createLiveData(new String[]{"inoreader_articles", "inoreader_articles_ext"}, false,
                                    new CaseDispatcher(12));
                } else {
                    ArticleDaoImpl articleSource = store.database.articleDao();
                    if (filter == 1)
                        articles = ((PlumaDb_Impl) articleSource.db).getInvalidationTracker()
                                .createLiveData(new String[]{"articles"}, false, new DatabaseQuery(sortOrder, 4));
                    else
                        articles = ((PlumaDb_Impl) articleSource.db).getInvalidationTracker()
                                .createLiveData(new String[]{"articles"}, false, new DatabaseQuery(sortOrder, 7));
                }
            } else if (viewMode == 3) {
                // View mode 3 has a single local query over "articles" and ignores account, filter
                // and sort.
                articles = ((PlumaDb_Impl) store.database.articleDao().db).getInvalidationTracker()
                        .createLiveData(new String[]{"articles"}, false, new DatabaseQueryTask2(18));
            } else if (viewMode == 4) {
                // View mode 4 comes from intentForUrl. It also watches "headline_sources", so
                // changes there rerun the query as well.
                articles = ((PlumaDb_Impl) store.database.articleDao().db).getInvalidationTracker()
                        .createLiveData(new String[]{"articles", "headline_sources"}, false, new DatabaseQueryTask2(5));
            } else if (viewMode == 5) {
                // In view mode 5 the bookmark type is checked before the account type: a Pocket
                // (1) or Instapaper (2) bookmark list is chosen whatever account is set.
                if (bookmarkType == 1) {
                    // The Pocket query is tracked on store.database itself, not through a DAO
                    // field as in the other branches.
                    articles = ((PlumaDb_Impl) store.database).getInvalidationTracker()
                            .createLiveData(new String[]{"pocket_articles"}, false, new WorkDatabaseTask(2));
                } else if (bookmarkType == 2) {
                    articles = ((ArticleDaoImpl) store.database.instapaperDao()).db.getInvalidationTracker()
                            .createLiveData(new String[]{"instapaper_articles"}, false, new CaseDispatcher(25));
                } else if (accountType == Account.TYPE_INOREADER) {
                    articles = ((ArticleDao) ArticleRepository.getInstance().database.inoreaderDao()).db
                            .getInvalidationTracker()
                            .createLiveData(new String[]{"inoreader_articles", "inoreader_articles_ext"}, false,
                                    new CaseDispatcher(13));
                } else if (accountType == Account.TYPE_FEEDLY) {
                    articles = ((ArticleDao2) FeedRepository.getInstance().database.feedlyDao()).db
                            .getInvalidationTracker()
                            .createLiveData(new String[]{"feedly_articles"}, false, new DatabaseQueryTask2(27));
                } else {
                    articles = ((PlumaDb_Impl) store.database.articleDao().db).getInvalidationTracker()
                            .createLiveData(new String[]{"articles"}, false, new DatabaseQueryTask2(6));
                }
            } else if (viewMode == 2) {

                // View mode 2 is search. The query text and the search mode (1, 2 or anything
                // else) choose among three query tasks for each account type.
                String query = getIntent().getStringExtra("KEY_SEARCH_QUERY");
                int searchMode = getIntent().getIntExtra("KEY_SEARCH_FILTER", 0);

                if (query == null) {
                    showToast(getString(R.string.generic_error_message));
                    finish();
                }

                // Each pattern is built by StringUtils.surround with '%' on both sides. '%' is the
                // SQL LIKE wildcard, so a query of "rust" can match anywhere in the searched text.
                if (accountType == Account.TYPE_INOREADER) {
                    PlumaDb database = ArticleRepository.getInstance().database;
                    if (searchMode == 1) {
                        InoreaderDaoProvider inoreaderDao = database.inoreaderDao();
                        String pattern = StringUtils.surround("%", query, "%");
                        articles = ((ArticleDao) inoreaderDao).db.getInvalidationTracker()
                                .createLiveData(new String[]{"inoreader_articles"}, false, new FeedlyQueryTask(pattern, 21));
                    } else if (searchMode == 2) {
                        InoreaderDaoProvider inoreaderDao = database.inoreaderDao();
                        String pattern = StringUtils.surround("%", query, "%");
                        articles = ((ArticleDao) inoreaderDao).db.getInvalidationTracker()
                                .createLiveData(new String[]{"inoreader_articles"}, false, new DbQueryFunction(pattern, 3));
                    } else {
                        InoreaderDaoProvider inoreaderDao = database.inoreaderDao();
                        String pattern = StringUtils.surround("%", query, "%");
                        articles = ((ArticleDao) inoreaderDao).db.getInvalidationTracker()
                                .createLiveData(new String[]{"inoreader_articles"}, false, new FeedlyQueryTask(pattern, 20));
                    }
                } else if (accountType == Account.TYPE_FEEDLY) {
                    PlumaDb database = FeedRepository.getInstance().database;
                    if (searchMode == 1) {
                        FeedlyDaoProvider feedlyDao = database.feedlyDao();
                        String pattern = StringUtils.surround("%", query, "%");
                        articles = ((ArticleDao2) feedlyDao).db.getInvalidationTracker()
                                .createLiveData(new String[]{"feedly_articles"}, false, new FeedlyQueryTask(pattern, 4));
                    } else if (searchMode == 2) {
                        FeedlyDaoProvider feedlyDao = database.feedlyDao();
                        String pattern = StringUtils.surround("%", query, "%");
                        articles = ((ArticleDao2) feedlyDao).db.getInvalidationTracker()
                                .createLiveData(new String[]{"feedly_articles"}, false, new FeedlyQueryTask(pattern, 3));
                    } else {
                        FeedlyDaoProvider feedlyDao = database.feedlyDao();
                        String pattern = StringUtils.surround("%", query, "%");
                        articles = ((ArticleDao2) feedlyDao).db.getInvalidationTracker()
                                .createLiveData(new String[]{"feedly_articles"}, false, new FeedlyQueryTask(pattern, 5));
                    }
                } else {
                    ArticleDaoImpl articleSource = store.database.articleDao();
                    if (searchMode == 1) {
                        String pattern = StringUtils.surround("%", query, "%");
                        articles = ((PlumaDb_Impl) articleSource.db).getInvalidationTracker()
                                .createLiveData(new String[]{"articles"}, false, new ArticleQueryTask(pattern, 15));
                    } else if (searchMode == 2) {
                        String pattern = StringUtils.surround("%", query, "%");
                        articles = ((PlumaDb_Impl) articleSource.db).getInvalidationTracker()
                                .createLiveData(new String[]{"articles"}, false, new ArticleQueryTask(pattern, 1));
                    } else {
                        String pattern = StringUtils.surround("%", query, "%");
                        articles = ((PlumaDb_Impl) articleSource.db).getInvalidationTracker()
                                .createLiveData(new String[]{"articles"}, false, new ArticleQueryTask(pattern, 0));
                    }
                }
            } else {

                // The last branch covers view mode 0 and every mode not listed above, including 6.
                // Its priority is a non-empty category, then a non-empty subscription, then all
                // articles.
                String categoryId = getIntent().getStringExtra("KEY_CATEGORY_ID");

                if (categoryId != null && !categoryId.isEmpty()) {
                    if (accountType == Account.TYPE_INOREADER) {
                        PlumaDb database = ArticleRepository.getInstance().database;
                        if (filter == 1)
                            articles = ((ArticleDao) database.inoreaderDao()).db.getInvalidationTracker()
                                    .createLiveData(new String[]{"inoreader_articles", "inoreadercategoryfeedcrossref"}, false,
                                            new ArticleRowQuery(categoryId, sortOrder, 27));
                        else
                            articles = ((ArticleDao) database.inoreaderDao()).db.getInvalidationTracker()
                                    .createLiveData(new String[]{"inoreader_articles", "inoreadercategoryfeedcrossref"}, false,
                                            new ArticleRowQuery(categoryId, sortOrder, 26));
                    } else if (accountType == Account.TYPE_FEEDLY) {
                        PlumaDb database = FeedRepository.getInstance().database;
                        if (filter == 1)
                            articles = ((ArticleDao2) database.feedlyDao()).db.getInvalidationTracker()
                                    .createLiveData(new String[]{"feedly_articles", "FeedlyCategoryFeedCrossRef"}, false,
                                            new ArticleRowQuery(categoryId, sortOrder, 10));
                        else
                            articles = ((ArticleDao2) database.feedlyDao()).db.getInvalidationTracker()
                                    .createLiveData(new String[]{"feedly_articles", "FeedlyCategoryFeedCrossRef"}, false,
                                            new ArticleRowQuery(categoryId, sortOrder, 12));
                    } else {
                        PlumaDb database = store.database;
                        if (filter == 1)
                            articles = ((PlumaDb_Impl) database.articleDao().db).getInvalidationTracker()
                                    .createLiveData(new String[]{"articles", "categoryfeedcrossref"}, false,
                                            new ArticleRowQuery(categoryId, sortOrder, 0));
                        else
                            articles = ((PlumaDb_Impl) database.articleDao().db).getInvalidationTracker()
                                    .createLiveData(new String[]{"articles", "categoryfeedcrossref"}, false,
                                            new ArticleRowQuery(categoryId, sortOrder, 2));
                    }
                } else if (subscriptionId != null && !subscriptionId.isEmpty()) {
                    if (accountType == Account.TYPE_INOREADER) {
                        // Inoreader and Feedly subscriptions go through their repositories'
                        // observeArticles, which take the filter, id and sort order directly.
                        articles = ArticleRepository.getInstance().observeArticles(filter, subscriptionId, sortOrder);
                    } else if (accountType == Account.TYPE_FEEDLY) {
                        articles = FeedRepository.getInstance().observeArticles(filter, subscriptionId, sortOrder);
                    } else {
                        PlumaDb database = store.database;
                        if (filter == 1)
                            articles = ((PlumaDb_Impl) database.articleDao().db).getInvalidationTracker()
                                    .createLiveData(new String[]{"articles"}, false,
                                            new ArticleRowQuery(subscriptionId, sortOrder, 1));
                        else
                            articles = ((PlumaDb_Impl) database.articleDao().db).getInvalidationTracker()
                                    .createLiveData(new String[]{"articles"}, false,
                                            new ArticleRowQuery(subscriptionId, sortOrder, 3));
                    }
                } else {
                    // This is reached with a null or empty subscriptionId, which is passed
                    // unchanged to the repository calls below.
                    if (accountType == Account.TYPE_INOREADER) {
                        articles = ArticleRepository.getInstance().observeArticles(filter, subscriptionId, sortOrder);
                    } else if (accountType == Account.TYPE_FEEDLY) {
                        articles = FeedRepository.getInstance().observeArticles(filter, subscriptionId, sortOrder);
                    } else {
                        // The local all-articles query watches "headline_sources" too. A filter of
                        // 1 picks one DatabaseQuery variant and any other value the second.
                        ArticleDaoImpl articleSource = store.database.articleDao();
                        if (filter == 1)
                            articles = ((PlumaDb_Impl) articleSource.db).getInvalidationTracker()
                                    .createLiveData(new String[]{"articles", "headline_sources"}, false,
                                            new DatabaseQuery(sortOrder, 6));
                        else
                            articles = ((PlumaDb_Impl) articleSource.db).getInvalidationTracker()
                                    .createLiveData(new String[]{"articles", "headline_sources"}, false,
                                            new DatabaseQuery(sortOrder, 5));
                    }
                }
            }

            // The observer is bound to this activity's lifecycle, so LiveData stops delivering
            // once the activity is destroyed. The return keeps ErrorLog.fail from running on
            // success.
            articles.observe(this, new ResultCallback2(this, articleUrl, articles, 0));
            return;
        }

        // Reached only when AppViewModel3's Kotlin class reports no qualified name.
        ErrorLog.fail("Local and anonymous classes can not be ViewModels");
    }

    @Override
    public final void onThemeReset() {
    }

    @Override
    public final void onReaderReady() {
    }

    public static void tintChildren(ViewGroup viewGroup) {

        // Recurses through the tree. The checks run in order, so an ImageView is only tinted, and
        // a ViewGroup with the divider id gets its background set but its children are not
        // visited.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            if (viewGroup.getChildAt(i) instanceof ImageView) {
                ((ImageView) viewGroup.getChildAt(i)).setColorFilter(ReaderSettings.appTheme.primaryTextColor);
            } else if (viewGroup.getChildAt(i).getId() == R.id.divider) {
                viewGroup.getChildAt(i).setBackgroundColor(ReaderSettings.appTheme.dividerColor);
            } else if (viewGroup.getChildAt(i) instanceof ViewGroup) {
                tintChildren((ViewGroup) viewGroup.getChildAt(i));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Back finishes the activity. Play, action, fonts and switch-mode go to the registered
        // clickListener, and any other id does nothing.
        switch (v.getId()) {
            case R.id.back_button: {
                finish();
                break;
            }
            case R.id.play_button:
            case R.id.action_button:
            case R.id.fonts_button:
            case R.id.switch_mode_button:{
                if (clickListener != null)
                    clickListener.handle(v);
                break;
            }
        }
    }

    @Override
    public final void toggleToolbar() {
        toggleToolbar(binding);
    }

    /** toggleToolbar for a reader toolbar (binding), PreviewArticlePagerFragment's too. */
    public static void toggleToolbar(ActivityArticleViewBinding binding) {

        // A translation equal to the height counts as hidden. Any other offset counts as shown and
        // animates to hidden; for example, with height 56 and translation 20 the toolbar slides to
        // 56.
        if (binding.toolbar.getTranslationY() == binding.toolbar.getHeight())
            binding.toolbar.animate().translationY(0).start();
        else
            binding.toolbar.animate().translationY(binding.toolbar.getHeight()).start();
    }

    @Override
    public final void onSelect(ViewClickHandler listener) {
        // Only one handler is kept, so the page that calls last receives all forwarded clicks.
        this.clickListener = listener;
    }

    @Override
    public final void setSelected(int mode, boolean animate) {
        setSelected(this, binding, mode, animate);
    }

    /** setSelected for a reader toolbar (binding) on activity, PreviewArticlePagerFragment's too. */
    public static void setSelected(BaseActivity activity, ActivityArticleViewBinding binding, int mode, boolean animate) {
        // The switch-mode icon is set for modes 0 to 3 whatever the value of animate. animate only
        // decides whether the matching snackbar appears. Other modes change nothing.
        if (mode == 0) {
            binding.switchModeButton.setImageResource(R.drawable.round_short_text_black_24);
            if (animate)
                activity.showSnackbarSafe(activity.getString(R.string.showing_full_story));
        } else if (mode == 1) {
            if (animate)
                activity.showSnackbarSafe(activity.getString(R.string.showing_summary));
            binding.switchModeButton.setImageResource(R.drawable.round_format_size_black_24);
        } else if (mode == 2) {
            if (animate)
                activity.showSnackbarSafe(activity.getString(R.string.showing_text_only));
            binding.switchModeButton.setImageResource(R.drawable.outline_web_black_24);
        } else if (mode == 3) {
            if (animate)
                activity.showSnackbarSafe(activity.getString(R.string.showing_web_view));
            binding.switchModeButton.setImageResource(R.drawable.round_view_headline_black_24);
        }
    }

    @Override
    public final void setTitle(CharSequence title) {
        // This screen shows no title.
        title.toString();
    }

    @Override
    public final View getSnackbarAnchor() {
        // Snackbars are anchored to the toolbar so they appear above it rather than under it.
        return binding.toolbar;
    }

    @Override
    public final ViewGroup getPaddedView() {
        return binding.paddedView;
    }

    @Override
    public final ArticleContainer getHolder() {
        return this;
    }

    @Override
    public final void onItemClick(ArticleItem item, int pos) {
        AppContainer store = AppContainer.getInstance();
        // Selection goes to the router of the shared AppContainer instance, not to the store held
        // by the view model.
        store.getRouter().selectArticle(item, pos);
    }

    @Override
    public final void onItemDragged(ArticleItem item, int pos) {
        AppContainer store = AppContainer.getInstance();
        // The drag is wrapped in a SyncTaskRunnable (store, item, position, code 6) and handed to
        // AppContainer.submit instead of being run inline here.
        AppContainer.submit(new SyncTaskRunnable(store, item, pos, 6));
    }

    @Override
    public final void onItemRangeMoved(int fromPos, int toPos) {
        onItemRangeMoved(binding, fromPos, toPos);
    }

    /** onItemRangeMoved for a reader toolbar (binding), PreviewArticlePagerFragment's too. */
    public static void onItemRangeMoved(ActivityArticleViewBinding binding, int fromPos, int toPos) {

        // The position difference is used directly as a pixel offset for the toolbar, kept between
        // 0 and the toolbar height.
        float y;

        if (fromPos > toPos) {
            // Moving back adds the difference, capped at the height. For example, height 56,
            // translation 50 and a move from 10 to 2 gives 58, which is capped at 56.
            y = binding.toolbar.getTranslationY() + (fromPos - toPos);
            y = Math.min(binding.toolbar.getHeight(), y);
        } else {
            // Moving forward subtracts and floors at 0. For example, translation 50 and a move
            // from 2 to 10 gives 42.
            y = Math.max(0, binding.toolbar.getTranslationY() - (toPos - fromPos));
        }

        // Coming from position 0 with the toolbar still offset animates it fully into view. For
        // example, translation 30 and a move from 0 to 5 gives y 25, so it animates to 0 instead
        // of setting 25.
        if (fromPos == 0 && y > 0) {
            binding.toolbar.animate().translationY(0).start();
        } else {
            binding.toolbar.setTranslationY(y);
        }
    }

    @Override
    public final void onItemChanged(ArticleItem item, int pos) {

        // Any exception from the router is printed and swallowed, so a failed open never ends the
        // activity. A null adapter means nothing is opened.
        try {

            if (adapter != null) {
                List<String> articleUrls = adapter.articleUrls;

                if (articleUrls == null)
                    articleUrls = new ArrayList<>();

                AppContainer store = AppContainer.getInstance();
                // The router gets the item, the whole URL list and the position.
                store.getRouter().openArticle(item, articleUrls, pos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void showImages(String currentUrl) {
        showImages(this, currentUrl);
    }

    /** showImages from context, PreviewArticlePagerFragment's too. */
    public static void showImages(Context context, String currentUrl) {

        // When Navigator.openInApp returns true, the URL has been dealt with and no image viewer
        // is built.
        if (Navigator.openInApp(context, Uri.parse(currentUrl)))
            return;

        List<String> urls = new ArrayList<>();

        // The viewer gets a one-entry list holding only the current URL.
        urls.add(currentUrl);

        ClickAction action = new ClickAction(context, 11);

        // The ArticleAdapter ties the URL list to the ClickAction built above, and the ImageViewer
        // displays through that adapter.
        ArticleAdapter adapter = new ArticleAdapter(urls, action);

        ImageViewer viewer = new ImageViewer(context, adapter);

        if (!urls.isEmpty()) {
            // The visible flag is set before the dialog is shown.
            viewer.visible = true;
            ((DialogHandle) viewer.dialog).show();
        } else
            Log.w(context.getString(R.string.library_name), "Images list cannot be empty! Viewer ignored.");
    }
}
