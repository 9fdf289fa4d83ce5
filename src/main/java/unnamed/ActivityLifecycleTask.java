/*
 * Forwards one Activity lifecycle event to a measurement service when the task is dispatched. The
 * constructor keeps the host handler, the activity and a numeric event type, and hands the
 * handler's target, cast to AnalyticsLogger, to the AnalyticsTask superclass with true.
 * dispatchEvent later reads the service from that same logger and requires it to be non-null. It
 * then wraps the activity in an ActivityInfoParcel and calls the matching service method with the
 * inherited timestamp.
 */
package unnamed;

import android.app.Activity;

public final class ActivityLifecycleTask extends AnalyticsTask {
    public final int type;
    public final Activity activity;
    public final IntentHandler host;

    public ActivityLifecycleTask(IntentHandler intentHandler, Activity activity, int type) {
        super((AnalyticsLogger) intentHandler.target, true);
        this.type = type;
        this.activity = activity;
        this.host = intentHandler;
    }

    @Override
    public final void dispatchEvent() {
        // Type 0 is started, 1 resumed, 2 paused and 3 stopped; any other value, including a
        // negative one, is treated as destroyed.
        switch (this.type) {
            case 0:
                // The service is read at dispatch time, not at construction, so a service that is
                // null when the task runs fails the check below.
                MeasurementProxy startedProxy = ((AnalyticsLogger) this.host.target).service;
                GmsInitializer.checkNotNull(startedProxy);
                startedProxy.onActivityStartedByScionActivityInfo(ActivityInfoParcel.fromActivity(this.activity), this.timestamp);
                return;
            case 1:
                MeasurementProxy resumedProxy = ((AnalyticsLogger) this.host.target).service;
                GmsInitializer.checkNotNull(resumedProxy);
                resumedProxy.onActivityResumedByScionActivityInfo(ActivityInfoParcel.fromActivity(this.activity), this.timestamp);
                return;
            case 2:
                MeasurementProxy pausedProxy = ((AnalyticsLogger) this.host.target).service;
                GmsInitializer.checkNotNull(pausedProxy);
                pausedProxy.onActivityPausedByScionActivityInfo(ActivityInfoParcel.fromActivity(this.activity), this.timestamp);
                return;
            case 3:
                MeasurementProxy stoppedProxy = ((AnalyticsLogger) this.host.target).service;
                GmsInitializer.checkNotNull(stoppedProxy);
                stoppedProxy.onActivityStoppedByScionActivityInfo(ActivityInfoParcel.fromActivity(this.activity), this.timestamp);
                return;
            default:
                MeasurementProxy destroyedProxy = ((AnalyticsLogger) this.host.target).service;
                GmsInitializer.checkNotNull(destroyedProxy);
                destroyedProxy.onActivityDestroyedByScionActivityInfo(ActivityInfoParcel.fromActivity(this.activity), this.timestamp);
                return;
        }
    }
}
