/*
 * Writes a subscription's filter flag as 1 or 0 inside a database runner. The constructor only
 * captures the values, and nothing is written until run is called.
 */
package unnamed;

import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.data.Rows;

/**
 * Stores whether a local subscription's keyword filter is on (subscriptions.filter_enabled).
 */
public final class FilterEnabledAction implements Runnable {
    public final AppContainer container;
    public final String feedId;
    public final boolean enabled;
    public final int kind;

    public FilterEnabledAction(AppContainer container, String feedId, boolean enabled, int kind) {
        this.container = container;
        this.feedId = feedId;
        this.enabled = enabled;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MediaNotificationHelper helper = this.container.database.getMediaNotificationHelper();
        // SQLite has no boolean type, so the flag is stored as an integer: true gives 1 and false
        // gives 0.
        final int value = this.enabled ? 1 : 0;
        DbRunner.execute((PlumaDb_Impl) helper.database, false, true, connection ->
                Rows.update((Database) connection, "UPDATE subscriptions SET filter_enabled = ? WHERE id = ?", value, feedId));
    }
}
