package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * View model of a category article list: holds the list's current query. The list sends a new
 * query through dispatch whenever its category, chip, filter or sort order changes.
 */
public class ArticleViewModel extends ViewModel {

    public final MutableLiveData<ArticleQuery2> query = new MutableLiveData<>();

    /** Reads the Feedly list's rows for a query (FeedlyArticleLoader). */
    public final FeedlyArticleListLoader repository = new FeedlyArticleListLoader();

    public void dispatch(ArticleQuery2 articleQuery) {
        query.setValue(articleQuery);
    }
}
