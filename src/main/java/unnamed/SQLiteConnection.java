package unnamed;

/** Another name of the database connection; see Database. */
public interface SQLiteConnection extends Database {
}
