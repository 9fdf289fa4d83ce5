package unnamed;

import brisarix.android.rss.reader.data.PlumaDb_Impl;

/** The saved-articles DAO handle: its queries run on dao. */
public final class SavedArticlesDb {
    public final PlumaDb_Impl dao;

    public SavedArticlesDb(PlumaDb_Impl dao) {
        this.dao = dao;
    }
}
