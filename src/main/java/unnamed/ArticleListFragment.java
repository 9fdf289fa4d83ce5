/*
 * Abstract base for fragments that list article items in a RecyclerView, with swipe-to-remove,
 * pull-to-refresh and an empty state. onViewCreated builds the adapter, picks a layout manager,
 * attaches the swipe helper and scroll listener, and enters the loading state. It then fetches the
 * shared ArticleListViewModel and hands it to the subclass through setViewModel. Subclasses supply
 * the account and bookmark types, the count display and remove-all. The swipe callbacks turn
 * pull-to-refresh off while a row is being dragged and back on when the swipe ends.
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.article.reading.ArticleViewActivity;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public abstract class ArticleListFragment<I extends ArticleItem> extends ListFragmentBase implements ItemClickListener, ItemClickHandler, SwipeStateListener, SwipeRemoveListener, ArticleListCallback {
    /**
     * Created in onViewCreated. While it is still null, the counts below are reported as 0.
     */
    public CategoryAdapter adapter;
    public boolean initialized;
    public ScrollSyncListener itemDecoration;
    /**
     * Set to true in onViewCreated once the adapter, layout manager and listeners are attached.
     */
    public boolean setupDone;

    /**
     * Remove-all is delegated to the subclass. Refresh re-reports the adapter's item count, which
     * is 0 before the adapter exists. Any other option falls through to the base class.
     */
    @Override
    public final void onOptionClicked(final DialogResult dialogResult) {
        if (dialogResult.itemId == R.id.remove_all_button) {
            this.onRemoveAll();
            return;
        }
        if (dialogResult.itemId == R.id.refresh_button) {
            final BaseListAdapter adapter = this.adapter;
            int itemCount;
            if (adapter == null) {
                itemCount = 0;
            } else {
                itemCount = adapter.getItemCount();
            }
            this.updateCount(itemCount);
            return;
        }
        super.onOptionClicked(dialogResult);
    }

    @Override
    public final RecyclerView getRecyclerView() {
        return this.binding.listContent.recyclerView;
    }

    public abstract int getAccountType();

    public abstract int getBookmarkType();

    public abstract void setViewModel(final ArticleListViewModel p0);

    public final void observeData(final LiveArticles liveArticles) {
        // Registers the observer with the view's lifecycle owner rather than with the fragment
        // itself.
        liveArticles.observe(this.getViewLifecycleOwner(), new ResultObserver(this, 2));
    }

    public abstract void onRemoveAll();

    /**
     * Disables pull-to-refresh for as long as a row swipe lasts. Does nothing while the fragment
     * is not added.
     */
    @Override
    public final void onSwipeStarted() {
        if (!this.isAdded()) {
            return;
        }
        if (this.binding.refreshLayout.isEnabled()) {
            this.binding.refreshLayout.setEnabled(false);
        }
    }

    @Override
    public final void onSwipeFinished() {
        if (!this.isAdded()) {
            return;
        }
        if (!this.binding.refreshLayout.isEnabled()) {
            this.binding.refreshLayout.setEnabled(true);
        }
    }

    @Override
    public final void onItemMenuClick(final Object o) {
        final ArticleItem articleItem = (ArticleItem) o;
    }

    public abstract void updateCount(final int p0);

    /**
     * Pushes the current adapter item count to the subclass whenever the list data changes.
     * Ignored while the fragment is not added.
     */
    @Override
    public final void onDataChanged() {
        if (!this.isAdded()) {
            return;
        }
        final BaseListAdapter adapter = this.adapter;
        int itemCount;
        if (adapter == null) {
            itemCount = 0;
        } else {
            itemCount = adapter.getItemCount();
        }
        this.updateCount(itemCount);
    }

    /**
     * When the external-browser setting is on, the article opens there. Otherwise it opens in
     * ArticleViewActivity with these extras: the article id under KEY_ARTICLE_URL, this list's
     * bookmark and account types, and view mode 5.
     */
    @Override
    public final void onItemClick(final int position, final View view, final Object o) {
        final ArticleItem articleItem = (ArticleItem) o;
        if (!this.isAdded()) {
            return;
        }
        if (ReaderSettings.openInExternalBrowser) {
            Navigator.openArticle(this.requireContext(), articleItem);
            return;
        }
        final Context context = this.getContext();
        final int bookmarkType = this.getBookmarkType();
        final int accountType = this.getAccountType();
        final String id = articleItem.getId();
        final Intent intent = new Intent(context, ArticleViewActivity.class);
        intent.putExtra("KEY_ARTICLE_URL", id);
        intent.putExtra("KEY_BOOKMARK_TYPE", bookmarkType);
        intent.putExtra("KEY_ACCOUNT_TYPE", accountType);
        intent.putExtra("KEY_VIEW_MODE", 5);
        this.startActivity(intent);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.initViews();
        this.binding.listContent.emptyView.setTitle(this.getString(R.string.caught_up));
        this.binding.listContent.emptyView.setMessage(this.getString(R.string.no_read_later_stories));
        this.binding.listContent.emptyView.icon.setImageResource(R.drawable.checklist);
        final ArrayList list = new ArrayList<>();
        this.adapter = new CategoryAdapter(this.getActivity(), list, 0);
        this.adapter.selectionListener = this;
        this.adapter.decorator = this;
        this.adapter.setHasStableIds(true);
        final RecyclerView recyclerView = this.binding.listContent.recyclerView;
        RecyclerView.LayoutManager layoutManager;
        // If the inflated layout has a grid container, the list becomes a two-column vertical
        // staggered grid. Otherwise it is a vertical linear list.
        if (this.binding.listContent.gridContainer != null) {
            layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        }
        else {
            this.requireContext();
            layoutManager = new LinearLayoutManager(this.requireContext());
        }
        recyclerView.setLayoutManager(layoutManager);
        this.binding.listContent.recyclerView.setAdapter(this.adapter);
        new SwipeTouchHelper(new SwipeToRemoveCallback(this.requireContext(), this)).attachTo(this.binding.listContent.recyclerView);
        this.itemDecoration = new ScrollSyncListener(this.adapter);
        this.binding.listContent.recyclerView.addOnScrollListener(this.itemDecoration);
        this.setupDone = true;
        this.binding.setLoading(true);
        androidx.lifecycle.ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        CreationExtras extras = getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        // The lookup key is the DefaultKey prefix plus the class's qualified name. This resolves
        // the same ArticleListViewModel instance as any other default-key lookup in this
        // fragment's ViewModelStore. A class with no qualified name, such as a local or anonymous
        // one, throws instead.
        final KClass modelClass = Reflection.getOrCreateKotlinClass(ArticleListViewModel.class);
        final String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName != null) {
            this.setViewModel((ArticleListViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass));
            return;
        }
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }

    /**
     * Runs after a swipe removes the row at position n. If the adapter still has an item at n, it
     * is taken off read-later. Pull-to-refresh is then switched back on, since the swipe is over.
     */
    @Override
    public final void removeItem(final int n) {
        final ArticleItem articleItem = (ArticleItem) this.adapter.getItem(n);
        if (articleItem != null) {
            articleItem.removeFromReadLater(this.requireContext());
        }
        if (!this.binding.refreshLayout.isEnabled()) {
            this.binding.refreshLayout.setEnabled(true);
        }
    }

    /**
     * Shows the read-later menu as a child fragment, passing this list's bookmark type under
     * KEY_BOOKMARK_METHOD.
     */
    @Override
    public final void showMenu() {
        final int n = this.getBookmarkType();
        final Bundle bundle = new Bundle();
        bundle.putInt("KEY_BOOKMARK_METHOD", n);
        final ReadLaterMenuFragment readLaterMenuFragment = new ReadLaterMenuFragment();
        readLaterMenuFragment.setArguments(bundle);
        readLaterMenuFragment.show(this.getChildFragmentManager());
    }
}
