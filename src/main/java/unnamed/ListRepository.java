/*
 * Loads articles for a key: a null key fails at once with NullPointerException; otherwise an
 * ArticleQueryTask built from the key and 24 runs through DbExecutor on the source.
 */
package unnamed;

import java.util.List;

public final class ListRepository {
    public final DatabaseSource source;
    public final MultiEntityInsertAdapter cache;

    public ListRepository(DatabaseSource databaseSource) {
        this.source = databaseSource;
        this.cache = new MultiEntityInsertAdapter(7);
    }

    public final List loadListByKey(String key) {
        key.getClass();
        ArticleQueryTask task = new ArticleQueryTask(key, 24);
        return (List) DbExecutor.execute(this.source, true, false, task);
    }
}
