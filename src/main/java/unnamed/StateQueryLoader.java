package unnamed;

import androidx.lifecycle.MediatorLiveData;

/**
 * Loads an article list screen's paged articles: each load(query) replaces the current source
 * (an ActiveJob) of the result the screen observes. stateLoader serves the queries of kind 1 (by
 * read state) into the same result.
 */
public final class StateQueryLoader {
    public final int queryType;
    public final MediatorLiveData result;
    public ActiveJob currentSource;
    public final StateQueryLoader stateLoader;

    /** queryType: ArticleQueryLoader's source (0 local lists, 2 Feedly, 4 Inoreader...). */
    public StateQueryLoader(int queryType) {
        this.queryType = queryType;
        this.result = new MediatorLiveData();
        this.stateLoader = new StateQueryLoader(queryType, result);
    }

    private StateQueryLoader(int queryType, MediatorLiveData result) {
        this.queryType = queryType;
        this.result = result;
        this.stateLoader = null;
    }

    public final void load(ArticleQuery2 query) {
        if (currentSource != null) {
            result.removeSource(currentSource);
        }
        ActiveJob source = new ActiveJob(query, queryType);
        currentSource = source;
        result.addSource(source, result::setValue);
    }
}
