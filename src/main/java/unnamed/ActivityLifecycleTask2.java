/*
 * Runs either activity-resume or activity-pause handling for its ServiceConnectionHelper owner,
 * chosen by mode, using the event timestamp it was built with. Mode 0 logs the resume and may
 * restart the engagement tracker's timing at that timestamp. It then cancels any pending pause
 * task on the product handler, clears the consent grant and the host's resumed flag, and records
 * the activity timer when the service is enabled. Any other mode logs the pause and posts a new
 * PauseRunnable two seconds later, so a resume that arrives within that window removes it before
 * it runs. Both paths first assert the main thread and initialization.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Objects;

public final class ActivityLifecycleTask2 implements Runnable {
    public final ServiceConnectionHelper owner;
    public final long timestamp;
    public final int mode;

    /**
     * Both branches store the same values. A null owner makes requireNonNull throw
     * NullPointerException before the owner field is set.
     */
    public ActivityLifecycleTask2(ServiceConnectionHelper owner, long timestamp, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.timestamp = timestamp;
                Objects.requireNonNull(owner);
                this.owner = owner;
                break;
            default:
                this.timestamp = timestamp;
                Objects.requireNonNull(owner);
                this.owner = owner;
                break;
        }

    }

    @Override
    public final void run() {
        // Mode 0 takes the resume path, and every other value, including 1, takes the pause path.
        int mode = this.mode;
        ServiceConnectionHelper owner = this.owner;
        switch (mode) {
            case 0: {
                UserEngagementTracker engagementTracker = owner.engagementTracker;
                owner.assertMainThread();
                owner.assertInitialized();
                AppMeasurementService service = (AppMeasurementService) owner.service;
                UploadLogger uploadLogger = service.uploadLogger;
                AppMeasurementService.requireUploadLogger(uploadLogger);
                long ts = this.timestamp;
                uploadLogger.log.info("Activity resumed, time", ts);
                MeasurementConfig config = service.config;
                // The labeled block lets the consent check leave with break, so the engagement
                // reset is skipped without skipping the work that follows the block.
                resetEngagement:
                {
                    // With ENGAGEMENT_ON_RESUME on, the reset happens only if the flag is set or
                    // the owner is already resumed. With it off, the reset happens unless the flag
                    // is clear and consent is not granted. A reset cancels the timer and sets both
                    // start and last-event times to ts.
                    if (config.isFeatureEnabled(null, TaskFlags.ENGAGEMENT_ON_RESUME)) {
                        if (config.isFlagEnabled() || owner.resumed) {
                            engagementTracker.host.assertMainThread();
                            engagementTracker.timer.cancel();
                            engagementTracker.startTimeMs = ts;
                            engagementTracker.lastEventMs = ts;
                        }
                    } else {
                        if (!config.isFlagEnabled()) {
                            ConsentStore consent = service.consent;
                            AppMeasurementService.requireConsent(consent);
                            if (!consent.status.isGranted()) {
                                break resetEngagement;
                            }
                        }
                        engagementTracker.host.assertMainThread();
                        engagementTracker.timer.cancel();
                        engagementTracker.startTimeMs = ts;
                        engagementTracker.lastEventMs = ts;
                    }
                }

                // Removes the runnable that the pause path posted, if there is one, so it never
                // fires after this resume. The reference stays in pauseTask.
                ProductHandler productHandler = owner.productHandler;
                ServiceConnectionHelper handlerHost = (ServiceConnectionHelper) productHandler.host;
                handlerHost.assertMainThread();
                PauseRunnable pauseTask = (PauseRunnable) productHandler.pauseTask;
                if (pauseTask != null) {
                    handlerHost.handler.removeCallbacks(pauseTask);
                }
                // The consent grant and the resumed flag are cleared on every resume, whichever
                // engagement branch ran above.
                ConsentStore hostConsent = ((AppMeasurementService) handlerHost.service).consent;
                AppMeasurementService.requireConsent(hostConsent);
                hostConsent.status.setGranted(false);
                handlerHost.assertMainThread();
                handlerHost.resumed = false;

                ActivityTimer activityTimer = owner.activityTimer;
                ServiceConnectionHelper timerOwner = (ServiceConnectionHelper) activityTimer.owner;
                timerOwner.assertMainThread();
                AppMeasurementService timerService = (AppMeasurementService) timerOwner.service;
                // Wall-clock time is always passed. Elapsed realtime is passed only when
                // RECORD_ELAPSED_REALTIME is on, and 0 otherwise.
                boolean enabled = timerService.isEnabled();
                if (enabled) {
                    activityTimer.record(System.currentTimeMillis(),
                            timerService.config.isFeatureEnabled(null, TaskFlags.RECORD_ELAPSED_REALTIME)
                                    ? SystemClock.elapsedRealtime() : 0L);
                }
                return;
            }
            default: {
                owner.assertMainThread();
                owner.assertInitialized();
                AppMeasurementService service = (AppMeasurementService) owner.service;
                UploadLogger uploadLogger = service.uploadLogger;
                AppMeasurementService.requireUploadLogger(uploadLogger);
                long ts = this.timestamp;
                uploadLogger.log.info("Activity paused, time", ts);
                ProductHandler productHandler = owner.productHandler;
                ServiceConnectionHelper handlerHost = (ServiceConnectionHelper) productHandler.host;
                // The PauseRunnable captures both the wall-clock time at posting and the event
                // timestamp ts.
                long currentTimeMillis = System.currentTimeMillis();
                PauseRunnable pauseRunnable = new PauseRunnable(productHandler, currentTimeMillis, ts);
                // This overwrites any earlier stored task, so a later resume removes only the most
                // recent one.
                productHandler.pauseTask = pauseRunnable;
                // The runnable runs 2000 ms after posting unless the resume path removes it first.
                handlerHost.handler.postDelayed(pauseRunnable, 2000L);
                // The engagement timer is stopped at pause time only when the flag is set.
                if (service.config.isFlagEnabled()) {
                    owner.engagementTracker.timer.cancel();
                }
                return;
            }
        }
    }
}
