package unnamed;

import brisarix.android.rss.reader.sync.SyncAndMergeActivity;

/**
 * The merge of SyncAndMergeActivity (SyncTask 0): sends the device's local categories,
 * subscriptions with their category links and article markers to the signed-in own-server
 * account, as every sync does (SyncWorker). Runs on a background thread; foreground tells the
 * worker that the user waits for it.
 */
public final class Synchronizer {
    public final SyncAndMergeActivity activity;
    public final boolean foreground;

    public Synchronizer(SyncAndMergeActivity activity, boolean foreground) {
        this.activity = activity;
        this.foreground = foreground;
    }

    public void sync() {
        new SyncWorker(activity, foreground).syncPendingChanges();
    }
}
