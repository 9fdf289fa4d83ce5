package brisarix.android.rss.reader.data;

import android.database.sqlite.SQLiteDatabase;

import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.sqlite.driver.AndroidSQLiteConnection;

import unnamed.DatabaseConnection;
import unnamed.DatabaseHelper;
import unnamed.DbStatement;
import unnamed.SQLiteConnection;
import unnamed.SqlDatabase;

/**
 * The connection handed to queries for one database call. Statements run on the shared
 * SQLiteDatabase through androidx.sqlite's framework driver (typed binds, re-query on reset).
 * Every table a statement writes is remembered, so observers of it are told once the call ends.
 * close() only ends this loan; the database itself stays open.
 */
public final class DbConnection implements SQLiteConnection, DatabaseConnection, DatabaseHelper, SqlDatabase {

    private static final Pattern WRITE_TARGET = Pattern.compile(
            "^\\s*(?:(?:INSERT|REPLACE)(?:\\s+OR\\s+\\w+)?\\s+INTO|UPDATE(?:\\s+OR\\s+\\w+)?|DELETE\\s+FROM)\\s+[`\"\\[]?(\\w+)",
            Pattern.CASE_INSENSITIVE);

    public final SQLiteDatabase db;
    private final AndroidSQLiteConnection driver;
    /** Tables written through this connection, compared case-insensitively. */
    public final Set<String> writtenTables = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);

    public DbConnection(SQLiteDatabase db) {
        this.db = db;
        this.driver = new AndroidSQLiteConnection(db);
    }

    /** The table an INSERT, REPLACE, UPDATE or DELETE writes, or null for other SQL. */
    static String writeTarget(String sql) {
        Matcher matcher = WRITE_TARGET.matcher(sql);
        return matcher.find() ? matcher.group(1) : null;
    }

    @Override
    public DbStatement prepare(String sql) {
        return new DbStmt(this, driver.prepare(sql), writeTarget(sql));
    }

    @Override
    public void execute(String sql) {
        db.execSQL(sql);
        String table = writeTarget(sql);
        if (table != null) {
            writtenTables.add(table);
        }
    }

    /** Rows changed by the last INSERT, UPDATE or DELETE on this connection. */
    public int changes() {
        DbStatement statement = prepare("SELECT changes()");
        try {
            return statement.step() ? (int) statement.getLong(0) : 0;
        } finally {
            statement.close();
        }
    }

    /** Row id of the last successful INSERT on this connection. */
    public long lastInsertRowId() {
        DbStatement statement = prepare("SELECT last_insert_rowid()");
        try {
            return statement.step() ? statement.getLong(0) : -1L;
        } finally {
            statement.close();
        }
    }

    @Override
    public boolean isOpen() {
        return db.isOpen();
    }

    @Override
    public void close() {
    }
}
