/*
 * A single callback whose accept method casts the stored target and the incoming value according
 * to the kind fixed at construction, then pushes the value into that target's view state: list
 * adapters, binding fields, child fragments or a LiveData. Most branches touch views only while
 * the fragment is still added (or the activity is not finishing) and the value is non-null.
 * Binding updates follow one pattern: assign the field, set a dirty bit while holding the
 * binding's lock, notify, request a rebind, and sometimes executePendingBindings to apply it at
 * once. The longer branches live in private bind methods that accept calls directly. Callers must
 * pair each kind with the matching target and value types, or the casts throw ClassCastException.
 */
package unnamed;

import com.bumptech.glide.RequestManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MediatorLiveData;
import androidx.paging.PagingData;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.home.FavoriteFeedsFragment;
import brisarix.android.rss.reader.home.RecentlyReadFragment;
import brisarix.android.rss.reader.main.MainActivity;
import brisarix.android.rss.reader.model.AccountWithUser;
import brisarix.android.rss.reader.model.User;
import brisarix.android.rss.reader.settings.filters.GlobalKeywordsFilterActivity;

// Routes an observed value to the screen chosen by kind.
public final class ResultObserver implements ResultCallback {
    /**
     * Selects the branch in accept and stays fixed for the lifetime of the observer.
     */
    public final int kind;
    /**
     * Receiver of the value; its expected type depends on kind, and a mismatch fails at the cast
     * in that branch.
     */
    public final Object target;

    public ResultObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 11 loads an Article into an OptionsSheet, and a null article changes nothing. The sheet
     * must carry arguments, because showSummary is read from its KEY_VERTICAL_LIST_VIEW flag.
     */
    private final void bindFeed(Object value) {
        OptionsSheet sheet = (OptionsSheet) this.target;
        Article article = (Article) value;
        if (article != null) {
            sheet.article = article;
            FeedOptionsBinding binding = sheet.binding;
            binding.article = article;
            // The dirty bit is set under the binding's lock and before requestRebind, so the
            // scheduled rebind treats this field as changed. The same three steps recur for each
            // binding field below.
            synchronized (binding) {
                binding.dirtyFlags |= 4L;
            }
            binding.notifyChanged();
            binding.requestRebind();
            FeedOptionsBinding summaryBinding = sheet.binding;
            summaryBinding.showSummary = sheet.getArguments().getBoolean("KEY_VERTICAL_LIST_VIEW");
            synchronized (summaryBinding) {
                summaryBinding.dirtyFlags |= 0x10L;
            }
            summaryBinding.notifyChanged();
            summaryBinding.requestRebind();
            int favoriteStateIcon = article.getFavoriteStateIcon();
            FeedOptionsBinding iconBinding = sheet.binding;
            // A zero icon resource hides the favorite button (8 is View.GONE). Any other value is
            // set as the icon and the button is made visible (0).
            if (favoriteStateIcon == 0) {
                iconBinding.favoriteButton.setVisibility(8);
            } else {
                iconBinding.favoriteButton.setImageResource(article.getFavoriteStateIcon());
                sheet.binding.favoriteButton.setVisibility(0);
            }

            // A feed image URL is loaded center-cropped over a placeholder. Without one, the
            // thumbnail becomes a letter icon of the feed's first character, colored by a palette
            // pick on the feed id.
            if (article.getFeedImageUrl() != null) {
                Glide.with(sheet.binding.thumbnailView).load(article.getFeedImageUrl()).placeholder(R.drawable.place_holder).centerCrop().into(sheet.binding.thumbnailView);
            } else {
                int color = ColorPicker.palette.pick(article.getFeedId());
                LetterIconBuilder builder = LetterIconDrawable.builder();
                builder.typeface = FontCache.getSelectedFont();
                builder.color = color;
                String feedFirstChar = article.getFeedFirstChar();
                LetterIconDrawable icon = builder.build(ReaderSettings.appTheme.getTintedBackground(), feedFirstChar);
                sheet.binding.thumbnailView.setImageDrawable(icon);
            }

            // Applies the pending rebinds at once instead of on the next frame, so the sheet shows
            // the new article immediately.
            sheet.binding.executePendingBindings();
        }

    }

    /**
     * Kind 13: the ArticleItem becomes both the fragment's menuListener and its binding's article;
     * null is ignored.
     */
    private final void bindArticle(Object value) {
        BookmarkViewMenuFragment fragment = (BookmarkViewMenuFragment) this.target;
        ArticleItem article = (ArticleItem) value;
        if (article != null) {
            fragment.menuListener = article;
            BsBookmarkViewMenuBinding binding = fragment.binding;
            binding.article = article;
            synchronized (binding) {
                binding.dirtyFlags |= 1L;
            }
            binding.notifyChanged();
            binding.requestRebind();
        }

    }

    /**
     * Kind 15: stores the Feed2 as the category menu's category and binds it; null is ignored.
     */
    private final void bindStory(Object value) {
        CategoryMenuFragment fragment = (CategoryMenuFragment) this.target;
        Feed2 category = (Feed2) value;
        if (category != null) {
            fragment.category = category;
            CategoryMenuBinding binding = fragment.binding;
            binding.article = category;
            synchronized (binding) {
                binding.dirtyFlags |= 1L;
            }
            binding.notifyChanged();
            binding.requestRebind();
        }

    }

    /**
     * Kind 18 refreshes the subscription settings screen, but only while the fragment is added and
     * the value is non-null. It fills the binding, sync label, cover, topic list, switches,
     * delete-after texts and list-mode label in that order. The list-mode step returns early, so
     * it must stay last.
     */
    private final void bindSubscription(Object value) {
        SubscriptionSettingsFragment fragment = (SubscriptionSettingsFragment) this.target;
        FeedSettings subscription = (FeedSettings) value;
        if (fragment.isAdded() && subscription != null) {
            // Read before the assignment below: the KeywordFilterFragment child is added only
            // while no subscription is stored yet. Later deliveries therefore reuse the existing
            // child instead of stacking another one in filter_container.
            boolean addKeywordFragment = fragment.subscription == null;
            fragment.subscription = subscription;
            if (addKeywordFragment) {
                FragmentTransaction transaction = fragment.getChildFragmentManager().beginTransaction();
                int accountType = subscription.getAccountType();
                // The child receives the subscription id and the account type through its
                // arguments bundle.
                Bundle arguments = BundleKt.bundleOf(new kotlin.Pair("KEY_SUBSCRIPTION_ID", subscription.getId()), new kotlin.Pair("KEY_ACCOUNT_TYPE", accountType));
                Fragment filterFragment = new KeywordFilterFragment();
                filterFragment.setArguments(arguments);
                transaction.add(R.id.filter_container, filterFragment, null);
                transaction.commit();
            }

            FeedDetailBinding binding = fragment.binding;
            binding.viewModel = subscription;
            synchronized (binding) {
                binding.dirtyFlags |= 1L;
            }
            binding.notifyChanged();
            binding.requestRebind();
            // The newer of the two timestamps wins. With a sync at 2000 and an error at 1000, the
            // readable time shows in green. Otherwise the error message, if present, shows in red,
            // and with no message the label keeps its previous text.
            if (fragment.subscription.getSyncTimestamp() > fragment.subscription.getSyncErrorTimestamp()) {
                fragment.binding.lastUpdateLabel.setText(fragment.subscription.getReadableTimestamp(fragment.getContext()));
                fragment.binding.lastUpdateLabel.setTextColor(ReaderSettings.appTheme.primaryGreenColor);
            } else if (fragment.subscription.getSyncErrorMessage() != null) {
                fragment.binding.lastUpdateLabel.setText(fragment.subscription.getSyncErrorMessage());
                fragment.binding.lastUpdateLabel.setTextColor(ReaderSettings.appTheme.primaryRedColor);
            }

            // The letter icon serves only as Glide's error drawable, used when the cover URL fails
            // to load. Its color comes from a palette pick on the subscription id.
            int color = ColorPicker.palette.pick(subscription.getId());
            LetterIconBuilder builder = LetterIconDrawable.builder();
            builder.typeface = FontCache.getSelectedFont();
            builder.color = -1;
            LetterIconDrawable icon = builder.build(color, subscription.getFirstChar());
            Glide.with(fragment.binding.cover).load(subscription.getCoverUrl()).error(icon).placeholder(R.drawable.place_holder).into(fragment.binding.cover);
            BaseListAdapter topicAdapter = fragment.accountSelector;
            // The topic adapter is created on the first delivery with stable ids and attached to
            // the recycler; later deliveries only swap its items.
            if (topicAdapter == null) {
                fragment.accountSelector = new MultiTypeAdapter(fragment.getContext(), subscription.getTopics(), 7);
                fragment.accountSelector.setHasStableIds();
                fragment.binding.topicsRecycler.setAdapter(fragment.accountSelector);
            } else {
                topicAdapter.setItems(subscription.getTopics());
            }

            int topicCount = fragment.accountSelector.getItemCount();
            // With no topics, both the list and its heading are hidden (GONE); otherwise both are
            // shown.
            if (topicCount == 0) {
                fragment.binding.topicsRecycler.setVisibility(8);
                fragment.binding.topicsHeading.setVisibility(8);
            } else {
                fragment.binding.topicsRecycler.setVisibility(0);
                fragment.binding.topicsHeading.setVisibility(0);
            }

            fragment.binding.muteNotification.setChecked(fragment.subscription.isNotificationDisabled());
            fragment.binding.autoSaveSwitch.setChecked(fragment.subscription.autoAddToReadLater());
            fragment.setDeleteAfterText(fragment.binding.deleteUnreadValue, fragment.subscription.deleteUnreadAfter());
            fragment.setDeleteAfterText(fragment.binding.deleteReadValue, fragment.subscription.deleteReadAfter());
            // Modes 0, 1, 2 and 4 set the card, thumbnail, text-only and comfortable labels; any
            // other mode leaves the label as it was.
            int articleListMode = fragment.subscription.getArticleListMode();
            if (articleListMode == 0) {
                fragment.binding.listTypeValue.setText(R.string.card);
                return;
            }

            if (articleListMode == 1) {
                fragment.binding.listTypeValue.setText(R.string.thumbnail);
                return;
            }

            if (articleListMode == 2) {
                fragment.binding.listTypeValue.setText(fragment.getString(R.string.text_only));
                return;
            }

            if (articleListMode == 4) {
                fragment.binding.listTypeValue.setText(R.string.comfortable);
                return;
            }
        }
    }

    /**
     * Kind 19: binds the FeedSettings into the subscription menu and its mute switch, only while
     * the fragment is added and the value is non-null.
     */
    private final void bindCategories(Object value) {
        SubscriptionMenuFragment fragment = (SubscriptionMenuFragment) this.target;
        FeedSettings feed = (FeedSettings) value;
        if (fragment.isAdded() && feed != null) {
            fragment.selectedItem = feed;
            MenuAboutFeedBinding binding = fragment.binding;
            binding.mViewModel = feed;
            synchronized (binding) {
                binding.mDirtyFlags |= 1L;
            }
            binding.notifyChanged();
            binding.requestRebind();
            fragment.binding.muteSwitch.setChecked(fragment.selectedItem.isNotificationDisabled());
            FeedSettings selectedItem = fragment.selectedItem;
            if (selectedItem != null) {
                // The category container is only ever hidden here, never shown. That happens when
                // the feed has no categories, or, in the loop below, when one category equals the
                // localized top-stories string.
                if (selectedItem.getCategories() == null || fragment.selectedItem.getCategories().isEmpty()) {
                    fragment.binding.categoryContainer.setVisibility(8);
                    return;
                }

                ArrayList categories = fragment.selectedItem.getCategories();
                int size = categories.size();
                int index = 0;
                // An index-based scan that stops at the first match. For categories ["Tech", top
                // stories], the container is hidden on the second entry; with no match, its
                // visibility is left unchanged.
                while (index < size) {
                    Object category = categories.get(index);
                    index++;
                    if (((String) category).equals(fragment.getString(R.string.top_stories))) {
                        fragment.binding.categoryContainer.setVisibility(8);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Kind 20: shows a feed's keyword filter settings in KeywordFilterFragment, only while it is
     * added and the value is non-null.
     */
    private final void bindKeywordFilter(Object value) {
        KeywordFilterFragment fragment = (KeywordFilterFragment) this.target;
        FeedSettings feed = (FeedSettings) value;
        if (fragment.isAdded() && feed != null) {
            fragment.feed = feed;
            fragment.binding.filterSwitch.setChecked(feed.hasFiltersEnabled());
            FeedSettings current = fragment.feed;
            if (current != null) {
                List activeFilteredKeywords = current.getActiveFilteredKeywords();
                // The adapter's mode is set at construction, so the adapter is reused only when
                // the feed's filter mode matches. A changed mode builds a new adapter, with the
                // fragment as click listener, and attaches it.
                if (fragment.adapter.mode == current.getKeywordFilter()) {
                    fragment.adapter.setItems(activeFilteredKeywords);
                } else {
                    KeywordAdapter adapter = new KeywordAdapter(fragment.getContext(), activeFilteredKeywords, current.getKeywordFilter());
                    fragment.adapter = adapter;
                    adapter.clickListener = fragment;
                    adapter.setHasStableIds();
                    fragment.binding.keywordsRecycler.setAdapter(fragment.adapter);
                }

                FilterConfigBinding binding = fragment.binding;
                // pendingCount carries the number of active keywords into the binding.
                binding.pendingCount = activeFilteredKeywords.size();
                synchronized (binding) {
                    binding.dirtyFlags |= 1L;
                }
                binding.notifyChanged();
                binding.requestRebind();
            }

            int keywordFilter = fragment.feed.getKeywordFilter();
            // Filter mode 0 shows the blocked-keywords note and mode 1 the allowed-keywords note;
            // other values keep the current note.
            if (keywordFilter == 0) {
                fragment.binding.filterNote.setText(R.string.filter_blocked_msg);
            } else if (keywordFilter == 1) {
                fragment.binding.filterNote.setText(R.string.filter_allowed_msg);
            }

            // The configuration block is visible (0) only when filters are enabled, and gone (8)
            // otherwise.
            fragment.binding.filterConfigContainer.setVisibility(fragment.feed.hasFiltersEnabled() ? 0 : 8);
            fragment.binding.segmentedControl.setSelectedSegment(fragment.feed.getKeywordFilter(), false);
            fragment.binding.executePendingBindings();
        }

    }

    /**
     * Kind 21 runs the same adapter-and-count flow for the global keyword list in
     * GlobalKeywordsFilterActivity. It is guarded by isFinishing instead of isAdded, since the
     * target is an activity.
     */
    private final void bindTopics(Object value) {
        GlobalKeywordsFilterActivity fragment = (GlobalKeywordsFilterActivity) this.target;
        List keywords = (List) value;
        if (!fragment.isFinishing() && keywords != null) {
            KeywordAdapter adapter = fragment.adapter;
            // An existing adapter is kept only when its mode equals the activity's filterMode. A
            // missing adapter or a different mode creates a new one, registered with the activity
            // as click listener.
            if (adapter != null && adapter.mode == fragment.filterMode) {
                adapter.mode = fragment.filterMode;
                adapter.setItems(keywords);
            } else {
                KeywordAdapter newAdapter = new KeywordAdapter(fragment, keywords, fragment.filterMode);
                fragment.adapter = newAdapter;
                newAdapter.clickListener = fragment;
                newAdapter.setHasStableIds();
                fragment.binding.keywordsRecycler.setAdapter(fragment.adapter);
            }

            FilterConfigBinding binding = fragment.binding;
            binding.pendingCount = keywords.size();
            synchronized (binding) {
                binding.dirtyFlags |= 1L;
            }
            binding.notifyChanged();
            binding.requestRebind();
            fragment.binding.executePendingBindings();
        }

    }

    /**
     * Kind 22: stores the FeedArticleItem as the headline card's model and binds it, only while
     * the fragment is added and the value is non-null.
     */
    private final void bindSettings(Object value) {
        HeadlineCardFragment fragment = (HeadlineCardFragment) this.target;
        FeedArticleItem headline = (FeedArticleItem) value;
        if (fragment.isAdded() && headline != null) {
            fragment.headlineViewModelStore = headline;
            HeadlineCardBinding binding = fragment.headlineCardBinding;
            binding.model = headline;
            synchronized (binding) {
                binding.dirtyFlags |= 1L;
            }
            binding.notifyChanged();
            binding.requestRebind();
        }

    }

    /**
     * Kind 23 marks two binding flags, sets count to the list size and hands the list to the
     * adapter. It does so only while the fragment is added and the list is non-null.
     */
    private final void bindFeedList(Object value) {
        HeadlineListFragment fragment = (HeadlineListFragment) this.target;
        List items = (List) value;
        if (fragment.isAdded() && items != null) {
            HeadlineListBinding binding = fragment.binding;
            synchronized (binding) {
                binding.dirtyFlags |= 0x10L;
            }
            binding.notifyChanged();
            binding.requestRebind();
            HeadlineListBinding countBinding = fragment.binding;
            countBinding.count = items.size();
            synchronized (countBinding) {
                countBinding.dirtyFlags |= 4L;
            }
            countBinding.notifyChanged();
            countBinding.requestRebind();
            fragment.adapter.setItems(items);
        }

    }

    /**
     * Kind 26: binds the account and user into the header and loads the account's icon resource
     * into the avatar through Glide.
     */
    private final void bindAccount(Object value) {
        AccountHeaderFragment fragment = (AccountHeaderFragment) this.target;
        AccountWithUser user = (AccountWithUser) value;
        AccountHeaderBinding binding = fragment.accountBinding;
        binding.user = user;
        synchronized (binding) {
            binding.dirtyFlags |= 1L;
        }
        binding.notifyChanged();
        binding.requestRebind();
        Integer iconRes = user.account.getIconRes();
        // load(Integer) applies the resource signature of the drawable.
        Glide.with(fragment.accountBinding.avatar).load(iconRes).into(fragment.accountBinding.avatar);
        // Applies the pending rebind at once.
        fragment.accountBinding.executePendingBindings();
    }

    /**
     * Each case casts target and value for its kind, does its work and returns, so no case falls
     * through. Kind 9 and any kind without its own case land in default.
     */
    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            // Kind 0: paged articles for ArticleListFragment5, applied only while the fragment is
            // added.
            case 0: {
                ArticleListFragment5 fragment = (ArticleListFragment5) this.target;
                PagingData item = (PagingData) value;
                if (fragment.isAdded()) {
                    fragment.binding.setLoading(false);
                    SwipeCategoryAdapter controller = fragment.adapter;
                    // Paging data is submitted against the view lifecycle, so collection stops
                    // when the view is destroyed.
                    if (item != null) {
                        controller.submitData(fragment.getViewLifecycleOwner().getLifecycle(), item);
                    } else {
                        // A null value resets the list: empty paging data is submitted, progress
                        // goes to 0, and the host, when set, is put back to position 0.
                        controller.submitData(fragment.getViewLifecycleOwner().getLifecycle(), PagingData.empty());
                        fragment.binding.setProgress(0);
                        ListScreen listView = fragment.host;
                        if (listView != null) {
                            listView.setPosition(0);
                        }
                    }
                }

                return;
            }

            // Kind 1: chip list for BaseChipFragment; skipped when the chip adapter does not exist
            // yet.
            case 1: {
                BaseChipFragment fragment = (BaseChipFragment) this.target;
                List items = (List) value;
                if (fragment.isAdded() && items != null) {
                    CategoryChipAdapter chipAdapter = fragment.chipAdapter;
                    if (chipAdapter != null) {
                        chipAdapter.setItems(items);
                    }
                }

                return;
            }

            // Kind 2 updates ArticleListFragment. While the fragment is added, loading and refresh
            // indicators are cleared on every delivery, even when the list is null.
            case 2: {
                ArticleListFragment fragment = (ArticleListFragment) this.target;
                List items = (List) value;
                if (fragment.isAdded()) {
                    fragment.binding.setLoading(false);
                    fragment.setRefreshing(false);
                    if (items != null) {
                        fragment.adapter.setItems(items);
                        fragment.binding.setCount(items.size());
                        // setupDone is a one-shot flag. The first non-empty list after it is set
                        // posts an ArticleReadTask to the recycler's view, then the flag is
                        // cleared so later updates don't post it again.
                        if (fragment.setupDone && !items.isEmpty()) {
                            fragment.binding.recyclerHolder.view.post(new ArticleReadTask(fragment, 2, items));
                            fragment.setupDone = false;
                        }
                    }

                    // The initial count is reported once, taken from the adapter (0 when there is
                    // none); initialized then blocks further calls.
                    if (!fragment.initialized) {
                        BaseListAdapter adapter = fragment.adapter;
                        fragment.updateCount(adapter != null ? adapter.getItemCount() : 0);
                        fragment.initialized = true;
                    }
                }

                return;
            }

            // Kind 3: SubscriptionListFragment; loading ends while added, and a non-null list
            // fills the category adapter and the count.
            case 3: {
                SubscriptionListFragment fragment = (SubscriptionListFragment) this.target;
                List items = (List) value;
                if (fragment.isAdded()) {
                    fragment.binding.setLoading(false);
                    if (items != null) {
                        fragment.categoryAdapter.setItems(items);
                        fragment.binding.setCount(items.size());
                    }
                }

                return;
            }

            // Kind 4: a non-null Feed2 becomes the CategoryFragment's category and is bound to its
            // view model.
            case 4: {
                CategoryFragment fragment = (CategoryFragment) this.target;
                Feed2 category = (Feed2) value;
                if (category != null) {
                    fragment.category = category;
                    fragment.bindViewModel(category, fragment.viewModel);
                }

                return;
            }

            // Kind 5: the assignment inside the condition stores the value in selectedFeed even
            // when it is null; only the remaining steps are skipped then.
            case 5: {
                FeedArticlesFragment fragment = (FeedArticlesFragment) this.target;
                if ((fragment.selectedFeed = (FeedSettings) value) != null) {
                    // The header with title and unread count is set only when the fragment is
                    // hosted by MainActivity.
                    if (fragment.getActivity() instanceof MainActivity) {
                        FeedSettings selectedFeed = fragment.selectedFeed;
                        HeaderInfo header = new HeaderInfo();
                        header.title = selectedFeed.getTitle();
                        header.unreadCount = selectedFeed.getUnreadCount();
                        fragment.binding.setHeader(header);
                    }

                    int articleListMode = fragment.selectedFeed.getArticleListMode();
                    // A changed list mode updates the adapter's pageType and redraws every row so
                    // they use the new layout; an unchanged mode avoids that full redraw.
                    if (articleListMode != fragment.viewType) {
                        fragment.viewType = articleListMode;
                        fragment.adapter.pageType = articleListMode;
                        fragment.adapter.notifyDataSetChanged();
                    }

                    int articleSortOrder = fragment.selectedFeed.getArticleSortOrder();
                    if (articleSortOrder != fragment.sortOrder) {
                        fragment.sortOrder = articleSortOrder;
                    }

                    int articleFilter = fragment.selectedFeed.getArticleFilter();
                    if (articleFilter != fragment.filterMode) {
                        fragment.filterMode = articleFilter;
                    }

                    // skipNextLoad is consumed by one delivery, which then neither loads a page
                    // nor sets up filters. Otherwise the page loads for the selected chip, and
                    // setupFilters runs only once per fragment because of filtersApplied.
                    if (fragment.skipNextLoad) {
                        fragment.skipNextLoad = false;
                    } else {
                        fragment.loadPage(fragment.selectedFeed, fragment.selectedChip);
                        if (!fragment.filtersApplied) {
                            fragment.setupFilters(fragment.selectedFeed);
                            fragment.filtersApplied = true;
                        }
                    }
                }

                return;
            }

            // Kind 6: SubscriptionSelectFragment; the count goes into the binding before the
            // adapter receives the list.
            case 6: {
                SubscriptionSelectFragment fragment = (SubscriptionSelectFragment) this.target;
                List items = (List) value;
                if (fragment.isAdded() && items != null) {
                    fragment.binding.setLoading(false);
                    SubscriptionSelectBinding binding = fragment.binding;
                    binding.count = items.size();
                    synchronized (binding) {
                        binding.dirtyFlags |= 2L;
                    }
                    binding.notifyChanged();
                    binding.requestRebind();
                    fragment.adapter.setItems(items);
                }

                return;
            }

            // Kind 7: list update for a BaseFeedListFragment, clearing loading and refresh state
            // before filling the adapter.
            case 7: {
                BaseFeedListFragment fragment = (BaseFeedListFragment) this.target;
                List items = (List) value;
                if (fragment.isAdded() && items != null) {
                    fragment.binding.setLoading(false);
                    fragment.binding.setCount(items.size());
                    fragment.setRefreshing(false);
                    fragment.adapter.setItems(items);
                }

                return;
            }

            // Kind 8: export list, using the same count-then-items flow as kind 6 on the OPML
            // export binding.
            case 8: {
                BaseExportFragment fragment = (BaseExportFragment) this.target;
                List items = (List) value;
                if (fragment.isAdded() && items != null) {
                    fragment.binding.setLoading(false);
                    FragmentExportOpmlBinding binding = fragment.binding;
                    binding.count = items.size();
                    synchronized (binding) {
                        binding.dirtyFlags |= 2L;
                    }
                    binding.notifyChanged();
                    binding.requestRebind();
                    fragment.adapter.setItems(items);
                }

                return;
            }

            // Kind 10: hands the list to the grouping adapter while the fragment is added.
            case 10: {
                GroupingOptionsFragment fragment = (GroupingOptionsFragment) this.target;
                List items = (List) value;
                if (fragment.isAdded()) {
                    fragment.groupingAdapter.setItems(items);
                }

                return;
            }

            case 11:
                this.bindFeed(value);
                return;

            // Kind 12: stores and binds the Article in ArticleMenuFragment and sets the favorite
            // button icon from its state; null is ignored.
            case 12: {
                ArticleMenuFragment fragment = (ArticleMenuFragment) this.target;
                Article article = (Article) value;
                if (article != null) {
                    fragment.articleRef = article;
                    ArticleMenuBinding2 binding = fragment.binding;
                    binding.mArticle = article;
                    synchronized (binding) {
                        binding.mDirtyFlags |= 2L;
                    }
                    binding.notifyChanged();
                    binding.requestRebind();
                    fragment.binding.favoriteButton.setImageResource(article.getFavoriteStateIcon());
                }

                return;
            }

            case 13:
                this.bindArticle(value);
                return;

            // Kind 14 relays paging data into the store's parent MediatorLiveData. postValue
            // delivers on the main thread, and only the last of several quick posts is delivered.
            case 14: {
                CategoryDao2 store = (CategoryDao2) this.target;
                PagingData item = (PagingData) value;
                ((MediatorLiveData) store.parent).postValue(item);
                return;
            }

            case 15:
                this.bindStory(value);
                return;

            // Kind 16: a non-null Feed2 is stored as the sheet's callbacks.
            case 16: {
                DeleteCategoryBottomSheet sheet = (DeleteCategoryBottomSheet) this.target;
                Feed2 category = (Feed2) value;
                if (category != null) {
                    sheet.callbacks = category;
                }

                return;
            }

            // Kind 17 shows favorite feeds. The adapter is created on first delivery, with
            // separate FeedClickListener instances for click and long click; later deliveries only
            // replace its items. The count shown ends up as the list size.
            case 17: {
                FavoriteFeedsFragment fragment = (FavoriteFeedsFragment) this.target;
                List feeds = (List) value;
                if (fragment.isAdded() && feeds != null) {
                    BaseListAdapter adapter = fragment.adapter;
                    if (adapter == null) {
                        FragmentActivity activity = fragment.getActivity();
                        AccountFeedAdapter feedsAdapter = new AccountFeedAdapter(activity, feeds);
                        fragment.adapter = feedsAdapter;
                        feedsAdapter.clickListener = new FeedClickListener(fragment);
                        feedsAdapter.longClickListener = new FeedClickListener(fragment);
                        feedsAdapter.setHasStableIds();
                        fragment.binding.feedsRecycler.setAdapter(fragment.adapter);
                    } else {
                        adapter.setItems(feeds);
                    }

                    BaseListAdapter current = fragment.adapter;
                    if (current != null) {
                        fragment.binding.setCount(current.getItemCount());
                    }

                    fragment.binding.setCount(feeds.size());
                }

                return;
            }

            case 18:
                this.bindSubscription(value);
                return;

            case 19:
                this.bindCategories(value);
                return;

            case 20:
                this.bindKeywordFilter(value);
                return;

            case 21:
                this.bindTopics(value);
                return;

            case 22:
                this.bindSettings(value);
                return;

            case 23:
                this.bindFeedList(value);
                return;

            // Kind 24: the top stories child exists only when the user has headlines enabled. A
            // null user or disabled headlines removes any child already in the container.
            case 24: {
                HomeFragment fragment = (HomeFragment) this.target;
                User user = (User) value;
                if (fragment.isAdded()) {
                    if (user != null && user.headlinesEnabled) {
                        FragmentTransaction transaction = fragment.getChildFragmentManager().beginTransaction();
                        // Layouts that contain linearLayout get TopStoriesFragment2, others get
                        // TopStoriesFragment. Using replace keeps at most one child in the
                        // container across repeated deliveries.
                        if (fragment.binding.linearLayout != null) {
                            Bundle arguments = new Bundle();
                            TopStoriesFragment2 pagerFragment = new TopStoriesFragment2();
                            pagerFragment.setArguments(arguments);
                            transaction.replace(R.id.top_stories_container, pagerFragment, null);
                        } else {
                            Bundle arguments = new Bundle();
                            TopStoriesFragment topStoriesFragment = new TopStoriesFragment();
                            topStoriesFragment.setArguments(arguments);
                            transaction.replace(R.id.top_stories_container, topStoriesFragment, null);
                        }

                        transaction.commit();
                    } else {
                        Fragment existing = fragment.getChildFragmentManager().findFragmentById(R.id.top_stories_container);
                        if (existing != null) {
                            FragmentTransaction transaction = fragment.getChildFragmentManager().beginTransaction();
                            transaction.remove(existing);
                            transaction.commit();
                        }
                    }
                }

                return;
            }

            // Kind 25: forwards the sync status to MainActivity's status LiveData with postValue.
            case 25: {
                MainActivity activity = (MainActivity) this.target;
                SyncStatusModel syncStatus = (SyncStatusModel) value;
                activity.syncStatusModel.statusLiveData.postValue(syncStatus);
                return;
            }

            case 26:
                this.bindAccount(value);
                return;

            // Kind 27: recently read paging data, submitted against the view lifecycle while the
            // fragment is added and the value is non-null.
            case 27: {
                RecentlyReadFragment fragment = (RecentlyReadFragment) this.target;
                PagingData item = (PagingData) value;
                if (fragment.isAdded() && item != null) {
                    fragment.adapter.submitData(fragment.getViewLifecycleOwner().getLifecycle(), item);
                }

                return;
            }

            // Kind 28 drives the TTS player. It stores the playback state, renders the article
            // text in the web view, sets the artwork and syncs the play/pause drawable.
            case 28: {
                TtsPlayerFragment fragment = (TtsPlayerFragment) this.target;
                PlaybackState playback = (PlaybackState) value;
                if (fragment.isAdded() && playback != null) {
                    fragment.playbackState = playback;
                    ArticleItem article = playback.article;
                    // Only non-empty content is rendered; empty or null content leaves the web
                    // view as it was.
                    String failSafeContent = article.getFailSafeContent(fragment.getContext());
                    if (failSafeContent != null && !failSafeContent.isEmpty()) {
                        // The pattern is lazy and cannot cross a line break. It removes each link
                        // from "<a" to the nearest "</a>", plus the whitespace around it, and keeps
                        // other tags starting with "a". For example, "x <a>1</a> y <a>2</a> z"
                        // becomes "xyz".
                        String withoutLinks = failSafeContent.replaceAll("\\s*<a\\b.*?</a>\\s*", "");
                        // The link-free content is wrapped into a plain-styled article page with
                        // title, author, feed, URL and time, and then image tags are removed.
                        String html = HtmlCleaner.removeImgTags(HtmlCleaner.buildArticleHtml(ArticleStyles.plainHtml, article.getTitle(), article.getAuthor(), article.getFeedTitle(), withoutLinks, article.getUrl(),
                                article.getFormattedTimeStamp(), 0, 0));
                        // When link disabling is on, matches of anchorOpenPattern are also removed
                        // from the page.
                        String content = ReaderSettings.shouldDisableLinks() ? HtmlCleaner.anchorOpenPattern.matcher(html).replaceAll("") : html;
                        if (fragment.isAdded()) {
                            fragment.binding.webView.loadDataWithBaseURL("", content, "text/html", "UTF-8", null);
                        }
                    }

                    ImageView artView = fragment.binding.artImage;
                    ArticleItem current = fragment.playbackState.article;
                    String imageUrl = current.getImageUrl();
                    // A real image URL is used only when dynamic artwork is off. Otherwise, or
                    // without a URL, the view gets a letter icon in the bold font, colored by a
                    // palette pick on the article id. The pending Glide request is cleared first,
                    // so a late load cannot overwrite the letter icon. Without an id, the image is
                    // left as is.
                    if (!ReaderSettings.dynamicArtwork && imageUrl != null && !imageUrl.isEmpty()) {
                        Glide.with(artView).load(imageUrl).placeholder(R.drawable.place_holder).into(artView);
                    } else if (current.getId() != null) {
                        RequestManager requests = Glide.with(artView);
                        requests.clear(artView);
                        int color = ColorPicker.palette.pick(current.getId());
                        LetterIconBuilder builder = LetterIconDrawable.builder();
                        builder.typeface = FontCache.getBoldFont();
                        builder.color = color;
                        String firstChar = current.getFirstChar();
                        artView.setImageDrawable(builder.build(ReaderSettings.appTheme.getTintedBackground(), firstChar));
                    }

                    // animateToggle runs only when playing while the drawable is flipped, or when
                    // paused while it is not flipped, so repeated deliveries of the same state
                    // don't animate again. The button tag records the action string for the
                    // current state.
                    boolean playing = playback.isPlaying;
                    PauseDrawable artDrawable = fragment.artDrawable;
                    if (playing) {
                        if (artDrawable.flipped) {
                            artDrawable.animateToggle();
                        }

                        fragment.binding.playButton.setTag(" reader.example.musicplayer.PAUSE");
                    } else {
                        if (!artDrawable.flipped) {
                            artDrawable.animateToggle();
                        }

                        fragment.binding.playButton.setTag(" reader.example.musicplayer.PLAY");
                    }
                }

                return;
            }

            // Default branch (kind 9 and any unlisted kind): the top stories list in
            // TopStoriesFragment. The MultiTypeAdapter kept in ViewModelFactory is created on
            // first delivery, with the fragment as click and long-click listener, and is only
            // updated after that.
            default: {
                TopStoriesFragment fragment = (TopStoriesFragment) this.target;
                List items = (List) value;
                fragment.binding.setLoading(false);
                if (items != null) {
                    BaseListAdapter adapter = fragment.ViewModelFactory;
                    if (adapter == null) {
                        FragmentActivity activity = fragment.getActivity();
                        MultiTypeAdapter storiesAdapter = new MultiTypeAdapter(activity, items, 6);
                        fragment.ViewModelFactory = storiesAdapter;
                        storiesAdapter.clickListener = fragment;
                        storiesAdapter.longClickListener = fragment;
                        storiesAdapter.setHasStableIds();
                        fragment.binding.recyclerView.setAdapter(fragment.ViewModelFactory);
                    } else {
                        adapter.setItems(items);
                    }

                    FragmentTopStoriesBinding binding = fragment.binding;
                    binding.count = items.size();
                    synchronized (binding) {
                        binding.dirtyFlags |= 4L;
                    }
                    binding.notifyChanged();
                    binding.requestRebind();
                    // The separate article adapter, when present, preloads the same items.
                    ArticleAdapter articleAdapter = fragment.adapter;
                    if (articleAdapter != null) {
                        articleAdapter.preload(items);
                    }

                    fragment.binding.setLoading(false);
                }

                return;
            }
        }
    }
}
