/*
 * Inserts one Feed through a MultiEntityInsertAdapter, using the DatabaseConnection handed to
 * invoke, and returns the insert's result. Mode 0 uses the adapter held in the owner's article
 * field; any other mode uses the one in its context field.
 */
package unnamed;

import brisarix.android.rss.reader.model.Feed;

public final class FeedActionCallback implements QueryFunction {
    public final int mode;
    public final MediaNotificationHelper owner;
    public final Feed feed;

    public FeedActionCallback(MediaNotificationHelper owner, Feed feed, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.feed = feed;
    }

    @Override
    public final Object invoke(Object p) {
        int mode = this.mode;
        Feed feed = this.feed;
        MediaNotificationHelper owner = this.owner;
        DatabaseConnection connection = (DatabaseConnection) p;
        switch (mode) {
            case 0:
                return ((MultiEntityInsertAdapter) owner.article).insert(connection, feed);
            default:
                return ((MultiEntityInsertAdapter) owner.context).insert(connection, feed);
        }
    }
}
