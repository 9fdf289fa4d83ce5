/*
 * Producer that does one of two maintenance actions on the WorkManager database held by a
 * WidgetPresenter, chosen by mode. Mode 0 queues a WidgetUpdaterTask through the database. Every
 * other mode cancels this app's pending system jobs and runs a blocking database task. Both paths
 * end by rescheduling through JobTags and return Unit.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.Iterator;

public final class WorkCancelRefreshTask implements Producer {
    public final int mode;
    public final WidgetPresenter params;

    public WorkCancelRefreshTask(WidgetPresenter appWidgetProvider, int mode) {
        this.params = appWidgetProvider;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = UnitValue.INSTANCE;
        int mode = this.mode;
        final WidgetPresenter widgetPresenter = this.params;
        switch (mode) {
            case 0:
                WorkDatabase workDatabase = widgetPresenter.workDatabase;
                // Only a null check, which throws if the presenter has no database.
                workDatabase.getClass();
                final WidgetUpdaterTask widgetUpdaterTask = new WidgetUpdaterTask(workDatabase, "sampleapp.android.rss.reader.feedsRefresh", widgetPresenter, 6);
                workDatabase.t(new DbTask(widgetUpdaterTask, 16));
                JobTags.schedule(widgetPresenter.configuration, workDatabase, widgetPresenter.schedulers);
                return unit;
            default:
                WorkDatabase workDatabase2 = widgetPresenter.workDatabase;
                Context context = widgetPresenter.context;
                String tag = WorkJobScheduler.TAG;
                // On API 34 and above, the scheduler from JobSchedulers is also cleared before the
                // per-job cancellation below.
                if (Build.VERSION.SDK_INT >= 34) {
                    JobSchedulers.getScheduler(context).cancelAll();
                }
                // Cancel every job of this app known to the system scheduler before rescheduling.
                JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
                ArrayList jobInfosForWorkManager = WorkJobScheduler.getPendingJobs(context, jobScheduler);
                // A null or empty job list skips the loop.
                if (jobInfosForWorkManager != null && !jobInfosForWorkManager.isEmpty()) {
                    Iterator it = jobInfosForWorkManager.iterator();
                    while (it.hasNext()) {
                        WorkJobScheduler.cancelJob(jobScheduler, ((JobInfo) it.next()).getId());
                    }
                }
                // Runs blocking, so the database task completes before scheduling starts again.
                DbExecutor.performBlocking(workDatabase2.B().a, false, true, new WorkDatabaseTask(29));
                JobTags.schedule(widgetPresenter.configuration, workDatabase2, widgetPresenter.schedulers);
                return unit;
        }
    }
}
