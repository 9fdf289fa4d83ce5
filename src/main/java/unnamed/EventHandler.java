/*
 * Handles database events; dispatch forwards only a SqlitePreparedConnection, passing its inner
 * connection, and ignores any other Database.
 */
package unnamed;

public interface EventHandler {

    void handleEvent(SupportDatabase database);

    default void dispatch(Database database) {
        if (database instanceof SqlitePreparedConnection) {
            handleEvent(((SqlitePreparedConnection) database).connection);
        }
    }
}
