/*
 * Runnable that does one of two measurement-service jobs chosen by $t. Type 0 stores val$timeMs as
 * the session timeout in SessionSettings and logs it; every other type resets analytics data,
 * using val$timeMs as the reset time. The reset cancels the engagement tracker's uiEvents,
 * restarts engagement timing and resets the identity store. It then clears session settings and
 * local data, posts a ResetTask with metadata built just before the wipe, resets activity
 * tracking, and finally loads the service context into a new AtomicReference.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class SessionTask implements Runnable {
    public final int $t;
    public final long val$timeMs;
    public final TaskSource this$0;

    /**
     * Both branches store the same two values. Only types other than 1 reject a null taskSource at
     * construction.
     */
    public SessionTask(TaskSource taskSource, long j, int i) {
        this.$t = i;
        switch (i) {
            case 1:
                this.val$timeMs = j;
                this.this$0 = taskSource;
                break;
            default:
                this.val$timeMs = j;
                Objects.requireNonNull(taskSource);
                this.this$0 = taskSource;
                break;
        }
    }

    @Override
    public final void run() {
        SessionSettings sessionSettings;
        switch (this.$t) {
            case 0:
                AppMeasurementService appMeasurementService = (AppMeasurementService) this.this$0.service;
                sessionSettings = appMeasurementService.settings;
                AppMeasurementService.checkSettings(sessionSettings);
                sessionSettings.sessionTimeout.set(this.val$timeMs);
                UploadLogger uploadLogger = appMeasurementService.logger;
                AppMeasurementService.checkLogger(uploadLogger);
                uploadLogger.verbose.logValue("Session timeout duration set", Long.valueOf(this.val$timeMs));
                break;
            default:
                TaskSource taskSource = this.this$0;
                // Both checks run before any state is touched, so a reset from the wrong thread or
                // before initialization stops with nothing changed.
                taskSource.checkOnWorkerThread();
                taskSource.checkInitialized();
                AppMeasurementService appMeasurementService2 = (AppMeasurementService) taskSource.service;
                UploadLogger uploadLogger2 = appMeasurementService2.logger;
                AppMeasurementService.checkLogger(uploadLogger2);
                uploadLogger2.verbose.log("Resetting analytics data (FE)");
                ServiceConnectionHelper serviceConnectionHelper = appMeasurementService2.connectionHelper;
                AppMeasurementService.checkComponent(serviceConnectionHelper);
                serviceConnectionHelper.checkOnWorkerThread();
                UserEngagementTracker userEngagementTracker = serviceConnectionHelper.engagementTracker;
                UiEventUtils uiEventUtils = userEngagementTracker.uiEvents;
                uiEventUtils.cancel();
                ((AppMeasurementService) userEngagementTracker.owner.service).clock.getClass();
                userEngagementTracker.lastTime = userEngagementTracker.startTime = SystemClock.elapsedRealtime();
                appMeasurementService2.identityStore().reset();
                // The disabled state is captured before any setting is cleared. It is saved below
                // only when consent is not managed, and it is always copied to disabledOnReset.
                boolean z = !appMeasurementService2.isEnabled();
                SessionSettings sessionSettings2 = appMeasurementService2.settings;
                AppMeasurementService.checkSettings(sessionSettings2);
                sessionSettings2.resetTime.set(this.val$timeMs);
                AppMeasurementService appMeasurementService3 = (AppMeasurementService) sessionSettings2.service;
                SessionSettings sessionSettings3 = appMeasurementService3.settings;
                AppMeasurementService.checkSettings(sessionSettings3);
                // The app instance id is cleared only when the settings reached through the
                // service hold a non-empty one.
                if (!TextUtils.isEmpty(sessionSettings3.appInstanceId.get())) {
                    sessionSettings2.appInstanceId.set(null);
                }
                sessionSettings2.sessionCount.set(0L);
                sessionSettings2.sessionDuration.set(0L);
                if (!appMeasurementService3.config.isConsentManaged()) {
                    sessionSettings2.saveDisabledState(z);
                }
                sessionSettings2.sessionId.set(null);
                sessionSettings2.sessionStartTime.set(0L);
                sessionSettings2.eventParams.set(null);
                ServiceContext serviceContext = appMeasurementService2.getServiceContext();
                serviceContext.checkOnWorkerThread();
                serviceContext.checkInitialized();
                // Metadata is built before local data and the local store are cleared, so the
                // posted ResetTask carries values read before the wipe.
                AppMetadata appMetadata = serviceContext.buildMetadata(false);
                serviceContext.clearLocalData();
                ((AppMeasurementService) serviceContext.service).getLocalStore().clear();
                serviceContext.post(new ResetTask(serviceContext, appMetadata, 0));
                AppMeasurementService.checkComponent(serviceConnectionHelper);
                serviceConnectionHelper.activityTracker.reset();
                taskSource.disabledOnReset = z;
                appMeasurementService2.getServiceContext().loadInto(new AtomicReference<>());
                break;
        }
    }
}
