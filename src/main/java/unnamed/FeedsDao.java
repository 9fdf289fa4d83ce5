package unnamed;

import java.util.List;

/**
 * An update adapter (Room's EntityDeletionOrUpdateAdapter for updates): rewrites stored rows
 * matched on their primary key. handle and apply update one entity, insertFeeds a list; each
 * returns how many rows changed.
 */
public interface FeedsDao {

    int handle(Database database, Object entity);

    int apply(Database database, Object entity);

    int insertFeeds(Database database, List<?> entities);
}
