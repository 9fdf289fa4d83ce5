/*
 * Records an account's successful sync. Given a `Database`, it runs one `UPDATE` that sets
 * `lastSynced`, clears `syncError`, zeroes the sync error timestamp and code for one account id,
 * and returns null.
 */
package unnamed;

public final class UpdateSyncState implements QueryFunction {

    public final long lastSynced;
    public final int accountId;

    public UpdateSyncState(int accountId, long lastSynced) {
        super();
        this.lastSynced = lastSynced;
        this.accountId = accountId;
    }

    @Override
    public final Object invoke(Object obj) {
        Database db = (Database) obj;

        long syncedAt = lastSynced;
        int id = accountId;
        QueryCursor cursor = db.prepare("UPDATE accounts SET lastSynced =?, syncError=null, sync_error_timestamp=0, sync_error_code=0 WHERE id=?");
        try {
            // Placeholders are bound by 1-based position: 1 is the timestamp and 2 is the account
            // id. An id with no matching row updates nothing.
            cursor.bindLong(1, syncedAt);
            cursor.bindLong(2, id);
            cursor.step();
        } finally {
            // The cursor is closed even when binding or stepping throws.
            cursor.close();
        }
        return null;
    }
}
