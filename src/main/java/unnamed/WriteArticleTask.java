package unnamed;

import brisarix.android.rss.reader.data.Rows;

/**
 * One change to a saved Pocket item, run with a connection: type 0 writes the item's status
 * (Pocket's 0 unread, 1 archived, 2 deleted), any other type its favorite flag; both stamp
 * time_updated with the given time. Returns the changed-row count.
 */
public final class WriteArticleTask implements QueryFunction {
    public final int status;
    public final int type;
    public final long time;
    public final String itemId;

    public WriteArticleTask(int status, int type, long time, String itemId) {
        this.status = status;
        this.type = type;
        this.time = time;
        this.itemId = itemId;
    }

    @Override
    public Object invoke(Object connection) {
        String sql = type == 0
                ? "UPDATE pocket_articles SET status = ?, time_updated = ? WHERE item_id = ?"
                : "UPDATE pocket_articles SET favorite = ?, time_updated = ? WHERE item_id = ?";
        return Rows.update((Database) connection, sql, String.valueOf(status), time, itemId);
    }
}
