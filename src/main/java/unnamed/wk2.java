package unnamed;

/** Another name of the database connection; see Database. */
public interface wk2 extends Database {
}
