package unnamed;

/** Another name of the database connection; see Database. */
public interface DatabaseHelper extends Database {
}
