package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the category article lists (ArticleListFragment2): a pull-to-refresh list of articles
 * of type M, narrowed by an optional chip of type F. The subclass says where the rows come from
 * (getArticlesFor, run off the main thread), how a row opens (getArticleIntent) and how the
 * category's filter, sort order and chip are stored.
 */
public abstract class BaseArticleListFragment<M extends Article, F extends FeedSettings> extends ListFragmentBase
        implements ItemClickListener, ArticleActionCallback {

    public CategoryAdapter adapter;
    public ArrayList<F> chipSources;
    public F selectedChip;
    /** Set to reload even while a load is already shown; cleared by refreshList. */
    public boolean forceRefresh;
    public boolean started;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        chipSources = createChipSources();
        adapter = new CategoryAdapter(getActivity(), createEmptyList(), getViewType());
        adapter.selectionListener = this;
        adapter.setHasStableIds(true);
        getRecyclerView().setLayoutManager(new LinearLayoutManager(requireContext()));
        getRecyclerView().setAdapter(adapter);
        setLoading(true);
        loadCategory(getListKind(), getArticleFilter(), savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (started) {
            onRestartLoading();
        } else {
            started = true;
            onStartLoading();
        }
    }

    public void onStartLoading() {
    }

    public void onRestartLoading() {
    }

    /**
     * A pull asks the category to sync (openCategorySettings starts a refresh of the category's
     * feeds and reports whether it did) and reloads the rows from the database.
     */
    @Override
    public final void updateCount(int source) {
        openCategorySettings();
        forceRefresh = true;
        refreshList();
    }

    /** Re-reads the rows for the selected chip off the main thread and shows them. */
    public final void refreshList() {
        if (forceRefresh) {
            setRefreshing(true);
        }
        forceRefresh = false;
        final F chip = selectedChip;
        AppContainer.runInBackground(() -> {
            final List rows = getArticlesFor(chip);
            postToHandler(() -> showArticles(rows));
        });
    }

    public final void showArticles(List rows) {
        if (!isAdded() || adapter == null) {
            return;
        }
        setLoading(false);
        setRefreshing(false);
        adapter.setItems(rows != null ? rows : createEmptyList());
        adapter.notifyDataSetChanged();
    }

    public final void selectChip(F chip) {
        selectedChip = chip;
        updateFilter(chip);
        refreshList();
    }

    @Override
    public final void onItemClick(int position, View view, Object item) {
        if (!isAdded() || !(item instanceof Article)) {
            return;
        }
        Intent intent = getArticleIntent((Article) item, selectedChip);
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public final void onArticleAction(Article article, int action, ArticleMeta meta) {
        loadArticles(article, action, meta);
    }

    @Override
    public final void onCancel() {
        if (isAdded()) {
            binding.refreshLayout.setEnabled(false);
        }
    }

    /** A row's swipe or menu action: 1 read, 2 unread, 3 save for later, 4 remove from later. */
    public void onLoadPage(Article article, int action, ArticleMeta meta) {
        if (!isAdded()) {
            return;
        }
        binding.refreshLayout.setEnabled(true);
        if (action == 1) {
            article.updateReadStatus(requireContext(), true, false);
        } else if (action == 2) {
            article.updateReadStatus(requireContext(), false, false);
        } else if (action == 3) {
            article.addToReadLater(requireContext(), article.getId());
        } else if (action == 4) {
            article.removeFromReadLater(requireContext());
        }
    }

    public void loadArticles(Article article, int action, ArticleMeta meta) {
        onLoadPage(article, action, meta);
    }

    public final void markAllRead() {
        markAllRead(selectedChip);
        refreshList();
    }

    public abstract int getViewType();

    public abstract ArrayList<M> createEmptyList();

    public abstract ArrayList<F> createChipSources();

    public abstract int getListKind();

    public abstract int getArticleFilter();

    public abstract int getSourceType();

    public abstract int getSortOrder();

    public abstract String getCategoryId();

    public abstract void loadCategory(int categoryType, int searchMode, Bundle filterArgs);

    /** Starts a refresh of the category; false when there is none. */
    public abstract boolean openCategorySettings();

    public abstract void openCategoryDetails();

    public abstract void setArticleFilter(int filter);

    public abstract void setChipFilter(int chipFilter);

    public abstract void setSortOrder(int sortOrder);

    public abstract List getArticlesFor(FeedSettings feedSettings);

    public abstract Intent getArticleIntent(Article item, FeedSettings feedSettings);

    public abstract void markAllRead(FeedSettings feedSettings);

    public abstract void updateFilter(FeedSettings feedSettings);
}
