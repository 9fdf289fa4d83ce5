package unnamed;

/**
 * A connection to the app database (androidx.sqlite's SQLiteConnection). Queries receive it as
 * the argument of their QueryFunction. prepare, compileStatement, compileQuery and query are
 * the same operation under the names the code uses.
 */
public interface Database extends androidx.sqlite.SQLiteConnection {

    @Override
    DbStatement prepare(String sql);

    default DbStatement compileStatement(String sql) {
        return prepare(sql);
    }

    default DbStatement compileQuery(String sql) {
        return prepare(sql);
    }

    default DbStatement query(String sql) {
        return prepare(sql);
    }

    boolean isOpen();

    @Override
    void close();
}
