package unnamed;

/** Another name of the app database; see AppDatabaseBase. */
public interface AppDatabase extends AppDatabaseBase {
}
