/*
 * Turns a setting kind into an update operation code, then runs one SqlUpdateAction with the value
 * and the feed's id. The database write happens inside run.
 */
package unnamed;

import brisarix.android.rss.reader.data.PlumaDb_Impl;

/**
 * Stores one int setting of a local subscription (FeedFilterSource). kind: 0 delete_unread_after,
 * 1 article_view_type, 2 article_sort_order, 3 delete_read_after, any other article_filter.
 */
public final class IntSettingAction implements Runnable {
    public final FeedFilterSource source;
    public final int value;
    public final int kind;

    public IntSettingAction(FeedFilterSource source, int value, int kind) {
        this.source = source;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        int operation;
        // For example, kind 2 (article_sort_order) gives operation 13, and any kind outside 0 to
        // 3, such as 7, falls to 16.
        switch (this.kind) {
            case 0:
                operation = 14;
                break;
            case 1:
                operation = 12;
                break;
            case 2:
                operation = 13;
                break;
            case 3:
                operation = 15;
                break;
            default:
                operation = 16;
                break;
        }
        // The helper is used here only to reach its database.
        MediaNotificationHelper helper = AppContainer.getInstance().database.getMediaNotificationHelper();
        DbRunner.execute((PlumaDb_Impl) helper.database, false, true,
                new SqlUpdateAction(this.value, this.source.feed.getId(), operation));
    }
}
