/*
 * Wraps the database held by AppContainer and serves article and feed data in two forms. Observers
 * build results through the database's invalidation tracker, and these are re-queried when one of
 * their listed tables changes. One-shot queries run a tagged lambda through
 * DbUtils.performBlocking and return a List. getInstance keeps one instance per container.
 * observeName replaces the live source it attached to an externally set mediator on its last call,
 * and the execute family hands work to the app's background executor.
 */
package unnamed;

import androidx.lifecycle.MediatorLiveData;

import java.util.List;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;

public final class ArticleRepository {
    /**
     * getInstance reads and replaces this under the class lock.
     */
    public static ArticleRepository instance;
    /**
     * Taken from the container at construction, so it stays tied to that container's database.
     */
    public final PlumaDb database;
    public final AppContainer container;

    // Live data holders for the filtered feed list
    public MediatorLiveData mediator;
    /**
     * The source observeName attached last, kept so that the next call can detach it before
     * attaching a new one.
     */
    public TopicSyncer liveSource;

    public ArticleRepository() {
        this.container = AppContainer.getInstance();
        this.database = container.database;
    }

    public static ArticleRepository getInstance() {
        // The instance is created lazily under the class lock, so concurrent first callers all get
        // the same object; it follows the container (a new one comes with a new application, as
        // between tests). The constructor reads AppContainer's database.
        synchronized (ArticleRepository.class) {
            if (instance == null || instance.container != AppContainer.getInstance()) instance = new ArticleRepository();

            return instance;
        }
    }

    // =================================================================
    // OBSERVERS (Reactive - Returns TopicSyncer)
    // =================================================================

    /** Observes articles, restricted to one source when a source id is given. */
    public final TopicSyncer observeArticles(
            int filter,
            String sourceId,
            int sortOrder
    ) {
        PlumaDb database = this.database;
        // Filter 1 and any other value pick different query bodies. Within each, a null or empty
        // sourceId means no source, so observeArticles(1, "", s) builds DatabaseQuery(s, 10) just
        // as a null id would. Every result watches only the articles table.
        if (filter == 1) {
            if (sourceId != null && !sourceId.isEmpty()) {
                return database.inoreaderArticleDao().database.getInvalidationTracker()
                        .createLiveData(new String[]{"inoreader_articles"}, false,
                                new StringIntLambda(sourceId, sortOrder, 25));
            }
            return database.inoreaderArticleDao().database.getInvalidationTracker()
                    .createLiveData(new String[]{"inoreader_articles"}, false, new DatabaseQuery(sortOrder, 10));
        }
        // Any filter other than 1 lands here, with the same source test.
        if (sourceId != null && !sourceId.isEmpty()) {
            return database.inoreaderArticleDao().database.getInvalidationTracker()
                    .createLiveData(new String[]{"inoreader_articles"}, false,
                            new StringIntLambda(sourceId, sortOrder, 28));
        }
        return database.inoreaderArticleDao().database.getInvalidationTracker()
                .createLiveData(new String[]{"inoreader_articles"}, false, new DatabaseQuery(sortOrder, 11));
    }

    /** Observes the Feed Sources list (LiveData). */
    public final TopicSyncer observeFeeds(int sortOrder, String query) {
        // Besides the feed table, this watches the extension table and the category
        // cross-reference table, so edits there also trigger a re-query; query and sortOrder go to
        // FeedQueryFunction unchanged.
        InoreaderFeedDao feedDao = database.feedDao();
        return ((PlumaDb_Impl) feedDao.database).getInvalidationTracker()
                .createLiveData(new String[]{"inoreader_feeds_ext", "inoreader_feeds", "inoreadercategoryfeedcrossref"}, true,
                        new FeedQueryFunction(query, sortOrder, 1, database.getInoreaderRoomLoader()));
    }

    public final TopicSyncer observeCategories(String filterText) {
        InoreaderFeedDao feedDao = database.feedDao();
        // Watches the category and cross-reference tables as well as the feed tables, so moving a
        // feed between categories re-runs the query with the same filterText.
        return ((PlumaDb_Impl) feedDao.database).getInvalidationTracker()
                .createLiveData(new String[]{"InoreaderCategoryFeedCrossRef", "inoreader_categories", "inoreader_feeds_ext",
                        "inoreader_feeds", "inoreadercategoryfeedcrossref"}, true, new InoreaderFeedQuery(database.getInoreaderRoomLoader(), filterText, 1));
    }

    /** Same as {@link #observeName(String)}. */
    public final void bindFeeds(String filterText) {
        observeName(filterText);
    }

    /** Filters the currently active feed list */
    public final void observeName(String filterText) {
        MediatorLiveData mediator = this.mediator;
        // Until a mediator is set this does nothing, and no source is built.
        if (mediator == null) return;

        // Remove old source if exists
        TopicSyncer oldSource = this.liveSource;
        if (oldSource != null) mediator.removeSource(oldSource);

        InoreaderFeedDao feedDao = database.feedDao();
        // A fresh source is built on each call with the new filterText. Detaching the previous one
        // first keeps results for the old filter from still reaching the mediator.
        TopicSyncer source = this.liveSource = ((PlumaDb_Impl) feedDao.database).getInvalidationTracker()
                .createLiveData(new String[]{"InoreaderCategoryFeedCrossRef", "inoreader_categories", "inoreader_feeds_ext",
                        "inoreader_feeds"}, true, new InoreaderFeedQuery(database.getInoreaderRoomLoader(), filterText, 2));

        // The mediator calls this dispatcher with each new value from source; it also receives
        // this repository and the filter text.
        this.mediator.addSource(
                source,
                new CallbackDispatcher(this, 7, filterText)
        );
    }

    // =================================================================
    // QUERIES (One-Time)
    // =================================================================

    public static void execute(Runnable runnable) {
        // Work is handed to the app-wide executors, and this returns without waiting for it to
        // run.
        Pluma.appExecutors.runInBackground(runnable);
    }

    /** Same as {@link #execute(Runnable)}. */
    public static void runAsync(Runnable runnable) {
        execute(runnable);
    }

    /** Same as {@link #execute(Runnable)}. */
    public static void runTask(Runnable runnable) {
        execute(runnable);
    }

    /** Same as {@link #execute(Runnable)}. */
    public static void runInBackground(Runnable runnable) {
        execute(runnable);
    }

    /** Loads articles once, choosing the query by the unified flag, filter and source. */
    public final List queryArticles(ArticleQuery2 query) {
        PlumaDb database = this.database;
        // includeAll wins over filter and sourceId; when it is set, both are ignored. Every branch
        // runs its lambda through DbUtils.performBlocking on the DAO's database and casts the
        // result to List.
        if (query.includeAll) {
            ArticleDao dao = database.inoreaderArticleDao();
            return (List) DbUtils.performBlocking(dao.database, true, true, new UnifiedArticlesLambda(dao, 1));
        }
        if (query.filter == 1) {
            // Unlike observeArticles, only null means no source here; an empty sourceId is passed
            // on as a source.
            if (query.sourceId == null) {
                ArticleDao dao = database.inoreaderArticleDao();
                return (List) DbUtils.performBlocking(dao.database, true, true,
                        new ArticlesLambda(dao, query.chipKey, query.sortOrder, 1));
            }
            // The lambda tags swap between the filter branches: with filter 1, ArticlesLambda gets
            // 1 and SourceArticlesLambda gets 0, and otherwise the reverse.
            ArticleDao dao = database.inoreaderArticleDao();
            return (List) DbUtils.performBlocking(dao.database, true, true,
                    new SourceArticlesLambda(dao, query.sourceId, query.chipKey, query.sortOrder, 0));
        }
        if (query.sourceId == null) {
            ArticleDao dao = database.inoreaderArticleDao();
            return (List) DbUtils.performBlocking(dao.database, true, true,
                    new ArticlesLambda(dao, query.chipKey, query.sortOrder, 0));
        }
        ArticleDao dao = database.inoreaderArticleDao();
        return (List) DbUtils.performBlocking(dao.database, true, true,
                new SourceArticlesLambda(dao, query.sourceId, query.chipKey, query.sortOrder, 1));
    }

    /** Loads the articles of one source once, depending on the filter. */
    public final List queryArticlesByState(ArticleQuery2 query) {
        PlumaDb database = this.database;
        // There is no includeAll or null-source branch here: sourceId goes straight to
        // SourceArticlesLambda, tagged 3 for filter 1 and 2 otherwise.
        if (query.filter == 1) {
            ArticleDao dao = database.inoreaderArticleDao();
            return (List) DbUtils.performBlocking(dao.database, true, true,
                    new SourceArticlesLambda(dao, query.sourceId, query.chipKey, query.sortOrder, 3));
        }
        ArticleDao dao = database.inoreaderArticleDao();
        return (List) DbUtils.performBlocking(dao.database, true, true,
                new SourceArticlesLambda(dao, query.sourceId, query.chipKey, query.sortOrder, 2));
    }
}
