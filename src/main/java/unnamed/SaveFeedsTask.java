package unnamed;

import java.util.ArrayList;
import java.util.List;

import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.data.Rows;
import brisarix.android.rss.reader.model.FeedlyCategory;
import brisarix.android.rss.reader.model.FeedlyFeed;
import brisarix.android.rss.reader.model.FeedlyFeedExt;

/**
 * Stores the Feedly subscriptions (ListSnapshotTask, Feedly sync) of the user userId: each feed row
 * is written (replacing the old one) with its links to its categories, and gets a settings row
 * unless it has one, so the user's feed settings survive a sync.
 */
public final class SaveFeedsTask implements Runnable {
    private static final MultiEntityInsertAdapter LINKS = new MultiEntityInsertAdapter(0);
    private static final MultiEntityInsertAdapter SETTINGS_IF_NEW = new MultiEntityInsertAdapter(1, MultiEntityInsertAdapter.IGNORE);

    public final NetworkConfig config;
    public final List<?> feeds;
    public final PlumaDb db;
    public final String userId;

    public SaveFeedsTask(NetworkConfig config, List<?> feeds, PlumaDb db, String userId) {
        this.config = config;
        this.feeds = feeds;
        this.db = db;
        this.userId = userId;
    }

    @Override
    public void run() {
        final FeedlyFeedDao dao = db.feedlyFeedDao();
        ((PlumaDb_Impl) db).performBlocking(false, true, connection -> {
            Database database = (Database) connection;
            for (Object item : feeds) {
                FeedlyFeed feed = (FeedlyFeed) item;
                if (feed == null || feed.id == null) {
                    continue;
                }
                dao.insertAdapter.insert(database, feed);
                FeedlyFeedExt ext = new FeedlyFeedExt();
                ext.feedId = feed.id;
                SETTINGS_IF_NEW.insert(database, ext);
                Rows.update(database, "DELETE FROM FeedlyCategoryFeedCrossRef WHERE feedId = ?", feed.id);
                for (FeedlyCategory category : feed.categories != null ? feed.categories : new ArrayList<FeedlyCategory>()) {
                    LINKS.insert(database, new FeedlyCategoryFeedCrossRef(feed.id, category.id));
                }
            }
            return null;
        });
    }
}
