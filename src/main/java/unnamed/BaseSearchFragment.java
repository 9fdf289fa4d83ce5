/*
 * Article list fragment that shows search results inside GlobalSearchActivity. onStart registers
 * it as the activity's search listener and runs a search if text is already in the search field;
 * onPause unregisters it. Typed text arrives through onQueryChanged, which delays work on the
 * main-thread handler. Filter changes arrive through updateQuery. Both searchFor paths pass the
 * filter and query to the subclass's startSearch. getArticleList rebuilds the list from
 * queryArticles using the stored filter and currentQuery.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.List;
import java.util.Objects;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.article.reading.ArticleViewActivity;
import brisarix.android.rss.reader.search.GlobalSearchActivity;

public abstract class BaseSearchFragment<M extends Article> extends ArticleListFragment5<M> implements SearchQueryListener
{
    /**
     * currentQuery feeds getArticleList and the article intent. pendingQuery only records the
     * latest text given to onQueryChanged.
     */
    public String currentQuery;
    public String pendingQuery;
    public GlobalSearchActivity searchActivity;
    public int searchFilter;
    public TaskDispatcher searchRunnable;
    
    public abstract List queryArticles(final int p0, final String p1);
    
    public abstract void startSearch(final int p0, final String p1);
    
    /** The search runs in the account the user is browsing. */
    public int getAccountType() {
        return AppContainer.getInstance().getAccountType();
    }

    @Override
    public final boolean supportsArticleViewMode() {
        return false;
    }
    
    @Override
    public final void handleArticleAction(final Article article, final int n, final ArticleMeta articleMeta) {
        // After the base handling, swiping is turned back on for the activity's pager. onCancel
        // turns it off, so these two calls switch the pager between swipeable and fixed.
        super.handleArticleAction(article, n, articleMeta);
        final GlobalSearchActivity searchActivity = this.searchActivity;
        if (searchActivity != null) {
            searchActivity.binding.viewPager.setPagingEnabled(true);
        }
    }
    
    @Override
    public final List getArticleList() {
        return this.queryArticles(this.searchFilter, this.currentQuery);
    }
    
    @Override
    public final Intent createArticleIntent(final Article article, final int n, final int n2) {
        // The viewer gets view mode 2 plus the query, filter and account type, so it can rebuild
        // the same search context. The article id goes under KEY_ARTICLE_URL.
        final Context context = this.requireContext();
        final String id = article.getId();
        final int accountType = this.getAccountType();
        final Intent intent = new Intent(context, ArticleViewActivity.class);
        intent.putExtra("KEY_ARTICLE_URL", id);
        intent.putExtra("KEY_VIEW_MODE", 2);
        intent.putExtra("KEY_SEARCH_QUERY", this.currentQuery);
        intent.putExtra("KEY_ACCOUNT_TYPE", accountType);
        intent.putExtra("KEY_SEARCH_FILTER", this.searchFilter);
        return intent;
    }
    
    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Each new fragment starts with filter 0. Among the shown methods, only updateQuery
        // changes it afterwards.
        this.searchFilter = 0;
    }
    
    @Override
    public final void onCancel() {
        super.onCancel();
        final GlobalSearchActivity searchActivity = this.searchActivity;
        if (searchActivity != null) {
            searchActivity.binding.viewPager.setPagingEnabled(false);
        }
    }
    
    @Override
    public final void onPause() {
        super.onPause();
        final GlobalSearchActivity searchActivity = this.searchActivity;
        if (searchActivity != null) {
            searchActivity.searchListener = null;
            this.searchActivity = null;
        }
    }
    
    @Override
    public final void onQueryChanged(final String pendingQuery) {
        this.pendingQuery = pendingQuery;
        // Debounce: the search runs 500 ms after the last change.
        if (this.searchRunnable != null) {
            ((MainThreadExecutor)Pluma.instance.appExecutors.mainThread).handler.removeCallbacks((Runnable)this.searchRunnable);
        }
        // The runnable is made once and reused, which lets removeCallbacks above cancel the
        // earlier post. For example, typing a, ab, abc within 500 ms leaves only the last post
        // waiting.
        TaskDispatcher searchRunnable;
        if ((searchRunnable = this.searchRunnable) == null) {
            searchRunnable = new TaskDispatcher(this, 0);
            this.searchRunnable = searchRunnable;
        }
        ((MainThreadExecutor)Pluma.instance.appExecutors.mainThread).handler.postDelayed((Runnable)searchRunnable, 500L);
    }
    
    @Override
    public final void onStart() {
        super.onStart();
        // The fragment attaches once per start, and only when hosted by GlobalSearchActivity.
        // Otherwise searchActivity stays null and every access to the activity is skipped.
        if (this.searchActivity == null && this.getActivity() instanceof GlobalSearchActivity) {
            final GlobalSearchActivity activity = (GlobalSearchActivity)this.getActivity();
            this.searchActivity = activity;
            activity.searchListener = this;
            // When the field already holds text at start, the search runs at once, so the list
            // matches what is shown in the field.
            if (!Objects.toString(activity.binding.searchField.getText()).isEmpty()) {
                this.searchFor(Objects.toString(this.searchActivity.binding.searchField.getText()));
            }
        }
    }
    
    @Override
    public final void updateEmptyState(final int n) {
        // The count argument is ignored. The empty view always shows the search hint and
        // illustration, with no subtitle.
        this.binding.content.emptyView.setMessage(this.getString(R.string.global_search_hint));
        this.binding.content.emptyView.setSubtitle(null);
        this.binding.content.emptyView.imageView.setImageResource(R.drawable.search_illustration_1);
    }
    
    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.binding.content.recyclerView.setListener(new ViewDelegate(this, 0));
    }
    
    @Override
    public final void updateQuery(final int searchFilter, final String s) {
        // Requests are dropped while the fragment is detached, because searchFor touches the
        // binding.
        if (this.isAdded()) {
            this.searchFilter = searchFilter;
            this.searchFor(s);
        }
    }
    
    @Override
    public final void refreshList() {
        this.binding.content.recyclerView.reload();
    }
    
    public final void searchFor(final String currentQuery) {
        final SwipeCategoryAdapter adapter = this.adapter;
        // A null adapter counts as zero rows. The spinner appears only for an empty list, so
        // searching again over existing results keeps them on screen.
        if (((adapter != null) ? adapter.getItemCount() : 0) == 0) {
            this.binding.showProgress(true);
        }
        this.startSearch(this.searchFilter, currentQuery);
    }
    
    @Override
    public final void onRetry() {
        this.binding.content.recyclerView.reload();
    }
    
    @Override
    public final void onArticleSelected(final Article article, final int n, final ArticleMeta articleMeta) {
        this.handleArticleAction(article, n, articleMeta);
    }
}
