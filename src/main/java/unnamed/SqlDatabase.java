package unnamed;

/** The database connection seen as a place to run plain SQL that returns no rows. */
public interface SqlDatabase extends Database {

    default void execute(String sql) {
        DbStatement statement = prepare(sql);
        try {
            statement.step();
        } finally {
            statement.close();
        }
    }
}
