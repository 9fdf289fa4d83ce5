package unnamed;

import android.content.Context;

import brisarix.android.rss.reader.model.PlumaSyncOptions;

/**
 * ArticleSyncTask under the field names BackgroundTask2 (case 0, one subscription's refresh) sets:
 * plumaSyncOptions selects the stream, the sync* flags the parts of the run. Limit, notifications,
 * short content, count report and run-once belong to the background job and do not apply to a
 * feed read.
 */
public final class SyncRequest extends ArticleSyncTask {
    public boolean syncLimit = true;
    public boolean syncFeeds = true;
    public boolean syncCategories = true;
    public boolean syncNotifications = true;
    public boolean syncShortContent = true;
    public boolean reportCount = true;
    public boolean runOnce = true;
    public String notificationCallbackId;
    public PlumaSyncOptions plumaSyncOptions;

    public SyncRequest(Context context, String refreshRequest, boolean manualRequest) {
        super(context, refreshRequest, manualRequest);
    }

    @Override
    public SyncResult sync() {
        fetchFeeds = syncFeeds;
        fetchCategories = syncCategories;
        if (plumaSyncOptions != null) {
            options = plumaSyncOptions;
        }
        return super.sync();
    }
}
