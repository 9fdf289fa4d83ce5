/*
 * Saves a string value through a FileConfig-backed ArticleAdapter, skipping the write when the
 * value is unchanged.
 */
package unnamed;

import java.util.Objects;

public final class ValueUpdater {
    public final ArticleAdapter cache;
    public final ValueScope host;

    public ValueUpdater(ValueScope valueScope, FileConfig fileConfig) {
        super();
        this.host = valueScope;
        this.cache = new ArticleAdapter(fileConfig);
    }

    public final void updateValue(String name) {
        ArticleAdapter cache = this.cache;
        synchronized(cache) {
            // Only persist when the value actually changes
            if(!Objects.equals(((String)cache.currentValue), name)) {
                ArticleAdapter.save(((FileConfig)cache.config), name, ((String)cache.ownerId));
                cache.currentValue = name;
            }
        }
    }
}
