package unnamed;

import java.util.List;

import brisarix.android.rss.reader.model.FeedlyExtendedArticle;

/** The articles of one Feedly feed in FeedActivity. */
public class AccountArticleListFragment extends FeedArticlesFragment<FeedlyExtendedArticle> {

    @Override
    public final List queryArticles(FeedSettings feedSettings, ChipEntry chipEntry, ArticleListViewModel viewModel) {
        return loadedArticles();
    }

    /** Schedules a Feedly sync of this feed; its result ends the refreshing indicator (onDialogResult). */
    @Override
    public final void startRefresh(FeedSettings feedSettings) {
        if (isAdded()) {
            setRefreshing(true);
            refreshNow(feedSettings);
        }
    }

    @Override
    public final void refreshNow(FeedSettings feedSettings) {
        AppContainer.requestFeedRefresh(2, requireContext(), feedSettings.getId(), null);
    }

    @Override
    public final void updateQuery(FeedSettings feedSettings, ChipEntry chipEntry, ArticleListViewModel viewModel) {
        bindQuery(buildQuery(feedSettings, chipEntry));
    }
}
