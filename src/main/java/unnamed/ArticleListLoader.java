/*
 * Fragment that loads and refreshes the articles of one feed. queryArticles and updateQuery both
 * take the chip type from the passed chip entry, else from the current home tab, else from the
 * feed settings, and turn it into a chip key. queryArticles reads a list directly through the
 * article DAO. updateQuery hands a query to the view model's loader and publishes the loader's
 * MediatorLiveData through setArticles. startRefresh and refreshNow both run a FeedRefreshTask
 * built from the fragment, its context and the settings.
 */
package unnamed;

import androidx.lifecycle.MediatorLiveData;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.model.ChipItem;

public class ArticleListLoader extends FeedArticlesFragment<ArticleListItem> {
    @Override // unnamed.FeedArticlesFragment
    public final List queryArticles(FeedSettings feedSettings, ChipEntry chipEntry, ArticleListViewModel viewModel) {
        String id = feedSettings.getId();
        int articleFilter = feedSettings.getArticleFilter();
        int articleSortOrder = feedSettings.getArticleSortOrder();
        int chipType = feedSettings.getChipType();
        feedSettings.getAccountType();
        // An explicit chip entry wins over the current home tab, which in turn wins over the chip
        // type stored in the feed settings.
        if (chipEntry != null) {
            chipType = chipEntry.getChipType();
        } else {
            ChipItem chipItem = ReaderSettings.currentHomeTab;
            if (chipItem != null) {
                chipType = chipItem.getChipType();
            }
        }
        long chipKeyForSelectedTab = BindingAdapters.getChipKey(chipType);
        // When the view model has no loader, no query runs and a new empty list is returned.
        if (viewModel.articleLoader != null) {
            PlumaDb d = ArticleRepository.getInstance().database;
            List list;
            // Filter value 1 selects SourceArticlesLambda variant 3, and every other filter value
            // selects variant 2. Both variants receive the feed id, the chip key and the sort
            // order.
            if (articleFilter == 1) {
                ArticleDao articleDao = (ArticleDao) d.articleDao();
                list = (List) DbExecutor.performBlocking(articleDao.database, true, true, new SourceArticlesLambda(articleDao, id, chipKeyForSelectedTab, articleSortOrder, 3));
            } else {
                ArticleDao articleDao = (ArticleDao) d.articleDao();
                list = (List) DbExecutor.performBlocking(articleDao.database, true, true, new SourceArticlesLambda(articleDao, id, chipKeyForSelectedTab, articleSortOrder, 2));
            }
            return list;
        }
        return new ArrayList();
    }

    @Override // unnamed.FeedArticlesFragment
    public final void startRefresh(FeedSettings feedSettings) {
        // requireContext throws when the fragment is not attached, so the refresh, including the
        // refreshing indicator, is skipped in that case.
        if (isAdded()) {
            setRefreshing(true);
            Context context = requireContext();
            runTask(new FeedRefreshTask(this, context, feedSettings));
        }
    }

    @Override // unnamed.FeedArticlesFragment
    public final void refreshNow(FeedSettings feedSettings) {
        Context context = requireContext();
        runTask(new FeedRefreshTask(this, context, feedSettings));
    }

    @Override // unnamed.FeedArticlesFragment
    public final void updateQuery(FeedSettings feedSettings, ChipEntry chipEntry, ArticleListViewModel viewModel) {
        String id = feedSettings.getId();
        int articleFilter = feedSettings.getArticleFilter();
        int articleSortOrder = feedSettings.getArticleSortOrder();
        int chipType = feedSettings.getChipType();
        int accountType = feedSettings.getAccountType();
        if (chipEntry != null) {
            chipType = chipEntry.getChipType();
        } else {
            ChipItem chipItem = ReaderSettings.currentHomeTab;
            if (chipItem != null) {
                chipType = chipItem.getChipType();
            }
        }
        // kind is fixed to 1 and includeAll to false. The chip key starts at 0 and is replaced
        // once the chip type has been resolved.
        ArticleQuery2 articleQuery = new ArticleQuery2();
        articleQuery.chipKey = 0L;
        articleQuery.kind = 1;
        articleQuery.filter = articleFilter;
        articleQuery.sourceId = id;
        articleQuery.includeAll = false;
        articleQuery.sortOrder = articleSortOrder;
        articleQuery.accountType = accountType;
        articleQuery.chipKey = BindingAdapters.getChipKey(chipType);

        MediatorLiveData liveDataN;
        if (viewModel.articleLoader != null) {
            ArticleLoader3 articleLoader3 = viewModel.articleLoader;
            // The loader's LiveData is created on first use. On later calls the current source is
            // removed before setQuery, so the old query stops feeding results into the same
            // LiveData.
            if (articleLoader3.liveData == null) {
                articleLoader3.liveData = new MediatorLiveData();
                articleLoader3.setQuery(articleQuery);
            } else {
                ActiveJob activeJob = articleLoader3.currentSource;
                if (activeJob != null) {
                    articleLoader3.liveData.removeSource(activeJob);
                }
                articleLoader3.setQuery(articleQuery);
            }
            liveDataN = articleLoader3.liveData;
        } else {
            // With no loader, a fresh MediatorLiveData with no sources is published, so the list
            // receives no values.
            liveDataN = new MediatorLiveData();
        }
        setArticles(liveDataN);
    }
}
