package unnamed;

import android.app.job.JobParameters;

import brisarix.android.rss.reader.service.PlumaService;

/**
 * Job steps PlumaService hands to its executor. Kind 4: the signed-out refresh (ListSnapshotTask
 * index 0 without a user) — the local feeds, or only KEY_FEED_ID / KEY_CATEGORY_ID when given —
 * then the job is reported and finished.
 */
public final class FinishJobTask implements Runnable {
    public final int kind;
    public final JobParameters params;
    public final PlumaService service;

    public FinishJobTask(int kind, JobParameters params, PlumaService service) {
        this.kind = kind;
        this.params = params;
        this.service = service;
    }

    @Override
    public void run() {
        if (kind == 4) {
            String refreshRequest = params.getExtras().getString("KEY_REFRESH_REQUEST");
            FeedSyncTask task = new FeedSyncTask(service, refreshRequest, PlumaService.isManualRequest(refreshRequest));
            task.feedId = params.getExtras().getString("KEY_FEED_ID");
            task.categoryId = params.getExtras().getString("KEY_CATEGORY_ID");
            service.startSync(params, task, refreshRequest);
            return;
        }
        service.jobFinished(params, false);
    }
}
