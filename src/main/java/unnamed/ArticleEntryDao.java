package unnamed;

import brisarix.android.rss.reader.data.PlumaDb_Impl;

/** The part every article DAO shares: the database, under both names the code reads. */
public abstract class ArticleEntryDao {

    public PlumaDb_Impl db;
    public PlumaDb_Impl database;

    protected ArticleEntryDao() {
    }

    /** Set once by PlumaDb when it makes the DAO. */
    public void attach(PlumaDb_Impl db) {
        this.db = db;
        this.database = db;
    }

    /** Deletes the article with this id from articles; returns how many rows went. */
    public int deleteArticle(String id) {
        return (Integer) DbExecutor.execute(database, false, true, new ArticleQueryTask(id, 8));
    }
}
