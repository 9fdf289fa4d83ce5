package unnamed;

import java.util.List;

/**
 * Writes every article group option of the list on the connection performBlocking lends,
 * replacing the rows with the same option id. kind tells the merged writes apart; 1 is the one the
 * callers use.
 */
public final class GroupOptionUpsert implements QueryFunction {

    public final GroupOptionDao dao;
    public final int kind;
    public final List<ArticleGroupOption> options;

    public GroupOptionUpsert(GroupOptionDao dao, int kind, List<ArticleGroupOption> options) {
        this.dao = dao;
        this.kind = kind;
        this.options = options;
    }

    @Override
    public Object invoke(Object connection) {
        dao.insertAdapter.insertAll((Database) connection, options);
        return null;
    }
}
