package unnamed;

import brisarix.android.rss.reader.data.DaoBase;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.data.Rows;
import brisarix.android.rss.reader.model.Category;
import brisarix.android.rss.reader.model.Feed;

/**
 * The feeds DAO (subscriptions). Inserting a feed that names a category also stores that
 * category, if missing, and links the feed to it.
 */
public class FeedDao extends DaoBase {

    public final MultiEntityInsertAdapter insertAdapter = new MultiEntityInsertAdapter(0);
    public final MultiEntityInsertAdapter categoryAdapter = new MultiEntityInsertAdapter(1, MultiEntityInsertAdapter.IGNORE);
    public final MultiEntityInsertAdapter linkAdapter = new MultiEntityInsertAdapter(2);

    public FeedDao(PlumaDb_Impl db) {
        super(db);
    }

    /** Inserts or replaces the feed (and its category link); returns its row id. */
    public long insert(Feed feed) {
        return (Long) write(c -> {
            Database database = (Database) c;
            long rowId = insertAdapter.insert(database, feed);
            if (feed.category != null) {
                Category category = new Category(feed.category);
                categoryAdapter.insert(database, category);
                linkAdapter.insert(database, new CategoryFeedCrossRef(feed.id, category.id));
            }
            return rowId;
        });
    }

    public long insertFeed(Feed feed) {
        return insert(feed);
    }

    public Feed findByFeedId(String id) {
        return (Feed) read(c -> Rows.queryOne((Database) c, "SELECT * FROM subscriptions WHERE id = ?", Rows::feed, id));
    }

    /** The subscription with this id as FeedFilterSource, or null when there is no such row. */
    public FeedFilterSource find(String id) {
        Feed feed = findByFeedId(id);
        if (feed == null) {
            return null;
        }
        FeedFilterSource source = new FeedFilterSource();
        source.feed = feed;
        return source;
    }

    /** Deletes the feed, its articles and its category links; returns how many feeds went. */
    public int removeFeed(String id) {
        return (Integer) write(c -> {
            Database database = (Database) c;
            Rows.update(database, "DELETE FROM articles WHERE channel_id = ?", id);
            Rows.update(database, "DELETE FROM CategoryFeedCrossRef WHERE feedId = ?", id);
            return Rows.update(database, "DELETE FROM subscriptions WHERE id = ?", id);
        });
    }
}
