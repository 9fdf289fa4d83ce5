package unnamed;

/** Another name of the app database; see AppDatabaseBase. */
public interface DatabaseSource extends AppDatabaseBase {
}
