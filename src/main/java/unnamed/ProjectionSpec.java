/*
 * Pairs column indexes with column names for a KeyCollector schema and derives the key set from
 * the names.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class ProjectionSpec {

    public final KeyCollector schema;

    public final int[] columnIndexes;

    public final String[] columnNames;

    public final Set<String> keys;

    public ProjectionSpec(KeyCollector schema, int[] columnIndexes, String[] columnNames) {
        this.schema = schema;
        this.columnIndexes = columnIndexes;
        this.columnNames = columnNames;
        // Each index needs a name at the same position, so arrays of unequal length fail
        // construction.
        if (columnIndexes.length != columnNames.length) {
            throw new IllegalStateException("Check failed.".toString());
        }
        // With no names the shared empty set is used; otherwise only the first name is a key, so
        // {"id","title"} gives {"id"}.
        this.keys = (Set) (columnNames.length == 0 ? (Set) EmptySets.EMPTY_SET : Collections.singleton(columnNames[0]));
    }
}
