package unnamed;

import brisarix.android.rss.reader.data.Rows;

/**
 * Stores an unread count on one feed and returns how many rows changed. Kind 0: a Feedly feed,
 * unread_count and the "updated" time the counts endpoint reports for it. Kind 11: a local
 * subscription's unread_count.
 */
public final class UnreadCountUpdate implements QueryFunction {
    public final int count;
    public final int kind;
    public final long updated;
    public final String id;

    public UnreadCountUpdate(int count, int kind, long updated, String id) {
        this.count = count;
        this.kind = kind;
        this.updated = updated;
        this.id = id;
    }

    public UnreadCountUpdate(int count, String id, int kind) {
        this(count, kind, 0L, id);
    }

    @Override
    public final Object invoke(Object connection) {
        if (kind == 11) {
            return Rows.update((Database) connection, "UPDATE subscriptions SET unread_count = ? WHERE id = ?", count, id);
        }
        return Rows.update((Database) connection, "UPDATE feedly_feeds SET unread_count = ?, updated = ? WHERE id = ?",
                count, updated, id);
    }
}
