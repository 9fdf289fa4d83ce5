/*
 * Routes each delivered result to one of ten branches chosen by the integer kind fixed at
 * construction. target is the object that receives the result, and extra is an argument captured
 * when the callback was built. One branch renders a loaded article in a fragment. Another fills a
 * category pager and jumps once to a chosen category. Another fills an account list adapter and
 * rebinds its row. Six branches publish query results into LiveData or mediator holders, with an
 * empty query yielding null or an empty list. The kind-8 branch applies a delivered account to the
 * main activity, rebuilding its navigation menus and first page and possibly requesting a refresh.
 */
package unnamed;

import android.os.Bundle;

import androidx.paging.PagingData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.main.MainActivity;
import brisarix.android.rss.reader.model.Account;
import brisarix.android.rss.reader.model.AccountWithUser;
import brisarix.android.rss.reader.subscriptions.categories.CategoryActivity;

/**
 * Each instance handles exactly one kind, so the creator must pair kind with a target and extra of
 * the types that branch casts to, or accept throws ClassCastException.
 */
public final class CallbackDispatcher implements ResultCallback {
    /**
     * Values 0 to 8 pick their own case; any other value falls to the default branch, which
     * expects an AppContainer target.
     */
    public final int kind;
    public final Object target;
    /**
     * A one-element boolean array for kind 0, a category id for 1, an adapter for 2, a query
     * string for 3 to 7 and default, and a Bundle, possibly null, for 8.
     */
    public final Object extra;

    /**
     * Parameters come in the order target, kind, extra, which differs from the field order.
     */
    public CallbackDispatcher(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void accept(Object data) {
        switch (kind) {
            case 0: {
                ArticleViewFragment fragment = (ArticleViewFragment) target;
                boolean[] fullyRead = (boolean[]) extra;
                ArticleItem article = (ArticleItem) data;
                if (!fragment.isAdded() || article == null) {
                    return;
                }
                // The article is stored on the fragment before rendering, so the posted runnables
                // and loadFullContent all see the same instance.
                fragment.article = article;
                fragment.renderArticle(fragment.article, fragment.viewMode);
                fragment.postWhenStarted(new ArticleRunnable(fragment, 0, article));
                fragment.loadFullContent(fragment.article, false);
                // The flag lives in an array shared with the creator, so clearing it makes the
                // extra action one-shot. The first delivery with true posts ActionRunnable kind 1
                // and sets the flag false; later deliveries skip it.
                if (fullyRead[0]) {
                    fragment.postWhenStarted(new ActionRunnable(fragment, 1, article));
                    fullyRead[0] = false;
                    return;
                }
                return;
            }
            case 1: {
                CategoryActivity activity = (CategoryActivity) target;
                String categoryId = (String) extra;
                List list = (List) data;
                // Results for a destroyed activity, or a null list, are dropped before any view is
                // touched.
                if (activity.isDestroyed() || list == null) {
                    return;
                }
                // The activity and its adapter share one list instance, so the refresh shows
                // exactly the stored categories.
                activity.categories = list;
                activity.adapter.items = list;
                activity.adapter.refresh();
                // Only the first non-null delivery positions the pager; later updates leave the
                // user's current page alone.
                if (!activity.initialized) {
                    int selectedIdx = -1;
                    Iterator it = list.iterator();
                    // Linear search by id; for example, with [a, b, c] and categoryId equal to b's
                    // id, selectedIdx is 1 and the pager moves to page 1. With no match the pager
                    // stays put, but initialized is still set.
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Feed2 feed = (Feed2) it.next();
                        if (feed.getId().equals(categoryId)) {
                            selectedIdx = list.indexOf(feed);
                            break;
                        }
                    }
                    if (selectedIdx != -1) {
                        activity.binding.pager.setCurrentItem(selectedIdx);
                    }
                    activity.initialized = true;
                    return;
                }
                return;
            }
            case 2: {
                AccountSwitcherClickHandler handler = (AccountSwitcherClickHandler) target;
                AccountFeedAdapter adapter = (AccountFeedAdapter) extra;
                List list2 = (List) data;
                // The count is read back from the adapter after setItems, so it reflects what the
                // adapter now holds.
                adapter.setItems(list2);
                AccountItemBinding3 binding = (AccountItemBinding3) handler.mExtra;
                binding.accountCount = adapter.getItemCount();
                // Bit 16 is ORed in under the binding's monitor so concurrent flag updates are not
                // lost; notifyChanged and requestRebind then push the new count to the view.
                synchronized (binding) {
                    binding.dirtyFlags |= 16;
                }
                binding.notifyChanged();
                binding.requestRebind();
                return;
            }
            case 3: {
                DataViewModel vm = (DataViewModel) target;
                String query = (String) extra;
                PagingData content = (PagingData) data;
                // An empty query publishes null instead of the paged data. For example, "" gives
                // null and "abc" gives content.
                if (query.isEmpty()) {
                    vm.resultLiveData.setValue(null);
                    return;
                } else {
                    vm.resultLiveData.setValue(content);
                    return;
                }
            }
            case 4: {
                ArticleCountPresenter presenter = (ArticleCountPresenter) target;
                String query2 = (String) extra;
                PagingData contentItem = (PagingData) data;
                if (query2.isEmpty()) {
                    presenter.results.setValue(null);
                } else {
                    presenter.results.setValue(contentItem);
                }
                return;
            }
            case 5: {
                FeedRepository repository = (FeedRepository) target;
                String query3 = (String) extra;
                List articleList = (List) data;
                // A result is published only while the database LiveData already holds a value;
                // otherwise it is dropped silently.
                if (repository.db.liveData.getValue() != null) {
                    // An empty query publishes a new empty list rather than null, unlike the
                    // PagingData cases.
                    if (query3.isEmpty()) {
                        repository.mediator.setValue(new ArrayList());
                        return;
                    } else {
                        repository.mediator.setValue(articleList);
                        return;
                    }
                }
                return;
            }
            case 6: {
                PageViewModel vm2 = (PageViewModel) target;
                String query4 = (String) extra;
                PagingData content2 = (PagingData) data;
                if (query4.isEmpty()) {
                    vm2.pageData.setValue(null);
                    return;
                } else {
                    vm2.pageData.setValue(content2);
                    return;
                }
            }
            case 7: {
                ArticleRepository repository2 = (ArticleRepository) target;
                String query5 = (String) extra;
                List articleList2 = (List) data;
                // Same rule as kind 5: gated on the database LiveData having a value, and an empty
                // query gives a fresh empty list.
                if (repository2.database.liveData.getValue() != null) {
                    if (query5.isEmpty()) {
                        repository2.mediator.setValue(new ArrayList());
                        return;
                    } else {
                        repository2.mediator.setValue(articleList2);
                        return;
                    }
                }
                return;
            }
            case 8: {
                MainActivity activity2 = (MainActivity) target;
                Bundle savedInstanceState = (Bundle) extra;
                AccountWithUser accountWithUser = (AccountWithUser) data;
                int i = MainActivity.launchCount;
                Account account = accountWithUser.account;
                // For example, with no current account and incoming id 3, switched is false and
                // new is true. With current id 3 and incoming 3, both are false. With current 3
                // and incoming 5, both are true.
                boolean accountSwitched = activity2.currentAccount != null && activity2.currentAccount.id != account.id;
                boolean newAccount = activity2.currentAccount == null || activity2.currentAccount.id != account.id;
                // Assigned before the menu block, so account2 below is the incoming account.
                activity2.currentAccount = account;
                activity2.selectedAccount = account;
                activity2.primaryReadLaterMode = ReaderSettings.getPrimaryReadLaterMode();
                activity2.mainLayout.accountView.setAccount(account);
                // Menus and the first page are rebuilt only on the first delivery or an account
                // change; a redelivery of the same account skips to the state update and refresh
                // check.
                if (newAccount) {
                    Account account2 = activity2.currentAccount;
                    int bookmarkUserId = R.id.tab_pocket;
                    int bookmarkUserId2 = R.id.tab_instapaper;
                    int bookmarkUserId3 = R.id.tab_read_later;
                    int selectedPage = ReaderSettings.getSelectedHome();
                    // A saved page overrides the home setting; Bundle.getInt returns 0 for a
                    // missing key.
                    if (savedInstanceState != null) {
                        selectedPage = savedInstanceState.getInt("KEY_CURRENT_PAGE");
                    }
                    // The home and favorites tabs also require isFirstParty on the account.
                    boolean showHome = ReaderSettings.getBooleanSetting("KEY_PAGE_HOME") && account2.isFirstParty();
                    boolean showStories = ReaderSettings.getBooleanSetting("KEY_PAGE_STORIES");
                    boolean showBookmarks = ReaderSettings.getBooleanSetting("KEY_PAGE_READ_LATER");
                    boolean showFavs = ReaderSettings.getBooleanSetting("KEY_PAGE_FAVORITES") && account2.isFirstParty();
                    activity2.selectedHome = selectedPage;
                    int primaryReadLaterMode = ReaderSettings.getPrimaryReadLaterMode();
                    boolean localAvailable = DatabaseUtils.checkAccess();
                    ArrayList hiddenTabIds = new ArrayList();
                    // The checks run in sequence, so fallbacks chain. With home and stories both
                    // hidden, a page of 100 becomes 101 and then 102.
                    if (!showHome) {
                        hiddenTabIds.add(Integer.valueOf(R.id.tab_home));
                        if (selectedPage == 100) {
                            selectedPage = 101;
                        }
                    }
                    if (!showStories) {
                        hiddenTabIds.add(Integer.valueOf(R.id.tab_stories));
                        if (selectedPage == 101) {
                            selectedPage = 102;
                        }
                    }
                    // When read-later is shown, two of the three read-later tabs are hidden. Mode
                    // 1 with local access and a Pocket token keeps tab_pocket, mode 2 with an
                    // Instapaper token keeps tab_instapaper, and any other case keeps
                    // tab_read_later.
                    if (!showBookmarks) {
                        hiddenTabIds.add(Integer.valueOf(bookmarkUserId3));
                        hiddenTabIds.add(Integer.valueOf(bookmarkUserId2));
                        hiddenTabIds.add(Integer.valueOf(bookmarkUserId));
                    } else if (primaryReadLaterMode == 1 && localAvailable && AppHelpers2.hasPocketAccessToken(activity2)) {
                        hiddenTabIds.add(Integer.valueOf(bookmarkUserId3));
                        hiddenTabIds.add(Integer.valueOf(bookmarkUserId2));
                    } else if (primaryReadLaterMode == 2 && localAvailable && DataStoreUtils.hasInstapaperAccessToken(activity2)) {
                        hiddenTabIds.add(Integer.valueOf(bookmarkUserId3));
                        hiddenTabIds.add(Integer.valueOf(bookmarkUserId));
                    } else {
                        hiddenTabIds.add(Integer.valueOf(bookmarkUserId2));
                        hiddenTabIds.add(Integer.valueOf(bookmarkUserId));
                    }
                    if (!showFavs) {
                        hiddenTabIds.add(Integer.valueOf(R.id.tab_fav));
                    }
                    // With all four content tabs hidden, the subscriptions tab is hidden as well.
                    if (!showHome && !showStories && !showBookmarks && !showFavs) {
                        hiddenTabIds.add(Integer.valueOf(R.id.tab_subs));
                    }
                    // The bottom navigationView takes priority; sideNavigationView is configured
                    // only when navigationView is null.
                    if (activity2.mainLayout.navigationView != null) {
                        // Only the two known account ids clear and re-inflate the menu; any other
                        // id keeps the current menu, and hidden ids are still removed from it.
                        if (account2.id == Account.TYPE_INOREADER) {
                            activity2.mainLayout.navigationView.getMenu().clear();
                            activity2.mainLayout.navigationView.inflateMenu(R.menu.inoreader_nav_menu);
                        } else if (account2.id == Account.TYPE_PLUMA) {
                            activity2.mainLayout.navigationView.getMenu().clear();
                            MainLayout mainLayout = activity2.mainLayout;
                            if (primaryReadLaterMode == 1) {
                                mainLayout.navigationView.inflateMenu(R.menu.main_nav_menu_with_pocket);
                            } else if (primaryReadLaterMode == 2) {
                                mainLayout.navigationView.inflateMenu(R.menu.main_nav_menu_with_instapaper);
                            } else {
                                mainLayout.navigationView.inflateMenu(R.menu.main_nav_menu);
                            }
                        }
                        if (!showHome && !showStories && !showBookmarks && !showFavs) {
                            // 8 is View.GONE: with nothing to show, the bar is removed and an
                            // add-content entry is added instead.
                            activity2.mainLayout.navigationView.setVisibility(8);
                            activity2.addContentItem(R.string.add_content, "TAG_ADD_CONTENT", R.drawable.ic_add_item);
                        }
                        // Removal runs after inflation so the hidden ids apply to the freshly
                        // inflated menu.
                        Iterator it2 = hiddenTabIds.iterator();
                        while (it2.hasNext()) {
                            activity2.mainLayout.navigationView.getMenu().removeItem(((Integer) it2.next()).intValue());
                        }
                    } else if (activity2.mainLayout.sideNavigationView != null) {
                        if (account2.id == Account.TYPE_INOREADER) {
                            activity2.mainLayout.sideNavigationView.getMenu().clear();
                            activity2.mainLayout.sideNavigationView.inflateMenu(R.menu.inoreader_nav_menu);
                        } else if (account2.id == Account.TYPE_PLUMA) {
                            activity2.mainLayout.sideNavigationView.getMenu().clear();
                            // The side menu always uses main_nav_menu for this account type,
                            // whatever the read-later mode.
                            activity2.mainLayout.sideNavigationView.inflateMenu(R.menu.main_nav_menu);
                        }
                        // Only the side navigation gets its item listener set here.
                        activity2.mainLayout.sideNavigationView.setOnItemSelectedListener(new NavSelectListener(activity2, 2));
                        if (!showHome && !showStories && !showBookmarks && !showFavs) {
                            activity2.mainLayout.sideNavigationView.setVisibility(8);
                            activity2.addContentItem(R.string.add_content, "TAG_ADD_CONTENT", R.drawable.ic_add_item);
                        }
                        Iterator it3 = hiddenTabIds.iterator();
                        while (it3.hasNext()) {
                            activity2.mainLayout.sideNavigationView.getMenu().removeItem(((Integer) it3.next()).intValue());
                        }
                    }
                    // Page codes 100 to 104 map to home, stories, subscriptions, read-later and
                    // favorites; any other value selects nothing. For example, 103 with mode 0
                    // selects tab_read_later.
                    if (selectedPage == 100) {
                        activity2.showFragment(new HomeFragment());
                        // Opening home also queues a DispatchRunnable on the shared app executors.
                        Pluma.appExecutors.execute(new DispatchRunnable(activity2, 0));
                    } else if (selectedPage == 101) {
                        activity2.selectTab(R.id.tab_stories);
                        activity2.setNavSelected(R.id.tab_stories);
                    } else if (selectedPage == 102) {
                        activity2.selectTab(R.id.tab_subs);
                        activity2.setNavSelected(R.id.tab_subs);
                    } else if (selectedPage == 103) {
                        // The fragment stack is cleared even when the mode is outside 0 to 2, in
                        // which case no tab is selected afterwards.
                        activity2.clearFragmentStack();
                        if (primaryReadLaterMode == 0) {
                            activity2.selectTab(R.id.tab_read_later);
                            activity2.setNavSelected(R.id.tab_read_later);
                        } else if (primaryReadLaterMode == 1) {
                            activity2.selectTab(R.id.tab_pocket);
                            activity2.setNavSelected(R.id.tab_pocket);
                        } else if (primaryReadLaterMode == 2) {
                            activity2.selectTab(R.id.tab_instapaper);
                            activity2.setNavSelected(R.id.tab_instapaper);
                        }
                    } else if (selectedPage == 104) {
                        activity2.selectTab(R.id.tab_fav);
                        activity2.showFragment(new FavoritesFragment());
                    }
                }
                // Runs on every delivery, including same-account redeliveries, so the account view
                // always shows current sync state.
                activity2.mainLayout.accountView.setState(SyncStatusModel.of(account, activity2));
                activity2.initialized = true;
                // On a first delivery accountSwitched is false, so a refresh happens then only if
                // refreshPending was set. The flag is cleared first so each pending request
                // triggers a single refresh.
                if (accountSwitched || activity2.refreshPending) {
                    activity2.refreshPending = false;
                    AppContainer.ensureReady();
                    // currentAccount was set to the incoming account above, so the refresh targets
                    // the account just delivered.
                    AppContainer.requestRefresh(activity2.currentAccount.id, activity2, "EXTRA_REFRESH_ALL_FOREGROUND");
                    return;
                }
                return;
            }
            default: {
                AppContainer container = (AppContainer) target;
                String query6 = (String) extra;
                List articleList3 = (List) data;
                // Same gating as kinds 5 and 7, writing to the container's searchResults; an empty
                // query gives a new empty list.
                if (container.database.liveData.getValue() != null) {
                    if (query6.isEmpty()) {
                        container.searchResults.setValue(new ArrayList());
                        return;
                    } else {
                        container.searchResults.setValue(articleList3);
                        return;
                    }
                }
                return;
            }
        }
    }
}
