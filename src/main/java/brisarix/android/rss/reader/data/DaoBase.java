package brisarix.android.rss.reader.data;

import unnamed.QueryFunction;

/**
 * What every DAO holds: the database, under the names the code reads it by (db, database,
 * roomDatabase, parent).
 */
public abstract class DaoBase {

    public final PlumaDb_Impl db;
    public final PlumaDb_Impl database;
    public final PlumaDb_Impl roomDatabase;
    public final PlumaDb_Impl parent;

    protected DaoBase(PlumaDb_Impl db) {
        this.db = db;
        this.database = db;
        this.roomDatabase = db;
        this.parent = db;
    }

    protected final Object read(QueryFunction query) {
        return db.performBlocking(true, false, query);
    }

    protected final Object write(QueryFunction query) {
        return db.performBlocking(false, true, query);
    }
}
