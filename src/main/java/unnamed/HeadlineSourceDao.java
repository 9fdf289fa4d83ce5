package unnamed;

import java.util.List;

import brisarix.android.rss.reader.data.DaoBase;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.data.Rows;

/** The headline sources DAO. */
public class HeadlineSourceDao extends DaoBase {

    public final MultiEntityInsertAdapter insertAdapter = new MultiEntityInsertAdapter(0);
    public final MultiEntityInsertAdapter updateAdapter = new MultiEntityInsertAdapter(1);

    public HeadlineSourceDao(PlumaDb_Impl db) {
        super(db);
    }

    /** Inserts or replaces the source; returns its row id. */
    public long insert(HeadlineSource source) {
        return (Long) write(c -> insertAdapter.insert((Database) c, source));
    }

    /** Rewrites the stored source in place (its row keeps its place); returns how many rows changed. */
    public int update(HeadlineSource source) {
        return (Integer) write(c -> updateAdapter.update((Database) c, source));
    }

    @SuppressWarnings("unchecked")
    public List<HeadlineSource> getAll() {
        return (List<HeadlineSource>) read(c -> Rows.queryList((Database) c, "SELECT * FROM headline_sources",
                Rows::headlineSource));
    }

    /** Deletes every headline source; returns how many went. */
    public int deleteAll() {
        return (Integer) write(c -> Rows.update((Database) c, "DELETE FROM headline_sources"));
    }
}
