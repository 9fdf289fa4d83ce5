/*
 * Builds a live article search for a query, choosing the data source from the account type held by
 * the shared AppContainer. For account types 1, 2 and 0 it asks the database's invalidation
 * tracker for an observable result over a fixed list of tables, so the query can run again when
 * any of those tables change. That result is then forwarded into a MediatorLiveData through an
 * ObserverAdapter.
 */
package unnamed;

import androidx.lifecycle.MediatorLiveData;

import android.app.Application;

import brisarix.android.rss.reader.data.PlumaDb;

public class ArticleSearchViewModel extends
        AndroidViewModelFactory {
    public ArticleSearchViewModel(Application application) {
        super(application);
    }

    public static MediatorLiveData searchArticles(String query) {
        AppContainer appContainer = AppContainer.getInstance();
        MediatorLiveData mediatorLiveData = new MediatorLiveData();
        PlumaDb plumaDb = appContainer.database;
        // Account types other than 0, 1 or 2 leave topicSyncer null, so the returned mediator has
        // no source and never emits.
        int source = appContainer.getAccountType();
        TopicSyncer topicSyncer = null;
        if (source == 1) {
            ArticleDao articleDao = (ArticleDao) plumaDb.inoreaderArticleDao();
            topicSyncer = articleDao.database.getInvalidationTracker().createLiveData(new String[]{"inoreader_articles_ext",
                            "inoreader_articles", "pocket_articles",
                            "instapaper_articles"},
                    true, new ArticleLoader(articleDao, query, 0));
        } else if (source == 2) {
            ArticleDao2 articleDao2 = (ArticleDao2) plumaDb.feedlyArticleDao();
            topicSyncer = articleDao2.database.getInvalidationTracker().createLiveData(new String[]{"feedly_articles_ext",
                            "feedly_articles", "pocket_articles",
                            "instapaper_articles"},
                    true, new ArticleSearchQuery(articleDao2, query, 0));
        } else if (source == 0) {
            PaletteQuantizer paletteQuantizer = appContainer.articleRepository;
            // Type 0 reads through appContainer.articleRepository rather than a DAO, and also
            // watches the subscription and cross-reference tables.
            topicSyncer = paletteQuantizer.database.getInvalidationTracker().createLiveData(
                    new String[]{"ArticleFeedCrossRef", "subscriptions", "articles",
                            "pocket_articles", "instapaper_articles"},
                    true, new ArticleQuery(paletteQuantizer, query, 0));
        }
        if (topicSyncer != null) {
            mediatorLiveData.addSource(topicSyncer, new ObserverAdapter(mediatorLiveData, 3));
        }
        return mediatorLiveData;
    }
}
