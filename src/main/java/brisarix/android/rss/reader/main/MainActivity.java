package brisarix.android.rss.reader.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigationrail.NavigationRailView;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.discover.AddContentActivity;
import brisarix.android.rss.reader.model.Account;
import brisarix.android.rss.reader.model.User;
import brisarix.android.rss.reader.search.GlobalSearchActivity;
import brisarix.android.rss.reader.tts.TTSPlayListActivity;
import brisarix.android.rss.reader.tts.TTSPlayerActivity;
import brisarix.android.rss.reader.views.CustomFontExtFAB;
import brisarix.android.rss.reader.views.MenuBoldTextView;
import brisarix.android.rss.reader.views.MenuSemiBoldTextView;
import brisarix.android.rss.reader.views.RoundedImageView;
import unnamed.AccountHeaderBinding;
import unnamed.AccountItemBinding;
import unnamed.AccountSwitcherClickHandler;
import unnamed.AppContainer;
import unnamed.ArticleItem;
import unnamed.ArticleListFragment6;
import unnamed.ArticlesFragment;
import unnamed.BaseActivity;
import unnamed.CallbackDispatcher;
import unnamed.FavoritesFragment;
import unnamed.FeedFragment;
import unnamed.FeedlyArticlesFragment;
import unnamed.HomeFragment;
import unnamed.HostHolder;
import unnamed.ListHost;
import unnamed.MainActivityBinding;
import unnamed.MainActivityBinding2;
import unnamed.MainLayout;
import unnamed.NavSelectListener;
import unnamed.FeedlySavedFragment;
import unnamed.InstapaperArticlesFragment;
import unnamed.PocketArticlesFragment;
import unnamed.QueryCallable;
import unnamed.ResultObserver;
import unnamed.SelectionListener;
import unnamed.StoriesFragment;
import unnamed.SubscriptionListFragment;
import unnamed.SyncStatusModel;
import unnamed.DialogResultListener;
import unnamed.SyncStatusPopup;

/**
 * The main screen: the account header, the tabs (home 100, stories 101, subscriptions 102,
 * read later 103, favorites 104) in a bottom navigation or, on wide screens, a navigation rail,
 * and the selected tab's fragment. The selected account is loaded by CallbackDispatcher 8, which
 * builds the tabs and shows the first page.
 */
public class MainActivity extends BaseActivity implements HostHolder, ListHost {

    public static final String KEY_CURRENT_PAGE = "KEY_CURRENT_PAGE";

    /** How many times the main screen was created in this process. */
    public static int launchCount;

    public Account currentAccount;
    public Account selectedAccount;
    public int primaryReadLaterMode;
    /** The page code of the shown tab (100-104). */
    public int selectedHome = 100;
    public boolean initialized;
    public boolean refreshPending;
    public boolean awaitingOAuthResult;
    public ActivityResultLauncher<Intent> loginLauncher;
    public final SyncStatusHolder syncStatusModel = new SyncStatusHolder();
    public final Navigation navigation = new Navigation();
    public MainLayout mainLayout;
    public MainLayout binding;
    /** The shown list the floating button acts for (its onUpdate), or null for add content. */
    public SelectionListener fabListener;

    /** The sync status shown in the account header. */
    public static final class SyncStatusHolder {
        public final MutableLiveData<SyncStatusModel> statusLiveData = new MutableLiveData<>();
    }

    /**
     * The fragment of the current tab on the wide layout, whose list pane opens a category in place; null on phones,
     * where a category opens in CategoryActivity.
     */
    public static final class Navigation {
        public Fragment currentFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launchCount++;
        loginLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // A completed login refreshes the newly signed-in account once it is loaded.
            if (result.getResultCode() == RESULT_OK) {
                refreshPending = true;
            }
        });
        setContentView(R.layout.activity_main);
        MainLayout layout = bindLayout(findViewById(R.id.root_view));
        mainLayout = layout;
        binding = layout;

        // The floating button runs the shown list's action, or opens add content (TAG_ADD_CONTENT).
        layout.extFab.setOnClickListener(v -> {
            if (fabListener != null) {
                fabListener.onUpdate();
            } else if ("TAG_ADD_CONTENT".equals(v.getTag())) {
                startActivity(new Intent(this, AddContentActivity.class));
            }
        });
        if (layout.navigationView != null) {
            layout.navigationView.setOnItemSelectedListener(new NavSelectListener(this, 1));
        }
        AccountItemBinding header = layout.accountView;
        header.container.setOnClickListener(v -> {
            if (currentAccount != null) {
                // The popup classes build their window; the screen shows it under the clicked view.
                ((PopupWindow) new AccountSwitcherClickHandler(this, currentAccount, this).mObject).showAsDropDown(v);
            }
        });
        // The overflow button opens the shown tab's options sheet; the sync status line opens the sync popup.
        header.icon.setOnClickListener(v -> {
            Fragment shown = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            if (shown instanceof DialogResultListener) {
                ((DialogResultListener) shown).showOptionsDialog();
            }
        });
        header.subtitleView.setOnClickListener(v -> {
            if (currentAccount != null) {
                new SyncStatusPopup(this, currentAccount, syncStatusModel.statusLiveData.getValue(), this).popup.showAsDropDown(v);
            }
        });
        // The toolbar's TTS button: the player of the article being read aloud, else the playlist.
        header.badgeIcon.setOnClickListener(v -> startActivity(textToSpeechIntent()));
        // The toolbar's search button (the header's search_button) opens the global search.
        header.arrowIcon.setOnClickListener(v -> startActivity(new Intent(this, GlobalSearchActivity.class)));
        syncStatusModel.statusLiveData.observe(this, status -> header.setState(status));

        AppContainer container = AppContainer.getInstance();
        container.syncStatus.observe(this, new ResultObserver(this, 25));
        ((PlumaDb_Impl) container.database).getInvalidationTracker()
                .createLiveData(new String[]{"users", "accounts"}, false, connection -> new QueryCallable(container, 3).call())
                .observe(this, new CallbackDispatcher(this, 8, savedInstanceState));
    }

    /** The TTS screen the toolbar's button opens, with the extras the media notification gives them. */
    private Intent textToSpeechIntent() {
        int accountType = currentAccount != null ? currentAccount.id : 0;
        Object reading = AppContainer.getInstance().speakingArticle.getValue();
        if (reading instanceof ArticleItem) {
            return new Intent(this, TTSPlayerActivity.class)
                    .putExtra("brisarix.android.rss.reader.tts.KEY_ACCOUNT_ID", accountType)
                    .putExtra("brisarix.android.rss.reader.tts.KEY_ARTICLE_ID", ((ArticleItem) reading).getId());
        }
        return new Intent(this, TTSPlayListActivity.class)
                .putExtra("brisarix.android.rss.reader.tts.KEY_SELECTED_ACCOUNT", accountType);
    }

    /** Builds the binding of the inflated variant: the wide one has the w1080dp pane. */
    private MainLayout bindLayout(View root) {
        View toolbarRoot = root.findViewById(R.id.main_toolbar);
        AccountHeaderBinding header = new AccountHeaderBinding(null, toolbarRoot,
                (RoundedImageView) toolbarRoot.findViewById(R.id.account_avatar),
                (LinearLayout) toolbarRoot.findViewById(R.id.account_thumbnail_container),
                (AppBarLayout) toolbarRoot,
                (ImageView) toolbarRoot.findViewById(R.id.overflow_button),
                (MenuBoldTextView) toolbarRoot.findViewById(R.id.account_title),
                (ImageView) toolbarRoot.findViewById(R.id.search_button),
                (MenuSemiBoldTextView) toolbarRoot.findViewById(R.id.account_subtitle),
                (RelativeLayout) toolbarRoot.findViewById(R.id.top_panel),
                (ImageView) toolbarRoot.findViewById(R.id.tts_button));
        BottomNavigationView bottomNav = root.findViewById(R.id.bottom_navigation);
        CoordinatorLayout coordinator = root.findViewById(R.id.coordinator);
        CustomFontExtFAB extFab = root.findViewById(R.id.extFab);
        NavigationRailView rail = root.findViewById(R.id.navigation_rail);
        RelativeLayout slidingPane = root.findViewById(R.id.sliding_pane_layout);
        RelativeLayout fragmentContainer = root.findViewById(R.id.fragment_container);
        View detailPane = root.findViewById(R.id.w1080dp);
        MainLayout layout;
        if (detailPane != null) {
            layout = new MainActivityBinding(null, root, bottomNav, coordinator, header, extFab, rail, slidingPane, fragmentContainer);
        } else {
            layout = new MainActivityBinding2(null, root, bottomNav, coordinator, header, extFab, rail, slidingPane, fragmentContainer);
        }
        layout.detailContainer = detailPane;
        return layout;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CURRENT_PAGE, selectedHome);
    }

    /** Shows the fragment of a tab (a tab_* id) in place of the current one. */
    public void selectTab(int tabId) {
        int accountId = currentAccount != null ? currentAccount.id : 0;
        Fragment fragment;
        if (tabId == R.id.tab_home) {
            selectedHome = 100;
            fragment = new HomeFragment();
        } else if (tabId == R.id.tab_stories) {
            selectedHome = 101;
            fragment = accountId == Account.TYPE_INOREADER ? new ArticlesFragment()
                    : accountId == Account.TYPE_FEEDLY ? new FeedlyArticlesFragment() : new StoriesFragment();
        } else if (tabId == R.id.tab_subs) {
            selectedHome = 102;
            fragment = SubscriptionListFragment.forAccount(accountId);
        } else if (tabId == R.id.tab_read_later) {
            selectedHome = 103;
            fragment = accountId == Account.TYPE_INOREADER ? new ArticleListFragment6()
                    : accountId == Account.TYPE_FEEDLY ? new FeedlySavedFragment() : new FeedFragment();
        } else if (tabId == R.id.tab_pocket) {
            selectedHome = 103;
            fragment = new PocketArticlesFragment();
        } else if (tabId == R.id.tab_instapaper) {
            selectedHome = 103;
            fragment = new InstapaperArticlesFragment();
        } else if (tabId == R.id.tab_fav) {
            selectedHome = 104;
            fragment = new FavoritesFragment();
        } else {
            return;
        }
        clearFragmentStack();
        // The new tab's list sets the floating button again from its onStart.
        fabListener = null;
        if (!"TAG_ADD_CONTENT".equals(mainLayout.extFab.getTag())) {
            mainLayout.extFab.setVisibility(View.GONE);
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment, fragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
        navigation.currentFragment = mainLayout.detailContainer != null ? fragment : null;
    }

    /** Marks a tab as selected in the navigation without reselecting its fragment. */
    public void setNavSelected(int tabId) {
        MainLayout layout = mainLayout;
        if (layout.navigationView != null && layout.navigationView.getMenu().findItem(tabId) != null) {
            layout.navigationView.getMenu().findItem(tabId).setChecked(true);
        }
        if (layout.sideNavigationView != null && layout.sideNavigationView.getMenu().findItem(tabId) != null) {
            layout.sideNavigationView.getMenu().findItem(tabId).setChecked(true);
        }
    }

    /** Pops every fragment added on top of the tab's fragment. */
    public void clearFragmentStack() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0 && !fm.isStateSaved()) {
            fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /** With every page turned off, the floating button offers to add content instead of the tabs. */
    public void addContentItem(int textRes, String tag, int iconRes) {
        CustomFontExtFAB fab = mainLayout.extFab;
        if (fab == null) {
            return;
        }
        fab.setText(textRes);
        fab.setIconResource(iconRes);
        fab.setTag(tag);
        fab.setVisibility(View.VISIBLE);
    }

    /** The subscriptions list is shown: the floating button adds content (its onUpdate). */
    @Override
    public void setItems(SubscriptionListFragment fragment) {
        fabListener = fragment;
        addContentItem(R.string.add_content, null, R.drawable.ic_add_item);
    }

    /** The floating button shrinks while the list scrolls down and extends again going up. */
    @Override
    public RecyclerView.OnScrollListener getScrollListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    mainLayout.extFab.shrink();
                } else if (dy < 0) {
                    mainLayout.extFab.extend();
                }
            }
        };
    }

    /** The list disabled the floating button for reordering: it comes back as the button that ends it (the list's onUpdate). */
    @Override
    public void onReorderStarted() {
        addContentItem(R.string.acts_done, null, R.drawable.round_drag_indicator_black_24);
        mainLayout.extFab.setEnabled(true);
    }

    /** Reorder mode ended: the button offers add content again. */
    @Override
    public void onReorderFinished() {
        addContentItem(R.string.add_content, null, R.drawable.ic_add_item);
    }

    /** Shows the wide layout's detail pane once something is placed in it. */
    public void updateContentPane() {
        if (mainLayout.detailContainer != null) {
            mainLayout.detailContainer.setVisibility(View.VISIBLE);
        }
    }

    /** Rebinds the account header, e.g. after the subscriptions screen changed its title. */
    public void updateToolbar() {
        if (currentAccount != null) {
            mainLayout.accountView.setAccount(currentAccount);
        }
    }

    /** Runs off the main thread after the home page is shown: refresh on launch if the user asked for it. */
    public void runPendingUpdate() {
        if (launchCount != 1 || currentAccount == null) {
            return;
        }
        AppContainer container = AppContainer.getInstance();
        User user = container.getCurrentUser();
        if (user != null && user.preferences != null && user.preferences.refreshOnStartup && container.canRefresh()) {
            AppContainer.requestRefresh(currentAccount.id, this, "EXTRA_REFRESH_ALL_FOREGROUND");
        }
    }

    @Override
    public ViewGroup getPaddedView() {
        return mainLayout.coordinatorLayout;
    }

    @Override
    public View getSnackbarAnchor() {
        return mainLayout.navigationView != null ? mainLayout.navigationView : mainLayout.extFab;
    }
}
