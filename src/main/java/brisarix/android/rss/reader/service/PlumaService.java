package brisarix.android.rss.reader.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.PersistableBundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.model.Account;
import unnamed.AppContainer;
import unnamed.LiveArticles;
import unnamed.SyncResult;
import unnamed.SyncStatusModel;
import unnamed.SyncTaskBase;

/**
 * The refresh job. AppContainer schedules it with id 100 + account type (0 own server or local,
 * 1 Inoreader, 2 Feedly), HomeFragment with 103 (top stories, signed out) and the periodic
 * schedule with 200. Extras: KEY_REFRESH_REQUEST (what asked for it; null or EXTRA_REFRESH_ALL
 * for a background run), KEY_ACCOUNT_TYPE, optional KEY_FEED_ID / KEY_CATEGORY_ID.
 * The work runs on a single background thread through ListSnapshotTask (index = account type);
 * the end of every run is sent as the local broadcast ACTION_SYNC_COMPLETE.
 */
public class PlumaService extends JobService {

    public static final String ACTION_SYNC_COMPLETE = "ACTION_SYNC_COMPLETE";
    public static final String KEY_UPDATE_COUNT = "KEY_UPDATE_COUNT";
    public static final String KEY_REFRESH_REQUEST = "KEY_REFRESH_REQUEST";
    public static final String KEY_ERROR_MESSAGE = "KEY_ERROR_MESSAGE";
    public static final String KEY_SUCCESS = "KEY_SUCCESS";

    /** Id of the job being run (the last one started). */
    public static int jobId;

    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    private volatile SyncTaskBase activeTask;
    /** Job id of the run on the executor, whose task a stop of that job cancels. */
    private volatile int activeJobId = -1;

    /** Requests typed by the user (pull to refresh, sync buttons), as opposed to background runs. */
    public static boolean isManualRequest(String refreshRequest) {
        return refreshRequest != null && !refreshRequest.equals("EXTRA_REFRESH_ALL");
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        jobId = params.getJobId();
        PersistableBundle extras = params.getExtras();
        int accountType = extras.getInt("KEY_ACCOUNT_TYPE", 0);
        Runnable task = newSyncTask(accountType, params);
        if (task == null) {
            return false;
        }
        executor.execute(() -> {
            activeJobId = params.getJobId();
            task.run();
        });
        return true;
    }

    /**
     * ListSnapshotTask (default kind) is the per-account dispatcher. It is looked up by name so
     * that this service, which AppContainer names, does not depend on that shared file.
     */
    private Runnable newSyncTask(int accountType, JobParameters params) {
        try {
            return (Runnable) Class.forName("unnamed.ListSnapshotTask")
                    .getConstructor(Object.class, int.class, Object.class, int.class)
                    .newInstance(this, accountType, params, -1);
        } catch (ReflectiveOperationException | LinkageError e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        SyncTaskBase task = activeTask;
        if (task != null && activeJobId == params.getJobId()) {
            task.cancel();
        }
        return false;
    }

    @Override
    public void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }

    public void setActiveTask(SyncTaskBase task) {
        this.activeTask = task;
    }

    /** Runs an own-server sync (ListSnapshotTask index 0) and reports it. Called on the executor. */
    public void startSync(JobParameters params, SyncTaskBase task, String refreshRequest) {
        setActiveTask(task);
        activeJobId = params.getJobId();
        task.listener = this;
        onSyncProgress(getString(brisarix.android.rss.reader.R.string.sync_in_progress));
        SyncResult result;
        try {
            result = task.sync();
        } catch (Exception e) {
            e.printStackTrace();
            result = SyncResult.failed(params.getExtras().getInt("KEY_ACCOUNT_TYPE", 0), -1, e.getMessage());
        }
        if (result.success) {
            if (result.newArticleCount > 0 && task.showNotification) {
                task.notifyNewArticles(result);
            }
            onSyncSucceeded(result, params);
        } else {
            onSyncFailed(params.getExtras().getInt("KEY_ACCOUNT_TYPE", 0), params, result.errorCode, result.errorMessage);
        }
    }

    /** Shows progress in the main screen's sync status. */
    public void onSyncProgress(String message) {
        LiveArticles status = AppContainer.getInstance().syncStatus;
        if (status != null) {
            status.post(new SyncStatusModel(message));
        }
    }

    public void onSyncSucceeded(SyncResult result, JobParameters params) {
        int accountType = params.getExtras().getInt("KEY_ACCOUNT_TYPE", result.source);
        updateAccount(accountType, 0, null);
        onSyncFinished(result.newArticleCount, params.getExtras().getString(KEY_REFRESH_REQUEST), null, true);
        jobFinished(params, false);
    }

    public void onSyncFailed(int accountType, JobParameters params, int errorCode, String errorMessage) {
        updateAccount(accountType, errorCode == 0 ? -1 : errorCode, errorMessage);
        onSyncFinished(0, params.getExtras().getString(KEY_REFRESH_REQUEST), errorMessage, false);
        jobFinished(params, false);
    }

    /** Records the sync time or error on the account row and shows it in the status. */
    private void updateAccount(int accountType, int errorCode, String errorMessage) {
        try {
            PlumaDb db = PlumaDb.getInstance(this);
            Account account = db.accountDao().getAccountByType(accountType);
            if (account == null) {
                return;
            }
            long now = System.currentTimeMillis();
            if (errorCode == 0) {
                account.lastSynced = now;
                account.syncErrorCode = Account.SYNC_ERROR_NONE;
            } else {
                account.syncErrorCode = errorCode;
                account.syncError = errorMessage;
                account.syncErrorTimestamp = now;
            }
            db.accountDao().update(account);
            SyncStatusModel model = new SyncStatusModel();
            model.account = account;
            model.context = this;
            model.errorCode = account.syncErrorCode;
            model.syncing = false;
            model.applyAccountState();
            model.updateStatusText();
            AppContainer.getInstance().syncStatus.post(model);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tells the open screens (BaseFragment.registerSyncReceiver) that a run ended: count of new
     * articles, the request that started it, an error message and whether it succeeded.
     */
    public void onSyncFinished(int updateCount, String refreshRequest, String errorMessage, boolean success) {
        setActiveTask(null);
        Intent intent = new Intent(ACTION_SYNC_COMPLETE);
        intent.putExtra(KEY_UPDATE_COUNT, updateCount);
        intent.putExtra(KEY_REFRESH_REQUEST, refreshRequest);
        intent.putExtra(KEY_ERROR_MESSAGE, errorMessage);
        intent.putExtra(KEY_SUCCESS, success);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
