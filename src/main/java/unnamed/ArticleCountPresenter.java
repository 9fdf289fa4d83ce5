package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingLiveData;

/**
 * View model of the Feedly article search (ArticleListFragment3): results carries the paged
 * matches of the latest search; resultSource is the paged source currently feeding it.
 */
public class ArticleCountPresenter extends ViewModel {
    private static final String FEEDLY_SEARCH = "SELECT feedly_articles.*, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM feedly_articles "
            + "LEFT JOIN pocket_articles ON pocket_articles.given_url = feedly_articles.url "
            + "LEFT JOIN instapaper_articles ON instapaper_articles.url = feedly_articles.url ";

    public MediatorLiveData results;
    public LiveData resultSource;

    /** searchType 1 matches the title, 2 the author, any other the title, content or author. */
    public final void search(int searchType, String query) {
        final String where;
        final int argumentCount;
        if (searchType == 1) {
            where = "WHERE feedly_articles.title LIKE '%' || ? || '%'";
            argumentCount = 1;
        } else if (searchType == 2) {
            where = "WHERE feedly_articles.author LIKE '%' || ? || '%'";
            argumentCount = 1;
        } else {
            where = "WHERE feedly_articles.title LIKE '%' || ? || '%' OR feedly_articles.content LIKE '%' || ? || '%' OR feedly_articles.author LIKE '%' || ? || '%'";
            argumentCount = 3;
        }
        final ContinuationCallback sourceQuery = new ContinuationCallback(FEEDLY_SEARCH + where, statement -> {
            QueryCursor cursor = (QueryCursor) statement;
            for (int i = 1; i <= argumentCount; i++) {
                cursor.bindString(i, query);
            }
            return kotlin.Unit.INSTANCE;
        });
        final ArticleDao2 dao = FeedRepository.getInstance().db.feedlyArticleDao();
        LiveData pages = PagingLiveData.getLiveData(new Pager(new PagingConfig(10, 10, false),
                () -> new FeedlySearchQuery(dao, sourceQuery, dao.db, "feedly_articles", "pocket_articles", "instapaper_articles")));
        this.resultSource = pages;
        this.results.addSource(pages, new CallbackDispatcher(this, 4, query));
    }
}
