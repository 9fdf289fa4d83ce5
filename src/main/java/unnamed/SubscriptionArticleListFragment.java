/*
 * Supplies FeedArticlesFragment with this subscription's articles and refreshes. startRefresh and
 * refreshNow both run a FeedRefreshTask, but only startRefresh checks that the fragment is
 * attached and shows the spinner.
 */
package unnamed;

import java.util.List;

/** The articles of one own-account (local) subscription in FeedActivity. */
public class SubscriptionArticleListFragment extends FeedArticlesFragment<ArticleListItem2> {

    @Override
    public final List queryArticles(FeedSettings feedSettings, ChipEntry chipEntry, ArticleListViewModel viewModel) {
        // Ignores all three arguments and hands back the articles that are already loaded.
        return loadedArticles();
    }

    /** Syncs this subscription with the app's server (FeedRefreshTask mode 0). */
    @Override
    public final void startRefresh(FeedSettings feedSettings) {
        if (isAdded()) {
            setRefreshing(true);
            runTask(new FeedRefreshTask(this, feedSettings, requireContext()));
        }
    }

    @Override
    public final void refreshNow(FeedSettings feedSettings) {
        runTask(new FeedRefreshTask(this, feedSettings, requireContext()));
    }

    @Override
    public final void updateQuery(FeedSettings feedSettings, ChipEntry chipEntry, ArticleListViewModel viewModel) {
        // Only the settings and chip shape the query; the view model argument is not used.
        bindQuery(buildQuery(feedSettings, chipEntry));
    }
}
