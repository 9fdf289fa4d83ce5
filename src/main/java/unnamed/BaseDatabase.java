package unnamed;

/** Another name of the app database; see AppDatabaseBase. */
public interface BaseDatabase extends AppDatabaseBase {
}
