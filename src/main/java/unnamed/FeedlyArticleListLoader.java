package unnamed;

import java.util.List;

import androidx.lifecycle.LiveData;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingLiveData;

import brisarix.android.rss.reader.data.PlumaDb_Impl;

/**
 * The Feedly article list's loader: each load(query) replaces the paged source (currentSource)
 * feeding listData, the live data the list observes. queryType 2 lists a category or all
 * articles; loader lists one feed (queryType 3) into the same listData.
 */
public final class FeedlyArticleListLoader {
    public final int queryType;
    public final ArticleListLiveData listData;
    public LiveData currentSource;
    public final FeedlyArticleListLoader loader;

    public FeedlyArticleListLoader() {
        this.queryType = 2;
        this.listData = new ArticleListLiveData();
        this.loader = new FeedlyArticleListLoader(3, listData);
    }

    private FeedlyArticleListLoader(int queryType, ArticleListLiveData listData) {
        this.queryType = queryType;
        this.listData = listData;
        this.loader = null;
    }

    public final void load(ArticleQuery2 query) {
        if (currentSource != null) {
            listData.removeSource(currentSource);
        }
        LiveData source = PagingLiveData.getLiveData(
                new Pager(new PagingConfig(30, 30, true), new ArticleQueryLoader(query, queryType)));
        currentSource = source;
        listData.addSource(source, listData::setValue);
    }

    /**
     * The query's articles as one list (FeedlyExtendedArticle), read on the calling thread: all
     * articles without a source, a category's for kind 2, else one feed's. Filter 1 lists all,
     * any other value unread only.
     */
    public final List getArticles(ArticleQuery2 query) {
        ArticleDao2 dao = FeedRepository.getInstance().db.feedlyArticleDao();
        boolean all = query.filter == 1;
        QueryFunction function;
        if (query.sourceId == null) {
            function = new FeedlyArticleQueryCallable(dao, query.sortOrder, all ? 0 : 1);
        } else if (query.kind == 2) {
            function = new FeedlyExtendedArticleLoader(dao, query.sourceId, query.sortOrder, all ? 2 : 1);
        } else {
            function = new FeedlyExtendedArticleLoader(dao, query.sourceId, query.sortOrder, all ? 0 : 3);
        }
        return (List) DbRunner.execute((PlumaDb_Impl) dao.database, true, true, function);
    }
}
