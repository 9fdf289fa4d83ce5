package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import androidx.paging.PagingLiveData;

/**
 * The paged article list of one query (a Pager over ArticleQueryLoader), as the LiveData a list's
 * view model adds to its result while the query is current and removes when another query replaces it.
 */
public final class ActiveJob extends MediatorLiveData<PagingData<Object>> {
    public final ArticleQuery2 query;

    /** queryType: ArticleQueryLoader's source (0 local lists, 2 Feedly, 4 Inoreader...). */
    public ActiveJob(ArticleQuery2 query, int queryType) {
        this.query = query;
        LiveData<PagingData<Object>> pages = PagingLiveData.getLiveData(
                new Pager(new PagingConfig(30, 30, true), new ArticleQueryLoader(query, queryType)));
        addSource(pages, this::setValue);
    }
}
