package unnamed;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.R;

/**
 * View model of the headlines list (ArticleListFragment4): the paged top stories, i.e. the local
 * articles of the headline sources (ArticleQueryLoader 0 with the top-stories category key).
 * The fragment creates articles on first use and removes currentSource before each fetch.
 */
public final class HeadlineSourcesViewModel extends ViewModel {
    public MediatorLiveData articles;
    public ActiveJob currentSource;
    /**
     * The top stories strip (TopStoriesFragment, TopStoriesFragment2): every unarchived article of
     * the headline sources, newest first (ArticleQueryFunction4 1), kept current.
     */
    public final androidx.lifecycle.LiveData sources = topStories();

    private static androidx.lifecycle.LiveData topStories() {
        brisarix.android.rss.reader.data.PlumaDb db = AppContainer.getInstance().database;
        return ((brisarix.android.rss.reader.data.PlumaDb_Impl) db).getInvalidationTracker()
                .createLiveData(new String[]{"articles", "headline_sources", "pocket_articles", "instapaper_articles"}, false,
                        new ArticleQueryFunction4(0, 1, db.getPaletteQuantizer()));
    }

    /** filter 0 unread only, else all; chipKey the time cutoff; sortOrder as the lists' sort orders. */
    public final void fetch(int filter, long chipKey, int sortOrder) {
        ArticleQuery2 query = new ArticleQuery2();
        query.kind = 2;
        query.sourceId = StringUtils2.toKey(Pluma.instance.getString(R.string.top_stories));
        query.filter = filter;
        query.chipKey = chipKey;
        query.sortOrder = sortOrder;
        query.accountType = 0;
        ActiveJob source = new ActiveJob(query, 0);
        currentSource = source;
        articles.addSource(source, articles::setValue);
    }
}
