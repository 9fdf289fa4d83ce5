/*
 * Search results screen that works with GlobalSearchActivity. In onStart it registers itself as
 * the activity's searchResultsFragment. If the query box already holds text, it shows loading when
 * nothing is listed yet and calls the subclass's searchArticles. onDestroyView clears that
 * reference again. Text changes are debounced by reposting one reused TaskDispatcher on the shared
 * handler, 500 ms after the latest change, with the query kept in searchQuery. Clearing the search
 * or reloading only redraws the current adapter.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import java.util.Objects;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.search.GlobalSearchActivity;

public abstract class BaseSearchFragment2<F extends FeedSettings> extends BaseFeedListFragment<F> implements
        SearchCallbacks {

    public TaskDispatcher searchTask;
    public String searchQuery;

    public final int getMenuResource() {
        return 0;
    }

    public abstract void searchArticles(String query);

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (getActivity() instanceof GlobalSearchActivity) {
            ((GlobalSearchActivity) getActivity()).searchResultsFragment = null;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (getActivity() instanceof GlobalSearchActivity) {
            GlobalSearchActivity activity = (GlobalSearchActivity) getActivity();
            activity.searchResultsFragment = this;
            if (!Objects.toString(activity.binding.queryInput.getText()).isEmpty()) {
                String query = Objects.toString(activity.binding.queryInput.getText());
                // Loading is shown only when the adapter is missing or empty, so re-entering with
                // results already listed skips the loading state.
                if ((adapter != null ? adapter.getItemCount() : 0) == 0) {
                    binding.setLoading(true);
                }

                searchArticles(query);
            }
        }
    }

    @Override
    public final void onSearchTextChanged(String query) {
        searchQuery = query;
        // restart the delayed search on every change
        if (searchTask != null) {
            ((HandlerHost) Pluma.app.services.host).handler.removeCallbacks(searchTask);
        }

        // The task is created once and reused, which is what lets removeCallbacks above cancel the
        // pending run: typing "a" then "ab" 200 ms apart runs the task once, 500 ms after "ab".
        if (searchTask == null) {
            searchTask = new TaskDispatcher(this, 3);
        }

        ((HandlerHost) Pluma.app.services.host).handler.postDelayed(searchTask, 500L);
    }

    @Override
    public final void onSuggestionSelected(int position, String query) {
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recyclerView.addOnScrollListener(new ScrollListener(this, 1));
    }

    @Override
    public final void onSearchCleared() {
        binding.recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public final void onReload() {
        binding.recyclerView.getAdapter().notifyDataSetChanged();
    }
}
