/*
 * Wraps one androidx.sqlite statement so that DbConnection.prepare can hand queries a DbStatement.
 * Most methods forward unchanged. Only four add behaviour: bindBlob and bindText turn a null into
 * bindNull, step records the written table on the owning connection, and executeUpdateDelete turns
 * one step into a changed-row count.
 */
package brisarix.android.rss.reader.data;

import unnamed.DbStatement;

/**
 * One prepared statement of a DbConnection. It forwards to the driver's statement; a null text
 * is bound as NULL, and stepping a write records its table on the connection.
 */
final class DbStmt implements DbStatement {

    /**
     * The owning connection: step adds to its writtenTables, and executeUpdateDelete asks it for
     * changes().
     */
    private final DbConnection connection;
    private final androidx.sqlite.SQLiteStatement statement;
    /**
     * The table found by DbConnection.writeTarget when the statement was prepared, or null for SQL
     * that writes nothing.
     */
    private final String writeTable;

    DbStmt(DbConnection connection, androidx.sqlite.SQLiteStatement statement, String writeTable) {
        this.connection = connection;
        this.statement = statement;
        this.writeTable = writeTable;
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        // A null array is sent to bindNull instead of the driver, so callers may pass a missing
        // blob and store SQL NULL.
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindBlob(index, value);
        }
    }

    @Override
    public void bindDouble(int index, double value) {
        statement.bindDouble(index, value);
    }

    @Override
    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    @Override
    public void bindText(int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindText(index, value);
        }
    }

    @Override
    public void bindNull(int index) {
        statement.bindNull(index);
    }

    @Override
    public byte[] getBlob(int index) {
        return statement.getBlob(index);
    }

    @Override
    public double getDouble(int index) {
        return statement.getDouble(index);
    }

    @Override
    public long getLong(int index) {
        return statement.getLong(index);
    }

    @Override
    public String getText(int index) {
        return statement.getText(index);
    }

    @Override
    public boolean isNull(int index) {
        return statement.isNull(index);
    }

    @Override
    public int getColumnCount() {
        return statement.getColumnCount();
    }

    @Override
    public String getColumnName(int index) {
        return statement.getColumnName(index);
    }

    @Override
    public int getColumnType(int index) {
        return statement.getColumnType(index);
    }

    @Override
    public boolean step() {
        boolean row = statement.step();
        // The table is recorded even when step returns false, because a write yields no row yet
        // has still changed the table. If step throws, nothing is recorded.
        if (writeTable != null) {
            connection.writtenTables.add(writeTable);
        }
        return row;
    }

    @Override
    public int executeUpdateDelete() {
        // Steps once, then DbConnection.changes() prepares and runs SELECT changes() on the same
        // connection. The count covers this write only if no other write runs in between.
        step();
        return connection.changes();
    }

    @Override
    public void reset() {
        statement.reset();
    }

    @Override
    public void clearBindings() {
        statement.clearBindings();
    }

    @Override
    public void close() {
        statement.close();
    }
}
