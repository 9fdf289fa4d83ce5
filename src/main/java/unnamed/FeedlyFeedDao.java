package unnamed;

import brisarix.android.rss.reader.data.DaoBase;
import brisarix.android.rss.reader.data.PlumaDb_Impl;

/** The DAO of Feedly feeds and their settings; its queries run through DbExecutor. */
public class FeedlyFeedDao extends DaoBase {

    public final MultiEntityInsertAdapter insertAdapter = new MultiEntityInsertAdapter(0);
    public final MultiEntityInsertAdapter extAdapter = new MultiEntityInsertAdapter(1);

    public FeedlyFeedDao(PlumaDb_Impl db) {
        super(db);
    }
}
