package unnamed;

import java.util.List;

/** A SQLite index as AppHelpers2.readIndexInfo reads it: its columns and their orders, in index order. */
public final class IndexInfo {
    public final String name;
    public final boolean unique;
    public final List<String> columns;
    public final List<String> orders;

    public IndexInfo(String name, boolean unique, List<String> columns, List<String> orders) {
        this.name = name;
        this.unique = unique;
        this.columns = columns;
        this.orders = orders;
    }
}
