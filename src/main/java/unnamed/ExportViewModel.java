package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.data.Rows;
import brisarix.android.rss.reader.model.Feed;

/** The local subscriptions, by title, as FeedFilterSource rows for the OPML export list. */
public class ExportViewModel extends AndroidViewModel {

    public final LiveData<Object> subscriptions;

    public ExportViewModel(Application application) {
        super(application);
        PlumaDb_Impl db = (PlumaDb_Impl) AppContainer.getInstance().database.getFeedDao().database;
        subscriptions = (LiveData) db.getInvalidationTracker().createLiveData(new String[]{"subscriptions"}, false, new QueryFunction() {
            @Override
            public Object invoke(Object connection) {
                List<Feed> feeds = Rows.queryList((Database) connection, "SELECT * FROM subscriptions ORDER BY title", Rows::feed);
                ArrayList<FeedSettings> sources = new ArrayList<>();
                for (Feed feed : feeds) {
                    FeedFilterSource source = new FeedFilterSource();
                    source.feed = feed;
                    sources.add(source);
                }
                return sources;
            }
        });
    }
}
