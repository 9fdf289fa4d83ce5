package unnamed;

import java.util.Collection;

import brisarix.android.rss.reader.data.EntitySpec;

/**
 * Writes entities to their tables (Room's insert, update and delete adapters). The table and
 * columns come from the entity's class; kind only tells the adapters of a DAO apart. Inserts
 * replace a row with the same primary key, unless the adapter was made with the IGNORE
 * conflict mode, in which case they keep the old row and return -1.
 */
public class MultiEntityInsertAdapter {

    public static final String REPLACE = "REPLACE";
    public static final String IGNORE = "IGNORE";

    public final int kind;
    public final String conflict;

    public MultiEntityInsertAdapter(int kind) {
        this(kind, REPLACE);
    }

    public MultiEntityInsertAdapter(int kind, String conflict) {
        this.kind = kind;
        this.conflict = conflict;
    }

    /** Inserts entity and returns its row id, or -1 when an IGNORE insert kept the old row. */
    public long insert(Database database, Object entity) {
        if (entity == null) {
            return -1L;
        }
        EntitySpec spec = EntitySpec.of(entity);
        DbStatement statement = database.prepare(spec.insertSql(conflict));
        try {
            spec.bind(statement, entity);
            statement.step();
        } finally {
            statement.close();
        }
        if (StatementUtils.changes(database) == 0) {
            return -1L;
        }
        return StatementUtils.lastInsertRowId(database);
    }

    public long insertEntity(Database database, Object entity) {
        return insert(database, entity);
    }

    public void insertAll(Database database, Collection<?> entities) {
        if (entities == null) {
            return;
        }
        for (Object entity : entities) {
            insert(database, entity);
        }
    }

    public void insertEntities(Database database, Collection<?> entities) {
        insertAll(database, entities);
    }

    /** Rewrites the row with entity's primary key; returns how many rows changed. */
    public int update(Database database, Object entity) {
        EntitySpec spec = EntitySpec.of(entity);
        Object[] values = spec.valuesOf(entity);
        DbStatement statement = database.prepare(spec.updateSql());
        try {
            spec.bind(statement, entity);
            for (int i = 0; i < spec.keyCount; i++) {
                bindKey(statement, values.length + 1 + i, values[i]);
            }
            statement.step();
        } finally {
            statement.close();
        }
        return StatementUtils.changes(database);
    }

    /** Deletes the row with entity's primary key; returns how many rows went. */
    public int deleteEntity(Database database, Object entity) {
        EntitySpec spec = EntitySpec.of(entity);
        Object[] values = spec.valuesOf(entity);
        DbStatement statement = database.prepare(spec.deleteSql());
        try {
            for (int i = 0; i < spec.keyCount; i++) {
                bindKey(statement, 1 + i, values[i]);
            }
            statement.step();
        } finally {
            statement.close();
        }
        return StatementUtils.changes(database);
    }

    /** Binds entity's column values to statement, from parameter 1. */
    public void bind(QueryCursor statement, Object entity) {
        EntitySpec.of(entity).bind(statement, entity);
    }

    private static void bindKey(QueryCursor statement, int index, Object value) {
        if (value == null) {
            statement.bindNull(index);
        } else if (value instanceof Number) {
            statement.bindLong(index, ((Number) value).longValue());
        } else {
            statement.bindText(index, value.toString());
        }
    }
}
