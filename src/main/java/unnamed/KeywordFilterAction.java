/*
 * Writes filterType for feedId as a SqlUpdateAction of kind 17, run through DbRunner.execute on
 * the database held by the container's MediaNotificationHelper.
 */
package unnamed;

import brisarix.android.rss.reader.data.PlumaDb_Impl;

/**
 * Stores a local subscription's keyword filter type (0 block matching, 1 keep only matching).
 */
public final class KeywordFilterAction implements Runnable {
    public final int filterType;
    public final int kind;
    public final AppContainer container;
    public final String feedId;

    public KeywordFilterAction(int filterType, int kind, AppContainer container, String feedId) {
        this.filterType = filterType;
        this.kind = kind;
        this.container = container;
        this.feedId = feedId;
    }

    @Override
    public final void run() {
        MediaNotificationHelper helper = this.container.database.getMediaNotificationHelper();
        // The helper's database is cast to PlumaDb_Impl for DbRunner.execute, so it has to be that
        // class or the cast throws ClassCastException.
        DbRunner.execute((PlumaDb_Impl) helper.database, false, true, new SqlUpdateAction(this.filterType, this.feedId, 17));
    }
}
