/*
 * Runnable that does one of three jobs on its target, chosen by taskType. It either records user
 * engagement and the timer's time, starts an upload, or sends one queued trigger broadcast and
 * schedules the next.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

public final class MeasurementTask2 extends BaseRunnable {

    public final int taskType;
    public final Object target;

    public MeasurementTask2(Object target, ContextProvider provider, int taskType) {
        super(provider);
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void perform() {
        Object obj = this.target;
        int targetType = this.taskType;
        switch (targetType) {
            case 0: {
                UserEngagementTracker uelHelper = (UserEngagementTracker) obj;
                ServiceConnectionHelper serviceClient = uelHelper.owner;
                serviceClient.checkOnWorkerThread();
                MeasurementComponent component = (MeasurementComponent) serviceClient.component;
                // Calling getClass on the clock only forces a null check; both timestamps come
                // straight from SystemClock.elapsedRealtime.
                component.clock.getClass();
                // Engagement is recorded first, and the timer is updated after it, each with its
                // own fresh elapsedRealtime reading.
                uelHelper.recordEngagement(false, false, SystemClock.elapsedRealtime());
                ServiceTimer timer = component.timer;
                MeasurementComponent.requireActive(timer);
                component.clock.getClass();
                timer.recordTime(SystemClock.elapsedRealtime());
                break;
            }
            case 1: {
                UploadHelper dataUploadHelper = (UploadHelper) obj;
                dataUploadHelper.verifyState();
                UploadLogger logger = ((MeasurementComponent) dataUploadHelper.component).logger;
                MeasurementComponent.requireInitialized(logger);
                logger.verbose.log("Starting upload from DelayedRunnable");
                dataUploadHelper.uploader.startUpload();
                break;
            }
            default: {
                TriggerBroadcaster triggerHelper = (TriggerBroadcaster) obj;
                triggerHelper.worker().checkOnWorkerThread();
                // pollFirst gives null when the queue is empty; in that case no broadcast is sent,
                // but scheduleNext still runs below.
                String packageName = (String) triggerHelper.pendingTriggers.pollFirst();
                if (packageName != null) {
                    triggerHelper.clock().getClass();
                    triggerHelper.lastTriggerTime = SystemClock.elapsedRealtime();
                    triggerHelper.log().verbose.logValue("Sending trigger URI notification to app", packageName);
                    Intent intent = new Intent();
                    intent.setAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                    // setPackage limits delivery to the single app whose package name was polled.
                    intent.setPackage(packageName);
                    Context context = triggerHelper.app.context;
                    // Below API 34 a plain broadcast is sent; from API 34 on, the broadcast goes
                    // out with an options Bundle built by BroadcastHelper.
                    if (Build.VERSION.SDK_INT < 34) {
                        context.sendBroadcast(intent);
                    } else {
                        BroadcastHelper.sendBroadcast(context, intent,
                                BroadcastHelper.toBundle(BroadcastHelper.configure(BroadcastHelper.makeBasic())));
                    }
                }

                // Runs whether or not a package was polled.
                triggerHelper.scheduleNext();
                break;
            }
        }
    }
}
