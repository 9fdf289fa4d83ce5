package unnamed;

import java.util.List;

import brisarix.android.rss.reader.data.DaoBase;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.data.Rows;
import brisarix.android.rss.reader.model.Category;

/** The categories DAO: subscription_category rows and their links to feeds. */
public class CategoryDao extends DaoBase {

    public final MultiEntityInsertAdapter entityUpsertAdapter = new MultiEntityInsertAdapter(0);
    public final MultiEntityInsertAdapter ignoreAdapter = new MultiEntityInsertAdapter(1, MultiEntityInsertAdapter.IGNORE);
    public final MultiEntityInsertAdapter crossRefAdapter = new MultiEntityInsertAdapter(2);

    public CategoryDao(PlumaDb_Impl db) {
        super(db);
    }

    /** Inserts or replaces the category; returns its row id. */
    public long insert(Category category) {
        return (Long) write(c -> entityUpsertAdapter.insert((Database) c, category));
    }

    /** Inserts the category unless one with its id exists (its settings are kept then). */
    public long insertCategory(Category category) {
        return (Long) write(c -> ignoreAdapter.insert((Database) c, category));
    }

    public long insertCrossRef(CategoryFeedCrossRef crossRef) {
        return (Long) write(c -> crossRefAdapter.insert((Database) c, crossRef));
    }

    public long insertLink(CategoryFeedCrossRef link) {
        return insertCrossRef(link);
    }

    public Category findById(String id) {
        return (Category) read(c -> Rows.queryOne((Database) c, "SELECT * FROM subscription_category WHERE id = ?",
                Rows::category, id));
    }

    @SuppressWarnings("unchecked")
    public List<Category> getAll() {
        return (List<Category>) read(c -> Rows.queryList((Database) c,
                "SELECT * FROM subscription_category ORDER BY sort_index", Rows::category));
    }
}
