package unnamed;

import brisarix.android.rss.reader.data.DaoBase;
import brisarix.android.rss.reader.data.PlumaDb_Impl;

/** The DAO of the read marks waiting to be sent; its queries run through DbExecutor. */
public class MarkerDao extends DaoBase {

    public final MultiEntityInsertAdapter insertAdapter = new MultiEntityInsertAdapter(0);

    public MarkerDao(PlumaDb_Impl db) {
        super(db);
    }
}
