package unnamed;

import androidx.lifecycle.ViewModel;

/** View model of the Feedly article list (FeedlyArticlesFragment); it keeps the list's loader. */
public class ArticlesViewModel extends ViewModel {
    public final FeedlyArticleListLoader repository = new FeedlyArticleListLoader();

    public ArticlesViewModel() {
    }
}
