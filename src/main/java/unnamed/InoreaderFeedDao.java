package unnamed;

import brisarix.android.rss.reader.data.PlumaDb_Impl;

/** Another name of the feeds DAO; see FeedDao. */
public class InoreaderFeedDao extends FeedDao {

    public InoreaderFeedDao(PlumaDb_Impl db) {
        super(db);
    }
}
