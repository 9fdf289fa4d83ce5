package unnamed;

import brisarix.android.rss.reader.data.PlumaDb_Impl;

/** Another name of the local articles paging source; see ObservableQuery. */
public class LocalArticleSource extends ObservableQuery {

    public LocalArticleSource(PaletteQuantizer feedMapper, ContinuationCallback query, PlumaDb_Impl db,
            String[] tables, int index) {
        super(feedMapper, query, db, tables, index);
    }
}
