package unnamed;

import java.util.List;

/** The update adapter of a DAO; see FeedsDao. Rows are matched on the entity's primary key. */
public class EntityStatementAdapter extends MultiEntityInsertAdapter implements FeedsDao {

    public EntityStatementAdapter(int kind) {
        super(kind);
    }

    @Override
    public int handle(Database database, Object entity) {
        return update(database, entity);
    }

    @Override
    public int apply(Database database, Object entity) {
        return update(database, entity);
    }

    @Override
    public int insertFeeds(Database database, List<?> entities) {
        int changed = 0;
        if (entities != null) {
            for (Object entity : entities) {
                changed += update(database, entity);
            }
        }
        return changed;
    }
}
