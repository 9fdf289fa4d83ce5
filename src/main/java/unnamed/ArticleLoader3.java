package unnamed;

import androidx.lifecycle.MediatorLiveData;

/**
 * The paged article list of one source (ArticleListViewModel.articleLoader): liveData is what the
 * list observes; each setQuery makes the query's pages (an ActiveJob over ArticleQueryLoader's
 * source of queryType) its currentSource and feeds them into liveData. Callers remove the previous
 * currentSource from liveData before a new query.
 */
public final class ArticleLoader3 {
    /** ArticleQueryLoader's source type (1 one local feed, 3 one Feedly feed, 5 one Inoreader feed...). */
    public final int queryType;
    public MediatorLiveData liveData;
    public ActiveJob currentSource;

    public ArticleLoader3(int queryType) {
        this.queryType = queryType;
    }

    public final void setQuery(ArticleQuery2 query) {
        ActiveJob source = new ActiveJob(query, queryType);
        currentSource = source;
        liveData.addSource(source, liveData::setValue);
    }
}
