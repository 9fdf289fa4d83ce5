package unnamed;

import java.util.List;

/**
 * Writes the category-feed links of the list (CategoryFeedCrossRef rows) on the connection
 * performBlocking lends, replacing equal links. kind tells the merged writes apart; 0 is the one
 * the callers use.
 */
public final class CrossRefInsert implements QueryFunction {

    public final CategoryDao dao;
    public final List<CategoryFeedCrossRef> crossRefs;
    public final int kind;

    public CrossRefInsert(CategoryDao dao, List<CategoryFeedCrossRef> crossRefs, int kind) {
        this.dao = dao;
        this.crossRefs = crossRefs;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        dao.crossRefAdapter.insertAll((Database) connection, crossRefs);
        return null;
    }
}
