package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

import brisarix.android.rss.reader.service.PlumaService;

/**
 * Common part of the sync tasks PlumaService and the list screens run (FullSyncTask, SyncRequest,
 * ArticleSyncTask for the own server, AccountSyncTask for Inoreader, FeedSyncTask for local feeds).
 * refreshRequest is the job's KEY_REFRESH_REQUEST (null for the periodic background run);
 * manualRequest is true when the user asked for it. Progress goes to listener when one is set.
 */
public abstract class SyncTaskBase {
    public final Context context;
    public final String refreshRequest;
    public final boolean manualRequest;
    /** Set for background runs (no request, or EXTRA_REFRESH_ALL): whether a "new articles" notification may be shown. */
    public final boolean showNotification;
    public PlumaService listener;
    public volatile boolean cancelled;

    protected SyncTaskBase(Context context, String refreshRequest, boolean manualRequest) {
        this.context = context;
        this.refreshRequest = refreshRequest;
        this.manualRequest = manualRequest;
        this.showNotification = !PlumaService.isManualRequest(refreshRequest)
                && PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext())
                .getBoolean("KEY_SHOW_UPDATE_NOTIFICATION", true);
    }

    /** Runs the sync on the calling (background) thread. */
    public abstract SyncResult sync();

    public final SyncResult execute() {
        return sync();
    }

    /** After a background run that stored new articles: the summary notification (FeedSyncTask posts one a feed). */
    public void notifyNewArticles(SyncResult result) {
        new NewArticlesNotification(context, result);
    }

    public void cancel() {
        cancelled = true;
    }

    protected final void progress(String message) {
        PlumaService service = listener;
        if (service != null) {
            service.onSyncProgress(message);
        }
    }
}
