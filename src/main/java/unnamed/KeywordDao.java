package unnamed;

import brisarix.android.rss.reader.data.DaoBase;
import brisarix.android.rss.reader.data.PlumaDb_Impl;

/** The DAO of the keywords of the global filter; its queries run through DbExecutor. */
public class KeywordDao extends DaoBase {

    public final MultiEntityInsertAdapter insertAdapter = new MultiEntityInsertAdapter(0);

    public KeywordDao(PlumaDb_Impl db) {
        super(db);
    }
}
